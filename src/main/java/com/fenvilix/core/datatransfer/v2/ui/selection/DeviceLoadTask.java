package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.os.AsyncTask;

import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;

import java.io.IOException;

/**
 * Fetches the account's devices off the main thread. An IOException is shown as an error, and the
 * picker does not move on.
 */
final class DeviceLoadTask extends AsyncTask<Object, Void, Object>
{
	final DevicePickerFragment fragment;

	DeviceLoadTask(DevicePickerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		try
		{
			// fetch the devices known for the account
			fragment.devicesService.post(fragment.transferState.getAccount());
			
			fragment.devices = fragment.devicesService.getDeviceList();
		}
		catch (IOException ex)
		{
			return ex;
		}

		return null;
	}

	@Override
	public final void onPostExecute(Object result)
	{
		if (result instanceof IOException)
		{
			BroadcastSender.send(fragment.getActivity(), new ExceptionMessage(getClass(), (IOException) result));
		}
		// With no list or only one device there is nothing to pick, so this device's display name
		// is used as the identifier and the picker is skipped.
		else if (fragment.devices == null || fragment.devices.length < 2)
		{
			fragment.session.setRestoreDeviceIdentifier(fragment.transferState.getDisplayName());

			// nothing to choose, it has to be us

			SequenceLauncher.nextStep(fragment.getActivity());
		}
		else
		{
			fragment.getFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
		}
	}
}
