/*
 * Shared base for drawer screens, giving subclasses the hub context, string lookup and server URLs
 * tagged with the default locale.
 */
package com.fenvilix.common.feature.drawer;

import android.content.Context;
import android.content.res.Resources;

import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.hub.controller.HubController;

import java.util.Locale;

// CHECKSTYLE:OFF No need for JavaDoc
public abstract class ScreenBase {

    // == properties ==
    protected Context       context       = HubController.getInstance().getContext();
    /**
     * Fields initialise in declaration order, so context is set before resources and the server
     * URL are read.
     */
    private Resources      resources     = context.getResources();
    protected String        baseUrl       = new PrefsStateStore().getServerUrl();
    /**
     * The locale is captured once at construction and later changes are ignored.
     */
    private String         localeQuery   = "?lang=" + Locale.getDefault();

    // == public methods ==
    public final String getString(final int stringResourceId) {
        if (this.resources == null) {
            this.resources = this.context.getResources();
        }
        return this.resources.getString(stringResourceId);
    }

    public final String getLocalizedUrl(final int urlResourceId) {
        final String resolvedUrl = this.resources.getString(urlResourceId);
        // Example: base B, path /terms and locale en_GB give B/terms?lang=en_GB.
        return String.format("%s%s%s", baseUrl, resolvedUrl, localeQuery);
    }
}
