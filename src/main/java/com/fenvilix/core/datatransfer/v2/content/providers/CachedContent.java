package com.fenvilix.core.datatransfer.v2.content.providers;

/**
 * Common shape of a cached item: rawContent is the text sent, md5 an MD5 hex string
 * identifying it.
 */
public class CachedContent {
	public String md5;
	public String rawContent;
}
