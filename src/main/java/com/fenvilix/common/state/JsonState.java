package com.fenvilix.common.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Allows persistence of a Data Transfer Object using JSON
 * 
 * @param <T>
 *           The Data Transfer Object's Class
 */
public final class JsonState<T> extends PrefsStateStore {

	/**
	 * This is a separate "state" file, apart from the SuperheroPrefsFile used by the inherited
	 * methods.
	 */
	private final String prefsName = "state";
	Class<T> type;
	private String key;

	/**
	 * @param type
	 *           The Data Transfer Object's Class
	 * @param key
	 *           Name that will be used to identify the data when saved
	 */
	public JsonState(Class<T> type, String key) {
		// The superclass still reads the hub context, even though save and load use the context
		// passed to them.
		super();
		this.type = type;
		this.key = key;
	}

	public synchronized void save(Context context, T value) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Gson writes a null object as the text "null", which load turns back into null.
		prefs.edit().putString(key, new Gson().toJson(value)).commit();
	}

	/**
	 * Returns null when nothing has been saved under this key. Locking is per instance only.
	 */
	public synchronized T load(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

		String json = prefs.getString(key, null);
		T value = null;
		if (json != null) {
			value = new Gson().fromJson(json, type);
		}
		return value;
	}
}
