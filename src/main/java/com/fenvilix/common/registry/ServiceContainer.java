/*
 * Process-wide registry mapping a class name to one service, created on the first getInstance
 * call. Each entry is a ServiceHolder, and holders compare by name only. Lookups therefore build a
 * probe holder carrying just the name and find the entry with indexOf. An entry holds either a
 * ready instance or only a concrete class, which ServiceHolder instantiates on first get and
 * keeps. Registration, lookup, contains and named removal synchronize on the container.
 */
package com.fenvilix.common.registry;

import java.util.Vector;

public final class ServiceContainer
{

    private static ServiceContainer instance;

    public Vector services;

    private ServiceContainer()
    {
        services = new Vector();
    }

    /**
     * service must be a Class, since it is cast; register(Foo.class) keys Foo under its own name,
     * and get(Foo.class) creates one Foo on the first call.
     */
    public final void register(Object service)
    {
        registerClass((Class) service, service);
    }

    /**
     * Keyed by iface's name, so get and remove must use that same class, not the implementation
     * class.
     */
    public final void registerClass(Class iface, Object service)
    {
        addEntry(iface.getName(), service);
    }

    private synchronized void addEntry(String name, Object service)
    {
        Class serviceClazz;
        // A Class argument means lazy creation with no stored instance; any other argument must be
        // non-null and is stored as given.
        if (service instanceof Class)
        {
            serviceClazz = (Class) service;
            service = null;
        }
        else
        {
            serviceClazz = service.getClass();
        }

        // Only a Class argument can arrive here as an interface, and refusing it stops a lazy
        // newInstance that would fail on the first get.
        if (serviceClazz.isInterface())
        {
            throw new ContainerException("Cannot be an interface");
        }

        ServiceHolder holder = new ServiceHolder(name, service, serviceClazz);
        // Because holders match by name only, a second registration under the same name fails
        // whatever its service.
        if (services.indexOf(holder) != -1)
        {
            throw new ContainerException("Already exists in container");
        }
        services.addElement(holder);
    }

    public final <T> T get(Class<T> iface)
    {
        return (T) findByName(iface.getName());
    }

    private synchronized Object findByName(String name)
    {
        ServiceHolder probe = new ServiceHolder(name, null, null);
        int index = services.indexOf(probe);
        if (index == -1)
        {
            throw new ContainerException("NotFound");
        }
        else
        {
            // Lazy creation runs inside this synchronized method, so concurrent first lookups
            // through the container share one instance.
            return ((ServiceHolder) services.elementAt(index)).get();
        }
    }

    public final synchronized boolean contains(Class iface)
    {
        String name = iface.getName();
        ServiceHolder probe = new ServiceHolder(name, null, null);
        int index = services.indexOf(probe);
        if (index != -1)
        {
            // True only once an instance exists: after registerClass(Foo.class, FooImpl.class)
            // this stays false until the first get(Foo.class).
            return ((ServiceHolder) services.elementAt(index)).instance != null;
        }
        else
        {
            return false;
        }
    }

    public final void remove(Class iface)
    {
        removeByName(iface.getName());
    }

    public final synchronized void removeByName(String name)
    {
        ServiceHolder probe = new ServiceHolder(name, null, null);
        int index = services.indexOf(probe);
        // Removing a name that is absent does nothing.
        if (index != -1)
        {
            services.remove(index);
        }
    }

    public static synchronized ServiceContainer getInstance()
    {
        if (instance == null)
        {
            instance = new ServiceContainer();
        }

        return instance;
    }

    static
    {
        instance = null;
    }
}
