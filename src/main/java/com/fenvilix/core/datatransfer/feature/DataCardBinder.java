/*
 * Fills the Wi-Fi data transfer card's subtitle from the TransferResultsStats bound as the card's
 * state, and recolours the card by the outcome. DataTransferFeature.getItems sets it as the card's
 * binder, so onCardClick runs when the card is bound rather than on a tap. With no state yet, the
 * view is left unchanged.
 */
package com.fenvilix.core.datatransfer.feature;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.hub.themes.ThemeColors;

final class DataCardBinder implements CardClickListener
{
    final DataTransferFeature feature;

        DataCardBinder(DataTransferFeature feature)
        {
            this.feature = feature;
        }

        @Override
        public final void onCardClick(View v, com.fenvilix.common.cardbuilder.card.Card card)
        {
            // The cast relies on getItems binding Wifi_Stats as TransferResultsStats; a null state
            // skips every update below.
            TransferResultsStats transferResultsStats = (TransferResultsStats) card.getState();
            if (transferResultsStats != null) {
                String resultString;
                int theme;
                // Success alone maps to theme 6 and the success text; Cancelled and all other
                // statuses use theme 7 with their own message.
                switch (transferResultsStats.status) {
                    case Success:
                        theme = 6;
                        resultString = v.getContext().getResources().getString(StringResourceIds.ctx__ctx_result_string);
                        break;
                    case Cancelled:
                        theme = 7;
                        resultString = v.getContext().getResources().getString(StringResourceIds.ctx__ctx_result_cancelled_string);
                        break;
                    default:
                        theme = 7;
                        resultString = v.getContext().getResources().getString(StringResourceIds.ctx__ctx_result_failure_string);
                        break;
                }

                // The format string expects four counts in this order: images, SMS, videos,
                // contacts. Changing the order here without changing the resource swaps the
                // labels.
                String formattedString = v.getContext().getResources().getString(StringResourceIds.ctx__ctx_result_formatted_string);

                // The newline puts the result message and the counts on separate subtitle lines.
                String newDescription = resultString + "\n"
                        + String.format(formattedString,
                        transferResultsStats.imagesCount,
                        transferResultsStats.smsCount,
                        transferResultsStats.videosCount,
                        transferResultsStats.contactsCount);

                ((TextView) v.findViewById(ViewIds.ctx_card_subtitle)).setText(new SpannableString(newDescription));
                // Applies the status-dependent theme to the whole card view.
                ThemeColors.applyTheme(v, theme);
            }
        }
}
