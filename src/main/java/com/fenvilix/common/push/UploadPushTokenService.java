/*
 * Posts a push registration token, taken from the intent's "registrationid" extra, to the
 * "setDeviceToken" service. The token goes inside a small XML document and is sent through an
 * XmlRequestBase built from SettingsDto. The token is written to the StateStore only when the
 * request reports success. A failed upload keeps whatever id was stored before. As an
 * IntentService, it handles queued intents one at a time on a worker thread.
 */
package com.fenvilix.common.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;
import com.fenvilix.common.InhanceHttpV2.implementations.XmlRequestBase;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;

public class UploadPushTokenService extends IntentService
{
	final String tag = "com.fenvilix.common.push.UploadPushTokenService";
	
	public UploadPushTokenService()
	{
		super("UploadPushTokenService");
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{
		Context context = getApplicationContext();
		
		StateStore state = new PrefsStateStore(context);
		SettingsDto settings = new SettingsDto(context);
		String token = intent.getStringExtra("registrationid");
		
		// The token is put in as-is: a token abc gives
		// <DeviceToken><Token>abc</Token></DeviceToken>.
		String payload = "<DeviceToken><Token>" + token + "</Token></DeviceToken>"; 
		XmlRequestBase request = new XmlRequestBase(settings);
		String result = request.postService(payload, "setDeviceToken");
	 
        // A null result skips both the log and the store; only a successful post keeps the
        // token.
        if (result != null)
        {
        	boolean saved = request.isSuccess();
        	Log.d(tag, "upload " + (saved ? "succeeded" : "failed"));
        	
        	if (saved) 
	    	{
        		state.setRegistrationId(token);
	       	}			

        	// After a failed upload, this logs the previously stored id, not the one just sent.
        	Log.d(tag, "token =  " + state.getRegistrationId());
        }		
	}

}
