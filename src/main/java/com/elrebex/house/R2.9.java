package com.elrebex.house;

// Resource identifier constants for the attr, array and anim groups.
public final class R2 {
  /**
   * Every field is a static final int set to a literal, so Java treats it as a compile-time
   * constant. Referencing classes copy the number into their own bytecode, so a changed value only
   * takes effect after those classes are recompiled. The same rule lets these names appear in
   * switch case labels and annotation values.
   */
  public static final class anim {
    /**
     * The anim values run from 1 to 80, one apart, in name order. Any name added in between must
     * keep that ordering and must not reuse a number already held in any group here.
     */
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
    public static final int ucrop_anim_fade_in=72;
    public static final int ucrop_close=73;
    public static final int ucrop_item_animation_fall_down=74;
    public static final int ucrop_layout_animation_fall_down=75;
    public static final int ucrop_loader_circle_path=76;
    public static final int ucrop_loader_circle_scale=77;
    public static final int umcsdk_anim_loading=78;
    public static final int voice_from_icon=79;
    public static final int voice_to_icon=80;
  }

  /**
   * The array group starts at 81, which is one past the last anim value of 80. Its 14 entries end
   * at 94, so no array value equals an anim value.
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

  /**
   * The attr values run from 1038 to 1078, 41 names, still one apart in name order. The range sits
   * above both other groups, so every constant in this class holds a distinct number.
   */
  public static final class attr {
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
    /**
     * The step from 1050 to 1051 is the same as everywhere else in the group, even where the name
     * prefix changes. Values follow name order alone, not grouping by prefix.
     */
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
    public static final int zoomEnabled=1078;
  }
}
