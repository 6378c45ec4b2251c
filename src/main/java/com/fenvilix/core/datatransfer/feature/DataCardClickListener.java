/*
 * Handles taps on the Wi-Fi transfer card's button. It sends the DataTransfer feature name to
 * HubController.hasPermissions, then logs a button-press analytics event. The event is sent
 * whatever hasPermissions returns, since its result is ignored.
 */
package com.fenvilix.core.datatransfer.feature;

import android.view.View;

import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;
import com.fenvilix.core.hub.controller.HubController;

final class DataCardClickListener implements CardClickListener
{
    final DataTransferFeature feature;

    DataCardClickListener(DataTransferFeature feature)
    {
        this.feature = feature;
    }

    @Override
    public final void onCardClick(View v, Card card)
    {
        HubController.getInstance().hasPermissions(DataTransferFeature.featureName);
        AnalyticsTracker.sendEvent(v.getContext(), AnalyticsTracker.EventAction.BUTTON_PRESS, v.getContext().getString(StringResourceIds.hub__dtx_card_clicked));
    }
}
