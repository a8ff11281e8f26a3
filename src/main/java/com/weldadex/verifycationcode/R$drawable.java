/*
 * Maps drawable resource names to fixed int IDs that code passes to resource lookups in place of
 * file paths. Every field is a public static final int set from a literal, so each value is a
 * compile-time constant that javac copies into every class that reads it. If a value here changes,
 * those readers keep the old number until they are recompiled. Every value shares the high bytes
 * 0x7f08, which in the Android packed ID layout 0xPPTTEEEE gives package byte 0x7f and type byte
 * 0x08, leaving the low 16 bits as the entry index. The private constructor leaves the class as
 * nothing but a holder of constants.
 */
package com.weldadex.verifycationcode;

/**
 * Final and never instantiated, so it is reached only through its static fields; for example
 * R$drawable.icon_user evaluates to 0x7f080113.
 */
public final class R$drawable {
    /**
     * The first field starts at entry 0x0007, not 0x0000, so entry numbers here cannot be used as
     * zero-based array indices. 0x7f080007 splits into package 0x7f, type 0x08 and entry 7. Fields
     * appear in alphabetical order of name and, in this listing, their values rise in the same
     * order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The suffixes 000 and 015 belong only to the names and have no bearing on the IDs. This field
     * and the next take the adjacent entries 0x0c and 0x0d.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * As with the check and radio pairs above, the numeric suffixes 00001 and 00012 do not set the
     * IDs. The two fields simply take the next entries, 0x14 and 0x15.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    /**
     * Because each field is final with a constant initialiser, it can serve directly as a case
     * label in a switch over an int resource ID, for example case
     * R$drawable.abc_control_background_material, which matches 0x7f080019.
     */
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    /**
     * The 16dp, 36dp and 48dp sizes in these names have no bearing on the values: the three star
     * fields take consecutive entries 0x28, 0x29 and 0x2a, and the half-star fields continue with
     * 0x2b to 0x2d.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    /**
     * Long names cost nothing at run time. Readers compile against the inlined int 0x7f080037, not
     * the field name.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    /**
     * From abc_ab_share_pack_mtrl_alpha down to this field, each entry is exactly one more than
     * the one before, running 0x07 through 0x5c. That gives 0x5c - 0x07 + 1 = 86 fields with no
     * gaps.
     */
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The entry jumps from 0x5c to 0x65, a step of 9, and no field here holds 0x5d to 0x64. IDs
     * are therefore not dense, so one constant cannot be derived from another by adding an offset;
     * each must be read by name.
     */
    public static final int avd_hide_password = 0x7f080065;
    public static final int avd_show_password = 0x7f080066;
    /**
     * Another gap: 0x6a follows 0x66, a step of 4.
     */
    public static final int bg_default = 0x7f08006a;
    /**
     * The entry jumps by 20, from 0x6a to 0x7e. The four btn_checkbox fields then take 0x7e to
     * 0x81 in order.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08007e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080080;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080081;
    /**
     * The entry skips 0x82. The radio fields take 0x83 to 0x86.
     */
    public static final int btn_radio_off_mtrl = 0x7f080083;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080084;
    public static final int btn_radio_on_mtrl = 0x7f080085;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080086;
    public static final int ddm_ic_arrow_down = 0x7f0800a6;
    public static final int ddm_ic_arrow_up = 0x7f0800a7;
    /**
     * The design fields take 0xa8 through 0xad consecutively, and dialog_close follows at 0xae.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800a8;
    public static final int design_fab_background = 0x7f0800a9;
    public static final int design_ic_visibility = 0x7f0800aa;
    public static final int design_ic_visibility_off = 0x7f0800ab;
    public static final int design_password_eye = 0x7f0800ac;
    public static final int design_snackbar_background = 0x7f0800ad;
    public static final int dialog_close = 0x7f0800ae;
    /**
     * The entry skips 0xaf. The nine drag fields then run 0xb0 to 0xb8 with no gaps between them.
     */
    public static final int drag_btn = 0x7f0800b0;
    public static final int drag_btn_error = 0x7f0800b1;
    public static final int drag_btn_n = 0x7f0800b2;
    public static final int drag_btn_success = 0x7f0800b3;
    public static final int drag_flash = 0x7f0800b4;
    public static final int drag_seek_progress = 0x7f0800b5;
    public static final int drag_seek_progress_fail = 0x7f0800b6;
    public static final int drag_seek_progress_success = 0x7f0800b7;
    public static final int drag_seek_thumb = 0x7f0800b8;
    /**
     * The entry jumps 45 places, from 0xb8 to 0xe5. This is the widest step between neighbouring
     * fields in this class.
     */
    public static final int et_delete = 0x7f0800e5;
    public static final int ic_launcher_background = 0x7f0800fc;
    public static final int ic_launcher_foreground = 0x7f0800fd;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800fe;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800ff;
    /**
     * The entry passes from 0xff to 0x100 here. Because the entry uses the whole low 16 bits,
     * 0x7f0800ff + 1 = 0x7f080100, and the type byte stays 0x08; the entry never carries into it.
     */
    public static final int ic_mtrl_chip_close_circle = 0x7f080100;
    /**
     * The three icon fields take 0x111 to 0x113, after a gap of 0x10 entries following 0x100.
     */
    public static final int icon_password = 0x7f080111;
    public static final int icon_refresh = 0x7f080112;
    public static final int icon_user = 0x7f080113;
    /**
     * The lb fields form one unbroken run from 0x118 to 0x149, that is 0x149 - 0x118 + 1 = 50
     * fields, each exactly one above the previous.
     */
    public static final int lb_action_bg = 0x7f080118;
    public static final int lb_action_bg_focused = 0x7f080119;
    public static final int lb_background = 0x7f08011a;
    public static final int lb_card_foreground = 0x7f08011b;
    public static final int lb_card_shadow_focused = 0x7f08011c;
    public static final int lb_card_shadow_normal = 0x7f08011d;
    public static final int lb_control_button_primary = 0x7f08011e;
    public static final int lb_control_button_secondary = 0x7f08011f;
    public static final int lb_headers_right_fading = 0x7f080120;
    public static final int lb_ic_actions_right_arrow = 0x7f080121;
    public static final int lb_ic_cc = 0x7f080122;
    public static final int lb_ic_fast_forward = 0x7f080123;
    public static final int lb_ic_fast_rewind = 0x7f080124;
    public static final int lb_ic_guidedactions_item_chevron = 0x7f080125;
    public static final int lb_ic_hq = 0x7f080126;
    public static final int lb_ic_in_app_search = 0x7f080127;
    public static final int lb_ic_loop = 0x7f080128;
    public static final int lb_ic_loop_one = 0x7f080129;
    public static final int lb_ic_more = 0x7f08012a;
    public static final int lb_ic_nav_arrow = 0x7f08012b;
    public static final int lb_ic_pause = 0x7f08012c;
    public static final int lb_ic_pip = 0x7f08012d;
    public static final int lb_ic_play = 0x7f08012e;
    public static final int lb_ic_play_fit = 0x7f08012f;
    public static final int lb_ic_playback_loop = 0x7f080130;
    public static final int lb_ic_replay = 0x7f080131;
    public static final int lb_ic_sad_cloud = 0x7f080132;
    public static final int lb_ic_search_mic = 0x7f080133;
    public static final int lb_ic_search_mic_out = 0x7f080134;
    public static final int lb_ic_shuffle = 0x7f080135;
    public static final int lb_ic_skip_next = 0x7f080136;
    public static final int lb_ic_skip_previous = 0x7f080137;
    public static final int lb_ic_stop = 0x7f080138;
    public static final int lb_ic_thumb_down = 0x7f080139;
    public static final int lb_ic_thumb_down_outline = 0x7f08013a;
    public static final int lb_ic_thumb_up = 0x7f08013b;
    public static final int lb_ic_thumb_up_outline = 0x7f08013c;
    public static final int lb_in_app_search_bg = 0x7f08013d;
    public static final int lb_in_app_search_shadow_focused = 0x7f08013e;
    public static final int lb_in_app_search_shadow_normal = 0x7f08013f;
    public static final int lb_onboarding_start_button_background = 0x7f080140;
    public static final int lb_playback_now_playing_bar = 0x7f080141;
    public static final int lb_playback_progress_bar = 0x7f080142;
    public static final int lb_search_orb = 0x7f080143;
    public static final int lb_selectable_item_rounded_rect = 0x7f080144;
    public static final int lb_speech_orb = 0x7f080145;
    public static final int lb_text_dot_one = 0x7f080146;
    public static final int lb_text_dot_one_small = 0x7f080147;
    public static final int lb_text_dot_two = 0x7f080148;
    public static final int lb_text_dot_two_small = 0x7f080149;
    /**
     * The entry steps 12 places, from 0x149 to 0x155.
     */
    public static final int logo_login = 0x7f080155;
    /**
     * The md fields take nine consecutive entries, 0x157 through 0x15f.
     */
    public static final int md_btn_selected = 0x7f080157;
    public static final int md_btn_selected_dark = 0x7f080158;
    public static final int md_btn_selector = 0x7f080159;
    public static final int md_btn_selector_dark = 0x7f08015a;
    public static final int md_item_selected = 0x7f08015b;
    public static final int md_item_selected_dark = 0x7f08015c;
    public static final int md_selector = 0x7f08015d;
    public static final int md_selector_dark = 0x7f08015e;
    public static final int md_transparent = 0x7f08015f;
    /**
     * The met fields take 0x16b to 0x16d, and mlet_selector_bg continues at 0x16e.
     */
    public static final int met_icon_clear = 0x7f08016b;
    public static final int met_icon_visibility = 0x7f08016c;
    public static final int met_icon_visibility_off = 0x7f08016d;
    public static final int mlet_selector_bg = 0x7f08016e;
    /**
     * The ms fields take 0x16f to 0x173, directly after the mlet field.
     */
    public static final int ms_background_selector = 0x7f08016f;
    public static final int ms_drop_down_bg = 0x7f080170;
    public static final int ms_drop_down_bg_radius = 0x7f080171;
    public static final int ms_ic_arrow_down = 0x7f080172;
    public static final int ms_ic_arrow_up = 0x7f080173;
    /**
     * This field is separate from design_snackbar_background, despite the similar name. They have
     * different IDs, 0x174 and 0xad, so passing one where the other is expected selects a
     * different resource.
     */
    public static final int mtrl_snackbar_background = 0x7f080174;
    public static final int mtrl_tabs_default_indicator = 0x7f080175;
    public static final int navigation_empty_icon = 0x7f080176;
    /**
     * The notification fields, together with notify_panel_notification_icon_bg, take twelve
     * consecutive entries, 0x177 through 0x182.
     */
    public static final int notification_action_background = 0x7f080177;
    public static final int notification_bg = 0x7f080178;
    public static final int notification_bg_low = 0x7f080179;
    public static final int notification_bg_low_normal = 0x7f08017a;
    public static final int notification_bg_low_pressed = 0x7f08017b;
    public static final int notification_bg_normal = 0x7f08017c;
    public static final int notification_bg_normal_pressed = 0x7f08017d;
    public static final int notification_icon_background = 0x7f08017e;
    public static final int notification_template_icon_bg = 0x7f08017f;
    public static final int notification_template_icon_low_bg = 0x7f080180;
    public static final int notification_tile_bg = 0x7f080181;
    public static final int notify_panel_notification_icon_bg = 0x7f080182;
    /**
     * The entry skips 0x183 to 0x185. The pe fields take 0x186 and 0x187, and the pet fields take
     * 0x189 and 0x18a.
     */
    public static final int pe_ic_remove = 0x7f080186;
    public static final int pe_rounded_border_tv = 0x7f080187;
    public static final int pet_icon_visibility_24dp = 0x7f080189;
    public static final int pet_icon_visibility_off_24dp = 0x7f08018a;
    /**
     * The rb fields take four consecutive entries, 0x18f to 0x192.
     */
    public static final int rb_bg_disabled = 0x7f08018f;
    public static final int rb_bg_normal = 0x7f080190;
    public static final int rb_bg_pressed = 0x7f080191;
    public static final int rb_bg_selector = 0x7f080192;
    /**
     * The two selector fields are not adjacent: they sit at 0x194 and 0x196.
     */
    public static final int selector_btn_bg = 0x7f080194;
    public static final int selector_close_bg = 0x7f080196;
    /**
     * The entry jumps by 0x1e = 30, from 0x196 to 0x1b4. Fields that share a name prefix therefore
     * do not always form one contiguous block.
     */
    public static final int shape_bottom_title_bg = 0x7f0801b4;
    public static final int shape_btn_bg_press = 0x7f0801b5;
    public static final int shape_btn_bg_unpress = 0x7f0801b6;
    public static final int shape_dialog_bg = 0x7f0801bc;
    public static final int shape_dialog_normal_bg = 0x7f0801bd;
    public static final int shape_dot_bg = 0x7f0801be;
    public static final int shape_edittext_cursor = 0x7f0801bf;
    public static final int shape_et_bg = 0x7f0801c0;
    /**
     * Although it shares the shape prefix with the fields above, this field sits 31 entries after
     * shape_et_bg (0x1c0 to 0x1df).
     */
    public static final int shape_toast_background = 0x7f0801df;
    /**
     * The skin fields take six consecutive entries, 0x1e8 to 0x1ed, and the srb, stf, stv and swb
     * fields continue without gaps up to 0x1f5.
     */
    public static final int skin_btn_check = 0x7f0801e8;
    public static final int skin_btn_check_box = 0x7f0801e9;
    public static final int skin_btn_check_box_outline_blank = 0x7f0801ea;
    public static final int skin_btn_radio = 0x7f0801eb;
    public static final int skin_btn_radio_checked = 0x7f0801ec;
    public static final int skin_btn_radio_unchecked = 0x7f0801ed;
    public static final int srb_ic_empty = 0x7f0801ee;
    public static final int srb_ic_filled = 0x7f0801ef;
    public static final int stf_ic_empty = 0x7f0801f0;
    public static final int stf_ic_error = 0x7f0801f1;
    public static final int stf_ic_location_off = 0x7f0801f2;
    public static final int stf_ic_offline = 0x7f0801f3;
    public static final int stv_btn_selector_white = 0x7f0801f4;
    public static final int swb_md_thumb = 0x7f0801f5;
    /**
     * The six tcv fields take 0x1f7 to 0x1fc, alternating between each option and its selected
     * form.
     */
    public static final int tcv_left_option = 0x7f0801f7;
    public static final int tcv_left_option_selected = 0x7f0801f8;
    public static final int tcv_middle_option = 0x7f0801f9;
    public static final int tcv_middle_option_selected = 0x7f0801fa;
    public static final int tcv_right_option = 0x7f0801fb;
    public static final int tcv_right_option_selected = 0x7f0801fc;
    /**
     * The tooltip fields take 0x1fe and 0x1ff. The next field, at 0x200, again crosses a byte
     * boundary inside the 16-bit entry.
     */
    public static final int tooltip_frame_dark = 0x7f0801fe;
    public static final int tooltip_frame_light = 0x7f0801ff;
    public static final int vcet_shape_bg_focus = 0x7f080200;
    public static final int vcet_shape_bg_normal = 0x7f080201;
    public static final int vcet_shape_divider = 0x7f080202;
    /**
     * The verify fields take 0x203 and 0x204, directly after the three vcet fields at 0x200 to
     * 0x202.
     */
    public static final int verify_dialog_close = 0x7f080203;
    public static final int verify_refresh = 0x7f080204;
    /**
     * The xtoast fields take 0x207 through 0x20b, with no gaps between them.
     */
    public static final int xtoast_frame = 0x7f080207;
    public static final int xtoast_ic_check_white_24dp = 0x7f080208;
    public static final int xtoast_ic_clear_white_24dp = 0x7f080209;
    public static final int xtoast_ic_error_outline_white_24dp = 0x7f08020a;
    public static final int xtoast_ic_info_outline_white_24dp = 0x7f08020b;
    /**
     * The xui fields run without gaps from 0x20c to 0x252, that is 0x252 - 0x20c + 1 = 71 fields,
     * and they end the listing.
     */
    public static final int xui_bg_bubble_blue = 0x7f08020c;
    public static final int xui_bg_center_popwindow = 0x7f08020d;
    public static final int xui_config_bg_blue_btn = 0x7f08020e;
    public static final int xui_config_bg_button_corner_black = 0x7f08020f;
    public static final int xui_config_bg_button_corner_white = 0x7f080210;
    public static final int xui_config_bg_dialog_radius_black = 0x7f080211;
    public static final int xui_config_bg_dialog_radius_white = 0x7f080212;
    public static final int xui_config_bg_edittext = 0x7f080213;
    public static final int xui_config_bg_primary_btn = 0x7f080214;
    public static final int xui_config_bg_spinner = 0x7f080215;
    public static final int xui_config_bg_spinner_normal = 0x7f080216;
    public static final int xui_config_bg_spinner_touch = 0x7f080217;
    public static final int xui_config_bg_splash = 0x7f080218;
    public static final int xui_config_border_separator_light = 0x7f080219;
    public static final int xui_config_color_blue_btn_disable = 0x7f08021a;
    public static final int xui_config_color_blue_btn_normal = 0x7f08021b;
    public static final int xui_config_color_blue_btn_touch = 0x7f08021c;
    public static final int xui_config_color_edittext_disable = 0x7f08021d;
    public static final int xui_config_color_edittext_error = 0x7f08021e;
    public static final int xui_config_color_edittext_normal = 0x7f08021f;
    public static final int xui_config_color_edittext_touch = 0x7f080220;
    public static final int xui_config_list_divider = 0x7f080221;
    public static final int xui_config_list_item_selector = 0x7f080222;
    public static final int xui_config_popup_divider = 0x7f080223;
    public static final int xui_config_preview_window = 0x7f080224;
    public static final int xui_config_selectable_item_selector = 0x7f080225;
    public static final int xui_default_flow_tag_bg_rect_round = 0x7f080226;
    public static final int xui_divider = 0x7f080227;
    public static final int xui_divider_top_bitmap = 0x7f080228;
    public static final int xui_ic_action_navigation_arrow_back = 0x7f080229;
    public static final int xui_ic_action_navigation_clear = 0x7f08022a;
    public static final int xui_ic_action_voice_search = 0x7f08022b;
    public static final int xui_ic_arrow_down_black = 0x7f08022c;
    public static final int xui_ic_arrow_up_black = 0x7f08022d;
    public static final int xui_ic_default_clear_btn = 0x7f08022e;
    public static final int xui_ic_default_img = 0x7f08022f;
    public static final int xui_ic_default_tip_btn = 0x7f080230;
    public static final int xui_ic_expand_arrow_down = 0x7f080231;
    public static final int xui_ic_expand_arrow_up = 0x7f080232;
    public static final int xui_ic_expand_less_black_12dp = 0x7f080233;
    public static final int xui_ic_expand_more_black_12dp = 0x7f080234;
    public static final int xui_ic_navigation_back_white = 0x7f080235;
    public static final int xui_ic_no_img = 0x7f080236;
    public static final int xui_ic_return_back = 0x7f080237;
    public static final int xui_ic_slider_icon = 0x7f080238;
    public static final int xui_ic_suggestion = 0x7f080239;
    public static final int xui_icon_check_mark = 0x7f08023a;
    public static final int xui_icon_checkbox = 0x7f08023b;
    public static final int xui_icon_checkbox_checked = 0x7f08023c;
    public static final int xui_icon_checkbox_normal = 0x7f08023d;
    public static final int xui_icon_chevron = 0x7f08023e;
    public static final int xui_icon_switch_checked = 0x7f08023f;
    public static final int xui_icon_switch_normal = 0x7f080240;
    public static final int xui_icon_switch_selector = 0x7f080241;
    public static final int xui_icon_tip_new = 0x7f080242;
    public static final int xui_icon_video = 0x7f080243;
    public static final int xui_list_item_bg_with_border_bottom = 0x7f080244;
    public static final int xui_list_item_bg_with_border_bottom_pressed = 0x7f080245;
    public static final int xui_list_item_bg_with_border_bottom_selector = 0x7f080246;
    public static final int xui_list_item_bg_with_border_double = 0x7f080247;
    public static final int xui_list_item_bg_with_border_double_pressed = 0x7f080248;
    public static final int xui_list_item_bg_with_border_double_selector = 0x7f080249;
    public static final int xui_list_item_bg_with_border_none_selector = 0x7f08024a;
    public static final int xui_list_item_bg_with_border_top = 0x7f08024b;
    public static final int xui_list_item_bg_with_border_top_pressed = 0x7f08024c;
    public static final int xui_list_item_bg_with_border_top_selector = 0x7f08024d;
    public static final int xui_popup_arrow_down = 0x7f08024e;
    public static final int xui_popup_arrow_up = 0x7f08024f;
    public static final int xui_popup_bg = 0x7f080250;
    public static final int xui_sign_count_view_bg = 0x7f080251;
    /**
     * The last entry, 0x252 = 594, is well inside the 16-bit entry range of 0 to 0xffff, so every
     * ID in this class keeps the same 0x7f08 high bytes.
     */
    public static final int xui_tips_point = 0x7f080252;

    /**
     * Private and empty, so code outside the class cannot write new R$drawable(); every use goes
     * through the static fields.
     */
    private R$drawable() {}
}
