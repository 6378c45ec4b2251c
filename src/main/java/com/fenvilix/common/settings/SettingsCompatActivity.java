/*
 * Hosts SettingsFragment in an action-bar activity whose title comes from a string resource. The
 * Up arrow closes the activity.
 */
package com.fenvilix.common.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.fenvilix.common.LayoutIds;
import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.settings.fragment.SettingsFragment;

public class SettingsCompatActivity extends ActionBarActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_settings_compat);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(StringResourceIds.common__settings_main_activity_title));
		
		// The fragment is added only on a fresh start; after recreation, the fragment manager has
		// already restored it into content_frame.
		if (savedInstanceState == null) 
		{
			getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame, new SettingsFragment()).commit();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) {
		// Up simply finishes this activity rather than navigating to a declared parent.
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}	
}
