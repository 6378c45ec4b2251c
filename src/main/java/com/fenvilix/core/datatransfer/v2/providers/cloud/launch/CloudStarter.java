package com.fenvilix.core.datatransfer.v2.providers.cloud.launch;

import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.session.SessionCanceller;

public class CloudStarter extends SessionCanceller {

    @Override
    public void run() {
        // Starts the cloud provider by its class name, using the container inherited from
        // SessionCanceller.
        serviceContainer.launch(CloudProvider.class.getName());
    }
}
