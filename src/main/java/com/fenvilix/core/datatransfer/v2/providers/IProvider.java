/*
 * Describes a transfer back end: it supplies one shared step list, separate server and client step
 * lists, and the transfer type in use.
 */
package com.fenvilix.core.datatransfer.v2.providers;

import java.io.Serializable;

public interface IProvider {
    public enum TransferMode implements Serializable {
        Backup, Restore
    }

    public enum TransferType implements Serializable {
        Wifi, Aws, GoogleDrive
    }

    StepProvider getStepProvider();

    RoleStepProvider getRoleStepProvider();

    TransferType getTransferType();
}
