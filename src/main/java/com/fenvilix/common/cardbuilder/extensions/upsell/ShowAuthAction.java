/*
 * Click handler for the upsell card's upgrade button that moves the card to its auth face. It
 * records AUTH_VIEW in the card's state, then replaces the container two levels above the button
 * with a freshly built auth card.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.view.View;

import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.util.ViewSwapper;

final class ShowAuthAction implements CardClickListener {

	final UpsellCardBuilder builder;
	final ConfigFeature feature;

	ShowAuthAction(UpsellCardBuilder builder, ConfigFeature feature) {
		this.builder = builder;
		this.feature = feature;
	}

	@Override
	public final void onCardClick(View cardView, Card card) {
		UpsellState cardState = (UpsellState) card.getState();
		cardState.view = UpsellState.CardView.AUTH_VIEW;
		card.setState(cardState);

		// The state is written first, so the new auth card, bound under the same "UPSELL_" key,
		// finds AUTH_VIEW when it is built.
		ViewSwapper.replaceView((View) cardView.getParent().getParent(),
				builder.buildAuthCard(feature).createView(cardView.getContext()));
	}
}
