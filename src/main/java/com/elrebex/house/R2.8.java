package com.elrebex.house;

/**
 * Every member of this class is a static final int set from a literal, which makes it a
 * compile-time constant. Code compiled against it copies the number into its own class file rather
 * than reading the field at run time. If a value here changes, every class that uses it must be
 * recompiled, or it will keep the old number.
 */
public final class R2 {

  /**
   * This group holds one int per name, and no two names share a value. These numbers are constant
   * expressions, so they are legal as switch case labels and as annotation element values. Two
   * names with the same number in one switch would be a compile error, so a new entry must take a
   * value nobody else holds.
   */
  public static final class attr {
    /**
     * This group starts at 571 and climbs by exactly one per entry, with no gaps. An entry's
     * position is therefore its value minus 571. For example, logo is 625 - 571 = 54, the
     * fifty-fifth entry counting from zero.
     */
    public static final int layout_constraintRight_toRightOf = 571;

    public static final int layout_constraintStart_toEndOf = 572;

    public static final int layout_constraintStart_toStartOf = 573;

    public static final int layout_constraintTag = 574;

    public static final int layout_constraintTop_creator = 575;

    public static final int layout_constraintTop_toBottomOf = 576;

    public static final int layout_constraintTop_toTopOf = 577;

    public static final int layout_constraintVertical_bias = 578;

    public static final int layout_constraintVertical_chainStyle = 579;

    public static final int layout_constraintVertical_weight = 580;

    public static final int layout_constraintWidth_default = 581;

    public static final int layout_constraintWidth_max = 582;

    public static final int layout_constraintWidth_min = 583;

    public static final int layout_constraintWidth_percent = 584;

    public static final int layout_dodgeInsetEdges = 585;

    public static final int layout_editor_absoluteX = 586;

    public static final int layout_editor_absoluteY = 587;

    public static final int layout_goneMarginBottom = 588;

    public static final int layout_goneMarginEnd = 589;

    public static final int layout_goneMarginLeft = 590;

    public static final int layout_goneMarginRight = 591;

    public static final int layout_goneMarginStart = 592;

    public static final int layout_goneMarginTop = 593;

    public static final int layout_insetEdge = 594;

    public static final int layout_keyline = 595;

    public static final int layout_optimizationLevel = 596;

    public static final int layout_scrollFlags = 597;

    public static final int layout_scrollInterpolator = 598;

    /**
     * These two values, 599 and 600, sit with the layout_ names. They are far from the run of srl
     * entries that begins at 830, so code that treats srl values as one contiguous range would
     * miss these two.
     */
    public static final int layout_srlBackgroundColor = 599;

    public static final int layout_srlSpinnerStyle = 600;

    public static final int left_bottom_radius = 601;

    public static final int left_top_radius = 602;

    public static final int lensFacing = 603;

    public static final int liftOnScroll = 604;

    public static final int limitBoundsTo = 605;

    public static final int lineColor = 606;

    public static final int lineHeight = 607;

    public static final int lineSpacing = 608;

    public static final int lineWidth = 609;

    public static final int listChoiceBackgroundIndicator = 610;

    public static final int listChoiceIndicatorMultipleAnimated = 611;

    public static final int listChoiceIndicatorSingleAnimated = 612;

    public static final int listDividerAlertDialog = 613;

    public static final int listItemLayout = 614;

    public static final int listLayout = 615;

    public static final int listMenuViewStyle = 616;

    public static final int listPopupWindowStyle = 617;

    public static final int listPreferredItemHeight = 618;

    public static final int listPreferredItemHeightLarge = 619;

    public static final int listPreferredItemHeightSmall = 620;

    public static final int listPreferredItemPaddingEnd = 621;

    public static final int listPreferredItemPaddingLeft = 622;

    public static final int listPreferredItemPaddingRight = 623;

    public static final int listPreferredItemPaddingStart = 624;

    public static final int logo = 625;

    public static final int logoDescription = 626;

    public static final int maskColor = 627;

    public static final int materialButtonStyle = 628;

    public static final int materialCardViewStyle = 629;

    public static final int maxAcceleration = 630;

    public static final int maxActionInlineWidth = 631;

    public static final int maxButtonHeight = 632;

    public static final int maxHeight = 633;

    public static final int maxImageSize = 634;

    public static final int maxVelocity = 635;

    public static final int maxWidth = 636;

    /**
     * The name mixes underscore and camel style, unlike its neighbours. It is used exactly as
     * written, and any lookup by name must match that spelling.
     */
    public static final int max_select = 637;

    public static final int measureWithLargestChild = 638;

    public static final int menu = 639;

    public static final int minHeight = 640;

    public static final int minWidth = 641;

    public static final int mock_diagonalsColor = 642;

    public static final int mock_label = 643;

    public static final int mock_labelBackgroundColor = 644;

    public static final int mock_labelColor = 645;

    public static final int mock_showDiagonals = 646;

    public static final int mock_showLabel = 647;

    public static final int motionDebug = 648;

    public static final int motionInterpolator = 649;

    public static final int motionPathRotate = 650;

    public static final int motionProgress = 651;

    public static final int motionStagger = 652;

    public static final int motionTarget = 653;

    public static final int motion_postLayoutCollision = 654;

    public static final int motion_triggerOnCollision = 655;

    public static final int moveWhenScrollAtTop = 656;

    public static final int msgListMyBubbleBackground = 657;

    public static final int msgListOtherBubbleBackground = 658;

    public static final int msgListShowUserAvatar = 659;

    public static final int msgListShowUserNick = 660;

    public static final int multiChoiceItemLayout = 661;

    public static final int navigationContentDescription = 662;

    public static final int navigationIcon = 663;

    public static final int navigationMode = 664;

    public static final int navigationViewStyle = 665;

    public static final int nestedScrollFlags = 666;

    public static final int numColumns = 667;

    public static final int numRows = 668;

    public static final int numericModifiers = 669;

    public static final int offset = 670;

    public static final int offsetY = 671;

    public static final int onCross = 672;

    public static final int onHide = 673;

    public static final int onNegativeCross = 674;

    public static final int onPositiveCross = 675;

    public static final int onShow = 676;

    public static final int onTouchUp = 677;

    public static final int overlapAnchor = 678;

    public static final int overlay = 679;

    public static final int paddingBottomNoButtons = 680;

    public static final int paddingEnd = 681;

    public static final int paddingStart = 682;

    public static final int paddingTopNoTitle = 683;

    public static final int panEnabled = 684;

    public static final int panelBackground = 685;

    public static final int panelMenuListTheme = 686;

    public static final int panelMenuListWidth = 687;

    public static final int passwordToggleContentDescription = 688;

    public static final int passwordToggleDrawable = 689;

    public static final int passwordToggleEnabled = 690;

    public static final int passwordToggleTint = 691;

    public static final int passwordToggleTintMode = 692;

    public static final int pathMotionArc = 693;

    public static final int path_percent = 694;

    public static final int percentHeight = 695;

    public static final int percentWidth = 696;

    public static final int percentX = 697;

    public static final int percentY = 698;

    public static final int perpendicularPath_percent = 699;

    /**
     * The picture_ entries run from 700 to 722, which is 23 consecutive values. The order inside
     * the run does not follow plain character order. picture_statusFontColor at 719 comes after
     * picture_status_color at 718, even though 'F' has a lower character code than '_'. Do not
     * assume a binary search by name works on this list.
     */
    public static final int picture_ac_preview_bottom_bg = 700;

    public static final int picture_ac_preview_complete_textColor = 701;

    public static final int picture_ac_preview_title_bg = 702;

    public static final int picture_ac_preview_title_textColor = 703;

    public static final int picture_arrow_down_icon = 704;

    public static final int picture_arrow_up_icon = 705;

    public static final int picture_bottom_bg = 706;

    public static final int picture_checked_style = 707;

    public static final int picture_complete_textColor = 708;

    public static final int picture_crop_status_color = 709;

    public static final int picture_crop_title_color = 710;

    public static final int picture_crop_toolbar_bg = 711;

    public static final int picture_folder_checked_dot = 712;

    public static final int picture_leftBack_icon = 713;

    public static final int picture_num_style = 714;

    public static final int picture_preview_leftBack_icon = 715;

    public static final int picture_preview_textColor = 716;

    public static final int picture_right_textColor = 717;

    public static final int picture_status_color = 718;

    public static final int picture_statusFontColor = 719;

    public static final int picture_style_checkNumMode = 720;

    public static final int picture_style_numComplete = 721;

    public static final int picture_title_textColor = 722;

    public static final int pinchToZoomEnabled = 723;

    public static final int pivotAnchor = 724;

    public static final int placeholder_emptyVisibility = 725;

    public static final int popupMenuStyle = 726;

    public static final int popupTheme = 727;

    public static final int popupWindowStyle = 728;

    public static final int preserveIconSpacing = 729;

    public static final int pressedTranslationZ = 730;

    public static final int progressBarPadding = 731;

    public static final int progressBarStyle = 732;

    /**
     * The qrcv_ entries run from 733 to 763, which is 763 - 733 + 1 = 31 consecutive values.
     * Nothing else falls inside that range.
     */
    public static final int qrcv_animTime = 733;

    public static final int qrcv_barCodeTipText = 734;

    public static final int qrcv_barcodeRectHeight = 735;

    public static final int qrcv_borderColor = 736;

    public static final int qrcv_borderSize = 737;

    public static final int qrcv_cornerColor = 738;

    public static final int qrcv_cornerLength = 739;

    public static final int qrcv_cornerSize = 740;

    public static final int qrcv_customGridScanLineDrawable = 741;

    public static final int qrcv_customScanLineDrawable = 742;

    public static final int qrcv_isBarcode = 743;

    public static final int qrcv_isCenterVertical = 744;

    public static final int qrcv_isOnlyDecodeScanBoxArea = 745;

    public static final int qrcv_isScanLineReverse = 746;

    public static final int qrcv_isShowDefaultGridScanLineDrawable = 747;

    public static final int qrcv_isShowDefaultScanLineDrawable = 748;

    public static final int qrcv_isShowTipBackground = 749;

    public static final int qrcv_isShowTipTextAsSingleLine = 750;

    public static final int qrcv_isTipTextBelowRect = 751;

    public static final int qrcv_maskColor = 752;

    public static final int qrcv_qrCodeTipText = 753;

    public static final int qrcv_rectWidth = 754;

    public static final int qrcv_scanLineColor = 755;

    public static final int qrcv_scanLineMargin = 756;

    public static final int qrcv_scanLineSize = 757;

    public static final int qrcv_tipBackgroundColor = 758;

    public static final int qrcv_tipTextColor = 759;

    public static final int qrcv_tipTextMargin = 760;

    public static final int qrcv_tipTextSize = 761;

    public static final int qrcv_toolbarHeight = 762;

    public static final int qrcv_topOffset = 763;

    public static final int queryBackground = 764;

    public static final int queryHint = 765;

    public static final int quickScaleEnabled = 766;

    public static final int radioButtonStyle = 767;

    public static final int radius = 768;

    public static final int ratingBarStyle = 769;

    public static final int ratingBarStyleIndicator = 770;

    public static final int ratingBarStyleSmall = 771;

    public static final int recyclerViewStyle = 772;

    public static final int region_heightLessThan = 773;

    public static final int region_heightMoreThan = 774;

    public static final int region_widthLessThan = 775;

    public static final int region_widthMoreThan = 776;

    public static final int reverseLayout = 777;

    public static final int right_bottom_radius = 778;

    public static final int right_top_radius = 779;

    public static final int rippleColor = 780;

    public static final int round = 781;

    public static final int roundHeight = 782;

    public static final int roundPercent = 783;

    public static final int roundWidth = 784;

    public static final int saturation = 785;

    public static final int scaleType = 786;

    public static final int scannerAnimationDelay = 787;

    public static final int scannerLineHeight = 788;

    public static final int scannerLineMoveDistance = 789;

    public static final int scopeUris = 790;

    public static final int scrimAnimationDuration = 791;

    public static final int scrimBackground = 792;

    public static final int scrimVisibleHeightTrigger = 793;

    public static final int searchHintIcon = 794;

    public static final int searchIcon = 795;

    public static final int searchViewStyle = 796;

    public static final int search_drawable_left_height = 797;

    public static final int search_drawable_left_width = 798;

    public static final int search_drawable_right_height = 799;

    public static final int search_drawable_right_width = 800;

    public static final int search_edit_drawable_left_height = 801;

    public static final int search_edit_drawable_left_width = 802;

    public static final int search_edit_drawable_right_height = 803;

    public static final int search_edit_drawable_right_width = 804;

    public static final int seekBarStyle = 805;

    public static final int selectableItemBackground = 806;

    public static final int selectableItemBackgroundBorderless = 807;

    public static final int showAsAction = 808;

    public static final int showDividers = 809;

    public static final int showMotionSpec = 810;

    public static final int showPaths = 811;

    public static final int showText = 812;

    public static final int showTitle = 813;

    public static final int singleChoiceItemLayout = 814;

    public static final int singleLine = 815;

    public static final int singleSelection = 816;

    public static final int sizePercent = 817;

    public static final int smallSize = 818;

    public static final int snackbarButtonStyle = 819;

    public static final int snackbarStyle = 820;

    public static final int solid_color = 821;

    public static final int solid_width = 822;

    public static final int spanCount = 823;

    public static final int spinBars = 824;

    public static final int spinnerDropDownItemStyle = 825;

    public static final int spinnerStyle = 826;

    public static final int splitTrack = 827;

    public static final int src = 828;

    public static final int srcCompat = 829;

    /**
     * The srl entries run from 830 to 889, which is 889 - 830 + 1 = 60 consecutive values. The two
     * layout_srl names near 600 lie outside this run.
     */
    public static final int srlAccentColor = 830;

    public static final int srlAnimatingColor = 831;

    public static final int srlClassicsSpinnerStyle = 832;

    public static final int srlDisableContentWhenLoading = 833;

    public static final int srlDisableContentWhenRefresh = 834;

    public static final int srlDragRate = 835;

    public static final int srlDrawableArrow = 836;

    public static final int srlDrawableArrowSize = 837;

    public static final int srlDrawableMarginRight = 838;

    public static final int srlDrawableProgress = 839;

    public static final int srlDrawableProgressSize = 840;

    public static final int srlDrawableSize = 841;

    public static final int srlEnableAutoLoadMore = 842;

    public static final int srlEnableClipFooterWhenFixedBehind = 843;

    public static final int srlEnableClipHeaderWhenFixedBehind = 844;

    public static final int srlEnableFooterFollowWhenLoadFinished = 845;

    public static final int srlEnableFooterFollowWhenNoMoreData = 846;

    public static final int srlEnableFooterTranslationContent = 847;

    public static final int srlEnableHeaderTranslationContent = 848;

    public static final int srlEnableHorizontalDrag = 849;

    public static final int srlEnableLastTime = 850;

    public static final int srlEnableLoadMore = 851;

    public static final int srlEnableLoadMoreWhenContentNotFull = 852;

    public static final int srlEnableNestedScrolling = 853;

    public static final int srlEnableOverScrollBounce = 854;

    public static final int srlEnableOverScrollDrag = 855;

    public static final int srlEnablePreviewInEditMode = 856;

    public static final int srlEnablePureScrollMode = 857;

    public static final int srlEnableRefresh = 858;

    public static final int srlEnableScrollContentWhenLoaded = 859;

    public static final int srlEnableScrollContentWhenRefreshed = 860;

    public static final int srlFinishDuration = 861;

    public static final int srlFixedFooterViewId = 862;

    public static final int srlFixedHeaderViewId = 863;

    public static final int srlFooterHeight = 864;

    public static final int srlFooterInsetStart = 865;

    public static final int srlFooterMaxDragRate = 866;

    public static final int srlFooterTranslationViewId = 867;

    public static final int srlFooterTriggerRate = 868;

    public static final int srlHeaderHeight = 869;

    public static final int srlHeaderInsetStart = 870;

    public static final int srlHeaderMaxDragRate = 871;

    public static final int srlHeaderTranslationViewId = 872;

    public static final int srlHeaderTriggerRate = 873;

    public static final int srlNormalColor = 874;

    public static final int srlPrimaryColor = 875;

    public static final int srlReboundDuration = 876;

    public static final int srlStyle = 877;

    public static final int srlTextFailed = 878;

    public static final int srlTextFinish = 879;

    public static final int srlTextLoading = 880;

    public static final int srlTextNothing = 881;

    public static final int srlTextPulling = 882;

    public static final int srlTextRefreshing = 883;

    public static final int srlTextRelease = 884;

    public static final int srlTextSecondary = 885;

    public static final int srlTextSizeTime = 886;

    public static final int srlTextSizeTitle = 887;

    public static final int srlTextTimeMarginTop = 888;

    public static final int srlTextUpdate = 889;

    public static final int stackFromEnd = 890;

    public static final int staggered = 891;

    public static final int standerSize = 892;

    public static final int state_above_anchor = 893;

    public static final int state_collapsed = 894;

    public static final int state_collapsible = 895;

    public static final int state_liftable = 896;

    public static final int state_lifted = 897;

    public static final int statusBarBackground = 898;

    public static final int statusBarScrim = 899;

    public static final int strokeColor = 900;

    public static final int strokeWidth = 901;

    public static final int subMenuArrow = 902;

    public static final int submitBackground = 903;

    public static final int subtitle = 904;

    public static final int subtitleTextAppearance = 905;

    public static final int subtitleTextColor = 906;

    public static final int subtitleTextStyle = 907;

    public static final int suggestionRowLayout = 908;

    public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 909;

    public static final int switchMinWidth = 910;

    public static final int switchPadding = 911;

    public static final int switchStyle = 912;

    public static final int switchTextAppearance = 913;

    public static final int tabBackground = 914;

    public static final int tabContentStart = 915;

    public static final int tabGravity = 916;

    public static final int tabIconTint = 917;

    public static final int tabIconTintMode = 918;

    public static final int tabIndicator = 919;

    public static final int tabIndicatorAnimationDuration = 920;

    public static final int tabIndicatorColor = 921;

    public static final int tabIndicatorFullWidth = 922;

    public static final int tabIndicatorGravity = 923;

    public static final int tabIndicatorHeight = 924;

    public static final int tabInlineLabel = 925;

    public static final int tabMaxWidth = 926;

    public static final int tabMinWidth = 927;

    public static final int tabMode = 928;

    public static final int tabPadding = 929;

    public static final int tabPaddingBottom = 930;

    public static final int tabPaddingEnd = 931;

    public static final int tabPaddingStart = 932;

    public static final int tabPaddingTop = 933;

    public static final int tabRippleColor = 934;

    public static final int tabSelectedTextColor = 935;

    public static final int tabStyle = 936;

    public static final int tabTextAppearance = 937;

    public static final int tabTextColor = 938;

    public static final int tabUnboundedRipple = 939;

    public static final int tag_gravity = 940;

    public static final int targetId = 941;

    /**
     * The tb entries take 942 to 948, which is 7 values. The next name, telltales_tailColor,
     * continues at 949 without a gap.
     */
    public static final int tbAnimate = 942;

    public static final int tbAsDefaultOn = 943;

    public static final int tbBorderWidth = 944;

    public static final int tbOffBorderColor = 945;

    public static final int tbOffColor = 946;

    public static final int tbOnColor = 947;

    public static final int tbSpotColor = 948;

    public static final int telltales_tailColor = 949;

    public static final int telltales_tailScale = 950;

    public static final int telltales_velocityMode = 951;

    public static final int textAllCaps = 952;

    public static final int textAppearanceBody1 = 953;

    public static final int textAppearanceBody2 = 954;

    public static final int textAppearanceButton = 955;

    public static final int textAppearanceCaption = 956;

    public static final int textAppearanceHeadline1 = 957;

    public static final int textAppearanceHeadline2 = 958;

    public static final int textAppearanceHeadline3 = 959;

    public static final int textAppearanceHeadline4 = 960;

    public static final int textAppearanceHeadline5 = 961;

    public static final int textAppearanceHeadline6 = 962;

    public static final int textAppearanceLargePopupMenu = 963;

    public static final int textAppearanceListItem = 964;

    public static final int textAppearanceListItemSecondary = 965;

    public static final int textAppearanceListItemSmall = 966;

    public static final int textAppearanceOverline = 967;

    public static final int textAppearancePopupMenuHeader = 968;

    public static final int textAppearanceSearchResultSubtitle = 969;

    public static final int textAppearanceSearchResultTitle = 970;

    public static final int textAppearanceSmallPopupMenu = 971;

    public static final int textAppearanceSubtitle1 = 972;

    public static final int textAppearanceSubtitle2 = 973;

    public static final int textColorAlertDialogListItem = 974;

    public static final int textColorSearchUrl = 975;

    public static final int textEndPadding = 976;

    public static final int textFontColor = 977;

    public static final int textFontColorSelect = 978;

    public static final int textInputStyle = 979;

    public static final int textLocale = 980;

    public static final int textStartPadding = 981;

    /**
     * This is a one-word name, and a caller may also use the same word for its own identifiers.
     * Referring to it as R2.attr.theme keeps the meaning unambiguous.
     */
    public static final int theme = 982;

    public static final int thickness = 983;

    public static final int thumbTextPadding = 984;

    public static final int thumbTint = 985;

    public static final int thumbTintMode = 986;

    public static final int tickMark = 987;

    public static final int tickMarkTint = 988;

    public static final int tickMarkTintMode = 989;

    public static final int tileBackgroundColor = 990;

    public static final int tint = 991;

    public static final int tintMode = 992;

    public static final int title = 993;

    public static final int titleBarArrowColor = 994;

    public static final int titleBarBackground = 995;

    public static final int titleBarDisplayHomeAsUpEnabled = 996;

    public static final int titleBarLeftImage = 997;

    public static final int titleBarMenuResource = 998;

    public static final int titleBarRightImage = 999;

    /**
     * From this entry on the values have four digits. Code that prints or pads these numbers to a
     * fixed width must allow for that.
     */
    public static final int titleBarRightTitle = 1000;

    public static final int titleBarRightVisible = 1001;

    public static final int titleBarTitle = 1002;

    public static final int titleEnabled = 1003;

    public static final int titleMargin = 1004;

    public static final int titleMarginBottom = 1005;

    public static final int titleMarginEnd = 1006;

    public static final int titleMarginStart = 1007;

    public static final int titleMarginTop = 1008;

    public static final int titleMargins = 1009;

    public static final int titleTextAppearance = 1010;

    public static final int titleTextColor = 1011;

    public static final int titleTextStyle = 1012;

    /**
     * The name is spelled as it stands. Renaming it changes every reference, and references
     * compiled earlier hold only the number 1013, not the name.
     */
    public static final int tittle_text = 1013;

    public static final int toolbarId = 1014;

    public static final int toolbarNavigationButtonStyle = 1015;

    public static final int toolbarStyle = 1016;

    public static final int tooltipForegroundColor = 1017;

    public static final int tooltipFrameBackground = 1018;

    public static final int tooltipText = 1019;

    public static final int touchAnchorId = 1020;

    public static final int touchAnchorSide = 1021;

    public static final int touchRegionId = 1022;

    public static final int track = 1023;

    public static final int trackTint = 1024;

    public static final int trackTintMode = 1025;

    public static final int transitionDisable = 1026;

    public static final int transitionEasing = 1027;

    public static final int transitionFlags = 1028;

    public static final int transitionPathRotate = 1029;

    public static final int triggerId = 1030;

    public static final int triggerReceiver = 1031;

    public static final int triggerSlack = 1032;

    public static final int ttcIndex = 1033;

    /**
     * This is another one-word name that can clash with a local identifier; qualify it as
     * R2.attr.type when needed.
     */
    public static final int type = 1034;

    public static final int ucrop_artv_ratio_title = 1035;

    public static final int ucrop_artv_ratio_x = 1036;

    /**
     * The run ends here at 1037. In total 1037 - 571 + 1 = 467 names live in this group, each
     * exactly one above the name before it. Adding or removing an entry in the middle shifts the
     * value of every later name. Any class compiled against the old numbers would then silently
     * disagree until it is rebuilt.
     */
    public static final int ucrop_artv_ratio_y = 1037;
  }
}
