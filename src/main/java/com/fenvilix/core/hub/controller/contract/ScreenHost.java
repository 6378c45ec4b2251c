package com.fenvilix.core.hub.controller.contract;

import android.content.Context;

import com.fenvilix.core.hub.controller.event.HubApp;
import com.fenvilix.core.hub.controller.event.listener.PushListener;
import com.fenvilix.core.hub.controller.event.listener.PushReceivedEvent;

import java.util.List;

/**
 * Hosts hub modules: attaches them, dispatches events to them by event key, and
 * forwards pause and resume.
 */
public interface ScreenHost {
    <V extends HubApp> void attachModule(V module);

    void addActivatedListener(PushListener listener);

    void addPushReceivedListener(PushReceivedEvent listener);

    void navigate(Class<? extends HubApp> key, Object... args);

    boolean hasPermissions(String... permissions);

    void pause();

    void resume();

    List<ItemProvider> getChildren();

    Context getContext();
}
