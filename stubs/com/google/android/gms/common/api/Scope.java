package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Scope: an opaque OAuth scope name.
 */
public final class Scope
{
    public final String name;

    public Scope(String name)
    {
        this.name = name;
    }
}
