package com.elrebex.house;

// Index constants for the styleable attribute sets, from KeyPosition through SearchView.
public final class R2 {

	/**
	 * Every constant here is a public static final int set from a literal, so Java treats it as a
	 * compile-time constant. Code that reads it gets the number copied in when that code is
	 * compiled, so a changed value only reaches callers once they are rebuilt. Because they are
	 * constants, they can also serve as case labels in a switch. The 334 constants fill 7035
	 * through 7368 with each number used exactly once. Any entry that is added, removed or
	 * renumbered has to keep that range free of gaps and repeats.
	 */
	public static final class styleable {

		/**
		 * KeyPosition holds the two lowest numbers in the class, 7035 and 7036. The next group
		 * starts directly after, at 7037.
		 */
		public static final int KeyPosition_sizePercent = 7035;
		public static final int KeyPosition_transitionEasing = 7036;

		/**
		 * Declaration order follows the names, not the numbers. Within KeyTimeCycle the ten
		 * android_ attributes take 7037 through 7046 in an order of their own: alpha 7037,
		 * translationX 7038, up to elevation 7046. The remaining ten follow alphabetically from
		 * 7047 to 7056, for twenty values in all. Sorting these lines by value would therefore
		 * reorder them.
		 */
		public static final int KeyTimeCycle_android_alpha = 7037;
		public static final int KeyTimeCycle_android_elevation = 7046;
		public static final int KeyTimeCycle_android_rotation = 7042;
		public static final int KeyTimeCycle_android_rotationX = 7043;
		public static final int KeyTimeCycle_android_rotationY = 7044;
		public static final int KeyTimeCycle_android_scaleX = 7040;
		public static final int KeyTimeCycle_android_scaleY = 7041;
		public static final int KeyTimeCycle_android_translationX = 7038;
		public static final int KeyTimeCycle_android_translationY = 7039;
		public static final int KeyTimeCycle_android_translationZ = 7045;
		/**
		 * curveFit at 7047 is the first attribute outside the android_ block, one past its highest
		 * value, 7046.
		 */
		public static final int KeyTimeCycle_curveFit = 7047;
		public static final int KeyTimeCycle_framePosition = 7048;
		public static final int KeyTimeCycle_motionProgress = 7049;
		public static final int KeyTimeCycle_motionTarget = 7050;
		public static final int KeyTimeCycle_transitionEasing = 7051;
		public static final int KeyTimeCycle_transitionPathRotate = 7052;
		public static final int KeyTimeCycle_waveDecay = 7053;
		public static final int KeyTimeCycle_waveOffset = 7054;
		public static final int KeyTimeCycle_wavePeriod = 7055;
		public static final int KeyTimeCycle_waveShape = 7056;

		/**
		 * KeyTrigger has no android_ attributes, so its ten constants run 7057 to 7066 in the same
		 * order they are declared.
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
		 * Layout follows the same split. Its nine android_ attributes take 7067 through 7075, led
		 * by orientation at 7067 and width at 7068, even though both are declared after height.
		 */
		public static final int Layout_android_layout_height = 7069;
		public static final int Layout_android_layout_marginBottom = 7073;
		public static final int Layout_android_layout_marginEnd = 7075;
		public static final int Layout_android_layout_marginLeft = 7070;
		public static final int Layout_android_layout_marginRight = 7072;
		public static final int Layout_android_layout_marginStart = 7074;
		public static final int Layout_android_layout_marginTop = 7071;
		public static final int Layout_android_layout_width = 7068;
		public static final int Layout_android_orientation = 7067;
		/**
		 * From here the Layout numbers rise by one per line, from 7076 to 7134. That is 59
		 * constants, which with the nine android_ ones makes 68 in the group.
		 */
		public static final int Layout_barrierAllowsGoneWidgets = 7076;
		public static final int Layout_barrierDirection = 7077;
		public static final int Layout_barrierMargin = 7078;
		public static final int Layout_chainUseRtl = 7079;
		public static final int Layout_constraint_referenced_ids = 7080;
		public static final int Layout_constraint_referenced_tags = 7081;
		public static final int Layout_layout_constrainedHeight = 7082;
		public static final int Layout_layout_constrainedWidth = 7083;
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
		public static final int Layout_layout_editor_absoluteX = 7123;
		public static final int Layout_layout_editor_absoluteY = 7124;
		public static final int Layout_layout_goneMarginBottom = 7125;
		public static final int Layout_layout_goneMarginEnd = 7126;
		public static final int Layout_layout_goneMarginLeft = 7127;
		public static final int Layout_layout_goneMarginRight = 7128;
		public static final int Layout_layout_goneMarginStart = 7129;
		public static final int Layout_layout_goneMarginTop = 7130;
		public static final int Layout_maxHeight = 7131;
		public static final int Layout_maxWidth = 7132;
		public static final int Layout_minHeight = 7133;
		public static final int Layout_minWidth = 7134;
		/**
		 * The nested LinearLayoutCompat_Layout set is declared ahead of the outer set but numbered
		 * after it. It takes 7144 to 7147, following LinearLayoutCompat's own 7135 to 7143.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7144;
		public static final int LinearLayoutCompat_Layout_android_layout_height = 7146;
		public static final int LinearLayoutCompat_Layout_android_layout_weight = 7147;
		public static final int LinearLayoutCompat_Layout_android_layout_width = 7145;
		public static final int LinearLayoutCompat_android_baselineAligned = 7137;
		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7138;
		public static final int LinearLayoutCompat_android_gravity = 7135;
		public static final int LinearLayoutCompat_android_orientation = 7136;
		public static final int LinearLayoutCompat_android_weightSum = 7139;
		public static final int LinearLayoutCompat_divider = 7140;
		public static final int LinearLayoutCompat_dividerPadding = 7141;
		public static final int LinearLayoutCompat_measureWithLargestChild = 7142;
		public static final int LinearLayoutCompat_showDividers = 7143;
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7148;
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 7149;
		public static final int LoadingImageView_circleCrop = 7150;
		public static final int LoadingImageView_imageAspectRatio = 7151;
		public static final int LoadingImageView_imageAspectRatioAdjust = 7152;
		/**
		 * MaterialButton's four insets are numbered left 7153, right 7154, top 7155, bottom 7156,
		 * not in declared order. backgroundTint then continues at 7157.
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
		public static final int MaterialButton_strokeColor = 7167;
		public static final int MaterialButton_strokeWidth = 7168;
		public static final int MaterialCardView_strokeColor = 7169;
		public static final int MaterialCardView_strokeWidth = 7170;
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
		 * MenuGroup's six values, 7203 to 7208, are all android_ attributes, so none of them
		 * follow name order. enabled is 7203, and checkableBehavior, declared first, is 7208.
		 */
		public static final int MenuGroup_android_checkableBehavior = 7208;
		public static final int MenuGroup_android_enabled = 7203;
		public static final int MenuGroup_android_id = 7204;
		public static final int MenuGroup_android_menuCategory = 7206;
		public static final int MenuGroup_android_orderInCategory = 7207;
		public static final int MenuGroup_android_visible = 7205;
		/**
		 * MenuItem's thirteen android_ attributes take 7209 to 7221, with icon lowest at 7209.
		 * actionLayout is declared first, yet it opens the later block at 7222, which runs to
		 * tooltipText at 7231.
		 */
		public static final int MenuItem_actionLayout = 7222;
		public static final int MenuItem_actionProviderClass = 7223;
		public static final int MenuItem_actionViewClass = 7224;
		public static final int MenuItem_alphabeticModifiers = 7225;
		public static final int MenuItem_android_alphabeticShortcut = 7218;
		public static final int MenuItem_android_checkable = 7220;
		public static final int MenuItem_android_checked = 7212;
		public static final int MenuItem_android_enabled = 7210;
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
		 * windowAnimationStyle at 7232 opens MenuView, even though it is declared last of the
		 * group's android_ attributes.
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
		public static final int MockView_mock_diagonalsColor = 7241;
		public static final int MockView_mock_label = 7242;
		public static final int MockView_mock_labelBackgroundColor = 7243;
		public static final int MockView_mock_labelColor = 7244;
		public static final int MockView_mock_showDiagonals = 7245;
		public static final int MockView_mock_showLabel = 7246;
		public static final int Motion_animate_relativeTo = 7247;
		public static final int Motion_drawPath = 7248;
		public static final int Motion_motionPathRotate = 7249;
		public static final int Motion_motionStagger = 7250;
		public static final int Motion_pathMotionArc = 7251;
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
		public static final int PictureLongScaleImageView_assetName = 7292;
		public static final int PictureLongScaleImageView_panEnabled = 7293;
		public static final int PictureLongScaleImageView_quickScaleEnabled = 7294;
		public static final int PictureLongScaleImageView_src = 7295;
		public static final int PictureLongScaleImageView_tileBackgroundColor = 7296;
		public static final int PictureLongScaleImageView_zoomEnabled = 7297;
		/**
		 * PopupWindowBackgroundState sorts ahead of PopupWindow by name but takes 7301, after
		 * PopupWindow's 7298 to 7300. This matches the pattern of LinearLayoutCompat_Layout
		 * following LinearLayoutCompat.
		 */
		public static final int PopupWindowBackgroundState_state_above_anchor = 7301;
		public static final int PopupWindow_android_popupAnimationStyle = 7299;
		public static final int PopupWindow_android_popupBackground = 7298;
		public static final int PopupWindow_overlapAnchor = 7300;
		public static final int PreviewView_implementationMode = 7302;
		public static final int PreviewView_scaleType = 7303;
		/**
		 * PropertySet numbers visibility 7304 before alpha 7305, the reverse of their declared
		 * order.
		 */
		public static final int PropertySet_android_alpha = 7305;
		public static final int PropertySet_android_visibility = 7304;
		public static final int PropertySet_layout_constraintTag = 7306;
		public static final int PropertySet_motionProgress = 7307;
		public static final int PropertySet_visibilityMode = 7308;
		/**
		 * QRCodeView has no android_ attributes either, so its 31 constants run consecutively from
		 * 7309 to 7339 in declared order.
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
		public static final int RecycleListView_paddingBottomNoButtons = 7340;
		public static final int RecycleListView_paddingTopNoTitle = 7341;
		/**
		 * RecyclerView's android_ attributes run orientation 7342, clipToPadding 7343,
		 * descendantFocusability 7344. The rest continue alphabetically from 7345.
		 */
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
		public static final int RoundImageView_borderRadius = 7354;
		public static final int RoundImageView_type = 7355;
		public static final int ScrimInsetsFrameLayout_insetForeground = 7356;
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7357;
		/**
		 * SearchView's android_ block runs focusable 7358, maxWidth 7359, inputType 7360,
		 * imeOptions 7361. The other attributes follow from 7362 in declared order.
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
		/**
		 * At 7368 this is the top of the range that began at 7035.
		 */
		public static final int SearchView_queryBackground = 7368;
	}
}
