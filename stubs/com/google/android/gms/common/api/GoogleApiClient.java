package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleApiClient: signing in always succeeds. connect() calls
 * each registered ConnectionCallbacks back on the main thread, as the library does;
 * blockingConnect() connects on the calling thread. The Drive stand-in keeps the account's files
 * in the folder named by the system property gms.drive.dir, or else under the app's files folder.
 */
public final class GoogleApiClient
{
    public interface ConnectionCallbacks
    {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener
    {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private volatile boolean connected;

    private GoogleApiClient(Builder builder)
    {
        context = builder.context;
        callbacks = builder.callbacks;
    }

    public void connect()
    {
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                for (ConnectionCallbacks callback : callbacks) {
                    if (connected) {
                        callback.onConnected(null);
                    }
                }
            }
        });
    }

    public ConnectionResult blockingConnect()
    {
        connected = true;
        return new ConnectionResult(ConnectionResult.SUCCESS);
    }

    public void disconnect()
    {
        connected = false;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public boolean isConnecting()
    {
        return false;
    }

    /** The folder that holds the signed-in account's Drive (stand-in only). */
    public File driveFolder()
    {
        File folder = new File(System.getProperty("gms.drive.dir", new File(context.getFilesDir(), "drive").getPath()));
        folder.mkdirs();
        return folder;
    }

    public static final class Builder
    {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

        public Builder(Context context)
        {
            this.context = context.getApplicationContext();
        }

        public Builder addApi(Api api)
        {
            return this;
        }

        public Builder addScope(Scope scope)
        {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback)
        {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
        {
            return this;
        }

        public GoogleApiClient build()
        {
            return new GoogleApiClient(this);
        }
    }
}
