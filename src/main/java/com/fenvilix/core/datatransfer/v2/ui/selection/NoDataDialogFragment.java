/*
 * Builds the message dialog that the categories fragment shows when a restore has no data, with a
 * single OK button handled by NoDataDialogClickListener. The instance is retained across
 * configuration changes.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenvilix.core.datatransfer.StringResourceIds;

public final class NoDataDialogFragment extends DialogFragment
{
	public NoDataDialogFragment()
	{
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		this.setRetainInstance(true);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder
			.setMessage(getResources().getString(StringResourceIds.ctx__dt_dialog_nodata))
			.setPositiveButton(getResources().getString(StringResourceIds.common__ok), new NoDataDialogClickListener(this));

		return builder.create();
	}
}
