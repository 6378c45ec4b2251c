/*
 * Signals a connection error; the error dialog ignores any message and shows fixed text.
 */
package com.fenvilix.core.datatransfer.v2.exceptions.network;

import java.io.IOException;

public final class ConnectionException extends IOException {

    public ConnectionException () { super(); }

    public ConnectionException (String message) { super(message); }
}
