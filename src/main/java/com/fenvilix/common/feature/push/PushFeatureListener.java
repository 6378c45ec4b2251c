package com.fenvilix.common.feature.push;

import com.fenvilix.core.hub.controller.event.listener.PushListener;

//CHECKSTYLE:OFF No need for JavaDoc
final class PushFeatureListener implements PushListener {

    // == properties ==
    final PushFeature owner;

    // == constructors ==
    PushFeatureListener(final PushFeature owner) {
        this.owner = owner;
    }

    // == overridden PushListener methods ==
    @Override
    public final void onActivated() {
        // Deferred setup: runs the owner's setupPush when the hub reports activation.
        this.owner.setupPush();
    }
}
