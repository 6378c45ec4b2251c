/*
 * Shows a full-screen detail page when the list has no side pane. It reads the selected item from
 * the launching intent, shows the item's title in the action bar, and embeds a DetailFragment that
 * holds the same item. The up button behaves like the back key.
 */
package com.fenvilix.core.hub.controller.listview.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.fenvilix.core.hub.LayoutIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.listview.model.ListItem;
import com.fenvilix.core.hub.controller.listview.ui.fragment.DetailFragment;

/**
 * This activity displays the details of a list item
 *
 */
public class ListViewDetailActivity extends ActionBarActivity
{
   @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.listview_detail);
        
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
        // This runs only on first creation; after recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) 
        {
            final Bundle arguments = new Bundle();
            final ListItem item = (ListItem)getIntent().getSerializableExtra("listItem");
            getSupportActionBar().setTitle(item.title);
            arguments.putSerializable("listItem", item);
            final DetailFragment fragment = new DetailFragment();
            fragment.setArguments(arguments);
            this.getSupportFragmentManager().beginTransaction().add(ViewIds.listview_detail_container, fragment).disallowAddToBackStack().commit();
        }
    }
 
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
    	switch (item.getItemId())
    	{
   		case android.R.id.home: 
   			onBackPressed();
   			break;
    	default:
    		return super.onOptionsItemSelected(item);	
    	}
		return true;
	}
}
