package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Stand-in for Google Play services' ConnectionResult: the status codes the app checks, with the
 * library's values, and the outcome of a stand-in client's connect. A stand-in result never has a
 * resolution.
 */
public final class ConnectionResult
{
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    private final int errorCode;

    public ConnectionResult(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public boolean isSuccess()
    {
        return errorCode == SUCCESS;
    }

    public boolean hasResolution()
    {
        return false;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException
    {
        throw new IntentSender.SendIntentException("no resolution");
    }

    @Override
    public String toString()
    {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
