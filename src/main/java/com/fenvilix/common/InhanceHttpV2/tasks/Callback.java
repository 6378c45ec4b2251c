package com.fenvilix.common.InhanceHttpV2.tasks;

/**
 * Callback upon completion with success or failure.
 *
 */
public interface Callback {

	/**
	 * A task calls one of these from onPostExecute, on the UI thread.
	 */
	public abstract void onSuccess();

	public abstract void onFailure();

}
