/*
 * Callback taking a view and the common Card it belongs to; Card uses it both as a whole-view
 * binder and as a per-view click listener.
 */
package com.fenvilix.common.cardbuilder;

import android.view.View;

public interface CardClickListener
{
    void onCardClick(View view, com.fenvilix.common.cardbuilder.card.Card card);
}
