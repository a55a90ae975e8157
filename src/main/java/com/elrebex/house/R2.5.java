package com.elrebex.house;

/**
 * Every field is a static final int with a literal initializer, so each is a compile-time
 * constant. Java copies the number into every class that reads it. Changing a value here therefore
 * leaves already compiled callers holding the old number until they are rebuilt. Being constant
 * expressions also lets these ids serve as switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * Holds only two ids, 5203 and 5204. The numbering carries on without a gap into string, which
   * starts at 5205, so no two ids in the file share a value.
   */
  public static final class menu {
    public static final int ease_conversation_list_menu = 5203;

    public static final int ucrop_menu_activity = 5204;
  }

  /**
   * Names are ordered by character code, and values rise by exactly one per entry in that order,
   * from 5205 to 5514 (310 entries). A name inserted in its sorted place would need every later
   * value shifted to keep the run gap-free. Two names given the same number would collide as
   * duplicate case labels if both were used in one switch.
   */
  public static final class string {

    /**
     * The capitalised names come first because every uppercase letter sorts before every lowercase
     * one. This block runs through Whether_to_send at 5237.
     */
    public static final int Are_connected_to_each_other = 5205;

    public static final int Connection_failure = 5206;
    public static final int Download_the_pictures = 5207;

    /**
     * A name that extends another, such as this _new variant, sorts directly after its base name
     * and takes its own separate id, one above the base (5207 then 5208).
     */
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
     * The lowercase names begin here, continuing at 5238 straight after the last capitalised
     * entry.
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
    public static final int ok = 5382;
    public static final int password_toggle_content_description = 5383;
    public static final int path_password_eye = 5384;
    public static final int path_password_eye_mask_strike_through = 5385;
    public static final int path_password_eye_mask_visible = 5386;
    public static final int path_password_strike_through = 5387;
    /**
     * Sorts ahead of photograph because 'A' comes before 'g' in character order, so it takes the
     * lower id, 5388 against 5389.
     */
    public static final int photoAlbum = 5388;
    public static final int photograph = 5389;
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
     * This is the highest id in the file, 5514. A name sorting after this one would continue at
     * 5515 to keep the sequence unbroken.
     */
    public static final int were_not_send_msg = 5514;
  }
}
