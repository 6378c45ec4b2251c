package com.fenvilix.common.state.enums;

/**
 * Which face an upsell card turns to: a PIN entry (AUTH) or plain text (TEXT).
 */
public enum UpsellType {
	AUTH,
	TEXT
}
