package com.fenvilix.core.hub.utils;

/**
 * Only these four constants map to a colour in CroutonProvider.
 */
public enum CroutonProvider$COLOURS
{
    GREEN,
    BLUE,
    ORANGE,
    RED
}
