/*
 * Maps each named text entry of the leanback widgets to a fixed int resource identifier, held as
 * public static final fields so callers can refer to an entry by name instead of by number. The
 * class has no state and no methods, and every field gets its value in its own declaration, so
 * each one is a constant expression usable as a switch case label or an annotation value.
 */
package androidx.leanback;

public final class R$string {
    /**
     * The lb_ entries form an unbroken run, one step per field in listing order, from 2131821153
     * here to 2131821190 at lb_search_bar_hint_with_title_speech: 38 fields in all.
     */
    public static final int lb_control_display_fast_forward_multiplier = 2131821153;
    public static final int lb_control_display_rewind_multiplier = 2131821154;
    public static final int lb_guidedaction_continue_title = 2131821155;
    public static final int lb_guidedaction_finish_title = 2131821156;
    public static final int lb_media_player_error = 2131821157;
    public static final int lb_navigation_menu_contentDescription = 2131821158;
    public static final int lb_onboarding_accessibility_next = 2131821159;
    public static final int lb_onboarding_get_started = 2131821160;
    public static final int lb_playback_controls_closed_captioning_disable = 2131821161;
    public static final int lb_playback_controls_closed_captioning_enable = 2131821162;
    public static final int lb_playback_controls_fast_forward = 2131821163;
    public static final int lb_playback_controls_fast_forward_multiplier = 2131821164;
    public static final int lb_playback_controls_hidden = 2131821165;
    public static final int lb_playback_controls_high_quality_disable = 2131821166;
    public static final int lb_playback_controls_high_quality_enable = 2131821167;
    public static final int lb_playback_controls_more_actions = 2131821168;
    public static final int lb_playback_controls_pause = 2131821169;
    public static final int lb_playback_controls_picture_in_picture = 2131821170;
    public static final int lb_playback_controls_play = 2131821171;
    public static final int lb_playback_controls_repeat_all = 2131821172;
    public static final int lb_playback_controls_repeat_none = 2131821173;
    public static final int lb_playback_controls_repeat_one = 2131821174;
    public static final int lb_playback_controls_rewind = 2131821175;
    public static final int lb_playback_controls_rewind_multiplier = 2131821176;
    public static final int lb_playback_controls_shown = 2131821177;
    public static final int lb_playback_controls_shuffle_disable = 2131821178;
    public static final int lb_playback_controls_shuffle_enable = 2131821179;
    public static final int lb_playback_controls_skip_next = 2131821180;
    public static final int lb_playback_controls_skip_previous = 2131821181;
    public static final int lb_playback_controls_thumb_down = 2131821182;
    public static final int lb_playback_controls_thumb_down_outline = 2131821183;
    public static final int lb_playback_controls_thumb_up = 2131821184;
    public static final int lb_playback_controls_thumb_up_outline = 2131821185;
    public static final int lb_playback_time_separator = 2131821186;
    public static final int lb_search_bar_hint = 2131821187;
    public static final int lb_search_bar_hint_speech = 2131821188;
    public static final int lb_search_bar_hint_with_title = 2131821189;
    public static final int lb_search_bar_hint_with_title_speech = 2131821190;
    /**
     * The last two names fall outside that run: this value is 276 above the final lb_ value, and
     * the next is 290 above this one, so no identifier can be worked out from its neighbour by a
     * fixed step.
     */
    public static final int orb_search_action = 2131821466;
    public static final int status_bar_notification_info_overflow = 2131821756;

    /**
     * The private constructor stops any instance from being made, so the class serves only as a
     * namespace for its static fields.
     */
    private R$string() {
    }
}
