package com.jakewharton.rxbinding.support.v17.leanback;

public final class R {
  private R() {
  }

  public static final class animator {
    private animator() {
    }

    public static final int lb_guidedactions_item_pressed = 2130837507;
    public static final int lb_guidedactions_item_unpressed = 2130837508;
    public static final int lb_guidedstep_slide_down = 2130837509;
    public static final int lb_guidedstep_slide_up = 2130837510;
    public static final int lb_playback_bg_fade_in = 2130837520;
    public static final int lb_playback_bg_fade_out = 2130837521;
    public static final int lb_playback_controls_fade_in = 2130837522;
    public static final int lb_playback_controls_fade_out = 2130837523;
    public static final int lb_playback_description_fade_in = 2130837524;
    public static final int lb_playback_description_fade_out = 2130837525;
    public static final int lb_playback_rows_fade_in = 2130837526;
    public static final int lb_playback_rows_fade_out = 2130837527;
  }

  public static final class attr {
    private attr() {
    }

    public static final int activatedAnimationDuration = 2130968643;
    public static final int baseCardViewStyle = 2130968685;
    public static final int browsePaddingBottom = 2130968754;
    public static final int browsePaddingEnd = 2130968755;
    public static final int browsePaddingStart = 2130968756;
    public static final int browsePaddingTop = 2130968757;
    public static final int browseRowsFadingEdgeLength = 2130968758;
    public static final int browseRowsMarginStart = 2130968759;
    public static final int browseRowsMarginTop = 2130968760;
    public static final int browseTitleIconStyle = 2130968761;
    public static final int browseTitleTextStyle = 2130968762;
    public static final int browseTitleViewStyle = 2130968764;
    public static final int cardBackground = 2130968914;
    public static final int cardForeground = 2130968918;
    public static final int cardType = 2130968921;
    public static final int closed_captioning = 2130968978;
    public static final int columnWidth = 2130969006;
    public static final int defaultBrandColor = 2130969108;
    public static final int defaultSearchBrightColor = 2130969111;
    public static final int defaultSearchColor = 2130969112;
    public static final int defaultSearchIcon = 2130969113;
    public static final int detailsActionButtonStyle = 2130969117;
    public static final int detailsDescriptionBodyStyle = 2130969118;
    public static final int detailsDescriptionSubtitleStyle = 2130969119;
    public static final int detailsDescriptionTitleStyle = 2130969120;
    public static final int errorMessageStyle = 2130969167;
    public static final int extraVisibility = 2130969212;
    public static final int fast_forward = 2130969224;
    public static final int focusOutEnd = 2130969245;
    public static final int focusOutFront = 2130969246;
    public static final int guidanceBreadcrumbStyle = 2130969279;
    public static final int guidanceContainerStyle = 2130969280;
    public static final int guidanceDescriptionStyle = 2130969281;
    public static final int guidanceIconStyle = 2130969283;
    public static final int guidanceTitleStyle = 2130969284;
    public static final int guidedActionCheckedAnimation = 2130969285;
    public static final int guidedActionContentWidth = 2130969286;
    public static final int guidedActionContentWidthNoIcon = 2130969287;
    public static final int guidedActionDescriptionMinLines = 2130969290;
    public static final int guidedActionDisabledChevronAlpha = 2130969291;
    public static final int guidedActionEnabledChevronAlpha = 2130969292;
    public static final int guidedActionItemCheckmarkStyle = 2130969293;
    public static final int guidedActionItemChevronStyle = 2130969294;
    public static final int guidedActionItemContainerStyle = 2130969295;
    public static final int guidedActionItemContentStyle = 2130969296;
    public static final int guidedActionItemDescriptionStyle = 2130969297;
    public static final int guidedActionItemIconStyle = 2130969298;
    public static final int guidedActionItemTitleStyle = 2130969299;
    public static final int guidedActionPressedAnimation = 2130969300;
    public static final int guidedActionTitleMaxLines = 2130969301;
    public static final int guidedActionTitleMinLines = 2130969302;
    public static final int guidedActionUncheckedAnimation = 2130969303;
    public static final int guidedActionUnpressedAnimation = 2130969304;
    public static final int guidedActionVerticalPadding = 2130969305;
    public static final int guidedActionsContainerStyle = 2130969308;
    public static final int guidedActionsListStyle = 2130969311;
    public static final int guidedActionsSelectorHideAnimation = 2130969313;
    public static final int guidedActionsSelectorShowAnimation = 2130969314;
    public static final int guidedActionsSelectorStyle = 2130969315;
    public static final int guidedStepBackground = 2130969318;
    public static final int guidedStepImeAppearingAnimation = 2130969322;
    public static final int guidedStepImeDisappearingAnimation = 2130969323;
    public static final int guidedStepTheme = 2130969327;
    public static final int guidedStepThemeFlag = 2130969328;
    public static final int headerStyle = 2130969333;
    public static final int headersVerticalGridStyle = 2130969334;
    public static final int high_quality = 2130969342;
    public static final int horizontalMargin = 2130969349;
    public static final int imageCardViewStyle = 2130969387;
    public static final int infoAreaBackground = 2130969414;
    public static final int infoVisibility = 2130969415;
    public static final int itemsVerticalGridStyle = 2130969436;
    public static final int layoutManager = 2130969465;
    public static final int layout_viewType = 2130969540;
    public static final int lbImageCardViewType = 2130969543;
    public static final int lb_slideEdge = 2130969544;
    public static final int maintainLineSpacing = 2130969579;
    public static final int numberOfColumns = 2130969759;
    public static final int numberOfRows = 2130969760;
    public static final int overlayDimActiveLevel = 2130969773;
    public static final int overlayDimDimmedLevel = 2130969774;
    public static final int overlayDimMaskColor = 2130969775;
    public static final int pause = 2130969792;
    public static final int play = 2130969804;
    public static final int playbackControlButtonLabelStyle = 2130969805;
    public static final int playbackControlsActionIcons = 2130969806;
    public static final int playbackControlsButtonStyle = 2130969809;
    public static final int playbackControlsIconHighlightColor = 2130969810;
    public static final int playbackControlsTimeStyle = 2130969811;
    public static final int playbackProgressPrimaryColor = 2130969825;
    public static final int repeat = 2130969854;
    public static final int repeat_one = 2130969855;
    public static final int resizeTrigger = 2130969856;
    public static final int resizedPaddingAdjustmentBottom = 2130969857;
    public static final int resizedPaddingAdjustmentTop = 2130969858;
    public static final int resizedTextSize = 2130969859;
    public static final int reverseLayout = 2130969861;
    public static final int rewind = 2130969862;
    public static final int rowHeaderDockStyle = 2130969875;
    public static final int rowHeaderStyle = 2130969876;
    public static final int rowHeight = 2130969877;
    public static final int rowHorizontalGridStyle = 2130969878;
    public static final int rowHoverCardDescriptionStyle = 2130969879;
    public static final int rowHoverCardTitleStyle = 2130969880;
    public static final int rowsVerticalGridStyle = 2130969881;
    public static final int searchOrbBrightColor = 2130970157;
    public static final int searchOrbColor = 2130970158;
    public static final int searchOrbIcon = 2130970159;
    public static final int searchOrbIconColor = 2130970160;
    public static final int searchOrbViewStyle = 2130970161;
    public static final int selectedAnimationDelay = 2130970181;
    public static final int selectedAnimationDuration = 2130970182;
    public static final int shuffle = 2130970198;
    public static final int skip_next = 2130970220;
    public static final int skip_previous = 2130970221;
    public static final int spanCount = 2130970224;
    public static final int stackFromEnd = 2130970309;
    public static final int thumb_down = 2130970480;
    public static final int thumb_down_outline = 2130970481;
    public static final int thumb_up = 2130970482;
    public static final int thumb_up_outline = 2130970483;
    public static final int verticalMargin = 2130970531;
  }

  public static final class color {
    private color() {
    }

    public static final int lb_action_text_color = 2131099861;
    public static final int lb_background_protection = 2131099862;
    public static final int lb_basic_card_bg_color = 2131099863;
    public static final int lb_basic_card_content_text_color = 2131099864;
    public static final int lb_basic_card_info_bg_color = 2131099865;
    public static final int lb_basic_card_title_text_color = 2131099866;
    public static final int lb_browse_header_color = 2131099867;
    public static final int lb_browse_title_color = 2131099869;
    public static final int lb_control_button_color = 2131099870;
    public static final int lb_control_button_text = 2131099871;
    public static final int lb_default_brand_color = 2131099872;
    public static final int lb_default_search_color = 2131099874;
    public static final int lb_details_description_body_color = 2131099876;
    public static final int lb_details_description_color = 2131099877;
    public static final int lb_details_overview_bg_color = 2131099878;
    public static final int lb_error_background_color_opaque = 2131099879;
    public static final int lb_error_background_color_translucent = 2131099880;
    public static final int lb_error_message = 2131099881;
    public static final int lb_grey = 2131099882;
    public static final int lb_guidedactions_background = 2131099883;
    public static final int lb_guidedactions_item_unselected_text_color = 2131099885;
    public static final int lb_list_item_unselected_text_color = 2131099886;
    public static final int lb_playback_background_progress_color = 2131099891;
    public static final int lb_playback_controls_background_dark = 2131099892;
    public static final int lb_playback_controls_background_light = 2131099893;
    public static final int lb_playback_controls_time_text_color = 2131099894;
    public static final int lb_playback_icon_highlight_no_theme = 2131099895;
    public static final int lb_playback_progress_color_no_theme = 2131099899;
    public static final int lb_playback_secondary_progress_color = 2131099901;
    public static final int lb_search_bar_hint = 2131099903;
    public static final int lb_search_bar_hint_speech_mode = 2131099904;
    public static final int lb_search_bar_text = 2131099905;
    public static final int lb_search_bar_text_speech_mode = 2131099906;
    public static final int lb_search_plate_hint_text_color = 2131099907;
    public static final int lb_speech_orb_not_recording = 2131099908;
    public static final int lb_speech_orb_not_recording_icon = 2131099909;
    public static final int lb_speech_orb_not_recording_pulsed = 2131099910;
    public static final int lb_speech_orb_recording = 2131099911;
    public static final int lb_tv_white = 2131099912;
    public static final int lb_view_dim_mask_color = 2131099913;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165492;
    public static final int lb_action_1_line_height = 2131165495;
    public static final int lb_action_2_lines_height = 2131165496;
    public static final int lb_action_button_corner_radius = 2131165497;
    public static final int lb_action_icon_margin = 2131165498;
    public static final int lb_action_padding_horizontal = 2131165499;
    public static final int lb_action_text_size = 2131165500;
    public static final int lb_action_with_icon_padding_end = 2131165501;
    public static final int lb_action_with_icon_padding_start = 2131165502;
    public static final int lb_basic_card_content_text_size = 2131165503;
    public static final int lb_basic_card_info_badge_margin = 2131165504;
    public static final int lb_basic_card_info_badge_size = 2131165505;
    public static final int lb_basic_card_info_height = 2131165506;
    public static final int lb_basic_card_info_height_no_content = 2131165507;
    public static final int lb_basic_card_info_padding_bottom = 2131165508;
    public static final int lb_basic_card_info_padding_horizontal = 2131165509;
    public static final int lb_basic_card_info_padding_top = 2131165510;
    public static final int lb_basic_card_info_text_margin = 2131165511;
    public static final int lb_basic_card_main_height = 2131165512;
    public static final int lb_basic_card_main_width = 2131165513;
    public static final int lb_basic_card_title_text_size = 2131165514;
    public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 2131165515;
    public static final int lb_browse_expanded_selected_row_top_padding = 2131165516;
    public static final int lb_browse_header_fading_length = 2131165518;
    public static final int lb_browse_header_height = 2131165519;
    public static final int lb_browse_header_padding_end = 2131165520;
    public static final int lb_browse_header_select_duration = 2131165521;
    public static final int lb_browse_header_select_scale = 2131165522;
    public static final int lb_browse_header_text_size = 2131165523;
    public static final int lb_browse_headers_width = 2131165525;
    public static final int lb_browse_headers_z = 2131165526;
    public static final int lb_browse_padding_bottom = 2131165529;
    public static final int lb_browse_padding_end = 2131165530;
    public static final int lb_browse_padding_start = 2131165531;
    public static final int lb_browse_padding_top = 2131165532;
    public static final int lb_browse_row_hovercard_description_font_size = 2131165533;
    public static final int lb_browse_row_hovercard_max_width = 2131165534;
    public static final int lb_browse_row_hovercard_title_font_size = 2131165535;
    public static final int lb_browse_rows_fading_edge = 2131165536;
    public static final int lb_browse_rows_margin_start = 2131165537;
    public static final int lb_browse_rows_margin_top = 2131165538;
    public static final int lb_browse_selected_row_top_padding = 2131165540;
    public static final int lb_browse_title_height = 2131165541;
    public static final int lb_browse_title_icon_height = 2131165542;
    public static final int lb_browse_title_icon_max_width = 2131165543;
    public static final int lb_browse_title_text_size = 2131165544;
    public static final int lb_control_button_diameter = 2131165545;
    public static final int lb_control_button_height = 2131165546;
    public static final int lb_control_button_secondary_diameter = 2131165547;
    public static final int lb_control_button_secondary_height = 2131165548;
    public static final int lb_control_button_text_size = 2131165549;
    public static final int lb_control_icon_height = 2131165550;
    public static final int lb_control_icon_width = 2131165551;
    public static final int lb_details_description_body_line_spacing = 2131165553;
    public static final int lb_details_description_body_text_size = 2131165554;
    public static final int lb_details_description_subtitle_text_size = 2131165555;
    public static final int lb_details_description_title_baseline = 2131165556;
    public static final int lb_details_description_title_line_spacing = 2131165557;
    public static final int lb_details_description_title_padding_adjust_bottom = 2131165558;
    public static final int lb_details_description_title_padding_adjust_top = 2131165559;
    public static final int lb_details_description_title_resized_text_size = 2131165560;
    public static final int lb_details_description_title_text_size = 2131165561;
    public static final int lb_details_description_under_subtitle_baseline_margin = 2131165562;
    public static final int lb_details_description_under_title_baseline_margin = 2131165563;
    public static final int lb_details_overview_action_select_duration = 2131165565;
    public static final int lb_details_overview_actions_fade_size = 2131165566;
    public static final int lb_details_overview_actions_height = 2131165567;
    public static final int lb_details_overview_actions_padding_end = 2131165568;
    public static final int lb_details_overview_actions_padding_start = 2131165569;
    public static final int lb_details_overview_description_margin_bottom = 2131165570;
    public static final int lb_details_overview_description_margin_end = 2131165571;
    public static final int lb_details_overview_description_margin_start = 2131165572;
    public static final int lb_details_overview_description_margin_top = 2131165573;
    public static final int lb_details_overview_height_large = 2131165574;
    public static final int lb_details_overview_height_small = 2131165575;
    public static final int lb_details_overview_image_margin_horizontal = 2131165576;
    public static final int lb_details_overview_image_margin_vertical = 2131165577;
    public static final int lb_details_overview_margin_bottom = 2131165578;
    public static final int lb_details_overview_margin_end = 2131165579;
    public static final int lb_details_overview_margin_start = 2131165580;
    public static final int lb_details_overview_z = 2131165581;
    public static final int lb_details_rows_align_top = 2131165582;
    public static final int lb_details_v2_actions_height = 2131165583;
    public static final int lb_details_v2_align_pos_for_actions = 2131165584;
    public static final int lb_details_v2_align_pos_for_description = 2131165585;
    public static final int lb_details_v2_blank_height = 2131165586;
    public static final int lb_details_v2_card_height = 2131165587;
    public static final int lb_details_v2_description_margin_end = 2131165588;
    public static final int lb_details_v2_description_margin_start = 2131165589;
    public static final int lb_details_v2_description_margin_top = 2131165590;
    public static final int lb_details_v2_left = 2131165591;
    public static final int lb_details_v2_logo_margin_start = 2131165592;
    public static final int lb_details_v2_logo_max_height = 2131165593;
    public static final int lb_details_v2_logo_max_width = 2131165594;
    public static final int lb_error_image_max_height = 2131165595;
    public static final int lb_error_message_max_width = 2131165596;
    public static final int lb_error_message_text_size = 2131165597;
    public static final int lb_error_under_image_baseline_margin = 2131165598;
    public static final int lb_error_under_message_baseline_margin = 2131165599;
    public static final int lb_guidedactions_elevation = 2131165600;
    public static final int lb_guidedactions_item_checkmark_diameter = 2131165602;
    public static final int lb_guidedactions_item_delimiter_padding = 2131165603;
    public static final int lb_guidedactions_item_description_font_size = 2131165604;
    public static final int lb_guidedactions_item_end_padding = 2131165609;
    public static final int lb_guidedactions_item_icon_height = 2131165610;
    public static final int lb_guidedactions_item_icon_width = 2131165611;
    public static final int lb_guidedactions_item_start_padding = 2131165613;
    public static final int lb_guidedactions_item_text_width = 2131165614;
    public static final int lb_guidedactions_item_text_width_no_icon = 2131165615;
    public static final int lb_guidedactions_item_title_font_size = 2131165616;
    public static final int lb_guidedactions_section_shadow_width = 2131165623;
    public static final int lb_guidedactions_vertical_padding = 2131165627;
    public static final int lb_guidedstep_slide_ime_distance = 2131165634;
    public static final int lb_list_row_height = 2131165635;
    public static final int lb_material_shadow_details_z = 2131165636;
    public static final int lb_material_shadow_focused_z = 2131165637;
    public static final int lb_material_shadow_normal_z = 2131165638;
    public static final int lb_playback_controls_card_height = 2131165654;
    public static final int lb_playback_controls_child_margin_bigger = 2131165655;
    public static final int lb_playback_controls_child_margin_biggest = 2131165656;
    public static final int lb_playback_controls_child_margin_default = 2131165657;
    public static final int lb_playback_controls_margin_bottom = 2131165658;
    public static final int lb_playback_controls_margin_end = 2131165659;
    public static final int lb_playback_controls_margin_start = 2131165660;
    public static final int lb_playback_controls_padding_bottom = 2131165661;
    public static final int lb_playback_controls_time_text_size = 2131165662;
    public static final int lb_playback_controls_z = 2131165663;
    public static final int lb_playback_current_time_margin_start = 2131165664;
    public static final int lb_playback_description_margin_end = 2131165665;
    public static final int lb_playback_description_margin_start = 2131165666;
    public static final int lb_playback_description_margin_top = 2131165667;
    public static final int lb_playback_major_fade_translate_y = 2131165668;
    public static final int lb_playback_minor_fade_translate_y = 2131165676;
    public static final int lb_playback_time_padding_top = 2131165685;
    public static final int lb_playback_total_time_margin_end = 2131165686;
    public static final int lb_rounded_rect_corner_radius = 2131165704;
    public static final int lb_search_bar_edit_text_margin_start = 2131165705;
    public static final int lb_search_bar_height = 2131165706;
    public static final int lb_search_bar_hint_margin_start = 2131165707;
    public static final int lb_search_bar_icon_height = 2131165708;
    public static final int lb_search_bar_icon_margin_start = 2131165709;
    public static final int lb_search_bar_icon_width = 2131165710;
    public static final int lb_search_bar_inner_margin_bottom = 2131165711;
    public static final int lb_search_bar_inner_margin_top = 2131165712;
    public static final int lb_search_bar_items_height = 2131165713;
    public static final int lb_search_bar_items_layout_margin_top = 2131165714;
    public static final int lb_search_bar_items_margin_start = 2131165715;
    public static final int lb_search_bar_items_width = 2131165716;
    public static final int lb_search_bar_padding_start = 2131165717;
    public static final int lb_search_bar_padding_top = 2131165718;
    public static final int lb_search_bar_speech_orb_margin_start = 2131165719;
    public static final int lb_search_bar_speech_orb_size = 2131165720;
    public static final int lb_search_bar_text_size = 2131165721;
    public static final int lb_search_bar_unfocused_text_size = 2131165722;
    public static final int lb_search_browse_row_padding_start = 2131165723;
    public static final int lb_search_browse_rows_align_top = 2131165724;
    public static final int lb_search_orb_focused_z = 2131165725;
    public static final int lb_search_orb_margin_bottom = 2131165726;
    public static final int lb_search_orb_margin_end = 2131165727;
    public static final int lb_search_orb_margin_start = 2131165728;
    public static final int lb_search_orb_margin_top = 2131165729;
    public static final int lb_search_orb_size = 2131165730;
    public static final int lb_search_orb_unfocused_z = 2131165731;
    public static final int lb_vertical_grid_padding_bottom = 2131165732;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int lb_action_bg = 2131231000;
    public static final int lb_action_bg_focused = 2131231001;
    public static final int lb_background = 2131231002;
    public static final int lb_card_foreground = 2131231003;
    public static final int lb_card_shadow_focused = 2131231004;
    public static final int lb_card_shadow_normal = 2131231005;
    public static final int lb_control_button_primary = 2131231006;
    public static final int lb_control_button_secondary = 2131231007;
    public static final int lb_headers_right_fading = 2131231008;
    public static final int lb_ic_actions_right_arrow = 2131231009;
    public static final int lb_ic_cc = 2131231010;
    public static final int lb_ic_fast_forward = 2131231011;
    public static final int lb_ic_fast_rewind = 2131231012;
    public static final int lb_ic_guidedactions_item_chevron = 2131231013;
    public static final int lb_ic_hq = 2131231014;
    public static final int lb_ic_in_app_search = 2131231015;
    public static final int lb_ic_loop = 2131231016;
    public static final int lb_ic_loop_one = 2131231017;
    public static final int lb_ic_more = 2131231018;
    public static final int lb_ic_pause = 2131231020;
    public static final int lb_ic_play = 2131231022;
    public static final int lb_ic_playback_loop = 2131231024;
    public static final int lb_ic_replay = 2131231025;
    public static final int lb_ic_sad_cloud = 2131231026;
    public static final int lb_ic_search_mic = 2131231027;
    public static final int lb_ic_search_mic_out = 2131231028;
    public static final int lb_ic_shuffle = 2131231029;
    public static final int lb_ic_skip_next = 2131231030;
    public static final int lb_ic_skip_previous = 2131231031;
    public static final int lb_ic_stop = 2131231032;
    public static final int lb_ic_thumb_down = 2131231033;
    public static final int lb_ic_thumb_down_outline = 2131231034;
    public static final int lb_ic_thumb_up = 2131231035;
    public static final int lb_ic_thumb_up_outline = 2131231036;
    public static final int lb_in_app_search_bg = 2131231037;
    public static final int lb_in_app_search_shadow_focused = 2131231038;
    public static final int lb_in_app_search_shadow_normal = 2131231039;
    public static final int lb_playback_progress_bar = 2131231042;
    public static final int lb_search_orb = 2131231043;
    public static final int lb_speech_orb = 2131231045;
    public static final int lb_text_dot_one = 2131231046;
    public static final int lb_text_dot_one_small = 2131231047;
    public static final int lb_text_dot_two = 2131231048;
    public static final int lb_text_dot_two_small = 2131231049;
  }

  public static final class fraction {
    private fraction() {
    }

    public static final int lb_browse_header_unselect_alpha = 2131296256;
    public static final int lb_browse_rows_scale = 2131296257;
    public static final int lb_focus_zoom_factor_large = 2131296258;
    public static final int lb_focus_zoom_factor_medium = 2131296259;
    public static final int lb_focus_zoom_factor_small = 2131296260;
    public static final int lb_focus_zoom_factor_xsmall = 2131296261;
    public static final int lb_search_bar_speech_orb_max_level_zoom = 2131296262;
    public static final int lb_search_orb_focused_zoom = 2131296263;
    public static final int lb_view_active_level = 2131296264;
    public static final int lb_view_dimmed_level = 2131296265;
  }

  public static final class id {
    private id() {
    }

    public static final int Content = 2131361803;
    public static final int IconOnLeft = 2131361812;
    public static final int IconOnRight = 2131361813;
    public static final int ImageOnly = 2131361814;
    public static final int Title = 2131361835;
    public static final int action_fragment = 2131361883;
    public static final int activated = 2131361897;
    public static final int always = 2131361911;
    public static final int background_imagein = 2131361980;
    public static final int background_imageout = 2131361981;
    public static final int bottom = 2131361993;
    public static final int bottom_spacer = 2131362004;
    public static final int browse_container_dock = 2131362007;
    public static final int browse_dummy = 2131362008;
    public static final int browse_frame = 2131362009;
    public static final int browse_grid = 2131362010;
    public static final int browse_grid_dock = 2131362011;
    public static final int browse_headers = 2131362012;
    public static final int browse_headers_dock = 2131362013;
    public static final int browse_headers_root = 2131362014;
    public static final int browse_title_group = 2131362015;
    public static final int button = 2131362029;
    public static final int container_list = 2131362135;
    public static final int content_fragment = 2131362139;
    public static final int content_frame = 2131362140;
    public static final int content_text = 2131362141;
    public static final int control_bar = 2131362143;
    public static final int controls_card = 2131362144;
    public static final int controls_card_right_panel = 2131362145;
    public static final int controls_container = 2131362146;
    public static final int controls_dock = 2131362147;
    public static final int current_time = 2131362155;
    public static final int description = 2131362169;
    public static final int description_dock = 2131362170;
    public static final int details_fragment_root = 2131362177;
    public static final int details_frame = 2131362178;
    public static final int details_overview = 2131362179;
    public static final int details_overview_actions = 2131362180;
    public static final int details_overview_actions_background = 2131362181;
    public static final int details_overview_description = 2131362182;
    public static final int details_overview_image = 2131362183;
    public static final int details_overview_right_panel = 2131362184;
    public static final int details_root = 2131362185;
    public static final int details_rows_dock = 2131362186;
    public static final int dummy = 2131362216;
    public static final int end = 2131362223;
    public static final int error_frame = 2131362234;
    public static final int extra = 2131362270;
    public static final int extra_badge = 2131362271;
    public static final int fade_out_edge = 2131362274;
    public static final int grid_frame = 2131362314;
    public static final int guidance_breadcrumb = 2131362329;
    public static final int guidance_description = 2131362331;
    public static final int guidance_icon = 2131362332;
    public static final int guidance_title = 2131362333;
    public static final int guidedactions_item_checkmark = 2131362337;
    public static final int guidedactions_item_chevron = 2131362338;
    public static final int guidedactions_item_content = 2131362339;
    public static final int guidedactions_item_description = 2131362340;
    public static final int guidedactions_item_icon = 2131362341;
    public static final int guidedactions_item_title = 2131362342;
    public static final int guidedactions_list = 2131362343;
    public static final int guidedstep_background = 2131362351;
    public static final int hovercard_panel = 2131362364;
    public static final int icon = 2131362366;
    public static final int image = 2131362376;
    public static final int info = 2131362406;
    public static final int infoOver = 2131362407;
    public static final int infoUnder = 2131362408;
    public static final int infoUnderWithExtra = 2131362409;
    public static final int info_field = 2131362410;
    public static final int item_touch_helper_previous_elevation = 2131362466;
    public static final int label = 2131362590;
    public static final int lb_action_button = 2131362595;
    public static final int lb_control_closed_captioning = 2131362596;
    public static final int lb_control_fast_forward = 2131362597;
    public static final int lb_control_fast_rewind = 2131362598;
    public static final int lb_control_high_quality = 2131362599;
    public static final int lb_control_more_actions = 2131362600;
    public static final int lb_control_play_pause = 2131362602;
    public static final int lb_control_repeat = 2131362603;
    public static final int lb_control_shuffle = 2131362604;
    public static final int lb_control_skip_next = 2131362605;
    public static final int lb_control_skip_previous = 2131362606;
    public static final int lb_control_thumbs_down = 2131362607;
    public static final int lb_control_thumbs_up = 2131362608;
    public static final int lb_details_description_body = 2131362609;
    public static final int lb_details_description_subtitle = 2131362610;
    public static final int lb_details_description_title = 2131362611;
    public static final int lb_focus_animator = 2131362612;
    public static final int lb_guidedstep_background = 2131362613;
    public static final int lb_results_frame = 2131362615;
    public static final int lb_row_container_header_dock = 2131362616;
    public static final int lb_search_bar = 2131362617;
    public static final int lb_search_bar_badge = 2131362618;
    public static final int lb_search_bar_items = 2131362619;
    public static final int lb_search_bar_speech_orb = 2131362620;
    public static final int lb_search_frame = 2131362621;
    public static final int lb_search_text_editor = 2131362622;
    public static final int lb_shadow_focused = 2131362623;
    public static final int lb_shadow_impl = 2131362624;
    public static final int lb_shadow_normal = 2131362625;
    public static final int lb_slide_transition_value = 2131362626;
    public static final int left = 2131362627;
    public static final int main = 2131362784;
    public static final int mainOnly = 2131362785;
    public static final int main_image = 2131362787;
    public static final int maxLines = 2131362794;
    public static final int message = 2131362823;
    public static final int more_actions_dock = 2131362833;
    public static final int playback_progress = 2131362931;
    public static final int right = 2131362998;
    public static final int row_content = 2131363072;
    public static final int row_header = 2131363073;
    public static final int scale_frame = 2131363100;
    public static final int search_orb = 2131363116;
    public static final int secondary_controls_dock = 2131363122;
    public static final int selected = 2131363125;
    public static final int spacer = 2131363154;
    public static final int start = 2131363178;
    public static final int title = 2131363253;
    public static final int title_badge = 2131363255;
    public static final int title_orb = 2131363257;
    public static final int title_text = 2131363259;
    public static final int top = 2131363270;
    public static final int total_time = 2131363273;
    public static final int transitionPosition = 2131363275;
    public static final int wrap_content = 2131363765;
  }

  public static final class integer {
    private integer() {
    }

    public static final int lb_browse_headers_transition_delay = 2131427339;
    public static final int lb_browse_headers_transition_duration = 2131427340;
    public static final int lb_browse_rows_anim_duration = 2131427341;
    public static final int lb_card_activated_animation_duration = 2131427342;
    public static final int lb_card_selected_animation_delay = 2131427343;
    public static final int lb_card_selected_animation_duration = 2131427344;
    public static final int lb_details_description_body_max_lines = 2131427345;
    public static final int lb_details_description_body_min_lines = 2131427346;
    public static final int lb_details_description_subtitle_max_lines = 2131427347;
    public static final int lb_details_description_title_max_lines = 2131427348;
    public static final int lb_error_message_max_lines = 2131427349;
    public static final int lb_guidedactions_item_animation_duration = 2131427350;
    public static final int lb_guidedactions_item_description_min_lines = 2131427351;
    public static final int lb_guidedactions_item_title_max_lines = 2131427352;
    public static final int lb_guidedactions_item_title_min_lines = 2131427353;
    public static final int lb_playback_bg_fade_in_ms = 2131427357;
    public static final int lb_playback_bg_fade_out_ms = 2131427358;
    public static final int lb_playback_controls_fade_in_ms = 2131427359;
    public static final int lb_playback_controls_fade_out_ms = 2131427360;
    public static final int lb_playback_controls_show_time_ms = 2131427361;
    public static final int lb_playback_description_fade_in_ms = 2131427363;
    public static final int lb_playback_description_fade_out_ms = 2131427364;
    public static final int lb_playback_rows_fade_delay_ms = 2131427365;
    public static final int lb_playback_rows_fade_in_ms = 2131427366;
    public static final int lb_playback_rows_fade_out_ms = 2131427367;
    public static final int lb_search_bar_speech_mode_background_alpha = 2131427368;
    public static final int lb_search_bar_text_mode_background_alpha = 2131427369;
    public static final int lb_search_orb_pulse_duration_ms = 2131427370;
    public static final int lb_search_orb_scale_duration_ms = 2131427371;
  }

  public static final class layout {
    private layout() {
    }

    public static final int lb_action_1_line = 2131558560;
    public static final int lb_action_2_lines = 2131558561;
    public static final int lb_background_window = 2131558562;
    public static final int lb_browse_fragment = 2131558563;
    public static final int lb_browse_title = 2131558564;
    public static final int lb_control_bar = 2131558565;
    public static final int lb_control_button_primary = 2131558566;
    public static final int lb_control_button_secondary = 2131558567;
    public static final int lb_details_description = 2131558568;
    public static final int lb_details_fragment = 2131558569;
    public static final int lb_details_overview = 2131558570;
    public static final int lb_error_fragment = 2131558572;
    public static final int lb_fullwidth_details_overview = 2131558573;
    public static final int lb_fullwidth_details_overview_logo = 2131558574;
    public static final int lb_guidance = 2131558575;
    public static final int lb_guidedactions = 2131558576;
    public static final int lb_guidedactions_item = 2131558578;
    public static final int lb_guidedstep_background = 2131558580;
    public static final int lb_guidedstep_fragment = 2131558581;
    public static final int lb_header = 2131558582;
    public static final int lb_headers_fragment = 2131558583;
    public static final int lb_image_card_view = 2131558584;
    public static final int lb_image_card_view_themed_badge_left = 2131558585;
    public static final int lb_image_card_view_themed_badge_right = 2131558586;
    public static final int lb_image_card_view_themed_content = 2131558587;
    public static final int lb_image_card_view_themed_title = 2131558588;
    public static final int lb_list_row = 2131558589;
    public static final int lb_list_row_hovercard = 2131558590;
    public static final int lb_playback_controls = 2131558598;
    public static final int lb_playback_controls_row = 2131558599;
    public static final int lb_row_container = 2131558604;
    public static final int lb_row_header = 2131558605;
    public static final int lb_rows_fragment = 2131558608;
    public static final int lb_search_bar = 2131558609;
    public static final int lb_search_fragment = 2131558610;
    public static final int lb_search_orb = 2131558611;
    public static final int lb_shadow = 2131558613;
    public static final int lb_speech_orb = 2131558614;
    public static final int lb_title_view = 2131558615;
    public static final int lb_vertical_grid = 2131558616;
    public static final int lb_vertical_grid_fragment = 2131558617;
  }

  public static final class raw {
    private raw() {
    }

    public static final int lb_voice_failure = 2131755008;
    public static final int lb_voice_no_input = 2131755009;
    public static final int lb_voice_open = 2131755010;
    public static final int lb_voice_success = 2131755011;
  }

  public static final class string {
    private string() {
    }

    public static final int lb_control_display_fast_forward_multiplier = 2131821153;
    public static final int lb_control_display_rewind_multiplier = 2131821154;
    public static final int lb_playback_controls_closed_captioning_disable = 2131821161;
    public static final int lb_playback_controls_closed_captioning_enable = 2131821162;
    public static final int lb_playback_controls_fast_forward = 2131821163;
    public static final int lb_playback_controls_fast_forward_multiplier = 2131821164;
    public static final int lb_playback_controls_high_quality_disable = 2131821166;
    public static final int lb_playback_controls_high_quality_enable = 2131821167;
    public static final int lb_playback_controls_more_actions = 2131821168;
    public static final int lb_playback_controls_pause = 2131821169;
    public static final int lb_playback_controls_play = 2131821171;
    public static final int lb_playback_controls_repeat_all = 2131821172;
    public static final int lb_playback_controls_repeat_none = 2131821173;
    public static final int lb_playback_controls_repeat_one = 2131821174;
    public static final int lb_playback_controls_rewind = 2131821175;
    public static final int lb_playback_controls_rewind_multiplier = 2131821176;
    public static final int lb_playback_controls_shuffle_disable = 2131821178;
    public static final int lb_playback_controls_shuffle_enable = 2131821179;
    public static final int lb_playback_controls_skip_next = 2131821180;
    public static final int lb_playback_controls_skip_previous = 2131821181;
    public static final int lb_playback_controls_thumb_down = 2131821182;
    public static final int lb_playback_controls_thumb_down_outline = 2131821183;
    public static final int lb_playback_controls_thumb_up = 2131821184;
    public static final int lb_playback_controls_thumb_up_outline = 2131821185;
    public static final int lb_search_bar_hint = 2131821187;
    public static final int lb_search_bar_hint_speech = 2131821188;
    public static final int lb_search_bar_hint_with_title = 2131821189;
    public static final int lb_search_bar_hint_with_title_speech = 2131821190;
    public static final int orb_search_action = 2131821466;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_Leanback = 2131886490;
    public static final int TextAppearance_LeanbackBase = 2131886513;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2131886491;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131886492;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131886493;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131886494;
    public static final int TextAppearance_Leanback_ErrorMessage = 2131886495;
    public static final int TextAppearance_Leanback_Header = 2131886496;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131886501;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131886502;
    public static final int TextAppearance_Leanback_Row_Header = 2131886507;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131886509;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131886510;
    public static final int TextAppearance_Leanback_SearchTextEdit = 2131886511;
    public static final int TextAppearance_Leanback_Title = 2131886512;
    public static final int Theme_Leanback = 2131886567;
    public static final int Theme_LeanbackBase = 2131886577;
    public static final int Theme_Leanback_Browse = 2131886568;
    public static final int Theme_Leanback_Details = 2131886569;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131886570;
    public static final int Theme_Leanback_GuidedStep = 2131886571;
    public static final int Theme_Leanback_VerticalGrid = 2131886576;
    public static final int Widget_Leanback = 2131886707;
    public static final int Widget_LeanbackBase = 2131886782;
    public static final int Widget_Leanback_BaseCardViewStyle = 2131886708;
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2131886709;
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131886710;
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131886711;
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131886712;
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131886713;
    public static final int Widget_Leanback_ErrorMessageStyle = 2131886714;
    public static final int Widget_Leanback_GridItems = 2131886715;
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2131886716;
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131886717;
    public static final int Widget_Leanback_GuidanceContainerStyle = 2131886718;
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131886719;
    public static final int Widget_Leanback_GuidanceIconStyle = 2131886720;
    public static final int Widget_Leanback_GuidanceTitleStyle = 2131886721;
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131886722;
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131886723;
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131886724;
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131886725;
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131886726;
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131886727;
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131886728;
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131886729;
    public static final int Widget_Leanback_GuidedActionsListStyle = 2131886730;
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131886731;
    public static final int Widget_Leanback_Header = 2131886734;
    public static final int Widget_Leanback_Headers = 2131886736;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2131886737;
    public static final int Widget_Leanback_ImageCardView = 2131886738;
    public static final int Widget_Leanback_ImageCardViewStyle = 2131886744;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131886739;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131886740;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131886741;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131886742;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131886743;
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131886754;
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131886755;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131886756;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131886757;
    public static final int Widget_Leanback_Row = 2131886768;
    public static final int Widget_Leanback_Row_Header = 2131886769;
    public static final int Widget_Leanback_Row_HeaderDock = 2131886771;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2131886772;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2131886773;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2131886774;
    public static final int Widget_Leanback_Rows = 2131886775;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2131886776;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2131886777;
    public static final int Widget_Leanback_Title = 2131886778;
    public static final int Widget_Leanback_TitleView = 2131886781;
    public static final int Widget_Leanback_Title_Icon = 2131886779;
    public static final int Widget_Leanback_Title_Text = 2131886780;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int LeanbackGuidedStepTheme_guidanceBreadcrumbStyle = 0;
    public static final int LeanbackGuidedStepTheme_guidanceContainerStyle = 1;
    public static final int LeanbackGuidedStepTheme_guidanceDescriptionStyle = 2;
    public static final int LeanbackGuidedStepTheme_guidanceEntryAnimation = 3;
    public static final int LeanbackGuidedStepTheme_guidanceIconStyle = 4;
    public static final int LeanbackGuidedStepTheme_guidanceTitleStyle = 5;
    public static final int LeanbackGuidedStepTheme_guidedActionCheckedAnimation = 6;
    public static final int LeanbackGuidedStepTheme_guidedActionContentWidth = 7;
    public static final int LeanbackGuidedStepTheme_guidedActionContentWidthNoIcon = 8;
    public static final int LeanbackGuidedStepTheme_guidedActionContentWidthWeight = 9;
    public static final int LeanbackGuidedStepTheme_guidedActionContentWidthWeightTwoPanels = 10;
    public static final int LeanbackGuidedStepTheme_guidedActionDescriptionMinLines = 11;
    public static final int LeanbackGuidedStepTheme_guidedActionDisabledChevronAlpha = 12;
    public static final int LeanbackGuidedStepTheme_guidedActionEnabledChevronAlpha = 13;
    public static final int LeanbackGuidedStepTheme_guidedActionItemCheckmarkStyle = 14;
    public static final int LeanbackGuidedStepTheme_guidedActionItemChevronStyle = 15;
    public static final int LeanbackGuidedStepTheme_guidedActionItemContainerStyle = 16;
    public static final int LeanbackGuidedStepTheme_guidedActionItemContentStyle = 17;
    public static final int LeanbackGuidedStepTheme_guidedActionItemDescriptionStyle = 18;
    public static final int LeanbackGuidedStepTheme_guidedActionItemIconStyle = 19;
    public static final int LeanbackGuidedStepTheme_guidedActionItemTitleStyle = 20;
    public static final int LeanbackGuidedStepTheme_guidedActionPressedAnimation = 21;
    public static final int LeanbackGuidedStepTheme_guidedActionTitleMaxLines = 22;
    public static final int LeanbackGuidedStepTheme_guidedActionTitleMinLines = 23;
    public static final int LeanbackGuidedStepTheme_guidedActionUncheckedAnimation = 24;
    public static final int LeanbackGuidedStepTheme_guidedActionUnpressedAnimation = 25;
    public static final int LeanbackGuidedStepTheme_guidedActionVerticalPadding = 26;
    public static final int LeanbackGuidedStepTheme_guidedActionsBackground = 27;
    public static final int LeanbackGuidedStepTheme_guidedActionsBackgroundDark = 28;
    public static final int LeanbackGuidedStepTheme_guidedActionsContainerStyle = 29;
    public static final int LeanbackGuidedStepTheme_guidedActionsElevation = 30;
    public static final int LeanbackGuidedStepTheme_guidedActionsEntryAnimation = 31;
    public static final int LeanbackGuidedStepTheme_guidedActionsListStyle = 32;
    public static final int LeanbackGuidedStepTheme_guidedActionsSelectorDrawable = 33;
    public static final int LeanbackGuidedStepTheme_guidedActionsSelectorHideAnimation = 34;
    public static final int LeanbackGuidedStepTheme_guidedActionsSelectorShowAnimation = 35;
    public static final int LeanbackGuidedStepTheme_guidedActionsSelectorStyle = 36;
    public static final int LeanbackGuidedStepTheme_guidedButtonActionsListStyle = 37;
    public static final int LeanbackGuidedStepTheme_guidedButtonActionsWidthWeight = 38;
    public static final int LeanbackGuidedStepTheme_guidedStepBackground = 39;
    public static final int LeanbackGuidedStepTheme_guidedStepEntryAnimation = 40;
    public static final int LeanbackGuidedStepTheme_guidedStepExitAnimation = 41;
    public static final int LeanbackGuidedStepTheme_guidedStepHeightWeight = 42;
    public static final int LeanbackGuidedStepTheme_guidedStepImeAppearingAnimation = 43;
    public static final int LeanbackGuidedStepTheme_guidedStepImeDisappearingAnimation = 44;
    public static final int LeanbackGuidedStepTheme_guidedStepKeyline = 45;
    public static final int LeanbackGuidedStepTheme_guidedStepReentryAnimation = 46;
    public static final int LeanbackGuidedStepTheme_guidedStepReturnAnimation = 47;
    public static final int LeanbackGuidedStepTheme_guidedStepTheme = 48;
    public static final int LeanbackGuidedStepTheme_guidedStepThemeFlag = 49;
    public static final int LeanbackGuidedStepTheme_guidedSubActionsListStyle = 50;
    public static final int LeanbackTheme_baseCardViewStyle = 0;
    public static final int LeanbackTheme_browsePaddingBottom = 1;
    public static final int LeanbackTheme_browsePaddingEnd = 2;
    public static final int LeanbackTheme_browsePaddingStart = 3;
    public static final int LeanbackTheme_browsePaddingTop = 4;
    public static final int LeanbackTheme_browseRowsFadingEdgeLength = 5;
    public static final int LeanbackTheme_browseRowsMarginStart = 6;
    public static final int LeanbackTheme_browseRowsMarginTop = 7;
    public static final int LeanbackTheme_browseTitleIconStyle = 8;
    public static final int LeanbackTheme_browseTitleTextStyle = 9;
    public static final int LeanbackTheme_browseTitleViewLayout = 10;
    public static final int LeanbackTheme_browseTitleViewStyle = 11;
    public static final int LeanbackTheme_defaultBrandColor = 12;
    public static final int LeanbackTheme_defaultBrandColorDark = 13;
    public static final int LeanbackTheme_defaultSearchBrightColor = 14;
    public static final int LeanbackTheme_defaultSearchColor = 15;
    public static final int LeanbackTheme_defaultSearchIcon = 16;
    public static final int LeanbackTheme_defaultSearchIconColor = 17;
    public static final int LeanbackTheme_defaultSectionHeaderColor = 18;
    public static final int LeanbackTheme_detailsActionButtonStyle = 19;
    public static final int LeanbackTheme_detailsDescriptionBodyStyle = 20;
    public static final int LeanbackTheme_detailsDescriptionSubtitleStyle = 21;
    public static final int LeanbackTheme_detailsDescriptionTitleStyle = 22;
    public static final int LeanbackTheme_errorMessageStyle = 23;
    public static final int LeanbackTheme_headerStyle = 24;
    public static final int LeanbackTheme_headersVerticalGridStyle = 25;
    public static final int LeanbackTheme_imageCardViewBadgeStyle = 26;
    public static final int LeanbackTheme_imageCardViewContentStyle = 27;
    public static final int LeanbackTheme_imageCardViewImageStyle = 28;
    public static final int LeanbackTheme_imageCardViewInfoAreaStyle = 29;
    public static final int LeanbackTheme_imageCardViewStyle = 30;
    public static final int LeanbackTheme_imageCardViewTitleStyle = 31;
    public static final int LeanbackTheme_itemsVerticalGridStyle = 32;
    public static final int LeanbackTheme_overlayDimActiveLevel = 33;
    public static final int LeanbackTheme_overlayDimDimmedLevel = 34;
    public static final int LeanbackTheme_overlayDimMaskColor = 35;
    public static final int LeanbackTheme_playbackControlButtonLabelStyle = 36;
    public static final int LeanbackTheme_playbackControlsActionIcons = 37;
    public static final int LeanbackTheme_playbackControlsAutoHideTickleTimeout = 38;
    public static final int LeanbackTheme_playbackControlsAutoHideTimeout = 39;
    public static final int LeanbackTheme_playbackControlsButtonStyle = 40;
    public static final int LeanbackTheme_playbackControlsIconHighlightColor = 41;
    public static final int LeanbackTheme_playbackControlsTimeStyle = 42;
    public static final int LeanbackTheme_playbackMediaItemDetailsStyle = 43;
    public static final int LeanbackTheme_playbackMediaItemDurationStyle = 44;
    public static final int LeanbackTheme_playbackMediaItemNameStyle = 45;
    public static final int LeanbackTheme_playbackMediaItemNumberStyle = 46;
    public static final int LeanbackTheme_playbackMediaItemNumberViewFlipperLayout = 47;
    public static final int LeanbackTheme_playbackMediaItemNumberViewFlipperStyle = 48;
    public static final int LeanbackTheme_playbackMediaItemPaddingStart = 49;
    public static final int LeanbackTheme_playbackMediaItemRowStyle = 50;
    public static final int LeanbackTheme_playbackMediaItemSeparatorStyle = 51;
    public static final int LeanbackTheme_playbackMediaListHeaderStyle = 52;
    public static final int LeanbackTheme_playbackMediaListHeaderTitleStyle = 53;
    public static final int LeanbackTheme_playbackPaddingEnd = 54;
    public static final int LeanbackTheme_playbackPaddingStart = 55;
    public static final int LeanbackTheme_playbackProgressPrimaryColor = 56;
    public static final int LeanbackTheme_playbackProgressSecondaryColor = 57;
    public static final int LeanbackTheme_rowHeaderDescriptionStyle = 58;
    public static final int LeanbackTheme_rowHeaderDockStyle = 59;
    public static final int LeanbackTheme_rowHeaderStyle = 60;
    public static final int LeanbackTheme_rowHorizontalGridStyle = 61;
    public static final int LeanbackTheme_rowHoverCardDescriptionStyle = 62;
    public static final int LeanbackTheme_rowHoverCardTitleStyle = 63;
    public static final int LeanbackTheme_rowsVerticalGridStyle = 64;
    public static final int LeanbackTheme_searchOrbViewStyle = 65;
    public static final int LeanbackTheme_sectionHeaderStyle = 66;
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    public static final int lbBaseCardView_Layout_layout_viewType = 0;
    public static final int lbBaseCardView_activatedAnimationDuration = 0;
    public static final int lbBaseCardView_cardBackground = 1;
    public static final int lbBaseCardView_cardForeground = 2;
    public static final int lbBaseCardView_cardType = 3;
    public static final int lbBaseCardView_extraVisibility = 4;
    public static final int lbBaseCardView_infoVisibility = 5;
    public static final int lbBaseCardView_selectedAnimationDelay = 6;
    public static final int lbBaseCardView_selectedAnimationDuration = 7;
    public static final int lbBaseGridView_android_gravity = 0;
    public static final int lbBaseGridView_android_horizontalSpacing = 1;
    public static final int lbBaseGridView_android_verticalSpacing = 2;
    public static final int lbBaseGridView_focusOutEnd = 3;
    public static final int lbBaseGridView_focusOutFront = 4;
    public static final int lbBaseGridView_focusOutSideEnd = 5;
    public static final int lbBaseGridView_focusOutSideStart = 6;
    public static final int lbBaseGridView_horizontalMargin = 7;
    public static final int lbBaseGridView_verticalMargin = 8;
    public static final int lbHorizontalGridView_numberOfRows = 0;
    public static final int lbHorizontalGridView_rowHeight = 1;
    public static final int lbImageCardView_infoAreaBackground = 0;
    public static final int lbImageCardView_lbImageCardViewType = 1;
    public static final int lbPlaybackControlsActionIcons_closed_captioning = 0;
    public static final int lbPlaybackControlsActionIcons_fast_forward = 1;
    public static final int lbPlaybackControlsActionIcons_high_quality = 2;
    public static final int lbPlaybackControlsActionIcons_pause = 3;
    public static final int lbPlaybackControlsActionIcons_picture_in_picture = 4;
    public static final int lbPlaybackControlsActionIcons_play = 5;
    public static final int lbPlaybackControlsActionIcons_repeat = 6;
    public static final int lbPlaybackControlsActionIcons_repeat_one = 7;
    public static final int lbPlaybackControlsActionIcons_rewind = 8;
    public static final int lbPlaybackControlsActionIcons_shuffle = 9;
    public static final int lbPlaybackControlsActionIcons_skip_next = 10;
    public static final int lbPlaybackControlsActionIcons_skip_previous = 11;
    public static final int lbPlaybackControlsActionIcons_thumb_down = 12;
    public static final int lbPlaybackControlsActionIcons_thumb_down_outline = 13;
    public static final int lbPlaybackControlsActionIcons_thumb_up = 14;
    public static final int lbPlaybackControlsActionIcons_thumb_up_outline = 15;
    public static final int lbResizingTextView_maintainLineSpacing = 0;
    public static final int lbResizingTextView_resizeTrigger = 1;
    public static final int lbResizingTextView_resizedPaddingAdjustmentBottom = 2;
    public static final int lbResizingTextView_resizedPaddingAdjustmentTop = 3;
    public static final int lbResizingTextView_resizedTextSize = 4;
    public static final int lbSearchOrbView_searchOrbBrightColor = 0;
    public static final int lbSearchOrbView_searchOrbColor = 1;
    public static final int lbSearchOrbView_searchOrbIcon = 2;
    public static final int lbSearchOrbView_searchOrbIconColor = 3;
    public static final int lbSlide_android_duration = 1;
    public static final int lbSlide_android_interpolator = 0;
    public static final int lbSlide_android_startDelay = 2;
    public static final int lbSlide_lb_slideEdge = 3;
    public static final int lbVerticalGridView_columnWidth = 0;
    public static final int lbVerticalGridView_numberOfColumns = 1;
    public static final int[] LeanbackGuidedStepTheme = {
        2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
        2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
        2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
        2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
        2130969327, 2130969328, 2130969329
    };
    public static final int[] LeanbackTheme = {
        2130968685, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
        2130969108, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969167,
        2130969333, 2130969334, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969436, 2130969773, 2130969774, 2130969775,
        2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816,
        2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969874, 2130969875,
        2130969876, 2130969878, 2130969879, 2130969880, 2130969881, 2130970161, 2130970177
    };
    public static final int[] RecyclerView = {
        16842948, 16842987, 16842993, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969465, 2130969861,
        2130970224, 2130970309
    };
    public static final int[] lbBaseCardView = {
        2130968643, 2130968914, 2130968918, 2130968921, 2130969212, 2130969415, 2130970181, 2130970182
    };
    public static final int[] lbBaseCardView_Layout = {
        2130969540
    };
    public static final int[] lbBaseGridView = {
        16842927, 16843028, 16843029, 2130969245, 2130969246, 2130969247, 2130969248, 2130969349, 2130970531
    };
    public static final int[] lbHorizontalGridView = {
        2130969760, 2130969877
    };
    public static final int[] lbImageCardView = {
        2130969414, 2130969543
    };
    public static final int[] lbPlaybackControlsActionIcons = {
        2130968978, 2130969224, 2130969342, 2130969792, 2130969802, 2130969804, 2130969854, 2130969855, 2130969862, 2130970198,
        2130970220, 2130970221, 2130970480, 2130970481, 2130970482, 2130970483
    };
    public static final int[] lbResizingTextView = {
        2130969579, 2130969856, 2130969857, 2130969858, 2130969859
    };
    public static final int[] lbSearchOrbView = {
        2130970157, 2130970158, 2130970159, 2130970160
    };
    public static final int[] lbSlide = {
        16843073, 16843160, 16843746, 2130969544
    };
    public static final int[] lbVerticalGridView = {
        2130969006, 2130969759
    };
  }

  public static final class transition {
    private transition() {
    }

    public static final int lb_browse_enter_transition = 2132017152;
    public static final int lb_browse_entrance_transition = 2132017153;
    public static final int lb_browse_headers_in = 2132017154;
    public static final int lb_browse_headers_out = 2132017155;
    public static final int lb_browse_return_transition = 2132017156;
    public static final int lb_details_enter_transition = 2132017157;
    public static final int lb_details_return_transition = 2132017158;
    public static final int lb_enter_transition = 2132017159;
    public static final int lb_guidedstep_activity_enter = 2132017160;
    public static final int lb_return_transition = 2132017162;
    public static final int lb_shared_element_enter_transition = 2132017163;
    public static final int lb_shared_element_return_transition = 2132017164;
    public static final int lb_title_in = 2132017165;
    public static final int lb_title_out = 2132017166;
    public static final int lb_vertical_grid_enter_transition = 2132017167;
    public static final int lb_vertical_grid_entrance_transition = 2132017168;
    public static final int lb_vertical_grid_return_transition = 2132017169;
  }
}
