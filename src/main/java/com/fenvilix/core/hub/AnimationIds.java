/*
 * Holds animation resource ids as static final int literals, which Java inlines into every caller,
 * so a changed value only reaches callers once they are recompiled.
 */
package com.fenvilix.core.hub;

/**
 * A container for the animation resource ids provided by the Hub.
 */
public final class AnimationIds
{
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    public static final int activityin = 2130968582;
    public static final int crossfade = 2130968583;
    public static final int down_from_top = 2130968584;
    /**
     * The values are not consecutive: 2130968587 follows 2130968584.
     */
    public static final int grow_from_bottomright_to_topleft = 2130968587;
    public static final int shrink_from_topleft_to_bottomright = 2130968590;
    public static final int up_from_bottom = 2130968593;
}
