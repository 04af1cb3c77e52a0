package com.elnorio.weishangqushuiyin;

public final class R {

    public static final class color {
        public static final int color_8d = 0x7f060001;

        public static final int color_ffffff = 0x7f060002;

        public static final int paintWhite = 0x7f060009;

        public static final int text_color = 0x7f06000b;

        public static final int text_grey = 0x7f06000c;

        public static final int tint = 0x7f06000d;

        public static final int white = 0x7f06000e;

        public static final int white70 = 0x7f06000f;

        public static final int paintRed = 0x7f0600fb;

        public static final int paintOrange = 0x7f0600fc;

        public static final int paintYellow = 0x7f0600fd;

        public static final int paintGreen = 0x7f0600fe;

        public static final int paintBlue = 0x7f0600ff;

        public static final int paintBlueViolet = 0x7f060100;

        public static final int paintBlack = 0x7f060101;

        public static final int tab_selected_text = 0x7f0600da;

        public static final int tab_selected_line = 0x7f060024;

        public static final int tab_normal_line = 0x7f06011b;

        public static final int tab_normal_text = 0x7f060074;

        private color() {
        }
    }

    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

        public static final int abc_action_bar_item_background_material = 0x7f080008;

        public static final int abc_btn_borderless_material = 0x7f080009;

        public static final int abc_btn_check_material = 0x7f08000a;

        public static final int abc_btn_check_material_anim = 0x7f08000b;

        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

        public static final int abc_btn_colored_material = 0x7f08000e;

        public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

        public static final int abc_btn_radio_material = 0x7f080010;

        public static final int abc_btn_radio_material_anim = 0x7f080011;

        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

        public static final int abc_cab_background_internal_bg = 0x7f080016;

        public static final int abc_cab_background_top_material = 0x7f080017;

        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

        public static final int abc_control_background_material = 0x7f080019;

        public static final int abc_dialog_material_background = 0x7f08001a;

        public static final int abc_edit_text_material = 0x7f08001b;

        public static final int abc_ic_ab_back_material = 0x7f08001c;

        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

        public static final int abc_ic_clear_material = 0x7f08001e;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

        public static final int abc_ic_go_search_api_material = 0x7f080020;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

        public static final int abc_ic_menu_overflow_material = 0x7f080023;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

        public static final int abc_ic_search_api_material = 0x7f080027;

        public static final int abc_ic_star_black_16dp = 0x7f080028;

        public static final int abc_ic_star_black_36dp = 0x7f080029;

        public static final int abc_ic_star_black_48dp = 0x7f08002a;

        public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

        public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

        public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

        public static final int abc_ic_voice_search_api_material = 0x7f08002e;

        public static final int abc_item_background_holo_dark = 0x7f08002f;

        public static final int abc_item_background_holo_light = 0x7f080030;

        public static final int abc_list_divider_material = 0x7f080031;

        public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

        public static final int abc_list_focused_holo = 0x7f080033;

        public static final int abc_list_longpressed_holo = 0x7f080034;

        public static final int abc_list_pressed_holo_dark = 0x7f080035;

        public static final int abc_list_pressed_holo_light = 0x7f080036;

        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

        public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

        public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

        public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

        public static final int abc_list_selector_holo_dark = 0x7f08003b;

        public static final int abc_list_selector_holo_light = 0x7f08003c;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

        public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

        public static final int abc_ratingbar_indicator_material = 0x7f08003f;

        public static final int abc_ratingbar_material = 0x7f080040;

        public static final int abc_ratingbar_small_material = 0x7f080041;

        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

        public static final int abc_seekbar_thumb_material = 0x7f080047;

        public static final int abc_seekbar_tick_mark_material = 0x7f080048;

        public static final int abc_seekbar_track_material = 0x7f080049;

        public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

        public static final int abc_spinner_textfield_background_material = 0x7f08004b;

        public static final int abc_switch_thumb_material = 0x7f08004c;

        public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

        public static final int abc_tab_indicator_material = 0x7f08004e;

        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

        public static final int abc_text_cursor_material = 0x7f080050;

        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

        public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

        public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

        public static final int abc_textfield_search_material = 0x7f08005b;

        public static final int abc_vector_test = 0x7f08005c;

        public static final int avd_hide_password = 0x7f08005d;

        public static final int avd_show_password = 0x7f08005e;

        public static final int back = 0x7f08005f;

        public static final int back_arrow = 0x7f080060;

        public static final int back_black = 0x7f080061;

        public static final int back_white = 0x7f080062;

        public static final int back_yuan = 0x7f080063;

        public static final int bangzhuyufankui = 0x7f080064;

        public static final int baohedu_false = 0x7f080065;

        public static final int baohedu_true = 0x7f080066;

        public static final int batch_vip = 0x7f080067;

        public static final int bg_dialog_album_items_background_easy_photos = 0x7f080068;

        public static final int bg_dialog_loading_easy_photos = 0x7f080069;

        public static final int bg_green_radius5 = 0x7f08006a;

        public static final int bg_menu_done_easy_photos = 0x7f08006b;

        public static final int bg_second_level_menu_easy_photos = 0x7f08006c;

        public static final int bg_seek_bar_alpha_easy_photos = 0x7f08006d;

        public static final int bg_select_false_easy_photos = 0x7f08006e;

        public static final int bg_select_false_unable_easy_photos = 0x7f08006f;

        public static final int bg_select_true_easy_photos = 0x7f080070;

        public static final int bg_selected_frame_easy_photos = 0x7f080071;

        public static final int bg_selected_frame_puzzle_easy_photos = 0x7f080072;

        public static final int bg_text_sticker_editor_easy_photos = 0x7f080073;

        public static final int bg_white_radius12 = 0x7f080074;

        public static final int biaoge = 0x7f080075;

        public static final int black_jiantou = 0x7f080076;

        public static final int blue_thumb_default = 0x7f080077;

        public static final int blue_thumb_pressed = 0x7f080078;

        public static final int brvah_sample_footer_loading = 0x7f080079;

        public static final int brvah_sample_footer_loading_progress = 0x7f08007a;

        public static final int btn_checkbox_checked_mtrl = 0x7f08007b;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007c;

        public static final int btn_checkbox_unchecked_mtrl = 0x7f08007d;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007e;

        public static final int btn_radio_off_mtrl = 0x7f08007f;

        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080080;

        public static final int btn_radio_on_mtrl = 0x7f080081;

        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080082;

        public static final int crop_normal = 0x7f080083;

        public static final int crop_pressed = 0x7f080084;

        public static final int design_bottom_navigation_item_background = 0x7f080085;

        public static final int design_fab_background = 0x7f080086;

        public static final int design_ic_visibility = 0x7f080087;

        public static final int design_ic_visibility_off = 0x7f080088;

        public static final int design_password_eye = 0x7f080089;

        public static final int design_snackbar_background = 0x7f08008a;

        public static final int dialog_success = 0x7f08008b;

        public static final int duibidu_false = 0x7f08008c;

        public static final int duibidu_true = 0x7f08008d;

        public static final int edit_clean = 0x7f08008e;

        public static final int eraser_normal = 0x7f08008f;

        public static final int eraser_seleced = 0x7f080090;

        public static final int fliters_normal = 0x7f080091;

        public static final int fliters_pressed = 0x7f080092;

        public static final int green_thumb_default = 0x7f080093;

        public static final int green_thumb_pressed = 0x7f080094;

        public static final int home_bottom_bg = 0x7f080095;

        public static final int ic_album_item_choose_easy_photos = 0x7f080096;

        public static final int ic_album_items_name_easy_photos = 0x7f080097;

        public static final int ic_arrow_back_easy_photos = 0x7f080098;

        public static final int ic_arrow_down_easy_photos = 0x7f080099;

        public static final int ic_arrow_up_easy_photos = 0x7f08009a;

        public static final int ic_black_easy_photos = 0x7f08009b;

        public static final int ic_blue_easy_photos = 0x7f08009c;

        public static final int ic_calendar_black_24dp = 0x7f08009d;

        public static final int ic_camera_easy_photos = 0x7f08009e;

        public static final int ic_clear_black_24dp = 0x7f08009f;

        public static final int ic_clear_easy_photos = 0x7f0800a0;

        public static final int ic_cyan_easy_photos = 0x7f0800a1;

        public static final int ic_delete_easyy_photos = 0x7f0800a2;

        public static final int ic_edit_black_24dp = 0x7f0800a3;

        public static final int ic_edit_easy_photos = 0x7f0800a4;

        public static final int ic_gray_easy_photos = 0x7f0800a5;

        public static final int ic_green_easy_photos = 0x7f0800a6;

        public static final int ic_home_false = 0x7f0800a7;

        public static final int ic_home_true = 0x7f0800a8;

        public static final int ic_huanyuan = 0x7f0800a9;

        public static final int ic_icon_wode = 0x7f0800aa;

        public static final int ic_jiantou1 = 0x7f0800ab;

        public static final int ic_jiantou2 = 0x7f0800ac;

        public static final int ic_jiantou3 = 0x7f0800ad;

        public static final int ic_jiantou4 = 0x7f0800ae;

        public static final int ic_jiantou5 = 0x7f0800af;

        public static final int ic_jinedaxie = 0x7f0800b0;

        public static final int ic_jizhangben = 0x7f0800b1;

        public static final int ic_juxing1 = 0x7f0800b2;

        public static final int ic_juxing2 = 0x7f0800b3;

        public static final int ic_juxing3 = 0x7f0800b4;

        public static final int ic_juxing4 = 0x7f0800b5;

        public static final int ic_juxing5 = 0x7f0800b6;

        public static final int ic_juxing6 = 0x7f0800b7;

        public static final int ic_juxing7 = 0x7f0800b8;

        public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0800b9;

        public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0800ba;

        public static final int ic_launcher_background = 0x7f0800bb;

        public static final int ic_launcher_foreground = 0x7f0800bc;

        public static final int ic_menu_arrow_down_black_24dp = 0x7f0800bd;

        public static final int ic_menu_arrow_up_black_24dp = 0x7f0800be;

        public static final int ic_menu_gallery = 0x7f0800bf;

        public static final int ic_mtrl_checked_circle = 0x7f0800c0;

        public static final int ic_mtrl_chip_checked_black = 0x7f0800c1;

        public static final int ic_mtrl_chip_checked_circle = 0x7f0800c2;

        public static final int ic_mtrl_chip_close_circle = 0x7f0800c3;

        public static final int ic_my_false = 0x7f0800c4;

        public static final int ic_my_true = 0x7f0800c5;

        public static final int ic_notifications_easy_photos = 0x7f0800c6;

        public static final int ic_orange_easy_photos = 0x7f0800c7;

        public static final int ic_paint_click = 0x7f0800c8;

        public static final int ic_play_easy_photos = 0x7f0800c9;

        public static final int ic_purple_easy_photos = 0x7f0800ca;

        public static final int ic_puzzle_corner_easy_photos = 0x7f0800cb;

        public static final int ic_puzzle_flip_easy_photos = 0x7f0800cc;

        public static final int ic_puzzle_mirror_easy_photos = 0x7f0800cd;

        public static final int ic_puzzle_padding_easy_photos = 0x7f0800ce;

        public static final int ic_puzzle_replace_easy_photos = 0x7f0800cf;

        public static final int ic_puzzle_rotate_easy_photos = 0x7f0800d0;

        public static final int ic_red_easy_photos = 0x7f0800d1;

        public static final int ic_remeng = 0x7f0800d2;

        public static final int ic_selector_easy_photos = 0x7f0800d3;

        public static final int ic_selector_true_easy_photos = 0x7f0800d4;

        public static final int ic_settings_easy_photos = 0x7f0800d5;

        public static final int ic_shangxiafanzhuan = 0x7f0800d6;

        public static final int ic_shuxieban = 0x7f0800d7;

        public static final int ic_tab_home = 0x7f0800d8;

        public static final int ic_tab_mine = 0x7f0800d9;

        public static final int ic_tab_text_color = 0x7f0800da;

        public static final int ic_text_edit = 0x7f0800db;

        public static final int ic_text_move = 0x7f0800dc;

        public static final int ic_text_ok = 0x7f0800dd;

        public static final int ic_vip_logo = 0x7f0800de;

        public static final int ic_vip_logo_white = 0x7f0800df;

        public static final int ic_weixin = 0x7f0800e0;

        public static final int ic_white_easy_photos = 0x7f0800e1;

        public static final int ic_xuanzhuan = 0x7f0800e2;

        public static final int ic_yelow_easy_photos = 0x7f0800e3;

        public static final int ic_zimuzhuanhuan = 0x7f0800e4;

        public static final int ic_zuoyoufanzhuan = 0x7f0800e5;

        public static final int icon_add_order = 0x7f0800e6;

        public static final int icon_quan = 0x7f0800e7;

        public static final int image_edit_back = 0x7f0800e8;

        public static final int image_edit_icon_crop = 0x7f0800e9;

        public static final int image_edit_icon_filter = 0x7f0800ea;

        public static final int image_edit_icon_sticker = 0x7f0800eb;

        public static final int image_edit_icon_text = 0x7f0800ec;

        public static final int jiantou_false = 0x7f0800ed;

        public static final int jiantou_true = 0x7f0800ee;

        public static final int jizhang_bg = 0x7f0800ef;

        public static final int jizhang_edit = 0x7f0800f0;

        public static final int juxing_kuang = 0x7f0800f1;

        public static final int kpbg = 0x7f0800f2;

        public static final int liangdu_false = 0x7f0800f3;

        public static final int liangdu_true = 0x7f0800f4;

        public static final int lianxi_cha = 0x7f0800f5;

        public static final int lianxi_icon = 0x7f0800f6;

        public static final int lianxi_qq = 0x7f0800f7;

        public static final int lianxi_weixin = 0x7f0800f8;

        public static final int lianxikefu = 0x7f0800f9;

        public static final int load_fail_icon = 0x7f0800fa;

        public static final int load_suc_icon = 0x7f0800fb;

        public static final int loading_black_303132_bg = 0x7f0800fc;

        public static final int loading_icon = 0x7f0800fd;

        public static final int login_cha = 0x7f0800fe;

        public static final int materialcolorpicker__blue_progress = 0x7f0800ff;

        public static final int materialcolorpicker__blue_thumb_drawable = 0x7f080100;

        public static final int materialcolorpicker__color_button = 0x7f080101;

        public static final int materialcolorpicker__color_button_16 = 0x7f080102;

        public static final int materialcolorpicker__green_progress = 0x7f080103;

        public static final int materialcolorpicker__green_thumb_drawable = 0x7f080104;

        public static final int materialcolorpicker__red_thumb_drawable = 0x7f080105;

        public static final int mtrl_dialog_background = 0x7f080106;

        public static final int mtrl_dropdown_arrow = 0x7f080107;

        public static final int mtrl_ic_arrow_drop_down = 0x7f080108;

        public static final int mtrl_ic_arrow_drop_up = 0x7f080109;

        public static final int mtrl_ic_cancel = 0x7f08010a;

        public static final int mtrl_ic_error = 0x7f08010b;

        public static final int mtrl_popupmenu_background = 0x7f08010c;

        public static final int mtrl_popupmenu_background_dark = 0x7f08010d;

        public static final int mtrl_tabs_default_indicator = 0x7f08010e;

        public static final int my_bg = 0x7f08010f;

        public static final int navigation_empty_icon = 0x7f080110;

        public static final int notification_action_background = 0x7f080111;

        public static final int notification_bg = 0x7f080112;

        public static final int notification_bg_low = 0x7f080113;

        public static final int notification_bg_low_normal = 0x7f080114;

        public static final int notification_bg_low_pressed = 0x7f080115;

        public static final int notification_bg_normal = 0x7f080116;

        public static final int notification_bg_normal_pressed = 0x7f080117;

        public static final int notification_icon_background = 0x7f080118;

        public static final int notification_template_icon_bg = 0x7f080119;

        public static final int notification_template_icon_low_bg = 0x7f08011a;

        public static final int notification_tile_bg = 0x7f08011b;

        public static final int notify_panel_notification_icon_bg = 0x7f08011c;

        public static final int pay_check = 0x7f08011d;

        public static final int pay_uncheck = 0x7f08011e;

        public static final int progress_bar_easy_photos = 0x7f08011f;

        public static final int quanbugongneng = 0x7f080120;

        public static final int red_progress = 0x7f080121;

        public static final int red_thumb_default = 0x7f080122;

        public static final int red_thumb_pressed = 0x7f080123;

        public static final int redo = 0x7f080124;

        public static final int right_arrow = 0x7f080125;

        public static final int right_back = 0x7f080126;

        public static final int riqi_xiala = 0x7f080127;

        public static final int rotate_loading_icon = 0x7f080128;

        public static final int shanchujian = 0x7f080129;

        public static final int shanyan_demo_auth_bt = 0x7f08012a;

        public static final int shanyan_demo_auth_no_bg = 0x7f08012b;

        public static final int shanyan_demo_btn_normal = 0x7f08012c;

        public static final int shanyan_demo_btn_press = 0x7f08012d;

        public static final int shape_1 = 0x7f08012e;

        public static final int shape_17_e60023 = 0x7f08012f;

        public static final int shape_batch_false = 0x7f080130;

        public static final int shape_batch_true = 0x7f080131;

        public static final int shape_bg_f4f5f6 = 0x7f080132;

        public static final int shape_black_right = 0x7f080133;

        public static final int shape_dialog_bg = 0x7f080134;

        public static final int shape_edit_bg = 0x7f080135;

        public static final int shape_edt_bg = 0x7f080136;

        public static final int shape_feedback = 0x7f080137;

        public static final int shape_gary_next = 0x7f080138;

        public static final int shape_get_code_gray = 0x7f080139;

        public static final int shape_get_code_red = 0x7f08013a;

        public static final int shape_guide_btn = 0x7f08013b;

        public static final int shape_home_red_icon = 0x7f08013c;

        public static final int shape_kuang_17 = 0x7f08013d;

        public static final int shape_kuang_17_true = 0x7f08013e;

        public static final int shape_login_red = 0x7f08013f;

        public static final int shape_my_red_icon = 0x7f080140;

        public static final int shape_my_type_bg = 0x7f080141;

        public static final int shape_oval_007aff = 0x7f080142;

        public static final int shape_rect = 0x7f080143;

        public static final int shape_red_next = 0x7f080144;

        public static final int shape_remark_bg = 0x7f080145;

        public static final int shape_round4_08e60023 = 0x7f080146;

        public static final int shape_round4_left_ff8000 = 0x7f080147;

        public static final int shape_round4_right_ff0000 = 0x7f080148;

        public static final int shape_round_18_474343 = 0x7f080149;

        public static final int shape_round_949_6 = 0x7f08014a;

        public static final int shape_round_f3 = 0x7f08014b;

        public static final int shape_round_f4f5f6_6 = 0x7f08014c;

        public static final int shape_round_white_top_12 = 0x7f08014d;

        public static final int shape_tag_bg = 0x7f08014e;

        public static final int shape_tietu_red = 0x7f08014f;

        public static final int shape_top_round = 0x7f080150;

        public static final int shape_update_red = 0x7f080151;

        public static final int shape_vip_buy = 0x7f080152;

        public static final int shape_web_edit = 0x7f080153;

        public static final int shape_white_left = 0x7f080154;

        public static final int shape_white_round_12 = 0x7f080155;

        public static final int shape_xieyi_agree = 0x7f080156;

        public static final int shape_xieyi_close = 0x7f080157;

        public static final int shezhi = 0x7f080158;

        public static final int shuiyin_close = 0x7f080159;

        public static final int shuiyin_edit = 0x7f08015a;

        public static final int shuiyin_false = 0x7f08015b;

        public static final int shuiyin_true = 0x7f08015c;

        public static final int shuiyin_type1 = 0x7f08015d;

        public static final int shuiyin_type2 = 0x7f08015e;

        public static final int shuiyin_type3 = 0x7f08015f;

        public static final int sticker_delete = 0x7f080160;

        public static final int sticker_normal = 0x7f080161;

        public static final int sticker_pressed = 0x7f080162;

        public static final int sticker_rotate = 0x7f080163;

        public static final int sticker_rotate_new = 0x7f080164;

        public static final int stickers_type_animal = 0x7f080165;

        public static final int stickers_type_cos = 0x7f080166;

        public static final int stickers_type_decoration = 0x7f080167;

        public static final int stickers_type_frame = 0x7f080168;

        public static final int stickers_type_mark = 0x7f080169;

        public static final int stickers_type_motion = 0x7f08016a;

        public static final int stickers_type_number = 0x7f08016b;

        public static final int stickers_type_profession = 0x7f08016c;

        public static final int stickers_type_spring = 0x7f08016d;

        public static final int stickers_type_text = 0x7f08016e;

        public static final int success1 = 0x7f08016f;

        public static final int success2 = 0x7f080170;

        public static final int success3 = 0x7f080171;

        public static final int sy_back = 0x7f080172;

        public static final int sy_check = 0x7f080173;

        public static final int sy_uncheck = 0x7f080174;

        public static final int test_custom_background = 0x7f080175;

        public static final int texture_normal = 0x7f080176;

        public static final int texture_pressed = 0x7f080177;

        public static final int thumb_seek_bar_alpha_easy_photos = 0x7f080178;

        public static final int tiezhi_false = 0x7f080179;

        public static final int tiezhi_true = 0x7f08017a;

        public static final int tooltip_frame_dark = 0x7f08017b;

        public static final int tooltip_frame_light = 0x7f08017c;

        public static final int tuya_false = 0x7f08017d;

        public static final int tuya_true = 0x7f08017e;

        public static final int ucrop_crop = 0x7f08017f;

        public static final int ucrop_ic_angle = 0x7f080180;

        public static final int ucrop_ic_crop = 0x7f080181;

        public static final int ucrop_ic_crop_unselected = 0x7f080182;

        public static final int ucrop_ic_cross = 0x7f080183;

        public static final int ucrop_ic_done = 0x7f080184;

        public static final int ucrop_ic_next = 0x7f080185;

        public static final int ucrop_ic_reset = 0x7f080186;

        public static final int ucrop_ic_rotate = 0x7f080187;

        public static final int ucrop_ic_rotate_unselected = 0x7f080188;

        public static final int ucrop_ic_scale = 0x7f080189;

        public static final int ucrop_ic_scale_unselected = 0x7f08018a;

        public static final int ucrop_rotate = 0x7f08018b;

        public static final int ucrop_scale = 0x7f08018c;

        public static final int ucrop_shadow_upside = 0x7f08018d;

        public static final int ucrop_vector_ic_crop = 0x7f08018e;

        public static final int ucrop_vector_loader = 0x7f08018f;

        public static final int ucrop_vector_loader_animated = 0x7f080190;

        public static final int ucrop_wrapper_controls_shape = 0x7f080191;

        public static final int umcsdk_check_image = 0x7f080192;

        public static final int umcsdk_load_dot_white = 0x7f080193;

        public static final int umcsdk_login_btn_bg = 0x7f080194;

        public static final int umcsdk_mobile_logo = 0x7f080195;

        public static final int umcsdk_return_bg = 0x7f080196;

        public static final int umcsdk_shanyan_authbackground = 0x7f080197;

        public static final int umcsdk_shanyan_btn_normal = 0x7f080198;

        public static final int umcsdk_shanyan_btn_press = 0x7f080199;

        public static final int umcsdk_shanyan_loading_bg = 0x7f08019a;

        public static final int umcsdk_shanyan_progress_anim = 0x7f08019b;

        public static final int umcsdk_shanyan_progress_bar_states = 0x7f08019c;

        public static final int umcsdk_uncheck_image = 0x7f08019d;

        public static final int uodo = 0x7f08019e;

        public static final int vip_bg = 0x7f08019f;

        public static final int vip_biaoshi = 0x7f0801a0;

        public static final int vip_fuwu = 0x7f0801a1;

        public static final int vip_info_bg = 0x7f0801a2;

        public static final int vip_open_icon = 0x7f0801a3;

        public static final int vip_product_false = 0x7f0801a4;

        public static final int vip_product_true = 0x7f0801a5;

        public static final int vip_quanbu = 0x7f0801a6;

        public static final int vip_shuiyin = 0x7f0801a7;

        public static final int wenzhi_false = 0x7f0801a8;

        public static final int wenzhi_true = 0x7f0801a9;

        public static final int wx_danliao = 0x7f0801aa;

        public static final int wx_hongbao = 0x7f0801ab;

        public static final int wx_lingqian = 0x7f0801ac;

        public static final int wx_pengyouquan = 0x7f0801ad;

        public static final int wx_qunliao = 0x7f0801ae;

        public static final int wx_zhifu = 0x7f0801af;

        public static final int wx_zhuanzhang = 0x7f0801b0;

        public static final int yd_image_tx = 0x7f0801b1;

        public static final int yl_back_head_gray = 0x7f0801b2;

        public static final int zhuanshubiaoshi = 0x7f0801b3;

        public static final int zhuanshufuwu = 0x7f0801b4;

        public static final int zidingyishuiyin = 0x7f0801b5;

        public static final int av_backward = 0x7f0801b6;

        public static final int av_left_right = 0x7f0801b7;

        public static final int av_redo = 0x7f0801b8;

        public static final int av_up_down = 0x7f0801b9;

        public static final int bg_ds_11 = 0x7f0801ba;

        public static final int bg_ds_12 = 0x7f0801bb;

        public static final int community_button = 0x7f0801bc;

        public static final int ic_camera_bg = 0x7f0801bd;

        public static final int my_button = 0x7f0801be;

        public static final int shape_rect_r3_cccccc = 0x7f0801bf;

        public static final int shape_rect_r3_line_face = 0x7f0801c0;

        public static final int shape_rounded_aa_bg = 0x7f0801c1;

        public static final int shape_rounded_g12_bg = 0x7f0801c2;

        public static final int sj_jn_icon_darken = 0x7f0801c3;

        public static final int sj_jn_icon_darken_review = 0x7f0801c4;

        public static final int sj_jn_icon_dq = 0x7f0801c5;

        public static final int sj_jn_icon_dr = 0x7f0801c6;

        public static final int sj_jn_icon_glareedit = 0x7f0801c7;

        public static final int sj_jn_icon_glareedit_review = 0x7f0801c8;

        private drawable() {
        }
    }

    public static final class id {
        public static final int acceptButton = 0x7f090001;

        public static final int address0_text = 0x7f090002;

        public static final int back_icon = 0x7f090003;

        public static final int btnCancel = 0x7f090004;

        public static final int btn_commit = 0x7f090005;

        public static final int cancelText = 0x7f090006;

        public static final int card_view = 0x7f090007;

        public static final int city0_layout = 0x7f090008;

        public static final int city1_text = 0x7f090009;

        public static final int city2_text = 0x7f09000a;

        public static final int city3_text = 0x7f09000b;

        public static final int city4_text = 0x7f09000c;

        public static final int closeBtn = 0x7f09000d;

        public static final int confirmText = 0x7f09000e;

        public static final int content0_text = 0x7f09000f;

        public static final int content1_text = 0x7f090010;

        public static final int content2_text = 0x7f090011;

        public static final int contentText = 0x7f090012;

        public static final int content_text = 0x7f090013;

        public static final int count_text = 0x7f090014;

        public static final int crop_image_view = 0x7f090015;

        public static final int d_btn_1 = 0x7f090016;

        public static final int d_btn_4 = 0x7f090017;

        public static final int d_l_1 = 0x7f090018;

        public static final int d_tv_1 = 0x7f090019;

        public static final int d_tv_2 = 0x7f09001a;

        public static final int d_tv_3 = 0x7f09001b;

        public static final int d_tv_4 = 0x7f09001c;

        public static final int d_tv_img = 0x7f09001d;

        public static final int d_tv_price = 0x7f09001e;

        public static final int detail_text = 0x7f09001f;

        public static final int divider = 0x7f090020;

        public static final int fifth_item = 0x7f090022;

        public static final int first_item = 0x7f090023;

        public static final int first_radio = 0x7f090024;

        public static final int footer_text = 0x7f090025;

        public static final int header_layout = 0x7f090026;

        public static final int header_text = 0x7f090027;

        public static final int hint_layout = 0x7f090028;

        public static final int iconView = 0x7f090029;

        public static final int imageView = 0x7f09002a;

        public static final int image_view = 0x7f09002b;

        public static final int img_one = 0x7f09002c;

        public static final int inputField = 0x7f09002d;

        public static final int item_color_one = 0x7f090034;

        public static final int item_color_two = 0x7f090035;

        public static final int item_count_text = 0x7f090036;

        public static final int iv_icon = 0x7f090037;

        public static final int layoutWx = 0x7f090039;

        public static final int linear_one = 0x7f09003a;

        public static final int menu_subtitle_text = 0x7f09003c;

        public static final int menu_title_text = 0x7f09003d;

        public static final int messageView = 0x7f09003e;

        public static final int name0_image = 0x7f09003f;

        public static final int name_text = 0x7f090040;

        public static final int orderText = 0x7f090041;

        public static final int page_text = 0x7f090042;

        public static final int pathText = 0x7f090043;

        public static final int price_text = 0x7f090044;

        public static final int progressBar = 0x7f090045;

        public static final int qrImage = 0x7f090046;

        public static final int radio_group = 0x7f090047;

        public static final int recycler_view = 0x7f09004a;

        public static final int rejectButton = 0x7f09004b;

        public static final int second_item = 0x7f09004c;

        public static final int second_radio = 0x7f09004d;

        public static final int seekBar = 0x7f09004e;

        public static final int seventh_item = 0x7f09004f;

        public static final int sixth_item = 0x7f090050;

        public static final int status_text = 0x7f090051;

        public static final int subtitle_text = 0x7f090052;

        public static final int third_item = 0x7f090053;

        public static final int tiktokContact = 0x7f090054;

        public static final int time_text = 0x7f090055;

        public static final int title0_text = 0x7f090056;

        public static final int titleText = 0x7f090057;

        public static final int title_text = 0x7f090058;

        public static final int tv_completed = 0x7f090059;

        public static final int tv_day = 0x7f09005a;

        public static final int tv_image = 0x7f09005c;

        public static final int tv_name = 0x7f09005d;

        public static final int tv_shopName = 0x7f09005e;

        public static final int tv_shouyi = 0x7f09005f;

        public static final int tv_tip = 0x7f090060;

        public static final int txContent = 0x7f090061;

        public static final int txVersion = 0x7f090062;

        public static final int type1_text = 0x7f090064;

        public static final int type2_text = 0x7f090065;

        public static final int type3_text = 0x7f090066;

        public static final int type4_text = 0x7f090067;

        public static final int valueText = 0x7f090068;

        public static final int view_pager = 0x7f090069;

        public static final int web_view = 0x7f09006a;

        public static final int logo_image = 0x7f09010a;

        public static final int iv_image = 0x7f09010c;

        public static final int avatar_image = 0x7f090114;

        public static final int item_1 = 0x7f0901ef;

        public static final int item_2 = 0x7f0901f0;

        public static final int item_3 = 0x7f0901f4;

        public static final int item_4 = 0x7f0901f6;

        public static final int item_5 = 0x7f0901f9;

        public static final int item_7 = 0x7f090201;

        public static final int save_text = 0x7f0902ef;

        public static final int divider_view = 0x7f090310;

        public static final int easy_photos_done = 0x7f090311;

        public static final int easy_photos_grid = 0x7f090312;

        public static final int easy_photos_title = 0x7f090313;

        public static final int add_icon = 0x7f090314;

        public static final int address_input = 0x7f090315;

        public static final int avatar_layout = 0x7f090316;

        public static final int back_button = 0x7f090317;

        public static final int bottom_bar = 0x7f090318;

        public static final int bottom_icon = 0x7f090319;

        public static final int cancel_text = 0x7f09031a;

        public static final int checkbox = 0x7f09031b;

        public static final int city_input = 0x7f09031c;

        public static final int clear_button = 0x7f09031d;

        public static final int close_icon = 0x7f09031f;

        public static final int color_layout = 0x7f090320;

        public static final int crop_view = 0x7f090321;

        public static final int date_text = 0x7f090322;

        public static final int delete_icon = 0x7f090323;

        public static final int duration_text = 0x7f090324;

        public static final int email_input = 0x7f090325;

        public static final int empty_text = 0x7f090326;

        public static final int extra_input = 0x7f090327;

        public static final int hint_text = 0x7f090328;

        public static final int horizontal_seek = 0x7f090329;

        public static final int input = 0x7f09032a;

        public static final int label_text = 0x7f09032c;

        public static final int list_view = 0x7f09032d;

        public static final int middle_icon = 0x7f09032e;

        public static final int more_icon = 0x7f09032f;

        public static final int name_input = 0x7f090330;

        public static final int note_input = 0x7f090331;

        public static final int pay_button = 0x7f090332;

        public static final int phone_input = 0x7f090333;

        public static final int phone_text = 0x7f090334;

        public static final int privilege_list = 0x7f090335;

        public static final int product_list = 0x7f090336;

        public static final int puzzle_image = 0x7f090337;

        public static final int redo_btn = 0x7f090338;

        public static final int remark_input = 0x7f090339;

        public static final int result_text = 0x7f09033a;

        public static final int rotate_button = 0x7f09033b;

        public static final int save_button = 0x7f09033c;

        public static final int search_input = 0x7f09033d;

        public static final int seek_bar = 0x7f09033e;

        public static final int share_icon = 0x7f09033f;

        public static final int size_text = 0x7f090340;

        public static final int success_close_button = 0x7f090341;

        public static final int success_layout = 0x7f090342;

        public static final int top_icon = 0x7f090343;

        public static final int uodo_btn = 0x7f090344;

        public static final int user_info_layout = 0x7f090345;

        public static final int value_text = 0x7f090346;

        public static final int vertical_seek = 0x7f090347;

        public static final int vip_status_text = 0x7f090348;

        public static final int zip_input = 0x7f090349;

        public static final int zoom_button = 0x7f09034a;

        public static final int blueSeekBar = 0x7f09034b;

        public static final int colorView = 0x7f09034c;

        public static final int greenSeekBar = 0x7f09034d;

        public static final int redSeekBar = 0x7f09034e;

        public static final int clear_icon = 0x7f09034f;

        public static final int type0_layout = 0x7f090350;

        public static final int input_field = 0x7f090351;

        public static final int tv_edit = 0x7f090352;

        public static final int other_login_text = 0x7f0902e1;

        public static final int wm_stack = 0x7f09031e;

        public static final int wm_image = 0x7f09017a;

        public static final int wm_sticker = 0x7f090263;

        public static final int wm_text_sticker = 0x7f090282;

        public static final int paint_view = 0x7f090097;

        public static final int wm_shader = 0x7f090063;

        public static final int wm_watermark_panel = 0x7f09015b;

        public static final int wm_clear_watermark = 0x7f090110;

        public static final int wm_watermark_list = 0x7f0901db;

        public static final int wm_edit_watermark = 0x7f090111;

        public static final int wm_text_panel = 0x7f09015c;

        public static final int wm_sticker_list = 0x7f0901dc;

        public static final int wm_sticker_panel = 0x7f090160;

        public static final int wm_add_edit_text = 0x7f0902bd;

        public static final int wm_add_fixed_text = 0x7f0902f6;

        public static final int wm_text_edit_panel = 0x7f090161;

        public static final int wm_text_input = 0x7f0900c0;

        public static final int wm_clear_input = 0x7f090108;

        public static final int text_view = 0x7f0902a0;

        public static final int wm_text_color_list = 0x7f0901df;

        public static final int wm_doodle_panel = 0x7f090153;

        public static final int wm_bottom_layout = 0x7f090152;

        public static final int wm_seek_bar = 0x7f090072;

        public static final int wm_paint_color_list = 0x7f0901da;

        public static final int wm_eraser = 0x7f0901b0;

        public static final int wm_arrow_panel = 0x7f090155;

        public static final int wm_arrow_color_list = 0x7f0901d7;

        public static final int wm_arrow_list = 0x7f0901d8;

        public static final int wm_tool_list = 0x7f0901d4;

        public static final int home_beautify_layout = 0x7f0901fc;

        public static final int home_banner = 0x7f09005b;

        public static final int home_puzzle_layout = 0x7f0901fe;

        public static final int home_wx_grid = 0x7f0901e1;

        public static final int home_long_layout = 0x7f09015d;

        public static final int home_nine_layout = 0x7f0901bc;

        public static final int home_crop_text = 0x7f09007d;

        public static final int home_batch_layout = 0x7f09013a;

        public static final int home_web_layout = 0x7f09032b;

        public static final int home_tool_grid = 0x7f0901e0;

        public static final int letter_title_bar = 0x7f09028d;

        public static final int letter_edit_text = 0x7f0900bb;

        public static final int letter_copy_text = 0x7f0902b0;

        public static final int letter_convert_text = 0x7f0902ac;

        public static final int top_layout = 0x7f0901fb;

        public static final int mine_vip_entry = 0x7f09010b;

        public static final int mine_login_text = 0x7f0902fc;

        public static final int mine_vip_info_layout = 0x7f090157;

        public static final int mine_phone_text = 0x7f0902e6;

        public static final int mine_vip_status_text = 0x7f0902fa;

        public static final int mine_function_grid = 0x7f0901de;

        public static final int mine_service_grid = 0x7f0901dd;

        public static final int help_title_text = 0x7f0902fb;

        public static final int long_scroll_view = 0x7f090218;

        public static final int long_content_layout = 0x7f090154;

        public static final int login_back_image = 0x7f0900ff;

        public static final int adjust_layout = 0x7f0901eb;

        public static final int login_title_text = 0x7f0902bf;

        public static final int login_phone_edit = 0x7f0900be;

        public static final int login_code_layout = 0x7f0901ec;

        public static final int login_code_edit = 0x7f0900ba;

        public static final int login_send_code_text = 0x7f0902bc;

        public static final int login_agree_layout = 0x7f090163;

        public static final int login_agreement_text = 0x7f090304;

        public static final int login_privacy_text = 0x7f090303;

        public static final int login_button_text = 0x7f0902c4;

        public static final int board_tool_layout = 0x7f09014c;

        public static final int board_back_text = 0x7f0902e3;

        public static final int board_color_list = 0x7f0901d9;

        public static final int board_size_text = 0x7f0902b9;

        public static final int board_clear_text = 0x7f0902ad;

        public static final int board_eraser_text = 0x7f0902bb;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_batch_watermarking = 0x7f0c0004;

        public static final int activity_beautify_picture = 0x7f0c0005;

        public static final int activity_bookkeeping = 0x7f0c0006;

        public static final int activity_bookkeeping_edit = 0x7f0c0007;

        public static final int activity_edit_web = 0x7f0c000a;

        public static final int activity_feedback_details = 0x7f0c000b;

        public static final int activity_help_and_feedback = 0x7f0c000c;

        public static final int activity_letter_conversion = 0x7f0c000d;

        public static final int activity_login = 0x7f0c000e;

        public static final int activity_long_picture_quick_spelling = 0x7f0c000f;

        public static final int activity_main = 0x7f0c0010;

        public static final int activity_nine_ucrop = 0x7f0c0011;

        public static final int activity_picture_tailor = 0x7f0c0012;

        public static final int activity_setting = 0x7f0c0013;

        public static final int activity_show_web = 0x7f0c0014;

        public static final int activity_update_user_info = 0x7f0c0015;

        public static final int activity_user_info = 0x7f0c0016;

        public static final int activity_vip = 0x7f0c0017;

        public static final int activity_web_xieyi = 0x7f0c0018;

        public static final int activity_welcome = 0x7f0c0019;

        public static final int activity_writing_board = 0x7f0c001a;

        public static final int activity_about_us = 0x7f0c001c;

        public static final int activity_account_cancellation = 0x7f0c001d;

        public static final int activity_amount_in_words = 0x7f0c001e;

        public static final int item_batch_image = 0x7f0c0021;

        public static final int item_batch_select = 0x7f0c0022;

        public static final int item_bill_list = 0x7f0c0023;

        public static final int item_bill_time_title = 0x7f0c0024;

        public static final int item_grid_bean = 0x7f0c0025;

        public static final int item_icon = 0x7f0c0026;

        public static final int item_main_bean = 0x7f0c0027;

        public static final int list_item_chanpin = 0x7f0c0028;

        public static final int list_item_color = 0x7f0c0029;

        public static final int main_list_item = 0x7f0c002a;

        public static final int pop_select_pay_types = 0x7f0c002d;

        public static final int easy_photos_activity = 0x7f0c0038;

        public static final int fragment_home = 0x7f0c005f;

        public static final int fragment_my = 0x7f0c0060;

        public static final int fragment_water_mark = 0x7f0c0063;

        public static final int activity_new_puzzle = 0x7f0c00c0;

        public static final int pop_long_pic = 0x7f0c00c2;

        public static final int dialog_color_picker = 0x7f0c00c3;

        public static final int layout_other_login = 0x7f0c00bf;

        public static final int popup_seek_bar = 0x7f0c00ba;

        public static final int dialog_logout = 0x7f0c0052;

        public static final int dialog_cancel_account = 0x7f0c004c;

        public static final int dialog_kefu = 0x7f0c004f;

        public static final int dialog_input = 0x7f0c004e;

        public static final int dialog_loading = 0x7f0c0089;

        public static final int dialog_export = 0x7f0c004d;

        public static final int dialog_path = 0x7f0c0053;

        public static final int dialog_xieyi = 0x7f0c0056;

        public static final int dialog_target = 0x7f0c0054;

        public static final int dialog_update = 0x7f0c0055;

        public static final int item_tool_type = 0x7f0c0069;

        public static final int item_paint_color = 0x7f0c006f;

        public static final int item_color_picker = 0x7f0c0075;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int caoa = 0x7f0d0001;

        public static final int d_icon_1 = 0x7f0d0002;

        public static final int d_icon_2 = 0x7f0d0003;

        public static final int d_icon_3 = 0x7f0d0004;

        public static final int d_icon_4 = 0x7f0d0005;

        public static final int tx = 0x7f0d0006;

        public static final int wsh = 0x7f0d0007;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int checkPhoneNumber = 0x7f100001;

        public static final int privacyPolicyAgreement = 0x7f100002;

        public static final int tip_wxapp_not_support = 0x7f100003;

        public static final int txt_feed_not_menu = 0x7f100004;

        public static final int verificationCode = 0x7f100005;

        public static final int app_name = 0x7f100006;

        private string() {
        }
    }

    public static final class style {
        public static final int ShellDialog = 0x7f1100dd;

        private style() {
        }
    }
}
