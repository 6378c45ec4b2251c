package com.fenvilix.core.datatransfer.v2.broadcasts;

import java.io.Serializable;

/**
 * Base of every message sent on the "ctx-broadcast" local broadcast under the extra
 * "ctx-broadcast-data"
 */
public abstract class BroadcastMessage implements Serializable {
}
