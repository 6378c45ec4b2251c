/*
 * Serializable per-card state that records which face of an upsell card is shown; new state starts
 * on UPSELL_VIEW.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import java.io.Serializable;

public class UpsellState implements Serializable {
	public CardView view = CardView.UPSELL_VIEW;

	public enum CardView {
		UPSELL_VIEW, AUTH_VIEW
	}
}
