/*
 * Signals a failed connect; the error dialog shows a connect-failure message.
 */
package com.fenvilix.core.datatransfer.v2.exceptions.network;

import java.io.IOException;

public final class ConnectFailedException extends IOException {
}
