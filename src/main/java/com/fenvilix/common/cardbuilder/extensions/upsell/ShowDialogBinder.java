/*
 * Click listener that opens the registration dialog in the activity that hosts the card view. That
 * context must be a FragmentActivity for the cast to hold, and the dialog fragment is shown under
 * UpsellCardBuilder's tag.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;

public final class ShowDialogBinder implements CardClickListener {

	final UpsellCardBuilder builder;

	public ShowDialogBinder(UpsellCardBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final void onCardClick(View cardView, Card card) {

		// Launch reg dialog
		FragmentActivity activity = (FragmentActivity) cardView.getContext();
		FragmentManager fm = activity.getSupportFragmentManager();
		// The card view is passed in only so the fragment can take a context from it until
		// onCreateDialog replaces that context with the activity.
		DialogFragment dialog = new RegistrationDialogFragment(builder, cardView);
		dialog.show(fm, UpsellCardBuilder.TAG);
	}
}
