/*
 * Serializable type whose nested State enum has two values, Ready and Used.
 */
package com.fenvilix.common.cardbuilder;

import java.io.Serializable;

public final class CardState implements Serializable
{
    public enum State
    {
        Ready, Used;

    }
}
