/*
 * Chooses which CloudProvider implementation the ServiceContainer hands out, based on the transfer
 * type: GoogleDrive maps to DriveCloudProvider and Aws to AwsCloudProvider.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.storage;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.aws.AwsCloudProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.drive.files.DriveCloudProvider;

/**
 * A class that registers the implementation of cloud content providers.
 */

final public class ProviderFactory {

    ////////////////////////////////////////////////////////////////////////////

    public static void registerProvider(IProvider.TransferType type) {
        // The CloudProvider entry is cleared before the switch, so a transfer type that matches
        // neither case registers no new class.
        ServiceContainer.getInstance().removeByName(CloudProvider.class.getName());

        switch (type) {
            case GoogleDrive:
                ServiceContainer.getInstance().registerClass(CloudProvider.class, DriveCloudProvider.class);
                break;
            case Aws:
                ServiceContainer.getInstance().registerClass(CloudProvider.class, AwsCloudProvider.class);
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////

} // end class ProviderFactory
