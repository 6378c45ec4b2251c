/*
 * On every broadcast it receives, starts InhanceCreateSmsActivity from the application context.
 * FLAG_ACTIVITY_NEW_TASK is needed because that context is not an activity.
 */
package com.fenvilix.core.datatransfer.v2.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InhanceMmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Context appcontext = context.getApplicationContext();
        Intent activityIntent = new Intent(appcontext, InhanceCreateSmsActivity.class);
        activityIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        appcontext.startActivity(activityIntent);

    }

}
