/*
 * A Runnable that shows message as a long toast in the registrar's context. Toast display needs a
 * looper thread, so it is meant to be posted to the main thread.
 */
package com.fenvilix.common.push.gcm;

import android.widget.Toast;

public final class ToastTask implements Runnable
{

	final GcmRegistrar registrar;
	final String message;
	
	public ToastTask(final GcmRegistrar registrar, final String message)
	{
		this.registrar = registrar;
		this.message = message;
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.registrar.context, this.message, Toast.LENGTH_LONG).show();
	}
}
