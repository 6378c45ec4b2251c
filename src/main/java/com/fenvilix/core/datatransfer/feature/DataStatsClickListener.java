/*
 * Opens TransferStatsActivity when the Wi-Fi card's subtitle is tapped, but only once the card has
 * bound stats state. Unlike the cloud listener, it puts no stats-type extra on the intent.
 */
package com.fenvilix.core.datatransfer.feature;

import android.content.Intent;
import android.view.View;

import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.core.datatransfer.v2.stats.ui.TransferStatsActivity;

final class DataStatsClickListener implements CardClickListener
{
    final DataTransferFeature feature;

    DataStatsClickListener(DataTransferFeature feature)
    {
        this.feature = feature;
    }

    @Override
    public final void onCardClick(View v, Card card)
    {
        if (card.getState() != null){
            Intent intent = new Intent(v.getContext(), TransferStatsActivity.class);
            // The new-task flag is needed when the view's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        }
    }
}
