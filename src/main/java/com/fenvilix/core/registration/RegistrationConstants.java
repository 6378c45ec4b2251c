/*
 * Declares a final class that has no members of any kind.
 */
package com.fenvilix.core.registration;

public final class RegistrationConstants
{
}
