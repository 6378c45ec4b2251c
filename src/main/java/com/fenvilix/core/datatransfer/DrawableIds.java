package com.fenvilix.core.datatransfer;

/**
 * Drawable resource ids of the pairing banner's device icons.
 */
public final class DrawableIds {
	public final static int devicematch_one = R.drawable.devicematch_one;
	public final static int devicematch_two = R.drawable.devicematch_two;
	public final static int devicematch_three = R.drawable.devicematch_three;
}
