/*
 * Signals an invalid network; the error dialog shows its invalid-network title and message.
 */
package com.fenvilix.core.datatransfer.v2.exceptions.network;

import java.io.IOException;

public final class InvalidNetworkException extends IOException {
}
