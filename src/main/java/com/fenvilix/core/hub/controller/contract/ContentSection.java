/*
 * A serializable named section that holds a list of action items.
 */
package com.fenvilix.core.hub.controller.contract;

import java.io.Serializable;
import java.util.List;

public interface ContentSection extends Serializable {
    String getName();
    List<ActionItem> getItems();
}
