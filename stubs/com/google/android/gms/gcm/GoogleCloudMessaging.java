package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging (GCM, retired): register issues this app a token per sender
 * id and keeps issuing the same one, like the service; messages arrive as the
 * com.google.android.c2dm.intent.RECEIVE broadcast, which a test or adb sends to the app.
 */
public final class GoogleCloudMessaging
{
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private final SharedPreferences tokens;

    private GoogleCloudMessaging(Context context)
    {
        this.tokens = context.getSharedPreferences("gcm-stand-in", Context.MODE_PRIVATE);
    }

    public static GoogleCloudMessaging getInstance(Context context)
    {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    public String register(String... senderIds) throws IOException
    {
        if (senderIds.length == 0) {
            throw new IOException("MISSING_SENDER");
        }
        String key = String.join(",", senderIds);
        String token = tokens.getString(key, null);
        if (token == null) {
            token = "gcm-" + UUID.randomUUID();
            tokens.edit().putString(key, token).commit();
        }
        return token;
    }

    /**
     * null for anything but a GCM broadcast; otherwise its message_type, "gcm" when there is none.
     */
    public String getMessageType(Intent intent)
    {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return null;
        }
        String type = intent.getStringExtra("message_type");
        return (type == null) ? MESSAGE_TYPE_MESSAGE : type;
    }
}
