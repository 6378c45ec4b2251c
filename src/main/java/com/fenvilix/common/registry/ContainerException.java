package com.fenvilix.common.registry;

/**
 * Unchecked, so container calls need no throws clause.
 */
public final class ContainerException extends RuntimeException
{

    public ContainerException()
    {

    }

    public ContainerException(String s)
    {
        super(s);
    }

    public ContainerException(String s, Throwable e)
    {
        super(s, e);
    }
}
