/*
 * Binder for both auth card layouts. It sets the feature name as title and fills the info text
 * from a resource with the feature name substituted in. It also resets the profileSwitcher view to
 * its first child on each bind.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;

final class UpsellInfoBinder implements CardClickListener {

	final UpsellCardBuilder builder;

	UpsellInfoBinder(UpsellCardBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final void onCardClick(View cardView, Card card) {
		// Set title
		TextView titleText = (TextView) cardView.findViewById(ResourceIds.title);
		titleText.setText(builder.featureName);

		String infoStr = cardView.getContext().getString(StringResourceIds.common__upsell_info);
		// Every literal ${feature} is replaced; for example, "Unlock ${feature}" with featureName
		// "Backup" becomes "Unlock Backup". A null featureName throws here.
		infoStr = infoStr.replace("${feature}", builder.featureName);
		TextView infoText = (TextView) cardView.findViewById(ResourceIds.info);
		infoText.setText(infoStr);

		((ViewSwitcher) cardView.findViewById(ResourceIds.profileSwitcher)).setDisplayedChild(0);
	}
}
