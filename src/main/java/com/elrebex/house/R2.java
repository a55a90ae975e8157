/*
 * Declares named int constants and nothing else: there are no methods, no instance state, and
 * every field is fixed once the class is initialized, so callers only read values such as
 * R2.string.ok (5382). The constants are grouped into nested classes named by kind (anim, array,
 * attr, bool, id, integer, layout, menu, string, style, styleable). Each nested class holds its
 * own band of values, from anim starting at 1 up to styleable ending at 7654, and no two classes
 * share a band. Every field is static final with a literal initializer, which makes it a
 * compile-time constant: javac copies the number into each class that reads it, so an edited value
 * reaches already compiled readers only after they are recompiled. The same rule lets these
 * constants serve as switch case labels and annotation element values, and hex and decimal
 * literals both yield plain ints, so the notation carries no meaning.
 */
package com.elrebex.house;

// Index constants for the styleable attribute sets, from KeyPosition through SearchView.
public final class R2 {


	/**
	 * Its values run from 7035 up to 7654 (0x1de6 = 7424 + 230), the highest band in the file, so
	 * every value sits above any value in the sibling classes. The constants sharing a prefix such
	 * as KeyTimeCycle_ or Toolbar_ take one unbroken run of numbers, but inside a run the lines
	 * are not always in value order, so read a value by its name and never by its position.
	 */
	public static final class styleable {

		/**
		 * The two KeyPosition_ entries take 7035 and 7036, the bottom of this class's band; the
		 * nearest lower value anywhere in the file is 6090, the last style constant.
		 */
		public static final int KeyPosition_sizePercent = 7035;
		public static final int KeyPosition_transitionEasing = 7036;

		/**
		 * Twenty KeyTimeCycle_ constants fill 7037 through 7056, but the android_ lines follow
		 * name order, not value order: android_alpha is 7037 while android_elevation, listed next,
		 * is 7046, and the translation entries sit at 7038, 7039 and 7045.
		 */
		public static final int KeyTimeCycle_android_alpha = 7037;
		public static final int KeyTimeCycle_android_elevation = 7046;
		public static final int KeyTimeCycle_android_rotation = 7042;
		public static final int KeyTimeCycle_android_rotationX = 7043;
		public static final int KeyTimeCycle_android_rotationY = 7044;
		/**
		 * scaleX and scaleY (7040, 7041) fall between the translation pair and the rotation trio
		 * (7042 to 7044), so value order here is alpha, translation, scale, rotation,
		 * translationZ, elevation.
		 */
		public static final int KeyTimeCycle_android_scaleX = 7040;
		public static final int KeyTimeCycle_android_scaleY = 7041;
		public static final int KeyTimeCycle_android_translationX = 7038;
		public static final int KeyTimeCycle_android_translationY = 7039;
		public static final int KeyTimeCycle_android_translationZ = 7045;
		/**
		 * From curveFit down to waveShape the KeyTimeCycle_ names agree in both name and value
		 * order, 7047 to 7056, each one above the line before.
		 */
		public static final int KeyTimeCycle_curveFit = 7047;
		public static final int KeyTimeCycle_framePosition = 7048;
		/**
		 * KeyTimeCycle_motionProgress is 7049, while MotionLayout_motionProgress is 7259,
		 * PropertySet_motionProgress is 7307 and attr.motionProgress is 651; a shared suffix never
		 * means a shared value.
		 */
		public static final int KeyTimeCycle_motionProgress = 7049;
		public static final int KeyTimeCycle_motionTarget = 7050;
		public static final int KeyTimeCycle_transitionEasing = 7051;
		public static final int KeyTimeCycle_transitionPathRotate = 7052;
		public static final int KeyTimeCycle_waveDecay = 7053;
		public static final int KeyTimeCycle_waveOffset = 7054;
		public static final int KeyTimeCycle_wavePeriod = 7055;
		public static final int KeyTimeCycle_waveShape = 7056;

		/**
		 * Ten KeyTrigger_ constants take 7057 to 7066, one above the last KeyTimeCycle_ value, and
		 * here listing order and value order agree.
		 */
		public static final int KeyTrigger_framePosition = 7057;
		public static final int KeyTrigger_motionTarget = 7058;
		public static final int KeyTrigger_motion_postLayoutCollision = 7059;
		public static final int KeyTrigger_motion_triggerOnCollision = 7060;
		public static final int KeyTrigger_onCross = 7061;
		public static final int KeyTrigger_onNegativeCross = 7062;
		public static final int KeyTrigger_onPositiveCross = 7063;
		public static final int KeyTrigger_triggerId = 7064;
		public static final int KeyTrigger_triggerReceiver = 7065;
		public static final int KeyTrigger_triggerSlack = 7066;

		/**
		 * The 68 Layout_ constants fill 7067 through 7134. The nine android_ entries come first in
		 * name order but are numbered in a different order, from android_orientation at 7067
		 * (listed last of the nine) to android_layout_marginEnd at 7075.
		 */
		public static final int Layout_android_layout_height = 7069;
		public static final int Layout_android_layout_marginBottom = 7073;
		public static final int Layout_android_layout_marginEnd = 7075;
		public static final int Layout_android_layout_marginLeft = 7070;
		public static final int Layout_android_layout_marginRight = 7072;
		public static final int Layout_android_layout_marginStart = 7074;
		public static final int Layout_android_layout_marginTop = 7071;
		/**
		 * android_layout_width (7068) is one below android_layout_height (7069) although it is
		 * listed after all the margin entries.
		 */
		public static final int Layout_android_layout_width = 7068;
		public static final int Layout_android_orientation = 7067;
		/**
		 * From barrierAllowsGoneWidgets (7076) to minWidth (7134) the Layout_ lines and values run
		 * together, one per line.
		 */
		public static final int Layout_barrierAllowsGoneWidgets = 7076;
		public static final int Layout_barrierDirection = 7077;
		public static final int Layout_barrierMargin = 7078;
		public static final int Layout_chainUseRtl = 7079;
		public static final int Layout_constraint_referenced_ids = 7080;
		public static final int Layout_constraint_referenced_tags = 7081;
		public static final int Layout_layout_constrainedHeight = 7082;
		public static final int Layout_layout_constrainedWidth = 7083;
		/**
		 * Layout_layout_constraintBaseline_creator is 7084, whereas
		 * attr.layout_constraintBaseline_creator is 545; the nested class and prefix are part of
		 * each constant's identity, so swapping one for the other yields an unrelated number.
		 */
		public static final int Layout_layout_constraintBaseline_creator = 7084;
		public static final int Layout_layout_constraintBaseline_toBaselineOf = 7085;
		public static final int Layout_layout_constraintBottom_creator = 7086;
		public static final int Layout_layout_constraintBottom_toBottomOf = 7087;
		public static final int Layout_layout_constraintBottom_toTopOf = 7088;
		public static final int Layout_layout_constraintCircle = 7089;
		public static final int Layout_layout_constraintCircleAngle = 7090;
		public static final int Layout_layout_constraintCircleRadius = 7091;
		public static final int Layout_layout_constraintDimensionRatio = 7092;
		public static final int Layout_layout_constraintEnd_toEndOf = 7093;
		public static final int Layout_layout_constraintEnd_toStartOf = 7094;
		public static final int Layout_layout_constraintGuide_begin = 7095;
		public static final int Layout_layout_constraintGuide_end = 7096;
		public static final int Layout_layout_constraintGuide_percent = 7097;
		public static final int Layout_layout_constraintHeight_default = 7098;
		public static final int Layout_layout_constraintHeight_max = 7099;
		public static final int Layout_layout_constraintHeight_min = 7100;
		public static final int Layout_layout_constraintHeight_percent = 7101;
		/**
		 * The bias and weight entries for the horizontal axis (7102 to 7104) and the vertical axis
		 * (7116 to 7118) are fourteen apart because the Left_, Right_, Start_ and Top_ constraint
		 * names fall between them alphabetically.
		 */
		public static final int Layout_layout_constraintHorizontal_bias = 7102;
		public static final int Layout_layout_constraintHorizontal_chainStyle = 7103;
		public static final int Layout_layout_constraintHorizontal_weight = 7104;
		public static final int Layout_layout_constraintLeft_creator = 7105;
		public static final int Layout_layout_constraintLeft_toLeftOf = 7106;
		public static final int Layout_layout_constraintLeft_toRightOf = 7107;
		public static final int Layout_layout_constraintRight_creator = 7108;
		public static final int Layout_layout_constraintRight_toLeftOf = 7109;
		public static final int Layout_layout_constraintRight_toRightOf = 7110;
		public static final int Layout_layout_constraintStart_toEndOf = 7111;
		public static final int Layout_layout_constraintStart_toStartOf = 7112;
		public static final int Layout_layout_constraintTop_creator = 7113;
		public static final int Layout_layout_constraintTop_toBottomOf = 7114;
		public static final int Layout_layout_constraintTop_toTopOf = 7115;
		public static final int Layout_layout_constraintVertical_bias = 7116;
		public static final int Layout_layout_constraintVertical_chainStyle = 7117;
		public static final int Layout_layout_constraintVertical_weight = 7118;
		public static final int Layout_layout_constraintWidth_default = 7119;
		public static final int Layout_layout_constraintWidth_max = 7120;
		public static final int Layout_layout_constraintWidth_min = 7121;
		public static final int Layout_layout_constraintWidth_percent = 7122;
		/**
		 * layout_editor_absoluteX and absoluteY (7123, 7124) are ordinary constants here, with no
		 * different handling from any other entry in the class.
		 */
		public static final int Layout_layout_editor_absoluteX = 7123;
		public static final int Layout_layout_editor_absoluteY = 7124;
		public static final int Layout_layout_goneMarginBottom = 7125;
		public static final int Layout_layout_goneMarginEnd = 7126;
		public static final int Layout_layout_goneMarginLeft = 7127;
		public static final int Layout_layout_goneMarginRight = 7128;
		public static final int Layout_layout_goneMarginStart = 7129;
		public static final int Layout_layout_goneMarginTop = 7130;
		/**
		 * maxHeight, maxWidth, minHeight and minWidth close the Layout_ run at 7131 to 7134.
		 */
		public static final int Layout_maxHeight = 7131;
		public static final int Layout_maxWidth = 7132;
		public static final int Layout_minHeight = 7133;
		public static final int Layout_minWidth = 7134;
		/**
		 * Thirteen LinearLayoutCompat_ constants fill 7135 to 7147. The four
		 * LinearLayoutCompat_Layout_ lines come first in the listing but hold the top four values,
		 * 7144 to 7147, and android_gravity, listed seventh, is the lowest at 7135.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7144;
		public static final int LinearLayoutCompat_Layout_android_layout_height = 7146;
		public static final int LinearLayoutCompat_Layout_android_layout_weight = 7147;
		/**
		 * LinearLayoutCompat_Layout_android_layout_width is 7145, between gravity (7144) and
		 * height (7146), although it is listed after weight (7147).
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_width = 7145;
		public static final int LinearLayoutCompat_android_baselineAligned = 7137;
		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7138;
		public static final int LinearLayoutCompat_android_gravity = 7135;
		public static final int LinearLayoutCompat_android_orientation = 7136;
		/**
		 * android_weightSum at 7139 is the last of the android_ numbers; divider through
		 * showDividers then continue at 7140 to 7143 in listing order.
		 */
		public static final int LinearLayoutCompat_android_weightSum = 7139;
		public static final int LinearLayoutCompat_divider = 7140;
		public static final int LinearLayoutCompat_dividerPadding = 7141;
		public static final int LinearLayoutCompat_measureWithLargestChild = 7142;
		public static final int LinearLayoutCompat_showDividers = 7143;
		/**
		 * The two ListPopupWindow_ offsets take 7148 and 7149.
		 */
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7148;
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 7149;
		/**
		 * Three LoadingImageView_ entries take 7150 to 7152, in listing order.
		 */
		public static final int LoadingImageView_circleCrop = 7150;
		public static final int LoadingImageView_imageAspectRatio = 7151;
		public static final int LoadingImageView_imageAspectRatioAdjust = 7152;
		/**
		 * Sixteen MaterialButton_ constants fill 7153 to 7168. The inset lines are listed Bottom,
		 * Left, Right, Top, but numbered Left 7153, Right 7154, Top 7155, Bottom 7156.
		 */
		public static final int MaterialButton_android_insetBottom = 7156;
		public static final int MaterialButton_android_insetLeft = 7153;
		public static final int MaterialButton_android_insetRight = 7154;
		public static final int MaterialButton_android_insetTop = 7155;
		public static final int MaterialButton_backgroundTint = 7157;
		public static final int MaterialButton_backgroundTintMode = 7158;
		public static final int MaterialButton_cornerRadius = 7159;
		public static final int MaterialButton_icon = 7160;
		public static final int MaterialButton_iconGravity = 7161;
		public static final int MaterialButton_iconPadding = 7162;
		public static final int MaterialButton_iconSize = 7163;
		public static final int MaterialButton_iconTint = 7164;
		public static final int MaterialButton_iconTintMode = 7165;
		public static final int MaterialButton_rippleColor = 7166;
		/**
		 * MaterialButton_strokeColor (7167) and MaterialCardView_strokeColor (7169) differ by two,
		 * so code that holds one of them cannot stand in for the other.
		 */
		public static final int MaterialButton_strokeColor = 7167;
		public static final int MaterialButton_strokeWidth = 7168;
		/**
		 * The two MaterialCardView_ stroke entries take 7169 and 7170.
		 */
		public static final int MaterialCardView_strokeColor = 7169;
		public static final int MaterialCardView_strokeWidth = 7170;
		/**
		 * Thirty-two MaterialComponentsTheme_ constants fill 7171 to 7202, one per line in listing
		 * order.
		 */
		public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 7171;
		public static final int MaterialComponentsTheme_bottomSheetStyle = 7172;
		public static final int MaterialComponentsTheme_chipGroupStyle = 7173;
		public static final int MaterialComponentsTheme_chipStandaloneStyle = 7174;
		public static final int MaterialComponentsTheme_chipStyle = 7175;
		public static final int MaterialComponentsTheme_colorAccent = 7176;
		public static final int MaterialComponentsTheme_colorBackgroundFloating = 7177;
		public static final int MaterialComponentsTheme_colorPrimary = 7178;
		public static final int MaterialComponentsTheme_colorPrimaryDark = 7179;
		public static final int MaterialComponentsTheme_colorSecondary = 7180;
		public static final int MaterialComponentsTheme_editTextStyle = 7181;
		public static final int MaterialComponentsTheme_floatingActionButtonStyle = 7182;
		public static final int MaterialComponentsTheme_materialButtonStyle = 7183;
		public static final int MaterialComponentsTheme_materialCardViewStyle = 7184;
		public static final int MaterialComponentsTheme_navigationViewStyle = 7185;
		public static final int MaterialComponentsTheme_scrimBackground = 7186;
		public static final int MaterialComponentsTheme_snackbarButtonStyle = 7187;
		public static final int MaterialComponentsTheme_tabStyle = 7188;
		public static final int MaterialComponentsTheme_textAppearanceBody1 = 7189;
		public static final int MaterialComponentsTheme_textAppearanceBody2 = 7190;
		public static final int MaterialComponentsTheme_textAppearanceButton = 7191;
		public static final int MaterialComponentsTheme_textAppearanceCaption = 7192;
		public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 7193;
		public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 7194;
		public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 7195;
		public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 7196;
		public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 7197;
		public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 7198;
		public static final int MaterialComponentsTheme_textAppearanceOverline = 7199;
		public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 7200;
		public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 7201;
		public static final int MaterialComponentsTheme_textInputStyle = 7202;
		/**
		 * Six MenuGroup_ constants fill 7203 to 7208, and checkableBehavior, listed first, holds
		 * the highest value, 7208; enabled 7203 and id 7204 are the lowest.
		 */
		public static final int MenuGroup_android_checkableBehavior = 7208;
		public static final int MenuGroup_android_enabled = 7203;
		public static final int MenuGroup_android_id = 7204;
		public static final int MenuGroup_android_menuCategory = 7206;
		public static final int MenuGroup_android_orderInCategory = 7207;
		public static final int MenuGroup_android_visible = 7205;
		/**
		 * Twenty-three MenuItem_ constants fill 7209 to 7231. The four names without the android_
		 * prefix that sort first (actionLayout to alphabeticModifiers) take 7222 to 7225, the
		 * android_ entries take 7209 to 7221 in their own order, and contentDescription onward
		 * continues at 7226 to 7231.
		 */
		public static final int MenuItem_actionLayout = 7222;
		public static final int MenuItem_actionProviderClass = 7223;
		public static final int MenuItem_actionViewClass = 7224;
		public static final int MenuItem_alphabeticModifiers = 7225;
		public static final int MenuItem_android_alphabeticShortcut = 7218;
		public static final int MenuItem_android_checkable = 7220;
		public static final int MenuItem_android_checked = 7212;
		public static final int MenuItem_android_enabled = 7210;
		/**
		 * MenuItem_android_icon is the lowest MenuItem_ value, 7209, although it sits in the
		 * middle of the list.
		 */
		public static final int MenuItem_android_icon = 7209;
		public static final int MenuItem_android_id = 7211;
		public static final int MenuItem_android_menuCategory = 7214;
		public static final int MenuItem_android_numericShortcut = 7219;
		public static final int MenuItem_android_onClick = 7221;
		public static final int MenuItem_android_orderInCategory = 7215;
		public static final int MenuItem_android_title = 7216;
		public static final int MenuItem_android_titleCondensed = 7217;
		public static final int MenuItem_android_visible = 7213;
		public static final int MenuItem_contentDescription = 7226;
		public static final int MenuItem_iconTint = 7227;
		public static final int MenuItem_iconTintMode = 7228;
		public static final int MenuItem_numericModifiers = 7229;
		public static final int MenuItem_showAsAction = 7230;
		public static final int MenuItem_tooltipText = 7231;
		/**
		 * Nine MenuView_ constants fill 7232 to 7240; android_windowAnimationStyle, listed
		 * seventh, holds the lowest value 7232, and preserveIconSpacing and subMenuArrow end the
		 * run at 7239 and 7240.
		 */
		public static final int MenuView_android_headerBackground = 7236;
		public static final int MenuView_android_horizontalDivider = 7234;
		public static final int MenuView_android_itemBackground = 7237;
		public static final int MenuView_android_itemIconDisabledAlpha = 7238;
		public static final int MenuView_android_itemTextAppearance = 7233;
		public static final int MenuView_android_verticalDivider = 7235;
		public static final int MenuView_android_windowAnimationStyle = 7232;
		public static final int MenuView_preserveIconSpacing = 7239;
		public static final int MenuView_subMenuArrow = 7240;
		/**
		 * Six MockView_ entries take 7241 to 7246 in listing order.
		 */
		public static final int MockView_mock_diagonalsColor = 7241;
		public static final int MockView_mock_label = 7242;
		public static final int MockView_mock_labelBackgroundColor = 7243;
		public static final int MockView_mock_labelColor = 7244;
		public static final int MockView_mock_showDiagonals = 7245;
		public static final int MockView_mock_showLabel = 7246;
		/**
		 * Motion_ (7247 to 7252), MotionHelper_ (7253, 7254), MotionLayout_ (7255 to 7260),
		 * MotionScene_ (7261, 7262) and MotionTelltales_ (7263 to 7265) follow one another without
		 * a break, each group in listing order.
		 */
		public static final int Motion_animate_relativeTo = 7247;
		public static final int Motion_drawPath = 7248;
		public static final int Motion_motionPathRotate = 7249;
		public static final int Motion_motionStagger = 7250;
		public static final int Motion_pathMotionArc = 7251;
		/**
		 * Motion_transitionEasing is 7252, KeyTimeCycle_transitionEasing 7051,
		 * KeyPosition_transitionEasing 7036 and attr.transitionEasing 1027: four different ints
		 * share this suffix.
		 */
		public static final int Motion_transitionEasing = 7252;
		public static final int MotionHelper_onHide = 7253;
		public static final int MotionHelper_onShow = 7254;
		public static final int MotionLayout_applyMotionScene = 7255;
		public static final int MotionLayout_currentState = 7256;
		public static final int MotionLayout_layoutDescription = 7257;
		public static final int MotionLayout_motionDebug = 7258;
		public static final int MotionLayout_motionProgress = 7259;
		public static final int MotionLayout_showPaths = 7260;
		public static final int MotionScene_defaultDuration = 7261;
		public static final int MotionScene_layoutDuringTransition = 7262;
		public static final int MotionTelltales_telltales_tailColor = 7263;
		public static final int MotionTelltales_telltales_tailScale = 7264;
		public static final int MotionTelltales_telltales_velocityMode = 7265;
		/**
		 * Twelve NavigationView_ constants fill 7266 to 7277 in listing order.
		 */
		public static final int NavigationView_android_background = 7266;
		public static final int NavigationView_android_fitsSystemWindows = 7267;
		public static final int NavigationView_android_maxWidth = 7268;
		public static final int NavigationView_elevation = 7269;
		public static final int NavigationView_headerLayout = 7270;
		public static final int NavigationView_itemBackground = 7271;
		public static final int NavigationView_itemHorizontalPadding = 7272;
		public static final int NavigationView_itemIconPadding = 7273;
		public static final int NavigationView_itemIconTint = 7274;
		public static final int NavigationView_itemTextAppearance = 7275;
		public static final int NavigationView_itemTextColor = 7276;
		public static final int NavigationView_menu = 7277;
		/**
		 * OnClick_ takes 7278 and 7279, and the twelve OnSwipe_ entries that follow take 7280 to
		 * 7291.
		 */
		public static final int OnClick_clickAction = 7278;
		public static final int OnClick_targetId = 7279;
		public static final int OnSwipe_dragDirection = 7280;
		public static final int OnSwipe_dragScale = 7281;
		public static final int OnSwipe_dragThreshold = 7282;
		public static final int OnSwipe_limitBoundsTo = 7283;
		public static final int OnSwipe_maxAcceleration = 7284;
		public static final int OnSwipe_maxVelocity = 7285;
		public static final int OnSwipe_moveWhenScrollAtTop = 7286;
		public static final int OnSwipe_nestedScrollFlags = 7287;
		public static final int OnSwipe_onTouchUp = 7288;
		public static final int OnSwipe_touchAnchorId = 7289;
		public static final int OnSwipe_touchAnchorSide = 7290;
		public static final int OnSwipe_touchRegionId = 7291;
		/**
		 * Six PictureLongScaleImageView_ entries take 7292 to 7297.
		 */
		public static final int PictureLongScaleImageView_assetName = 7292;
		public static final int PictureLongScaleImageView_panEnabled = 7293;
		public static final int PictureLongScaleImageView_quickScaleEnabled = 7294;
		public static final int PictureLongScaleImageView_src = 7295;
		public static final int PictureLongScaleImageView_tileBackgroundColor = 7296;
		public static final int PictureLongScaleImageView_zoomEnabled = 7297;
		/**
		 * PopupWindowBackgroundState_state_above_anchor is listed before the PopupWindow_ entries
		 * yet holds 7301, above all three of them (7298 to 7300); attr.state_above_anchor, by
		 * contrast, is 893.
		 */
		public static final int PopupWindowBackgroundState_state_above_anchor = 7301;
		/**
		 * popupAnimationStyle (7299) is listed before popupBackground (7298), the reverse of their
		 * numeric order.
		 */
		public static final int PopupWindow_android_popupAnimationStyle = 7299;
		public static final int PopupWindow_android_popupBackground = 7298;
		public static final int PopupWindow_overlapAnchor = 7300;
		/**
		 * PreviewView_ takes 7302 and 7303.
		 */
		public static final int PreviewView_implementationMode = 7302;
		public static final int PreviewView_scaleType = 7303;
		/**
		 * Five PropertySet_ constants fill 7304 to 7308; android_alpha (7305) is listed before
		 * android_visibility (7304).
		 */
		public static final int PropertySet_android_alpha = 7305;
		public static final int PropertySet_android_visibility = 7304;
		public static final int PropertySet_layout_constraintTag = 7306;
		public static final int PropertySet_motionProgress = 7307;
		public static final int PropertySet_visibilityMode = 7308;
		/**
		 * Thirty-one QRCodeView_qrcv_ constants fill 7309 to 7339, each line one above the line
		 * before.
		 */
		public static final int QRCodeView_qrcv_animTime = 7309;
		public static final int QRCodeView_qrcv_barCodeTipText = 7310;
		public static final int QRCodeView_qrcv_barcodeRectHeight = 7311;
		public static final int QRCodeView_qrcv_borderColor = 7312;
		public static final int QRCodeView_qrcv_borderSize = 7313;
		public static final int QRCodeView_qrcv_cornerColor = 7314;
		public static final int QRCodeView_qrcv_cornerLength = 7315;
		public static final int QRCodeView_qrcv_cornerSize = 7316;
		public static final int QRCodeView_qrcv_customGridScanLineDrawable = 7317;
		public static final int QRCodeView_qrcv_customScanLineDrawable = 7318;
		public static final int QRCodeView_qrcv_isBarcode = 7319;
		public static final int QRCodeView_qrcv_isCenterVertical = 7320;
		public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 7321;
		public static final int QRCodeView_qrcv_isScanLineReverse = 7322;
		public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 7323;
		public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 7324;
		public static final int QRCodeView_qrcv_isShowTipBackground = 7325;
		public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 7326;
		public static final int QRCodeView_qrcv_isTipTextBelowRect = 7327;
		public static final int QRCodeView_qrcv_maskColor = 7328;
		public static final int QRCodeView_qrcv_qrCodeTipText = 7329;
		public static final int QRCodeView_qrcv_rectWidth = 7330;
		public static final int QRCodeView_qrcv_scanLineColor = 7331;
		public static final int QRCodeView_qrcv_scanLineMargin = 7332;
		public static final int QRCodeView_qrcv_scanLineSize = 7333;
		public static final int QRCodeView_qrcv_tipBackgroundColor = 7334;
		public static final int QRCodeView_qrcv_tipTextColor = 7335;
		public static final int QRCodeView_qrcv_tipTextMargin = 7336;
		public static final int QRCodeView_qrcv_tipTextSize = 7337;
		public static final int QRCodeView_qrcv_toolbarHeight = 7338;
		public static final int QRCodeView_qrcv_topOffset = 7339;
		/**
		 * RecycleListView_ takes 7340 and 7341. The twelve RecyclerView_ entries then take 7342 to
		 * 7353, with android_orientation, listed third, holding the lowest value 7342.
		 */
		public static final int RecycleListView_paddingBottomNoButtons = 7340;
		public static final int RecycleListView_paddingTopNoTitle = 7341;
		public static final int RecyclerView_android_clipToPadding = 7343;
		public static final int RecyclerView_android_descendantFocusability = 7344;
		public static final int RecyclerView_android_orientation = 7342;
		public static final int RecyclerView_fastScrollEnabled = 7345;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7346;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7347;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7348;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7349;
		public static final int RecyclerView_layoutManager = 7350;
		public static final int RecyclerView_reverseLayout = 7351;
		public static final int RecyclerView_spanCount = 7352;
		public static final int RecyclerView_stackFromEnd = 7353;
		/**
		 * RoundImageView_ (7354, 7355), ScrimInsetsFrameLayout_insetForeground (7356) and
		 * ScrollingViewBehavior_Layout_behavior_overlapTop (7357) are short groups that continue
		 * the count without gaps.
		 */
		public static final int RoundImageView_borderRadius = 7354;
		public static final int RoundImageView_type = 7355;
		public static final int ScrimInsetsFrameLayout_insetForeground = 7356;
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7357;
		/**
		 * SearchView_ begins at 7358 and runs to 7374 across both notations, seventeen constants.
		 * Its four android_ lines are listed focusable, imeOptions, inputType, maxWidth but
		 * numbered 7358, 7361, 7360, 7359.
		 */
		public static final int SearchView_android_focusable = 7358;
		public static final int SearchView_android_imeOptions = 7361;
		public static final int SearchView_android_inputType = 7360;
		public static final int SearchView_android_maxWidth = 7359;
		public static final int SearchView_closeIcon = 7362;
		public static final int SearchView_commitIcon = 7363;
		public static final int SearchView_defaultQueryHint = 7364;
		public static final int SearchView_goIcon = 7365;
		public static final int SearchView_iconifiedByDefault = 7366;
		public static final int SearchView_layout = 7367;
		public static final int SearchView_queryBackground = 7368;
	    /**
	     * From here to the end of the class the values are written in hex. 0x00001cc9 is 0x1d00 -
	     * 0x37 = 7424 - 55 = 7369, exactly one above SearchView_queryBackground (7368), so the
	     * numbering carries on across the change of notation, and the leading zeros change
	     * nothing.
	     */
	    public static final int SearchView_queryHint = 0x00001cc9;

    public static final int SearchView_searchHintIcon = 0x00001cca;

    public static final int SearchView_searchIcon = 0x00001ccb;

    public static final int SearchView_submitBackground = 0x00001ccc;

    public static final int SearchView_suggestionRowLayout = 0x00001ccd;

    /**
     * SearchView_voiceIcon, 0x1cce = 7374, is the last SearchView_ value.
     */
    public static final int SearchView_voiceIcon = 0x00001cce;

    /**
     * The three SignInButton_ entries are 0x1ccf to 0x1cd1, that is 7375 to 7377.
     */
    public static final int SignInButton_buttonSize = 0x00001ccf;

    public static final int SignInButton_colorScheme = 0x00001cd0;

    public static final int SignInButton_scopeUris = 0x00001cd1;

    /**
     * The two SmartRefreshLayout_Layout_ lines are listed first but hold 0x1cf7 and 0x1cf8 (7415,
     * 7416), above every plain SmartRefreshLayout_ entry, which run from 0x1cd2 (7378) to 0x1cf6
     * (7414).
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x00001cf7;

    /**
     * attr.layout_srlSpinnerStyle is 600, while this constant is 0x1cf8 = 7416; the two names are
     * alike but the values are unrelated.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x00001cf8;

    /**
     * android_clipChildren, 0x1cd2 = 7168 + 210 = 7378, is the lowest SmartRefreshLayout_ value;
     * android_clipToPadding follows at 7379.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 0x00001cd2;

    public static final int SmartRefreshLayout_android_clipToPadding = 0x00001cd3;

    /**
     * SmartRefreshLayout_srlAccentColor is 0x1cd4 = 7380, whereas attr.srlAccentColor is 830.
     */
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

    /**
     * srlFooterHeight is 0x1ceb = 7403 and srlHeaderHeight is 0x1cf0 = 7408; each footer setting
     * and its header counterpart are five apart because the five Footer names sort before the five
     * Header names.
     */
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

    /**
     * srlReboundDuration, 0x1cf6 = 7414, is the highest plain SmartRefreshLayout_ value.
     */
    public static final int SmartRefreshLayout_srlReboundDuration = 0x00001cf6;

    /**
     * The three SnackbarLayout_ lines (0x1cfb to 0x1cfd, 7419 to 7421) are listed before the two
     * Snackbar_ lines, which hold the lower values 0x1cf9 and 0x1cfa (7417, 7418).
     */
    public static final int SnackbarLayout_android_maxWidth = 0x00001cfb;

    public static final int SnackbarLayout_elevation = 0x00001cfc;

    public static final int SnackbarLayout_maxActionInlineWidth = 0x00001cfd;

    /**
     * Snackbar_snackbarButtonStyle (7417) differs from MaterialComponentsTheme_snackbarButtonStyle
     * (7187) and from attr.snackbarButtonStyle (819).
     */
    public static final int Snackbar_snackbarButtonStyle = 0x00001cf9;

    public static final int Snackbar_snackbarStyle = 0x00001cfa;

    /**
     * Spinner_ spans 0x1cfe to 0x1d02, that is 7422 to 7426; the third hex digit rolls over from
     * 0x1cff (7423) to 0x1d00 (7424) while the decimal value simply rises by one.
     * android_dropDownWidth, listed first, is 0x1d01 = 7425.
     */
    public static final int Spinner_android_dropDownWidth = 0x00001d01;

    public static final int Spinner_android_entries = 0x00001cfe;

    public static final int Spinner_android_popupBackground = 0x00001cff;

    public static final int Spinner_android_prompt = 0x00001d00;

    public static final int Spinner_popupTheme = 0x00001d02;

    /**
     * StateListDrawableItem_android_drawable is listed first but holds 0x1d0b = 7435, above the
     * six StateListDrawable_ entries, 0x1d05 to 0x1d0a (7429 to 7434).
     */
    public static final int StateListDrawableItem_android_drawable = 0x00001d0b;

    /**
     * The StateListDrawable_ lines follow name order, but the numbers run dither 7429, visible
     * 7430, variablePadding 7431, constantSize 7432, enterFadeDuration 7433, exitFadeDuration
     * 7434.
     */
    public static final int StateListDrawable_android_constantSize = 0x00001d08;

    public static final int StateListDrawable_android_dither = 0x00001d05;

    public static final int StateListDrawable_android_enterFadeDuration = 0x00001d09;

    public static final int StateListDrawable_android_exitFadeDuration = 0x00001d0a;

    public static final int StateListDrawable_android_variablePadding = 0x00001d07;

    public static final int StateListDrawable_android_visible = 0x00001d06;

    /**
     * StateSet_defaultState is 0x1d0c = 7436, while the two State_ entries listed after it are
     * lower, 0x1d03 and 0x1d04 (7427, 7428), just above Spinner_.
     */
    public static final int StateSet_defaultState = 0x00001d0c;

    public static final int State_android_id = 0x00001d03;

    public static final int State_constraints = 0x00001d04;

    /**
     * SwipeRefreshLayout_ has a single constant, 0x1d0d = 7437.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x00001d0d;

    /**
     * Fourteen SwitchCompat_ constants fill 0x1d0e to 0x1d1b (7438 to 7451); android_textOff
     * (7439) is listed before android_textOn (7438).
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

    /**
     * TabItem_ takes 0x1d1c to 0x1d1e, that is 7452 to 7454.
     */
    public static final int TabItem_android_icon = 0x00001d1c;

    public static final int TabItem_android_layout = 0x00001d1d;

    public static final int TabItem_android_text = 0x00001d1e;

    /**
     * Twenty-five TabLayout_ constants fill 0x1d1f to 0x1d37 (7455 to 7479), one per line in
     * listing order.
     */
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

    /**
     * TagFlowLayout_ takes 0x1d38 and 0x1d39 (7480, 7481).
     */
    public static final int TagFlowLayout_max_select = 0x00001d38;

    public static final int TagFlowLayout_tag_gravity = 0x00001d39;

    /**
     * Sixteen TextAppearance_ constants fill 0x1d3a to 0x1d49 (7482 to 7497). android_fontFamily
     * is listed first at 0x1d44 = 7492, while android_textSize, listed tenth, holds the lowest
     * value 0x1d3a = 7482.
     */
    public static final int TextAppearance_android_fontFamily = 0x00001d44;

    public static final int TextAppearance_android_shadowColor = 0x00001d40;

    public static final int TextAppearance_android_shadowDx = 0x00001d41;

    public static final int TextAppearance_android_shadowDy = 0x00001d42;

    public static final int TextAppearance_android_shadowRadius = 0x00001d43;

    public static final int TextAppearance_android_textColor = 0x00001d3d;

    public static final int TextAppearance_android_textColorHint = 0x00001d3e;

    public static final int TextAppearance_android_textColorLink = 0x00001d3f;

    /**
     * android_textFontWeight, 0x1d45 = 7493, is the highest android_ value in this group, just
     * above android_fontFamily.
     */
    public static final int TextAppearance_android_textFontWeight = 0x00001d45;

    public static final int TextAppearance_android_textSize = 0x00001d3a;

    public static final int TextAppearance_android_textStyle = 0x00001d3c;

    public static final int TextAppearance_android_typeface = 0x00001d3b;

    /**
     * TextAppearance_fontFamily (0x1d46 = 7494) and TextAppearance_android_fontFamily (0x1d44 =
     * 7492) end in the same word within one group but are two separate ints.
     */
    public static final int TextAppearance_fontFamily = 0x00001d46;

    public static final int TextAppearance_fontVariationSettings = 0x00001d47;

    public static final int TextAppearance_textAllCaps = 0x00001d48;

    public static final int TextAppearance_textLocale = 0x00001d49;

    /**
     * Twenty-eight TextInputLayout_ constants fill 0x1d4a to 0x1d65 (7498 to 7525); android_hint
     * (7499) is listed before android_textColorHint (7498), and from boxBackgroundColor onward the
     * values follow the lines.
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

    /**
     * ThemeEnforcement_ takes 0x1d66 to 0x1d68 (7526 to 7528).
     */
    public static final int ThemeEnforcement_android_textAppearance = 0x00001d66;

    public static final int ThemeEnforcement_enforceMaterialTheme = 0x00001d67;

    public static final int ThemeEnforcement_enforceTextAppearance = 0x00001d68;

    /**
     * Seven ToggleButton_tb entries fill 0x1d69 to 0x1d6f (7529 to 7535).
     */
    public static final int ToggleButton_tbAnimate = 0x00001d69;

    public static final int ToggleButton_tbAsDefaultOn = 0x00001d6a;

    public static final int ToggleButton_tbBorderWidth = 0x00001d6b;

    public static final int ToggleButton_tbOffBorderColor = 0x00001d6c;

    public static final int ToggleButton_tbOffColor = 0x00001d6d;

    public static final int ToggleButton_tbOnColor = 0x00001d6e;

    public static final int ToggleButton_tbSpotColor = 0x00001d6f;

    /**
     * Thirty Toolbar_ constants fill 0x1d70 to 0x1d8d (7536 to 7565), one per line in listing
     * order.
     */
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

    /**
     * Toolbar_titleMargins (0x1d8b = 7563) and Toolbar_titleMargin (0x1d86 = 7558) differ only by
     * a trailing s in the name but are five apart in value, so a typo between them compiles and
     * silently picks the other entry.
     */
    public static final int Toolbar_titleMargins = 0x00001d8b;

    public static final int Toolbar_titleTextAppearance = 0x00001d8c;

    public static final int Toolbar_titleTextColor = 0x00001d8d;

    /**
     * Eleven Transform_ constants fill 0x1d8e to 0x1d98 (7566 to 7576). android_elevation, listed
     * first, holds the highest value, and android_transformPivotX at 0x1d8e is the lowest.
     */
    public static final int Transform_android_elevation = 0x00001d98;

    public static final int Transform_android_rotation = 0x00001d94;

    public static final int Transform_android_rotationX = 0x00001d95;

    public static final int Transform_android_rotationY = 0x00001d96;

    public static final int Transform_android_scaleX = 0x00001d92;

    public static final int Transform_android_scaleY = 0x00001d93;

    /**
     * The two pivot entries (7566, 7567) come first in value order, then translationX and
     * translationY (7568, 7569), scale (7570, 7571), rotation (7572 to 7574), translationZ (7575)
     * and elevation (7576).
     */
    public static final int Transform_android_transformPivotX = 0x00001d8e;

    public static final int Transform_android_transformPivotY = 0x00001d8f;

    public static final int Transform_android_translationX = 0x00001d90;

    public static final int Transform_android_translationY = 0x00001d91;

    public static final int Transform_android_translationZ = 0x00001d97;

    /**
     * Eleven Transition_ constants fill 0x1d99 to 0x1da3 (7577 to 7587) in listing order.
     */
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

    /**
     * Five Variant_ entries take 0x1da4 to 0x1da8 (7588 to 7592).
     */
    public static final int Variant_constraints = 0x00001da4;

    public static final int Variant_region_heightLessThan = 0x00001da5;

    public static final int Variant_region_heightMoreThan = 0x00001da6;

    public static final int Variant_region_widthLessThan = 0x00001da7;

    public static final int Variant_region_widthMoreThan = 0x00001da8;

    /**
     * ViewBackgroundHelper_ (0x1dae to 0x1db0, 7598 to 7600) is listed ahead of ViewPager2_,
     * ViewStubCompat_ and View_, yet View_ holds the lower band 0x1da9 to 0x1dad (7593 to 7597).
     */
    public static final int ViewBackgroundHelper_android_background = 0x00001dae;

    public static final int ViewBackgroundHelper_backgroundTint = 0x00001daf;

    public static final int ViewBackgroundHelper_backgroundTintMode = 0x00001db0;

    /**
     * ViewPager2_android_orientation is 0x1db1 = 7601, unrelated to
     * RecyclerView_android_orientation (7342) or LinearLayoutCompat_android_orientation (7136).
     */
    public static final int ViewPager2_android_orientation = 0x00001db1;

    /**
     * ViewStubCompat_ spans 0x1db2 to 0x1db4 (7602 to 7604); android_inflatedId (7604) is listed
     * before android_layout (7603).
     */
    public static final int ViewStubCompat_android_id = 0x00001db2;

    public static final int ViewStubCompat_android_inflatedId = 0x00001db4;

    public static final int ViewStubCompat_android_layout = 0x00001db3;

    /**
     * View_android_focusable (0x1daa = 7594) is listed before View_android_theme (0x1da9 = 7593),
     * and View_theme (0x1dad = 7597) is a separate value from View_android_theme.
     */
    public static final int View_android_focusable = 0x00001daa;

    public static final int View_android_theme = 0x00001da9;

    public static final int View_paddingEnd = 0x00001dab;

    public static final int View_paddingStart = 0x00001dac;

    public static final int View_theme = 0x00001dad;

    /**
     * Twenty-seven ViewfinderView_ constants fill 0x1db5 to 0x1dcf (7605 to 7631) in listing
     * order.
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

    /**
     * ViewfinderView_maskColor (0x1dcc = 7628), QRCodeView_qrcv_maskColor (7328) and
     * attr.maskColor (627) are three distinct values.
     */
    public static final int ViewfinderView_maskColor = 0x00001dcc;

    public static final int ViewfinderView_scannerAnimationDelay = 0x00001dcd;

    public static final int ViewfinderView_scannerLineHeight = 0x00001dce;

    public static final int ViewfinderView_scannerLineMoveDistance = 0x00001dcf;

    /**
     * The names that start with a lower-case letter come after every upper-case name, matching
     * character-code order, and their values keep rising: the seven pickerview_wheelview_ entries
     * take 0x1dd0 to 0x1dd6 (7632 to 7638).
     */
    public static final int pickerview_wheelview_dividerColor = 0x00001dd0;

    public static final int pickerview_wheelview_dividerWidth = 0x00001dd1;

    public static final int pickerview_wheelview_gravity = 0x00001dd2;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 0x00001dd3;

    public static final int pickerview_wheelview_textColorCenter = 0x00001dd4;

    public static final int pickerview_wheelview_textColorOut = 0x00001dd5;

    public static final int pickerview_wheelview_textSize = 0x00001dd6;

    /**
     * The three ucrop_AspectRatioTextView_ entries take 0x1dd7 to 0x1dd9 (7639 to 7641), and the
     * thirteen ucrop_UCropView_ entries that follow take 0x1dda to 0x1de6 (7642 to 7654).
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

    /**
     * At 0x1de6 = 7654 this is the largest value anywhere in the file.
     */
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x00001de6;
    }

  /**
   * Style constants span 0x158b (5515) to 6090. They are written in hex down to
   * Base_TextAppearance_AppCompat_Small_Inverse and in decimal from the next line on, with no
   * break in the count.
   */
  public static final class style {
    /**
     * ActivityDialogStyle, 0x158b = 5376 + 139 = 5515, is the lowest style value, one above
     * string.were_not_send_msg (5514).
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

    /**
     * AppTheme is 0x1595 = 5525, and the Base_ entries that follow pick up at 0x1596 = 5526.
     */
    public static final int AppTheme = 0x00001595;

    /**
     * BaseDialogStyle is listed among the B names but holds 0x1654 = 5632 + 84 = 5716, which falls
     * between Base_Widget_MaterialComponents_TextInputLayout (5715) and BottomAnimStyle (5717)
     * much further down.
     */
    public static final int BaseDialogStyle = 0x00001654;

    public static final int Base_AlertDialog_AppCompat = 0x00001596;

    public static final int Base_AlertDialog_AppCompat_Light = 0x00001597;

    public static final int Base_Animation_AppCompat_Dialog = 0x00001598;

    public static final int Base_Animation_AppCompat_DropDownUp = 0x00001599;

    public static final int Base_Animation_AppCompat_Tooltip = 0x0000159a;

    /**
     * Base_CardView is 0x159b = 5531, whereas the plain CardView style is 5719.
     */
    public static final int Base_CardView = 0x0000159b;

    /**
     * Base_DialogWindowTitleBackground_AppCompat (0x159d = 5533) is listed before
     * Base_DialogWindowTitle_AppCompat (0x159c = 5532); the lines and the values disagree on which
     * of the two comes first.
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

    /**
     * Base_TextAppearance_AppCompat_Small_Inverse is the last hex literal in this class: 0x15b4 =
     * 5376 + 180 = 5556.
     */
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x000015b4;
  
        /**
         * Decimal notation starts here at 5557, one above 0x15b4, so the switch of notation does
         * not skip or repeat a value.
         */
        public static final int Base_TextAppearance_AppCompat_Subhead = 5557;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5558;

        public static final int Base_TextAppearance_AppCompat_Title = 5559;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5560;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 5561;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5562;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5563;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5564;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5565;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5566;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5567;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5568;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5569;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5570;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5571;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5572;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5573;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5574;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5575;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5576;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5577;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5578;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5579;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5580;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5581;

        /**
         * The nine Base_ThemeOverlay_ entries (5614 to 5622) are listed ahead of the Base_Theme_
         * entries (5582 to 5613), so values fall back by 32 where Base_Theme_AppCompat begins.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5614;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5615;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 5616;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5617;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5618;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5619;

        public static final int Base_ThemeOverlay_AppCompat_Light = 5620;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5621;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5622;

        /**
         * Base_Theme_AppCompat at 5582 sits right above
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (5581), which is where it falls in
         * value order.
         */
        public static final int Base_Theme_AppCompat = 5582;

        public static final int Base_Theme_AppCompat_CompactMenu = 5583;

        public static final int Base_Theme_AppCompat_Dialog = 5584;

        /**
         * Base_Theme_AppCompat_DialogWhenLarge (5588) is listed before Dialog_Alert (5585),
         * Dialog_FixedSize (5586) and Dialog_MinWidth (5587).
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5588;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 5585;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5586;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5587;

        public static final int Base_Theme_AppCompat_Light = 5589;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5590;

        public static final int Base_Theme_AppCompat_Light_Dialog = 5591;

        /**
         * The same reordering repeats for the Light variants: Light_DialogWhenLarge is 5595, above
         * Light_Dialog_Alert 5592, FixedSize 5593 and MinWidth 5594.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5595;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5592;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5593;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5594;

        public static final int Base_Theme_MaterialComponents = 5596;

        public static final int Base_Theme_MaterialComponents_Bridge = 5597;

        public static final int Base_Theme_MaterialComponents_CompactMenu = 5598;

        public static final int Base_Theme_MaterialComponents_Dialog = 5599;

        /**
         * Base_Theme_MaterialComponents_DialogWhenLarge (5603) likewise comes before its
         * Dialog_Alert, FixedSize and MinWidth entries (5600 to 5602).
         */
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5603;

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5600;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5601;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5602;

        public static final int Base_Theme_MaterialComponents_Light = 5604;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5605;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5606;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5607;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5608;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5612;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5609;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5610;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5611;

        /**
         * Base_Theme_NoActionBar (5613) closes the Base_Theme_ run; the next value, 5614, is the
         * first Base_ThemeOverlay_ entry listed near the top of this block.
         */
        public static final int Base_Theme_NoActionBar = 5613;

        /**
         * The two Base_V14_ThemeOverlay_ entries (5630, 5631) are listed before the seven
         * Base_V14_Theme_ entries (5623 to 5629).
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5630;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5631;

        public static final int Base_V14_Theme_MaterialComponents = 5623;

        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5624;

        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5625;

        public static final int Base_V14_Theme_MaterialComponents_Light = 5626;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5627;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5628;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5629;

        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog (5636) is listed before Base_V21_Theme_ (5632 to
         * 5635) but holds the higher value.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5636;

        public static final int Base_V21_Theme_AppCompat = 5632;

        public static final int Base_V21_Theme_AppCompat_Dialog = 5633;

        public static final int Base_V21_Theme_AppCompat_Light = 5634;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5635;

        public static final int Base_V22_Theme_AppCompat = 5637;

        public static final int Base_V22_Theme_AppCompat_Light = 5638;

        public static final int Base_V23_Theme_AppCompat = 5639;

        public static final int Base_V23_Theme_AppCompat_Light = 5640;

        public static final int Base_V26_Theme_AppCompat = 5641;

        public static final int Base_V26_Theme_AppCompat_Light = 5642;

        public static final int Base_V26_Widget_AppCompat_Toolbar = 5643;

        public static final int Base_V28_Theme_AppCompat = 5644;

        public static final int Base_V28_Theme_AppCompat_Light = 5645;

        /**
         * Base_V7_ names follow Base_V28_ in the listing because the names compare character by
         * character and '7' sorts after '2'; their values 5646 to 5653 likewise come after V28's
         * 5644 and 5645.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5650;

        public static final int Base_V7_Theme_AppCompat = 5646;

        public static final int Base_V7_Theme_AppCompat_Dialog = 5647;

        public static final int Base_V7_Theme_AppCompat_Light = 5648;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5649;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5651;

        public static final int Base_V7_Widget_AppCompat_EditText = 5652;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 5653;

        /**
         * Base_Widget_AppCompat_ starts at 5654, right after Base_V7_Widget_AppCompat_Toolbar
         * (5653).
         */
        public static final int Base_Widget_AppCompat_ActionBar = 5654;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 5655;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5656;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5657;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5658;

        public static final int Base_Widget_AppCompat_ActionButton = 5659;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5660;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5661;

        public static final int Base_Widget_AppCompat_ActionMode = 5662;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 5663;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5664;

        public static final int Base_Widget_AppCompat_Button = 5665;

        /**
         * Base_Widget_AppCompat_ButtonBar (5671) and ButtonBar_AlertDialog (5672) are listed
         * before the Button_ variants (5666 to 5670) although they hold higher values.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 5671;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5672;

        public static final int Base_Widget_AppCompat_Button_Borderless = 5666;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5667;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 5668;

        public static final int Base_Widget_AppCompat_Button_Colored = 5669;

        public static final int Base_Widget_AppCompat_Button_Small = 5670;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 5673;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 5674;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 5675;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5676;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5677;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5678;

        public static final int Base_Widget_AppCompat_EditText = 5679;

        public static final int Base_Widget_AppCompat_ImageButton = 5680;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 5681;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5682;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5683;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5684;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5685;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5686;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 5687;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5688;

        public static final int Base_Widget_AppCompat_ListMenuView = 5689;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 5690;

        public static final int Base_Widget_AppCompat_ListView = 5691;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 5692;

        public static final int Base_Widget_AppCompat_ListView_Menu = 5693;

        public static final int Base_Widget_AppCompat_PopupMenu = 5694;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5695;

        public static final int Base_Widget_AppCompat_PopupWindow = 5696;

        public static final int Base_Widget_AppCompat_ProgressBar = 5697;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5698;

        public static final int Base_Widget_AppCompat_RatingBar = 5699;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5700;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 5701;

        public static final int Base_Widget_AppCompat_SearchView = 5702;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5703;

        public static final int Base_Widget_AppCompat_SeekBar = 5704;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5705;

        public static final int Base_Widget_AppCompat_Spinner = 5706;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 5707;

        public static final int Base_Widget_AppCompat_TextView = 5708;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 5709;

        public static final int Base_Widget_AppCompat_Toolbar = 5710;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 5711;

        public static final int Base_Widget_Design_TabLayout = 5712;

        public static final int Base_Widget_MaterialComponents_Chip = 5713;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 5714;

        /**
         * Base_Widget_MaterialComponents_TextInputLayout at 5715 is the last Base_ value; 5716
         * belongs to BaseDialogStyle listed higher up.
         */
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5715;

        /**
         * BottomAnimStyle (5717) through SplashTheme (5772) are names with no Base_ prefix,
         * following on without gaps.
         */
        public static final int BottomAnimStyle = 5717;

        public static final int CaptureTheme = 5718;

        /**
         * The CardView style is 5719, which differs from attr.cardViewStyle (225) and from
         * Base_CardView (5531).
         */
        public static final int CardView = 5719;

        public static final int CardView_Dark = 5720;

        public static final int CardView_Light = 5721;

        public static final int CircleReport = 5722;

        public static final int Dialog = 5723;

        public static final int DialogNoActionBar = 5724;

        public static final int DialogTheme = 5725;

        public static final int HomeMenuTabLayoutTextStytle = 5726;

        public static final int IOSAnimStyle = 5727;

        public static final int LeftAnimStyle = 5728;

        public static final int MyDialogStyle = 5729;

        public static final int Picture_Theme_AlertDialog = 5730;

        public static final int Picture_Theme_Dialog = 5731;

        public static final int Picture_Theme_Dialog_AudioStyle = 5732;

        public static final int Picture_Theme_Translucent = 5733;

        public static final int PictureThemeDialogFragmentAnim = 5734;

        public static final int PictureThemeDialogWindowStyle = 5735;

        public static final int PictureThemeWindowStyle = 5736;

        /**
         * Platform_ entries take 5737 to 5750, in listing order.
         */
        public static final int Platform_AppCompat = 5737;

        public static final int Platform_AppCompat_Light = 5738;

        public static final int Platform_MaterialComponents = 5739;

        public static final int Platform_MaterialComponents_Dialog = 5740;

        public static final int Platform_MaterialComponents_Light = 5741;

        public static final int Platform_MaterialComponents_Light_Dialog = 5742;

        public static final int Platform_ThemeOverlay_AppCompat = 5743;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 5744;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 5745;

        public static final int Platform_V21_AppCompat = 5746;

        public static final int Platform_V21_AppCompat_Light = 5747;

        public static final int Platform_V25_AppCompat = 5748;

        public static final int Platform_V25_AppCompat_Light = 5749;

        public static final int Platform_Widget_AppCompat_Spinner = 5750;

        public static final int RightAnimStyle = 5751;

        /**
         * The RtlOverlay_ and RtlUnderlay_ entries take 5752 to 5768 in listing order.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 5752;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 5753;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 5754;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 5755;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 5756;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 5757;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 5758;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 5759;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 5760;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 5761;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 5762;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 5763;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 5764;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 5765;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 5766;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 5767;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 5768;

        public static final int ScaleAnimStyle = 5769;

        public static final int SecurityPatrolDialog = 5770;

        public static final int SmartRefreshStyle = 5771;

        public static final int SplashTheme = 5772;

        /**
         * TextAppearance_ styles begin at 5773 and run to 5856; these are style values, separate
         * from the styleable TextAppearance_ constants in the 7482 to 7497 band.
         */
        public static final int TextAppearance_AppCompat = 5773;

        public static final int TextAppearance_AppCompat_Body1 = 5774;

        public static final int TextAppearance_AppCompat_Body2 = 5775;

        public static final int TextAppearance_AppCompat_Button = 5776;

        public static final int TextAppearance_AppCompat_Caption = 5777;

        public static final int TextAppearance_AppCompat_Display1 = 5778;

        public static final int TextAppearance_AppCompat_Display2 = 5779;

        public static final int TextAppearance_AppCompat_Display3 = 5780;

        public static final int TextAppearance_AppCompat_Display4 = 5781;

        public static final int TextAppearance_AppCompat_Headline = 5782;

        public static final int TextAppearance_AppCompat_Inverse = 5783;

        public static final int TextAppearance_AppCompat_Large = 5784;

        public static final int TextAppearance_AppCompat_Large_Inverse = 5785;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 5786;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 5787;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5788;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5789;

        public static final int TextAppearance_AppCompat_Medium = 5790;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 5791;

        public static final int TextAppearance_AppCompat_Menu = 5792;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 5793;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 5794;

        public static final int TextAppearance_AppCompat_Small = 5795;

        public static final int TextAppearance_AppCompat_Small_Inverse = 5796;

        public static final int TextAppearance_AppCompat_Subhead = 5797;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 5798;

        public static final int TextAppearance_AppCompat_Title = 5799;

        public static final int TextAppearance_AppCompat_Title_Inverse = 5800;

        public static final int TextAppearance_AppCompat_Tooltip = 5801;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 5802;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5803;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5804;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 5805;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5806;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5807;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 5808;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 5809;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 5810;

        public static final int TextAppearance_AppCompat_Widget_Button = 5811;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5812;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 5813;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 5814;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 5815;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 5816;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 5817;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 5818;

        public static final int TextAppearance_AppCompat_Widget_Switch = 5819;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5820;

        /**
         * TextAppearance_Compat_Notification_ entries take 5821 to 5830 in listing order.
         */
        public static final int TextAppearance_Compat_Notification = 5821;

        public static final int TextAppearance_Compat_Notification_Info = 5822;

        public static final int TextAppearance_Compat_Notification_Info_Media = 5823;

        public static final int TextAppearance_Compat_Notification_Line2 = 5824;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 5825;

        public static final int TextAppearance_Compat_Notification_Media = 5826;

        public static final int TextAppearance_Compat_Notification_Time = 5827;

        public static final int TextAppearance_Compat_Notification_Time_Media = 5828;

        public static final int TextAppearance_Compat_Notification_Title = 5829;

        public static final int TextAppearance_Compat_Notification_Title_Media = 5830;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5831;

        public static final int TextAppearance_Design_Counter = 5832;

    
    /**
     * The literals lose the spaces around the equals sign from here on; spacing has no effect on
     * the stored value.
     */
    public static final int TextAppearance_Design_Counter_Overflow=5833;

    public static final int TextAppearance_Design_Error=5834;

    public static final int TextAppearance_Design_HelperText=5835;

    public static final int TextAppearance_Design_Hint=5836;

    public static final int TextAppearance_Design_Snackbar_Message=5837;

    public static final int TextAppearance_Design_Tab=5838;

    /**
     * TextAppearance_MaterialComponents_ entries take 5839 to 5853.
     */
    public static final int TextAppearance_MaterialComponents_Body1=5839;

    public static final int TextAppearance_MaterialComponents_Body2=5840;

    public static final int TextAppearance_MaterialComponents_Button=5841;

    public static final int TextAppearance_MaterialComponents_Caption=5842;

    public static final int TextAppearance_MaterialComponents_Chip=5843;

    public static final int TextAppearance_MaterialComponents_Headline1=5844;

    public static final int TextAppearance_MaterialComponents_Headline2=5845;

    public static final int TextAppearance_MaterialComponents_Headline3=5846;

    public static final int TextAppearance_MaterialComponents_Headline4=5847;

    public static final int TextAppearance_MaterialComponents_Headline5=5848;

    public static final int TextAppearance_MaterialComponents_Headline6=5849;

    public static final int TextAppearance_MaterialComponents_Overline=5850;

    public static final int TextAppearance_MaterialComponents_Subtitle1=5851;

    public static final int TextAppearance_MaterialComponents_Subtitle2=5852;

    public static final int TextAppearance_MaterialComponents_Tab=5853;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=5854;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=5855;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=5856;

    /**
     * Theme_ styles take 5857 to 5905. Theme_AppCompat_DayNight_DialogWhenLarge (5864) is listed
     * before Dialog_Alert (5862) and Dialog_MinWidth (5863), the same reordering seen among the
     * Base_ themes.
     */
    public static final int Theme_AppCompat=5857;

    public static final int Theme_AppCompat_CompactMenu=5858;

    public static final int Theme_AppCompat_DayNight=5859;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=5860;

    public static final int Theme_AppCompat_DayNight_Dialog=5861;

    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=5864;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=5862;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=5863;

    public static final int Theme_AppCompat_DayNight_NoActionBar=5865;

    public static final int Theme_AppCompat_Dialog=5866;

    /**
     * Theme_AppCompat_DialogWhenLarge (5869) is listed before Theme_AppCompat_Dialog_Alert (5867)
     * and Dialog_MinWidth (5868).
     */
    public static final int Theme_AppCompat_DialogWhenLarge=5869;

    public static final int Theme_AppCompat_Dialog_Alert=5867;

    public static final int Theme_AppCompat_Dialog_MinWidth=5868;

    public static final int Theme_AppCompat_Empty=5870;

    public static final int Theme_AppCompat_Light=5871;

    public static final int Theme_AppCompat_Light_DarkActionBar=5872;

    public static final int Theme_AppCompat_Light_Dialog=5873;

    public static final int Theme_AppCompat_Light_DialogWhenLarge=5876;

    public static final int Theme_AppCompat_Light_Dialog_Alert=5874;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth=5875;

    public static final int Theme_AppCompat_Light_NoActionBar=5877;

    public static final int Theme_AppCompat_NoActionBar=5878;

    public static final int Theme_Design=5879;

    public static final int Theme_Design_BottomSheetDialog=5880;

    public static final int Theme_Design_Light=5881;

    public static final int Theme_Design_Light_BottomSheetDialog=5882;

    public static final int Theme_Design_Light_NoActionBar=5883;

    public static final int Theme_Design_NoActionBar=5884;

    public static final int Theme_MaterialComponents=5885;

    public static final int Theme_MaterialComponents_BottomSheetDialog=5886;

    public static final int Theme_MaterialComponents_Bridge=5887;

    public static final int Theme_MaterialComponents_CompactMenu=5888;

    public static final int Theme_MaterialComponents_Dialog=5889;

    /**
     * Theme_MaterialComponents_DialogWhenLarge (5892) is listed before Dialog_Alert (5890) and
     * Dialog_MinWidth (5891).
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge=5892;

    public static final int Theme_MaterialComponents_Dialog_Alert=5890;

    public static final int Theme_MaterialComponents_Dialog_MinWidth=5891;

    public static final int Theme_MaterialComponents_Light=5893;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=5894;

    public static final int Theme_MaterialComponents_Light_Bridge=5895;

    public static final int Theme_MaterialComponents_Light_DarkActionBar=5896;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=5897;

    public static final int Theme_MaterialComponents_Light_Dialog=5898;

    /**
     * Theme_MaterialComponents_Light_DialogWhenLarge (5901) is again listed before
     * Light_Dialog_Alert (5899) and Light_Dialog_MinWidth (5900).
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=5901;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=5899;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=5900;

    public static final int Theme_MaterialComponents_Light_NoActionBar=5902;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=5903;

    public static final int Theme_MaterialComponents_NoActionBar=5904;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge=5905;

    /**
     * Here the ThemeOverlay_ entries come after the Theme_ block in both listing and value, 5906
     * to 5926, whereas among the Base_ styles the ThemeOverlay_ lines came first.
     */
    public static final int ThemeOverlay_AppCompat=5906;

    public static final int ThemeOverlay_AppCompat_ActionBar=5907;

    public static final int ThemeOverlay_AppCompat_Dark=5908;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=5909;

    public static final int ThemeOverlay_AppCompat_DayNight=5910;

    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=5911;

    public static final int ThemeOverlay_AppCompat_Dialog=5912;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert=5913;

    public static final int ThemeOverlay_AppCompat_Light=5914;

    public static final int ThemeOverlay_MaterialComponents=5915;

    public static final int ThemeOverlay_MaterialComponents_ActionBar=5916;

    public static final int ThemeOverlay_MaterialComponents_Dark=5917;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=5918;

    public static final int ThemeOverlay_MaterialComponents_Dialog=5919;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=5920;

    public static final int ThemeOverlay_MaterialComponents_Light=5921;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=5922;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=5923;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=5924;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=5925;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=5926;

    /**
     * Toolbar_PopupTheme, TopAnimStyle and VoteResultProgressBar take 5927 to 5929; this
     * Toolbar_PopupTheme is a style value and is unrelated to the styleable Toolbar_popupTheme
     * (7551).
     */
    public static final int Toolbar_PopupTheme=5927;

    public static final int TopAnimStyle=5928;

    public static final int VoteResultProgressBar=5929;

    /**
     * Widget_AppCompat_ styles begin at 5930 and run to 6002.
     */
    public static final int Widget_AppCompat_ActionBar=5930;

    public static final int Widget_AppCompat_ActionBar_Solid=5931;

    public static final int Widget_AppCompat_ActionBar_TabBar=5932;

    public static final int Widget_AppCompat_ActionBar_TabText=5933;

    public static final int Widget_AppCompat_ActionBar_TabView=5934;

    public static final int Widget_AppCompat_ActionButton=5935;

    public static final int Widget_AppCompat_ActionButton_CloseMode=5936;

    public static final int Widget_AppCompat_ActionButton_Overflow=5937;

    public static final int Widget_AppCompat_ActionMode=5938;

    public static final int Widget_AppCompat_ActivityChooserView=5939;

    public static final int Widget_AppCompat_AutoCompleteTextView=5940;

    public static final int Widget_AppCompat_Button=5941;

    /**
     * Widget_AppCompat_ButtonBar (5947) and ButtonBar_AlertDialog (5948) are listed before the
     * Button_ variants (5942 to 5946), as in the Base_Widget_ group.
     */
    public static final int Widget_AppCompat_ButtonBar=5947;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog=5948;

    public static final int Widget_AppCompat_Button_Borderless=5942;

    public static final int Widget_AppCompat_Button_Borderless_Colored=5943;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=5944;

    public static final int Widget_AppCompat_Button_Colored=5945;

    public static final int Widget_AppCompat_Button_Small=5946;

    public static final int Widget_AppCompat_CompoundButton_CheckBox=5949;

    public static final int Widget_AppCompat_CompoundButton_RadioButton=5950;

    public static final int Widget_AppCompat_CompoundButton_Switch=5951;

    public static final int Widget_AppCompat_DrawerArrowToggle=5952;

    public static final int Widget_AppCompat_DropDownItem_Spinner=5953;

    public static final int Widget_AppCompat_EditText=5954;

    public static final int Widget_AppCompat_ImageButton=5955;

    public static final int Widget_AppCompat_Light_ActionBar=5956;

    public static final int Widget_AppCompat_Light_ActionBar_Solid=5957;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=5958;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar=5959;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=5960;

    public static final int Widget_AppCompat_Light_ActionBar_TabText=5961;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=5962;

    public static final int Widget_AppCompat_Light_ActionBar_TabView=5963;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=5964;

    public static final int Widget_AppCompat_Light_ActionButton=5965;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=5966;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow=5967;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse=5968;

    public static final int Widget_AppCompat_Light_ActivityChooserView=5969;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView=5970;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=5971;

    public static final int Widget_AppCompat_Light_ListPopupWindow=5972;

    public static final int Widget_AppCompat_Light_ListView_DropDown=5973;

    public static final int Widget_AppCompat_Light_PopupMenu=5974;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=5975;

    public static final int Widget_AppCompat_Light_SearchView=5976;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=5977;

    public static final int Widget_AppCompat_ListMenuView=5978;

    public static final int Widget_AppCompat_ListPopupWindow=5979;

    public static final int Widget_AppCompat_ListView=5980;

    public static final int Widget_AppCompat_ListView_DropDown=5981;

    public static final int Widget_AppCompat_ListView_Menu=5982;

    public static final int Widget_AppCompat_PopupMenu=5983;

    public static final int Widget_AppCompat_PopupMenu_Overflow=5984;

    public static final int Widget_AppCompat_PopupWindow=5985;

    public static final int Widget_AppCompat_ProgressBar=5986;

    public static final int Widget_AppCompat_ProgressBar_Horizontal=5987;

    public static final int Widget_AppCompat_RatingBar=5988;

    public static final int Widget_AppCompat_RatingBar_Indicator=5989;

    public static final int Widget_AppCompat_RatingBar_Small=5990;

    public static final int Widget_AppCompat_SearchView=5991;

    public static final int Widget_AppCompat_SearchView_ActionBar=5992;

    public static final int Widget_AppCompat_SeekBar=5993;

    public static final int Widget_AppCompat_SeekBar_Discrete=5994;

    public static final int Widget_AppCompat_Spinner=5995;

    public static final int Widget_AppCompat_Spinner_DropDown=5996;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=5997;

    public static final int Widget_AppCompat_Spinner_Underlined=5998;

    public static final int Widget_AppCompat_TextView=5999;

    public static final int Widget_AppCompat_TextView_SpinnerItem=6000;

    public static final int Widget_AppCompat_Toolbar=6001;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=6002;

    /**
     * Widget_Compat_ (6003, 6004), Widget_Design_ (6005 to 6014) and Widget_MaterialComponents_
     * (6015 to 6050) follow in listing order.
     */
    public static final int Widget_Compat_NotificationActionContainer=6003;

    public static final int Widget_Compat_NotificationActionText=6004;

    public static final int Widget_Design_AppBarLayout=6005;

    public static final int Widget_Design_BottomNavigationView=6006;

    public static final int Widget_Design_BottomSheet_Modal=6007;

    public static final int Widget_Design_CollapsingToolbar=6008;

    public static final int Widget_Design_FloatingActionButton=6009;

    public static final int Widget_Design_NavigationView=6010;

    public static final int Widget_Design_ScrimInsetsFrameLayout=6011;

    public static final int Widget_Design_Snackbar=6012;

    public static final int Widget_Design_TabLayout=6013;

    public static final int Widget_Design_TextInputLayout=6014;

    public static final int Widget_MaterialComponents_BottomAppBar=6015;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored=6016;

    public static final int Widget_MaterialComponents_BottomNavigationView=6017;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=6018;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=6019;

    public static final int Widget_MaterialComponents_Button=6020;

    public static final int Widget_MaterialComponents_Button_Icon=6021;

    public static final int Widget_MaterialComponents_Button_OutlinedButton=6022;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=6023;

    public static final int Widget_MaterialComponents_Button_TextButton=6024;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=6025;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=6026;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=6027;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=6028;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=6029;

    public static final int Widget_MaterialComponents_CardView=6030;

    public static final int Widget_MaterialComponents_Chip_Action=6031;

    public static final int Widget_MaterialComponents_Chip_Choice=6032;

    public static final int Widget_MaterialComponents_Chip_Entry=6033;

    public static final int Widget_MaterialComponents_Chip_Filter=6034;

    public static final int Widget_MaterialComponents_ChipGroup=6035;

    public static final int Widget_MaterialComponents_FloatingActionButton=6036;

    public static final int Widget_MaterialComponents_NavigationView=6037;

    public static final int Widget_MaterialComponents_Snackbar=6038;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=6039;

    public static final int Widget_MaterialComponents_TabLayout=6040;

    public static final int Widget_MaterialComponents_TabLayout_Colored=6041;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=6042;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=6043;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=6044;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6045;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=6046;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=6047;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=6048;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=6049;

    public static final int Widget_MaterialComponents_Toolbar=6050;

    /**
     * Widget_Support_CoordinatorLayout at 6051 is the last upper-case style name.
     */
    public static final int Widget_Support_CoordinatorLayout=6051;

    /**
     * The lower-case style names begin at 6052 and run to 6090, after every upper-case name, in
     * listing order.
     */
    public static final int app_top_common_title_stytle=6052;

    public static final int app_top_tltle_parent_common_stytle=6053;

    public static final int app_top_tltle_right_common_stytle=6054;

    public static final int app_top_tltle_right_parent_common_stytle=6055;

    public static final int chat_content_date_style=6056;

    public static final int chat_location_content_style=6057;

    public static final int chat_text_date_style=6058;

    public static final int chat_text_name_style=6059;

    public static final int common_144hight_item=6060;

    public static final int common_line_stytle=6061;

    public static final int common_release_left_text_stytle=6062;

    public static final int common_release_right_text_stytle=6063;

    public static final int common_release_whole_item_stytle=6064;

    public static final int custom_dialog2=6065;

    public static final int dialog_adialog_stytle=6066;

    public static final int dialog_uploading=6067;

    public static final int ease_row_receive_iv_userhead_style=6068;

    public static final int ease_row_sent_iv_fail_style=6069;

    public static final int ease_row_sent_iv_userhead_style=6070;

    public static final int home_seach_sity_style_content=6071;

    public static final int home_title_right_more_stytle=6072;

    public static final int line_least_eeeeee=6073;

    public static final int main_menu_animStyle=6074;

    public static final int me_setting_left_text_style=6075;

    public static final int picker_view_scale_anim=6076;

    public static final int picker_view_slide_anim=6077;

    /**
     * picture_WeChat_style (6078) sorts before picture_default_style (6079) because an upper-case
     * 'W' has a lower character code than 'd'.
     */
    public static final int picture_WeChat_style=6078;

    public static final int picture_default_style=6079;

    public static final int selecting_photograph_dialog_bt=6080;

    public static final int style_setme_text=6081;

    public static final int style_setme_tv_msg=6082;

    public static final int suggestion_turn_out=6083;

    public static final int ucrop_ImageViewWidgetIcon=6084;

    public static final int ucrop_TextViewCropAspectRatio=6085;

    public static final int ucrop_TextViewWidget=6086;

    public static final int ucrop_TextViewWidgetText=6087;

    public static final int ucrop_WrapperIconState=6088;

    public static final int ucrop_WrapperRotateButton=6089;

    /**
     * updateDialogTheme at 6090 is the highest style value; no constant in the file uses 6091
     * through 7034.
     */
    public static final int updateDialogTheme=6090;
    }

  /**
   * The menu class holds two constants, 5203 and 5204, between layout's highest value 5202 and
   * string's lowest 5205.
   */
  public static final class menu {
    public static final int ease_conversation_list_menu = 5203;

    public static final int ucrop_menu_activity = 5204;
    }

  /**
   * String constants run from 5205 to 5514 in decimal, rising down the list; the fields are int
   * handles like every other constant here and hold no text.
   */
  public static final class string {

    /**
     * The names starting with an upper-case letter come first and take 5205 to 5237; the
     * lower-case names begin at 5238 with abc_action_bar_home_description.
     */
    public static final int Are_connected_to_each_other = 5205;

    public static final int Connection_failure = 5206;
    public static final int Download_the_pictures = 5207;

    public static final int Download_the_pictures_new = 5208;

    public static final int Failed_to_download_file = 5209;

    public static final int File_does_not_exist = 5210;

    public static final int File_expired = 5211;
    public static final int Hands_free = 5212;

    public static final int Has_been_cancelled = 5213;

    public static final int Image_expired = 5214;
    public static final int In_the_call = 5215;

    public static final int Is_download_voice_click_later = 5216;

    public static final int Is_not_yet_connected_to_the_server = 5217;

    public static final int Making_sure_your_location = 5218;

    public static final int Network_error = 5219;

    public static final int Open_the_equipment_failure = 5220;

    public static final int Recording_without_permission = 5221;

    public static final int Refused = 5222;

    public static final int Send_voice_need_sdcard_support = 5223;
    public static final int The_other_is_hang_up = 5224;

    public static final int The_other_is_not_online = 5225;
    public static final int The_other_is_on_the_phone = 5226;

    public static final int The_other_is_on_the_phone_please = 5227;

    public static final int The_other_party_did_not_answer = 5228;

    public static final int The_other_party_did_not_answer_new = 5229;

    public static final int The_other_party_has_refused_to = 5230;

    public static final int The_other_party_is_not_online = 5231;

    public static final int The_other_party_refused_to_accept = 5232;

    public static final int The_recording_time_is_too_short = 5233;

    public static final int The_video_to_start = 5234;
    public static final int Video_expired = 5235;
    public static final int Video_footage = 5236;
    public static final int Whether_to_send = 5237;
    /**
     * The abc_ strings take 5238 to 5266 in listing order.
     */
    public static final int abc_action_bar_home_description = 5238;
    public static final int abc_action_bar_up_description = 5239;
    public static final int abc_action_menu_overflow_description = 5240;
    public static final int abc_action_mode_done = 5241;
    public static final int abc_activity_chooser_view_see_all = 5242;
    public static final int abc_activitychooserview_choose_application = 5243;
    public static final int abc_capital_off = 5244;
    public static final int abc_capital_on = 5245;
    public static final int abc_menu_alt_shortcut_label = 5246;
    public static final int abc_menu_ctrl_shortcut_label = 5247;
    public static final int abc_menu_delete_shortcut_label = 5248;
    public static final int abc_menu_enter_shortcut_label = 5249;
    public static final int abc_menu_function_shortcut_label = 5250;
    public static final int abc_menu_meta_shortcut_label = 5251;
    public static final int abc_menu_shift_shortcut_label = 5252;
    public static final int abc_menu_space_shortcut_label = 5253;
    public static final int abc_menu_sym_shortcut_label = 5254;
    public static final int abc_prepend_shortcut_label = 5255;
    public static final int abc_search_hint = 5256;
    public static final int abc_searchview_description_clear = 5257;
    public static final int abc_searchview_description_query = 5258;
    public static final int abc_searchview_description_search = 5259;
    public static final int abc_searchview_description_submit = 5260;
    public static final int abc_searchview_description_voice = 5261;
    public static final int abc_shareactionprovider_share_with = 5262;
    public static final int abc_shareactionprovider_share_with_application = 5263;
    public static final int abc_toolbar_collapse_description = 5264;
    public static final int alert_during_typing = 5265;

    public static final int alert_kicked_for_offline = 5266;
    public static final int all_members = 5267;
    public static final int androidx_camera_default_config_provider = 5268;
    public static final int answer = 5269;
    public static final int answering = 5270;
    public static final int app_name = 5271;
    public static final int appbar_scrolling_view_behavior = 5272;
    public static final int attach_file = 5273;
    public static final int attach_location = 5274;
    public static final int attach_media_call = 5275;
    public static final int attach_picture = 5276;
    public static final int attach_smile = 5277;
    public static final int attach_take_pic = 5278;
    public static final int attach_video = 5279;
    public static final int attach_video_call = 5280;
    public static final int attach_voice_call = 5281;
    public static final int banner_adapter_null_error = 5282;
    public static final int banner_adapter_use_error = 5283;
    public static final int bottom_sheet_behavior = 5284;
    public static final int brvah_load_complete = 5285;
    public static final int brvah_load_end = 5286;
    public static final int brvah_load_failed = 5287;
    public static final int brvah_loading = 5288;
    public static final int button_pushtotalk = 5289;
    public static final int button_pushtotalk_pressed = 5290;
    public static final int button_send = 5291;
    public static final int call_duration = 5292;
    public static final int call_version_inconsistent = 5293;
    public static final int can_not_connect_chat_server_connection = 5294;
    /**
     * string.cancel (5295), common_cancel (5299), picture_cancel (5406) and pickerview_cancel
     * (5390) are four separate constants.
     */
    public static final int cancel = 5295;
    public static final int cant_find_pictures = 5296;
    public static final int character_counter_content_description = 5297;
    public static final int character_counter_pattern = 5298;
    public static final int common_cancel = 5299;
    public static final int common_confirm = 5300;
    public static final int common_google_play_services_enable_button = 5301;
    public static final int common_google_play_services_enable_text = 5302;
    public static final int common_google_play_services_enable_title = 5303;
    public static final int common_google_play_services_install_button = 5304;
    public static final int common_google_play_services_install_text = 5305;
    public static final int common_google_play_services_install_title = 5306;
    public static final int common_google_play_services_notification_channel_name = 5307;
    public static final int common_google_play_services_notification_ticker = 5308;
    public static final int common_google_play_services_unknown_issue = 5309;
    public static final int common_google_play_services_unsupported_text = 5310;
    public static final int common_google_play_services_update_button = 5311;
    public static final int common_google_play_services_update_text = 5312;
    public static final int common_google_play_services_update_title = 5313;
    public static final int common_google_play_services_updating_text = 5314;
    public static final int common_google_play_services_wear_update_text = 5315;
    public static final int common_open_on_phone = 5316;
    public static final int common_signin_button_text = 5317;
    public static final int common_signin_button_text_long = 5318;
    public static final int confirm_resend = 5319;
    public static final int custom = 5320;
    public static final int custom_message = 5321;
    public static final int default_filedownloader_notification_content = 5322;
    public static final int default_filedownloader_notification_title = 5323;
    public static final int did_not_answer = 5324;
    public static final int did_not_download = 5325;
    public static final int direct_call = 5326;
    public static final int downwaiting = 5327;
    public static final int dynamic_expression = 5328;
    public static final int ease_check_file_exist = 5329;
    public static final int ease_conversation_menu_cancel_top = 5330;
    public static final int ease_conversation_menu_delete = 5331;
    public static final int ease_conversation_menu_make_read = 5332;
    public static final int ease_conversation_menu_make_top = 5333;
    public static final int ease_delete_conversation_error = 5334;
    public static final int ease_friends_delete_contact_hint = 5335;
    public static final int ease_friends_delete_the_contact = 5336;
    public static final int ease_list_no_data_text = 5337;
    public static final int ease_map_title = 5338;
    public static final int ease_search_text_hint = 5339;

    public static final int fab_transformation_scrim_behavior = 5340;
    public static final int fab_transformation_sheet_behavior = 5341;
    public static final int fcm_fallback_notification_channel_label = 5342;
    public static final int file = 5343;

    public static final int gravity_center = 5344;

    public static final int gravity_left = 5345;
    public static final int gravity_right = 5346;

    public static final int group_ack_read_count = 5347;
    public static final int hang_up = 5348;
    public static final int hanging_up = 5349;
    public static final int has_been_hang_up = 5350;
    public static final int have_connected_with = 5351;
    public static final int have_downloaded = 5352;

    public static final int have_uploaded = 5353;

    public static final int hide_bottom_view_on_scroll_behavior = 5354;

    public static final int home_menu_first = 5355;
    public static final int home_menu_four = 5356;
    public static final int home_menu_second = 5357;
    public static final int home_menu_third = 5358;
    public static final int illegal_user_name = 5359;

    public static final int indicator_color_error = 5360;
    public static final int indicator_null_error = 5361;
    public static final int is_down_please_wait = 5362;
    public static final int jg_channel_name_p_default = 5363;
    public static final int jg_channel_name_p_high = 5364;
    public static final int jg_channel_name_p_low = 5365;
    public static final int jg_channel_name_p_min = 5366;
    public static final int line = 5367;
    public static final int location_message = 5368;

    public static final int location_prefix = 5369;
    public static final int location_recv = 5370;

    public static final int move_up_to_cancel = 5371;
    public static final int msg_recall_by_self = 5372;
    public static final int msg_recall_by_user = 5373;
    public static final int mtrl_chip_close_icon_content_description = 5374;
    public static final int mute = 5375;
    public static final int network_unavailable = 5376;
    public static final int network_unstable = 5377;
    public static final int no_call_data = 5378;
    public static final int no_more_messages = 5379;
    public static final int not_connect_to_server = 5380;
    public static final int not_download = 5381;
    /**
     * string.ok is 5382; the similarly named layout.dialog_ok is 0x1379 = 4985, a different value
     * in a different nested class.
     */
    public static final int ok = 5382;
    public static final int password_toggle_content_description = 5383;
    public static final int path_password_eye = 5384;
    public static final int path_password_eye_mask_strike_through = 5385;
    public static final int path_password_eye_mask_visible = 5386;
    public static final int path_password_strike_through = 5387;
    public static final int photoAlbum = 5388;
    public static final int photograph = 5389;
    /**
     * The pickerview_ strings take 5390 to 5397 in listing order.
     */
    public static final int pickerview_cancel = 5390;
    public static final int pickerview_day = 5391;
    public static final int pickerview_hours = 5392;
    public static final int pickerview_minutes = 5393;
    public static final int pickerview_month = 5394;
    public static final int pickerview_seconds = 5395;
    public static final int pickerview_submit = 5396;
    public static final int pickerview_year = 5397;
    public static final int picture = 5398;
    public static final int picture_all_audio = 5399;
    public static final int picture_audio = 5400;
    public static final int picture_audio_empty = 5401;
    public static final int picture_audio_error = 5402;
    public static final int picture_camera = 5403;
    public static final int picture_camera_roll = 5404;
    public static final int picture_camera_roll_num = 5405;
    public static final int picture_cancel = 5406;
    public static final int picture_choose_limit_seconds = 5407;
    public static final int picture_choose_max_seconds = 5408;
    public static final int picture_choose_min_seconds = 5409;
    public static final int picture_completed = 5410;
    public static final int picture_confirm = 5411;
    public static final int picture_data_exception = 5412;
    public static final int picture_data_null = 5413;
    public static final int picture_done = 5414;
    public static final int picture_done_front_num = 5415;
    /**
     * string.picture_empty is 5416 while layout.picture_empty is 0x141f = 5151; the same field
     * name in two nested classes gives two unrelated ints, so the class qualifier decides which
     * one is read.
     */
    public static final int picture_empty = 5416;
    public static final int picture_empty_audio_title = 5417;
    public static final int picture_empty_title = 5418;
    public static final int picture_error = 5419;
    public static final int picture_gif_tag = 5420;
    public static final int picture_go_setting = 5421;
    public static final int picture_jurisdiction = 5422;
    public static final int picture_know = 5423;
    public static final int picture_long_chart = 5424;
    public static final int picture_message_audio_max_num = 5425;
    public static final int picture_message_max_num = 5426;
    public static final int picture_message_video_max_num = 5427;
    public static final int picture_min_img_num = 5428;
    public static final int picture_min_video_num = 5429;
    public static final int picture_not_crop_data = 5430;
    public static final int picture_original_image = 5431;
    public static final int picture_pause_audio = 5432;
    public static final int picture_photo_camera = 5433;
    public static final int picture_photo_pictures = 5434;
    public static final int picture_photo_recording = 5435;
    public static final int picture_photograph = 5436;
    /**
     * string.picture_play_audio is 5437, whereas layout.picture_play_audio is 0x1423 = 5155.
     */
    public static final int picture_play_audio = 5437;
    public static final int picture_please = 5438;
    public static final int picture_please_select = 5439;
    public static final int picture_preview = 5440;
    public static final int picture_preview_image_num = 5441;
    public static final int picture_preview_num = 5442;
    public static final int picture_prompt = 5443;
    public static final int picture_prompt_content = 5444;
    public static final int picture_quit_audio = 5445;

    public static final int picture_record_video = 5446;
    public static final int picture_recording_time_is_short = 5447;
    public static final int picture_rule = 5448;
    public static final int picture_save_error = 5449;
    public static final int picture_save_success = 5450;
    public static final int picture_select = 5451;
    public static final int picture_send = 5452;
    public static final int picture_send_num = 5453;
    public static final int picture_stop_audio = 5454;
    public static final int picture_take_picture = 5455;
    public static final int picture_tape = 5456;
    public static final int picture_video_error = 5457;
    public static final int picture_video_toast = 5458;
    public static final int picture_warning = 5459;
    public static final int please_check = 5460;

    public static final int prompt = 5461;

    public static final int recoding_fail = 5462;
    public static final int recording_video = 5463;
    public static final int relay_call = 5464;
    public static final int release_to_cancel = 5465;

    public static final int resend = 5466;

    public static final int sd_card_does_not_exist = 5467;
    public static final int search_menu_title = 5468;
    public static final int search_new = 5469;
    public static final int send_fail = 5470;
    public static final int send_failure_please = 5471;
    /**
     * The srl_ strings take 5472 to 5488 in listing order.
     */
    public static final int srl_component_falsify = 5472;
    public static final int srl_content_empty = 5473;
    public static final int srl_footer_failed = 5474;
    public static final int srl_footer_finish = 5475;
    public static final int srl_footer_loading = 5476;
    public static final int srl_footer_nothing = 5477;
    public static final int srl_footer_pulling = 5478;
    public static final int srl_footer_refreshing = 5479;
    public static final int srl_footer_release = 5480;
    public static final int srl_header_failed = 5481;
    public static final int srl_header_finish = 5482;
    public static final int srl_header_loading = 5483;
    public static final int srl_header_pulling = 5484;
    public static final int srl_header_refreshing = 5485;
    public static final int srl_header_release = 5486;
    public static final int srl_header_secondary = 5487;
    public static final int srl_header_update = 5488;
    public static final int startuse = 5489;
    public static final int status_bar_notification_info_overflow = 5490;
    public static final int switch_camera = 5491;
    public static final int text_ack_msg = 5492;
    public static final int text_delivered_msg = 5493;
    public static final int title_ack_read_list = 5494;
    public static final int title_group_notification = 5495;
    public static final int title_live = 5496;
    public static final int toast_message = 5497;

    /**
     * The ucrop_ strings take 5498 to 5506.
     */
    public static final int ucrop_crop = 5498;
    public static final int ucrop_error_input_data_is_absent = 5499;
    public static final int ucrop_gif_tag = 5500;
    public static final int ucrop_label_edit_photo = 5501;
    public static final int ucrop_label_original = 5502;
    public static final int ucrop_menu_crop = 5503;
    public static final int ucrop_mutate_exception_hint = 5504;
    public static final int ucrop_rotate = 5505;
    public static final int ucrop_scale = 5506;
    public static final int unable_to_get_loaction = 5507;

    public static final int video = 5508;
    public static final int video_call = 5509;

    public static final int voice_and_video_conference = 5510;

    public static final int voice_call = 5511;

    public static final int voice_prefix = 5512;

    public static final int were_mentioned = 5513;

    /**
     * were_not_send_msg at 5514 is the highest string value; 5515 is the first style value.
     */
    public static final int were_not_send_msg = 5514;
    }
  /**
   * Layout constants are written in hex from 0x12ff to 0x1452, that is 4863 to 5202, rising down
   * the list one per line.
   */
  public static final class layout {

    /**
     * abc_action_bar_title_item, 0x12ff = 4608 + 255 = 4863, is one above
     * integer.ucrop_progress_loading_anim_time (0x12fe = 4862).
     */
    public static final int abc_action_bar_title_item = 0x000012ff;
    public static final int abc_action_bar_up_container = 0x00001300;
    public static final int abc_action_menu_item_layout = 0x00001301;
    public static final int abc_action_menu_layout = 0x00001302;
    public static final int abc_action_mode_bar = 0x00001303;
    public static final int abc_action_mode_close_item_material = 0x00001304;
    public static final int abc_activity_chooser_view = 0x00001305;
    public static final int abc_activity_chooser_view_list_item = 0x00001306;
    public static final int abc_alert_dialog_button_bar_material = 0x00001307;
    public static final int abc_alert_dialog_material = 0x00001308;
    public static final int abc_alert_dialog_title_material = 0x00001309;
    public static final int abc_cascading_menu_item_layout = 0x0000130a;
    public static final int abc_dialog_title_material = 0x0000130b;
    public static final int abc_expanded_menu_layout = 0x0000130c;
    public static final int abc_list_menu_item_checkbox = 0x0000130d;
    public static final int abc_list_menu_item_icon = 0x0000130e;
    public static final int abc_list_menu_item_layout = 0x0000130f;
    public static final int abc_list_menu_item_radio = 0x00001310;
    public static final int abc_popup_menu_header_item_layout = 0x00001311;
    public static final int abc_popup_menu_item_layout = 0x00001312;
    public static final int abc_screen_content_include = 0x00001313;
    public static final int abc_screen_simple = 0x00001314;
    public static final int abc_screen_simple_overlay_action_mode = 0x00001315;
    public static final int abc_screen_toolbar = 0x00001316;
    public static final int abc_search_dropdown_item_icons_2line = 0x00001317;
    public static final int abc_search_view = 0x00001318;
    public static final int abc_select_dialog_material = 0x00001319;
    public static final int abc_tooltip = 0x0000131a;
    /**
     * The activity_ layouts begin at 0x131b = 4864 + 27 = 4891, right after abc_tooltip (0x131a =
     * 4890).
     */
    public static final int activity_about_us = 0x0000131b;
    public static final int activity_activities_detail = 0x0000131c;
    public static final int activity_add_org_detail_msg = 0x0000131d;
    public static final int activity_adddeptment_select_village = 0x0000131e;
    public static final int activity_admin_enter_org_incheck = 0x0000131f;
    public static final int activity_amap_demo = 0x00001320;
    public static final int activity_app_message = 0x00001321;
    public static final int activity_build_or_add_org = 0x00001322;
    public static final int activity_code_regist = 0x00001323;
    public static final int activity_common_web_view = 0x00001324;
    public static final int activity_community_activity = 0x00001325;
    public static final int activity_community_grid_member = 0x00001326;
    public static final int activity_community_headline = 0x00001327;
    public static final int activity_community_sign_manage = 0x00001328;
    public static final int activity_create_precinct_and_add_building = 0x00001329;
    public static final int activity_create_precinct_and_add_village = 0x0000132a;
    public static final int activity_dept_member_list = 0x0000132b;
    public static final int activity_deptment_addbuilding = 0x0000132c;
    public static final int activity_distribute_staff = 0x0000132d;
    public static final int activity_distribute_stuff_select_dept = 0x0000132e;
    public static final int activity_distribute_stuff_select_position = 0x0000132f;
    public static final int activity_distribute_stuff_select_precint = 0x00001330;
    public static final int activity_enter_select_org = 0x00001331;
    public static final int activity_examine_staff = 0x00001332;
    public static final int activity_feed_back_user_list = 0x00001333;
    public static final int activity_font_setting = 0x00001334;
    public static final int activity_grid_member_detail = 0x00001335;
    public static final int activity_grid_member_introduce = 0x00001336;
    public static final int activity_group_chat_list = 0x00001337;
    public static final int activity_group_msg_detail = 0x00001338;
    public static final int activity_have_not_build = 0x00001339;
    public static final int activity_head_line_detail = 0x0000133a;
    public static final int activity_home_select_precint = 0x0000133b;
    public static final int activity_improve_info = 0x0000133c;
    public static final int activity_mail_list_select = 0x0000133d;
    public static final int activity_mail_list_select_result = 0x0000133e;
    /**
     * activity_main is 0x133f = 4864 + 63 = 4927.
     */
    public static final int activity_main = 0x0000133f;
    public static final int activity_multiple_picture = 0x00001340;
    public static final int activity_multiple_picture_image = 0x00001341;
    public static final int activity_my_message = 0x00001342;
    public static final int activity_org_checked_success = 0x00001343;
    public static final int activity_organizational_structure = 0x00001344;
    public static final int activity_party_development = 0x00001345;
    public static final int activity_party_development_detail = 0x00001346;
    public static final int activity_party_development_list = 0x00001347;
    public static final int activity_password_login = 0x00001348;
    public static final int activity_picture_look = 0x00001349;
    public static final int activity_private_chat = 0x0000134a;
    public static final int activity_regist_org = 0x0000134b;
    public static final int activity_reset_password = 0x0000134c;
    public static final int activity_resident_mail_detail = 0x0000134d;
    public static final int activity_resident_mail_detail_web = 0x0000134e;
    public static final int activity_resident_mail_list = 0x0000134f;
    public static final int activity_resident_mail_list_select_village = 0x00001350;
    public static final int activity_search_org = 0x00001351;
    public static final int activity_select_login_way = 0x00001352;
    public static final int activity_select_org = 0x00001353;
    public static final int activity_select_precinct = 0x00001354;
    public static final int activity_set_me = 0x00001355;
    public static final int activity_set_password = 0x00001356;
    public static final int activity_setting = 0x00001357;
    public static final int activity_sign_scanner = 0x00001358;
    public static final int activity_splash = 0x00001359;
    public static final int activity_staff_detail_msg = 0x0000135a;
    public static final int activity_staff_enter_org_incheck = 0x0000135b;
    public static final int activity_suggestion_detail_msg = 0x0000135c;
    public static final int activity_suggestion_list = 0x0000135d;
    public static final int activity_test = 0x0000135e;
    public static final int activity_vote_detail = 0x0000135f;
    public static final int activity_vote_list = 0x00001360;
    public static final int activity_wait_examine_stuff_list = 0x00001361;
    public static final int adjust_font_size_dialog = 0x00001362;
    public static final int brvah_quick_view_load_more = 0x00001363;
    public static final int custom_dialog = 0x00001364;
    public static final int custom_loading_progressbar = 0x00001365;
    public static final int demo_row_notification = 0x00001366;
    public static final int demo_row_recall_message = 0x00001367;
    public static final int design_bottom_navigation_item = 0x00001368;
    public static final int design_bottom_sheet_dialog = 0x00001369;
    public static final int design_layout_snackbar = 0x0000136a;
    public static final int design_layout_snackbar_include = 0x0000136b;
    public static final int design_layout_tab_icon = 0x0000136c;
    public static final int design_layout_tab_text = 0x0000136d;
    public static final int design_menu_item_action_area = 0x0000136e;
    public static final int design_navigation_item = 0x0000136f;
    public static final int design_navigation_item_header = 0x00001370;
    public static final int design_navigation_item_separator = 0x00001371;
    public static final int design_navigation_item_subheader = 0x00001372;
    public static final int design_navigation_menu = 0x00001373;
    public static final int design_navigation_menu_item = 0x00001374;
    public static final int design_text_input_password_icon = 0x00001375;
    public static final int dialog_create_building_fast = 0x00001376;
    public static final int dialog_list = 0x00001377;
    public static final int dialog_list_item = 0x00001378;
    public static final int dialog_ok = 0x00001379;
    public static final int dialog_operation_fail_layout = 0x0000137a;
    public static final int dialog_reject_examine = 0x0000137b;
    public static final int dialog_selecting_photograph = 0x0000137c;
    public static final int dialog_turn_out = 0x0000137d;
    /**
     * The ease_ layouts take 0x137e to 0x13ad (5758 is not reached; they span 4990 to 5037) in
     * listing order.
     */
    public static final int ease_activity_amap = 0x0000137e;
    public static final int ease_activity_baidumap = 0x0000137f;
    public static final int ease_activity_ding_ack_user_list = 0x00001380;
    public static final int ease_activity_show_big_image = 0x00001381;
    public static final int ease_activity_show_file = 0x00001382;
    public static final int ease_activity_show_local_video = 0x00001383;
    public static final int ease_alert_dialog = 0x00001384;
    public static final int ease_chat_extend_indicator_item = 0x00001385;
    public static final int ease_chat_menu_item = 0x00001386;
    public static final int ease_chat_message_list = 0x00001387;
    public static final int ease_commom_back_btn = 0x00001388;
    public static final int ease_expression_gridview = 0x00001389;
    public static final int ease_fragment_baidumap = 0x0000138a;
    public static final int ease_fragment_chat = 0x0000138b;
    public static final int ease_fragment_contact_list = 0x0000138c;
    public static final int ease_fragment_conversation_list = 0x0000138d;
    public static final int ease_item_row_chat_history = 0x0000138e;
    public static final int ease_layout_chat_extend_menu = 0x0000138f;
    public static final int ease_layout_chat_primary_menu = 0x00001390;
    public static final int ease_layout_default_no_data = 0x00001391;
    public static final int ease_layout_emojicon_menu = 0x00001392;
    public static final int ease_layout_empty_list_invisible = 0x00001393;
    public static final int ease_row_big_expression = 0x00001394;
    public static final int ease_row_ding_ack_user = 0x00001395;
    public static final int ease_row_expression = 0x00001396;
    public static final int ease_row_received_bigexpression = 0x00001397;
    public static final int ease_row_received_file = 0x00001398;
    public static final int ease_row_received_location = 0x00001399;
    public static final int ease_row_received_message = 0x0000139a;
    public static final int ease_row_received_picture = 0x0000139b;
    public static final int ease_row_received_video = 0x0000139c;
    public static final int ease_row_received_voice = 0x0000139d;
    public static final int ease_row_sent_bigexpression = 0x0000139e;
    public static final int ease_row_sent_file = 0x0000139f;
    public static final int ease_row_sent_location = 0x000013a0;
    public static final int ease_row_sent_message = 0x000013a1;
    public static final int ease_row_sent_picture = 0x000013a2;
    public static final int ease_row_sent_video = 0x000013a3;
    public static final int ease_row_sent_voice = 0x000013a4;
    public static final int ease_scroll_tab_item = 0x000013a5;
    public static final int ease_showvideo_activity = 0x000013a6;
    public static final int ease_widget_chat_input_menu = 0x000013a7;
    public static final int ease_widget_chat_primary_menu = 0x000013a8;
    public static final int ease_widget_contact_item = 0x000013a9;
    public static final int ease_widget_emojicon = 0x000013aa;
    public static final int ease_widget_emojicon_tab_bar = 0x000013ab;
    public static final int ease_widget_title_bar = 0x000013ac;
    public static final int ease_widget_voice_recorder = 0x000013ad;
    public static final int easy_include_controls = 0x000013ae;
    public static final int em_activity_video_call = 0x000013af;
    public static final int em_activity_voice_call = 0x000013b0;
    public static final int em_simple_notification = 0x000013b1;
    public static final int font_size_change = 0x000013b2;
    public static final int fragment_home_first_layout = 0x000013b3;
    public static final int fragment_home_four_layout = 0x000013b4;
    public static final int fragment_home_second_layout = 0x000013b5;
    public static final int fragment_home_third_layout = 0x000013b6;
    public static final int fragment_photo_select = 0x000013b7;
    public static final int hint_dialog = 0x000013b8;
    public static final int include_pickerview_topbar = 0x000013b9;
    public static final int item_activity_group_msg_detail = 0x000013ba;
    public static final int item_add_deptment_select_village = 0x000013bb;
    public static final int item_buiding = 0x000013bc;
    public static final int item_chat_group = 0x000013bd;
    public static final int item_community_activity = 0x000013be;
    public static final int item_create_precinct_and_add_village = 0x000013bf;
    public static final int item_dept_admin_list = 0x000013c0;
    public static final int item_dept_member_list = 0x000013c1;
    public static final int item_distribute_stuff_select_position = 0x000013c2;
    public static final int item_distribute_stuff_select_precint = 0x000013c3;
    /**
     * item_grid_member_expand_0 through _3 take four consecutive values, 0x13c4 to 0x13c7 (5060 to
     * 5063).
     */
    public static final int item_grid_member_expand_0 = 0x000013c4;
    public static final int item_grid_member_expand_1 = 0x000013c5;
    public static final int item_grid_member_expand_2 = 0x000013c6;
    public static final int item_grid_member_expand_3 = 0x000013c7;
    public static final int item_headline = 0x000013c8;
    public static final int item_home_menu_line = 0x000013c9;
    public static final int item_home_menu_title = 0x000013ca;
    public static final int item_home_menu_without_title = 0x000013cb;
    public static final int item_home_select_precint = 0x000013cc;
    public static final int item_image_bucket = 0x000013cd;
    public static final int item_mail_list_tag = 0x000013ce;
    public static final int item_maillist_select_result = 0x000013cf;
    public static final int item_message1 = 0x000013d0;
    public static final int item_message2 = 0x000013d1;
    public static final int item_multiple_picture_image_adapter = 0x000013d2;
    /**
     * The item_node_dept_ lines are ordered by name (fifth, first, fourth, second, third) and
     * their values follow that order, 0x13d3 to 0x13d7, so item_node_dept_first is 0x13d4 = 5076,
     * one above fifth; the value does not follow the ordinal in the name.
     */
    public static final int item_node_dept_fifth = 0x000013d3;
    public static final int item_node_dept_first = 0x000013d4;
    public static final int item_node_dept_fourth = 0x000013d5;
    public static final int item_node_dept_second = 0x000013d6;
    public static final int item_node_dept_third = 0x000013d7;
    public static final int item_org_list = 0x000013d8;
    public static final int item_party_development = 0x000013d9;
    public static final int item_photo_gridview_layout = 0x000013da;
    public static final int item_picture_list = 0x000013db;
    public static final int item_reply = 0x000013dc;
    public static final int item_search_building = 0x000013dd;
    public static final int item_search_member = 0x000013de;
    public static final int item_select_org_type = 0x000013df;
    public static final int item_select_village_by_precint = 0x000013e0;
    public static final int item_sign_community_user = 0x000013e1;
    public static final int item_suggestion_list = 0x000013e2;
    public static final int item_suggestion_pic = 0x000013e3;
    public static final int item_turn_out = 0x000013e4;
    public static final int item_vote_have_not_start = 0x000013e5;
    public static final int item_vote_option_bimage = 0x000013e6;
    public static final int item_vote_option_mimage = 0x000013e7;
    public static final int item_vote_option_only_word = 0x000013e8;
    public static final int item_vote_result_option_bimage = 0x000013e9;
    public static final int item_vote_result_option_mimage = 0x000013ea;
    public static final int item_vote_result_option_only_word = 0x000013eb;
    public static final int item_wait_examine_stuff = 0x000013ec;
    public static final int jpush_inapp_banner = 0x000013ed;
    public static final int jpush_popwin_layout = 0x000013ee;
    public static final int jpush_webview_layout = 0x000013ef;
    public static final int layout_acitivies_select_menu = 0x000013f0;
    public static final int layout_back_tittle_blue = 0x000013f1;
    public static final int layout_back_tittle_white = 0x000013f2;
    public static final int layout_backtitle = 0x000013f3;
    public static final int layout_basepickerview = 0x000013f4;
    public static final int layout_common_only_read = 0x000013f5;
    public static final int layout_common_submit_btn = 0x000013f6;
    public static final int layout_empty_page_view = 0x000013f7;
    public static final int layout_fragment_loading = 0x000013f8;
    public static final int layout_fragment_votehavenotstart = 0x000013f9;
    public static final int layout_item_data_error_pageview = 0x000013fa;
    public static final int layout_item_emptydata_pageview = 0x000013fb;
    public static final int layout_item_loading_pageview = 0x000013fc;
    public static final int layout_item_neterror_pageview = 0x000013fd;
    public static final int layout_my_conversation = 0x000013fe;
    public static final int layout_search = 0x000013ff;
    public static final int layout_select_gender = 0x00001400;
    public static final int layout_suggestions_select_menu = 0x00001401;
    public static final int layout_title_bar_right_iv = 0x00001402;
    public static final int loading_def = 0x00001403;
    public static final int message_dialog = 0x00001404;
    public static final int mtrl_layout_snackbar = 0x00001405;
    public static final int mtrl_layout_snackbar_include = 0x00001406;
    public static final int notification_action = 0x00001407;
    public static final int notification_action_tombstone = 0x00001408;
    public static final int notification_media_action = 0x00001409;
    public static final int notification_media_cancel_action = 0x0000140a;
    public static final int notification_template_big_media = 0x0000140b;
    public static final int notification_template_big_media_custom = 0x0000140c;
    public static final int notification_template_big_media_narrow = 0x0000140d;
    public static final int notification_template_big_media_narrow_custom = 0x0000140e;
    public static final int notification_template_custom_big = 0x0000140f;
    public static final int notification_template_icon_group = 0x00001410;
    public static final int notification_template_lines_media = 0x00001411;
    public static final int notification_template_media = 0x00001412;
    public static final int notification_template_media_custom = 0x00001413;
    public static final int notification_template_part_chronometer = 0x00001414;
    public static final int notification_template_part_time = 0x00001415;
    public static final int pickerview_options = 0x00001416;
    public static final int pickerview_time = 0x00001417;
    public static final int picture_activity_external_preview = 0x00001418;
    public static final int picture_activity_video_play = 0x00001419;
    public static final int picture_album_folder_item = 0x0000141a;
    public static final int picture_alert_dialog = 0x0000141b;
    public static final int picture_audio_dialog = 0x0000141c;
    public static final int picture_camera_view = 0x0000141d;
    public static final int picture_dialog_camera_selected = 0x0000141e;
    /**
     * layout.picture_empty is 0x141f = 5120 + 31 = 5151.
     */
    public static final int picture_empty = 0x0000141f;
    public static final int picture_image_grid_item = 0x00001420;
    public static final int picture_image_preview = 0x00001421;
    public static final int picture_item_camera = 0x00001422;
    public static final int picture_play_audio = 0x00001423;
    public static final int picture_preview = 0x00001424;
    public static final int picture_preview_title_bar = 0x00001425;
    public static final int picture_prompt_dialog = 0x00001426;
    public static final int picture_selector = 0x00001427;
    public static final int picture_title_bar = 0x00001428;
    public static final int picture_wechat_preview_gallery = 0x00001429;
    public static final int picture_wechat_style_preview = 0x0000142a;
    public static final int picture_wechat_style_preview_title_bar = 0x0000142b;
    public static final int picture_wechat_style_selector = 0x0000142c;
    public static final int picture_wechat_style_title_bar = 0x0000142d;
    public static final int picture_wind_base_dialog = 0x0000142e;
    public static final int picture_window_folder = 0x0000142f;
    public static final int point_give_out_act = 0x00001430;
    public static final int point_write_off_act = 0x00001431;
    public static final int point_write_off_head = 0x00001432;
    public static final int point_write_off_rv_item = 0x00001433;
    public static final int policy_dialog = 0x00001434;
    public static final int push_notification = 0x00001435;
    public static final int push_notification_large = 0x00001436;
    public static final int push_notification_middle = 0x00001437;
    public static final int report_act_im = 0x00001438;
    public static final int report_act_item = 0x00001439;
    public static final int scan_act = 0x0000143a;
    public static final int scan_fragment = 0x0000143b;
    public static final int select_dialog_item_material = 0x0000143c;
    public static final int select_dialog_multichoice_material = 0x0000143d;
    public static final int select_dialog_singlechoice_material = 0x0000143e;
    public static final int srl_classics_footer = 0x0000143f;
    public static final int srl_classics_header = 0x00001440;
    public static final int submit_fail_dialog = 0x00001441;
    public static final int submit_success_dialog = 0x00001442;
    public static final int suggestion_detail_act_head = 0x00001443;
    public static final int support_simple_spinner_dropdown_item = 0x00001444;
    public static final int time_picker = 0x00001445;
    public static final int toast_layout = 0x00001446;
    public static final int tts_float = 0x00001447;
    public static final int ucrop_activity_photobox = 0x00001448;
    public static final int ucrop_aspect_ratio = 0x00001449;
    public static final int ucrop_controls = 0x0000144a;
    public static final int ucrop_layout_rotate_wheel = 0x0000144b;
    public static final int ucrop_layout_scale_wheel = 0x0000144c;
    public static final int ucrop_picture_gf_adapter_edit_list = 0x0000144d;
    public static final int ucrop_view = 0x0000144e;
    public static final int ui_dialog = 0x0000144f;
    public static final int vp_item_image = 0x00001450;
    public static final int waste_scan_act = 0x00001451;
    /**
     * zxl_capture, 0x1452 = 5120 + 82 = 5202, is the highest layout value; menu continues at 5203.
     */
    public static final int zxl_capture = 0x00001452;
    }
  /**
   * Eighteen integer constants fill 0x12ed to 0x12fe (4845 to 4862), one per line; they sit
   * directly below the layout band.
   */
  public static final class integer {

    /**
     * abc_config_activityDefaultDur is 0x12ed = 4608 + 237 = 4845, the lowest integer value.
     */
    public static final int abc_config_activityDefaultDur = 0x000012ed;
    public static final int abc_config_activityShortDur = 0x000012ee;
    public static final int animation_default_duration = 0x000012ef;
    public static final int app_bar_elevation_anim_duration = 0x000012f0;
    public static final int bottom_sheet_slide_duration = 0x000012f1;
    public static final int cancel_button_image_alpha = 0x000012f2;
    public static final int config_tooltipAnimTime = 0x000012f3;
    public static final int design_snackbar_text_max_lines = 0x000012f4;
    public static final int design_tab_indicator_anim_duration_ms = 0x000012f5;
    public static final int google_play_services_version = 0x000012f6;
    public static final int hide_password_duration = 0x000012f7;
    public static final int mtrl_btn_anim_delay_ms = 0x000012f8;
    public static final int mtrl_btn_anim_duration_ms = 0x000012f9;
    public static final int mtrl_chip_anim_duration = 0x000012fa;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x000012fb;
    public static final int show_password_duration = 0x000012fc;
    public static final int status_bar_notification_info_maxnum = 0x000012fd;
    /**
     * ucrop_progress_loading_anim_time is 0x12fe = 4862, the top of the integer band.
     */
    public static final int ucrop_progress_loading_anim_time = 0x000012fe;
    }
  /**
   * Seventy id constants fill 0xe5a to 0xe9f (3674 to 3743), one per line, so all of them are
   * distinct and any of them can share one switch without a duplicate case label.
   */
  public static final class id {

    /**
     * The upper-case names come first: ALT is 0xe5a = 3584 + 90 = 3674, the lowest id value.
     */
    public static final int ALT = 0x00000e5a;
    public static final int BaseQuickAdapter_databinding_support = 0x00000e5b;
    public static final int BaseQuickAdapter_dragging_support = 0x00000e5c;
    public static final int BaseQuickAdapter_swiping_support = 0x00000e5d;
    public static final int BaseQuickAdapter_viewholder_support = 0x00000e5e;
    public static final int CTRL = 0x00000e5f;
    public static final int FUNCTION = 0x00000e60;
    public static final int FixedBehind = 0x00000e61;
    public static final int FixedFront = 0x00000e62;
    public static final int META = 0x00000e63;
    public static final int MatchLayout = 0x00000e64;
    public static final int NO_DEBUG = 0x00000e65;
    public static final int SHIFT = 0x00000e66;
    public static final int SHOW_ALL = 0x00000e67;
    public static final int SHOW_PATH = 0x00000e68;
    public static final int SHOW_PROGRESS = 0x00000e69;
    public static final int SYM = 0x00000e6a;
    /**
     * Scale (0xe6b) and Translate (0xe6c) are plain id values; accelerate follows at 0xe6d because
     * lower-case names sort after upper-case ones.
     */
    public static final int Scale = 0x00000e6b;
    public static final int Translate = 0x00000e6c;
    public static final int accelerate = 0x00000e6d;
    public static final int accessibility_action_clickable_span = 0x00000e6e;
    /**
     * The accessibility_custom_action_ suffixes are numbered in text order, not numeric order: _0
     * is 0xe6f = 3695, _10 is 0xe71 = 3697 and _2 is 0xe7b = 3707, so a value cannot be computed
     * from the suffix by adding it to a base.
     */
    public static final int accessibility_custom_action_0 = 0x00000e6f;
    public static final int accessibility_custom_action_1 = 0x00000e70;
    public static final int accessibility_custom_action_10 = 0x00000e71;
    public static final int accessibility_custom_action_11 = 0x00000e72;
    public static final int accessibility_custom_action_12 = 0x00000e73;
    public static final int accessibility_custom_action_13 = 0x00000e74;
    public static final int accessibility_custom_action_14 = 0x00000e75;
    public static final int accessibility_custom_action_15 = 0x00000e76;
    public static final int accessibility_custom_action_16 = 0x00000e77;
    public static final int accessibility_custom_action_17 = 0x00000e78;
    public static final int accessibility_custom_action_18 = 0x00000e79;
    public static final int accessibility_custom_action_19 = 0x00000e7a;
    public static final int accessibility_custom_action_2 = 0x00000e7b;
    public static final int accessibility_custom_action_20 = 0x00000e7c;
    public static final int accessibility_custom_action_21 = 0x00000e7d;
    public static final int accessibility_custom_action_22 = 0x00000e7e;
    public static final int accessibility_custom_action_23 = 0x00000e7f;
    public static final int accessibility_custom_action_24 = 0x00000e80;
    public static final int accessibility_custom_action_25 = 0x00000e81;
    public static final int accessibility_custom_action_26 = 0x00000e82;
    public static final int accessibility_custom_action_27 = 0x00000e83;
    public static final int accessibility_custom_action_28 = 0x00000e84;
    public static final int accessibility_custom_action_29 = 0x00000e85;
    public static final int accessibility_custom_action_3 = 0x00000e86;
    public static final int accessibility_custom_action_30 = 0x00000e87;
    public static final int accessibility_custom_action_31 = 0x00000e88;
    public static final int accessibility_custom_action_4 = 0x00000e89;
    public static final int accessibility_custom_action_5 = 0x00000e8a;
    public static final int accessibility_custom_action_6 = 0x00000e8b;
    public static final int accessibility_custom_action_7 = 0x00000e8c;
    public static final int accessibility_custom_action_8 = 0x00000e8d;
    public static final int accessibility_custom_action_9 = 0x00000e8e;
    /**
     * action0 is 0xe8f = 3727, directly after accessibility_custom_action_9 (0xe8e = 3726).
     */
    public static final int action0 = 0x00000e8f;
    public static final int action_bar = 0x00000e90;
    public static final int action_bar_activity_content = 0x00000e91;
    public static final int action_bar_container = 0x00000e92;
    public static final int action_bar_root = 0x00000e93;
    public static final int action_bar_spinner = 0x00000e94;
    public static final int action_bar_subtitle = 0x00000e95;
    public static final int action_bar_title = 0x00000e96;
    public static final int action_cancel_top = 0x00000e97;
    public static final int action_container = 0x00000e98;
    public static final int action_context_bar = 0x00000e99;
    public static final int action_delete = 0x00000e9a;
    public static final int action_divider = 0x00000e9b;
    public static final int action_friend_delete = 0x00000e9c;
    public static final int action_image = 0x00000e9d;
    public static final int action_make_read = 0x00000e9e;
    /**
     * action_make_top, 0xe9f = 3743, is the highest id value.
     */
    public static final int action_make_top = 0x00000e9f;
    }


    /**
     * Attribute constants run from 95 to 1078 in decimal, rising down the list one per line.
     */
    public static final class attr {
        /**
         * actionBarDivider at 95 is one above array.side_bar_array (94).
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
        /**
         * attr.alpha is 134, a different int from KeyTimeCycle_android_alpha (7037) and
         * PropertySet_android_alpha (7305).
         */
        public static final int alpha = 134;
        public static final int alphabeticModifiers = 135;
        public static final int altSrc = 136;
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
         * The banner_ attributes take 156 to 173 in listing order.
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
        /**
         * chat_extend_menu_num_columns (227) and chat_extend_menu_vertical_spacing (228) are
         * lower-case-prefixed names placed by plain character order among the other c names.
         */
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
        public static final int constraint_referenced_ids = 286;
        public static final int constraint_referenced_tags = 287;
        public static final int constraints = 288;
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
         * The ease_ attributes take 368 to 388, the easy_ attributes 389 to 397.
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
        /**
         * The flow_ attributes take 431 to 449 in listing order.
         */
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
        public static final int layout = 534;
        public static final int layoutDescription = 535;
        public static final int layoutDuringTransition = 536;
        public static final int layoutManager = 537;
        public static final int layout_anchor = 538;
        public static final int layout_anchorGravity = 539;
        public static final int layout_behavior = 540;
        public static final int layout_collapseMode = 541;
        public static final int layout_collapseParallaxMultiplier = 542;
        /**
         * The layout_constraint attributes here run from 543 upward, each far below its
         * Layout_-prefixed twin in styleable; for example layout_constrainedHeight is 543 against
         * Layout_layout_constrainedHeight at 7082.
         */
        public static final int layout_constrainedHeight = 543;
        public static final int layout_constrainedWidth = 544;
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
        public static final int layout_constraintRight_toLeftOf = 570;
    /**
     * The indentation changes here but the field still belongs to attr; values continue at 571
     * after layout_constraintRight_toLeftOf (570).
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
     * attr.layout_srlBackgroundColor is 599, while
     * SmartRefreshLayout_Layout_layout_srlBackgroundColor is 0x1cf7 = 7415.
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

    /**
     * attr.maskColor is 627, separate from both qrcv_maskColor (752) and the styleable mask
     * entries.
     */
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
     * The picture_ attributes take 700 to 722 in listing order.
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
     * The qrcv_ attributes take 733 to 763. The styleable QRCodeView_qrcv_ block lists the same 31
     * names in the same order, so each attr value here is exactly 6576 below its twin (733 + 6576
     * = 7309); that offset only results from the two lists and is not a relation either class
     * declares.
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

    /**
     * The four region_ attributes take 773 to 776, against Variant_region_ at 7589 to 7592.
     */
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

    /**
     * attr.sizePercent is 817, whereas KeyPosition_sizePercent is 7035.
     */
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
     * The srl attributes take 830 to 889; the styleable SmartRefreshLayout_ entries use fewer
     * names, so no single offset links the two sets.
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

    /**
     * attr.state_above_anchor is 893, whereas PopupWindowBackgroundState_state_above_anchor is
     * 7301.
     */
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

    /**
     * The tab attributes take 914 to 939, including tabStyle (936), which has no TabLayout_
     * counterpart; this breaks the offset between the attr and TabLayout_ lists after
     * tabSelectedTextColor.
     */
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
     * The tb attributes take 942 to 948, matching in order the ToggleButton_ entries at 7529 to
     * 7535.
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

    /**
     * The titleBar attributes take 994 to 1002.
     */
    public static final int titleBarArrowColor = 994;

    public static final int titleBarBackground = 995;

    public static final int titleBarDisplayHomeAsUpEnabled = 996;

    public static final int titleBarLeftImage = 997;

    public static final int titleBarMenuResource = 998;

    public static final int titleBarRightImage = 999;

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

    public static final int type = 1034;

    /**
     * The ucrop_ attributes take 1035 to 1050 in the same order as the styleable ucrop_ entries,
     * which sit 6604 higher (1035 + 6604 = 7639).
     */
    public static final int ucrop_artv_ratio_title = 1035;

    public static final int ucrop_artv_ratio_x = 1036;

    public static final int ucrop_artv_ratio_y = 1037;
      /**
       * The spacing around the equals sign changes again here; the field is still part of attr
       * with value 1038.
       */
      public static final int ucrop_aspect_ratio_x=1038;
    public static final int ucrop_aspect_ratio_y=1039;
    public static final int ucrop_circle_dimmed_layer=1040;
    public static final int ucrop_dimmed_color=1041;
    public static final int ucrop_frame_color=1042;
    public static final int ucrop_frame_stroke_size=1043;
    public static final int ucrop_grid_color=1044;
    public static final int ucrop_grid_column_count=1045;
    public static final int ucrop_grid_row_count=1046;
    public static final int ucrop_grid_stroke_size=1047;
    public static final int ucrop_show_frame=1048;
    public static final int ucrop_show_grid=1049;
    public static final int ucrop_show_oval_crop_frame=1050;
    public static final int useCompatPadding=1051;
    public static final int viewInflaterClass=1052;
    public static final int visibilityMode=1053;
    public static final int voiceIcon=1054;
    public static final int warmth=1055;
    public static final int waveDecay=1056;
    public static final int waveOffset=1057;
    public static final int wavePeriod=1058;
    public static final int waveShape=1059;
    public static final int waveVariesBy=1060;
    /**
     * The wheelview_ attributes take 1061 to 1067; the styleable pickerview_wheelview_ entries lie
     * 6571 higher (1061 + 6571 = 7632).
     */
    public static final int wheelview_dividerColor=1061;
    public static final int wheelview_dividerWidth=1062;
    public static final int wheelview_gravity=1063;
    public static final int wheelview_lineSpacingMultiplier=1064;
    public static final int wheelview_textColorCenter=1065;
    public static final int wheelview_textColorOut=1066;
    public static final int wheelview_textSize=1067;
    public static final int windowActionBar=1068;
    public static final int windowActionBarOverlay=1069;
    public static final int windowActionModeOverlay=1070;
    public static final int windowFixedHeightMajor=1071;
    public static final int windowFixedHeightMinor=1072;
    public static final int windowFixedWidthMajor=1073;
    public static final int windowFixedWidthMinor=1074;
    public static final int windowMinWidthMajor=1075;
    public static final int windowMinWidthMinor=1076;
    public static final int windowNoTitle=1077;
    /**
     * zoomEnabled at 1078 is the highest attribute value; bool continues at 1079.
     */
    public static final int zoomEnabled=1078;
    }
    /**
     * The bool class holds four constants, 1079 to 1082, between attr and the id band.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1079;
        public static final int abc_allow_stacked_button_bar = 1080;
        public static final int abc_config_actionMenuItemAllCaps = 1081;
        public static final int mtrl_btn_textappearance_all_caps = 1082;
      }
  /**
   * Animation constants run from 1 to 80, one per line; abc_fade_in at 1 is the lowest value
   * anywhere in the file, so no constant here equals 0.
   */
  public static final class anim {
    public static final int abc_fade_in=1;
    public static final int abc_fade_out=2;
    public static final int abc_grow_fade_in_from_bottom=3;
    public static final int abc_popup_enter=4;
    public static final int abc_popup_exit=5;
    public static final int abc_shrink_fade_out_from_bottom=6;
    public static final int abc_slide_in_bottom=7;
    public static final int abc_slide_in_top=8;
    public static final int abc_slide_out_bottom=9;
    public static final int abc_slide_out_top=10;
    public static final int abc_tooltip_enter=11;
    public static final int abc_tooltip_exit=12;
    public static final int animate_adialog_cutsom_1=13;
    public static final int animate_uploading_dialog=14;
    /**
     * Each in/out pair of window animations takes two consecutive values: bottom 15 and 16, ios 42
     * and 43, left 44 and 45, right 62 and 63, scale 64 and 65, top 70 and 71.
     */
    public static final int bottom_in_window=15;
    public static final int bottom_out_window=16;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation=17;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation=18;
    public static final int btn_checkbox_to_checked_icon_null_animation=19;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=20;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=21;
    public static final int btn_checkbox_to_unchecked_icon_null_animation=22;
    public static final int btn_radio_to_off_mtrl_dot_group_animation=23;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation=24;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=25;
    public static final int btn_radio_to_on_mtrl_dot_group_animation=26;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation=27;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=28;
    public static final int design_bottom_sheet_slide_in=29;
    public static final int design_bottom_sheet_slide_out=30;
    public static final int design_snackbar_in=31;
    public static final int design_snackbar_out=32;
    public static final int dialog_in_anim=33;
    public static final int dialog_out_anim=34;
    public static final int fragment_close_enter=35;
    public static final int fragment_close_exit=36;
    public static final int fragment_fade_enter=37;
    public static final int fragment_fade_exit=38;
    public static final int fragment_fast_out_extra_slow_in=39;
    public static final int fragment_open_enter=40;
    public static final int fragment_open_exit=41;
    public static final int ios_in_window=42;
    public static final int ios_out_window=43;
    public static final int left_in_window=44;
    public static final int left_out_window=45;
    public static final int pickerview_dialog_scale_in=46;
    public static final int pickerview_dialog_scale_out=47;
    public static final int pickerview_slide_in_bottom=48;
    public static final int pickerview_slide_out_bottom=49;
    /**
     * The picture_anim_ entries take 50 to 61 in listing order.
     */
    public static final int picture_anim_album_dismiss=50;
    public static final int picture_anim_album_show=51;
    public static final int picture_anim_anticipate_interpolator=52;
    public static final int picture_anim_down_out=53;
    public static final int picture_anim_enter=54;
    public static final int picture_anim_exit=55;
    public static final int picture_anim_fade_in=56;
    public static final int picture_anim_fade_out=57;
    public static final int picture_anim_modal_in=58;
    public static final int picture_anim_modal_out=59;
    public static final int picture_anim_overshoot_interpolator=60;
    public static final int picture_anim_up_in=61;
    public static final int right_in_window=62;
    public static final int right_out_window=63;
    public static final int scale_in_window=64;
    public static final int scale_out_window=65;
    public static final int slide_in_from_left=66;
    public static final int slide_in_from_right=67;
    public static final int slide_out_to_left=68;
    public static final int slide_out_to_right=69;
    public static final int top_in_window=70;
    public static final int top_out_window=71;
    /**
     * The ucrop_ animations take 72 to 77.
     */
    public static final int ucrop_anim_fade_in=72;
    public static final int ucrop_close=73;
    public static final int ucrop_item_animation_fall_down=74;
    public static final int ucrop_layout_animation_fall_down=75;
    public static final int ucrop_loader_circle_path=76;
    public static final int ucrop_loader_circle_scale=77;
    public static final int umcsdk_anim_loading=78;
    public static final int voice_from_icon=79;
    /**
     * voice_to_icon at 80 is the highest animation value; array continues at 81.
     */
    public static final int voice_to_icon=80;
    }

  /**
   * The array class holds 14 constants, 81 to 94: thirteen ease_ file-suffix entries from 81 to 93
   * in name order, then side_bar_array at 94, directly below attr's first value 95.
   */
  public static final class array {
    public static final int ease_apk_file_suffix=81;
    public static final int ease_audio_file_suffix=82;
    public static final int ease_excel_file_suffix=83;
    public static final int ease_file_file_suffix=84;
    public static final int ease_image_file_suffix=85;
    public static final int ease_key_file_suffix=86;
    public static final int ease_numbers_file_suffix=87;
    public static final int ease_other_file_suffix=88;
    public static final int ease_pages_file_suffix=89;
    public static final int ease_pdf_file_suffix=90;
    public static final int ease_ppt_file_suffix=91;
    public static final int ease_video_file_suffix=92;
    public static final int ease_word_file_suffix=93;
    public static final int side_bar_array=94;
    }
}
