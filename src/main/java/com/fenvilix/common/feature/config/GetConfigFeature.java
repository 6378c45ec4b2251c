/*
 * Page that starts a config fetch at most once while the class stays loaded. The first reload sets
 * a static guard, logs the tag code from a new PrefsStateStore, and runs ConfigTask with no
 * callbacks only if that store reports the app activated.
 */
package com.fenvilix.common.feature.config;

import android.util.Log;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.ConfigTask;
import com.fenvilix.common.feature.FeatureBase;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.contract.ScreenHost;

// CHECKSTYLE:OFF no need for JavaDoc
public class GetConfigFeature extends FeatureBase {

    // == properties ==
    ScreenHost hub;

    private static boolean     launched = false;

    // == overridden FeatureBase methods ==
    @Override
    public final String getScreenTitle() {
        return "Config";
    }

    @Override
    public final void reload() {

        // The flag is static and set before the activation check, so a first reload while not
        // activated still blocks every later reload on any instance.
        if (launched) {
            return;
        }

        launched = true;
        Log.d("ConfigFeature", "Launch GetConfig");

        final StateStore stateStore = new PrefsStateStore();
        this.hub = HubController.getInstance();
        Log.d("ConfigFeature", stateStore.getTagCode());
        if (stateStore.isActivated()) {
            new ConfigTask().execute(new Callback[0]);
        }
    }
}
