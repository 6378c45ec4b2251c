/*
 * Prepares a cloud restore. It marks the session Start, connects the cloud provider and stores the
 * provider's storage statistics as the session's manifest. It then runs the content sequence task
 * on this thread, advances the sequence and shuts the provider down. An interrupt is only logged;
 * any other exception is broadcast as an ExceptionMessage.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.restore;

import android.content.Context;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.content.tasks.ContentSequenceTask;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.session.Session;

public class RestoreStartTask implements SequenceTask {

    protected static final String TAG = RestoreStartTask.class.getSimpleName();

    private Context context;
    private ServiceContainer locator = ServiceContainer.getInstance();
    private Session session;
    private CloudProvider provider;

    @Override
    public void run() {

        try {
            context = locator.get(SequenceContext.class);
            session = ServiceContainer.getInstance().get(Session.class);
            provider = ServiceContainer.getInstance().get(CloudProvider.class);

            session.setState(Session.State.Start);

            // The provider is set up first: the counting needs its connection.
            provider.initialize();

            // RestoreTask later reads this manifest from the session to decide which content types
            // to download.
            session.setOptions(provider.getStorageStats());

            // Runs inline, so the sequence only moves on after it has returned.
            new ContentSequenceTask().run();

            SequenceLauncher.nextStep(context);

            // Reached only after nextStep returns; RestoreTask initializes the provider again for
            // the transfer itself.
            provider.shutdown();

        } catch (InterruptedException e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            BroadcastSender.send(context, new ExceptionMessage(this.getClass(), e));
        }
    }
}
