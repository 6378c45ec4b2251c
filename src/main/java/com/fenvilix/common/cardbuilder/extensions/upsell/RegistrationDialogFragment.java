package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvilix.common.LayoutIds;
import com.fenvilix.common.StringResourceIds;

/**
 * Dialog asking the user to register. The context is taken from the anchor view when the fragment
 * is constructed, and from the activity showing the dialog each time it is built.
 */
final class RegistrationDialogFragment extends DialogFragment {
	final UpsellCardBuilder builder;
	View anchorView;
	Context context;

	public RegistrationDialogFragment(UpsellCardBuilder builder, View view) {
		super();
		this.builder = builder;
		this.anchorView = view;
		context = anchorView.getContext();
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Keep the fragment across orientation changes. The retained instance lets go of the anchor
		// view, whose activity a rotation destroys.
		setRetainInstance(true);
		context = getActivity();
		anchorView = null;

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);


		// Inflated without a parent, so the layout root's own layout params are dropped and
		// AlertDialog supplies its own.
		View dialogView = LayoutInflater.from(context).inflate(LayoutIds.security_reg_alertdialog, null);
		dialogBuilder.setView(dialogView);

		// The positive button hands off to RegisterClickListener, and the negative one just
		// dismisses.
		dialogBuilder.setPositiveButton(context.getString(StringResourceIds.common__reg_dialog_positive_btn), new RegisterClickListener(this))
			.setNegativeButton(context.getString(StringResourceIds.common__reg_dialog_negative_btn), new DismissDialogListener(this));

		return dialogBuilder.create();
	}
}
