/*
 * Submit handler for the plain text auth card, which buildAuthCard uses when the upsell type is
 * not AUTH. With no registration request, it swaps straight back to a new upsell card and marks
 * the shared state as the upsell view. It then fetches config on a separate thread that only logs
 * failures.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.view.View;

import com.fenvilix.common.InhanceHttpV2.implementations.GetConfigRequest;
import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.util.ViewSwapper;
import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;

final class SubmitUpsellAction implements CardClickListener {

	final UpsellCardBuilder builder;
	final ConfigFeature feature;

	SubmitUpsellAction(UpsellCardBuilder builder, ConfigFeature feature) {
		this.builder = builder;
		this.feature = feature;
	}

	@Override
	public final void onCardClick(final View cardView, final Card card) {
		final UpsellLogTag tag = new UpsellLogTag();

        // Swap the card to the default message
        final View newCardView = builder.buildUpsellCard(feature).createView(cardView.getContext());
        // Replaces the same container, three levels above the button, that ShowUpsellAction
        // replaces.
        ViewSwapper.replaceView((View) cardView.getParent().getParent().getParent(), newCardView);
        UpsellState cardState = (UpsellState) card.getState();
        cardState.view = UpsellState.CardView.UPSELL_VIEW;
        card.setState(cardState);

        // Run getConfig in the background
        final GetConfigRequest configLoader = new GetConfigRequest(cardView.getContext(),
                new SettingsDto(cardView.getContext()));
        // Each click starts a new thread, and nothing here joins or cancels it.
        Thread getConfigThread = new Thread(new FetchConfigTask(tag, configLoader));
        getConfigThread.start();
	}
}
