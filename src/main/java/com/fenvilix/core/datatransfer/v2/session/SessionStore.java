/*
 * Persists session values in the private shared preferences file ctx_session and commits every
 * write synchronously. Objects are serialized to JSON with Gson. All methods are synchronized on
 * the store, and a single editor is reused for every write.
 */
package com.fenvilix.core.datatransfer.v2.session;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class SessionStore extends ContextWrapper {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public SessionStore(Context base) {
		super(base);

		prefs = getSharedPreferences("ctx_session", MODE_PRIVATE);
		editor = prefs.edit();
	}

	public final synchronized void clear() {
		this.editor.clear().commit();
	}

	public final synchronized String getString(String key) {
		return this.prefs.getString(key, null);
	}

	public final synchronized void putString(String key, String value) {
		editor.putString(key, value).commit();
	}

	public final synchronized int getInt(String key) {
		// A missing int reads as -1.
		return prefs.getInt(key, -1);
	}

	public final synchronized void putInt(String key, int value) {
		editor.putInt(key, value).commit();
	}

	public final synchronized <T> T getObject(Class<T> type) {

		T object = null;

		// Uses the same simple-name key that putObject derives from the object's runtime class.
		String json = this.prefs.getString(type.getSimpleName(), null);

		if (json != null) {
			object = new Gson().fromJson(json, type);
		}

		return object;
	}

	public final synchronized <T> void putObject(T object) {
		// Passing null throws here, because getClass is called on it.
		editor.putString(object.getClass().getSimpleName(), new Gson().toJson(object)).commit();
	}

}
