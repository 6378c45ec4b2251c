/*
 * Handles the transfer-details button on the completion screen: it logs a button-press analytics
 * event, then opens TransferStatsActivity in a new task. It reads the session held by
 * TransferCompleteFragment, so it must fire only after that fragment's onCreateView has set it.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.content.Intent;
import android.view.View;

import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.ui.TransferStatsActivity;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;

final class TransferStatsClickListener implements View.OnClickListener {
	final TransferCompleteFragment fragment;

	TransferStatsClickListener(final TransferCompleteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		AnalyticsTracker.sendEvent(fragment.getActivity(), AnalyticsTracker.EventAction.BUTTON_PRESS, fragment.getString(StringResourceIds.hub__transfer_stats_btn_click));

		final Intent intent = new Intent(fragment.getActivity(), TransferStatsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Any transfer type other than Wifi asks the stats screen for cloud stats; a Wifi transfer
		// sends no extra, leaving the activity's default.
		if (fragment.session.getTransferType() != IProvider.TransferType.Wifi) {
			intent.putExtra(TransferStatsActivity.EXTRA_STATS_TYPE, TransferResultsStats.StatsType.Cloud_Stats);
		}
		fragment.startActivity(intent);
	}
}
