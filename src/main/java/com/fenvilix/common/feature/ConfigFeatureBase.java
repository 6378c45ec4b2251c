/*
 * Base for pages driven by a configured feature state. reload looks up the subclass's getFeature()
 * in the inherited stateStore, logs it, and calls onEnabled only for ENABLED. isLoading is true
 * for ENABLED or AVAILABLE and re-reads the store on every check.
 */
package com.fenvilix.common.feature;

import android.util.Log;

import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;

// CHECKSTYLE:OFF no need for JavaDoc
public abstract class ConfigFeatureBase extends FeatureBase {

    // == overridden FeatureBase methods ==
    @Override
    public final void reload() {
        super.reload();

        // Read once so the log line and the switch see the same state.
        final ConfigFeatureState featureState = getFeatureState(getFeature());
        // %S prints the state's text in upper case.
        Log.d("Initialising", String.format("%s %S", getFeature().toString(), featureState));

        switch (featureState) {

        case ENABLED:
            onEnabled();
            break;

        // AVAILABLE triggers nothing here but still counts as loading in isLoading.
        case AVAILABLE:
            break;

        default:
            break;

        }
    }

    @Override
    public final boolean isLoading() {
        return isFeatureState(ConfigFeatureState.ENABLED)
               || isFeatureState(ConfigFeatureState.AVAILABLE);
    }

    // == abstract methods ==
    public abstract ConfigFeature getFeature();

    public abstract void onEnabled();

    // == private methods ==
    private boolean isFeatureState(final ConfigFeatureState featureState) {
        return getFeatureState(getFeature()) == featureState;
    }

    private ConfigFeatureState getFeatureState(final ConfigFeature feature) {
        return stateStore.getFeatureState(feature);
    }
}
