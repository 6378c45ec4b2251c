/*
 * Runnable that ConfigFetchHandler starts after a successful registration to refetch config off
 * the calling thread. Exceptions from fetch are printed and logged under UpsellLogTag's tag and go
 * no further.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.util.Log;

import com.fenvilix.common.InhanceHttpV2.implementations.GetConfigRequest;

final class RetryConfigTask implements Runnable {

	final ConfigFetchHandler callback;
	final GetConfigRequest configLoader;

	RetryConfigTask(ConfigFetchHandler callback, GetConfigRequest configLoader) {
		this.callback = callback;
		this.configLoader = configLoader;
	}

	@Override
	public final void run() {
		try {
			configLoader.fetch();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(UpsellLogTag.TAG, "Launch GetConfig Failed");
		}
	}
}
