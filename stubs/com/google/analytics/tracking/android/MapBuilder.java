package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v3 MapBuilder: collects the fields of one hit.
 */
public final class MapBuilder
{
    private final Map<String, String> fields = new HashMap<String, String>();

    /**
     * Private here, unlike the library's public set, so callers cannot add fields of their own.
     */
    private MapBuilder set(String key, Object value)
    {
        if (value != null) {
            fields.put(key, String.valueOf(value));
        }
        return this;
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value)
    {
        return new MapBuilder().set("hitType", "event").set("eventCategory", category)
                .set("eventAction", action).set("eventLabel", label).set("eventValue", value);
    }

    public static MapBuilder createException(String description, Boolean fatal)
    {
        return new MapBuilder().set("hitType", "exception").set("exDescription", description)
                .set("exFatal", fatal);
    }

    public Map<String, String> build()
    {
        return new HashMap<String, String>(fields);
    }
}
