/*
 * Accumulates list items and merges them by title: a null item is ignored, and an item with a
 * title already present adds only its children to the existing entry.
 */
package com.fenvilix.core.hub.controller.listview.model;

import java.util.ArrayList;

public final class ListItemBuilder {
    public static ListItem create(String title) {
        return new ListItem(title);
    }

    public ArrayList<ListItem> items = new ArrayList<ListItem>();

    public final ListItemBuilder add(ListItem item) {
        if (item != null) {
            // The match uses ListItem.equals, so it compares titles; adding "A" with children [x]
            // to a list holding "A" with [y] leaves one "A" with [y, x].
            final int index = items.indexOf(item);
            if (index >= 0) {
                final ListItem existingItem = items.get(index);
                final ArrayList<ListItem> sourceItems = item.children;
                if (sourceItems != null) {
                    if (existingItem.children == null) {
                        existingItem.children = new ArrayList<ListItem>();
                    }
                    existingItem.children.addAll(sourceItems);
                }
            } else {
                items.add(item);
            }
        }
        return this;
    }
}
