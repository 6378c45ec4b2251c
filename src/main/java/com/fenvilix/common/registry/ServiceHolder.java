/*
 * One registry entry: a lookup name plus either a stored instance or a class to instantiate on
 * demand. Equality and hash code depend only on the name, which lets the container use holders
 * with null instance and type as search probes.
 */
package com.fenvilix.common.registry;

public final class ServiceHolder
{


    private String name;
    Object instance;
    private Class type;

    public ServiceHolder(String name, Object instance, Class type)
    {
        this.name = name;
        this.instance = instance;
        this.type = type;
    }

    /**
     * Creates the object through the class's accessible no-argument constructor once and keeps it.
     * Access or instantiation failures become ContainerException, and a probe with no type returns
     * null.
     */
    public final Object get()
    {
        if (instance == null && type != null)
        {
            try
            {
                instance = type.newInstance();
            }
            catch (IllegalAccessException e)
            {
                throw new ContainerException("CreationError", e);
            }
            catch (InstantiationException e)
            {
                throw new ContainerException("CreationError", e);
            }
        }

        return instance;
    }

    public final int hashCode()
    {
        int hash = 0;

        if (name == null)
        {
            hash = 0;
        }
        else
        {
            hash = name.hashCode();
        }

        // The hash is the name's hash plus 21, so a null name hashes to 21.
        hash += 21;
        return hash;
    }

    /**
     * Instance and type are ignored, so holders with equal names, or with both names null, are
     * equal.
     */
    public final boolean equals(Object object)
    {
        boolean equal = true;
        if (this != object)
        {
            if (getClass() != object.getClass())
            {
                equal = false;
            }
            else
            {
                ServiceHolder other = (ServiceHolder) object;
                if (name != null)
                {
                    if (other.name == null)
                    {
                        equal = false;
                    }
                    else if (!name.equals(other.name))
                    {
                        equal = false;
                    }
                }
                else if (other.name != null)
                {
                    equal = false;
                }
            }
        }
        return equal;
    }
}
