package com.a.a.a;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import java.lang.reflect.Method;

/**
 * Stand-in for the obfuscated PreferenceManagerCompat of the preference-fragment library: it reaches
 * the framework PreferenceManager members that are not public, by reflection as the library does.
 */
public final class f
{
    private f()
    {
    }

    /** newInstance */
    static PreferenceManager a(Activity activity, int firstRequestCode)
    {
        return new PreferenceManager(activity, firstRequestCode);
    }

    /** getPreferenceScreen */
    public static PreferenceScreen a(PreferenceManager manager)
    {
        return (PreferenceScreen) call(manager, "getPreferenceScreen", new Class<?>[0]);
    }

    /** setPreferences: true when the screen changed */
    public static boolean a(PreferenceManager manager, PreferenceScreen screen)
    {
        return (Boolean) call(manager, "setPreferences", new Class<?>[] { PreferenceScreen.class }, screen);
    }

    /** setOnPreferenceTreeClickListener */
    static void a(PreferenceManager manager, PreferenceManager.OnPreferenceTreeClickListener listener)
    {
        call(manager, "setOnPreferenceTreeClickListener",
                new Class<?>[] { PreferenceManager.OnPreferenceTreeClickListener.class }, listener);
    }

    private static Object call(PreferenceManager manager, String name, Class<?>[] types, Object... args)
    {
        try {
            Method method = PreferenceManager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(manager, args);
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
