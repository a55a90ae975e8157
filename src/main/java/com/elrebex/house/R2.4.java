package com.elrebex.house;

/**
 * Holds style identifiers as compile-time int constants. Because every field is static final with
 * a literal value, javac copies the number into each class that reads it, so a field can be used
 * in annotations and switch cases. It also means a changed value only reaches a caller after that
 * caller is recompiled. Editing one number here and rebuilding only this file leaves other classes
 * holding the old number.
 */
public final class R2 {

  /**
   * Style constants in this block take every integer from 5833 to 6090 exactly once: 258 fields,
   * 6090 - 5833 + 1 = 258, with no gaps and no repeats. Code that switches on these values relies
   * on that uniqueness, since two equal constants in one switch will not compile. Any field added
   * here needs a number outside the range or a renumbering of the whole block.
   */
  public final static class style {

    /**
     * Lowest value in the block. Nothing below 5833 is used by this class, so a range check on a
     * style value can start here.
     */
    public static final int TextAppearance_Design_Counter_Overflow=5833;

    public static final int TextAppearance_Design_Error=5834;

    public static final int TextAppearance_Design_HelperText=5835;

    public static final int TextAppearance_Design_Hint=5836;

    public static final int TextAppearance_Design_Snackbar_Message=5837;

    public static final int TextAppearance_Design_Tab=5838;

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

    public static final int Theme_AppCompat=5857;

    public static final int Theme_AppCompat_CompactMenu=5858;

    public static final int Theme_AppCompat_DayNight=5859;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=5860;

    public static final int Theme_AppCompat_DayNight_Dialog=5861;

    /**
     * Declaration order is not numeric order. Dialog is 5861, Dialog_Alert 5862 and
     * Dialog_MinWidth 5863, while DialogWhenLarge, declared above the last two, is 5864. Do not
     * infer a value from a field's position, and do not "fix" the order by renumbering.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=5864;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=5862;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=5863;

    public static final int Theme_AppCompat_DayNight_NoActionBar=5865;

    public static final int Theme_AppCompat_Dialog=5866;

    /**
     * Same pattern as the DayNight group. Dialog is 5866, Dialog_Alert 5867, Dialog_MinWidth 5868,
     * and DialogWhenLarge, declared before them, is 5869.
     */
    public static final int Theme_AppCompat_DialogWhenLarge=5869;

    public static final int Theme_AppCompat_Dialog_Alert=5867;

    public static final int Theme_AppCompat_Dialog_MinWidth=5868;

    public static final int Theme_AppCompat_Empty=5870;

    public static final int Theme_AppCompat_Light=5871;

    public static final int Theme_AppCompat_Light_DarkActionBar=5872;

    public static final int Theme_AppCompat_Light_Dialog=5873;

    /**
     * Light dialog group follows the same pattern. Dialog is 5873, Dialog_Alert 5874,
     * Dialog_MinWidth 5875, and DialogWhenLarge, declared between Dialog and Dialog_Alert, is
     * 5876.
     */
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
     * In the MaterialComponents dialog group, DialogWhenLarge is 5892, after Dialog_Alert at 5890
     * and Dialog_MinWidth at 5891, even though it is declared first.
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
     * The Light variant repeats it. Dialog is 5898, Dialog_Alert 5899, Dialog_MinWidth 5900, and
     * DialogWhenLarge is 5901.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=5901;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=5899;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=5900;

    public static final int Theme_MaterialComponents_Light_NoActionBar=5902;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=5903;

    public static final int Theme_MaterialComponents_NoActionBar=5904;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge=5905;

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

    public static final int Toolbar_PopupTheme=5927;

    public static final int TopAnimStyle=5928;

    public static final int VoteResultProgressBar=5929;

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
     * ButtonBar is 5947 and ButtonBar_AlertDialog 5948, yet both are declared before the Button_*
     * fields numbered 5942 to 5946. Button itself is 5941. The numbers run through every Button_*
     * name before reaching ButtonBar.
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

    public static final int Widget_Support_CoordinatorLayout=6051;

    /**
     * From here on, the names are lower-case app styles. They continue the same sequence with no
     * gap after Widget_Support_CoordinatorLayout at 6051. The spelling of each name is what other
     * code refers to, so renaming a field breaks every reference to it.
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
     * Highest value in the block. A new constant placed after this one would take 6091 to keep the
     * range contiguous.
     */
    public static final int updateDialogTheme=6090;
  }
}
