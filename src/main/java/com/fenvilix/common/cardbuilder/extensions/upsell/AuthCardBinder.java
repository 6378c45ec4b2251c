/*
 * Fills the title, subtitle and icon of an upsell card from the builder's strings. buildUpsellCard
 * installs it as the card's binder, not as a click listener. A flag fixed at construction picks
 * where the subtitle comes from.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.view.View;
import android.widget.TextView;

import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.core.hub.utils.view.AutoResizeTextView;

final class AuthCardBinder implements CardClickListener {

	final UpsellCardBuilder builder;
	final boolean showCustomSubtitle;

	AuthCardBinder(UpsellCardBuilder builder, boolean showCustomSubtitle) {
		this.builder = builder;
		this.showCustomSubtitle = showCustomSubtitle;
	}

	@Override
	public final void onCardClick(View cardView, Card card) {
		// Set title
		TextView titleText = (TextView) cardView.findViewById(ResourceIds.title);
		titleText.setText(builder.title);

		// Set subtitle
		if(showCustomSubtitle) {
			// buildUpsellCard sets the flag when the stored upsell type is AUTH, and then the
			// builder's own subtitle is shown; otherwise the fixed common__upsell_explanation
			// string is used.
			TextView subtitleText = (TextView) cardView.findViewById(ResourceIds.subtitle);
			subtitleText.setText(builder.subtitle);
		}
		else {
			String explanationString = cardView.getContext().getString(
					StringResourceIds.common__upsell_explanation);
			TextView subtitleText = (TextView) cardView.findViewById(ResourceIds.subtitle);
			subtitleText.setText(explanationString);
		}

		// Set icon
		AutoResizeTextView icon = (AutoResizeTextView) cardView.findViewById(ResourceIds.upsell_icon_text);
		// The view under upsell_icon_text must be an AutoResizeTextView, or this cast throws.
		icon.setIcoText(builder.iconText);
	}
}
