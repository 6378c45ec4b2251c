/*
 * A card that inflates one layout, hands the inflated view to an optional binder, and wires
 * registered click listeners to child views by id. CardBuilder reads the filters added here to
 * decide whether the card is added at all. An optional JsonState bound by key lets the card load
 * and save a model of type T through the hub controller's context.
 */
package com.fenvilix.common.cardbuilder.card;

import android.content.Context;
import android.view.View;

import com.fenvilix.common.cardbuilder.CardClickListener;
import com.fenvilix.common.cardbuilder.CardFilter;
import com.fenvilix.common.state.JsonState;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.contract.ViewFactory;
import com.fenvilix.core.hub.utils.view.ViewInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Card<T> implements ViewFactory
{
    /**
     * Gets the whole inflated view on each createView call, before any click handler is attached.
     */
    public CardClickListener binder;
    /**
     * Maps child view ids to listeners; package-visible so that CardClickHandler can look the
     * listener up at click time.
     */
    HashMap<Integer, CardClickListener> listeners;
    private int layoutId;
    private View view;
    public List<CardFilter> filters;
    private JsonState<T> state;

    public Card(int layoutId)
    {
        this.layoutId = layoutId;
        listeners = new HashMap<Integer, CardClickListener>();
        filters = new ArrayList<CardFilter>();
    }

    @SuppressWarnings("unchecked")
    public final Card bindState(Class<T> clazz, String key)
    {
        state = new JsonState(clazz, key);
        return this;
    }

    @SuppressWarnings("unchecked")
    public final Card bindStateWithDefault(Class<T> clazz, String key, T defaultValue)
    {
        Context context = HubController.getInstance().getContext();

        state = new JsonState(clazz, key);

        if (state.load(context) == null)
        {
            state.save(context, defaultValue);
        }

        return this;
    }

    @Override
    public final View createView(Context context)
    {
        view = ViewInflater.inflate(context, layoutId);
        if (binder != null)
        {
            binder.onCardClick(view, this);
        }

        // Only listeners registered before this call are wired, and an id with no matching child
        // view is skipped silently.
        for (int id : listeners.keySet())
        {
            View viewById = view.findViewById(id);
            if (viewById != null)
            {
                // The handler reads the map on every click, so a later setClickListener for an
                // already wired id changes what runs; the same id in setClickListener replaces the
                // earlier listener.
                viewById.setOnClickListener(new CardClickHandler(this, id));
            }

        }
        return view;
    }

    public final Card setClickListener(int id, CardClickListener cardClickListener)
    {
        listeners.put(id, cardClickListener);
        return this;
    }

    public final Card addFilter(CardFilter cardFilter)
    {
        filters.add(cardFilter);
        return this;
    }

    public final Card addFeatureFilter(ConfigFeature configFeature, ConfigFeatureState configFeatureState)
    {
        filters.add(new FeatureFilter(this, configFeature, configFeatureState));
        return this;
    }

    @SuppressWarnings("unchecked")
    public final T getState()
    {
        // Null both when no state is bound and when load yields null.
        return state == null ? null : (T) state.load(HubController.getInstance().getContext());
    }

    public final void setState(T model)
    {
        if (state != null)
        {
            state.save(HubController.getInstance().getContext(), model);
        }
    }

}
