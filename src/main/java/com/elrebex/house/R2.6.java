package com.elrebex.house;

/**
 * Holds only int constants grouped into nested classes. Every field is static final with a literal
 * initializer, so each is a compile-time constant that javac copies into any class reading it.
 * Changing a number here does not reach classes compiled earlier until they are rebuilt. Because
 * they are constants, these fields can also serve as annotation arguments and switch case labels,
 * which a field set at run time could not.
 */
public final class R2 {
  /**
   * Values run from 0x000012ff to 0x00001452 with no gaps, one per field, in the order the names
   * appear. That is 0x1452 - 0x12ff + 1 = 340 entries, and no two fields in this block share a
   * value.
   */
  public static final class layout {

    /**
     * Names are sorted by plain string comparison, and each value is one more than the value above
     * it. Inserting a name in the middle would raise every later value in the block by one. A
     * name's position and its number are therefore tied together, and classes compiled before such
     * a change would keep the old numbers.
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
     * The four expand entries take consecutive values in suffix order, 0x000013c4 plus the suffix.
     * That only holds while every suffix is a single digit. An entry numbered 10 would sort
     * between 1 and 2.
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
     * The ordinal words sort alphabetically here, so fifth comes first and third comes last. The
     * value order does not follow first to fifth. For example, first is 0x000013d4 while fifth is
     * 0x000013d3.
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
    public static final int zxl_capture = 0x00001452;
  }
  /**
   * This block sits directly below the layout block. It ends at 0x000012fe, and layout starts at
   * 0x000012ff. Adding an entry here without also moving every layout value up would give two
   * fields the same number.
   */
  public static final class integer {

    /**
     * The block has 0x12fe - 0x12ed + 1 = 18 entries and follows the same sorting and one-step
     * rule as the layout block.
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
    public static final int ucrop_progress_loading_anim_time = 0x000012fe;
  }
  /**
   * This range, 0x00000e5a to 0x00000e9f, is 0xe9f - 0xe5a + 1 = 70 entries. It sits well below
   * the other two blocks, and no value between 0x00000ea0 and 0x000012ec appears anywhere in this
   * class.
   */
  public static final class id {

    /**
     * Upper-case names sort ahead of lower-case ones because string comparison orders by character
     * code. That is why ALT through Translate hold the lowest numbers in this block, and why a new
     * upper-case name would push every lower-case entry up by one.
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
    public static final int Scale = 0x00000e6b;
    public static final int Translate = 0x00000e6c;
    public static final int accelerate = 0x00000e6d;
    public static final int accessibility_action_clickable_span = 0x00000e6e;
    /**
     * Suffixes 0 through 31 give 32 entries spanning 0x00000e6f to 0x00000e8e, since 0xe8e - 0xe6f
     * + 1 = 32. The sort compares characters rather than numbers, so 10 through 19 sit between 1
     * and 2. A value therefore cannot be worked out as a base plus the suffix. For example, _0 is
     * 0x00000e6f, _10 is 0x00000e71, and _2 is 0x00000e7b.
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
    /**
     * This entry follows _19 rather than _1 for the same character-by-character reason. _20 and _3
     * follow the same pattern further down.
     */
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
     * This is the last id value. The next number, 0x00000ea0, is not assigned to any field in this
     * class.
     */
    public static final int action_make_top = 0x00000e9f;
  }
}
