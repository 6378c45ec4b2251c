/*
 * Exposes cloud backup and restore as the DataBackup config feature. getItems builds the hub card,
 * wiring in CloudCardBinder and the two click listeners, and onEnabled runs the shared one-time
 * transfer setup. hasPermissions with no arguments opens CtxCloudActivity. With arguments it first
 * runs TransferChecker, then reads args[0] as "backup" or "restore" and args[1] as a TransferType
 * name. It tells CloudTransferLauncher the mode, then starts the source or target sequence over a
 * new CloudProvider.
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
import com.fenvilix.core.datatransfer.v2.providers.cloud.CloudProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.launch.CloudTransferLauncher;
import com.fenvilix.core.datatransfer.v2.providers.sequence.SourceSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.providers.sequence.TargetSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats.StatsType;
import com.fenvilix.core.datatransfer.v2.ui.CtxCloudActivity;
import com.fenvilix.core.datatransfer.v2.util.TransferChecker;
import com.fenvilix.core.hub.controller.contract.ActionItem;

import java.util.List;

public class CloudTransferFeature extends ConfigFeatureBase
{
    /**
     * Public and static so the click listeners can hand it to the hub; getScreenTitle also returns
     * it.
     */
    public static String featureName = ConfigFeature.DataBackup.toString();

    @Override
    public final ConfigFeature getFeature()
    {
        return ConfigFeature.DataBackup;
    }

    @Override
    public final String getScreenTitle()
    {
        return featureName;
    }

    @Override
    public final String getName()
    {
        // Uses the same tab title resource as DataTransferFeature.
        return context.getString(StringResourceIds.ctx__dt_tab_title);
    }

    @Override
    public final void onEnabled()
    {
        // TransferInitializer guards itself, so enabling this feature and DataTransferFeature runs
        // the setup only once.
        TransferInitializer.initialize(context);
    }

    @Override
    public final boolean hasPermissions(String... args)
    {
        Intent intent;

        // No arguments means open the cloud screen only; this path skips the transfer check.
        if (args.length == 0) {
            intent = new Intent(context, CtxCloudActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        }

        // Throws when the transfer cannot be started
        try {
            // Only WifiDisabledException is handled here: it shows an error dialog and returns
            // false, so no transfer starts.
            new TransferChecker(context);
            TransferChecker.check();
        } catch (WifiDisabledException e) {
            ExceptionDialog.show(context, e);

            return false;
        }

        boolean handled;

        try {
            // Callers must pass a TransferType name as the second argument. An unknown name makes
            // valueOf throw IllegalArgumentException, caught below, so {"backup", "Foo"} returns
            // false before the launcher is touched.
            TransferType transferType = TransferType.valueOf(args[1]);
            CloudTransferLauncher launcher = new CloudTransferLauncher();

            // Lower-casing makes the match case-insensitive, so "Backup" and "BACKUP" both choose
            // backup. Each branch records the mode with the launcher before starting its sequence.
            // Backup uses the source builder and restore the target builder.
            switch (args[0].toLowerCase()) {
                case "backup":
                    launcher.startTransfer(transferType, TransferMode.Backup);
                    SequenceLauncher.startSequence(context, new SourceSequenceBuilder(new CloudProvider(context)).build());

                    handled = true;
                    break;
                case "restore":
                    launcher.startTransfer(transferType, TransferMode.Restore);
                    SequenceLauncher.startSequence(context, new TargetSequenceBuilder(new CloudProvider(context)).build());

                    handled = true;
                    break;
                default:
                    handled = false;
                    break;
            }
        } catch (IllegalArgumentException e) {
            handled = false;
        }

        return handled;
    }

    @Override
    public final List<ActionItem> getItems()
    {
        CardBuilder cardBuilder = new CardBuilder();
        // The card is shown only while DataBackup is ENABLED. Its state is bound as
        // TransferResultsStats under the Cloud_Stats key, which CloudCardBinder and
        // CloudStatsClickListener then read through card.getState().
        Card transferCard = new Card<>(LayoutIds.cloudtransfer_card).addFeatureFilter
                (ConfigFeature.DataBackup, ConfigFeatureState.ENABLED)
                .bindState(TransferResultsStats.class, StatsType.Cloud_Stats.toString());
        transferCard.binder = new CloudCardBinder(this);

        // Button taps go to CloudCardClickListener and subtitle taps go to
        // CloudStatsClickListener. addUpsell adds a DataBackup upsell item built from the title,
        // activate and subtitle strings. The builder's items list holds both and is returned.
        return cardBuilder.addItem(transferCard.setClickListener(ViewIds.clickable_datatransfer_button, new CloudCardClickListener(this))
                .setClickListener(ViewIds.ctx_card_subtitle, new CloudStatsClickListener(this)))
                .addUpsell(ConfigFeature.DataBackup, context.getResources().getString
                        (StringResourceIds.ctx__cloud_card_title),
                context.getResources().getString(StringResourceIds.ctx__cloud_card_activate),
                context.getResources().getString(StringResourceIds.ctx__cloud_card_subtitle), "Z").items;
    }

}
