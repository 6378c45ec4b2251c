/*
 * Card filter that accepts a card only while its stored UpsellState holds AUTH_VIEW; buildAuthCard
 * attaches it to the PIN-entry auth layout.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import com.fenvilix.common.cardbuilder.CardFilter;
import com.fenvilix.common.cardbuilder.card.Card;

final class AuthCardPredicate implements CardFilter {

	final UpsellCardBuilder builder;

	AuthCardPredicate(UpsellCardBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final boolean matches(Card card) {
		UpsellState cardState = (UpsellState) card.getState();
		return cardState.view == UpsellState.CardView.AUTH_VIEW;
	}
}
