/*
 * Supplies the step lists and transfer type for a transfer, creating a fresh WifiStepProvider or
 * SelectionStepProvider on each call; both read this provider's stored Context to resolve screen
 * titles.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi2;

import android.content.Context;

import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.providers.RoleStepProvider;
import com.fenvilix.core.datatransfer.v2.providers.StepProvider;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionController;

public final class DefaultProvider implements IProvider {
    Context context;

    public DefaultProvider(Context appContext) {
        this.context = appContext;
    }

    @Override
    public final StepProvider getStepProvider() {
        return new WifiStepProvider(this);
    }

    @Override
    public final RoleStepProvider getRoleStepProvider() {
        return new SelectionStepProvider(this);
    }

    @Override
    public final TransferType getTransferType() {
        // The type is not fixed here but read from the shared Session, so it reflects whatever
        // startSession last recorded.
        return new SessionController().session.getTransferType();
    }
}
