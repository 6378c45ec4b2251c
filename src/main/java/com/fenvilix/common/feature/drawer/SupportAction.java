/*
 * Click action for the Help entry. perform opens WebViewActivity on the help feature's context
 * with the localized support URL in the "URL" extra, and starts it as a new task because that
 * context comes from the hub.
 */
package com.fenvilix.common.feature.drawer;

import android.content.Intent;

import com.fenvilix.common.StringResourceIds;
import com.fenvilix.core.hub.controller.contract.ClickAction;
import com.fenvilix.core.hub.controller.webview.ui.WebViewActivity;

// CHECKSTYLE:OFF Not required for javadoc
final class SupportAction implements ClickAction {

    // == private properties ==
    final HelpFeature feature;

    // == constructors ==
    SupportAction(final HelpFeature feature) {
        this.feature = feature;
    }

    // == overridden ClickAction methods ==
    @Override
    public final void perform() {
        final Intent host = new Intent(this.feature.context, WebViewActivity.class);
        host.putExtra("URL", this.feature.getLocalizedUrl(StringResourceIds.hub__support_url));
        this.feature.context.startActivity(host.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
