/*
 * Bridges an Android click on one child view back to the card listener registered under that
 * view's id, passing the clicked view and the owning card.
 */
package com.fenvilix.common.cardbuilder.card;

import android.view.View;

import com.fenvilix.common.cardbuilder.CardClickListener;

final class CardClickHandler
        implements View.OnClickListener
{
    final Card card;
    final int viewId;

    CardClickHandler(Card card, int viewId)
    {
        this.card = card;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(View view)
    {
        ((CardClickListener) card.listeners.get(viewId)).onCardClick(view, card);
    }
}
