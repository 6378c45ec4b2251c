/*
 * Requires a message, which the error dialog shows to the user unchanged.
 */
package com.fenvilix.core.datatransfer.v2.exceptions.network;

import java.io.IOException;

public final class VersionMismatchException extends IOException {

    public VersionMismatchException (String message) { super(message); }

}
