/*
 * Builds the DeviceInfo greeting that VersionCheckTask sends, carrying the session password and
 * destination device name that PairingTask checks.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi;

import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;

final class HelloMessage extends DeviceInfo {
    final VersionCheckTask owner;

    HelloMessage(VersionCheckTask owner) {
        super();

        this.owner = owner;

        pass = this.owner.session.getPassword();
        destinationDevice = this.owner.session.getSelection().destinationDevice;
    }
}
