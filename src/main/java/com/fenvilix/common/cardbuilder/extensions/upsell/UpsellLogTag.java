/*
 * Holds only a log tag, the simple class name "UpsellLogTag", which the config tasks use.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

public class UpsellLogTag {
	static final String TAG = UpsellLogTag.class.getSimpleName();
}
