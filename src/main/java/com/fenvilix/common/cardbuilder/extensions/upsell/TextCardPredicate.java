/*
 * Card filter for the plain text auth card that accepts a card only while its stored UpsellState
 * holds AUTH_VIEW, the same test AuthCardPredicate applies.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import com.fenvilix.common.cardbuilder.CardFilter;
import com.fenvilix.common.cardbuilder.card.Card;

final class TextCardPredicate implements CardFilter {

	final UpsellCardBuilder builder;

	TextCardPredicate(UpsellCardBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final boolean matches(Card card) {
		UpsellState cardState = (UpsellState) card.getState();
		return cardState.view == UpsellState.CardView.AUTH_VIEW;
	}
}
