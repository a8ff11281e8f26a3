/*
 * Gives each named style and theme whose name begins TextAppearance_, Theme_ or Widget_ a fixed
 * int resource identifier, held as public static final fields in a class that cannot be
 * instantiated. Most fields receive their value in their declaration. Two are left blank and are
 * set in the static block, which the language runs before any read of a field completes. Lines are
 * listed in plain character order, where '_' sorts after capital letters, but the numbers follow
 * an order that puts '_' before letters, so neighbouring lines do not always hold neighbouring
 * values.
 */
package androidx.leanback;

public final class R$style {
    /**
     * These ten entries take consecutive values from 2131886471 to 2131886480 in listing order,
     * since no name in the group has another name as its prefix. The next group starts at
     * 2131886490, so the numbering has gaps between groups.
     */
    public static final int TextAppearance_Compat_Notification = 2131886471;
    public static final int TextAppearance_Compat_Notification_Info = 2131886472;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886473;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886474;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886475;
    public static final int TextAppearance_Compat_Notification_Media = 2131886476;
    public static final int TextAppearance_Compat_Notification_Time = 2131886477;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886478;
    public static final int TextAppearance_Compat_Notification_Title = 2131886479;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886480;
    /**
     * TextAppearance_Leanback is 2131886490 and the TextAppearance_Leanback_ entries run from
     * 2131886491 to 2131886512. TextAppearance_LeanbackBase comes after them at 2131886513, yet it
     * is listed on the next line, because 'B' sorts before '_' in the listing.
     */
    public static final int TextAppearance_Leanback = 2131886490;
    public static final int TextAppearance_LeanbackBase = 2131886513;
    public static final int TextAppearance_Leanback_DetailsActionButton = 2131886491;
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131886492;
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131886493;
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131886494;
    public static final int TextAppearance_Leanback_ErrorMessage = 2131886495;
    public static final int TextAppearance_Leanback_Header = 2131886496;
    public static final int TextAppearance_Leanback_Header_Section = 2131886497;
    public static final int TextAppearance_Leanback_ImageCardView = 2131886498;
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2131886499;
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2131886500;
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131886501;
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131886502;
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131886503;
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131886504;
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131886505;
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131886506;
    public static final int TextAppearance_Leanback_Row_Header = 2131886507;
    public static final int TextAppearance_Leanback_Row_Header_Description = 2131886508;
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131886509;
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131886510;
    /**
     * This field has no value in its declaration; the static block gives it 2131886511, the gap
     * between Row_HoverCardTitle at 2131886510 and Title at 2131886512.
     */
    public static final int TextAppearance_Leanback_SearchTextEdit;
    public static final int TextAppearance_Leanback_Title = 2131886512;
    /**
     * In this group the values run Theme_Leanback at 2131886567, then every Theme_Leanback_ entry
     * from 2131886568 to 2131886576, and Theme_LeanbackBase last at 2131886577, even though it is
     * listed second.
     */
    public static final int Theme_Leanback = 2131886567;
    public static final int Theme_LeanbackBase = 2131886577;
    public static final int Theme_Leanback_Browse = 2131886568;
    public static final int Theme_Leanback_Details = 2131886569;
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131886570;
    public static final int Theme_Leanback_GuidedStep = 2131886571;
    /**
     * GuidedStepBase is 2131886574, above GuidedStep_Half at 2131886572 and GuidedStep_HalfBase at
     * 2131886573, yet it is listed before them, because 'B' precedes '_' in the listing while '_'
     * comes first in the numbering.
     */
    public static final int Theme_Leanback_GuidedStepBase = 2131886574;
    public static final int Theme_Leanback_GuidedStep_Half = 2131886572;
    public static final int Theme_Leanback_GuidedStep_HalfBase = 2131886573;
    public static final int Theme_Leanback_Onboarding = 2131886575;
    public static final int Theme_Leanback_VerticalGrid = 2131886576;
    /**
     * This pair is 2131886695 and 2131886696, and the Widget_Leanback group begins at 2131886707,
     * so the values skip between groups here as well.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886695;
    public static final int Widget_Compat_NotificationActionText = 2131886696;
    /**
     * Widget_Leanback is the first value of its group at 2131886707. Widget_LeanbackBase on the
     * next line is the last at 2131886782, after every Widget_Leanback_ entry from 2131886708 to
     * 2131886781.
     */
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
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131886732;
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131886733;
    public static final int Widget_Leanback_Header = 2131886734;
    public static final int Widget_Leanback_Header_Section = 2131886735;
    public static final int Widget_Leanback_Headers = 2131886736;
    public static final int Widget_Leanback_Headers_VerticalGridView = 2131886737;
    /**
     * This is the second blank field; the static block gives it 2131886738, between
     * Headers_VerticalGridView at 2131886737 and ImageCardView_BadgeStyle at 2131886739.
     */
    public static final int Widget_Leanback_ImageCardView;
    /**
     * ImageCardViewStyle is 2131886744, after all five ImageCardView_ entries from 2131886739 to
     * 2131886743, but it is listed before them because 'S' sorts before '_'.
     */
    public static final int Widget_Leanback_ImageCardViewStyle = 2131886744;
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131886739;
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131886740;
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131886741;
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131886742;
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131886743;
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131886745;
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2131886746;
    public static final int Widget_Leanback_OnboardingLogoStyle = 2131886747;
    public static final int Widget_Leanback_OnboardingMainIconStyle = 2131886748;
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131886749;
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131886750;
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131886751;
    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2131886752;
    public static final int Widget_Leanback_OnboardingTitleStyle = 2131886753;
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131886754;
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131886755;
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131886756;
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131886757;
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131886758;
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131886759;
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131886760;
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131886761;
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131886762;
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131886763;
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131886764;
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131886765;
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131886766;
    public static final int Widget_Leanback_PlaybackRow = 2131886767;
    public static final int Widget_Leanback_Row = 2131886768;
    public static final int Widget_Leanback_Row_Header = 2131886769;
    /**
     * Row_HeaderDock is 2131886771 and is listed before Row_Header_Description at 2131886770,
     * because 'D' sorts before '_' in the listing while the numbering puts '_' first.
     */
    public static final int Widget_Leanback_Row_HeaderDock = 2131886771;
    public static final int Widget_Leanback_Row_Header_Description = 2131886770;
    public static final int Widget_Leanback_Row_HorizontalGridView = 2131886772;
    public static final int Widget_Leanback_Row_HoverCardDescription = 2131886773;
    public static final int Widget_Leanback_Row_HoverCardTitle = 2131886774;
    public static final int Widget_Leanback_Rows = 2131886775;
    public static final int Widget_Leanback_Rows_VerticalGridView = 2131886776;
    public static final int Widget_Leanback_SearchOrbViewStyle = 2131886777;
    public static final int Widget_Leanback_Title = 2131886778;
    /**
     * TitleView is 2131886781, above Title_Icon at 2131886779 and Title_Text at 2131886780, and is
     * listed ahead of both for the same reason: 'V' sorts before '_'.
     */
    public static final int Widget_Leanback_TitleView = 2131886781;
    public static final int Widget_Leanback_Title_Icon = 2131886779;
    public static final int Widget_Leanback_Title_Text = 2131886780;
    /**
     * This single Widget_Support_ entry stands apart at 2131886819, after Widget_LeanbackBase at
     * 2131886782.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131886819;

    static {
        // These two fields are set here instead of in their declarations, so they are not constant
        // expressions: they cannot be used as switch case labels or annotation values, and reading
        // them makes this class initialize first.
        TextAppearance_Leanback_SearchTextEdit = 2131886511;
        Widget_Leanback_ImageCardView = 2131886738;
    }

    /**
     * The private constructor stops any instance from being made, so the class serves only as a
     * namespace for its static fields.
     */
    private R$style() {
    }
}
