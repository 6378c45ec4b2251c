package com.fenvilix.common.settings.hooks;

/**
 * Base interface for settings.
 */
public interface Setting {
}
