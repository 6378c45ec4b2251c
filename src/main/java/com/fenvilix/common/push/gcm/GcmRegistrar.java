/*
 * Bundles what push registration needs: the application context from HubController, the
 * GoogleCloudMessaging instance, the StateStore and the latest registration id. RegisterTask and
 * ToastTask read these through their package-visible fields.
 */
package com.fenvilix.common.push.gcm;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;

public class GcmRegistrar 
{
	public static final String TAG = GcmRegistrar.class.getName();
	
	final String senderId = "YOUR_GCM_SENDER_ID";
	static boolean retrying = false;
	public StateStore stateStore;
	GoogleCloudMessaging gcm;
	String registrationId;
	public Context context;
	
	public GcmRegistrar() 
	{
		this.context = HubController.getInstance().getContext();
		this.gcm = GoogleCloudMessaging.getInstance(context);
		this.stateStore = new PrefsStateStore(context);
	}
}
