package com.fenvilix.common.registry;

/**
 * Registry entry holding a name, an optional instance and the class used to build one.
 */
public final class ServiceHolder
{


    private String name;
    Object instance;
    private Class type;

    public ServiceHolder(String s, Object service, Class serviceClazz)
    {
        name = s;
        instance = service;
        type = serviceClazz;
    }

    /**
     * Builds the instance with the no-arg constructor on first call and then reuses it. Failures
     * come back as ContainerException "CreationError". Returns null when there is neither an
     * instance nor a type.
     */
    public final Object get()
    {
        if (instance == null && type != null)
        {
            try
            {
                instance = type.newInstance();
            }
            catch (IllegalAccessException illegalaccessexception)
            {
                throw new ContainerException("CreationError", illegalaccessexception);
            }
            catch (InstantiationException instantiationexception)
            {
                throw new ContainerException("CreationError", instantiationexception);
            }
        }

        return instance;
    }

    /**
     * Uses only the name, matching equals; a null name gives 21.
     */
    public final int hashCode()
    {
        int i = 0;

        if (name == null)
        {
            i = 0;
        }
        else
        {
            i = name.hashCode();
        }

        i += 21;
        return i;
    }

    /**
     * Equal when the names match or both are null. Instance and type are ignored, so lookups can
     * use a probe holder.
     */
    public final boolean equals(Object serviceholder)
    {
        boolean flag = true;
        if (this != serviceholder)
        {
            if (getClass() != serviceholder.getClass())
            {
                flag = false;
            }
            else
            {
                ServiceHolder s2 = (ServiceHolder) serviceholder;
                if (name != null)
                {
                    if (s2.name == null)
                    {
                        flag = false;
                    }
                    else if (!name.equals(((ServiceHolder) serviceholder).name))
                    {
                        flag = false;
                    }
                }
                else if (s2.name != null)
                {
                    flag = false;
                }
            }
        }
        return flag;
    }
}
