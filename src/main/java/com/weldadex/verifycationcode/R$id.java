/*
 * Maps fixed names to int identifier values, one public static final int per name, inside a final
 * class that cannot be instantiated. Nothing here runs or holds mutable state; other code reads
 * the constants directly. Because each is a compile-time constant, the compiler copies the literal
 * into every class that uses it, so changing a value only reaches callers once they are
 * recompiled. The values climb with the names in character-code order, which puts
 * uppercase-initial names first and sorts numeric suffixes as text. The values are not
 * consecutive, and names that differ only in letter case are separate constants.
 */
package com.weldadex.verifycationcode;

/**
 * Being final with only static members, the class acts purely as a namespace. Every field is a
 * constant expression, so a switch statement may use any of them as a case label. Each value here
 * is larger than the one above it, so no two labels drawn from this class can collide.
 */
public final class R$id {
    /**
     * Smallest value in the class, 2131361793. The next name in character order,
     * AccelerateInterpolator, takes 2131361794, one higher. Because later runs skip numbers,
     * callers must look each value up by its name and never step from a known value.
     */
    public static final int AccelerateDecelerateInterpolator = 2131361793;
    public static final int AccelerateInterpolator = 2131361794;
    /**
     * BL_TR sorts after AccelerateInterpolator because 'B' follows 'A', and before BOLD because
     * 'L' comes before 'O'. That places 2131361795 between 2131361794 and 2131361796.
     */
    public static final int BL_TR = 2131361795;
    public static final int BOLD = 2131361796;
    public static final int BOLD_ITALIC = 2131361797;
    public static final int BOTTOM_TOP = 2131361798;
    public static final int BR_TL = 2131361799;
    /**
     * CENTER (2131361800) and the lowercase center (2131362058) are distinct constants with
     * distinct values, because names are case-sensitive. Referring to one where the other is
     * expected compiles cleanly but yields a different number.
     */
    public static final int CENTER = 2131361800;
    /**
     * CORNER_RECTANGLE sorts before Content because uppercase 'O' (code 79) precedes lowercase 'o'
     * (code 111). No name in this class takes 2131361802, the number between 2131361801 and
     * 2131361803.
     */
    public static final int CORNER_RECTANGLE = 2131361801;
    public static final int Content = 2131361803;
    /**
     * DRAWABLE_RESOURCE is 2131361806 and Content is 2131361803. Neither 2131361804 nor 2131361805
     * belongs to a name here, so adding one to a known value can land on a number this class never
     * defines.
     */
    public static final int DRAWABLE_RESOURCE = 2131361806;
    public static final int DecelerateInterpolator = 2131361807;
    public static final int FixedBehind = 2131361809;
    public static final int FixedFront = 2131361810;
    /**
     * ITALIC (2131361811) and the lowercase italic (2131362425) are separate constants.
     * BOLD_ITALIC (2131361797) sorts under 'B', so similar words end up far apart in value.
     */
    public static final int ITALIC = 2131361811;
    public static final int IconOnLeft = 2131361812;
    public static final int IconOnRight = 2131361813;
    public static final int ImageOnly = 2131361814;
    /**
     * LEFT sorts before LEFT_BOTTOM because a name that is a prefix of another comes first. That
     * gives 2131361816 and 2131361817. The lowercase left is a separate constant, 2131362627.
     */
    public static final int LEFT = 2131361816;
    public static final int LEFT_BOTTOM = 2131361817;
    public static final int LEFT_RIGHT = 2131361818;
    public static final int LEFT_TOP = 2131361819;
    public static final int LinearInterpolator = 2131361820;
    public static final int MatchLayout = 2131361822;
    /**
     * NORMAL (2131361823) and normal (2131362848) differ only in case and hold different values.
     */
    public static final int NORMAL = 2131361823;
    public static final int OvershootInterpolator = 2131361824;
    /**
     * RIGHT is 2131361825, while the lowercase right is 2131362998. RIGHT_BOTTOM, RIGHT_LEFT and
     * RIGHT_TOP follow in letter order at 2131361826 to 2131361828.
     */
    public static final int RIGHT = 2131361825;
    public static final int RIGHT_BOTTOM = 2131361826;
    public static final int RIGHT_LEFT = 2131361827;
    public static final int RIGHT_TOP = 2131361828;
    /**
     * Scale follows RIGHT_TOP (2131361828) at 2131361831, leaving 2131361829 and 2131361830
     * unnamed here.
     */
    public static final int Scale = 2131361831;
    public static final int TL_BR = 2131361832;
    public static final int TOP_BOTTOM = 2131361833;
    public static final int TR_BL = 2131361834;
    /**
     * Title (2131361835) is not the same constant as title (2131363253). Which one a caller picks
     * decides which number it gets.
     */
    public static final int Title = 2131361835;
    public static final int Translate = 2131361836;
    /**
     * First lowercase-initial name. Every uppercase-initial name above it has a smaller value,
     * because uppercase letters have smaller character codes. So Translate, at 2131361836, sits
     * directly before this 2131361837.
     */
    public static final int accessibility_action_clickable_span = 2131361837;
    /**
     * The 32 names accessibility_custom_action_0 to _31 take the consecutive values 2131361838 to
     * 2131361869, but in text order. After _1 comes _10 through _19, then _2. For that reason,
     * value and suffix are not linked by simple arithmetic.
     */
    public static final int accessibility_custom_action_0 = 2131361838;
    public static final int accessibility_custom_action_1 = 2131361839;
    public static final int accessibility_custom_action_10 = 2131361840;
    public static final int accessibility_custom_action_11 = 2131361841;
    public static final int accessibility_custom_action_12 = 2131361842;
    public static final int accessibility_custom_action_13 = 2131361843;
    public static final int accessibility_custom_action_14 = 2131361844;
    public static final int accessibility_custom_action_15 = 2131361845;
    public static final int accessibility_custom_action_16 = 2131361846;
    public static final int accessibility_custom_action_17 = 2131361847;
    public static final int accessibility_custom_action_18 = 2131361848;
    public static final int accessibility_custom_action_19 = 2131361849;
    /**
     * accessibility_custom_action_2 is 2131361850. Computing it as the _0 value plus 2 would give
     * 2131361840, which is accessibility_custom_action_10, so any mapping from an index to these
     * constants has to list them by name.
     */
    public static final int accessibility_custom_action_2 = 2131361850;
    public static final int accessibility_custom_action_20 = 2131361851;
    public static final int accessibility_custom_action_21 = 2131361852;
    public static final int accessibility_custom_action_22 = 2131361853;
    public static final int accessibility_custom_action_23 = 2131361854;
    public static final int accessibility_custom_action_24 = 2131361855;
    public static final int accessibility_custom_action_25 = 2131361856;
    public static final int accessibility_custom_action_26 = 2131361857;
    public static final int accessibility_custom_action_27 = 2131361858;
    public static final int accessibility_custom_action_28 = 2131361859;
    public static final int accessibility_custom_action_29 = 2131361860;
    public static final int accessibility_custom_action_3 = 2131361861;
    public static final int accessibility_custom_action_30 = 2131361862;
    public static final int accessibility_custom_action_31 = 2131361863;
    public static final int accessibility_custom_action_4 = 2131361864;
    public static final int accessibility_custom_action_5 = 2131361865;
    public static final int accessibility_custom_action_6 = 2131361866;
    public static final int accessibility_custom_action_7 = 2131361867;
    public static final int accessibility_custom_action_8 = 2131361868;
    public static final int accessibility_custom_action_9 = 2131361869;
    /**
     * action0 comes before actionIcon because the digit '0' (code 48) sorts below 'I' (code 73).
     * Both come before action_bar, since '_' (code 95) is higher than either. That order explains
     * 2131361870, 2131361871 and 2131361872.
     */
    public static final int action0 = 2131361870;
    public static final int actionIcon = 2131361871;
    public static final int action_bar = 2131361872;
    public static final int action_bar_activity_content = 2131361873;
    public static final int action_bar_container = 2131361874;
    public static final int action_bar_root = 2131361875;
    public static final int action_bar_spinner = 2131361876;
    public static final int action_bar_subtitle = 2131361877;
    public static final int action_bar_title = 2131361878;
    public static final int action_clear_btn = 2131361879;
    public static final int action_container = 2131361880;
    public static final int action_context_bar = 2131361881;
    public static final int action_divider = 2131361882;
    public static final int action_fragment = 2131361883;
    public static final int action_fragment_background = 2131361884;
    public static final int action_fragment_root = 2131361885;
    public static final int action_image = 2131361886;
    public static final int action_menu_divider = 2131361887;
    public static final int action_menu_presenter = 2131361888;
    public static final int action_mode_bar = 2131361889;
    public static final int action_mode_bar_stub = 2131361890;
    public static final int action_mode_close_button = 2131361891;
    /**
     * action_text is 2131361893, one past a number no name uses. The name above it,
     * action_mode_close_button, is 2131361891.
     */
    public static final int action_text = 2131361893;
    public static final int action_up_btn = 2131361894;
    public static final int action_voice_btn = 2131361895;
    public static final int actions = 2131361896;
    public static final int activated = 2131361897;
    public static final int activity_chooser_view_content = 2131361898;
    /**
     * add is 2131361900, while activity_chooser_view_content is 2131361898. The number 2131361899
     * is unassigned in this class.
     */
    public static final int add = 2131361900;
    public static final int alertTitle = 2131361909;
    public static final int always = 2131361911;
    public static final int arc_loading_view = 2131361955;
    public static final int arrow_down = 2131361957;
    public static final int arrow_up = 2131361958;
    public static final int async = 2131361959;
    public static final int auto = 2131361975;
    public static final int background = 2131361978;
    public static final int background_container = 2131361979;
    public static final int background_imagein = 2131361980;
    public static final int background_imageout = 2131361981;
    /**
     * bar1, bar2 and bar3 are consecutive at 2131361983 to 2131361985, so within this run only,
     * the digit and the offset from bar1 agree.
     */
    public static final int bar1 = 2131361983;
    public static final int bar2 = 2131361984;
    public static final int bar3 = 2131361985;
    public static final int beginning = 2131361989;
    public static final int bezierBannerView = 2131361990;
    public static final int blocking = 2131361991;
    public static final int both = 2131361992;
    public static final int bottom = 2131361993;
    public static final int bottomTitle = 2131361994;
    public static final int bottom_dialog_list_item_img = 2131361995;
    public static final int bottom_dialog_list_item_mark = 2131361996;
    public static final int bottom_dialog_list_item_mark_view_stub = 2131361997;
    public static final int bottom_dialog_list_item_point = 2131361998;
    public static final int bottom_dialog_list_item_title = 2131361999;
    public static final int bottom_sheet_button_container = 2131362000;
    public static final int bottom_sheet_close_button = 2131362001;
    public static final int bottom_sheet_first_linear_layout = 2131362002;
    public static final int bottom_sheet_second_linear_layout = 2131362003;
    public static final int bottom_spacer = 2131362004;
    public static final int box = 2131362006;
    public static final int browse_container_dock = 2131362007;
    public static final int browse_dummy = 2131362008;
    public static final int browse_frame = 2131362009;
    public static final int browse_grid = 2131362010;
    public static final int browse_grid_dock = 2131362011;
    public static final int browse_headers = 2131362012;
    public static final int browse_headers_dock = 2131362013;
    public static final int browse_headers_root = 2131362014;
    public static final int browse_title_group = 2131362015;
    /**
     * btnCancel, btnSubmit and btnVideo (2131362020 to 2131362022) come before btn_action
     * (2131362023). Uppercase letters sort below '_'.
     */
    public static final int btnCancel = 2131362020;
    public static final int btnSubmit = 2131362021;
    public static final int btnVideo = 2131362022;
    public static final int btn_action = 2131362023;
    public static final int btn_action_with_icon = 2131362024;
    public static final int button = 2131362029;
    public static final int buttonPanel = 2131362030;
    public static final int button_start = 2131362031;
    /**
     * The twelve c-prefixed names from cCenterBaseLineId to cRightTopTextId hold 2131362032 to
     * 2131362043. They precede calligraphy_tag_id because uppercase 'C' and 'L' sort below
     * lowercase 'a'.
     */
    public static final int cCenterBaseLineId = 2131362032;
    public static final int cCenterBottomTextId = 2131362033;
    public static final int cCenterTextId = 2131362034;
    public static final int cCenterTopTextId = 2131362035;
    public static final int cLeftBottomTextId = 2131362036;
    public static final int cLeftImageViewId = 2131362037;
    public static final int cLeftTextId = 2131362038;
    public static final int cLeftTopTextId = 2131362039;
    public static final int cRightBottomTextId = 2131362040;
    public static final int cRightImageViewId = 2131362041;
    public static final int cRightTextId = 2131362042;
    public static final int cRightTopTextId = 2131362043;
    /**
     * calligraphy_tag_id is 2131362046, three above cRightTopTextId. Numbers 2131362044 and
     * 2131362045 have no name here.
     */
    public static final int calligraphy_tag_id = 2131362046;
    public static final int cancel_action = 2131362051;
    public static final int center = 2131362058;
    public static final int center_horizontal = 2131362061;
    public static final int center_vertical = 2131362062;
    public static final int checkbox = 2131362115;
    public static final int checked = 2131362116;
    public static final int chevron = 2131362117;
    public static final int chronometer = 2131362119;
    public static final int circular = 2131362120;
    public static final int clear = 2131362126;
    public static final int clip_horizontal = 2131362127;
    public static final int clip_vertical = 2131362128;
    public static final int collapseActionView = 2131362131;
    public static final int column = 2131362132;
    public static final int container = 2131362134;
    public static final int container_list = 2131362135;
    /**
     * content (2131362136) is separate from Content (2131361803). contentPanel (2131362137) sorts
     * before content_container (2131362138) because 'P' is below '_'.
     */
    public static final int content = 2131362136;
    public static final int contentPanel = 2131362137;
    public static final int content_container = 2131362138;
    public static final int content_fragment = 2131362139;
    public static final int content_frame = 2131362140;
    public static final int content_text = 2131362141;
    public static final int content_view = 2131362142;
    public static final int control_bar = 2131362143;
    public static final int controls_card = 2131362144;
    public static final int controls_card_right_panel = 2131362145;
    public static final int controls_container = 2131362146;
    public static final int controls_dock = 2131362147;
    public static final int cookie = 2131362148;
    public static final int coordinator = 2131362149;
    public static final int crop_overlay_view = 2131362154;
    public static final int current_time = 2131362155;
    public static final int custom = 2131362156;
    public static final int customPanel = 2131362157;
    /**
     * The time-unit names do not order by unit size. Their values are day 2131362160, hour
     * 2131362363, min 2131362826, month 2131362832, second 2131363121 and year 2131363770, so
     * comparing them says nothing about duration.
     */
    public static final int day = 2131362160;
    public static final int decor_content_parent = 2131362165;
    public static final int default_activity_button = 2131362166;
    public static final int description = 2131362169;
    public static final int description_dock = 2131362170;
    public static final int design_bottom_sheet = 2131362171;
    public static final int design_menu_item_action_area = 2131362172;
    public static final int design_menu_item_action_area_stub = 2131362173;
    public static final int design_menu_item_text = 2131362174;
    public static final int design_navigation_view = 2131362175;
    public static final int details_background_view = 2131362176;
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
    public static final int dialog_button = 2131362189;
    public static final int dialog_view = 2131362194;
    public static final int disableHome = 2131362199;
    public static final int display = 2131362200;
    public static final int doubleRipple = 2131362202;
    /**
     * dragView (2131362204) sorts before the seven drag_ names (2131362205 to 2131362211) because
     * 'V' is below '_'.
     */
    public static final int dragView = 2131362204;
    public static final int drag_fl_content = 2131362205;
    public static final int drag_iv_block = 2131362206;
    public static final int drag_iv_cover = 2131362207;
    public static final int drag_sb = 2131362208;
    public static final int drag_tv_tips = 2131362209;
    /**
     * drag_tv_tips2 (2131362210) directly follows drag_tv_tips (2131362209), since a name that is
     * a prefix of another sorts first.
     */
    public static final int drag_tv_tips2 = 2131362210;
    public static final int drag_v_flash = 2131362211;
    public static final int dummy = 2131362216;
    public static final int dynamic = 2131362217;
    public static final int edit_query = 2131362218;
    public static final int edit_spinner_arrow = 2131362219;
    public static final int edit_spinner_edit = 2131362220;
    public static final int empty_view = 2131362221;
    public static final int empty_view_tv = 2131362222;
    public static final int end = 2131362223;
    public static final int end_padder = 2131362224;
    public static final int enterAlways = 2131362226;
    public static final int enterAlwaysCollapsed = 2131362227;
    public static final int error_frame = 2131362234;
    public static final int error_view = 2131362235;
    public static final int error_view_tv = 2131362236;
    public static final int etContent = 2131362241;
    public static final int et_input = 2131362260;
    public static final int exitUntilCollapsed = 2131362264;
    public static final int expand_activities_button = 2131362265;
    public static final int expand_collapse = 2131362266;
    public static final int expandable_text = 2131362267;
    public static final int expanded_menu = 2131362268;
    public static final int extra = 2131362270;
    public static final int extra_badge = 2131362271;
    public static final int fade_out_edge = 2131362274;
    /**
     * The number-word names order by spelling, not by amount. The values are fifty 2131362277,
     * forty 2131362302, hundred 2131362365, ten 2131363215 and twenty 2131363716, so ten holds a
     * larger value than hundred.
     */
    public static final int fifty = 2131362277;
    public static final int fill = 2131362279;
    public static final int fill_horizontal = 2131362280;
    public static final int fill_parent = 2131362281;
    public static final int fill_vertical = 2131362282;
    public static final int filled = 2131362283;
    public static final int fixed = 2131362287;
    public static final int fl_border = 2131362291;
    public static final int foreground_container = 2131362300;
    public static final int forever = 2131362301;
    public static final int forty = 2131362302;
    public static final int gcv_img = 2131362306;
    public static final int gcv_title = 2131362307;
    public static final int ghost_view = 2131362308;
    public static final int gone = 2131362312;
    public static final int grid = 2131362313;
    public static final int grid_frame = 2131362314;
    public static final int grid_item_image = 2131362315;
    public static final int grid_item_subscript = 2131362316;
    public static final int grid_item_title = 2131362317;
    public static final int group_divider = 2131362318;
    public static final int group_list_item_accessoryView = 2131362319;
    public static final int group_list_item_detailTextView = 2131362320;
    public static final int group_list_item_imageView = 2131362321;
    public static final int group_list_item_space = 2131362322;
    public static final int group_list_item_textContainer = 2131362323;
    public static final int group_list_item_textView = 2131362324;
    public static final int group_list_item_tips_dot = 2131362325;
    public static final int group_list_item_tips_new = 2131362326;
    /**
     * group_list_section_header_textView is 2131362327 and guidance_breadcrumb is 2131362329. The
     * number 2131362328 between them has no name in this class.
     */
    public static final int group_list_section_header_textView = 2131362327;
    public static final int guidance_breadcrumb = 2131362329;
    public static final int guidance_container = 2131362330;
    public static final int guidance_description = 2131362331;
    public static final int guidance_icon = 2131362332;
    public static final int guidance_title = 2131362333;
    public static final int guidedactions_activator_item = 2131362334;
    public static final int guidedactions_content = 2131362335;
    public static final int guidedactions_content2 = 2131362336;
    public static final int guidedactions_item_checkmark = 2131362337;
    public static final int guidedactions_item_chevron = 2131362338;
    public static final int guidedactions_item_content = 2131362339;
    public static final int guidedactions_item_description = 2131362340;
    public static final int guidedactions_item_icon = 2131362341;
    public static final int guidedactions_item_title = 2131362342;
    public static final int guidedactions_list = 2131362343;
    public static final int guidedactions_list2 = 2131362344;
    public static final int guidedactions_list_background = 2131362345;
    public static final int guidedactions_list_background2 = 2131362346;
    public static final int guidedactions_root = 2131362347;
    public static final int guidedactions_root2 = 2131362348;
    public static final int guidedactions_sub_list = 2131362349;
    public static final int guidedactions_sub_list_background = 2131362350;
    public static final int guidedstep_background = 2131362351;
    public static final int guidedstep_background_view_root = 2131362352;
    public static final int guidedstep_root = 2131362353;
    public static final int highlight = 2131362359;
    public static final int home = 2131362360;
    public static final int homeAsUp = 2131362361;
    public static final int horizontal = 2131362362;
    public static final int hour = 2131362363;
    public static final int hovercard_panel = 2131362364;
    public static final int hundred = 2131362365;
    public static final int icon = 2131362366;
    public static final int icon_group = 2131362367;
    public static final int ifRoom = 2131362375;
    public static final int image = 2131362376;
    public static final int imgbtnBack = 2131362387;
    public static final int imgbtnRight = 2131362388;
    public static final int immersion_fits_layout_overlap = 2131362389;
    public static final int immersion_navigation_bar_view = 2131362390;
    public static final int immersion_status_bar_view = 2131362391;
    public static final int info = 2131362406;
    public static final int infoOver = 2131362407;
    public static final int infoUnder = 2131362408;
    public static final int infoUnderWithExtra = 2131362409;
    public static final int info_field = 2131362410;
    public static final int initial = 2131362411;
    public static final int invisible = 2131362423;
    public static final int italic = 2131362425;
    public static final int item_image_key = 2131362438;
    public static final int item_touch_helper_previous_elevation = 2131362466;
    public static final int iv = 2131362470;
    public static final int ivDelete = 2131362485;
    public static final int ivNegativePermission = 2131362503;
    public static final int ivNegativeSign = 2131362504;
    public static final int iv_content = 2131362531;
    public static final int iv_editor_close = 2131362539;
    public static final int iv_editor_image = 2131362540;
    public static final int iv_icon = 2131362545;
    public static final int iv_indicator = 2131362546;
    public static final int label = 2131362590;
    public static final int labeled = 2131362591;
    public static final int largeLabel = 2131362592;
    /**
     * The 32 lb_ names, from lb_action_button to lb_slide_transition_value, take the unbroken run
     * 2131362595 to 2131362626.
     */
    public static final int lb_action_button = 2131362595;
    public static final int lb_control_closed_captioning = 2131362596;
    public static final int lb_control_fast_forward = 2131362597;
    public static final int lb_control_fast_rewind = 2131362598;
    public static final int lb_control_high_quality = 2131362599;
    public static final int lb_control_more_actions = 2131362600;
    public static final int lb_control_picture_in_picture = 2131362601;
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
    public static final int lb_parallax_source = 2131362614;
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
    public static final int left_center = 2131362628;
    public static final int line = 2131362629;
    /**
     * line1 is 2131362630 and line3 is 2131362632. No name in this class takes 2131362631.
     */
    public static final int line1 = 2131362630;
    public static final int line3 = 2131362632;
    public static final int lineDialogPermission = 2131362634;
    public static final int lineDialogSign = 2131362635;
    public static final int lineEnd = 2131362636;
    public static final int lineStart = 2131362637;
    public static final int linear = 2131362642;
    public static final int listMode = 2131362647;
    public static final int list_item = 2131362648;
    public static final int listview = 2131362649;
    public static final int llContentPermission = 2131362677;
    public static final int llContentSign = 2131362678;
    public static final int ll_container = 2131362739;
    public static final int ll_content = 2131362740;
    public static final int loading = 2131362765;
    public static final int loading_view = 2131362766;
    public static final int loading_view_tv = 2131362767;
    public static final int logo = 2131362768;
    public static final int main = 2131362784;
    public static final int mainOnly = 2131362785;
    public static final int main_icon = 2131362786;
    public static final int main_image = 2131362787;
    public static final int masked = 2131362791;
    public static final int match_parent = 2131362792;
    public static final int maxLines = 2131362794;
    /**
     * The sixteen md_ names hold 2131362795 to 2131362810 without a gap. Among the three button
     * names, Negative sorts before Neutral because 'g' precedes 'u'.
     */
    public static final int md_buttonDefaultNegative = 2131362795;
    public static final int md_buttonDefaultNeutral = 2131362796;
    public static final int md_buttonDefaultPositive = 2131362797;
    public static final int md_content = 2131362798;
    public static final int md_contentListViewFrame = 2131362799;
    public static final int md_contentRecyclerView = 2131362800;
    public static final int md_contentScrollView = 2131362801;
    public static final int md_control = 2131362802;
    public static final int md_customViewFrame = 2131362803;
    public static final int md_icon = 2131362804;
    public static final int md_label = 2131362805;
    public static final int md_minMax = 2131362806;
    public static final int md_promptCheckbox = 2131362807;
    public static final int md_root = 2131362808;
    public static final int md_title = 2131362809;
    public static final int md_titleFrame = 2131362810;
    public static final int mediaItemActionsContainer = 2131362811;
    public static final int mediaItemDetails = 2131362812;
    public static final int mediaItemDuration = 2131362813;
    public static final int mediaItemName = 2131362814;
    public static final int mediaItemNumberViewFlipper = 2131362815;
    public static final int mediaItemRow = 2131362816;
    public static final int mediaListHeader = 2131362817;
    public static final int mediaRowSelector = 2131362818;
    public static final int mediaRowSeparator = 2131362819;
    public static final int media_actions = 2131362820;
    public static final int message = 2131362823;
    public static final int middle = 2131362825;
    public static final int min = 2131362826;
    public static final int mini = 2131362827;
    public static final int mini_loading_view = 2131362828;
    public static final int mlet_input = 2131362829;
    public static final int mlet_number = 2131362830;
    public static final int month = 2131362832;
    public static final int more_actions_dock = 2131362833;
    public static final int mtrl_child_content_container = 2131362834;
    public static final int mtrl_internal_children_alpha_tag = 2131362835;
    public static final int multi = 2131362838;
    public static final int multiply = 2131362839;
    public static final int navigation_header_container = 2131362841;
    public static final int navigator_container = 2131362842;
    public static final int never = 2131362844;
    public static final int no_network_view = 2131362845;
    public static final int no_network_view_tv = 2131362846;
    public static final int none = 2131362847;
    public static final int normal = 2131362848;
    public static final int notification_background = 2131362850;
    public static final int notification_main_column = 2131362851;
    public static final int notification_main_column_container = 2131362852;
    public static final int off = 2131362858;
    public static final int on = 2131362888;
    public static final int onTouch = 2131362889;
    public static final int onboarding_fragment_root = 2131362890;
    /**
     * options1 to options3 are 2131362891 to 2131362893. options_picker follows at 2131362894
     * because '_' sorts above the digits.
     */
    public static final int options1 = 2131362891;
    public static final int options2 = 2131362892;
    public static final int options3 = 2131362893;
    public static final int options_picker = 2131362894;
    public static final int outline = 2131362899;
    public static final int outmost_container = 2131362900;
    public static final int oval = 2131362901;
    public static final int packed = 2131362902;
    public static final int page_container = 2131362903;
    public static final int page_indicator = 2131362904;
    public static final int parallax = 2131362909;
    public static final int parent = 2131362910;
    public static final int parentPanel = 2131362911;
    public static final int parent_matrix = 2131362912;
    public static final int password = 2131362913;
    public static final int paused = 2131362914;
    public static final int pb_load = 2131362917;
    public static final int percent = 2131362921;
    public static final int percentage = 2131362922;
    public static final int photoView = 2131362924;
    public static final int picker = 2131362925;
    public static final int pin = 2131362927;
    public static final int playback_controls_dock = 2131362928;
    public static final int playback_fragment_background = 2131362929;
    public static final int playback_fragment_root = 2131362930;
    public static final int playback_progress = 2131362931;
    public static final int playing = 2131362932;
    public static final int progress_bar = 2131362943;
    public static final int progress_circular = 2131362944;
    public static final int progress_horizontal = 2131362946;
    public static final int promptDn = 2131362948;
    public static final int promptUp = 2131362949;
    public static final int radial = 2131362954;
    public static final int radio = 2131362955;
    public static final int rectangle = 2131362989;
    public static final int right = 2131362998;
    public static final int right_center = 2131362999;
    public static final int right_icon = 2131363000;
    public static final int right_side = 2131363001;
    public static final int ring = 2131363002;
    public static final int rlTitle = 2131363038;
    public static final int rootView = 2131363067;
    public static final int round = 2131363070;
    public static final int row_content = 2131363072;
    public static final int row_header = 2131363073;
    public static final int row_header_description = 2131363074;
    /**
     * The eight s-prefixed names from sCenterEditTextId to sRightViewId take 2131363088 to
     * 2131363095. Uppercase second letters place them ahead of save_image_matrix at 2131363096.
     */
    public static final int sCenterEditTextId = 2131363088;
    public static final int sCenterViewId = 2131363089;
    public static final int sLeftImgId = 2131363090;
    public static final int sLeftViewId = 2131363091;
    public static final int sRightCheckBoxId = 2131363092;
    public static final int sRightImgId = 2131363093;
    public static final int sRightSwitchId = 2131363094;
    public static final int sRightViewId = 2131363095;
    public static final int save_image_matrix = 2131363096;
    public static final int save_non_transition_alpha = 2131363097;
    public static final int save_scale_type = 2131363098;
    public static final int scale_frame = 2131363100;
    public static final int screen = 2131363101;
    public static final int scroll = 2131363102;
    public static final int scrollIndicatorDown = 2131363103;
    public static final int scrollIndicatorUp = 2131363104;
    public static final int scrollView = 2131363105;
    public static final int scrollable = 2131363106;
    public static final int searchTextView = 2131363107;
    public static final int search_badge = 2131363108;
    public static final int search_bar = 2131363109;
    public static final int search_button = 2131363110;
    public static final int search_close_btn = 2131363111;
    public static final int search_edit_frame = 2131363112;
    public static final int search_go_btn = 2131363113;
    public static final int search_layout = 2131363114;
    public static final int search_mag_icon = 2131363115;
    public static final int search_orb = 2131363116;
    public static final int search_plate = 2131363117;
    public static final int search_src_text = 2131363118;
    public static final int search_top_bar = 2131363119;
    public static final int search_voice_btn = 2131363120;
    public static final int second = 2131363121;
    public static final int secondary_controls_dock = 2131363122;
    public static final int select_dialog_listview = 2131363124;
    public static final int selected = 2131363125;
    public static final int separate_time = 2131363127;
    public static final int separator = 2131363128;
    public static final int sgb = 2131363130;
    public static final int shortcut = 2131363132;
    public static final int showCustom = 2131363133;
    public static final int showHome = 2131363134;
    public static final int showTitle = 2131363135;
    public static final int simpleRipple = 2131363137;
    public static final int single = 2131363138;
    public static final int singular = 2131363141;
    public static final int smallLabel = 2131363144;
    public static final int snackbar_action = 2131363147;
    public static final int snackbar_text = 2131363148;
    public static final int snap = 2131363149;
    public static final int spacer = 2131363154;
    public static final int spinnerImageView = 2131363155;
    public static final int spinner_item = 2131363156;
    public static final int split_action_bar = 2131363157;
    public static final int spread = 2131363158;
    public static final int spread_inside = 2131363159;
    public static final int src_atop = 2131363160;
    public static final int src_in = 2131363161;
    public static final int src_over = 2131363162;
    /**
     * The srl_classics_ names run 2131363164 to 2131363168 and the ssr_classics_ names 2131363170
     * to 2131363171. Number 2131363169 is unassigned between the two groups.
     */
    public static final int srl_classics_arrow = 2131363164;
    public static final int srl_classics_center = 2131363165;
    public static final int srl_classics_progress = 2131363166;
    public static final int srl_classics_title = 2131363167;
    public static final int srl_classics_update = 2131363168;
    public static final int ssr_classics_progress = 2131363170;
    public static final int ssr_classics_title = 2131363171;
    /**
     * stButton through stProgress take 2131363172 to 2131363176. They sort before standard because
     * uppercase 'B' is below lowercase 'a'.
     */
    public static final int stButton = 2131363172;
    public static final int stContainer = 2131363173;
    public static final int stImage = 2131363174;
    public static final int stMessage = 2131363175;
    public static final int stProgress = 2131363176;
    public static final int standard = 2131363177;
    public static final int start = 2131363178;
    public static final int status_bar_latest_event_content = 2131363179;
    public static final int stretch = 2131363181;
    public static final int subTitle = 2131363182;
    public static final int submenuarrow = 2131363183;
    public static final int submit_area = 2131363184;
    public static final int suggestion_icon = 2131363185;
    public static final int suggestion_list = 2131363186;
    public static final int suggestion_text = 2131363187;
    public static final int sv = 2131363192;
    public static final int sweep = 2131363194;
    public static final int swipe_content = 2131363195;
    public static final int swipe_left = 2131363196;
    public static final int swipe_right = 2131363197;
    public static final int switchBtn = 2131363198;
    public static final int switcher = 2131363199;
    public static final int tabMode = 2131363202;
    /**
     * The eight tag_ names occupy 2131363205 to 2131363212 consecutively.
     */
    public static final int tag_accessibility_actions = 2131363205;
    public static final int tag_accessibility_clickable_spans = 2131363206;
    public static final int tag_accessibility_heading = 2131363207;
    public static final int tag_accessibility_pane_title = 2131363208;
    public static final int tag_screen_reader_focusable = 2131363209;
    public static final int tag_transition_group = 2131363210;
    public static final int tag_unhandled_key_event_manager = 2131363211;
    public static final int tag_unhandled_key_listeners = 2131363212;
    public static final int ten = 2131363215;
    public static final int text = 2131363216;
    public static final int text2 = 2131363217;
    public static final int textSpacerNoButtons = 2131363235;
    public static final int textSpacerNoTitle = 2131363236;
    public static final int text_input_password_toggle = 2131363243;
    public static final int textinput_counter = 2131363244;
    public static final int textinput_error = 2131363245;
    public static final int textinput_helper_text = 2131363246;
    public static final int thumbs_row = 2131363249;
    public static final int time = 2131363250;
    public static final int time_picker = 2131363251;
    public static final int title = 2131363253;
    public static final int titleDividerNoCustom = 2131363254;
    public static final int title_badge = 2131363255;
    public static final int title_orb = 2131363257;
    public static final int title_template = 2131363258;
    public static final int title_text = 2131363259;
    public static final int titlebar = 2131363260;
    public static final int toast_icon = 2131363266;
    public static final int toast_root = 2131363267;
    public static final int toast_text = 2131363268;
    public static final int top = 2131363270;
    public static final int topPanel = 2131363271;
    public static final int total_time = 2131363273;
    public static final int touch_outside = 2131363274;
    public static final int transitionPosition = 2131363275;
    public static final int transition_current_scene = 2131363276;
    public static final int transition_layout_save = 2131363277;
    public static final int transition_position = 2131363278;
    public static final int transition_scene_layoutid_cache = 2131363279;
    public static final int transition_transform = 2131363280;
    public static final int transparent_view = 2131363281;
    public static final int transport_row = 2131363282;
    public static final int tv = 2131363283;
    /**
     * tvMessagePermission is 2131363420, far above the name before it at 2131363283. The 136
     * numbers in between have no name in this class.
     */
    public static final int tvMessagePermission = 2131363420;
    public static final int tvMessageSign = 2131363421;
    public static final int tvNegativePermission = 2131363443;
    public static final int tvNegativeSign = 2131363444;
    public static final int tvNum = 2131363449;
    public static final int tvPositivePermission = 2131363478;
    public static final int tvPositiveSign = 2131363479;
    public static final int tvRight = 2131363518;
    public static final int tvSubTitlePermission = 2131363543;
    public static final int tvTitle = 2131363552;
    public static final int tvTitlePermission = 2131363556;
    public static final int tvTitleSign = 2131363557;
    /**
     * tv_child_name (2131363617) comes after every tv name with an uppercase third letter, ending
     * with tvTitleSign (2131363557). That is because '_' sorts above uppercase letters, and the 59
     * numbers between these two are unnamed here.
     */
    public static final int tv_child_name = 2131363617;
    public static final int tv_delete = 2131363632;
    public static final int tv_editor_text = 2131363636;
    public static final int tv_group_name = 2131363644;
    public static final int tv_index = 2131363646;
    public static final int tv_jump = 2131363648;
    public static final int tv_load_dialog = 2131363651;
    public static final int tv_load_more_message = 2131363652;
    public static final int tv_message = 2131363673;
    public static final int tv_refresh = 2131363688;
    public static final int tv_start = 2131363696;
    public static final int tv_tag_item = 2131363697;
    public static final int tv_tinted_spinner = 2131363701;
    public static final int tv_tip_message = 2131363702;
    public static final int tv_title = 2131363704;
    /**
     * tvleft (2131363712) sorts after tv_title (2131363704) because lowercase 'l' (code 108) is
     * above '_' (code 95).
     */
    public static final int tvleft = 2131363712;
    public static final int twenty = 2131363716;
    public static final int unchecked = 2131363720;
    public static final int uniform = 2131363721;
    public static final int unlabeled = 2131363722;
    public static final int up = 2131363723;
    public static final int useLogo = 2131363725;
    public static final int vLineDn = 2131363726;
    public static final int vLineUp = 2131363727;
    public static final int vertical = 2131363729;
    public static final int video = 2131363731;
    public static final int video_surface = 2131363734;
    public static final int video_surface_container = 2131363735;
    public static final int viewPager = 2131363737;
    public static final int view_offset_helper = 2131363746;
    public static final int view_pager = 2131363747;
    public static final int visible = 2131363751;
    public static final int withText = 2131363759;
    /**
     * word_fl_content (2131363761) follows wordView (2131363760), for the same reason that
     * dragView precedes the drag_ names. The four word names run 2131363760 to 2131363763.
     */
    public static final int wordView = 2131363760;
    public static final int word_fl_content = 2131363761;
    public static final int word_iv_cover = 2131363762;
    public static final int word_v_flash = 2131363763;
    public static final int wrap = 2131363764;
    public static final int wrap_content = 2131363765;
    /**
     * xui_tab_segment_item_id and xui_view_can_not_cache_tag are 2131363768 and 2131363769. They
     * sit just below year because 'x' precedes 'y'.
     */
    public static final int xui_tab_segment_item_id = 2131363768;
    public static final int xui_view_can_not_cache_tag = 2131363769;
    /**
     * Largest value in the class, 2131363770. Together with 2131361793 at the top, it bounds every
     * value declared here.
     */
    public static final int year = 2131363770;

    /**
     * The only constructor is private and nothing inside the class calls it, so no instance is
     * ever created. All access goes through the static fields.
     */
    private R$id() {
    }
}
