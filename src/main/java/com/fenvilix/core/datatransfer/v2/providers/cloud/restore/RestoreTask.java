/*
 * Downloads the content types listed in the session's manifest from cloud storage back onto this
 * device, one type at a time. Each type is read from a folder under the session's restore
 * identifier, the same layout BackupTask writes to. Images and videos are copied into named
 * folders under the shared Pictures and Movies directories, contacts are imported and SMS messages
 * restored through the provider. As in the backup, a TransferProgress object is the provider's
 * listener, and the finally block commits it and shuts the provider down. Success plays a sound,
 * advances the sequence and marks the session Complete; interrupts are only logged and other
 * exceptions broadcast.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.restore;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.ConcurrentTask;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.datatransfer.v2.util.SpeechHelper;

import java.io.File;

public class RestoreTask implements ConcurrentTask {

    protected static final String TAG = RestoreTask.class.getSimpleName();
    private Context context;
    private ServiceContainer locator = ServiceContainer.getInstance();
    private TransferProgress transferProgress;
    private CloudProvider provider;
    private Session session;

    @Override
    public void run() {

        try {
            context = locator.get(SequenceContext.class);
            session = ServiceContainer.getInstance().get(Session.class);
            transferProgress = new TransferProgress();
            provider = ServiceContainer.getInstance().get(CloudProvider.class);

            session.setState(Session.State.Transferring);

            // This is the manifest RestoreStartTask stored from the provider's storage statistics.
            ContentManifest contentManifest = session.getOptions();
            transferProgress.begin(contentManifest);
            provider.setListener(transferProgress);
            provider.initialize();
            // The slash is appended here rather than in each folder name; for example, identifier
            // "MyPhone" gives "MyPhone/image", matching the paths BackupTask uploads to.
            String deviceIdentifier = session.getRestoreDeviceIdentifier() + "/";
            try {
                // One provider call is made per content type in the manifest, not per item, so
                // progress type changes and interrupt checks happen only at type boundaries.
                for (ContentSummary summary : contentManifest.getAll()) {
                    transferProgress.contentType = summary.contentType;
                    // Types other than these four are skipped without any provider call.
                    switch (summary.contentType) {
                        case Images:
                            String sourceImageDirectory = deviceIdentifier + "image";
                            // Downloads land in "DataTransferImages" under the shared external
                            // Pictures directory, and videos in "DataTransferVideos" under Movies,
                            // not in app-private storage.
                            File imagesDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"DataTransferImages");
                            provider.downloadAll(sourceImageDirectory, imagesDirectory);
                            break;
                        case Videos:
                            String sourceVideoDirectory = deviceIdentifier + "video";
                            File videoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),"DataTransferVideos");
                            provider.downloadAll(sourceVideoDirectory, videoDirectory);
                            break;
                        case Contacts:
                            String sourceContactsDirectory = deviceIdentifier + "contact";
                            provider.importBackup(sourceContactsDirectory);
                            break;
                        case Sms:
                            String sourceSmsDirectory = deviceIdentifier + "sms";
                            provider.restoreToDevice(context, sourceSmsDirectory);
                            break;
                    }
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                }
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs however the loop ends, so progress is committed and the provider shut down
                // even when a download throws or the task is interrupted.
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
