package com.fenvilix.core.hub.controller.listview.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvilix.core.hub.LayoutIds;
import com.fenvilix.core.hub.controller.listview.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter integrates ListItem objects with the actual list view items that will be used to present the data.
 *
 */
public final class ListItemAdapter extends ArrayAdapter<ListItem>
{
	final ListViewFragment fragment;
	
	/**
	 * Creates a Adapter to display the item data in a list view
	 *
	 * @param fragment the parent fragment
	 * @param listItems a list of items that will be displayed in the adapter
	 * */
	public ListItemAdapter(ListViewFragment fragment, List<ListItem> listItems)
	{
		// Copies the list, so clear() and add() during navigation never change the caller's list.
		super(fragment.getActivity(), LayoutIds.listview_item, android.R.id.text1, new ArrayList<ListItem>(listItems));
		this.fragment = fragment;
    }

	/**
	 * Determines the view types we will be using
	 *
	 * @return a view type count
	 * */
    @Override
    public final int getViewTypeCount() 
    {
        return 2;
    }

    @Override
    public final boolean isEnabled(int position) 
    {	
    	//header and centred items cannot be clicked
		return !(this.getItem(position).isHeader || this.getItem(position).isCentred);
    }

    @Override
    public final int getItemViewType(int position)
    {
        // The last row is view type 1 and every other row is type 0; with 5 rows only position 4
        // is type 1. Both stay below the count of 2.
        return (position == this.getCount() - 1)? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    { 
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View rowView = null;
		final ListItem item = this.getItem(position);
		
		// Centred wins over header when both flags are set.
		if(item.isCentred)
		{
			rowView = inflater.inflate(LayoutIds.listview_item_centre, null);
		}
		else
		{
			if(item.isHeader)
			{
				rowView = inflater.inflate(LayoutIds.listview_header, null);
		    }
			else
			{
				rowView = inflater.inflate(LayoutIds.listview_item, null);
		    }
		}	
		
		// Each row layout's title view is android.R.id.text1; a layout without it shows no title.
		final TextView textview = (TextView)rowView.findViewById(android.R.id.text1);
		if(textview != null)
		{
			textview.setText(item.title);
		}  
		return rowView;
    }
}
