/*
 * Registers with GCM on an AsyncTask background thread and retries when register throws
 * IOException. A new id is stored on the shared GcmRegistrar. When it differs from lastToken, it
 * is handed to UploadPushTokenService for upload; an unchanged id is only logged. The task returns
 * null in every case.
 */
package com.fenvilix.common.push.gcm;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.fenvilix.common.push.UploadPushTokenService;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;

import java.io.IOException;

public final class RegisterTask extends AsyncTask
{

	final GcmRegistrar registrar;
	final String lastToken;
	
	public RegisterTask(final GcmRegistrar registrar, final String lastToken)
	{
		this.registrar = registrar;
		this.lastToken = lastToken;
	}

	@Override
	protected final Object doInBackground(final Object... params)
	{
		return this.registerWithBackoff();
	}

	private Void registerWithBackoff()
	{

		// Doubled after each failed attempt, giving waits of 1 s, 2 s, 4 s and 8 s between the
		// five attempts. No wait follows the fifth failure; that one is reported to analytics
		// instead.
		long backoff = 1000;

		final int maxAttempts = 5;

		for (int i = 0; i < maxAttempts; i++)
		{
			try
			{
				this.registrar.registrationId = this.registrar.gcm.register(this.registrar.senderId);

				if (this.registrar.registrationId.compareTo(lastToken) != 0)
				{
					Intent intent = new Intent(this.registrar.context, UploadPushTokenService.class);
					intent.putExtra("registrationid", this.registrar.registrationId);
					this.registrar.context.startService(intent);
				}
				else
				{
					Log.d(GcmRegistrar.TAG, "No change in token. Cancelling NotificationManager");
				}
				return null;

			}
			catch (final IOException ex)
			{

				if (i + 1 != maxAttempts)
				{

					try
					{
						Thread.sleep(backoff);
					}
					catch (final InterruptedException e1)
					{
						AnalyticsTracker.sendException(this.registrar.context, "Thread Interrupted while retrying, push reg failed", this.registrar.stateStore.getTagCode(), e1);
					}

					backoff *= 2;
				}
				else
				{
					AnalyticsTracker.sendException(this.registrar.context, "Cannot register for push", this.registrar.stateStore.getTagCode(), ex);
					ex.printStackTrace();
				}

			}
		}

		return null;
	}
   
}
