/*
 * Handles a tap on the cloud backup button by calling the hub controller's hasPermissions with the
 * cloud feature name, "backup" and the activity's transferType as a string.
 */
package com.fenvilix.core.datatransfer.v2.ui;

import android.view.View;

import com.fenvilix.core.datatransfer.feature.CloudTransferFeature;
import com.fenvilix.core.hub.controller.HubController;

final class CloudBackupClickListener implements View.OnClickListener
{
	final CtxCloudActivity activity;

	CloudBackupClickListener(CtxCloudActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		HubController.getInstance().hasPermissions(CloudTransferFeature.featureName, "backup", activity.transferType.toString());
	}
}
