/*
 * Keeps the device list's parent from intercepting touches from press until release, so the list
 * can scroll inside it. Every event is then handed to the list itself and reported as consumed.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.view.MotionEvent;
import android.view.View;

final class DeviceListTouchListener implements View.OnTouchListener
{
	final DevicePickerFragment fragment;

	DeviceListTouchListener(DevicePickerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				v.getParent().requestDisallowInterceptTouchEvent(true);
				break;

			case MotionEvent.ACTION_UP:
				v.getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}

		v.onTouchEvent(event);

		return true;
	}
}
