/*
 * Accepts a card only when one feature's stored state equals the required state, reading fresh
 * preferences on every call.
 */
package com.fenvilix.common.cardbuilder.card;

import com.fenvilix.common.cardbuilder.CardFilter;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;

final class FeatureFilter
        implements CardFilter
{

    final Card card;
    final ConfigFeature feature;
    final ConfigFeatureState state;

    FeatureFilter(Card card, ConfigFeature feature, ConfigFeatureState state)
    {
        this.card = card;
        this.feature = feature;
        this.state = state;
    }

    @Override
    public final boolean matches(Card card)
    {
        StateStore store = new PrefsStateStore();
        // AVAILABLE passes only for a registered user, while an unregistered user passes with a
        // state X when X is required; the card argument is not consulted.
        return (store.isRegistered() || store.getFeatureState(feature) != ConfigFeatureState.AVAILABLE) && store.getFeatureState(feature) == state;
    }
}
