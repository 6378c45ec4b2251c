/*
 * Has no members; SettingsFragment only creates an instance of it.
 */
package com.fenvilix.common.settings.holder;

public final class SettingsHolder
{
}
