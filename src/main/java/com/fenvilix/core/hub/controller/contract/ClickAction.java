/*
 * A serializable click callback, so list items holding one stay serializable.
 */
package com.fenvilix.core.hub.controller.contract;

import java.io.Serializable;

public interface ClickAction extends Serializable {
    void perform();
}
