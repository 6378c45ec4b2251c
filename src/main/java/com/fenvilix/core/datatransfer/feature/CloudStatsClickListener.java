/*
 * Opens TransferStatsActivity when the cloud card's subtitle is tapped, tagging the intent with
 * Cloud_Stats as the stats type. Taps are ignored while the card has no bound state, which is the
 * same state CloudCardBinder uses to fill that subtitle.
 */
package com.fenvilix.core.datatransfer.feature;

import android.content.Intent;
import android.view.View;

import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats.StatsType;
import com.fenvilix.core.datatransfer.v2.stats.ui.TransferStatsActivity;

final class CloudStatsClickListener implements CardClickListener
{
    final CloudTransferFeature feature;

    CloudStatsClickListener(CloudTransferFeature feature)
    {
        this.feature = feature;
    }

    @Override
    public final void onCardClick(View v, Card card)
    {
        if (card.getState() != null){
            Intent intent = new Intent(v.getContext(), TransferStatsActivity.class);
            // The new-task flag lets startActivity work from a view context that may not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(TransferStatsActivity.EXTRA_STATS_TYPE, StatsType.Cloud_Stats);
            v.getContext().startActivity(intent);
        }
    }
}
