/*
 * Fetches the sequence context, content manager and session from the shared service container at
 * run time. All three must be registered before the task runs, and nothing here catches a failure.
 * The summary is built from whatever the content manager holds at that moment.
 */
package com.fenvilix.core.datatransfer.v2.content.tasks;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.session.Session;

/**
 * Stores the content summary as the session options, then announces STATS_COMPLETE.
 */
public class StatsCompleteTask implements SequenceTask {
    protected ServiceContainer serviceLocator = ServiceContainer.getInstance();
    ContentManager contentManager;
    Context context;

    @Override
    public void run() {
        context = serviceLocator.get(SequenceContext.class);
        contentManager = serviceLocator.get(ContentManager.class);
        Session session = ServiceContainer.getInstance().get(Session.class);
        // Options are set before the broadcast, so a receiver of STATS_COMPLETE that reads the
        // session already sees this summary.
        session.setOptions(contentManager.summarize());
        BroadcastSender.send(
                context,
                new SequenceMessage(
                        SequenceMessage.BroadcastType.STATS_COMPLETE));
    }
}
