package com.fenvilix.core.datatransfer.v2.ui;

import android.view.View;

import com.fenvilix.core.datatransfer.v2.util.DeviceCapabilities;
import com.fenvilix.core.datatransfer.v2.util.SmsDefaultDialogHelper;

/**
 * Before a cloud restore on a telephony device running KitKat or later, the user is first asked to
 * make this app the default SMS handler.
 */
final class CloudRestoreClickListener implements View.OnClickListener
{
	final CtxCloudActivity activity;

	CloudRestoreClickListener(CtxCloudActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// if the device has telephony capability we need to verify that we are the default SMS handler

		if (DeviceCapabilities.hasTelephony(activity) && DeviceCapabilities.isKitKatOrLater() &&
			!DeviceCapabilities.isDefaultSmsApp(activity))
		{
			// display a dialog for KitKat devices that are not the default SMS handler
			SmsDefaultDialogHelper helper= new SmsDefaultDialogHelper();
			helper.showKitKatDialog(activity);
		}
		else
		{
			// No prompt is needed, so the activity's onSmsCheckDone is called directly to start the
			// restore navigation.
			activity.onSmsCheckDone();
		}
	}
}
