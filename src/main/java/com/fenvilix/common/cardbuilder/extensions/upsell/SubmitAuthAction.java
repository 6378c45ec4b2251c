/*
 * Submit handler for the PIN-entry auth card. It reads the entered text from the card, and an
 * empty entry only shows a red notice. Otherwise it saves the text as the plan id, flips the
 * enclosing ViewSwitcher to child 1 and starts RegisterTask. ConfigFetchHandler then either swaps
 * in the upsell card built here or clears the plan id and flips the switcher back.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenvilix.common.InhanceHttpV2.tasks.RegisterTask;
import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.core.hub.utils.CroutonProvider;
import com.fenvilix.core.hub.utils.CroutonProvider.COLOURS;

final class SubmitAuthAction implements CardClickListener {

	final UpsellCardBuilder builder;
	final ConfigFeature feature;

	SubmitAuthAction(UpsellCardBuilder builder, ConfigFeature feature) {
		this.builder = builder;
		this.feature = feature;
	}

	@Override
	public final void onCardClick(final View cardView, final Card card) {
		final UpsellLogTag tag = new UpsellLogTag();

		// The replacement upsell card is built here on the clicking thread, so the callback only
		// has to swap it in.
		final View newCardView = builder.buildUpsellCard(feature).createView(cardView.getContext());
		final View cardParent = (View) cardView.getParent().getParent();
		// The authText field is looked up under the button's grandparent, so it must sit inside
		// that container.
		final String pin = ((TextView) cardParent.findViewById(ResourceIds.authText)).getText().toString();
		if(TextUtils.isEmpty(pin)) {
			CroutonProvider.showInTabStrip((Activity) cardView.getContext(),
					cardView.getContext().getString(StringResourceIds.common__upsell_empty),
					COLOURS.RED);
		}
		else {
			final StateStore userState = new PrefsStateStore(cardView.getContext());
			((ViewSwitcher) cardParent.getParent()).setDisplayedChild(1);
			// The plan id is saved before the request starts; ConfigFetchHandler.onFailure clears
			// it to "" again.
			userState.setPlanId(pin);

			new RegisterTask().execute(new ConfigFetchHandler(tag, card, cardView, newCardView,
					userState));
		}
	}
}
