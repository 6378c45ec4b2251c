/*
 * Exposes Wi-Fi data transfer as the DataTransfer config feature. getItems builds the hub card
 * with DataCardBinder and two click listeners, and onEnabled triggers the shared one-time setup.
 * hasPermissions with no arguments opens CtxContentActivity. Otherwise it runs TransferChecker,
 * starts a Wi-Fi SessionController session in backup or restore mode from args[0], and launches
 * the source or target sequence over a DefaultProvider.
 */
package com.fenvilix.core.datatransfer.feature;

import android.content.Intent;

import com.fenvilix.common.cardbuilder.CardBuilder;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.feature.ConfigFeatureBase;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.exceptions.ExceptionDialog;
import com.fenvilix.core.datatransfer.v2.exceptions.network.WifiDisabledException;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.sequence.SourceSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.providers.sequence.TargetSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.providers.wifi2.DefaultProvider;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionController;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats.StatsType;
import com.fenvilix.core.datatransfer.v2.ui.CtxContentActivity;
import com.fenvilix.core.datatransfer.v2.util.TransferChecker;
import com.fenvilix.core.hub.controller.contract.ActionItem;

import java.util.List;

public class DataTransferFeature extends ConfigFeatureBase
{
    /**
     * Public and static so DataCardClickListener can pass it to the hub; it is also the screen
     * title.
     */
    public static String featureName = ConfigFeature.DataTransfer.toString();

    @Override
    public final ConfigFeature getFeature()
    {
        return ConfigFeature.DataTransfer;
    }

    @Override
    public final String getScreenTitle()
    {
        return featureName;
    }

    @Override
    public final String getName()
    {
        return context.getString(StringResourceIds.ctx__dt_tab_title);
    }

    @Override
    public final void onEnabled()
    {
        // Shares TransferInitializer with CloudTransferFeature, whose guard keeps setup to a
        // single run.
        TransferInitializer.initialize(context);
    }

    @Override
    public final boolean hasPermissions(String... args)
    {
        Intent intent;

        // No arguments only opens the content screen and performs no transfer check.
        if (args.length == 0) {
            intent = new Intent(context, CtxContentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        }

        // Throws when the transfer cannot be started
        try {
            // Handles only WifiDisabledException: it shows the dialog and returns false before any
            // session starts.
            new TransferChecker(context);
            TransferChecker.check();
        } catch (WifiDisabledException e) {
            ExceptionDialog.show(context, e);

            return false;
        }

        // Starts as true, so only an unmatched mode returns false.
        boolean handled = true;
        SessionController sessionController = new SessionController();

        // The match is case-insensitive, and the transfer type is always Wifi here. The session is
        // started before the sequence is launched in both branches.
        switch (args[0].toLowerCase()) {
            case "backup":
                sessionController.startSession(TransferType.Wifi, TransferMode.Backup);
                SequenceLauncher.startSequence(context, new SourceSequenceBuilder(new DefaultProvider(context)).build());

                break;
            case "restore":
                sessionController.startSession(TransferType.Wifi, TransferMode.Restore);

                // In restore, the second argument is optional session info passed to
                // parseSessionInfo; for example, {"restore"} restores without it.
                if (args.length > 1) {
                    sessionController.parseSessionInfo(args[1]);
                }

                SequenceLauncher.startSequence(context, new TargetSequenceBuilder(new DefaultProvider(context)).build());

                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public final List<ActionItem> getItems()
    {
        CardBuilder cardBuilder = new CardBuilder();
        // The card is shown only while DataTransfer is ENABLED. Its state is bound as
        // TransferResultsStats under the Wifi_Stats key, which DataCardBinder and
        // DataStatsClickListener read.
        Card transferCard = new Card<>(LayoutIds.datatransfer_card).addFeatureFilter
                (ConfigFeature.DataTransfer, ConfigFeatureState.ENABLED)
                .bindState(TransferResultsStats.class, StatsType.Wifi_Stats.toString());
        transferCard.binder = new DataCardBinder(this);

        // The button goes to DataCardClickListener and the subtitle to DataStatsClickListener.
        // addUpsell appends a DataTransfer upsell item from the three dtx strings, and the
        // resulting items list is returned.
        return cardBuilder.addItem(transferCard.setClickListener(ViewIds.clickable_datatransfer_button, new DataCardClickListener(this))
                .setClickListener(ViewIds.ctx_card_subtitle, new DataStatsClickListener(this)))
                .addUpsell(ConfigFeature.DataTransfer, context.getResources().getString
                       (StringResourceIds.ctx__dtx_card_title),
               context.getResources().getString(StringResourceIds.ctx__dtx_card_activate),
               context.getResources().getString(StringResourceIds.ctx__dtx_card_subtitle), "Z").items;
    }

}
