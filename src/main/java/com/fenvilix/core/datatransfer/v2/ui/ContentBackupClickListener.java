/*
 * Handles a tap on the content screen's old-device button by calling the hub controller's
 * hasPermissions with the data-transfer feature name and "backup".
 */
package com.fenvilix.core.datatransfer.v2.ui;

import android.view.View;

import com.fenvilix.core.datatransfer.feature.DataTransferFeature;
import com.fenvilix.core.hub.controller.HubController;

final class ContentBackupClickListener implements View.OnClickListener
{
	final CtxContentActivity activity;

	ContentBackupClickListener(CtxContentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		HubController.getInstance().hasPermissions(DataTransferFeature.featureName, "backup");
	}
}
