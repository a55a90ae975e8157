package com.elrebex.house;

/**
 * Every field in this class is a public static final int set from a literal, so each is a
 * compile-time constant. That lets these names appear where Java demands a constant expression,
 * such as annotation arguments and switch case labels. A non-final field or a value computed at
 * run time would not compile there.
 */
public final class R2 {
    /**
     * The values run without gaps from 95 at the first field to 570 at the last, one per field.
     * There are 476 names, and 570 - 95 + 1 = 476.
     */
    public static final class attr {
        /**
         * The names are sorted by plain character code, and each value is one more than the value
         * above it. For example, actionBarDivider is 95, actionBarItemBackground is 96 and
         * actionBarPopupTheme is 97. An added name keeps this pattern only if it takes the next
         * number after the one above it and every later value moves up by one.
         */
        public static final int actionBarDivider = 95;
        public static final int actionBarItemBackground = 96;
        public static final int actionBarPopupTheme = 97;
        public static final int actionBarSize = 98;
        public static final int actionBarSplitStyle = 99;
        public static final int actionBarStyle = 100;
        public static final int actionBarTabBarStyle = 101;
        public static final int actionBarTabStyle = 102;
        public static final int actionBarTabTextStyle = 103;
        public static final int actionBarTheme = 104;
        public static final int actionBarWidgetTheme = 105;
        public static final int actionButtonStyle = 106;
        public static final int actionDropDownStyle = 107;
        public static final int actionLayout = 108;
        public static final int actionMenuTextAppearance = 109;
        public static final int actionMenuTextColor = 110;
        public static final int actionModeBackground = 111;
        public static final int actionModeCloseButtonStyle = 112;
        public static final int actionModeCloseDrawable = 113;
        public static final int actionModeCopyDrawable = 114;
        public static final int actionModeCutDrawable = 115;
        public static final int actionModeFindDrawable = 116;
        public static final int actionModePasteDrawable = 117;
        public static final int actionModePopupWindowStyle = 118;
        public static final int actionModeSelectAllDrawable = 119;
        public static final int actionModeShareDrawable = 120;
        public static final int actionModeSplitBackground = 121;
        public static final int actionModeStyle = 122;
        public static final int actionModeWebSearchDrawable = 123;
        public static final int actionOverflowButtonStyle = 124;
        public static final int actionOverflowMenuStyle = 125;
        public static final int actionProviderClass = 126;
        public static final int actionViewClass = 127;
        public static final int activityChooserViewStyle = 128;
        public static final int alertDialogButtonGroupStyle = 129;
        public static final int alertDialogCenterButtons = 130;
        public static final int alertDialogStyle = 131;
        public static final int alertDialogTheme = 132;
        public static final int allowStacking = 133;
        public static final int alpha = 134;
        public static final int alphabeticModifiers = 135;
        public static final int altSrc = 136;
        /**
         * Character-code order puts uppercase letters before lowercase ones, and '_' (95) between
         * them. So "animate_relativeTo" sorts after "alphabeticModifiers" and "altSrc" because 'n'
         * comes after 'l'. The underscore is not reached in that comparison.
         */
        public static final int animate_relativeTo = 137;
        public static final int applyMotionScene = 138;
        public static final int arcMode = 139;
        public static final int arrowHeadLength = 140;
        public static final int arrowShaftLength = 141;
        public static final int assetName = 142;
        public static final int attributeName = 143;
        public static final int autoCompleteTextViewStyle = 144;
        public static final int autoSizeMaxTextSize = 145;
        public static final int autoSizeMinTextSize = 146;
        public static final int autoSizePresetSizes = 147;
        public static final int autoSizeStepGranularity = 148;
        public static final int autoSizeTextType = 149;
        public static final int autoTransition = 150;
        public static final int background = 151;
        public static final int backgroundSplit = 152;
        public static final int backgroundStacked = 153;
        public static final int backgroundTint = 154;
        public static final int backgroundTintMode = 155;
        /**
         * The banner_ names sort among themselves by the text after the shared prefix. For
         * example, "marginBottom" comes before "marginLeft", so banner_indicator_marginBottom is
         * 160 and banner_indicator_marginLeft is 161.
         */
        public static final int banner_auto_loop = 156;
        public static final int banner_indicator_gravity = 157;
        public static final int banner_indicator_height = 158;
        public static final int banner_indicator_margin = 159;
        public static final int banner_indicator_marginBottom = 160;
        public static final int banner_indicator_marginLeft = 161;
        public static final int banner_indicator_marginRight = 162;
        public static final int banner_indicator_marginTop = 163;
        public static final int banner_indicator_normal_color = 164;
        public static final int banner_indicator_normal_width = 165;
        public static final int banner_indicator_radius = 166;
        public static final int banner_indicator_selected_color = 167;
        public static final int banner_indicator_selected_width = 168;
        public static final int banner_indicator_space = 169;
        public static final int banner_infinite_loop = 170;
        public static final int banner_loop_time = 171;
        public static final int banner_orientation = 172;
        public static final int banner_radius = 173;
        public static final int barLength = 174;
        public static final int barrierAllowsGoneWidgets = 175;
        public static final int barrierDirection = 176;
        public static final int barrierMargin = 177;
        public static final int behavior_autoHide = 178;
        public static final int behavior_fitToContents = 179;
        public static final int behavior_hideable = 180;
        public static final int behavior_overlapTop = 181;
        public static final int behavior_peekHeight = 182;
        public static final int behavior_skipCollapsed = 183;
        public static final int bg_color = 184;
        public static final int bigEmojiconRows = 185;
        public static final int bigSize = 186;
        public static final int borderRadius = 187;
        public static final int borderWidth = 188;
        public static final int borderlessButtonStyle = 189;
        public static final int bottomAppBarStyle = 190;
        public static final int bottomNavigationStyle = 191;
        public static final int bottomSheetDialogTheme = 192;
        public static final int bottomSheetStyle = 193;
        public static final int boxBackgroundColor = 194;
        public static final int boxBackgroundMode = 195;
        public static final int boxCollapsedPaddingTop = 196;
        public static final int boxCornerRadiusBottomEnd = 197;
        public static final int boxCornerRadiusBottomStart = 198;
        public static final int boxCornerRadiusTopEnd = 199;
        public static final int boxCornerRadiusTopStart = 200;
        public static final int boxStrokeColor = 201;
        public static final int boxStrokeWidth = 202;
        public static final int brightness = 203;
        public static final int buttonBarButtonStyle = 204;
        public static final int buttonBarNegativeButtonStyle = 205;
        public static final int buttonBarNeutralButtonStyle = 206;
        public static final int buttonBarPositiveButtonStyle = 207;
        public static final int buttonBarStyle = 208;
        public static final int buttonCompat = 209;
        public static final int buttonGravity = 210;
        public static final int buttonIconDimen = 211;
        public static final int buttonPanelSideLayout = 212;
        public static final int buttonSize = 213;
        public static final int buttonStyle = 214;
        public static final int buttonStyleSmall = 215;
        public static final int buttonTint = 216;
        public static final int buttonTintMode = 217;
        public static final int captureMode = 218;
        public static final int cardBackgroundColor = 219;
        public static final int cardCornerRadius = 220;
        public static final int cardElevation = 221;
        public static final int cardMaxElevation = 222;
        public static final int cardPreventCornerOverlap = 223;
        public static final int cardUseCompatPadding = 224;
        public static final int cardViewStyle = 225;
        public static final int chainUseRtl = 226;
        public static final int chat_extend_menu_num_columns = 227;
        public static final int chat_extend_menu_vertical_spacing = 228;
        public static final int checkboxStyle = 229;
        public static final int checkedChip = 230;
        public static final int checkedIcon = 231;
        public static final int checkedIconEnabled = 232;
        public static final int checkedIconVisible = 233;
        public static final int checkedTextViewStyle = 234;
        public static final int chipBackgroundColor = 235;
        public static final int chipCornerRadius = 236;
        public static final int chipEndPadding = 237;
        public static final int chipGroupStyle = 238;
        public static final int chipIcon = 239;
        public static final int chipIconEnabled = 240;
        public static final int chipIconSize = 241;
        public static final int chipIconTint = 242;
        public static final int chipIconVisible = 243;
        public static final int chipMinHeight = 244;
        public static final int chipSpacing = 245;
        public static final int chipSpacingHorizontal = 246;
        public static final int chipSpacingVertical = 247;
        public static final int chipStandaloneStyle = 248;
        public static final int chipStartPadding = 249;
        public static final int chipStrokeColor = 250;
        public static final int chipStrokeWidth = 251;
        public static final int chipStyle = 252;
        public static final int circleCrop = 253;
        public static final int circleRadius = 254;
        public static final int circleSrc = 255;
        public static final int clickAction = 256;
        public static final int closeIcon = 257;
        public static final int closeIconEnabled = 258;
        public static final int closeIconEndPadding = 259;
        public static final int closeIconSize = 260;
        public static final int closeIconStartPadding = 261;
        public static final int closeIconTint = 262;
        public static final int closeIconVisible = 263;
        public static final int closeItemLayout = 264;
        public static final int collapseContentDescription = 265;
        public static final int collapseIcon = 266;
        public static final int collapsedTitleGravity = 267;
        public static final int collapsedTitleTextAppearance = 268;
        public static final int color = 269;
        public static final int colorAccent = 270;
        public static final int colorBackgroundFloating = 271;
        public static final int colorButtonNormal = 272;
        public static final int colorControlActivated = 273;
        public static final int colorControlHighlight = 274;
        public static final int colorControlNormal = 275;
        public static final int colorError = 276;
        public static final int colorPrimary = 277;
        public static final int colorPrimaryDark = 278;
        public static final int colorScheme = 279;
        public static final int colorSecondary = 280;
        public static final int colorSwitchThumbNormal = 281;
        public static final int commitIcon = 282;
        public static final int constraintSet = 283;
        public static final int constraintSetEnd = 284;
        public static final int constraintSetStart = 285;
        /**
         * '_' (95) sorts after every uppercase letter and before every lowercase one. So
         * constraintSetStart (285) comes before constraint_referenced_ids (286), which comes
         * before constraints (288).
         */
        public static final int constraint_referenced_ids = 286;
        public static final int constraint_referenced_tags = 287;
        public static final int constraints = 288;
        /**
         * A name that is a prefix of another sorts first. So content (289) comes before
         * contentDescription (290). content_text (303) comes after contentScrim (302) because '_'
         * is greater than 'S'.
         */
        public static final int content = 289;
        public static final int contentDescription = 290;
        public static final int contentInsetEnd = 291;
        public static final int contentInsetEndWithActions = 292;
        public static final int contentInsetLeft = 293;
        public static final int contentInsetRight = 294;
        public static final int contentInsetStart = 295;
        public static final int contentInsetStartWithNavigation = 296;
        public static final int contentPadding = 297;
        public static final int contentPaddingBottom = 298;
        public static final int contentPaddingLeft = 299;
        public static final int contentPaddingRight = 300;
        public static final int contentPaddingTop = 301;
        public static final int contentScrim = 302;
        public static final int content_text = 303;
        public static final int contrast = 304;
        public static final int controlBackground = 305;
        public static final int coordinatorLayoutStyle = 306;
        public static final int cornerColor = 307;
        public static final int cornerRadius = 308;
        public static final int cornerRectHeight = 309;
        public static final int cornerRectWidth = 310;
        public static final int counterEnabled = 311;
        public static final int counterMaxLength = 312;
        public static final int counterOverflowTextAppearance = 313;
        public static final int counterTextAppearance = 314;
        public static final int crossfade = 315;
        public static final int currentState = 316;
        public static final int curveFit = 317;
        public static final int customBoolean = 318;
        public static final int customColorDrawableValue = 319;
        public static final int customColorValue = 320;
        public static final int customDimension = 321;
        public static final int customFloatValue = 322;
        public static final int customIntegerValue = 323;
        public static final int customNavigationLayout = 324;
        public static final int customPixelDimension = 325;
        public static final int customStringValue = 326;
        public static final int defTextColor = 327;
        public static final int defaultDuration = 328;
        public static final int defaultPosition = 329;
        public static final int defaultQueryHint = 330;
        public static final int defaultState = 331;
        public static final int deltaPolarAngle = 332;
        public static final int deltaPolarRadius = 333;
        public static final int deriveConstraintsFrom = 334;
        public static final int dialogCornerRadius = 335;
        public static final int dialogPreferredPadding = 336;
        public static final int dialogTheme = 337;
        public static final int displayOptions = 338;
        public static final int divider = 339;
        public static final int dividerHorizontal = 340;
        public static final int dividerPadding = 341;
        public static final int dividerVertical = 342;
        public static final int dragDirection = 343;
        public static final int dragScale = 344;
        public static final int dragThreshold = 345;
        public static final int drawPath = 346;
        public static final int drawableBottomCompat = 347;
        public static final int drawableBottomHeight = 348;
        public static final int drawableBottomWidth = 349;
        public static final int drawableEndCompat = 350;
        public static final int drawableEndHeight = 351;
        public static final int drawableEndWidth = 352;
        public static final int drawableLeftCompat = 353;
        public static final int drawableRightCompat = 354;
        public static final int drawableSize = 355;
        public static final int drawableStartCompat = 356;
        public static final int drawableStartHeight = 357;
        public static final int drawableStartWidth = 358;
        public static final int drawableTint = 359;
        public static final int drawableTintMode = 360;
        public static final int drawableTopCompat = 361;
        public static final int drawableTopHeight = 362;
        public static final int drawableTopWidth = 363;
        public static final int drawerArrowStyle = 364;
        public static final int dropDownListViewStyle = 365;
        public static final int dropdownListPreferredItemHeight = 366;
        public static final int duration = 367;
        /**
         * The ease_ names all sort before the easy_ names because 'e' is less than 'y'. This holds
         * even though the ease_ group has more entries.
         */
        public static final int ease_border_color = 368;
        public static final int ease_border_width = 369;
        public static final int ease_press_alpha = 370;
        public static final int ease_press_color = 371;
        public static final int ease_radius = 372;
        public static final int ease_round_border_color = 373;
        public static final int ease_round_border_width = 374;
        public static final int ease_round_press_alpha = 375;
        public static final int ease_round_press_color = 376;
        public static final int ease_round_radius = 377;
        public static final int ease_round_shape_type = 378;
        public static final int ease_round_show_left_down = 379;
        public static final int ease_round_show_left_up = 380;
        public static final int ease_round_show_right_down = 381;
        public static final int ease_round_show_right_up = 382;
        public static final int ease_shape_type = 383;
        public static final int ease_side_bar_background = 384;
        public static final int ease_side_bar_head_arrays = 385;
        public static final int ease_side_bar_text_color = 386;
        public static final int ease_side_bar_text_size = 387;
        public static final int ease_side_bar_top_text = 388;
        /**
         * easy_autoFullscreen is 389, one past ease_side_bar_top_text at 388. The two groups share
         * one unbroken run of values.
         */
        public static final int easy_autoFullscreen = 389;
        public static final int easy_autoPlay = 390;
        public static final int easy_disableControls = 391;
        public static final int easy_hideControlsOnPlay = 392;
        public static final int easy_loop = 393;
        public static final int easy_pauseDrawable = 394;
        public static final int easy_playDrawable = 395;
        public static final int easy_source = 396;
        public static final int easy_themeColor = 397;
        public static final int edgePadding = 398;
        public static final int editTextBackground = 399;
        public static final int editTextColor = 400;
        public static final int editTextStyle = 401;
        public static final int elevation = 402;
        public static final int emojiconColumns = 403;
        public static final int enforceMaterialTheme = 404;
        public static final int enforceTextAppearance = 405;
        public static final int errorEnabled = 406;
        public static final int errorTextAppearance = 407;
        public static final int expandActivityOverflowButtonDrawable = 408;
        public static final int expanded = 409;
        public static final int expandedTitleGravity = 410;
        public static final int expandedTitleMargin = 411;
        public static final int expandedTitleMarginBottom = 412;
        public static final int expandedTitleMarginEnd = 413;
        public static final int expandedTitleMarginStart = 414;
        public static final int expandedTitleMarginTop = 415;
        public static final int expandedTitleTextAppearance = 416;
        public static final int fabAlignmentMode = 417;
        public static final int fabCradleMargin = 418;
        public static final int fabCradleRoundedCornerRadius = 419;
        public static final int fabCradleVerticalOffset = 420;
        public static final int fabCustomSize = 421;
        public static final int fabSize = 422;
        public static final int fastScrollEnabled = 423;
        public static final int fastScrollHorizontalThumbDrawable = 424;
        public static final int fastScrollHorizontalTrackDrawable = 425;
        public static final int fastScrollVerticalThumbDrawable = 426;
        public static final int fastScrollVerticalTrackDrawable = 427;
        public static final int firstBaselineToTopHeight = 428;
        public static final int flash = 429;
        public static final int floatingActionButtonStyle = 430;
        public static final int flow_firstHorizontalBias = 431;
        public static final int flow_firstHorizontalStyle = 432;
        public static final int flow_firstVerticalBias = 433;
        public static final int flow_firstVerticalStyle = 434;
        public static final int flow_horizontalAlign = 435;
        public static final int flow_horizontalBias = 436;
        public static final int flow_horizontalGap = 437;
        public static final int flow_horizontalStyle = 438;
        public static final int flow_lastHorizontalBias = 439;
        public static final int flow_lastHorizontalStyle = 440;
        public static final int flow_lastVerticalBias = 441;
        public static final int flow_lastVerticalStyle = 442;
        public static final int flow_maxElementsWrap = 443;
        public static final int flow_padding = 444;
        public static final int flow_verticalAlign = 445;
        public static final int flow_verticalBias = 446;
        public static final int flow_verticalGap = 447;
        public static final int flow_verticalStyle = 448;
        public static final int flow_wrapMode = 449;
        public static final int font = 450;
        public static final int fontFamily = 451;
        public static final int fontProviderAuthority = 452;
        public static final int fontProviderCerts = 453;
        public static final int fontProviderFetchStrategy = 454;
        public static final int fontProviderFetchTimeout = 455;
        public static final int fontProviderPackage = 456;
        public static final int fontProviderQuery = 457;
        public static final int fontStyle = 458;
        public static final int fontVariationSettings = 459;
        public static final int fontWeight = 460;
        public static final int foregroundInsidePadding = 461;
        public static final int frameColor = 462;
        public static final int frameGravity = 463;
        public static final int frameHeight = 464;
        public static final int frameLineWidth = 465;
        public static final int framePaddingBottom = 466;
        public static final int framePaddingLeft = 467;
        public static final int framePaddingRight = 468;
        public static final int framePaddingTop = 469;
        public static final int framePosition = 470;
        public static final int frameRatio = 471;
        public static final int frameWidth = 472;
        public static final int gapBetweenBars = 473;
        public static final int goIcon = 474;
        public static final int gridColumn = 475;
        public static final int gridHeight = 476;
        public static final int headerLayout = 477;
        public static final int height = 478;
        public static final int helperText = 479;
        public static final int helperTextEnabled = 480;
        public static final int helperTextTextAppearance = 481;
        public static final int hideMotionSpec = 482;
        public static final int hideOnContentScroll = 483;
        public static final int hideOnScroll = 484;
        public static final int hintAnimationEnabled = 485;
        public static final int hintEnabled = 486;
        public static final int hintTextAppearance = 487;
        public static final int hollow_width = 488;
        public static final int homeAsUpIndicator = 489;
        public static final int homeLayout = 490;
        public static final int hoveredFocusedTranslationZ = 491;
        public static final int icon = 492;
        public static final int iconEndPadding = 493;
        public static final int iconGravity = 494;
        public static final int iconPadding = 495;
        public static final int iconSize = 496;
        public static final int iconStartPadding = 497;
        public static final int iconTint = 498;
        public static final int iconTintMode = 499;
        /**
         * icon_src (500) follows iconTintMode (499) and comes before iconifiedByDefault (501). In
         * character order, '_' falls after 'T' and before 'i'.
         */
        public static final int icon_src = 500;
        public static final int iconifiedByDefault = 501;
        public static final int imageAspectRatio = 502;
        public static final int imageAspectRatioAdjust = 503;
        public static final int imageButtonStyle = 504;
        public static final int implementationMode = 505;
        public static final int indeterminateProgressStyle = 506;
        public static final int initialActivityCount = 507;
        public static final int insetForeground = 508;
        public static final int isLightTheme = 509;
        public static final int itemBackground = 510;
        public static final int itemHorizontalPadding = 511;
        public static final int itemHorizontalTranslationEnabled = 512;
        public static final int itemIconPadding = 513;
        public static final int itemIconSize = 514;
        public static final int itemIconTint = 515;
        public static final int itemPadding = 516;
        public static final int itemSpacing = 517;
        public static final int itemTextAppearance = 518;
        public static final int itemTextAppearanceActive = 519;
        public static final int itemTextAppearanceInactive = 520;
        public static final int itemTextColor = 521;
        public static final int keyPositionType = 522;
        public static final int keylines = 523;
        public static final int labelText = 524;
        public static final int labelTextColor = 525;
        public static final int labelTextLocation = 526;
        public static final int labelTextPadding = 527;
        public static final int labelTextSize = 528;
        public static final int labelTextWidth = 529;
        public static final int labelVisibilityMode = 530;
        public static final int laserColor = 531;
        public static final int laserStyle = 532;
        public static final int lastBaselineToBottomHeight = 533;
        /**
         * layout (534) comes first, then layoutDescription, layoutDuringTransition and
         * layoutManager. After them come the layout_ names starting at 538, because '_' is greater
         * than 'D' and 'M'.
         */
        public static final int layout = 534;
        public static final int layoutDescription = 535;
        public static final int layoutDuringTransition = 536;
        public static final int layoutManager = 537;
        public static final int layout_anchor = 538;
        public static final int layout_anchorGravity = 539;
        public static final int layout_behavior = 540;
        public static final int layout_collapseMode = 541;
        public static final int layout_collapseParallaxMultiplier = 542;
        public static final int layout_constrainedHeight = 543;
        public static final int layout_constrainedWidth = 544;
        /**
         * The layout_constraint names go in side order Baseline, Bottom, Circle, Dimension, End,
         * Guide, Height, Horizontal, Left, Right. Within each side, the name ending in "_creator"
         * sorts before "_to..." names because 'c' is less than 't'.
         */
        public static final int layout_constraintBaseline_creator = 545;
        public static final int layout_constraintBaseline_toBaselineOf = 546;
        public static final int layout_constraintBottom_creator = 547;
        public static final int layout_constraintBottom_toBottomOf = 548;
        public static final int layout_constraintBottom_toTopOf = 549;
        public static final int layout_constraintCircle = 550;
        public static final int layout_constraintCircleAngle = 551;
        public static final int layout_constraintCircleRadius = 552;
        public static final int layout_constraintDimensionRatio = 553;
        public static final int layout_constraintEnd_toEndOf = 554;
        public static final int layout_constraintEnd_toStartOf = 555;
        public static final int layout_constraintGuide_begin = 556;
        public static final int layout_constraintGuide_end = 557;
        public static final int layout_constraintGuide_percent = 558;
        public static final int layout_constraintHeight_default = 559;
        public static final int layout_constraintHeight_max = 560;
        public static final int layout_constraintHeight_min = 561;
        public static final int layout_constraintHeight_percent = 562;
        public static final int layout_constraintHorizontal_bias = 563;
        public static final int layout_constraintHorizontal_chainStyle = 564;
        public static final int layout_constraintHorizontal_weight = 565;
        public static final int layout_constraintLeft_creator = 566;
        public static final int layout_constraintLeft_toLeftOf = 567;
        public static final int layout_constraintLeft_toRightOf = 568;
        public static final int layout_constraintRight_creator = 569;
        /**
         * This is the highest value in attr, 570. Nothing in attr uses a value at or above the
         * first value in bool.
         */
        public static final int layout_constraintRight_toLeftOf = 570;
    }
    /**
     * The bool values start at 1079, above attr's highest value of 570. So no value in bool equals
     * any value in attr, and one switch can test constants from both groups without two case
     * labels clashing.
     */
    public static final class bool {
        /**
         * The order follows character codes, as in attr. The abc_ names come first and take 1079
         * to 1081. The mtrl_ name follows at 1082, since 'a' is less than 'm'.
         */
        public static final int abc_action_bar_embed_tabs = 1079;
        public static final int abc_allow_stacked_button_bar = 1080;
        public static final int abc_config_actionMenuItemAllCaps = 1081;
        /**
         * Each value in this class appears only once. A switch using two constants with the same
         * value would fail to compile with a duplicate case label, so any new entry needs a number
         * not already used here.
         */
        public static final int mtrl_btn_textappearance_all_caps = 1082;
    }
}
