package com.fenvilix.core.datatransfer.v2.stats2;

import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The counts of one transfer, per content type.
 */
public class TransferStats implements Serializable {
    public Map<ContentType, TypeStats> entries = new HashMap<ContentType, TypeStats>();
}
