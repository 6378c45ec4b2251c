package com.fenvilix.core.datatransfer.v2.util;

import android.content.Context;

import com.fenvilix.core.datatransfer.v2.exceptions.network.WifiDisabledException;

/**
 * Checks that a transfer can start
 */
public final class TransferChecker {
    static Context context;

    public TransferChecker(Context context) {
        TransferChecker.context = context;
    }

    /**
     * @throws WifiDisabledException if the device has no local network address
     */
    public static void check() throws WifiDisabledException {
        NetworkInfo.requireLocalIp();
    }
}
