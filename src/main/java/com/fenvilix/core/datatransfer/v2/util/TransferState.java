package com.fenvilix.core.datatransfer.v2.util;

import android.content.Context;

import com.fenvilix.common.state.PrefsStateStore;

/**
 * The app state as the transfers read it: this device's name on the back end and its account
 */
public class TransferState extends PrefsStateStore {

    public TransferState() {
        super();
    }

    public TransferState(Context context) {
        super(context);
    }

    /** @return This device's tag code, the name its cloud backups are kept under */
    public final String getDisplayName() {
        return getTagCode();
    }

    /** @return The tag code that the back end finds this device's account by */
    public final String getAccount() {
        return getTagCode();
    }
}
