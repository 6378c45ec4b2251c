/*
 * Card filter on the upsell card that accepts a card only while its stored UpsellState holds
 * UPSELL_VIEW, the opposite of the auth card filters.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import com.fenvilix.common.cardbuilder.CardFilter;
import com.fenvilix.common.cardbuilder.card.Card;

final class UpsellViewPredicate implements CardFilter {

	final UpsellCardBuilder builder;

	UpsellViewPredicate(UpsellCardBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final boolean matches(Card card) {
		UpsellState cardState = (UpsellState) card.getState();
		return cardState.view == UpsellState.CardView.UPSELL_VIEW;
	}
}
