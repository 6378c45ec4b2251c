/*
 * Shows a drill-down list of items taken from the hosting activity's intent. Tapping an item that
 * has children replaces the adapter's contents with those children and pushes the tapped position
 * onto navigationStack. Tapping a leaf shows the detail pane if there is one and passes the item
 * to the activity's callback. The activity pops levels by reading items and navigationStack
 * directly, so both must stay in step with what the adapter shows.
 */
package com.fenvilix.core.hub.controller.listview.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.listview.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ListViewFragment extends ListFragment
{
	/**
	 * This placeholder callback is used while the fragment is detached, so a late click does
	 * nothing.
	 */
	private static ItemSelectionListener DEFAULT_CALLBACK = new NoOpItemCallback();
    private ItemSelectionListener callback = DEFAULT_CALLBACK;
    private int activatedPosition = ListView.INVALID_POSITION;
	public List<ListItem> items;
    public List<Integer> navigationStack = new ArrayList<Integer>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	// items may already be set before onCreate; otherwise it comes from the intent extras
    	// listTitle and listItems.
    	if(items == null)
    	{
            final String listTitle = (String)this.getActivity().getIntent().getSerializableExtra("listTitle");
    		getActivity().setTitle(listTitle);
    	    items = (List<ListItem>)this.getActivity().getIntent().getSerializableExtra("listItems");
    	}
        super.onCreate(savedInstanceState);
        // The adapter copies items, so items keeps the top-level list that popping a level relies
        // on.
        setListAdapter(new ListItemAdapter(this, items));
    }
 
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
        super.onViewCreated(view, savedInstanceState);
        if ((savedInstanceState != null) && savedInstanceState.containsKey("activated_position")) {
            setActivatedPosition(savedInstanceState.getInt("activated_position"));
        }
    }

    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The host activity must implement ItemSelectionListener; attaching to any other activity
        // fails at once.
        if (!(activity instanceof ItemSelectionListener)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        this.callback = (ItemSelectionListener)activity;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        this.callback = DEFAULT_CALLBACK;
    }
    
    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id)
    {
    	if((position >= 0) &&(position < getListAdapter().getCount()))
    	{
            final View detailContainer = getActivity().findViewById(ViewIds.listview_detail_container);
            final ListItem item = (ListItem) getListAdapter().getItem(position);
	        if(item.children != null)
	        {
	        	// if the item has children we will display the new list of items
                getActivity().setTitle(item.title);
	        	// This clears the checked row, because positions in the new child list refer to
	        	// different items.
	        	setActivatedPosition(ListView.INVALID_POSITION);

				if(detailContainer != null) {
					// This hides any stale detail while a deeper level is shown; a leaf click
					// makes the pane visible again.
					detailContainer.setVisibility(View.INVISIBLE);
				}
	        	
	        	this.navigationStack.add(position);
	            final ListItemAdapter adapter = (ListItemAdapter) getListAdapter();
	        	adapter.clear();
	        	
	        	for(ListItem child:item.children) 
	            {
	        		adapter.add(child);
	            }
	        	adapter.notifyDataSetChanged();
	        }
	        else
	        {
				if(detailContainer != null) {
					detailContainer.setVisibility(View.VISIBLE);
				}
				this.callback.onItemSelected(item);
	        }
    	}
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
        if (this.activatedPosition != ListView.INVALID_POSITION) {
            outState.putInt("activated_position", this.activatedPosition);
        }
    }
    
    // Checks the item at the given position, or unchecks the previously
    // activated item when the position is INVALID_POSITION.
    public final void setActivatedPosition(int position)
    {
        if (position == ListView.INVALID_POSITION)
        {
            // Unchecking needs the previously stored position, which is why the field is updated
            // only afterwards.
            getListView().setItemChecked(this.activatedPosition, false);
        }
        else
        {
            getListView().setItemChecked(position, true);
        }
        this.activatedPosition = position;
    }
}
