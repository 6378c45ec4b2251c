/*
 * Cancel-button handler on either auth layout that returns to the upsell face. It records
 * UPSELL_VIEW in the shared card state and replaces the container three levels above the button
 * with a newly built upsell card.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.view.View;

import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.util.ViewSwapper;

final class ShowUpsellAction implements CardClickListener {

	final UpsellCardBuilder builder;
	final ConfigFeature feature;

	ShowUpsellAction(UpsellCardBuilder builder, ConfigFeature feature) {
		this.builder = builder;
		this.feature = feature;
	}

	@Override
	public final void onCardClick(View cardView, Card card) {
		UpsellState cardState = (UpsellState) card.getState();
		cardState.view = UpsellState.CardView.UPSELL_VIEW;
		card.setState(cardState);

		// The view replaced here is the same ancestor that SubmitAuthAction switches and
		// ConfigFetchHandler replaces.
		ViewSwapper.replaceView((View) cardView.getParent().getParent().getParent(),
				builder.buildUpsellCard(feature).createView(cardView.getContext()));
	}
}
