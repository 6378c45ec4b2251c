/*
 * Hosts the list fragment and routes the leaf items it reports: an item with a click action runs
 * the action and logs an analytics event, and any other item shows its detail in a side pane or in
 * a separate detail activity. The up button and the back key first step the fragment's drill-down
 * back one level using its navigation stack of tapped positions. Only at the top level do they
 * close the activity.
 */
package com.fenvilix.core.hub.controller.listview.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.fenvilix.core.hub.LayoutIds;
import com.fenvilix.core.hub.HubResourceIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker.EventAction;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;
import com.fenvilix.core.hub.controller.listview.model.ListItem;
import com.fenvilix.core.hub.controller.listview.ui.fragment.DetailFragment;
import com.fenvilix.core.hub.controller.listview.ui.fragment.ItemSelectionListener;
import com.fenvilix.core.hub.controller.listview.ui.fragment.ListItemAdapter;
import com.fenvilix.core.hub.controller.listview.ui.fragment.ListViewFragment;

import java.util.List;

/**
 * This activity displays a List of items
 *
 */
public class ListViewActivity extends TrackedActivity implements ItemSelectionListener
{
	//determines if we are in a two pane view
    private boolean twoPane;

    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
        // This must come before the fragment lookup below, which finds the list fragment inside
        // this layout.
        this.setContentView(LayoutIds.listview);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		( (ListViewFragment)getSupportFragmentManager().findFragmentById(ViewIds.listview_list)).getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
		//check if we have 2 fragments displayed
		this.twoPane = (findViewById(ViewIds.listview_detail_container) != null);
	}

    @Override
    public final void onItemSelected(ListItem item)
    {
    	// An action takes priority over detail display, so an item with an action never opens a
    	// detail view, even in two-pane mode.
    	if(item.action != null)
    	{
            AnalyticsTracker.sendEvent(this, EventAction.BUTTON_PRESS, item.title + " " + this.getString(HubResourceIds.hub__list_view_item_clicked));
    		item.action.perform ();
    	}
    	else if(this.twoPane)
    	{
    		//replace the existing detail fragment
			final Bundle arguments = new Bundle();
			// The key "listItem" must match the key DetailFragment reads from its arguments.
			arguments.putSerializable("listItem", item);
			final DetailFragment fragment = new DetailFragment();
			fragment.setArguments(arguments);
			this.getSupportFragmentManager().beginTransaction().replace(ViewIds.listview_detail_container, fragment).commit();
 
		} else 
		{
			final Intent detailIntent = new Intent(this, ListViewDetailActivity.class);
			// ListViewDetailActivity reads the item back under the same "listItem" key, which
			// works because ListItem is Serializable.
			detailIntent.putExtra("listItem", item);
		    startActivity(detailIntent);
        }
    }
 
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
    	switch (item.getItemId())
    	{
   		case android.R.id.home:
				if (popListLevel()) {
					return true;
				}
				finish();
   			break;
    	}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Displays the list item data for the previous level
	 *
	 * @return true if the list hierarchy was popped back one level
	 * */
	private boolean popListLevel()
	{
        final ListViewFragment listFragment = (ListViewFragment)getSupportFragmentManager().findFragmentById(ViewIds.listview_list);
        boolean result = false;
		// navigationStack holds the tapped position at each level; for example, the stack [2, 0]
		// means the current list is items[2].children[0].children.
		if(listFragment.navigationStack.size() > 0)
		{
			// show the list of items at the previous level
			if(listFragment.navigationStack.size() > 0)
			{
				List<ListItem> parentItems = listFragment.items;
				// This walks every stack entry except the last and stops at the parent of the
				// current list; for the stack [2, 0] that is items[2].children.
				for(int i = 0; i < listFragment.navigationStack.size() - 1; i++) {
					parentItems = parentItems.get(listFragment.navigationStack.get(i)).children;
				}
				// The adapter keeps its own copy of the rows, so it is refilled in place rather
				// than replaced.
				final ListItemAdapter adapter = (ListItemAdapter) listFragment.getListAdapter();
		        adapter.clear();

				for(ListItem item:parentItems) {
					adapter.add(item);
				}

		        adapter.notifyDataSetChanged();
		        final int lastIndex = listFragment.navigationStack.size() - 1;
		        // This re-checks the row the user came from in the parent list, then pops that
		        // row's index.
		        listFragment.setActivatedPosition(listFragment.navigationStack.get(lastIndex));  
		        listFragment.navigationStack.remove(lastIndex);
			}
			
			result = true;
		}
		return result;
	}
	
	@Override
    public void onBackPressed() 
    {
    	// try to pop the list hierarchy back one level
    	// if we are at the top level, close the activity
		if (!popListLevel())
    		super.onBackPressed();
    }
}
