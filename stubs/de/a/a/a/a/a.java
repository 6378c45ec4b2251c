package de.a.a.a.a;

/**
 * Stand-in for the obfuscated Crouton Configuration: the animations a crouton enters and leaves
 * with.
 */
public final class a
{
    final int inAnimation;
    final int outAnimation;

    a(int inAnimation, int outAnimation)
    {
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }
}
