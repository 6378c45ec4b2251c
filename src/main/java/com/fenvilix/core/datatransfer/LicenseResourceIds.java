/*
 * Gives raw resource ids as int fields: license texts in paired full and summary entries, a
 * notices entry, and beep, the only blank final, which the static block sets.
 */
package com.fenvilix.core.datatransfer;

/**
 * Raw resource ids.
 */

public final class LicenseResourceIds {
    public static final int notices = 2131034129;

    /**
     * Each _full id is one below its _summary id, such as 2131034112 and 2131034113, but nothing
     * here relies on that, so look ids up by name.
     */
    public static final int asl_20_full = 2131034112;
    public static final int asl_20_summary = 2131034113;
    public static final int bsd3_full = 2131034115;
    public static final int bsd3_summary = 2131034116;
    public static final int ccand_30_full = 2131034117;
    public static final int ccand_30_summary = 2131034118;
    public static final int gpl_20_full = 2131034119;
    public static final int gpl_20_summary = 2131034120;
    public static final int gpl_30_full = 2131034121;
    public static final int gpl_30_summary = 2131034122;
    public static final int isc_full = 2131034123;
    public static final int isc_summary = 2131034124;
    public static final int lgpl_21_full = 2131034125;
    public static final int lgpl_21_summary = 2131034126;
    public static final int mit_full = 2131034127;
    public static final int mit_summary = 2131034128;

    public static final int beep;

    static {
        beep = 2131034114;
    }
}
