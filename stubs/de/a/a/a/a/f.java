package de.a.a.a.a;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the obfuscated Crouton Manager: the handler on the main looper that holds the queue
 * a of croutons now showing.
 */
public final class f extends Handler
{
    private static f instance;

    /** croutonQueue */
    public final Queue<c> a = new LinkedBlockingQueue<c>();

    private f()
    {
        super(Looper.getMainLooper());
    }

    /** getInstance */
    public static synchronized f a()
    {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /** removeCroutonFromViewParent */
    public static void a(c crouton)
    {
        if (crouton.view != null && crouton.view.getParent() != null) {
            ((ViewGroup) crouton.view.getParent()).removeView(crouton.view);
        }
    }
}
