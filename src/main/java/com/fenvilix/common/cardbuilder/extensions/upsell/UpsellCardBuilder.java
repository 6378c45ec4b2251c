/*
 * Builds the two faces of an upsell card for a feature and wires the click actions that move
 * between them. Both faces bind UpsellState under the same "UPSELL_" + feature key, so a view
 * change written by one face is what the other face's filter reads. The upsell card filters on
 * UPSELL_VIEW, and both auth layouts filter on AUTH_VIEW. Each call reads the upsell type from
 * PrefsStateStore, which decides the subtitle source and whether the auth face is the PIN-entry
 * layout or the plain text layout.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import com.fenvilix.common.LayoutIds;
import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.UpsellType;
import com.fenvilix.core.hub.controller.contract.ViewFactory;

public class UpsellCardBuilder {
	/**
	 * Tag under which ShowDialogBinder shows the registration dialog fragment.
	 */
	static final String TAG = UpsellCardBuilder.class.getSimpleName();

	String title;
	String featureName;
	String subtitle;
	String iconText;

	public UpsellCardBuilder(String title, String featureName, String subtitle, String iconText) {
		this.title = title;
		this.featureName = featureName;
		this.subtitle = subtitle;
		this.iconText = iconText;
	}

	public final Card buildUpsellCard(ConfigFeature feature) {
		final PrefsStateStore userState = new PrefsStateStore();
		// The AUTH type makes the upsell card show the builder's subtitle instead of the stock
		// explanation.
		final boolean showCustomUpsell = userState.getUpsellType().equals(UpsellType.AUTH);

		Card upsellCard = new Card<UpsellState>(LayoutIds.upsell_card).bindStateWithDefault(
				UpsellState.class, "UPSELL_" + feature,
				new UpsellState()).addFilter(new UpsellViewPredicate(this));
		upsellCard.binder = new AuthCardBinder(this, showCustomUpsell);

		// The upgrade button flips the card to its auth face through ShowAuthAction.
		return upsellCard.setClickListener(ResourceIds.upgradeButton, new ShowAuthAction(this, feature));

	}

	public final ViewFactory buildAuthCard(ConfigFeature feature) {
		Card authCard;

		// AUTH type gets the PIN-entry card whose submit starts registration; any other type gets
		// the text card whose submit only refetches config.
		if(new PrefsStateStore().getUpsellType().equals(UpsellType.AUTH)) {
			authCard = new Card<UpsellState>(LayoutIds.upsell_auth_card).bindStateWithDefault(
					UpsellState.class, "UPSELL_" + feature,
					new UpsellState()).addFilter(new AuthCardPredicate(this)).setClickListener(
					ResourceIds.submitButton, new SubmitAuthAction(this, feature));
		}
		else {
			authCard = new Card<UpsellState>(LayoutIds.upsell_text_card).bindStateWithDefault(
					UpsellState.class, "UPSELL_" + feature,
					new UpsellState()).addFilter(new TextCardPredicate(this)).setClickListener(
					ResourceIds.submitButton, new SubmitUpsellAction(this, feature));
		}

		// Both auth layouts share one binder, and a cancel button that returns to the upsell card.
		authCard.binder = new UpsellInfoBinder(this);

		return authCard.setClickListener(ResourceIds.cancelButton, new ShowUpsellAction(this, feature));
	}

}
