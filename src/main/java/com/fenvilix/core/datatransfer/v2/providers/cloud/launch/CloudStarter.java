package com.fenvilix.core.datatransfer.v2.providers.cloud.launch;

import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.session.SessionCanceller;

public class CloudStarter extends SessionCanceller {

    @Override
    public void run() {
        // Closes the storage of the ending session and drops it, so the next session registers a
        // fresh one.
        if (serviceContainer.contains(CloudProvider.class)) {
            serviceContainer.get(CloudProvider.class).shutdown();
        }
        serviceContainer.remove(CloudProvider.class);
    }
}
