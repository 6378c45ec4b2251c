/*
 * Handles a pick in the device list. The tapped position indexes the fragment's devices array,
 * which lines up with the list because the adapter is built from that same array. The listener
 * then stores that device's TagCode as the restore device and advances the sequence.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.view.View;
import android.widget.AdapterView;

import com.fenvilix.common.InhanceHttpV2.dto.UserDevice;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener
{
	final DevicePickerFragment fragment;

	DeviceItemClickListener(DevicePickerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		UserDevice device = fragment.devices[position];
		fragment.session.setRestoreDeviceIdentifier(device.TagCode);
		
		SequenceLauncher.nextStep(fragment.getActivity());
	}
}
