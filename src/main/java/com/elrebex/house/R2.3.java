package com.elrebex.house;

/**
 * R2 holds nothing but nested constant holders. It is final and has no instance members, so
 * callers use it only through static access such as R2.style.Dialog.
 */
public final class R2 {
    /**
     * Every field here is public static final int with a literal initializer, which makes each one
     * a constant expression. The compiler copies the number into every class that reads it, so a
     * changed value does not reach callers already compiled until they are rebuilt. Being constant
     * expressions also lets these fields appear as switch case labels and annotation arguments,
     * where an ordinary static field is rejected.
     */
    public static final class style {

        /**
         * Fields are listed in ASCII order of their names, where '_' (95) sorts after every
         * uppercase letter. Numbers follow a different order, so values read down the file are not
         * monotonic and cannot be guessed from neighbouring lines. This first TextAppearance group
         * is contiguous from 5557 to 5581, and the Theme group continues at 5582.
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
         * This group is listed before Base_Theme_ because 'O' sorts before '_', yet it is numbered
         * after it. The ThemeOverlay entries take 5614 to 5622, following the last Theme entry,
         * Base_Theme_NoActionBar at 5613.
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
         * The Base_Theme_ group covers 5582 to 5613 with no gaps. Within it, a name's '_' children
         * are numbered directly after that name, before any longer sibling name.
         */
        public static final int Base_Theme_AppCompat = 5582;

        public static final int Base_Theme_AppCompat_CompactMenu = 5583;

        public static final int Base_Theme_AppCompat_Dialog = 5584;

        /**
         * Worked example of that numbering: Dialog is 5584 and its children Dialog_Alert,
         * Dialog_FixedSize and Dialog_MinWidth are 5585 to 5587, so DialogWhenLarge gets 5588. It
         * is listed before Dialog_Alert but holds the highest number of the five.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5588;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 5585;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5586;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5587;

        public static final int Base_Theme_AppCompat_Light = 5589;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5590;

        public static final int Base_Theme_AppCompat_Light_Dialog = 5591;

        /**
         * The same split as DialogWhenLarge above: the Light Dialog children are 5592 to 5594 and
         * this entry is 5595.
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
         * Same pattern again: 5603 follows the Dialog children 5600 to 5602.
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

        /**
         * Same pattern again: 5612 follows the Light Dialog children 5609 to 5611.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5612;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5609;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5610;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5611;

        public static final int Base_Theme_NoActionBar = 5613;

        /**
         * As with the unversioned overlays, V14 ThemeOverlay is listed first but numbered after
         * the V14 Theme entries. Themes take 5623 to 5629 and overlays take 5630 to 5631.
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
         * The V21 overlay at 5636 is likewise numbered after the V21 Theme entries at 5632 to
         * 5635.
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
         * The V7 overlay at 5650 follows the V7 Theme entries at 5646 to 5649. The V7 Widget
         * entries then continue at 5651 to 5653.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5650;

        public static final int Base_V7_Theme_AppCompat = 5646;

        public static final int Base_V7_Theme_AppCompat_Dialog = 5647;

        public static final int Base_V7_Theme_AppCompat_Light = 5648;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5649;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5651;

        public static final int Base_V7_Widget_AppCompat_EditText = 5652;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 5653;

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
         * ButterBar entries (5671 to 5672) are numbered after all Button_ children (5666 to 5670).
         * This follows the same children-first rule even though ButtonBar is listed before them.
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

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 5715;

        /**
         * No field in this class holds 5716; the previous value is 5715 and this one is 5717. Code
         * that walks a numeric range or assumes consecutive numbers across the whole class would
         * hit that hole.
         */
        public static final int BottomAnimStyle = 5717;

        public static final int CaptureTheme = 5718;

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
         * TextAppearance_ entries run 5773 to 5832 in listing order. Each _Inverse variant sits
         * one above its base name, for example Large at 5784 and Large_Inverse at 5785.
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
         * The Compat Notification block is contiguous from 5821 to 5830. Each _Media variant
         * directly follows its base name, for example Info at 5822 and Info_Media at 5823.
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

        /**
         * At 5832, this is the highest value in the class. A new entry placed after it would not
         * clash with anything listed here.
         */
        public static final int TextAppearance_Design_Counter = 5832;

    }
}
