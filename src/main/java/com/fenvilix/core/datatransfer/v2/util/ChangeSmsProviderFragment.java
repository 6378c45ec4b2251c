package com.fenvilix.core.datatransfer.v2.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenvilix.core.datatransfer.StringResourceIds;

/**
 * Asks the user to give the SMS role back to the app that had it, or to switch later. Either way
 * the hosting activity finishes with the dialog.
 */
public final class ChangeSmsProviderFragment extends DialogFragment
{
	final SmsDefaultDialogHelper helper;

	/**
	 * Used by the FragmentManager when it re-creates the dialog.
	 */
	public ChangeSmsProviderFragment()
	{
		this(new SmsDefaultDialogHelper());
	}

	public ChangeSmsProviderFragment(SmsDefaultDialogHelper helper)
	{
		this.helper = helper;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// From Android 10 the role can only be handed back in the settings screen.
		int positiveButtonTextId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
				? StringResourceIds.ctx__dt_dialog_go_to_settings : StringResourceIds.ctx__dt_change_sms_provider_back_dialog_btn;

		return new AlertDialog.Builder(getActivity())
			.setMessage(getResources().getString(StringResourceIds.ctx__dt_remove_app_as_default_messaging))
			.setPositiveButton(getResources().getString(positiveButtonTextId), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					helper.revert(getActivity());
				}
			})
			.setNegativeButton(getResources().getString(StringResourceIds.ctx__dt_switch_later_dialog_btn), null)
			.create();
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
}
