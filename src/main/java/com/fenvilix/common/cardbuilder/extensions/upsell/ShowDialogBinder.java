package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.af;
import android.view.View;

import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;

/**
 * Opens the registration dialog over the clicked card. The card's context must be a
 * FragmentActivity, or the cast throws.
 */
public final class ShowDialogBinder implements CardClickListener {

	final UpsellCardBuilder builder;

	public ShowDialogBinder(UpsellCardBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final void onCardClick(View cardView, Card card) {

		// Launch reg dialog
		FragmentActivity activity = (FragmentActivity) cardView.getContext();
		af fm = activity.b_3;
		DialogFragment dialog = new RegistrationDialogFragment(builder, cardView);
		dialog.show(fm, UpsellCardBuilder.TAG);
	}
}
