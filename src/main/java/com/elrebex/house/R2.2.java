package com.elrebex.house;

/**
 * Each constant is a static final int set to a literal, so it is a compile-time constant. It can
 * be used in annotation arguments and switch case labels. Callers inline the value when they are
 * compiled, so a changed number only reaches code compiled again against this class.
 */
public final class R2 {
  /**
   * Names are sorted alphabetically, but the numbers do not always follow that order. Code must
   * never infer one constant's value from its neighbour's or from its position in the list.
   */
  public static final class style {
    /**
     * Most values in this group run upward by one, from 0x158b (5515 decimal) to 0x15b4. No two
     * values in this class are equal, so two of them can share a switch without a duplicate-label
     * compile error.
     */
    public static final int ActivityDialogStyle = 0x0000158b;

    public static final int ActivityTranslucent = 0x0000158c;

    public static final int AddressDialog = 0x0000158d;

    public static final int AdjustFontSizeDialogTheme = 0x0000158e;

    public static final int AlertDialog_AppCompat = 0x0000158f;

    public static final int AlertDialog_AppCompat_Light = 0x00001590;

    public static final int Animation_AppCompat_Dialog = 0x00001591;

    public static final int Animation_AppCompat_DropDownUp = 0x00001592;

    public static final int Animation_AppCompat_Tooltip = 0x00001593;

    public static final int Animation_Design_BottomSheetDialog = 0x00001594;

    public static final int AppTheme = 0x00001595;

    /**
     * This value, 0x1654, sits well outside the 0x158b to 0x15b4 run of its neighbours. A range
     * check spanning only that run would miss it.
     */
    public static final int BaseDialogStyle = 0x00001654;

    public static final int Base_AlertDialog_AppCompat = 0x00001596;

    public static final int Base_AlertDialog_AppCompat_Light = 0x00001597;

    public static final int Base_Animation_AppCompat_Dialog = 0x00001598;

    public static final int Base_Animation_AppCompat_DropDownUp = 0x00001599;

    public static final int Base_Animation_AppCompat_Tooltip = 0x0000159a;

    public static final int Base_CardView = 0x0000159b;

    /**
     * This name sorts before the entry below it but has the larger number, 0x159d against 0x159c.
     * The name order and the numeric order disagree at this point.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x0000159d;

    public static final int Base_DialogWindowTitle_AppCompat = 0x0000159c;

    public static final int Base_TextAppearance_AppCompat = 0x0000159e;

    public static final int Base_TextAppearance_AppCompat_Body1 = 0x0000159f;

    public static final int Base_TextAppearance_AppCompat_Body2 = 0x000015a0;

    public static final int Base_TextAppearance_AppCompat_Button = 0x000015a1;

    public static final int Base_TextAppearance_AppCompat_Caption = 0x000015a2;

    public static final int Base_TextAppearance_AppCompat_Display1 = 0x000015a3;

    public static final int Base_TextAppearance_AppCompat_Display2 = 0x000015a4;

    public static final int Base_TextAppearance_AppCompat_Display3 = 0x000015a5;

    public static final int Base_TextAppearance_AppCompat_Display4 = 0x000015a6;

    public static final int Base_TextAppearance_AppCompat_Headline = 0x000015a7;

    public static final int Base_TextAppearance_AppCompat_Inverse = 0x000015a8;

    public static final int Base_TextAppearance_AppCompat_Large = 0x000015a9;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x000015aa;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x000015ab;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x000015ac;

    public static final int Base_TextAppearance_AppCompat_Medium = 0x000015ad;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x000015ae;

    public static final int Base_TextAppearance_AppCompat_Menu = 0x000015af;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x000015b0;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x000015b1;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x000015b2;

    public static final int Base_TextAppearance_AppCompat_Small = 0x000015b3;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x000015b4;
  }

  /**
   * These values, from 0x1cc9 to 0x1de6, do not overlap the style values above. Names sharing a
   * prefix form a contiguous numeric run, but the order of names inside a run can differ from the
   * numeric order.
   */
  public static final class styleable {
    public static final int SearchView_queryHint = 0x00001cc9;

    public static final int SearchView_searchHintIcon = 0x00001cca;

    public static final int SearchView_searchIcon = 0x00001ccb;

    public static final int SearchView_submitBackground = 0x00001ccc;

    public static final int SearchView_suggestionRowLayout = 0x00001ccd;

    public static final int SearchView_voiceIcon = 0x00001cce;

    public static final int SignInButton_buttonSize = 0x00001ccf;

    public static final int SignInButton_colorScheme = 0x00001cd0;

    public static final int SignInButton_scopeUris = 0x00001cd1;

    /**
     * These two names sort ahead of the other SmartRefreshLayout entries, yet their numbers,
     * 0x1cf7 and 0x1cf8, come after the last of them (0x1cf6). Alphabetical position gives no
     * bound on the value.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x00001cf7;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x00001cf8;

    public static final int SmartRefreshLayout_android_clipChildren = 0x00001cd2;

    public static final int SmartRefreshLayout_android_clipToPadding = 0x00001cd3;

    public static final int SmartRefreshLayout_srlAccentColor = 0x00001cd4;

    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 0x00001cd5;

    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 0x00001cd6;

    public static final int SmartRefreshLayout_srlDragRate = 0x00001cd7;

    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 0x00001cd8;

    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 0x00001cd9;

    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 0x00001cda;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x00001cdb;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 0x00001cdc;

    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 0x00001cdd;

    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0x00001cde;

    public static final int SmartRefreshLayout_srlEnableLoadMore = 0x00001cdf;

    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0x00001ce0;

    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 0x00001ce1;

    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 0x00001ce2;

    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 0x00001ce3;

    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x00001ce4;

    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 0x00001ce5;

    public static final int SmartRefreshLayout_srlEnableRefresh = 0x00001ce6;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x00001ce7;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x00001ce8;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 0x00001ce9;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 0x00001cea;

    public static final int SmartRefreshLayout_srlFooterHeight = 0x00001ceb;

    public static final int SmartRefreshLayout_srlFooterInsetStart = 0x00001cec;

    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 0x00001ced;

    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 0x00001cee;

    public static final int SmartRefreshLayout_srlFooterTriggerRate = 0x00001cef;

    public static final int SmartRefreshLayout_srlHeaderHeight = 0x00001cf0;

    public static final int SmartRefreshLayout_srlHeaderInsetStart = 0x00001cf1;

    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 0x00001cf2;

    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 0x00001cf3;

    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 0x00001cf4;

    public static final int SmartRefreshLayout_srlPrimaryColor = 0x00001cf5;

    public static final int SmartRefreshLayout_srlReboundDuration = 0x00001cf6;

    /**
     * The SnackbarLayout entries (0x1cfb to 0x1cfd) are numbered after the Snackbar entries below
     * (0x1cf9 and 0x1cfa), even though they are listed first.
     */
    public static final int SnackbarLayout_android_maxWidth = 0x00001cfb;

    public static final int SnackbarLayout_elevation = 0x00001cfc;

    public static final int SnackbarLayout_maxActionInlineWidth = 0x00001cfd;

    public static final int Snackbar_snackbarButtonStyle = 0x00001cf9;

    public static final int Snackbar_snackbarStyle = 0x00001cfa;

    /**
     * Within this Spinner group, dropDownWidth has the highest number, 0x1d01, although it is
     * listed first. The other three run from 0x1cfe to 0x1d00.
     */
    public static final int Spinner_android_dropDownWidth = 0x00001d01;

    public static final int Spinner_android_entries = 0x00001cfe;

    public static final int Spinner_android_popupBackground = 0x00001cff;

    public static final int Spinner_android_prompt = 0x00001d00;

    public static final int Spinner_popupTheme = 0x00001d02;

    /**
     * The single StateListDrawableItem entry, 0x1d0b, comes numerically after every
     * StateListDrawable entry (0x1d05 to 0x1d0a), although it is listed before them. Inside that
     * group the numbers are also out of name order.
     */
    public static final int StateListDrawableItem_android_drawable = 0x00001d0b;

    public static final int StateListDrawable_android_constantSize = 0x00001d08;

    public static final int StateListDrawable_android_dither = 0x00001d05;

    public static final int StateListDrawable_android_enterFadeDuration = 0x00001d09;

    public static final int StateListDrawable_android_exitFadeDuration = 0x00001d0a;

    public static final int StateListDrawable_android_variablePadding = 0x00001d07;

    public static final int StateListDrawable_android_visible = 0x00001d06;

    public static final int StateSet_defaultState = 0x00001d0c;

    /**
     * The State entries (0x1d03 and 0x1d04) lie numerically between the Spinner and
     * StateListDrawable runs, although they are listed after both.
     */
    public static final int State_android_id = 0x00001d03;

    public static final int State_constraints = 0x00001d04;

    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x00001d0d;

    /**
     * textOff is listed first but has the larger number: 0x1d0f against 0x1d0e for textOn.
     */
    public static final int SwitchCompat_android_textOff = 0x00001d0f;

    public static final int SwitchCompat_android_textOn = 0x00001d0e;

    public static final int SwitchCompat_android_thumb = 0x00001d10;

    public static final int SwitchCompat_showText = 0x00001d11;

    public static final int SwitchCompat_splitTrack = 0x00001d12;

    public static final int SwitchCompat_switchMinWidth = 0x00001d13;

    public static final int SwitchCompat_switchPadding = 0x00001d14;

    public static final int SwitchCompat_switchTextAppearance = 0x00001d15;

    public static final int SwitchCompat_thumbTextPadding = 0x00001d16;

    public static final int SwitchCompat_thumbTint = 0x00001d17;

    public static final int SwitchCompat_thumbTintMode = 0x00001d18;

    public static final int SwitchCompat_track = 0x00001d19;

    public static final int SwitchCompat_trackTint = 0x00001d1a;

    public static final int SwitchCompat_trackTintMode = 0x00001d1b;

    public static final int TabItem_android_icon = 0x00001d1c;

    public static final int TabItem_android_layout = 0x00001d1d;

    public static final int TabItem_android_text = 0x00001d1e;

    public static final int TabLayout_tabBackground = 0x00001d1f;

    public static final int TabLayout_tabContentStart = 0x00001d20;

    public static final int TabLayout_tabGravity = 0x00001d21;

    public static final int TabLayout_tabIconTint = 0x00001d22;

    public static final int TabLayout_tabIconTintMode = 0x00001d23;

    public static final int TabLayout_tabIndicator = 0x00001d24;

    public static final int TabLayout_tabIndicatorAnimationDuration = 0x00001d25;

    public static final int TabLayout_tabIndicatorColor = 0x00001d26;

    public static final int TabLayout_tabIndicatorFullWidth = 0x00001d27;

    public static final int TabLayout_tabIndicatorGravity = 0x00001d28;

    public static final int TabLayout_tabIndicatorHeight = 0x00001d29;

    public static final int TabLayout_tabInlineLabel = 0x00001d2a;

    public static final int TabLayout_tabMaxWidth = 0x00001d2b;

    public static final int TabLayout_tabMinWidth = 0x00001d2c;

    public static final int TabLayout_tabMode = 0x00001d2d;

    public static final int TabLayout_tabPadding = 0x00001d2e;

    public static final int TabLayout_tabPaddingBottom = 0x00001d2f;

    public static final int TabLayout_tabPaddingEnd = 0x00001d30;

    public static final int TabLayout_tabPaddingStart = 0x00001d31;

    public static final int TabLayout_tabPaddingTop = 0x00001d32;

    public static final int TabLayout_tabRippleColor = 0x00001d33;

    public static final int TabLayout_tabSelectedTextColor = 0x00001d34;

    public static final int TabLayout_tabTextAppearance = 0x00001d35;

    public static final int TabLayout_tabTextColor = 0x00001d36;

    public static final int TabLayout_tabUnboundedRipple = 0x00001d37;

    public static final int TagFlowLayout_max_select = 0x00001d38;

    public static final int TagFlowLayout_tag_gravity = 0x00001d39;

    /**
     * In this TextAppearance group the android-prefixed names span 0x1d3a to 0x1d45 in an order
     * unrelated to their names; for example, textSize is 0x1d3a and fontFamily is 0x1d44. The
     * unprefixed names follow from 0x1d46 to 0x1d49 in name order.
     */
    public static final int TextAppearance_android_fontFamily = 0x00001d44;

    public static final int TextAppearance_android_shadowColor = 0x00001d40;

    public static final int TextAppearance_android_shadowDx = 0x00001d41;

    public static final int TextAppearance_android_shadowDy = 0x00001d42;

    public static final int TextAppearance_android_shadowRadius = 0x00001d43;

    public static final int TextAppearance_android_textColor = 0x00001d3d;

    public static final int TextAppearance_android_textColorHint = 0x00001d3e;

    public static final int TextAppearance_android_textColorLink = 0x00001d3f;

    public static final int TextAppearance_android_textFontWeight = 0x00001d45;

    public static final int TextAppearance_android_textSize = 0x00001d3a;

    public static final int TextAppearance_android_textStyle = 0x00001d3c;

    public static final int TextAppearance_android_typeface = 0x00001d3b;

    public static final int TextAppearance_fontFamily = 0x00001d46;

    public static final int TextAppearance_fontVariationSettings = 0x00001d47;

    public static final int TextAppearance_textAllCaps = 0x00001d48;

    public static final int TextAppearance_textLocale = 0x00001d49;

    /**
     * hint is listed before textColorHint but has the larger number: 0x1d4b against 0x1d4a.
     */
    public static final int TextInputLayout_android_hint = 0x00001d4b;

    public static final int TextInputLayout_android_textColorHint = 0x00001d4a;

    public static final int TextInputLayout_boxBackgroundColor = 0x00001d4c;

    public static final int TextInputLayout_boxBackgroundMode = 0x00001d4d;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 0x00001d4e;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x00001d4f;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x00001d50;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x00001d51;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 0x00001d52;

    public static final int TextInputLayout_boxStrokeColor = 0x00001d53;

    public static final int TextInputLayout_boxStrokeWidth = 0x00001d54;

    public static final int TextInputLayout_counterEnabled = 0x00001d55;

    public static final int TextInputLayout_counterMaxLength = 0x00001d56;

    public static final int TextInputLayout_counterOverflowTextAppearance = 0x00001d57;

    public static final int TextInputLayout_counterTextAppearance = 0x00001d58;

    public static final int TextInputLayout_errorEnabled = 0x00001d59;

    public static final int TextInputLayout_errorTextAppearance = 0x00001d5a;

    public static final int TextInputLayout_helperText = 0x00001d5b;

    public static final int TextInputLayout_helperTextEnabled = 0x00001d5c;

    public static final int TextInputLayout_helperTextTextAppearance = 0x00001d5d;

    public static final int TextInputLayout_hintAnimationEnabled = 0x00001d5e;

    public static final int TextInputLayout_hintEnabled = 0x00001d5f;

    public static final int TextInputLayout_hintTextAppearance = 0x00001d60;

    public static final int TextInputLayout_passwordToggleContentDescription = 0x00001d61;

    public static final int TextInputLayout_passwordToggleDrawable = 0x00001d62;

    public static final int TextInputLayout_passwordToggleEnabled = 0x00001d63;

    public static final int TextInputLayout_passwordToggleTint = 0x00001d64;

    public static final int TextInputLayout_passwordToggleTintMode = 0x00001d65;

    public static final int ThemeEnforcement_android_textAppearance = 0x00001d66;

    public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001d67;

    public static final int ThemeEnforcement_enforceTextAppearance = 0x00001d68;

    public static final int ToggleButton_tbAnimate = 0x00001d69;

    public static final int ToggleButton_tbAsDefaultOn = 0x00001d6a;

    public static final int ToggleButton_tbBorderWidth = 0x00001d6b;

    public static final int ToggleButton_tbOffBorderColor = 0x00001d6c;

    public static final int ToggleButton_tbOffColor = 0x00001d6d;

    public static final int ToggleButton_tbOnColor = 0x00001d6e;

    public static final int ToggleButton_tbSpotColor = 0x00001d6f;

    public static final int Toolbar_android_gravity = 0x00001d70;

    public static final int Toolbar_android_minHeight = 0x00001d71;

    public static final int Toolbar_buttonGravity = 0x00001d72;

    public static final int Toolbar_collapseContentDescription = 0x00001d73;

    public static final int Toolbar_collapseIcon = 0x00001d74;

    public static final int Toolbar_contentInsetEnd = 0x00001d75;

    public static final int Toolbar_contentInsetEndWithActions = 0x00001d76;

    public static final int Toolbar_contentInsetLeft = 0x00001d77;

    public static final int Toolbar_contentInsetRight = 0x00001d78;

    public static final int Toolbar_contentInsetStart = 0x00001d79;

    public static final int Toolbar_contentInsetStartWithNavigation = 0x00001d7a;

    public static final int Toolbar_logo = 0x00001d7b;

    public static final int Toolbar_logoDescription = 0x00001d7c;

    public static final int Toolbar_maxButtonHeight = 0x00001d7d;

    public static final int Toolbar_menu = 0x00001d7e;

    public static final int Toolbar_navigationContentDescription = 0x00001d7f;

    public static final int Toolbar_navigationIcon = 0x00001d80;

    public static final int Toolbar_popupTheme = 0x00001d81;

    public static final int Toolbar_subtitle = 0x00001d82;

    public static final int Toolbar_subtitleTextAppearance = 0x00001d83;

    public static final int Toolbar_subtitleTextColor = 0x00001d84;

    public static final int Toolbar_title = 0x00001d85;

    public static final int Toolbar_titleMargin = 0x00001d86;

    public static final int Toolbar_titleMarginBottom = 0x00001d87;

    public static final int Toolbar_titleMarginEnd = 0x00001d88;

    public static final int Toolbar_titleMarginStart = 0x00001d89;

    public static final int Toolbar_titleMarginTop = 0x00001d8a;

    public static final int Toolbar_titleMargins = 0x00001d8b;

    public static final int Toolbar_titleTextAppearance = 0x00001d8c;

    public static final int Toolbar_titleTextColor = 0x00001d8d;

    /**
     * The Transform numbers run from 0x1d8e (transformPivotX) to 0x1d98 (elevation) in an order
     * unrelated to the alphabetical listing. Look each one up by name.
     */
    public static final int Transform_android_elevation = 0x00001d98;

    public static final int Transform_android_rotation = 0x00001d94;

    public static final int Transform_android_rotationX = 0x00001d95;

    public static final int Transform_android_rotationY = 0x00001d96;

    public static final int Transform_android_scaleX = 0x00001d92;

    public static final int Transform_android_scaleY = 0x00001d93;

    public static final int Transform_android_transformPivotX = 0x00001d8e;

    public static final int Transform_android_transformPivotY = 0x00001d8f;

    public static final int Transform_android_translationX = 0x00001d90;

    public static final int Transform_android_translationY = 0x00001d91;

    public static final int Transform_android_translationZ = 0x00001d97;

    public static final int Transition_android_id = 0x00001d99;

    public static final int Transition_autoTransition = 0x00001d9a;

    public static final int Transition_constraintSetEnd = 0x00001d9b;

    public static final int Transition_constraintSetStart = 0x00001d9c;

    public static final int Transition_duration = 0x00001d9d;

    public static final int Transition_layoutDuringTransition = 0x00001d9e;

    public static final int Transition_motionInterpolator = 0x00001d9f;

    public static final int Transition_pathMotionArc = 0x00001da0;

    public static final int Transition_staggered = 0x00001da1;

    public static final int Transition_transitionDisable = 0x00001da2;

    public static final int Transition_transitionFlags = 0x00001da3;

    public static final int Variant_constraints = 0x00001da4;

    public static final int Variant_region_heightLessThan = 0x00001da5;

    public static final int Variant_region_heightMoreThan = 0x00001da6;

    public static final int Variant_region_widthLessThan = 0x00001da7;

    public static final int Variant_region_widthMoreThan = 0x00001da8;

    /**
     * ViewBackgroundHelper (0x1dae to 0x1db0) is numbered after the View group further down
     * (0x1da9 to 0x1dad), even though it is listed first.
     */
    public static final int ViewBackgroundHelper_android_background = 0x00001dae;

    public static final int ViewBackgroundHelper_backgroundTint = 0x00001daf;

    public static final int ViewBackgroundHelper_backgroundTintMode = 0x00001db0;

    public static final int ViewPager2_android_orientation = 0x00001db1;

    /**
     * Here the layout entry is 0x1db3 and inflatedId is 0x1db4, so the numeric order of these two
     * is the reverse of their listed order.
     */
    public static final int ViewStubCompat_android_id = 0x00001db2;

    public static final int ViewStubCompat_android_inflatedId = 0x00001db4;

    public static final int ViewStubCompat_android_layout = 0x00001db3;

    /**
     * The View group starts at 0x1da9 with theme, not with focusable, which is listed first.
     */
    public static final int View_android_focusable = 0x00001daa;

    public static final int View_android_theme = 0x00001da9;

    public static final int View_paddingEnd = 0x00001dab;

    public static final int View_paddingStart = 0x00001dac;

    public static final int View_theme = 0x00001dad;

    /**
     * The ViewfinderView values run from 0x1db5 to 0x1dcf, one per name in listed order, with no
     * gaps.
     */
    public static final int ViewfinderView_cornerColor = 0x00001db5;

    public static final int ViewfinderView_cornerRectHeight = 0x00001db6;

    public static final int ViewfinderView_cornerRectWidth = 0x00001db7;

    public static final int ViewfinderView_frameColor = 0x00001db8;

    public static final int ViewfinderView_frameGravity = 0x00001db9;

    public static final int ViewfinderView_frameHeight = 0x00001dba;

    public static final int ViewfinderView_frameLineWidth = 0x00001dbb;

    public static final int ViewfinderView_framePaddingBottom = 0x00001dbc;

    public static final int ViewfinderView_framePaddingLeft = 0x00001dbd;

    public static final int ViewfinderView_framePaddingRight = 0x00001dbe;

    public static final int ViewfinderView_framePaddingTop = 0x00001dbf;

    public static final int ViewfinderView_frameRatio = 0x00001dc0;

    public static final int ViewfinderView_frameWidth = 0x00001dc1;

    public static final int ViewfinderView_gridColumn = 0x00001dc2;

    public static final int ViewfinderView_gridHeight = 0x00001dc3;

    public static final int ViewfinderView_labelText = 0x00001dc4;

    public static final int ViewfinderView_labelTextColor = 0x00001dc5;

    public static final int ViewfinderView_labelTextLocation = 0x00001dc6;

    public static final int ViewfinderView_labelTextPadding = 0x00001dc7;

    public static final int ViewfinderView_labelTextSize = 0x00001dc8;

    public static final int ViewfinderView_labelTextWidth = 0x00001dc9;

    public static final int ViewfinderView_laserColor = 0x00001dca;

    public static final int ViewfinderView_laserStyle = 0x00001dcb;

    public static final int ViewfinderView_maskColor = 0x00001dcc;

    public static final int ViewfinderView_scannerAnimationDelay = 0x00001dcd;

    public static final int ViewfinderView_scannerLineHeight = 0x00001dce;

    public static final int ViewfinderView_scannerLineMoveDistance = 0x00001dcf;

    /**
     * The lowercase-prefixed names come last because the alphabetical order places lowercase
     * letters after all uppercase ones. A new lowercase name belongs in this tail rather than
     * among the uppercase names.
     */
    public static final int pickerview_wheelview_dividerColor = 0x00001dd0;

    public static final int pickerview_wheelview_dividerWidth = 0x00001dd1;

    public static final int pickerview_wheelview_gravity = 0x00001dd2;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00001dd3;

    public static final int pickerview_wheelview_textColorCenter = 0x00001dd4;

    public static final int pickerview_wheelview_textColorOut = 0x00001dd5;

    public static final int pickerview_wheelview_textSize = 0x00001dd6;

    /**
     * These ucrop values continue the same run from 0x1dd7 to 0x1de6, the highest value in this
     * class.
     */
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x00001dd7;

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x00001dd8;

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x00001dd9;

    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x00001dda;

    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x00001ddb;

    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 0x00001ddc;

    public static final int ucrop_UCropView_ucrop_dimmed_color = 0x00001ddd;

    public static final int ucrop_UCropView_ucrop_frame_color = 0x00001dde;

    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x00001ddf;

    public static final int ucrop_UCropView_ucrop_grid_color = 0x00001de0;

    public static final int ucrop_UCropView_ucrop_grid_column_count = 0x00001de1;

    public static final int ucrop_UCropView_ucrop_grid_row_count = 0x00001de2;

    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x00001de3;

    public static final int ucrop_UCropView_ucrop_show_frame = 0x00001de4;

    public static final int ucrop_UCropView_ucrop_show_grid = 0x00001de5;

    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x00001de6;
  }
}
