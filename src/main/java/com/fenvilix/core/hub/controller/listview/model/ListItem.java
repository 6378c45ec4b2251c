package com.fenvilix.core.hub.controller.listview.model;

import com.fenvilix.core.hub.controller.contract.ClickAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Defines an object that will be displayed in the list view Ui.
 */
public final class ListItem implements Serializable {
    public final String title;   // the text that will be displayed
    public boolean isHeader;     // if true, a header bar will be shown
    public boolean isCentred;    // if true, the text will be centred
    public ArrayList<ListItem> children; // if the element has children they will be shown in list form on click
    public String url;           // if a url is present, the web view will be launched to visit this site on click
    public ClickAction action;   // if a click action is present it will be executed on click

    /**
     * Creates a list item
     *
     * @param title string title of the element that will be displayed
     * */
    public ListItem(String title) {
        this.title = title;
    }

    /**
     * Uses only the title, to match equals; a null title hashes to 0 + 21 = 21.
     */
    @Override
    public final int hashCode() {
        int result;
        result = (this.title == null) ? 0 : this.title.hashCode();
        result += 21;
        return result;
    }

    /**
     * Items are equal when their titles are equal, two null titles included, whatever their
     * children, url or action. ListItemBuilder relies on this to merge items by title.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj == null || getClass() != obj.getClass()) ? false : Objects.equals(this.title, ((ListItem)obj).title);
    }
}
