package com.fenvilix.core.datatransfer.v2.ui.pairing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvilix.common.InhanceHttpV2.dto.UserDevice;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.ViewIds;

import java.util.List;

/**
 * The {@link android.widget.ListAdapter} for showing the user the list of devices available to
 * them
 * 
 */
public final class DeviceListAdapter extends ArrayAdapter<UserDevice>
{
    /**
     * The default constructor
     * 
     * @param context The context the list is being created in
     * @param devices The list of devices to be displayed
     */
    public DeviceListAdapter( Context context, List<UserDevice> devices )
    {
        // The base adapter is given text1, but getView below fills title and value itself.
        super( context, LayoutIds.device_list_item, android.R.id.text1, devices );
    }

    @Override
    public final View getView( int position, View convertView, ViewGroup parent )
    {
        // A recycled row is reused as is, so it must come from device_list_item and hold both text
        // views.
        if ( convertView == null )
        {
            LayoutInflater inflater = LayoutInflater.from( parent.getContext() );
            convertView = inflater.inflate( LayoutIds.device_list_item, null );
        }

        UserDevice entry = this.getItem( position );

        // The name goes in title and the platform in value. Both ids must exist in the row layout,
        // or findViewById returns null.
        TextView label = (TextView) convertView.findViewById( android.R.id.title );
        label.setText( entry.DeviceName );

        label = (TextView) convertView.findViewById( ViewIds.value );
        label.setText( entry.Platform );

        return convertView;
    }
}
