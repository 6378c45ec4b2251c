/*
 * Signals disabled Wi-Fi; the error dialog answers with a turn-on-Wi-Fi title and message.
 */
package com.fenvilix.core.datatransfer.v2.exceptions.network;

import java.io.IOException;

public final class WifiDisabledException extends IOException {
}
