/*
 * Re-exports this package's animation resource ids as constants with the same names, so other code
 * can refer to them through this class instead of R.
 */
package com.fenvilix.core.datatransfer;

public final class AnimationResources {
	/**
	 * Each value is the int id of an anim resource, not an Animation object; load it, for example
	 * with AnimationUtils.loadAnimation, before use.
	 */
	public final static int abc_fade_in = R.anim.abc_fade_in;
	public final static int abc_fade_out = R.anim.abc_fade_out;
	public final static int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
	public final static int abc_slide_in_top = R.anim.abc_slide_in_top;
	public final static int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
	public final static int abc_slide_out_top = R.anim.abc_slide_out_top;
	public final static int crossfade = R.anim.crossfade;
	public final static int activityin = R.anim.activityin;
	public final static int down_from_top = R.anim.down_from_top;
	public final static int fadein = R.anim.fadein;
	public final static int fadeout = R.anim.fadeout;
	public final static int grow_from_bottomright_to_topleft = R.anim.grow_from_bottomright_to_topleft;
	/**
	 * Every constant keeps its resource's exact name, so renaming a resource means renaming its
	 * constant here as well.
	 */
	public final static int shake = R.anim.shake;
	public final static int shake_interpolator = R.anim.shake_interpolator;
	public final static int shrink_from_topleft_to_bottomright = R.anim.shrink_from_topleft_to_bottomright;
	public final static int slide_down_dialog = R.anim.slide_down_dialog;
	public final static int slide_up_dialog = R.anim.slide_up_dialog;
	public final static int up_from_bottom = R.anim.up_from_bottom;
}
