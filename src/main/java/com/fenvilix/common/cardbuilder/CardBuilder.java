/*
 * Collects hub action items for a screen. addItem runs a card's filters and, only if every one
 * accepts, wraps the card in a hub card item. addUpsell reads the stored registration and feature
 * state to pick which upsell cards, if any, to add. It builds them through a fresh builder, so
 * they pass the same filter checks before being copied in. Both methods return the builder so
 * calls chain, and items holds the results in call order.
 */
package com.fenvilix.common.cardbuilder;

import com.fenvilix.common.LayoutIds;
import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.cardbuilder.card.Card;
import com.fenvilix.common.cardbuilder.extensions.upsell.ShowDialogBinder;
import com.fenvilix.common.cardbuilder.extensions.upsell.UpsellCardBinder;
import com.fenvilix.common.cardbuilder.extensions.upsell.UpsellCardBuilder;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.common.state.enums.UpsellType;
import com.fenvilix.core.hub.controller.contract.ActionItem;
import com.fenvilix.core.hub.controller.contract.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public final class CardBuilder
{
    public List<ActionItem> items = new ArrayList<ActionItem>();

    /**
     * item must be a common Card because it is cast without a check; a null item is ignored and
     * the builder is returned unchanged.
     */
    public final CardBuilder addItem(ViewFactory item)
    {
        if (item != null)
        {
            List<CardFilter> filters = ((Card) item).filters;
            if (filters != null)
            {
                // every filter has to accept the card, otherwise it is skipped
                for (CardFilter filter : filters)
                {
                    if (!filter.matches(((Card) item)))
                    {
                        return this;
                    }
                }

            }
            // An accepted card is wrapped in a hub item whose view factory is the original card.
            com.fenvilix.core.hub.controller.card.Card card = new com.fenvilix.core.hub.controller.card.Card();
            card.setViewFactory(item);
            items.add(card);
        }
        return this;
    }

    /**
     * Three cases come from the preference store. An unregistered user with the feature AVAILABLE
     * gets one upsell card. A feature in any other state adds nothing. A registered user with the
     * feature AVAILABLE gets the cards from buildUpsellCard and buildAuthCard.
     */
    public final CardBuilder addUpsell(ConfigFeature feature, String title, String featureName, String subtitle, String iconText)
    {
        UpsellCardBuilder upsell = new UpsellCardBuilder(title, featureName, subtitle, iconText);
        StateStore store = new PrefsStateStore();
        List<ActionItem> list;
        if (!store.isRegistered() && store.getFeatureState(feature) == ConfigFeatureState.AVAILABLE)
        {
            // Read from a second store instance and handed to UpsellCardBinder as its flag.
            boolean authUpsell = new PrefsStateStore().getUpsellType().equals(UpsellType.AUTH);
            Card upsellCard = new Card(LayoutIds.upsell_card);
            upsellCard.setClickListener(ResourceIds.upgradeButton, new ShowDialogBinder(upsell));
            upsellCard.binder = new UpsellCardBinder(upsell, authUpsell);
            list = new CardBuilder().addItem(upsellCard).items;
        }
        else if (store.getFeatureState(feature) != ConfigFeatureState.AVAILABLE)
        {
            list = null;
        }
        else
        {
            // addItem leaves out either built card if it is null or if its own filters reject it.
            list = new CardBuilder().addItem(upsell.buildUpsellCard(feature)).addItem(upsell.buildAuthCard(feature)).items;
        }
        if (list != null)
        {
            for (ActionItem actionitem : list)
            {
                if (actionitem != null)
                {
                    items.add(actionitem);
                }
            }

        }
        return this;
    }
}
