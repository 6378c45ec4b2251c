/*
 * Sets up push messaging for the hub. reload creates a GcmRegistrar and calls setupPush at once if
 * the app is activated; otherwise it registers a PushFeatureListener that calls setupPush on
 * activation. setupPush checks Google Play Services and shows a toast or reports an analytics
 * exception when registration cannot go ahead. When it can, it runs RegisterTask with the last
 * stored registration id. It then marks the feature registered and adds a PushMessageHandler,
 * which refetches config on matching pushes.
 */
package com.fenvilix.common.feature.push;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.feature.FeatureBase;
import com.fenvilix.common.push.gcm.GcmRegistrar;
import com.fenvilix.common.push.gcm.RegisterTask;
import com.fenvilix.common.push.gcm.ToastTask;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;
import com.fenvilix.core.hub.controller.contract.ScreenHost;

// CHECKSTYLE:OFF no need for JavaDoc
public class PushFeature extends FeatureBase {

    // == properties ==
    ScreenHost     hub;
    private boolean        registered;

    private GcmRegistrar   registrar;

    // == overridden FeatureBase methods ==
    @Override
    public final String getScreenTitle() {
        return "Push";
    }

    @Override
    public final void reload() {

        this.registrar = new GcmRegistrar();
        final StateStore stateStore = new PrefsStateStore();
        this.hub = HubController.getInstance();

        if (stateStore.isActivated()) {
            setupPush();
        } else {
            this.hub.addActivatedListener(new PushFeatureListener(this));
        }
    }

    // == package-level methods ==
    final void setupPush() {
        // Depends on reload having created the registrar first, including when the activation
        // listener calls this later.
        final GcmRegistrar registrar = this.registrar;
        final String lastToken = registrar.stateStore.getRegistrationId();
        final int availability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(registrar.context);

        // Registration goes ahead only when Play Services are usable
        final boolean canRegister;
        if (availability == ConnectionResult.SUCCESS) {
            canRegister = true;
        } else {
            switch (availability) {

            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_DISABLED: {
                final String message = registrar.context.getString(StringResourceIds.common__playservice_needs_update);
                // Posted to the main looper so the toast is shown on the UI thread, whatever
                // thread setupPush runs on.
                new Handler(Looper.getMainLooper()).post(new ToastTask(registrar, message));
                canRegister = false;
                break;
            }

            // An outdated Play Services version still goes ahead with registration and shows no
            // prompt.
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                canRegister = true;
                break;

            // Any other code is logged and reported with its number in the message, and it blocks
            // registration.
            default: {
                final String message = "Unable to connect to Google Play Services. Result code = "
                        + availability;
                AnalyticsTracker.sendException(registrar.context, "Error connecting to Play Services (push)",
                        registrar.stateStore.getTagCode(), new Exception(message));
                Log.e(GcmRegistrar.TAG, message);
                canRegister = false;
                break;
            }

            }
        }

        if (canRegister) {
            // The task gets the last token through its constructor; the execute arguments are
            // three nulls.
            new RegisterTask(registrar, lastToken).execute(new Void[]{null, null, null});
        }

        // Set, and the handler added, whether or not registration was attempted.
        this.registered = true;
        this.hub.addPushReceivedListener(new PushMessageHandler());
    }
}
