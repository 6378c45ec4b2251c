/*
 * Shows the cloud backup and restore screen. onCreate sets up the toolbar, inflates the layout,
 * gives the three step icons an icon font and the accent color, wires the two buttons to their
 * listeners, and maps the stored active provider to a TransferType. The backup listener reads
 * transferType straight from this activity. The restore listener first runs the SMS default-app
 * check and then reaches onSmsCheckDone, which asks the hub controller for "restore" with the same
 * transfer type.
 */
package com.fenvilix.core.datatransfer.v2.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.enums.ContentTransferProvider;
import com.fenvilix.core.datatransfer.AnimationResources;
import com.fenvilix.core.datatransfer.ColorResources;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.feature.CloudTransferFeature;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.util.SmsDialogCallback;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;
import com.fenvilix.core.hub.utils.view.TypefaceCache;

public class CtxCloudActivity extends TrackedActivity implements SmsDialogCallback
{
	private Button backupButton = null;
	private Button restoreButton = null;
	
	/**
	 * This is package-private so the click listeners can read it. It is set at the end of
	 * onCreate, before any click can be delivered on the main thread.
	 */
	TransferType transferType;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		overridePendingTransition(AnimationResources.fadein, AnimationResources.fadeout);
		
		super.onCreate(savedInstanceState);

		ToolbarController.getInstance().setHomeEnabled(true);
		ToolbarController.getInstance().setTitle(getResources().getString(StringResourceIds.ctx__cloud_card_title));

		setContentView(LayoutIds.activity_cloud_view);
		
		backupButton = (Button) findViewById(ViewIds.backup_btn);
		restoreButton = (Button) findViewById(ViewIds.restore_btn);

	    TextView iconStepOne = (TextView) findViewById(ViewIds.iconStepOne);
		iconStepOne.setTypeface( TypefaceCache.getTypeface(this, "icomoon.ttf") );
		iconStepOne.setTextColor(getResources().getColor(ColorResources.default_theme_color_accent));

	    TextView iconStepTwo = (TextView) findViewById(ViewIds.iconStepTwo);
		iconStepTwo.setTypeface( TypefaceCache.getTypeface(this, "icomoon.ttf") );
		iconStepTwo.setTextColor(getResources().getColor(ColorResources.default_theme_color_accent));

	    TextView iconStepThree = (TextView) findViewById(ViewIds.iconStepThree);
		iconStepThree.setTypeface( TypefaceCache.getTypeface(this, "icomoon.ttf") );
		iconStepThree.setTextColor(getResources().getColor(ColorResources.default_theme_color_accent));
		
		backupButton.setOnClickListener(new CloudBackupClickListener(this));
		restoreButton.setOnClickListener(new CloudRestoreClickListener(this));
				
		// translate the cloud provider to the transfer provider
		PrefsStateStore store = new PrefsStateStore(getApplicationContext());
		ContentTransferProvider provider = store.getActiveProvider();

		TransferType type;

		// Switching on a null enum throws NullPointerException, so getActiveProvider must return a
		// value here. Any provider other than AWS, GOOGLE_DRIVE included, ends up as GoogleDrive.
		switch (provider)
		{
			case GOOGLE_DRIVE:
				type = TransferType.GoogleDrive;
				break;

			case AWS:
				type = TransferType.Aws;
				break;

			default:
				type = TransferType.GoogleDrive;
				break;
		}
		
		transferType = type;
	}

	@Override
	public final void onSmsCheckDone()
	{
		// The restore listener calls this directly when no SMS prompt is needed; otherwise it is
		// the SmsDialogCallback entry point. It reads transferType, so it relies on onCreate
		// having run.
		HubController.getInstance().hasPermissions(CloudTransferFeature.featureName, "restore", transferType.toString());
	}
		
	/*
	 * ActionBar home button detection
	 */	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// The home arrow closes this screen, and the item is still passed on to the
			// superclass.
			finish();
		}
		
		return super.onOptionsItemSelected(item);
	}	
}
