/*
 * Maps drawable resource names to the int IDs that Android's packaged resource table gives them,
 * so other code can pass a constant such as R$drawable.device to view or Resources methods instead
 * of resolving names at run time. All members are public static final int fields set from
 * literals; there are no methods and no state that changes after class loading. Every value has
 * the same upper 16 bits, 0x7F07, and the field names run in alphabetical order with their IDs
 * rising strictly alongside them. The values are correct only while they match the resource table
 * built with the same app.
 */
package com.talrevo.dst;

/**
 * Final, so it cannot be subclassed; it is read only through its static fields. Each field is a
 * static final int with a literal initialiser, which Java treats as a compile-time constant. The
 * number is copied into every class that uses it, so a value changed here reaches other classes
 * only after they are rebuilt. The fields may also serve as case labels in a switch statement.
 */
public final class R$drawable {
    /**
     * 2131165190 in hex is 0x7F070006. The top byte, 0x7F, is the package byte Android uses for an
     * app's own resources, and the next byte, 0x07, is the same in every field of this class. The
     * low 16 bits, 6, are the entry index. Subtracting the common base 2131165184 (0x7F070000)
     * from any value here gives its entry index; abc_vector_test further down, for example, is
     * 2131165275, entry 91.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * A name that only adds a suffix, like _anim here, is a separate resource with its own ID.
     * This one is 2131165194, exactly one above abc_btn_check_material, only because no other name
     * sorts between the two. Code must pick the field it needs rather than derive one variant's ID
     * from another's.
     */
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Digit runs such as 00001 and 00012 are part of the resource name, not a range. The listing
     * has fields for only these two, 2131165203 and 2131165204, so no name with a number between
     * them has a constant here.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    /**
     * The fields are public, so any class can take an ID straight from here. A lookup by name
     * through Resources.getIdentifier resolves against the packaged table instead and returns 0
     * when no such name exists, whereas every field here holds a nonzero ID.
     */
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    /**
     * Field names keep the resource's lower-case, underscore-joined spelling, however long. They
     * must stay identical to the resource names, because renaming a field here leaves the resource
     * itself and any name-based lookup unchanged.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * This is entry 91 and the last abc_ field. The anythink_ group starts at entry 92 right after
     * it, so every name prefix draws from one shared index sequence rather than from a range of
     * its own.
     */
    public static final int abc_vector_test = 2131165275;
    /**
     * 2131165276 - 2131165184 = 92, or 0x7F07005C. The anythink_ fields run from here to entry 229
     * (2131165413) without a gap: 138 consecutive IDs for the 138 fields in the group.
     */
    public static final int anythink_banner_close = 2131165276;
    public static final int anythink_browser_close_icon = 2131165277;
    public static final int anythink_browser_left_icon = 2131165278;
    public static final int anythink_browser_refresh_icon = 2131165279;
    public static final int anythink_browser_right_icon = 2131165280;
    public static final int anythink_browser_unleft_icon = 2131165281;
    public static final int anythink_browser_unright_icon = 2131165282;
    public static final int anythink_cm_backward_disabled = 2131165283;
    public static final int anythink_cm_backward_nor = 2131165284;
    public static final int anythink_cm_backward_selected = 2131165285;
    public static final int anythink_cm_circle_50black = 2131165286;
    public static final int anythink_cm_end_animation = 2131165287;
    public static final int anythink_cm_exits_nor = 2131165288;
    public static final int anythink_cm_exits_selected = 2131165289;
    public static final int anythink_cm_feedback_btn_bg = 2131165290;
    public static final int anythink_cm_feedback_choice_btn_bg = 2131165291;
    public static final int anythink_cm_feedback_choice_btn_bg_nor = 2131165292;
    public static final int anythink_cm_feedback_choice_btn_bg_pressed = 2131165293;
    public static final int anythink_cm_feedback_dialog_view_bg = 2131165294;
    public static final int anythink_cm_feedback_dialog_view_btn_bg = 2131165295;
    public static final int anythink_cm_forward_disabled = 2131165296;
    public static final int anythink_cm_forward_nor = 2131165297;
    public static final int anythink_cm_forward_selected = 2131165298;
    public static final int anythink_cm_head = 2131165299;
    public static final int anythink_cm_highlight = 2131165300;
    public static final int anythink_cm_progress = 2131165301;
    public static final int anythink_cm_refresh_nor = 2131165302;
    public static final int anythink_cm_refresh_selected = 2131165303;
    public static final int anythink_cm_tail = 2131165304;
    public static final int anythink_confirm_dialog_btn_cta = 2131165305;
    public static final int anythink_core_icon_close = 2131165306;
    public static final int anythink_core_loading = 2131165307;
    /**
     * The anythink_expressad_ fields begin here at 2131165308, entry 124. Names ending in _bg,
     * _bg_nor and _bg_pressed each get their own ID; for the cancel set these are 2131165309 to
     * 2131165311, and callers choose among them by name only.
     */
    public static final int anythink_expressad_alertview_bg = 2131165308;
    public static final int anythink_expressad_alertview_cancel_bg = 2131165309;
    public static final int anythink_expressad_alertview_cancel_bg_nor = 2131165310;
    public static final int anythink_expressad_alertview_cancel_bg_pressed = 2131165311;
    public static final int anythink_expressad_alertview_confirm_bg = 2131165312;
    public static final int anythink_expressad_alertview_confirm_bg_nor = 2131165313;
    public static final int anythink_expressad_alertview_confirm_bg_pressed = 2131165314;
    public static final int anythink_expressad_backward = 2131165315;
    public static final int anythink_expressad_exits = 2131165316;
    public static final int anythink_expressad_forward = 2131165317;
    public static final int anythink_expressad_progress_drawable = 2131165318;
    public static final int anythink_expressad_refresh = 2131165319;
    /**
     * anythink_myoffer_ sorts after anythink_expressad_ by plain character comparison ('m' after
     * 'e'), which alone decides that this block follows that one. Its first ID, 2131165320, is
     * entry 136.
     */
    public static final int anythink_myoffer_banner_close = 2131165320;
    public static final int anythink_myoffer_bg_banner = 2131165321;
    public static final int anythink_myoffer_bg_banner_ad_choice = 2131165322;
    public static final int anythink_myoffer_bg_bottom_banner = 2131165323;
    public static final int anythink_myoffer_bg_btn_cta = 2131165324;
    public static final int anythink_myoffer_bg_btn_cta_banner = 2131165325;
    public static final int anythink_myoffer_bg_feedback_button = 2131165326;
    public static final int anythink_myoffer_bg_feedback_button_normal = 2131165327;
    public static final int anythink_myoffer_bg_feedback_button_normal_half_screen = 2131165328;
    public static final int anythink_myoffer_bg_feedback_button_pressed = 2131165329;
    public static final int anythink_myoffer_bg_feedback_dialog = 2131165330;
    public static final int anythink_myoffer_bg_feedback_submit = 2131165331;
    public static final int anythink_myoffer_bg_feedback_submit_normal = 2131165332;
    public static final int anythink_myoffer_bg_feedback_submit_pressed = 2131165333;
    public static final int anythink_myoffer_bg_feedback_textview = 2131165334;
    public static final int anythink_myoffer_bg_feedback_textview_color = 2131165335;
    public static final int anythink_myoffer_bg_feedback_textview_normal = 2131165336;
    public static final int anythink_myoffer_bg_feedback_textview_pressed = 2131165337;
    public static final int anythink_myoffer_bg_native = 2131165338;
    public static final int anythink_myoffer_btn_close = 2131165339;
    public static final int anythink_myoffer_btn_close_pressed = 2131165340;
    public static final int anythink_myoffer_feedback_dialog_close = 2131165341;
    /**
     * Names containing full_screen and half_screen are sorted as plain strings, not grouped by
     * meaning, so related entries can sit apart. This one is 2131165342, while
     * anythink_myoffer_half_screen_btn_video_mute is 2131165348, six entries later.
     */
    public static final int anythink_myoffer_full_screen_btn_video_mute = 2131165342;
    public static final int anythink_myoffer_half_screen_bg_feedback_button = 2131165343;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_normal = 2131165344;
    public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed = 2131165345;
    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 2131165346;
    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 2131165347;
    public static final int anythink_myoffer_half_screen_btn_video_mute = 2131165348;
    public static final int anythink_myoffer_half_screen_close = 2131165349;
    public static final int anythink_myoffer_half_screen_close_normal = 2131165350;
    public static final int anythink_myoffer_half_screen_close_pressed = 2131165351;
    public static final int anythink_myoffer_half_screen_video_mute = 2131165352;
    public static final int anythink_myoffer_half_screen_video_no_mute = 2131165353;
    public static final int anythink_myoffer_loading = 2131165354;
    public static final int anythink_myoffer_panel_textview_1 = 2131165355;
    public static final int anythink_myoffer_panel_textview_2 = 2131165356;
    public static final int anythink_myoffer_panel_textview_banner = 2131165357;
    public static final int anythink_myoffer_shake_icon = 2131165358;
    public static final int anythink_myoffer_splash_ad_bg = 2131165359;
    public static final int anythink_myoffer_splash_ad_bg_single = 2131165360;
    public static final int anythink_myoffer_splash_ad_label_bg = 2131165361;
    public static final int anythink_myoffer_splash_bg_btn_cta_asseblem = 2131165362;
    public static final int anythink_myoffer_splash_bg_btn_cta_single = 2131165363;
    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131165364;
    public static final int anythink_myoffer_splash_bg_skip_single = 2131165365;
    public static final int anythink_myoffer_splash_btn = 2131165366;
    public static final int anythink_myoffer_splash_land_bottom_bg = 2131165367;
    public static final int anythink_myoffer_splash_skip_bg = 2131165368;
    public static final int anythink_myoffer_splash_star = 2131165369;
    public static final int anythink_myoffer_splash_star_gray = 2131165370;
    public static final int anythink_myoffer_video_close = 2131165371;
    public static final int anythink_myoffer_video_mute = 2131165372;
    public static final int anythink_myoffer_video_no_mute = 2131165373;
    public static final int anythink_native_advanced_close_icon = 2131165374;
    public static final int anythink_plugin_banner_ad_bg = 2131165375;
    public static final int anythink_plugin_banner_cta_bg = 2131165376;
    public static final int anythink_plugin_banner_icon_close = 2131165377;
    public static final int anythink_plugin_splash_ad_bg = 2131165378;
    public static final int anythink_plugin_splash_ad_logo = 2131165379;
    public static final int anythink_plugin_splash_btn = 2131165380;
    public static final int anythink_plugin_splash_btn_bg = 2131165381;
    public static final int anythink_plugin_splash_default_bg = 2131165382;
    public static final int anythink_plugin_splash_skip_bg = 2131165383;
    public static final int anythink_plugin_splash_star = 2131165384;
    public static final int anythink_plugin_splash_star_gray = 2131165385;
    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 2131165386;
    public static final int anythink_reward_close = 2131165387;
    public static final int anythink_reward_close_ec = 2131165388;
    public static final int anythink_reward_end_close_shape_oval = 2131165389;
    public static final int anythink_reward_end_land_shape = 2131165390;
    public static final int anythink_reward_end_pager_logo = 2131165391;
    public static final int anythink_reward_end_shape_oval = 2131165392;
    /**
     * Pairs that differ only in a final suffix, like _cn and _en here (2131165393 and 2131165394),
     * get adjacent IDs only because they sort next to each other. A choice between them should
     * name both constants rather than add 1 to the first.
     */
    public static final int anythink_reward_flag_cn = 2131165393;
    public static final int anythink_reward_flag_en = 2131165394;
    public static final int anythink_reward_notice = 2131165395;
    public static final int anythink_reward_shape_end_pager = 2131165396;
    public static final int anythink_reward_shape_progress = 2131165397;
    public static final int anythink_reward_sound_close = 2131165398;
    public static final int anythink_reward_sound_open = 2131165399;
    public static final int anythink_reward_user = 2131165400;
    public static final int anythink_reward_vast_end_close = 2131165401;
    public static final int anythink_reward_vast_end_ok = 2131165402;
    public static final int anythink_reward_video_progressbar_bg = 2131165403;
    public static final int anythink_reward_video_time_count_num_bg = 2131165404;
    public static final int anythink_shape_corners_bg = 2131165405;
    public static final int anythink_splash_ad = 2131165406;
    public static final int anythink_splash_ad_en = 2131165407;
    public static final int anythink_splash_close_bg = 2131165408;
    public static final int anythink_splash_popview_close = 2131165409;
    public static final int anythink_splash_popview_default = 2131165410;
    public static final int anythink_video_common_full_star = 2131165411;
    public static final int anythink_video_common_full_while_star = 2131165412;
    public static final int anythink_video_common_half_star = 2131165413;
    /**
     * This is entry 230 (2131165414) and follows the last anythink_ entry directly. From
     * abc_ab_share_pack_mtrl_alpha at entry 6 up to avd_show_password at entry 231, every index is
     * used exactly once, in name order.
     */
    public static final int avd_hide_password = 2131165414;
    public static final int avd_show_password = 2131165415;
    /**
     * Entry 232. The next field, bd_progress_bar_horizontal_blue, is 2131165432, entry 248, so the
     * index jumps by 16 here. This is the first place in the listing where neighbouring fields do
     * not hold consecutive IDs, so stepping through values by adding 1 does not visit the fields
     * in order.
     */
    public static final int bd_bg_square_round_corner_blue = 2131165416;
    public static final int bd_progress_bar_horizontal_blue = 2131165432;
    /**
     * 2131165441 is entry 257, nine above the previous field's 248. The btn_ fields then run
     * consecutively to 2131165448, entry 264.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165441;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165442;
    public static final int btn_checkbox_unchecked_mtrl = 2131165443;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165444;
    public static final int btn_radio_off_mtrl = 2131165445;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165446;
    public static final int btn_radio_on_mtrl = 2131165447;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165448;
    /**
     * 2131165450 skips one index after 2131165448. The design_ fields then run consecutively
     * through 2131165455, and device takes the next value.
     */
    public static final int design_bottom_navigation_item_background = 2131165450;
    public static final int design_fab_background = 2131165451;
    public static final int design_ic_visibility = 2131165452;
    public static final int design_ic_visibility_off = 2131165453;
    public static final int design_password_eye = 2131165454;
    public static final int design_snackbar_background = 2131165455;
    /**
     * device sorts after design_snackbar_background because 'v' follows 's' at the third letter,
     * and before the gdt_ names because 'd' precedes 'g'. Its value is 2131165456, entry 272.
     */
    public static final int device = 2131165456;
    /**
     * The gdt_ fields occupy entries 273 to 300 (2131165457 to 2131165484): 28 consecutive IDs for
     * 28 fields.
     */
    public static final int gdt_ic_back = 2131165457;
    public static final int gdt_ic_browse = 2131165458;
    public static final int gdt_ic_download = 2131165459;
    public static final int gdt_ic_enter_fullscreen = 2131165460;
    public static final int gdt_ic_exit_fullscreen = 2131165461;
    public static final int gdt_ic_express_back_to_port = 2131165462;
    public static final int gdt_ic_express_close = 2131165463;
    public static final int gdt_ic_express_enter_fullscreen = 2131165464;
    public static final int gdt_ic_express_pause = 2131165465;
    public static final int gdt_ic_express_play = 2131165466;
    public static final int gdt_ic_express_volume_off = 2131165467;
    public static final int gdt_ic_express_volume_on = 2131165468;
    public static final int gdt_ic_gesture_arrow_down = 2131165469;
    public static final int gdt_ic_gesture_arrow_right = 2131165470;
    public static final int gdt_ic_gesture_hand = 2131165471;
    public static final int gdt_ic_native_back = 2131165472;
    public static final int gdt_ic_native_download = 2131165473;
    public static final int gdt_ic_native_volume_off = 2131165474;
    public static final int gdt_ic_native_volume_on = 2131165475;
    public static final int gdt_ic_pause = 2131165476;
    public static final int gdt_ic_play = 2131165477;
    public static final int gdt_ic_progress_thumb_normal = 2131165478;
    public static final int gdt_ic_replay = 2131165479;
    public static final int gdt_ic_seekbar_background = 2131165480;
    public static final int gdt_ic_seekbar_progress = 2131165481;
    public static final int gdt_ic_video_detail_close = 2131165482;
    public static final int gdt_ic_volume_off = 2131165483;
    public static final int gdt_ic_volume_on = 2131165484;
    /**
     * 2131165486 is two above the last gdt_ value, so one index between the groups has no field in
     * this class. The ic_ fields then run consecutively to 2131165492.
     */
    public static final int ic_clock_black_24dp = 2131165486;
    public static final int ic_keyboard_black_24dp = 2131165487;
    public static final int ic_mtrl_checked_circle = 2131165488;
    public static final int ic_mtrl_chip_checked_black = 2131165489;
    public static final int ic_mtrl_chip_checked_circle = 2131165490;
    public static final int ic_mtrl_chip_close_circle = 2131165491;
    public static final int ic_stat_bd_notif_download = 2131165492;
    /**
     * 2131165495 comes three indexes after ic_stat_bd_notif_download at 2131165492. The first
     * ksad_ value, 2131165503, comes eight after it.
     */
    public static final int img_activation_tips_text = 2131165495;
    /**
     * ksad_ is the largest block: 183 fields at consecutive IDs from 2131165503 to 2131165685,
     * entries 319 to 501, with no gap between any two of them.
     */
    public static final int ksad_ad_dislike_bottom = 2131165503;
    public static final int ksad_ad_dislike_gray = 2131165504;
    public static final int ksad_ad_dislike_white = 2131165505;
    public static final int ksad_ad_hand = 2131165506;
    public static final int ksad_api_default_app_icon = 2131165507;
    public static final int ksad_arrow_left = 2131165508;
    public static final int ksad_author_icon_bg = 2131165509;
    public static final int ksad_click_wave_bg = 2131165510;
    public static final int ksad_compliance_view_bg = 2131165511;
    public static final int ksad_compliance_white_bg = 2131165512;
    public static final int ksad_coupon_dialog_action_btn_bg = 2131165513;
    public static final int ksad_coupon_dialog_bg = 2131165514;
    public static final int ksad_default_app_icon = 2131165515;
    public static final int ksad_download_progress_mask_bg = 2131165516;
    public static final int ksad_draw_bottom_bg = 2131165517;
    public static final int ksad_draw_card_close = 2131165518;
    public static final int ksad_draw_card_white_bg = 2131165519;
    public static final int ksad_draw_concert_light_bg = 2131165520;
    public static final int ksad_draw_convert_light_press = 2131165521;
    public static final int ksad_draw_convert_light_unpress = 2131165522;
    public static final int ksad_draw_convert_normal_bg = 2131165523;
    public static final int ksad_draw_download_progress = 2131165524;
    public static final int ksad_feed_app_download_before_bg = 2131165525;
    public static final int ksad_feed_download_progress = 2131165526;
    public static final int ksad_feed_immerse_image_bg = 2131165527;
    public static final int ksad_ic_arrow_right = 2131165528;
    public static final int ksad_ic_arrow_right_main_color = 2131165529;
    public static final int ksad_ic_clock = 2131165530;
    public static final int ksad_ic_clock_grey = 2131165531;
    public static final int ksad_ic_default_user_avatar = 2131165532;
    public static final int ksad_ic_fire = 2131165533;
    public static final int ksad_ic_reflux_recommend = 2131165534;
    public static final int ksad_ic_rotate_line = 2131165535;
    public static final int ksad_ic_rotate_phone = 2131165536;
    public static final int ksad_ic_shake_hand = 2131165537;
    public static final int ksad_ic_shake_phone = 2131165538;
    public static final int ksad_icon_auto_close = 2131165539;
    public static final int ksad_install_dialog_bg = 2131165540;
    public static final int ksad_install_tips_bg = 2131165541;
    public static final int ksad_install_tips_bottom_bg = 2131165542;
    public static final int ksad_install_tips_btn_install_bg = 2131165543;
    public static final int ksad_install_tips_btn_install_bottom_bg = 2131165544;
    public static final int ksad_install_tips_ic_close = 2131165545;
    public static final int ksad_interstitial_actionbar_app_progress = 2131165546;
    public static final int ksad_interstitial_btn_bg = 2131165547;
    public static final int ksad_interstitial_btn_voice = 2131165548;
    public static final int ksad_interstitial_btn_watch_continue_bg = 2131165549;
    public static final int ksad_interstitial_close = 2131165550;
    public static final int ksad_interstitial_intercept_dialog_bg = 2131165551;
    public static final int ksad_interstitial_left_arrow = 2131165552;
    public static final int ksad_interstitial_left_slide_bg = 2131165553;
    public static final int ksad_interstitial_mute = 2131165554;
    public static final int ksad_interstitial_playable_timer_bg = 2131165555;
    public static final int ksad_interstitial_right_arrow = 2131165556;
    public static final int ksad_interstitial_right_slide_bg = 2131165557;
    public static final int ksad_interstitial_toast_bg = 2131165558;
    public static final int ksad_interstitial_toast_logo = 2131165559;
    public static final int ksad_interstitial_unmute = 2131165560;
    public static final int ksad_interstitial_video_play = 2131165561;
    public static final int ksad_jinniu_light_sweep = 2131165562;
    /**
     * The repeated ksad_ksad_ prefix belongs to the name itself, so the field has to be referenced
     * exactly as written. As a plain string it sorts after ksad_jinniu_ and before ksad_live_.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 2131165563;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131165564;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131165565;
    public static final int ksad_live_icon_corner_badge_bg = 2131165566;
    public static final int ksad_live_top_back = 2131165567;
    public static final int ksad_logo_gray = 2131165568;
    public static final int ksad_logo_white = 2131165569;
    public static final int ksad_main_color_card_bg = 2131165570;
    public static final int ksad_message_toast_2_bg = 2131165571;
    public static final int ksad_message_toast_bg = 2131165572;
    public static final int ksad_native_video_duration_bg = 2131165573;
    public static final int ksad_navi_back_selector = 2131165574;
    public static final int ksad_navi_close_selector = 2131165575;
    public static final int ksad_navigation_back = 2131165576;
    public static final int ksad_navigation_back_pressed = 2131165577;
    public static final int ksad_navigation_close = 2131165578;
    public static final int ksad_navigation_close_pressed = 2131165579;
    public static final int ksad_notification_control_btn_bg_checked = 2131165580;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131165581;
    public static final int ksad_notification_default_icon = 2131165582;
    public static final int ksad_notification_install_bg = 2131165583;
    public static final int ksad_notification_progress = 2131165584;
    public static final int ksad_notification_small_icon = 2131165585;
    public static final int ksad_page_close = 2131165586;
    public static final int ksad_photo_video_play_icon_2 = 2131165587;
    public static final int ksad_play_again_dialog_img = 2131165588;
    public static final int ksad_play_again_dialog_img_bg = 2131165589;
    public static final int ksad_playable_pre_tips_bg = 2131165590;
    public static final int ksad_reflux_card_cover = 2131165591;
    public static final int ksad_reflux_card_divider = 2131165592;
    public static final int ksad_reflux_left_app_download_before_bg = 2131165593;
    public static final int ksad_reflux_left_download_progress = 2131165594;
    public static final int ksad_reflux_title_bg = 2131165595;
    public static final int ksad_reflux_top_app_download_before_bg = 2131165596;
    public static final int ksad_reflux_top_download_progress = 2131165597;
    public static final int ksad_reward_apk_stars_divider = 2131165598;
    public static final int ksad_reward_apk_tags_divider = 2131165599;
    public static final int ksad_reward_call_bg = 2131165600;
    public static final int ksad_reward_card_bg = 2131165601;
    public static final int ksad_reward_card_close = 2131165602;
    public static final int ksad_reward_card_tag_bg = 2131165603;
    public static final int ksad_reward_card_tag_white_bg = 2131165604;
    public static final int ksad_reward_deep_task_icon_bg = 2131165605;
    public static final int ksad_reward_deep_task_view_bg = 2131165606;
    public static final int ksad_reward_follow_add = 2131165607;
    public static final int ksad_reward_follow_arrow_down = 2131165608;
    public static final int ksad_reward_gift = 2131165609;
    public static final int ksad_reward_install_btn_bg = 2131165610;
    public static final int ksad_reward_jinniu_close = 2131165611;
    public static final int ksad_reward_live_app_download_bg = 2131165612;
    public static final int ksad_reward_live_download_progress = 2131165613;
    public static final int ksad_reward_open_land_page_time_bg = 2131165614;
    public static final int ksad_reward_order_card_coupon_divider = 2131165615;
    public static final int ksad_reward_preload = 2131165616;
    public static final int ksad_reward_red_right_arrow = 2131165617;
    public static final int ksad_reward_reflux_recommand = 2131165618;
    public static final int ksad_reward_reflux_title_close = 2131165619;
    public static final int ksad_reward_step_big_icon_forground = 2131165620;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131165621;
    public static final int ksad_reward_step_icon_checked = 2131165622;
    public static final int ksad_reward_task_dialog_bg = 2131165623;
    public static final int ksad_sdk_logo = 2131165624;
    public static final int ksad_seekbar_btn_slider = 2131165625;
    public static final int ksad_seekbar_btn_slider_gray = 2131165626;
    public static final int ksad_shake_center_bg = 2131165627;
    public static final int ksad_shake_layout_bg = 2131165628;
    public static final int ksad_shake_tips_bg = 2131165629;
    public static final int ksad_shake_tips_icon_bg = 2131165630;
    public static final int ksad_skip_view_bg = 2131165631;
    public static final int ksad_splash_actionbar_bg = 2131165632;
    public static final int ksad_splash_bg_slide = 2131165633;
    public static final int ksad_splash_float_white_bg = 2131165634;
    public static final int ksad_splash_hand = 2131165635;
    public static final int ksad_splash_hand_lb = 2131165636;
    public static final int ksad_splash_hand_lt = 2131165637;
    public static final int ksad_splash_hand_rb = 2131165638;
    public static final int ksad_splash_hand_rt = 2131165639;
    public static final int ksad_splash_logo = 2131165640;
    public static final int ksad_splash_logo_bg = 2131165641;
    public static final int ksad_splash_mute = 2131165642;
    public static final int ksad_splash_mute_pressed = 2131165643;
    public static final int ksad_splash_side_bg = 2131165644;
    /**
     * A name ending in _selector is an ordinary entry with its own ID, 2131165645 here. The field
     * says nothing about which other entries the resource refers to; those keep their own separate
     * constants.
     */
    public static final int ksad_splash_sound_selector = 2131165645;
    public static final int ksad_splash_unmute = 2131165646;
    public static final int ksad_splash_unmute_pressed = 2131165647;
    public static final int ksad_splash_vplus_close = 2131165648;
    public static final int ksad_star_checked = 2131165649;
    public static final int ksad_star_half = 2131165650;
    public static final int ksad_star_unchecked = 2131165651;
    public static final int ksad_tips_card_bg = 2131165652;
    public static final int ksad_toast_corner_bg = 2131165653;
    public static final int ksad_toast_text = 2131165654;
    public static final int ksad_video_actionbar_app_progress = 2131165655;
    public static final int ksad_video_actionbar_cover_bg = 2131165656;
    public static final int ksad_video_actionbar_cover_normal = 2131165657;
    public static final int ksad_video_actionbar_cover_pressed = 2131165658;
    public static final int ksad_video_actionbar_h5_bg = 2131165659;
    public static final int ksad_video_app_12_bg = 2131165660;
    public static final int ksad_video_app_16_bg = 2131165661;
    public static final int ksad_video_app_20_bg = 2131165662;
    public static final int ksad_video_btn_bg = 2131165663;
    public static final int ksad_video_closedialog_bg = 2131165664;
    public static final int ksad_video_install_bg = 2131165665;
    /**
     * Digits inside a name, such as 165 and 176 in these two fields, are text that orders the
     * names ('6' before '7'). The two IDs, 2131165666 and 2131165667, are adjacent because of that
     * ordering and nothing else.
     */
    public static final int ksad_video_play_165 = 2131165666;
    public static final int ksad_video_play_176 = 2131165667;
    public static final int ksad_video_player_back_btn = 2131165668;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131165669;
    public static final int ksad_video_player_fullscreen_btn = 2131165670;
    public static final int ksad_video_player_pause_btn = 2131165671;
    public static final int ksad_video_player_pause_center = 2131165672;
    public static final int ksad_video_player_play_btn = 2131165673;
    public static final int ksad_video_progress = 2131165674;
    public static final int ksad_video_progress_normal = 2131165675;
    public static final int ksad_video_reward_deep_task_icon = 2131165676;
    public static final int ksad_video_reward_icon = 2131165677;
    public static final int ksad_video_skip_icon = 2131165678;
    public static final int ksad_video_sound_close = 2131165679;
    public static final int ksad_video_sound_open = 2131165680;
    public static final int ksad_video_sound_selector = 2131165681;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131165682;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131165683;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131165684;
    public static final int ksad_web_tip_bar_close_button = 2131165685;
    /**
     * The material_ fields begin at 2131165686, entry 502, immediately after the last ksad_ value.
     * The run stays gapless through notify_panel_notification_icon_bg at 2131165714, entry 530.
     */
    public static final int material_ic_calendar_black_24dp = 2131165686;
    public static final int material_ic_clear_black_24dp = 2131165687;
    public static final int material_ic_edit_black_24dp = 2131165688;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165689;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165690;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165691;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165692;
    public static final int mtrl_dialog_background = 2131165693;
    public static final int mtrl_dropdown_arrow = 2131165694;
    public static final int mtrl_ic_arrow_drop_down = 2131165695;
    public static final int mtrl_ic_arrow_drop_up = 2131165696;
    public static final int mtrl_ic_cancel = 2131165697;
    public static final int mtrl_ic_error = 2131165698;
    public static final int mtrl_popupmenu_background = 2131165699;
    public static final int mtrl_popupmenu_background_dark = 2131165700;
    public static final int mtrl_tabs_default_indicator = 2131165701;
    /**
     * This field (2131165702) sits between the mtrl_ and notification_ blocks solely through
     * alphabetical order.
     */
    public static final int navigation_empty_icon = 2131165702;
    public static final int notification_action_background = 2131165703;
    public static final int notification_bg = 2131165704;
    public static final int notification_bg_low = 2131165705;
    public static final int notification_bg_low_normal = 2131165706;
    public static final int notification_bg_low_pressed = 2131165707;
    public static final int notification_bg_normal = 2131165708;
    public static final int notification_bg_normal_pressed = 2131165709;
    public static final int notification_icon_background = 2131165710;
    public static final int notification_template_icon_bg = 2131165711;
    public static final int notification_template_icon_low_bg = 2131165712;
    public static final int notification_tile_bg = 2131165713;
    public static final int notify_panel_notification_icon_bg = 2131165714;
    /**
     * This is 2131165735, entry 551, a jump of 21 from the previous field's 530. shape_white_10
     * follows at 553 and test_custom_background at 557, so gaps fall between each of these three.
     */
    public static final int shape_native_5 = 2131165735;
    public static final int shape_white_10 = 2131165737;
    public static final int test_custom_background = 2131165741;
    /**
     * This is entry 558. From here the IDs are consecutive again up to ttdownloader_icon_yes at
     * 2131165762, entry 578.
     */
    public static final int tooltip_frame_dark = 2131165742;
    public static final int tooltip_frame_light = 2131165743;
    public static final int trans_logo = 2131165744;
    /**
     * The tt_appdownloader_ names sort ahead of ttdownloader_ because the underscore compares
     * lower than any lowercase letter. That puts IDs 2131165745 to 2131165751 on this block and
     * 2131165752 onward on the next.
     */
    public static final int tt_appdownloader_action_bg = 2131165745;
    public static final int tt_appdownloader_action_new_bg = 2131165746;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131165747;
    public static final int tt_appdownloader_detail_download_success_bg = 2131165748;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131165749;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131165750;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131165751;
    public static final int ttdownloader_bg_appinfo_btn = 2131165752;
    public static final int ttdownloader_bg_appinfo_dialog = 2131165753;
    public static final int ttdownloader_bg_button_blue_corner = 2131165754;
    public static final int ttdownloader_bg_kllk_btn1 = 2131165755;
    public static final int ttdownloader_bg_kllk_btn2 = 2131165756;
    public static final int ttdownloader_bg_transparent = 2131165757;
    public static final int ttdownloader_bg_white_corner = 2131165758;
    public static final int ttdownloader_dash_line = 2131165759;
    public static final int ttdownloader_icon_back_arrow = 2131165760;
    public static final int ttdownloader_icon_download = 2131165761;
    public static final int ttdownloader_icon_yes = 2131165762;
    /**
     * This is 2131165772, entry 588, ten above the last ttdownloader_ value. From here to the end,
     * every field is one above the one before.
     */
    public static final int xo_out_bg_power_anim_not_ok = 2131165772;
    public static final int xo_out_bg_power_anim_ok = 2131165773;
    public static final int xo_out_bg_power_button = 2131165774;
    public static final int xo_out_bg_power_dis = 2131165775;
    /**
     * Letter-and-digit runs inside names like this are part of the resource name and carry no
     * separate meaning in this class. The field has to keep them unchanged to match its resource.
     */
    public static final int xo_out_common_base_shape_38ae5a_10 = 2131165776;
    public static final int xo_out_shape_37ae5a_10 = 2131165777;
    public static final int xo_out_shape_circular_white = 2131165778;
    public static final int xo_out_shape_radar_out_bg = 2131165779;
    public static final int xo_out_shape_white_10 = 2131165780;
    public static final int xo_out_shape_white_16_bottom_none = 2131165781;
    /**
     * xy_out_ sorts after every xo_out_ name because 'y' follows 'o', and its ID, 2131165782,
     * directly follows 2131165781.
     */
    public static final int xy_out_shape_37ae5a_10 = 2131165782;
    public static final int yb_out_pgbar_wg_bg = 2131165783;
    public static final int yb_out_pgbar_wg_bg_one = 2131165784;
    public static final int yb_out_shape_circle = 2131165785;
    /**
     * This is the last and highest value: 2131165786, entry 602, or 0x7F07025A. All values lie
     * between 2131165190 and this one, far below Integer.MAX_VALUE, so every ID is positive. None
     * equals 0, the value Resources.ID_NULL uses to mean no resource.
     */
    public static final int yb_out_shape_ffffff_10 = 2131165786;
}
