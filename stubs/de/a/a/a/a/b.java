package de.a.a.a.a;

/**
 * Stand-in for the obfuscated Crouton Configuration.Builder: the in and out animation resources.
 */
public final class b
{
    /** in-animation resource id */
    public int b;
    /** out-animation resource id */
    public int c;

    /** build */
    public a a()
    {
        return new a(b, c);
    }
}
