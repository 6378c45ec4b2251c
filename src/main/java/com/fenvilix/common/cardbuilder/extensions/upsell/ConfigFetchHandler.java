/*
 * Callback for the registration request that SubmitAuthAction starts. On success it marks the
 * shared card state as the upsell view and records the user as registered. It then swaps in the
 * upsell view built before the request and refetches config on a background thread. On failure it
 * clears the stored plan id, shows a red notice and flips the enclosing ViewSwitcher back to child
 * 0, undoing SubmitAuthAction's switch to child 1.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.app.Activity;
import android.view.View;
import android.widget.ViewSwitcher;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;
import com.fenvilix.common.InhanceHttpV2.implementations.GetConfigRequest;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.common.util.ViewSwapper;
import com.fenvilix.core.hub.utils.CroutonProvider;
import com.fenvilix.core.hub.utils.CroutonProvider.COLOURS;

final class ConfigFetchHandler implements Callback {
	final UpsellLogTag tag;
	final Card card;
	final View cardView;
	final View newCardView;
	final StateStore userState;

	ConfigFetchHandler(UpsellLogTag tag, Card card, View cardView,
			View newCardView, StateStore userState) {
		this.tag = tag;
		this.card = card;
		this.cardView = cardView;
		this.newCardView = newCardView;
		this.userState = userState;
	}

	@Override
	public final void onSuccess() {
		UpsellState cardState = (UpsellState) card.getState();
		// Writing the state back keeps the UpsellState stored under the shared "UPSELL_" key on
		// the upsell view.
		cardState.view = UpsellState.CardView.UPSELL_VIEW;
		card.setState(cardState);

		new PrefsStateStore(cardView.getContext()).setRegistered();

		// Three levels above the submit button is the ViewSwitcher that SubmitAuthAction switched,
		// so the whole switcher is replaced.
		ViewSwapper.replaceView((View) cardView.getParent()
				.getParent().getParent(), newCardView);

		final GetConfigRequest configLoader = new GetConfigRequest(cardView.getContext(),
				new SettingsDto(cardView.getContext()));
		// The fetch runs off the calling thread, and RetryConfigTask only logs its exceptions.
		new Thread(new RetryConfigTask(this, configLoader)).start();
	}

	@Override
	public final void onFailure() {
		// Undoes the plan id that SubmitAuthAction saved before the request.
		userState.setPlanId("");
		String crouton = cardView.getContext().getResources()
				.getString(StringResourceIds.common__upsell_fail);
		CroutonProvider.showInTabStrip((Activity) cardView.getContext(),
				crouton, COLOURS.RED);
		((ViewSwitcher) cardView.getParent().getParent().getParent())
				.setDisplayedChild(0);

	}
}
