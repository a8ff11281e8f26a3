/*
 * Holds int IDs for fraction resources, laid out as 0x7f09EEEE with type byte 0x09. Like the
 * drawable IDs, they are compile-time constants that get inlined into the classes that read them.
 */
package com.weldadex.verifycationcode;

public final class R$fraction {
    /**
     * The entries here start at 0x0000 and run through 0x0009 without gaps.
     */
    public static final int lb_browse_header_unselect_alpha = 0x7f090000;
    public static final int lb_browse_rows_scale = 0x7f090001;
    public static final int lb_focus_zoom_factor_large = 0x7f090002;
    public static final int lb_focus_zoom_factor_medium = 0x7f090003;
    public static final int lb_focus_zoom_factor_small = 0x7f090004;
    public static final int lb_focus_zoom_factor_xsmall = 0x7f090005;
    public static final int lb_search_bar_speech_orb_max_level_zoom = 0x7f090006;
    public static final int lb_search_orb_focused_zoom = 0x7f090007;
    public static final int lb_view_active_level = 0x7f090008;
    public static final int lb_view_dimmed_level = 0x7f090009;

    private R$fraction() {}
}
