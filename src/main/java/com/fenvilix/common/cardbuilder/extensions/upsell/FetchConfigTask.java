/*
 * Runnable that SubmitUpsellAction runs on its own thread to load config through GetConfigRequest.
 * Any exception is printed and logged under UpsellLogTag's tag and is not rethrown, so the thread
 * simply ends.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.util.Log;

import com.fenvilix.common.InhanceHttpV2.implementations.GetConfigRequest;

final class FetchConfigTask implements Runnable {

	final UpsellLogTag logTag;
	final GetConfigRequest configLoader;

	FetchConfigTask(UpsellLogTag tag, GetConfigRequest configLoader) {
		this.logTag = tag;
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
