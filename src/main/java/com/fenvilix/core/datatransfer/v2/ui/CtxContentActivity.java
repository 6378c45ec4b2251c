/*
 * Shows the device-to-device content transfer screen, set up the same way as the cloud screen but
 * without a provider lookup. The old-device button starts a backup through
 * ContentBackupClickListener. The new-device button goes through ContentRestoreClickListener,
 * which either shows the SMS default-app dialog or calls onSmsCheckDone here to request "restore".
 */
package com.fenvilix.core.datatransfer.v2.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.fenvilix.core.datatransfer.AnimationResources;
import com.fenvilix.core.datatransfer.ColorResources;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.feature.DataTransferFeature;
import com.fenvilix.core.datatransfer.v2.util.SmsDialogCallback;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;
import com.fenvilix.core.hub.utils.view.TypefaceCache;

public class CtxContentActivity extends TrackedActivity implements SmsDialogCallback
{
	/**
	 * The old device is the source, so its button is bound to the backup listener, while the
	 * new-device button is bound to restore.
	 */
	private Button oldDeviceButton = null;
	private Button newDeviceButton = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		overridePendingTransition(AnimationResources.fadein, AnimationResources.fadeout);
		
		super.onCreate(savedInstanceState);

		ToolbarController.getInstance().setHomeEnabled(true);
		ToolbarController.getInstance().setTitle(getResources().getString(StringResourceIds.ctx__dtx_card_title));

		setContentView(LayoutIds.activity_dtx_view);
		
		newDeviceButton = (Button) findViewById(ViewIds.newdevice_btn);
		oldDeviceButton = (Button) findViewById(ViewIds.olddevice_btn);

	    TextView iconStepOne = (TextView) findViewById(ViewIds.iconStepOne);
		iconStepOne.setTypeface( TypefaceCache.getTypeface(this, "icomoon.ttf") );
		iconStepOne.setTextColor(getResources().getColor(ColorResources.default_theme_color_accent));

	    TextView iconStepTwo = (TextView) findViewById(ViewIds.iconStepTwo);
		iconStepTwo.setTypeface( TypefaceCache.getTypeface(this, "icomoon.ttf") );
		iconStepTwo.setTextColor(getResources().getColor(ColorResources.default_theme_color_accent));

	    TextView iconStepThree = (TextView) findViewById(ViewIds.iconStepThree);
		iconStepThree.setTypeface( TypefaceCache.getTypeface(this, "icomoon.ttf") );
		iconStepThree.setTextColor(getResources().getColor(ColorResources.default_theme_color_accent));
		
		oldDeviceButton.setOnClickListener(new ContentBackupClickListener(this));
		newDeviceButton.setOnClickListener(new ContentRestoreClickListener(this));
	}

	@Override
	public final void onSmsCheckDone()
	{
		// Unlike the cloud screen, no transfer type is passed here, only the feature name and
		// "restore".
		HubController.getInstance().hasPermissions(DataTransferFeature.featureName, "restore");
	}

	/*
	 * ActionBar home button detection
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Only the home item finishes the activity, but every item, home included, still goes to
		// the superclass.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
		}
		
		return super.onOptionsItemSelected(item);
	}	
}
