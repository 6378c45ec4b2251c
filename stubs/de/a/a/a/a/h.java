package de.a.a.a.a;

/**
 * Stand-in for the obfuscated Crouton Style.
 */
public final class h
{
    final a configuration;
    final int backgroundColorResourceId;
    final int heightInPixels;
    final int gravity;

    h(a configuration, int backgroundColorResourceId, int heightInPixels, int gravity)
    {
        this.configuration = configuration;
        this.backgroundColorResourceId = backgroundColorResourceId;
        this.heightInPixels = heightInPixels;
        this.gravity = gravity;
    }
}
