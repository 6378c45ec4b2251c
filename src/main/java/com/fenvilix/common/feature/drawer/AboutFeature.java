/*
 * Builds the About screen as a list and opens it in ListViewActivity. showAbout formats the stored
 * app version into a localized string. It adds a Legal header with terms, privacy and EULA rows
 * whose urls come from getLocalizedUrl, then an About header and a centred version row. The list
 * and the title go to the activity as Bundle extras.
 */
package com.fenvilix.common.feature.drawer;

import android.content.Intent;
import android.os.Bundle;

import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.hub.controller.listview.model.ListItem;
import com.fenvilix.core.hub.controller.listview.model.ListItemBuilder;
import com.fenvilix.core.hub.controller.listview.ui.ListViewActivity;

import java.util.ArrayList;

// CHECKSTYLE:OFF No need for JavaDoc
public final class AboutFeature extends ScreenBase {

    // == public methods ==
    public final void showAbout() {

        // A new store is used only to read the app version.
        final PrefsStateStore stateStore = new PrefsStateStore();
        final String version = String.format(getString(StringResourceIds.common__version_number),
                stateStore.getAppVersion());

        // The result of each add is kept, and the items are read from the last one, so rows appear
        // in the order they are added.
        ListItemBuilder builder = new ListItemBuilder();

        final ListItem legalHeader = ListItemBuilder.create(getString(StringResourceIds.hub__about_legal));
        legalHeader.isHeader = true;
        builder = builder.add(legalHeader);

        final ListItem termsItem = ListItemBuilder.create(getString(StringResourceIds.hub__about_terms_service));
        termsItem.url = getLocalizedUrl(StringResourceIds.common__path_terms_of_use);
        builder = builder.add(termsItem);

        final ListItem privacyItem = ListItemBuilder.create(getString(StringResourceIds.hub__about_privacy));
        privacyItem.url = getLocalizedUrl(StringResourceIds.common__path_privacy_policy);
        builder = builder.add(privacyItem);

        final ListItem eulaItem = ListItemBuilder.create(getString(StringResourceIds.hub__about_eula));
        eulaItem.url = getLocalizedUrl(StringResourceIds.common__path_eula);
        builder = builder.add(eulaItem);

        final ListItem aboutHeader = ListItemBuilder.create(getString(StringResourceIds.hub__about_about));
        aboutHeader.isHeader = true;
        builder = builder.add(aboutHeader);

        final ListItem versionItem = ListItemBuilder.create(version);
        versionItem.isCentred = true;

        // Kept as ArrayList, a Serializable type, so the whole list can be put into the Bundle.
        final ArrayList<ListItem> listItems = builder.add(versionItem).items;

        final Intent host = new Intent(context, ListViewActivity.class);
        // context comes from HubController and may not be an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        host.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Bundle extras = new Bundle();
        // The extra keys are plain strings, so the receiving activity has to read the same names.
        extras.putSerializable("listItems", listItems);
        extras.putString("listTitle", context.getString(StringResourceIds.hub__about_about));
        host.putExtras(extras);

        context.startActivity(host);
    }
}
