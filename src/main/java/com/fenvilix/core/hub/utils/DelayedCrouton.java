/*
 * Runnable that holds the arguments of a delayed crouton until a Handler runs it, then passes them
 * unchanged to CroutonProvider.sendLocalBroadcast.
 */
package com.fenvilix.core.hub.utils;

import android.content.Context;
import android.content.Intent;

final class DelayedCrouton implements Runnable
{
    final Context context;
    final Intent intent;
    final String text;
    final Enum style;

    DelayedCrouton(Context context, Intent intent, String text, Enum style)
    {
        this.context = context;
        this.intent = intent;
        this.text = text;
        this.style = style;
    }

    @Override
    public final void run()
    {
        CroutonProvider.sendLocalBroadcast(context, intent, text, style);
    }
}
