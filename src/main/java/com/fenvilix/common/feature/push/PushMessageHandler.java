package com.fenvilix.common.feature.push;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.ConfigTask;
import com.fenvilix.core.hub.controller.event.listener.PushReceivedEvent;

//CHECKSTYLE:OFF No need for JavaDoc
public final class PushMessageHandler implements PushReceivedEvent {

    @Override
    public final void onPushReceived(final String extra) {
        // Only extras starting with the YGIB:RS prefix refetch config; all others, and a message
        // without one, are ignored.
        if (extra != null && extra.startsWith("YGIB:RS")) {
            new ConfigTask().execute(new Callback[0]);
        }
    }
}
