/*
 * Holds an app's package name and icon, and compares and hashes entries by package name alone, so
 * two entries with different icons are equal.
 */
package com.fenvilix.common.settings.model;

import android.graphics.drawable.Drawable;

public final class AppEntry {

	public String packageName;
	public Drawable icon;

	/**
	 * A null package name hashes to 21; changing packageName while the entry sits in a hashed set
	 * breaks lookups.
	 */
	public final int hashCode() {
		return 21 + (packageName == null ? 0 : packageName.hashCode());
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object == null || getClass() != object.getClass()) {
			return false;
		}
		AppEntry other = (AppEntry) object;
		if (packageName == null) {
			if (other.packageName != null) {
				return false;
			}
		} else if (!packageName.equals(other.packageName)) {
			return false;
		}
		return true;
	}

}
