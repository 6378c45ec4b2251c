/*
 * Fills an upsell card's title, subtitle, icon and upgrade-button label. The title and icon text
 * come from the builder, and the button label comes from resources. A constructor flag chooses
 * between the builder's subtitle and the fixed explanation string, as in AuthCardBinder.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.core.hub.utils.view.AutoResizeTextView;

public final class UpsellCardBinder implements CardClickListener {

	final UpsellCardBuilder builder;
	final boolean showCustomSubtitle;

	public UpsellCardBinder(UpsellCardBuilder builder, boolean showCustomSubtitle) {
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
		icon.setIcoText(builder.iconText);

		// Set button text
		Button upgradeButton = (Button) cardView.findViewById(ResourceIds.upgradeButton);
		// setText receives a resource id, so the label is looked up from resources rather than
		// taken from the builder.
		upgradeButton.setText(StringResourceIds.common__register);
	}
}
