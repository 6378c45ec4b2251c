/*
 * Unchecked exception the service container throws for registration, lookup and creation failures.
 */
package com.fenvilix.common.registry;

public final class ContainerException extends RuntimeException
{

    public ContainerException()
    {

    }

    public ContainerException(String message)
    {
        super(message);
    }

    public ContainerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
