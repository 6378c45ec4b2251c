/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.fenvilix.common;

public final class Common
{
}
