/*
 * Handles incoming GCM intents, sorted by GCM message type. Send errors and server-side deletions
 * go to analytics and the error log. Ordinary messages pass their "cmd" extra to HubController as
 * a PushReceivedEvent navigation. Intents with empty extras or an unrecognised type trigger
 * nothing. Each handled intent ends with GcmReceiver.completeWakefulIntent.
 */
package com.fenvilix.common.push.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;
import com.fenvilix.core.hub.controller.event.listener.PushReceivedEvent;

public class GcmIntentService extends IntentService{
    public static final String TAG = GcmIntentService.class.getName();

    public GcmIntentService(){
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                this.reportError("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                this.reportError("Deleted messages on server: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                String data = extras.getString("cmd");
                Log.i(TAG, "raising push received event");
                HubController hubController = HubController.getInstance(getApplicationContext());
                hubController.navigate(PushReceivedEvent.class, data);

            }
        }

        // Placed after the whole if block, so it also runs for empty extras and for error or
        // unknown message types.
        GcmReceiver.completeWakefulIntent(intent);
    }

    /**
     * Wraps msg in an Exception for AnalyticsTracker, tagged with the stored tag code, and also
     * logs it at error level.
     */
    private void reportError(String msg){
        StateStore stateStore = new PrefsStateStore();

        AnalyticsTracker.sendException(getApplicationContext(),
                "Error receiving push",
                stateStore.getTagCode(),
                new Exception(msg));
        Log.e(TAG, msg);
    }
}
