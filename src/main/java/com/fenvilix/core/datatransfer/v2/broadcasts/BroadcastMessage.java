package com.fenvilix.core.datatransfer.v2.broadcasts;

import java.io.Serializable;

/**
 * Base of every message carried by the "ctx-broadcast" local broadcast.
 */
public class BroadcastMessage implements Serializable {
}
