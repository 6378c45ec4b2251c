package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Stand-in for the obfuscated support-v4 LocalBroadcastManager name; it hands every call on to the
 * real android.support.v4.content.LocalBroadcastManager.
 */
public final class m
{
    private final LocalBroadcastManager manager;

    private m(LocalBroadcastManager manager)
    {
        this.manager = manager;
    }

    /** getInstance */
    public static m a(Context context)
    {
        return new m(LocalBroadcastManager.getInstance(context));
    }

    /** sendBroadcast */
    public boolean a(Intent intent)
    {
        return manager.sendBroadcast(intent);
    }

    /** registerReceiver */
    public void a(BroadcastReceiver receiver, IntentFilter filter)
    {
        manager.registerReceiver(receiver, filter);
    }

    /** unregisterReceiver */
    public void a(BroadcastReceiver receiver)
    {
        manager.unregisterReceiver(receiver);
    }
}
