/*
 * Chooses the device to restore from in two passes of onCreateView. While devices is still null,
 * it shows the wait view, looks up the transfer state and session, builds the device service and
 * starts DeviceLoadTask. That task either moves on with this device's display name when fewer than
 * two devices come back, or detaches and reattaches this fragment. The second pass then finds
 * devices set and shows them in a list whose item clicks set the restore device.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.dto.RegistrationRequest;
import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;
import com.fenvilix.common.InhanceHttpV2.dto.UserDevice;
import com.fenvilix.common.InhanceHttpV2.implementations.GetDevicesForUser;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragment;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.ui.pairing.DeviceListAdapter;
import com.fenvilix.core.datatransfer.v2.util.TransferState;

import java.util.Arrays;

public class DevicePickerFragment extends WaitFragment
{
	Session session;
	TransferState transferState;	
	RegistrationRequest registration;
	ConnectionDetails connection;
	GetDevicesForUser devicesService;
	/**
	 * DeviceLoadTask fills this array, and its being non-null is what selects the list branch of
	 * onCreateView.
	 */
	UserDevice[] devices;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (devices != null)
		{
			this.setRetainInstance(true);
			
			waitView = inflater.inflate(LayoutIds.fragment_devicepicker, container, false);

			ListView deviceListView = (ListView) waitView.findViewById(ViewIds.dt_device_list);

			DeviceListAdapter adapter = new DeviceListAdapter(getActivity(), Arrays.asList(devices));

			deviceListView.setAdapter(adapter);
			deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
			
			// keep the parent from intercepting touches while the list is being scrolled
			deviceListView.setOnTouchListener(new DeviceListTouchListener(this));
		}
		else
		{
			waitView = super.onCreateView(inflater, container, savedInstanceState);

			transferState = ServiceContainer.getInstance().get(TransferState.class);
			session = ServiceContainer.getInstance().get(Session.class);

			registration = new RegistrationRequest(transferState);
			connection = new SettingsDto(transferState);
			connection.clientId = "api/accounts/v1";

			// devicesService must exist before the task starts, because the task calls it in the
			// background.
			devicesService = new GetDevicesForUser(connection);

			DeviceLoadTask load = new DeviceLoadTask(this);
			load.execute();
		}

		return waitView;
	}
}
