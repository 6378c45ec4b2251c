package com.fenvilix.common.settings;

import android.os.Bundle;
import android.support.v7.a.f;
import android.view.MenuItem;

import com.fenvilix.common.LayoutIds;
import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.settings.fragment.SettingsFragment;

public class SettingsCompatActivity extends f 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_settings_compat);

		n_2.b().a(true);
		n_2.b().a(getResources().getString(StringResourceIds.common__settings_main_activity_title));
		
		// Only on first creation; after a restore the fragment is already in place, and replacing
		// it again would discard its state.
		if (savedInstanceState == null) 
		{
			b_3.a().b(ResourceIds.content_frame, new SettingsFragment()).c();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) {
		// The up arrow enabled above closes this activity instead of navigating to a parent.
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}	
}
