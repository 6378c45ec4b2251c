/*
 * Adapts a list of StatsRow title and value pairs to list rows inflated from stats_list_item,
 * reusing a recycled view when the list passes one in.
 */
package com.fenvilix.core.datatransfer.v2.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.ViewIds;

import java.util.List;

public final class StatsAdapter extends ArrayAdapter<StatsRow> {

	public StatsAdapter(Context context, List<StatsRow> objects) {
		super(context, LayoutIds.stats_list_item, android.R.id.text1, objects);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		
		if(convertView != null){
			view = convertView;
		}else{
			// Inflated with no parent, so the layout root's layout parameters are not applied.
			view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.stats_list_item, null);
		}
			
		StatsRow item = getItem(position);

		// The layout must contain views with the ids android.R.id.title and ViewIds.value, or
		// these lookups return null.
		TextView title = (TextView)view.findViewById(android.R.id.title);
		title.setText(item.title);

		TextView value = (TextView)view.findViewById(ViewIds.value);
		value.setText(item.value);

		return view;
	}




}
