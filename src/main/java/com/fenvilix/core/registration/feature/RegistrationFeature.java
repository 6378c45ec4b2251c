/*
 * Decides whether the registration screens must run before the feature can be used. If terms are
 * not yet accepted, it opens the terms screen. If terms are accepted but the stored ID expiry is
 * missing, unparseable or already past, it opens the client ID screen. hasPermissions returns true
 * whenever it launched one of these screens, and false only when nothing needed to be shown.
 */
package com.fenvilix.core.registration.feature;

import android.content.Intent;
import android.text.TextUtils;

import com.fenvilix.common.feature.FeatureBase;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.registration.ui.ClientIdActivity;
import com.fenvilix.core.registration.ui.TermsAndConditionsActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RegistrationFeature extends FeatureBase
{
	/**
	 * Public and not final, so reassigning it changes what getScreenTitle returns for every
	 * instance.
	 */
	public static String featureName = "Registration";
	
	

	@Override
	public final String getScreenTitle()
	{
		return featureName;
	}
	
	/**
	 * Pattern is month/day/year with 24-hour time, parsed in the default time zone; a shared
	 * SimpleDateFormat is not safe to use from several threads at once.
	 */
	DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	
	@Override
	public final boolean hasPermissions(String... plugins)
	{
		// Starts true so that both launch branches report true; only the accepted-and-valid branch
		// sets it to false.
		boolean started = true;
		if (stateStore.isTermsAccepted())
		{
			if(isExpired())
			{
				startActivity(ClientIdActivity.class);
			}
			else
			{
				started = false;
			}
		}
		else
		{
			startActivity(TermsAndConditionsActivity.class);
		}
		return started;
	}

	
	private void startActivity(Class<?> clazz)
	{
		// FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity.
		context.startActivity(new Intent(context, clazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	
	private boolean isExpired()
	{
		// Defaults to true, so an empty expiry string also counts as expired.
		boolean expired = true;
		
		// The expiry is read from a new store built on context, not from the stateStore field.
		StateStore state = new PrefsStateStore(context);
		
		if (!TextUtils.isEmpty(state.getTimeIdExpires()))
		{
			Date now = new Date();
			
			try {
				// Date.before is strict, so an expiry exactly equal to now is still treated as
				// valid.
				expired = dateFormat.parse(state.getTimeIdExpires()).before(now);
			} catch (ParseException e) {
				// an unparseable expiry date counts as expired
			}
		}
		
		return expired;
	}

}
