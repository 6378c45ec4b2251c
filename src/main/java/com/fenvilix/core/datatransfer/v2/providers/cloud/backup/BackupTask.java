/*
 * Uploads the content chosen in the session's manifest from this device to cloud storage, one item
 * at a time, while the session is in the Transferring state. It takes its collaborators from the
 * shared service container. The content manager turns the manifest into per-type collections, and
 * each item goes to the cloud provider under a folder named after the device's display name. A
 * TransferProgress object receives the provider's callbacks; it is committed, and the provider
 * shut down, whether the loop ends normally or throws. Success plays a sound, advances the
 * sequence and marks the session Complete; an interrupt is only logged, and any other exception is
 * broadcast as an ExceptionMessage.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.backup;

import android.content.Context;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.model.ContentCollection;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ConcurrentTask;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.datatransfer.v2.util.SpeechHelper;
import com.fenvilix.core.datatransfer.v2.util.TransferState;

import java.io.File;
import java.util.LinkedHashMap;

public class BackupTask implements ConcurrentTask {

    protected static final String TAG = BackupTask.class.getSimpleName();
    private Context context;
    private ServiceContainer locator = ServiceContainer.getInstance();
    private ContentManager contentManager;
    private TransferProgress transferProgress;
    private TransferState transferState;
    private CloudProvider provider;
    private Session session;

    @Override
    public void run() {

        try {

            context = locator.get(SequenceContext.class);
            contentManager = locator.get(ContentManager.class);
            transferProgress = new TransferProgress();
            transferState = (TransferState) locator.get(StateStore.class);
            provider = locator.get(CloudProvider.class);
            session = ServiceContainer.getInstance().get(Session.class);

            // RestoreTask builds its source folders from this identifier, so backup and restore
            // agree on the top folder.
            session.setRestoreDeviceIdentifier(transferState.getDisplayName());
            session.setState(Session.State.Transferring);

            ContentManifest contentManifest = session.getOptions();

            // A missing manifest fails the run before anything is uploaded; the outer catch
            // reports it as an ExceptionMessage, with the session already left in Transferring.
            if (contentManifest == null) {
                throw new Exception("Summary not set");
            }

            LinkedHashMap<ContentType, ContentCollection> contentToBackup = contentManager.filterHandlers(contentManifest);

            // The progress is started with the manifest before the provider gets it as listener
            // and is initialized, so it is ready before any upload can report to it.
            transferProgress.begin(contentManifest);
            provider.setListener(transferProgress);
            provider.initialize();
            // Top folder for every upload; for example, a display name "MyPhone" gives paths such
            // as "MyPhone/image" and "MyPhone/sms".
            String deviceIdentifier = transferState.getDisplayName();

            try {
                for (ContentCollection collection : contentToBackup.values()) {
                    for (int index = 0; index < collection.getSize(); index++) {
                        ContentItem item = collection.getItem(index);
                        // Set before each upload so the progress listener holds the type of the
                        // item now being sent.
                        transferProgress.contentType = collection.getContentType();
                        // Images and videos are uploaded as files read from the item's path, while
                        // contacts and SMS are uploaded as the owner's raw string content. Any
                        // other content type matches no case and is skipped, though the interrupt
                        // check below still runs.
                        switch (collection.getContentType()) {
                            case Images:
                                String targetImageDirectory = deviceIdentifier + "/image";
                                File imageFile = new File(item.getFilePath());
                                provider.uploadFile(item, targetImageDirectory, imageFile);
                                break;
                            case Videos:
                                String targetVideoDirectory = deviceIdentifier + "/video";
                                File videoFile = new File(item.getFilePath());
                                provider.uploadFile(item, targetVideoDirectory, videoFile);
                                break;
                            case Contacts:
                                String targetContactsDirectory = deviceIdentifier + "/contact";
                                provider.uploadString(item, targetContactsDirectory, item.getOwner().rawContent);
                                break;
                            case Sms:
                                String targetSmsDirectory = deviceIdentifier + "/sms";
                                provider.uploadString(item, targetSmsDirectory, item.getOwner().rawContent);
                                break;
                        }

                        // Interruption is checked after every item, so a cancel takes effect at
                        // the next item boundary rather than mid-upload; the thrown
                        // InterruptedException still passes through the finally block.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                    }
                }
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs on success, failure and interrupt alike, so progress is committed and the
                // provider shut down however the loop ends.
                transferProgress.commit();
                provider.shutdown();
            }

            SpeechHelper.playTransferCompleteSound(context);

            SequenceLauncher.nextStep(context);

            session.setState(Session.State.Complete);

        } catch (InterruptedException e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            BroadcastSender.send(context, new ExceptionMessage(this.getClass(), e));
        }
    }
}
