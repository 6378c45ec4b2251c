package de.a.a.a.a;

/**
 * Stand-in for the obfuscated Crouton Style.Builder.
 */
public final class i
{
    /** configuration */
    public a a_3;
    /** background colour resource id, 0 for none */
    public int c;
    /** height in pixels */
    public int h;
    /** gravity */
    public int l;

    /** build */
    public h a()
    {
        return new h(a_3, c, h, l);
    }
}
