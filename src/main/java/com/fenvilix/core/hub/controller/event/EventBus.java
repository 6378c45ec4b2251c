package com.fenvilix.core.hub.controller.event;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners filed by event key. A HashMap, because a module without a key is filed under null.
 */
public final class EventBus
{
   public final Map<Class<?>, CopyOnWriteArrayList> listeners = new HashMap<>();
}
