/*
 * Declares 1292 named int constants for drawables and nothing else: there are no methods and no
 * mutable state. The values run from 0x7f080007 to 0x7f080512 and rise by exactly one per
 * declaration, so 0x512 − 0x007 + 1 = 1292. The names appear in character-sorted order, which
 * means id order and name order agree throughout. Each field is a compile-time constant, so any
 * class that reads one holds the number itself. That lets these ids serve as switch labels and
 * annotation arguments, but a changed value only reaches those readers once they are recompiled.
 */
package com.rallarex.peltavik;

/**
 * The class is final and holds only static final int fields, so it has no instances or subclasses
 * whose state could affect a lookup. Under Java rules each field is a constant variable, so a
 * reference such as R$drawable.ic_back in another class is compiled to the literal number. If a
 * value here were edited and only this class rebuilt, the other classes would keep the old number.
 * Because the values strictly increase, no two fields are equal, and a switch over several of them
 * can never hit a duplicate-case error.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the class: 0x7f080007 is 2131230727 in decimal, since 0x7f08 ×
     * 65536 = 2131230720 and adding 7 gives 2131230727. The top byte 0x7f is below 0x80, so the
     * sign bit is clear and every value here is a positive int. Comparing two of these ids with <
     * therefore gives the same order as comparing their hex forms. The leading underscore (0x5F)
     * sorts before the letter a (0x61), which is why this name comes first.
     */
    public static final int _xpopup_shadow = 0x7f080007;
    /**
     * Names starting abc_ form one contiguous run, from here at 0x7f080008 up to abc_vector_test
     * at 0x7f08005d, which is (0x5d − 0x08) + 1 = 86 constants. Each value is exactly one more
     * than the value declared above it, so subtracting 0x7f080007 from an id gives its zero-based
     * position in the class. For example, abc_ic_ab_back_material is 0x7f08001d; minus 0x7f080007
     * that is 0x16 = 22, making it the 23rd declaration.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
    public static final int abc_action_bar_item_background_material = 0x7f080009;
    public static final int abc_btn_borderless_material = 0x7f08000a;
    public static final int abc_btn_check_material = 0x7f08000b;
    /**
     * A name that is a prefix of another sorts first, so abc_btn_check_material takes 0x7f08000b
     * and abc_btn_check_material_anim takes 0x7f08000c directly after it. The same rule puts
     * abc_btn_radio_material and its _anim form at 0x7f080011 and 0x7f080012. The to_on names come
     * next because m sorts before t after the shared text.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
    public static final int abc_btn_colored_material = 0x7f08000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080010;
    public static final int abc_btn_radio_material = 0x7f080011;
    public static final int abc_btn_radio_material_anim = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
    /**
     * The trailing digit strings are compared character by character, not as numbers. 00001 and
     * 00012 first differ at the fourth character, 0 against 1, so 00001 takes 0x7f080015 and 00012
     * takes 0x7f080016. With equal-length zero-padded digits like these, character order matches
     * numeric order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
    public static final int abc_cab_background_internal_bg = 0x7f080017;
    public static final int abc_cab_background_top_material = 0x7f080018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
    public static final int abc_control_background_material = 0x7f08001a;
    public static final int abc_dialog_material_background = 0x7f08001b;
    public static final int abc_edit_text_material = 0x7f08001c;
    public static final int abc_ic_ab_back_material = 0x7f08001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
    public static final int abc_ic_clear_material = 0x7f08001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_go_search_api_material = 0x7f080021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_overflow_material = 0x7f080024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_search_api_material = 0x7f080028;
    /**
     * The three star sizes sort as 16dp, 36dp, 48dp by their first digits 1, 3 and 4, giving
     * 0x7f080029 to 0x7f08002b. The half-star names then take 0x7f08002c to 0x7f08002e in the same
     * order, because star_black sorts before star_half. Each full-star id is therefore exactly 3
     * below the half-star id of the same size: for 36dp, 0x2a + 3 = 0x2d.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080029;
    public static final int abc_ic_star_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_black_48dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002d;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002e;
    public static final int abc_ic_voice_search_api_material = 0x7f08002f;
    public static final int abc_item_background_holo_dark = 0x7f080030;
    public static final int abc_item_background_holo_light = 0x7f080031;
    public static final int abc_list_divider_material = 0x7f080032;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080033;
    public static final int abc_list_focused_holo = 0x7f080034;
    public static final int abc_list_longpressed_holo = 0x7f080035;
    public static final int abc_list_pressed_holo_dark = 0x7f080036;
    public static final int abc_list_pressed_holo_light = 0x7f080037;
    /**
     * These long list_selector names follow the same character ordering: background_transition
     * sorts before disabled, which sorts before holo (b < d < h). The run therefore goes
     * 0x7f080038 and 0x7f080039 for the transition pair, 0x7f08003a and 0x7f08003b for disabled,
     * and 0x7f08003c and 0x7f08003d for holo, with dark before light inside each pair.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;
    public static final int abc_list_selector_holo_dark = 0x7f08003c;
    public static final int abc_list_selector_holo_light = 0x7f08003d;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003f;
    public static final int abc_ratingbar_indicator_material = 0x7f080040;
    public static final int abc_ratingbar_material = 0x7f080041;
    public static final int abc_ratingbar_small_material = 0x7f080042;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;
    public static final int abc_seekbar_thumb_material = 0x7f080048;
    public static final int abc_seekbar_tick_mark_material = 0x7f080049;
    public static final int abc_seekbar_track_material = 0x7f08004a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;
    public static final int abc_spinner_textfield_background_material = 0x7f08004c;
    public static final int abc_switch_thumb_material = 0x7f08004d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004e;
    public static final int abc_tab_indicator_material = 0x7f08004f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080050;
    public static final int abc_text_cursor_material = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080054;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080056;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080057;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
    public static final int abc_textfield_search_material = 0x7f08005c;
    public static final int abc_vector_test = 0x7f08005d;
    /**
     * avd_hide_password (0x7f08005e) and avd_show_password (0x7f08005f) sit next to each other
     * because no other name sorts between them. The two ids differ by one and carry no other
     * marker, so telling them apart depends entirely on comparing against these named fields.
     */
    public static final int avd_hide_password = 0x7f08005e;
    public static final int avd_show_password = 0x7f08005f;
    /**
     * This starts a group of ten: the plain name at 0x7f080060 and theme1 to theme9 at 0x7f080061
     * to 0x7f080069. Here the themeN id equals the plain id plus N; for example, theme5 =
     * 0x7f080060 + 5 = 0x7f080065. Nothing in the class declares that relation. It holds only
     * because these names sort together and the values climb by one, so a lookup by field name
     * does not depend on this layout, while adding an offset does.
     */
    public static final int bitmap_classification = 0x7f080060;
    public static final int bitmap_classification_theme1 = 0x7f080061;
    public static final int bitmap_classification_theme2 = 0x7f080062;
    public static final int bitmap_classification_theme3 = 0x7f080063;
    public static final int bitmap_classification_theme4 = 0x7f080064;
    public static final int bitmap_classification_theme5 = 0x7f080065;
    public static final int bitmap_classification_theme6 = 0x7f080066;
    public static final int bitmap_classification_theme7 = 0x7f080067;
    public static final int bitmap_classification_theme8 = 0x7f080068;
    public static final int bitmap_classification_theme9 = 0x7f080069;
    /**
     * The day group begins straight after classification_theme9, so its plain id 0x7f08006a is the
     * classification id plus 10, and its theme9 lands at 0x7f08006a + 9 = 0x7f080073. The month
     * group below repeats this at 0x7f080074 to 0x7f08007d, and the week group at 0x7f08007e to
     * 0x7f080087, so the first four bitmap group starts are spaced exactly 10 apart.
     */
    public static final int bitmap_day_selected_bg = 0x7f08006a;
    public static final int bitmap_day_selected_bg_theme1 = 0x7f08006b;
    public static final int bitmap_day_selected_bg_theme2 = 0x7f08006c;
    public static final int bitmap_day_selected_bg_theme3 = 0x7f08006d;
    public static final int bitmap_day_selected_bg_theme4 = 0x7f08006e;
    public static final int bitmap_day_selected_bg_theme5 = 0x7f08006f;
    public static final int bitmap_day_selected_bg_theme6 = 0x7f080070;
    public static final int bitmap_day_selected_bg_theme7 = 0x7f080071;
    public static final int bitmap_day_selected_bg_theme8 = 0x7f080072;
    public static final int bitmap_day_selected_bg_theme9 = 0x7f080073;
    public static final int bitmap_month_selected_bg = 0x7f080074;
    public static final int bitmap_month_selected_bg_theme1 = 0x7f080075;
    public static final int bitmap_month_selected_bg_theme2 = 0x7f080076;
    public static final int bitmap_month_selected_bg_theme3 = 0x7f080077;
    public static final int bitmap_month_selected_bg_theme4 = 0x7f080078;
    public static final int bitmap_month_selected_bg_theme5 = 0x7f080079;
    public static final int bitmap_month_selected_bg_theme6 = 0x7f08007a;
    public static final int bitmap_month_selected_bg_theme7 = 0x7f08007b;
    public static final int bitmap_month_selected_bg_theme8 = 0x7f08007c;
    public static final int bitmap_month_selected_bg_theme9 = 0x7f08007d;
    public static final int bitmap_week_selected_bg = 0x7f08007e;
    public static final int bitmap_week_selected_bg_theme1 = 0x7f08007f;
    public static final int bitmap_week_selected_bg_theme2 = 0x7f080080;
    public static final int bitmap_week_selected_bg_theme3 = 0x7f080081;
    public static final int bitmap_week_selected_bg_theme4 = 0x7f080082;
    public static final int bitmap_week_selected_bg_theme5 = 0x7f080083;
    public static final int bitmap_week_selected_bg_theme6 = 0x7f080084;
    public static final int bitmap_week_selected_bg_theme7 = 0x7f080085;
    public static final int bitmap_week_selected_bg_theme8 = 0x7f080086;
    public static final int bitmap_week_selected_bg_theme9 = 0x7f080087;
    /**
     * bitmap_welcome_bg has no themed variants. It sorts between the week and year groups (wee
     * before wel before yea), taking 0x7f080088. As a result the year group starts at 0x7f080089,
     * 11 after the week group's start rather than 10. Stepping from one group to the next by a
     * fixed stride would land on the wrong constant here.
     */
    public static final int bitmap_welcome_bg = 0x7f080088;
    /**
     * The year group ends the bitmap_ names, with theme9 at 0x7f080092. The five themed groups
     * plus the welcome entry give 5 × 10 + 1 = 51 constants, matching 0x92 − 0x60 + 1 = 51.
     */
    public static final int bitmap_year_selected_bg = 0x7f080089;
    public static final int bitmap_year_selected_bg_theme1 = 0x7f08008a;
    public static final int bitmap_year_selected_bg_theme2 = 0x7f08008b;
    public static final int bitmap_year_selected_bg_theme3 = 0x7f08008c;
    public static final int bitmap_year_selected_bg_theme4 = 0x7f08008d;
    public static final int bitmap_year_selected_bg_theme5 = 0x7f08008e;
    public static final int bitmap_year_selected_bg_theme6 = 0x7f08008f;
    public static final int bitmap_year_selected_bg_theme7 = 0x7f080090;
    public static final int bitmap_year_selected_bg_theme8 = 0x7f080091;
    public static final int bitmap_year_selected_bg_theme9 = 0x7f080092;
    public static final int brvah_sample_footer_loading = 0x7f080093;
    public static final int brvah_sample_footer_loading_progress = 0x7f080094;
    /**
     * After the shared text btn_checkbox_checked_, mtrl sorts before to_unchecked, so the four
     * checkbox names alternate plain and transition forms: 0x7f080095, 0x7f080096, then the
     * unchecked pair at 0x7f080097 and 0x7f080098. The btn_radio_ names below follow the same
     * pattern for off and on, from 0x7f080099 to 0x7f08009c.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080095;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080096;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080097;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080098;
    public static final int btn_radio_off_mtrl = 0x7f080099;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08009a;
    public static final int btn_radio_on_mtrl = 0x7f08009b;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009c;
    public static final int cv_bg_material = 0x7f08009d;
    /**
     * The design_ names fill 0x7f08009e to 0x7f0800a3, six constants. design_ic_visibility and
     * design_ic_visibility_off sit side by side at 0x7f0800a0 and 0x7f0800a1, because the name
     * without _off is a prefix of the other.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08009e;
    public static final int design_fab_background = 0x7f08009f;
    public static final int design_ic_visibility = 0x7f0800a0;
    public static final int design_ic_visibility_off = 0x7f0800a1;
    public static final int design_password_eye = 0x7f0800a2;
    public static final int design_snackbar_background = 0x7f0800a3;
    /**
     * edt_bottom_line_focused comes before edt_bottom_line_unfocused because f sorts before u,
     * which gives 0x7f0800a4 and 0x7f0800a5.
     */
    public static final int edt_bottom_line_focused = 0x7f0800a4;
    public static final int edt_bottom_line_unfocused = 0x7f0800a5;
    /**
     * The ic_ names are the largest prefix run in the class. They go from here at 0x7f0800a6 to
     * ic_zero at 0x7f080278: 0x278 − 0xa6 = 0x1d2 = 466, plus one gives 467 constants. That is
     * more than a third of the 1292 fields. Names that merely contain a word, such as
     * ic_sharepic_jointsale, sort by their own full text and can sit far from other names
     * containing that word.
     */
    public static final int ic_accomplish = 0x7f0800a6;
    public static final int ic_activity_home_top_jointsale = 0x7f0800a7;
    public static final int ic_activityshare_chose = 0x7f0800a8;
    public static final int ic_add_cell = 0x7f0800a9;
    public static final int ic_add_diary = 0x7f0800aa;
    public static final int ic_add_grid_edit = 0x7f0800ab;
    public static final int ic_add_grid_v2 = 0x7f0800ac;
    public static final int ic_add_label = 0x7f0800ad;
    /**
     * This group has an extra member: the plain name at 0x7f0800ae, then ic_app_logo_noc at
     * 0x7f0800af (n sorts before t), then theme1 to theme9. The themeN id is therefore the plain
     * id plus N plus 1, not plus N as in the bitmap groups. For example, theme1 = 0xae + 2 = 0xb0
     * and theme9 = 0xae + 10 = 0xb8.
     */
    public static final int ic_app_logo = 0x7f0800ae;
    public static final int ic_app_logo_noc = 0x7f0800af;
    public static final int ic_app_logo_theme1 = 0x7f0800b0;
    public static final int ic_app_logo_theme2 = 0x7f0800b1;
    public static final int ic_app_logo_theme3 = 0x7f0800b2;
    public static final int ic_app_logo_theme4 = 0x7f0800b3;
    public static final int ic_app_logo_theme5 = 0x7f0800b4;
    public static final int ic_app_logo_theme6 = 0x7f0800b5;
    public static final int ic_app_logo_theme7 = 0x7f0800b6;
    public static final int ic_app_logo_theme8 = 0x7f0800b7;
    public static final int ic_app_logo_theme9 = 0x7f0800b8;
    /**
     * ic_app_slogan follows logo_theme9 because after ic_app_, s sorts after l. The ic_appearance_
     * names come next because the underscore in ic_app_ (0x5F) sorts before the e in ic_appe
     * (0x65). So all ic_app_ names take lower ids than any ic_appearance_ name.
     */
    public static final int ic_app_slogan = 0x7f0800b9;
    /**
     * The grid_one, grid_three and grid_two names sort alphabetically, not by count: three comes
     * before two because h sorts before w. That gives 0x7f0800ba, 0x7f0800bb and 0x7f0800bc. The
     * angle pair follows: right_angle comes before round_angle because i sorts before o.
     */
    public static final int ic_appearance_grid_one = 0x7f0800ba;
    public static final int ic_appearance_grid_three = 0x7f0800bb;
    public static final int ic_appearance_grid_two = 0x7f0800bc;
    public static final int ic_appearance_right_angle = 0x7f0800bd;
    public static final int ic_appearance_round_angle = 0x7f0800be;
    public static final int ic_area_code_search = 0x7f0800bf;
    public static final int ic_audio = 0x7f0800c0;
    public static final int ic_audio_play = 0x7f0800c1;
    public static final int ic_audio_stop = 0x7f0800c2;
    public static final int ic_back = 0x7f0800c3;
    public static final int ic_backtoday_diary = 0x7f0800c4;
    public static final int ic_bindwx_bind = 0x7f0800c5;
    public static final int ic_book_cover = 0x7f0800c6;
    public static final int ic_buy_vip_send_bg = 0x7f0800c7;
    public static final int ic_camera_open = 0x7f0800c8;
    public static final int ic_cancellation = 0x7f0800c9;
    public static final int ic_cdkey_bg = 0x7f0800ca;
    public static final int ic_cdkey_edt_cardbg = 0x7f0800cb;
    public static final int ic_cdkey_title = 0x7f0800cc;
    public static final int ic_cdkey_topbg = 0x7f0800cd;
    public static final int ic_change_panel = 0x7f0800ce;
    public static final int ic_change_panel_v2 = 0x7f0800cf;
    /**
     * The trailing underscore is part of the field name, so ic_check_ is its own constant. Being a
     * prefix of ic_check_detail, it takes 0x7f0800d0 and ic_check_detail takes 0x7f0800d1. Other
     * names here also end in an underscore: ic_date_switch_, ic_diary_next_, ic_diary_pre_,
     * ic_famous_, ic_schedule_, ic_today_ and ic_write_add_. A reference must match each one
     * exactly, underscore included.
     */
    public static final int ic_check_ = 0x7f0800d0;
    public static final int ic_check_detail = 0x7f0800d1;
    public static final int ic_choosetitle_classification = 0x7f0800d2;
    public static final int ic_chose = 0x7f0800d3;
    public static final int ic_clear_cur_diary = 0x7f0800d4;
    public static final int ic_cloudy = 0x7f0800d5;
    public static final int ic_contacts_insert = 0x7f0800d6;
    public static final int ic_copy_diary_v2 = 0x7f0800d7;
    public static final int ic_cover_custom_pic = 0x7f0800d8;
    public static final int ic_cphone = 0x7f0800d9;
    public static final int ic_cur_time_bg = 0x7f0800da;
    public static final int ic_data_insert = 0x7f0800db;
    public static final int ic_date_switch_ = 0x7f0800dc;
    /**
     * ic_day_off takes 0x7f0800dd, with on_bottom and on_top at 0x7f0800de and 0x7f0800df; off
     * comes first because f sorts before n. The same off, on_bottom, on_top trio recurs for month
     * at 0x7f0801ba, week at 0x7f080268 and year at 0x7f080275. Within each trio the three ids are
     * consecutive, but the trios themselves are far apart.
     */
    public static final int ic_day_off = 0x7f0800dd;
    public static final int ic_day_on_bottom = 0x7f0800de;
    public static final int ic_day_on_top = 0x7f0800df;
    public static final int ic_default = 0x7f0800e0;
    public static final int ic_default_expression = 0x7f0800e1;
    public static final int ic_default_label = 0x7f0800e2;
    public static final int ic_del_grid_normal = 0x7f0800e3;
    public static final int ic_del_grid_selected = 0x7f0800e4;
    public static final int ic_delete = 0x7f0800e5;
    public static final int ic_delete_audio = 0x7f0800e6;
    public static final int ic_delete_diary_v2 = 0x7f0800e7;
    public static final int ic_delete_grid_has_content = 0x7f0800e8;
    public static final int ic_delete_grid_no_content = 0x7f0800e9;
    public static final int ic_delete_number = 0x7f0800ea;
    public static final int ic_detail_edit = 0x7f0800eb;
    public static final int ic_detail_grid = 0x7f0800ec;
    public static final int ic_detail_list = 0x7f0800ed;
    public static final int ic_detail_more = 0x7f0800ee;
    public static final int ic_dialog_activity_close = 0x7f0800ef;
    public static final int ic_dialog_activity_jointsale = 0x7f0800f0;
    public static final int ic_dialog_appupdate_down = 0x7f0800f1;
    public static final int ic_dialog_appupdate_up = 0x7f0800f2;
    public static final int ic_dialog_back = 0x7f0800f3;
    public static final int ic_dialog_joinqywx_bg = 0x7f0800f4;
    public static final int ic_dialog_joinqywx_bg_nobottom = 0x7f0800f5;
    public static final int ic_dialog_joinqywx_btn = 0x7f0800f6;
    public static final int ic_dialog_more = 0x7f0800f7;
    /**
     * The ic_diary_ names run from here at 0x7f0800f8 to ic_diary_year_selected at 0x7f080128,
     * 0x30 + 1 = 49 constants in one block. The day, month, week and year normal/selected pairs
     * inside it are each consecutive, with normal first because n sorts before s. For example,
     * ic_diary_week_normal is 0x7f080125 and ic_diary_week_selected is 0x7f080126.
     */
    public static final int ic_diary_add = 0x7f0800f8;
    public static final int ic_diary_back = 0x7f0800f9;
    public static final int ic_diary_chose = 0x7f0800fa;
    public static final int ic_diary_copy = 0x7f0800fb;
    public static final int ic_diary_day_normal = 0x7f0800fc;
    public static final int ic_diary_day_selected = 0x7f0800fd;
    public static final int ic_diary_del = 0x7f0800fe;
    public static final int ic_diary_dialog_sort = 0x7f0800ff;
    /**
     * grid_one has three forms (bottom, normal, top) at 0x7f080100 to 0x7f080102. grid_three and
     * grid_two have only normal and top, at 0x7f080103–0x7f080104 and 0x7f080105–0x7f080106. Since
     * three sorts before two, the grid_three ids are lower than the grid_two ids. The count of
     * forms also differs between groups, so the offset from a group's first id to its top form is
     * 2 for one but 1 for the others.
     */
    public static final int ic_diary_grid_one_bottom = 0x7f080100;
    public static final int ic_diary_grid_one_normal = 0x7f080101;
    public static final int ic_diary_grid_one_top = 0x7f080102;
    public static final int ic_diary_grid_three_normal = 0x7f080103;
    public static final int ic_diary_grid_three_top = 0x7f080104;
    public static final int ic_diary_grid_two_normal = 0x7f080105;
    public static final int ic_diary_grid_two_top = 0x7f080106;
    public static final int ic_diary_label = 0x7f080107;
    public static final int ic_diary_label_selected = 0x7f080108;
    public static final int ic_diary_left = 0x7f080109;
    public static final int ic_diary_left_bg = 0x7f08010a;
    public static final int ic_diary_left_first = 0x7f08010b;
    public static final int ic_diary_manage = 0x7f08010c;
    public static final int ic_diary_month_normal = 0x7f08010d;
    public static final int ic_diary_month_selected = 0x7f08010e;
    public static final int ic_diary_mood = 0x7f08010f;
    public static final int ic_diary_more = 0x7f080110;
    public static final int ic_diary_more_func = 0x7f080111;
    public static final int ic_diary_move = 0x7f080112;
    public static final int ic_diary_name_prefix = 0x7f080113;
    public static final int ic_diary_new = 0x7f080114;
    public static final int ic_diary_next_ = 0x7f080115;
    public static final int ic_diary_next_end = 0x7f080116;
    public static final int ic_diary_normal = 0x7f080117;
    public static final int ic_diary_pre_ = 0x7f080118;
    public static final int ic_diary_pre_end = 0x7f080119;
    public static final int ic_diary_preview = 0x7f08011a;
    public static final int ic_diary_save = 0x7f08011b;
    public static final int ic_diary_select = 0x7f08011c;
    public static final int ic_diary_setting = 0x7f08011d;
    public static final int ic_diary_share = 0x7f08011e;
    public static final int ic_diary_share_d = 0x7f08011f;
    public static final int ic_diary_sharepdf = 0x7f080120;
    public static final int ic_diary_title = 0x7f080121;
    public static final int ic_diary_today = 0x7f080122;
    public static final int ic_diary_v2_back = 0x7f080123;
    public static final int ic_diary_v2_more = 0x7f080124;
    public static final int ic_diary_week_normal = 0x7f080125;
    public static final int ic_diary_week_selected = 0x7f080126;
    public static final int ic_diary_year_normal = 0x7f080127;
    public static final int ic_diary_year_selected = 0x7f080128;
    public static final int ic_down = 0x7f080129;
    public static final int ic_down_back = 0x7f08012a;
    public static final int ic_drag = 0x7f08012b;
    public static final int ic_edit_bottom_bg = 0x7f08012c;
    public static final int ic_edit_diary_finish = 0x7f08012d;
    public static final int ic_edit_grid_finish = 0x7f08012e;
    public static final int ic_edit_order_v2 = 0x7f08012f;
    public static final int ic_edit_top_bg = 0x7f080130;
    /**
     * The ten number-word names sort by spelling, not by the digit they spell. In id order they
     * are eight 0x131, five 0x151, four 0x163, nine 0x1d0, one 0x1da, seven 0x212, six 0x22c,
     * three 0x24b, two 0x252, zero 0x278, all under 0x7f080000. The ids are also scattered across
     * the ic_ run. Mapping a digit to one of these constants therefore needs an explicit table of
     * names; arithmetic on the ids cannot produce it.
     */
    public static final int ic_eight = 0x7f080131;
    /**
     * The ic_empty_ names fill 0x7f080132 to 0x7f08013b, ten constants. The seven findf_ members
     * come between customtemp and mycdkey because c < f < m after ic_empty_.
     */
    public static final int ic_empty_customtemp = 0x7f080132;
    public static final int ic_empty_findf_audio = 0x7f080133;
    public static final int ic_empty_findf_label = 0x7f080134;
    public static final int ic_empty_findf_map = 0x7f080135;
    public static final int ic_empty_findf_mood = 0x7f080136;
    public static final int ic_empty_findf_pic = 0x7f080137;
    public static final int ic_empty_findf_title = 0x7f080138;
    public static final int ic_empty_findf_year = 0x7f080139;
    public static final int ic_empty_mycdkey = 0x7f08013a;
    public static final int ic_empty_timeline = 0x7f08013b;
    public static final int ic_eyes = 0x7f08013c;
    public static final int ic_eyes_open = 0x7f08013d;
    public static final int ic_famous_ = 0x7f08013e;
    public static final int ic_feedback_erweima = 0x7f08013f;
    public static final int ic_file_preview = 0x7f080140;
    public static final int ic_filter_delete = 0x7f080141;
    public static final int ic_filter_diary = 0x7f080142;
    public static final int ic_filter_label = 0x7f080143;
    public static final int ic_filter_r_del = 0x7f080144;
    public static final int ic_find_normal = 0x7f080145;
    public static final int ic_find_search = 0x7f080146;
    public static final int ic_find_select = 0x7f080147;
    public static final int ic_findf_audio = 0x7f080148;
    public static final int ic_findf_expression = 0x7f080149;
    public static final int ic_findf_footprint = 0x7f08014a;
    public static final int ic_findf_label = 0x7f08014b;
    public static final int ic_findf_pic = 0x7f08014c;
    public static final int ic_findf_rank = 0x7f08014d;
    public static final int ic_findf_statistical = 0x7f08014e;
    public static final int ic_findf_title = 0x7f08014f;
    public static final int ic_findf_year = 0x7f080150;
    public static final int ic_five = 0x7f080151;
    public static final int ic_fog = 0x7f080152;
    /**
     * The font icons come mostly in _d/_s pairs, with _d first, such as bold at 0x7f080153 and
     * 0x7f080154. recovery_d at 0x7f08015b and withdraw_d at 0x7f080162 have no _s partner. After
     * the lone recovery_d the pairs shift by one: sequence_d is 0x7f08015c, an even low digit,
     * whereas bold_d was odd. Which form a value is cannot be told from its parity.
     */
    public static final int ic_font_bold_d = 0x7f080153;
    public static final int ic_font_bold_s = 0x7f080154;
    public static final int ic_font_h1_d = 0x7f080155;
    public static final int ic_font_h1_s = 0x7f080156;
    public static final int ic_font_italics_d = 0x7f080157;
    public static final int ic_font_italics_s = 0x7f080158;
    public static final int ic_font_motto_d = 0x7f080159;
    public static final int ic_font_motto_s = 0x7f08015a;
    public static final int ic_font_recovery_d = 0x7f08015b;
    public static final int ic_font_sequence_d = 0x7f08015c;
    public static final int ic_font_sequence_s = 0x7f08015d;
    public static final int ic_font_strikethrough_d = 0x7f08015e;
    public static final int ic_font_strikethrough_s = 0x7f08015f;
    public static final int ic_font_underline_d = 0x7f080160;
    public static final int ic_font_underline_s = 0x7f080161;
    public static final int ic_font_withdraw_d = 0x7f080162;
    public static final int ic_four = 0x7f080163;
    public static final int ic_gobuy_unlock = 0x7f080164;
    public static final int ic_haze = 0x7f080165;
    public static final int ic_home_drag_arrow = 0x7f080166;
    public static final int ic_home_refresh = 0x7f080167;
    /**
     * The seven ic_indicator_ names occupy 0x7f080168 to 0x7f08016e. add and more each have normal
     * and selected forms, while point has three forms, with first sorting before normal. So
     * point_selected is 2 above point_first, not 1.
     */
    public static final int ic_indicator_add_normal = 0x7f080168;
    public static final int ic_indicator_add_selected = 0x7f080169;
    public static final int ic_indicator_more_normal = 0x7f08016a;
    public static final int ic_indicator_more_selected = 0x7f08016b;
    public static final int ic_indicator_point_first = 0x7f08016c;
    public static final int ic_indicator_point_normal = 0x7f08016d;
    public static final int ic_indicator_point_selected = 0x7f08016e;
    public static final int ic_isshow_calendar_normal = 0x7f08016f;
    public static final int ic_isshow_calendar_selected = 0x7f080170;
    public static final int ic_item_focus_leavep = 0x7f080171;
    public static final int ic_item_focus_sleep = 0x7f080172;
    public static final int ic_item_member_type_selected = 0x7f080173;
    public static final int ic_joinqywx_qrcode = 0x7f080174;
    /**
     * The eleven names starting ic_jointsale_ take 0x7f080175 to 0x7f08017f. ic_jointsale_yy and
     * ic_jointsale_yy_not are adjacent at 0x7f08017d and 0x7f08017e, and yybg follows at
     * 0x7f08017f because b sorts after the underscore.
     */
    public static final int ic_jointsale_biggift = 0x7f080175;
    public static final int ic_jointsale_biggift_desc = 0x7f080176;
    public static final int ic_jointsale_bottom_center = 0x7f080177;
    public static final int ic_jointsale_checked = 0x7f080178;
    public static final int ic_jointsale_datebg = 0x7f080179;
    public static final int ic_jointsale_share = 0x7f08017a;
    public static final int ic_jointsale_titlebg = 0x7f08017b;
    public static final int ic_jointsale_unchecked = 0x7f08017c;
    public static final int ic_jointsale_yy = 0x7f08017d;
    public static final int ic_jointsale_yy_not = 0x7f08017e;
    public static final int ic_jointsale_yybg = 0x7f08017f;
    public static final int ic_label_delete = 0x7f080180;
    public static final int ic_label_select = 0x7f080181;
    public static final int ic_lattice_insert = 0x7f080182;
    /**
     * ic_launcher_background and ic_launcher_foreground are adjacent at 0x7f080183 and 0x7f080184,
     * since background sorts before foreground.
     */
    public static final int ic_launcher_background = 0x7f080183;
    public static final int ic_launcher_foreground = 0x7f080184;
    /**
     * Opposite states are not always neighbours: ic_login_agree is 0x7f080185 but ic_login_unagree
     * is 0x7f080187, with ic_login_back at 0x7f080186 between them. Code that treats an on/off
     * pair as id and id + 1 would pick the wrong constant here.
     */
    public static final int ic_login_agree = 0x7f080185;
    public static final int ic_login_back = 0x7f080186;
    public static final int ic_login_unagree = 0x7f080187;
    public static final int ic_login_wechat = 0x7f080188;
    public static final int ic_manage_diary = 0x7f080189;
    public static final int ic_map_place = 0x7f08018a;
    /**
     * The fourteen ic_member_ names span 0x7f08018b to 0x7f080198. The five slogan names sort by
     * word (five, lifelong, month, three, year) at 0x7f08018f to 0x7f080193, so their id order
     * does not follow any duration the words might name.
     */
    public static final int ic_member_function = 0x7f08018b;
    public static final int ic_member_nolifelong = 0x7f08018c;
    public static final int ic_member_share = 0x7f08018d;
    public static final int ic_member_share_bg = 0x7f08018e;
    public static final int ic_member_slogan_five = 0x7f08018f;
    public static final int ic_member_slogan_lifelong = 0x7f080190;
    public static final int ic_member_slogan_month = 0x7f080191;
    public static final int ic_member_slogan_three = 0x7f080192;
    public static final int ic_member_slogan_year = 0x7f080193;
    public static final int ic_member_temp = 0x7f080194;
    public static final int ic_member_title = 0x7f080195;
    public static final int ic_member_top_bg = 0x7f080196;
    public static final int ic_member_tuijian = 0x7f080197;
    public static final int ic_member_userhead_bg = 0x7f080198;
    /**
     * The eleven ic_memory_ names take 0x7f080199 to 0x7f0801a3. Four of them start with nodata,
     * covering 0x7f08019d to 0x7f0801a0; the plain nodata name comes first as the shortest prefix.
     */
    public static final int ic_memory_back_today = 0x7f080199;
    public static final int ic_memory_filter = 0x7f08019a;
    public static final int ic_memory_filter_selected = 0x7f08019b;
    public static final int ic_memory_next = 0x7f08019c;
    public static final int ic_memory_nodata = 0x7f08019d;
    public static final int ic_memory_nodata_btm = 0x7f08019e;
    public static final int ic_memory_nodata_point = 0x7f08019f;
    public static final int ic_memory_nodata_r = 0x7f0801a0;
    public static final int ic_memory_normal = 0x7f0801a1;
    public static final int ic_memory_preview = 0x7f0801a2;
    public static final int ic_memory_select = 0x7f0801a3;
    /**
     * The ic_mine_ names make a 22-constant run from 0x7f0801a4 to 0x7f0801b9. Here normal
     * (0x7f0801b2) and select (0x7f0801b6) are not adjacent, because rank, remind and scan sort
     * between them.
     */
    public static final int ic_mine_about = 0x7f0801a4;
    public static final int ic_mine_account = 0x7f0801a5;
    public static final int ic_mine_appearance = 0x7f0801a6;
    public static final int ic_mine_batch_export = 0x7f0801a7;
    public static final int ic_mine_buy_bg = 0x7f0801a8;
    public static final int ic_mine_calendar = 0x7f0801a9;
    public static final int ic_mine_contact = 0x7f0801aa;
    public static final int ic_mine_enter = 0x7f0801ab;
    public static final int ic_mine_exchang = 0x7f0801ac;
    public static final int ic_mine_gobuy_bg = 0x7f0801ad;
    public static final int ic_mine_label = 0x7f0801ae;
    public static final int ic_mine_lock = 0x7f0801af;
    public static final int ic_mine_money = 0x7f0801b0;
    public static final int ic_mine_motto = 0x7f0801b1;
    public static final int ic_mine_normal = 0x7f0801b2;
    public static final int ic_mine_rank = 0x7f0801b3;
    public static final int ic_mine_remind = 0x7f0801b4;
    public static final int ic_mine_scan = 0x7f0801b5;
    public static final int ic_mine_select = 0x7f0801b6;
    public static final int ic_mine_sync = 0x7f0801b7;
    public static final int ic_mine_template = 0x7f0801b8;
    public static final int ic_mine_vip = 0x7f0801b9;
    public static final int ic_month_off = 0x7f0801ba;
    public static final int ic_month_on_bottom = 0x7f0801bb;
    public static final int ic_month_on_top = 0x7f0801bc;
    public static final int ic_move_diary_v2 = 0x7f0801bd;
    public static final int ic_mtrl_checked_circle = 0x7f0801be;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801bf;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801c0;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801c1;
    public static final int ic_mycdkey_itembg = 0x7f0801c2;
    /**
     * The five ic_mycdkey_label_ names sit at 0x7f0801c3 to 0x7f0801c7 in spelling order, directly
     * after ic_mycdkey_itembg at 0x7f0801c2, since i sorts before l.
     */
    public static final int ic_mycdkey_label_lifelong = 0x7f0801c3;
    public static final int ic_mycdkey_label_sannian = 0x7f0801c4;
    public static final int ic_mycdkey_label_wunian = 0x7f0801c5;
    public static final int ic_mycdkey_label_yinian = 0x7f0801c6;
    public static final int ic_mycdkey_label_yue = 0x7f0801c7;
    /**
     * The six ic_nb_ names are day, delete, month, type_add, week and year, at 0x7f0801c8 to
     * 0x7f0801cd. day sorts before delete because a sorts before e, so the four period names are
     * interleaved with the other two rather than grouped.
     */
    public static final int ic_nb_day = 0x7f0801c8;
    public static final int ic_nb_delete = 0x7f0801c9;
    public static final int ic_nb_month = 0x7f0801ca;
    public static final int ic_nb_type_add = 0x7f0801cb;
    public static final int ic_nb_week = 0x7f0801cc;
    public static final int ic_nb_year = 0x7f0801cd;
    public static final int ic_next_cell = 0x7f0801ce;
    public static final int ic_next_diary = 0x7f0801cf;
    public static final int ic_nine = 0x7f0801d0;
    public static final int ic_no_label = 0x7f0801d1;
    /**
     * Each of the three note icons (checkbox, spot, uncheckbox) is followed by its _temp form,
     * giving pairs at 0x7f0801d2/0x1d3, 0x7f0801d4/0x1d5 and 0x7f0801d6/0x1d7. In these six values
     * the _temp id is always the plain id plus 1.
     */
    public static final int ic_note_checkbox = 0x7f0801d2;
    public static final int ic_note_checkbox_temp = 0x7f0801d3;
    public static final int ic_note_spot = 0x7f0801d4;
    public static final int ic_note_spot_temp = 0x7f0801d5;
    public static final int ic_note_uncheckbox = 0x7f0801d6;
    public static final int ic_note_uncheckbox_temp = 0x7f0801d7;
    public static final int ic_notebook_blur = 0x7f0801d8;
    public static final int ic_noteshare_bottom = 0x7f0801d9;
    public static final int ic_one = 0x7f0801da;
    public static final int ic_overcast = 0x7f0801db;
    public static final int ic_pdf_loading = 0x7f0801dc;
    public static final int ic_pic_datebg = 0x7f0801dd;
    public static final int ic_pic_itembg = 0x7f0801de;
    public static final int ic_pic_lib = 0x7f0801df;
    public static final int ic_place_insert = 0x7f0801e0;
    public static final int ic_popup_bottom_arrow = 0x7f0801e1;
    /**
     * The seven ic_poster_bk names have no unsuffixed member, so bk1 starts the run at 0x7f0801e2.
     * The id just below it, 0x7f0801e1, is ic_popup_bottom_arrow, an unrelated name. Here bkN =
     * 0x7f0801e1 + N; for example, bk7 = 0x1e1 + 7 = 0x1e8. Unlike the themed groups, there is no
     * plain field to use as the starting point.
     */
    public static final int ic_poster_bk1 = 0x7f0801e2;
    public static final int ic_poster_bk2 = 0x7f0801e3;
    public static final int ic_poster_bk3 = 0x7f0801e4;
    public static final int ic_poster_bk4 = 0x7f0801e5;
    public static final int ic_poster_bk5 = 0x7f0801e6;
    public static final int ic_poster_bk6 = 0x7f0801e7;
    public static final int ic_poster_bk7 = 0x7f0801e8;
    public static final int ic_prevewimg_more = 0x7f0801e9;
    public static final int ic_preview_diary = 0x7f0801ea;
    public static final int ic_preview_share = 0x7f0801eb;
    public static final int ic_previous_cell = 0x7f0801ec;
    /**
     * The seven ic_ptp_ names fill 0x7f0801ed to 0x7f0801f3. bk_bottom and bk_top come first
     * because b sorts before e, h, l, q and y.
     */
    public static final int ic_ptp_bk_bottom = 0x7f0801ed;
    public static final int ic_ptp_bk_top = 0x7f0801ee;
    public static final int ic_ptp_ewm = 0x7f0801ef;
    public static final int ic_ptp_hb = 0x7f0801f0;
    public static final int ic_ptp_link = 0x7f0801f1;
    public static final int ic_ptp_qrway = 0x7f0801f2;
    public static final int ic_ptp_yqway = 0x7f0801f3;
    public static final int ic_quick_add = 0x7f0801f4;
    public static final int ic_quick_add_with_shadow = 0x7f0801f5;
    public static final int ic_rain = 0x7f0801f6;
    public static final int ic_random_grid = 0x7f0801f7;
    public static final int ic_random_panel = 0x7f0801f8;
    public static final int ic_rank_like = 0x7f0801f9;
    /**
     * The rank names use number words, so they also sort by spelling: one 0x7f0801fa, three
     * 0x7f0801fb, top100 0x7f0801fc, two 0x7f0801fd. top100 falls between three and two because h
     * < o < w in the second letter. like and unlike bracket the run at 0x7f0801f9 and 0x7f0801fe.
     */
    public static final int ic_rank_one = 0x7f0801fa;
    public static final int ic_rank_three = 0x7f0801fb;
    public static final int ic_rank_top100 = 0x7f0801fc;
    public static final int ic_rank_two = 0x7f0801fd;
    public static final int ic_rank_unlike = 0x7f0801fe;
    public static final int ic_ranklist_top = 0x7f0801ff;
    public static final int ic_recording_red_point = 0x7f080200;
    public static final int ic_return_today = 0x7f080201;
    public static final int ic_right_arrow = 0x7f080202;
    /**
     * This is the same ten-plus-one layout as ic_app_logo: plain at 0x7f080203, noc at 0x7f080204,
     * then theme1 to theme9 at 0x7f080205 to 0x7f08020d. Again themeN = plain + N + 1; for
     * example, theme3 = 0x203 + 4 = 0x207.
     */
    public static final int ic_round_applogo = 0x7f080203;
    public static final int ic_round_applogo_noc = 0x7f080204;
    public static final int ic_round_applogo_theme1 = 0x7f080205;
    public static final int ic_round_applogo_theme2 = 0x7f080206;
    public static final int ic_round_applogo_theme3 = 0x7f080207;
    public static final int ic_round_applogo_theme4 = 0x7f080208;
    public static final int ic_round_applogo_theme5 = 0x7f080209;
    public static final int ic_round_applogo_theme6 = 0x7f08020a;
    public static final int ic_round_applogo_theme7 = 0x7f08020b;
    public static final int ic_round_applogo_theme8 = 0x7f08020c;
    public static final int ic_round_applogo_theme9 = 0x7f08020d;

    /**
     * The blank line above does not interrupt the numbering. ic_scan_close continues at
     * 0x7f08020e, one past ic_round_applogo_theme9 at 0x7f08020d, and the count of 1292 constants
     * already accounts for this.
     */
    public static final int ic_scan_close = 0x7f08020e;
    public static final int ic_scan_localpic = 0x7f08020f;
    public static final int ic_schedule_ = 0x7f080210;
    public static final int ic_seekbar_thumb = 0x7f080211;
    public static final int ic_seven = 0x7f080212;
    public static final int ic_shake_notice = 0x7f080213;
    /**
     * This is a third copy of the logo layout: plain 0x7f080214, noc 0x7f080215, theme1 to theme9
     * at 0x7f080216 to 0x7f08021e. For example, theme9 = 0x214 + 10 = 0x21e. The three logo groups
     * start at 0xae, 0x203 and 0x214, so no fixed stride links them.
     */
    public static final int ic_share_applogo = 0x7f080214;
    public static final int ic_share_applogo_noc = 0x7f080215;
    public static final int ic_share_applogo_theme1 = 0x7f080216;
    public static final int ic_share_applogo_theme2 = 0x7f080217;
    public static final int ic_share_applogo_theme3 = 0x7f080218;
    public static final int ic_share_applogo_theme4 = 0x7f080219;
    public static final int ic_share_applogo_theme5 = 0x7f08021a;
    public static final int ic_share_applogo_theme6 = 0x7f08021b;
    public static final int ic_share_applogo_theme7 = 0x7f08021c;
    public static final int ic_share_applogo_theme8 = 0x7f08021d;
    public static final int ic_share_applogo_theme9 = 0x7f08021e;
    public static final int ic_share_back = 0x7f08021f;
    public static final int ic_share_bg = 0x7f080220;
    public static final int ic_share_calendar = 0x7f080221;
    public static final int ic_share_copylink = 0x7f080222;
    public static final int ic_share_diary_v2 = 0x7f080223;
    public static final int ic_share_download = 0x7f080224;
    public static final int ic_share_moments = 0x7f080225;
    public static final int ic_share_pic = 0x7f080226;
    public static final int ic_share_qywx = 0x7f080227;
    /**
     * ic_share_slogan and ic_share_slogan_ differ only by the trailing underscore, yet they are
     * distinct fields with ids 0x7f080228 and 0x7f080229. Dropping or adding the underscore in a
     * reference silently selects the other constant.
     */
    public static final int ic_share_slogan = 0x7f080228;
    public static final int ic_share_slogan_ = 0x7f080229;
    public static final int ic_share_wechat = 0x7f08022a;
    public static final int ic_sharepic_jointsale = 0x7f08022b;
    public static final int ic_six = 0x7f08022c;
    public static final int ic_snow = 0x7f08022d;
    /**
     * The fifteen ic_sposter_ names span 0x7f08022e to 0x7f08023c. The bg_ names starting with a
     * digit (1ct, 1focus) sort before bg_bottom because 1 (0x31) comes before any letter.
     */
    public static final int ic_sposter_back = 0x7f08022e;
    public static final int ic_sposter_bg_1ct = 0x7f08022f;
    public static final int ic_sposter_bg_1focus = 0x7f080230;
    public static final int ic_sposter_bg_bottom = 0x7f080231;
    public static final int ic_sposter_bg_rike = 0x7f080232;
    public static final int ic_sposter_bg_top = 0x7f080233;
    public static final int ic_sposter_delete = 0x7f080234;
    public static final int ic_sposter_fingerprint = 0x7f080235;
    public static final int ic_sposter_foucs_weekbg = 0x7f080236;
    public static final int ic_sposter_logo_calendar = 0x7f080237;
    public static final int ic_sposter_logo_focus = 0x7f080238;
    public static final int ic_sposter_logo_rike = 0x7f080239;
    public static final int ic_sposter_logo_todo = 0x7f08023a;
    public static final int ic_sposter_reset = 0x7f08023b;
    public static final int ic_sposter_share = 0x7f08023c;
    public static final int ic_startpage = 0x7f08023d;
    public static final int ic_statice_share = 0x7f08023e;
    public static final int ic_statistical_rank_topbg = 0x7f08023f;
    public static final int ic_sunny = 0x7f080240;
    public static final int ic_sunrise = 0x7f080241;
    public static final int ic_sunset = 0x7f080242;
    public static final int ic_system_tuijian = 0x7f080243;
    /**
     * The four ic_temp_ names (0x7f080244 to 0x7f080247) all sort before ic_template_default_img
     * at 0x7f080248. After the shared ic_temp, the underscore (0x5F) sorts before the l in
     * template (0x6C).
     */
    public static final int ic_temp_lock = 0x7f080244;
    public static final int ic_temp_recommend = 0x7f080245;
    public static final int ic_temp_selected = 0x7f080246;
    public static final int ic_temp_unselected = 0x7f080247;
    public static final int ic_template_default_img = 0x7f080248;
    public static final int ic_template_system_top = 0x7f080249;
    public static final int ic_theme_chose = 0x7f08024a;
    public static final int ic_three = 0x7f08024b;
    public static final int ic_time_insert = 0x7f08024c;
    public static final int ic_time_line_label = 0x7f08024d;
    public static final int ic_timeline_day_icon = 0x7f08024e;
    public static final int ic_timeline_diary = 0x7f08024f;
    public static final int ic_today_ = 0x7f080250;
    public static final int ic_today_schedule = 0x7f080251;
    public static final int ic_two = 0x7f080252;
    public static final int ic_un_default = 0x7f080253;
    /**
     * The thirteen ic_v2_ names fill 0x7f080254 to 0x7f080260. ic_v2_label and
     * ic_v2_label_selected are adjacent at 0x7f080258 and 0x7f080259. ic_v2_date_switch is a
     * different field from ic_date_switch_ at 0x7f0800dc, despite the similar words.
     */
    public static final int ic_v2_date_switch = 0x7f080254;
    public static final int ic_v2_diary_add = 0x7f080255;
    public static final int ic_v2_diary_setting = 0x7f080256;
    public static final int ic_v2_expression = 0x7f080257;
    public static final int ic_v2_label = 0x7f080258;
    public static final int ic_v2_label_selected = 0x7f080259;
    public static final int ic_v2_location = 0x7f08025a;
    public static final int ic_v2_share_word = 0x7f08025b;
    public static final int ic_v2_sunrise = 0x7f08025c;
    public static final int ic_v2_sunset = 0x7f08025d;
    public static final int ic_v2_tempreture = 0x7f08025e;
    public static final int ic_v2_weather = 0x7f08025f;
    public static final int ic_v2_word_every = 0x7f080260;
    /**
     * ic_vip and its three longer names take 0x7f080261 to 0x7f080264, with compare_checked before
     * compare_unchecked because c sorts before u.
     */
    public static final int ic_vip = 0x7f080261;
    public static final int ic_vip_compare_checked = 0x7f080262;
    public static final int ic_vip_compare_unchecked = 0x7f080263;
    public static final int ic_vip_lifelong = 0x7f080264;
    public static final int ic_voice_arrow = 0x7f080265;
    public static final int ic_weather_mask = 0x7f080266;
    public static final int ic_week_arrow = 0x7f080267;
    public static final int ic_week_off = 0x7f080268;
    public static final int ic_week_on_bottom = 0x7f080269;
    public static final int ic_week_on_top = 0x7f08026a;
    public static final int ic_word_text = 0x7f08026b;
    public static final int ic_write_add_ = 0x7f08026c;
    public static final int ic_write_checkbox = 0x7f08026d;
    public static final int ic_write_close = 0x7f08026e;
    public static final int ic_write_font = 0x7f08026f;
    public static final int ic_write_font_ = 0x7f080270;
    public static final int ic_write_next = 0x7f080271;
    public static final int ic_write_pic = 0x7f080272;
    public static final int ic_write_pre = 0x7f080273;
    public static final int ic_write_voice_get = 0x7f080274;
    public static final int ic_year_off = 0x7f080275;
    public static final int ic_year_on_bottom = 0x7f080276;
    public static final int ic_year_on_top = 0x7f080277;
    /**
     * ic_zero at 0x7f080278 closes the 467-name ic_ run. The next name starts with j, so there is
     * no gap before 0x7f080279.
     */
    public static final int ic_zero = 0x7f080278;
    /**
     * The eight jpush_ names run 0x7f080279 to 0x7f080280. jpush_ic_ names sort before
     * jpush_richpush_ because i sorts before r, and action_close comes before action_close2 as its
     * prefix.
     */
    public static final int jpush_btn_bg_green_playable = 0x7f080279;
    public static final int jpush_ic_action_cancle = 0x7f08027a;
    public static final int jpush_ic_action_close = 0x7f08027b;
    public static final int jpush_ic_action_close2 = 0x7f08027c;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f08027d;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f08027e;
    public static final int jpush_richpush_btn_selector = 0x7f08027f;
    public static final int jpush_richpush_progressbar = 0x7f080280;
    /**
     * The seven material_ic_ names occupy 0x7f080281 to 0x7f080287, and the nine mtrl_ names that
     * follow occupy 0x7f080288 to 0x7f080290. material sorts before mtrl because a sorts before t.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f080281;
    public static final int material_ic_clear_black_24dp = 0x7f080282;
    public static final int material_ic_edit_black_24dp = 0x7f080283;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080284;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080285;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080286;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080287;
    public static final int mtrl_dialog_background = 0x7f080288;
    public static final int mtrl_dropdown_arrow = 0x7f080289;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08028a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08028b;
    public static final int mtrl_ic_cancel = 0x7f08028c;
    public static final int mtrl_ic_error = 0x7f08028d;
    public static final int mtrl_popupmenu_background = 0x7f08028e;
    public static final int mtrl_popupmenu_background_dark = 0x7f08028f;
    public static final int mtrl_tabs_default_indicator = 0x7f080290;
    public static final int navigation_empty_icon = 0x7f080291;
    /**
     * The eleven notification_ names (0x7f080292 to 0x7f08029c) precede
     * notify_panel_notification_icon_bg at 0x7f08029d, because after notif the i sorts before y.
     */
    public static final int notification_action_background = 0x7f080292;
    public static final int notification_bg = 0x7f080293;
    public static final int notification_bg_low = 0x7f080294;
    public static final int notification_bg_low_normal = 0x7f080295;
    public static final int notification_bg_low_pressed = 0x7f080296;
    public static final int notification_bg_normal = 0x7f080297;
    public static final int notification_bg_normal_pressed = 0x7f080298;
    public static final int notification_icon_background = 0x7f080299;
    public static final int notification_template_icon_bg = 0x7f08029a;
    public static final int notification_template_icon_low_bg = 0x7f08029b;
    public static final int notification_tile_bg = 0x7f08029c;
    public static final int notify_panel_notification_icon_bg = 0x7f08029d;
    public static final int permission_shape_wait_background = 0x7f08029e;
    /**
     * The picture_ names form an 80-constant run from 0x7f08029f to 0x7f0802ee. picture_ic_ names
     * sort before picture_icon_ because the underscore sorts before o, so the three flash names at
     * 0x7f0802b1 to 0x7f0802b3 come before every icon name.
     */
    public static final int picture_album_bg = 0x7f08029f;
    public static final int picture_anim_progress = 0x7f0802a0;
    public static final int picture_audio_placeholder = 0x7f0802a1;
    public static final int picture_btn_bottom_selector = 0x7f0802a2;
    public static final int picture_btn_left_bottom_selector = 0x7f0802a3;
    public static final int picture_btn_left_false = 0x7f0802a4;
    public static final int picture_btn_left_true = 0x7f0802a5;
    public static final int picture_btn_music_shape = 0x7f0802a6;
    public static final int picture_btn_right_bottom_selector = 0x7f0802a7;
    public static final int picture_btn_right_false = 0x7f0802a8;
    public static final int picture_btn_right_true = 0x7f0802a9;
    public static final int picture_check_green = 0x7f0802aa;
    public static final int picture_checkbox_num_selector = 0x7f0802ab;
    public static final int picture_checkbox_selector = 0x7f0802ac;
    public static final int picture_dialog_custom_bg = 0x7f0802ad;
    public static final int picture_dialog_shadow = 0x7f0802ae;
    public static final int picture_gif_tag = 0x7f0802af;
    public static final int picture_ic_camera = 0x7f0802b0;
    public static final int picture_ic_flash_auto = 0x7f0802b1;
    public static final int picture_ic_flash_off = 0x7f0802b2;
    public static final int picture_ic_flash_on = 0x7f0802b3;
    public static final int picture_icon_arrow_down = 0x7f0802b4;
    public static final int picture_icon_arrow_up = 0x7f0802b5;
    public static final int picture_icon_audio = 0x7f0802b6;
    public static final int picture_icon_audio_bg = 0x7f0802b7;
    public static final int picture_icon_back = 0x7f0802b8;
    public static final int picture_icon_back_arrow = 0x7f0802b9;
    public static final int picture_icon_black_delete = 0x7f0802ba;
    public static final int picture_icon_blue_org_normal = 0x7f0802bb;
    public static final int picture_icon_camera = 0x7f0802bc;
    public static final int picture_icon_check = 0x7f0802bd;
    public static final int picture_icon_checked = 0x7f0802be;
    public static final int picture_icon_close = 0x7f0802bf;
    public static final int picture_icon_data_error = 0x7f0802c0;
    public static final int picture_icon_def = 0x7f0802c1;
    public static final int picture_icon_def_qq = 0x7f0802c2;
    public static final int picture_icon_delete = 0x7f0802c3;
    public static final int picture_icon_delete_photo = 0x7f0802c4;
    public static final int picture_icon_grey_org_normal = 0x7f0802c5;
    public static final int picture_icon_more = 0x7f0802c6;
    public static final int picture_icon_no_data = 0x7f0802c7;
    public static final int picture_icon_orange_arrow_down = 0x7f0802c8;
    public static final int picture_icon_orange_arrow_up = 0x7f0802c9;
    public static final int picture_icon_org_normal = 0x7f0802ca;
    public static final int picture_icon_org_selected = 0x7f0802cb;
    public static final int picture_icon_placeholder = 0x7f0802cc;
    public static final int picture_icon_progress = 0x7f0802cd;
    public static final int picture_icon_sel = 0x7f0802ce;
    public static final int picture_icon_sel_qq = 0x7f0802cf;
    public static final int picture_icon_shadow_bg = 0x7f0802d0;
    public static final int picture_icon_video = 0x7f0802d1;
    public static final int picture_icon_video_play = 0x7f0802d2;
    public static final int picture_icon_warning = 0x7f0802d3;
    public static final int picture_icon_wechat_check = 0x7f0802d4;
    public static final int picture_icon_wechat_down = 0x7f0802d5;
    public static final int picture_icon_wechat_up = 0x7f0802d6;
    public static final int picture_image_placeholder = 0x7f0802d7;
    public static final int picture_item_select_bg = 0x7f0802d8;
    public static final int picture_layer_progress = 0x7f0802d9;
    public static final int picture_num_oval = 0x7f0802da;
    public static final int picture_num_oval_blue = 0x7f0802db;
    public static final int picture_num_oval_blue_def = 0x7f0802dc;
    public static final int picture_orange_oval = 0x7f0802dd;
    public static final int picture_original_blue_checkbox = 0x7f0802de;
    public static final int picture_original_checkbox = 0x7f0802df;
    public static final int picture_original_wechat_checkbox = 0x7f0802e0;
    public static final int picture_original_wechat_normal = 0x7f0802e1;
    public static final int picture_original_wechat_selected = 0x7f0802e2;
    public static final int picture_preview_gallery_border_bg = 0x7f0802e3;
    public static final int picture_sb_thumb = 0x7f0802e4;
    public static final int picture_seek_bar_thumb_normal = 0x7f0802e5;
    public static final int picture_seek_bar_thumb_pressed = 0x7f0802e6;
    public static final int picture_send_button_bg = 0x7f0802e7;
    public static final int picture_send_button_default_bg = 0x7f0802e8;
    public static final int picture_view_normal = 0x7f0802e9;
    public static final int picture_view_press = 0x7f0802ea;
    public static final int picture_wechat_num_oval_normal = 0x7f0802eb;
    public static final int picture_wechat_num_oval_selected = 0x7f0802ec;
    public static final int picture_wechat_num_selector = 0x7f0802ed;
    public static final int picture_wechat_select_cb = 0x7f0802ee;
    /**
     * The ripple_ names take 22 ids, 0x7f0802ef to 0x7f080304. ripple_12r_white_bg comes first
     * because the digit 1 sorts before any letter.
     */
    public static final int ripple_12r_white_bg = 0x7f0802ef;
    public static final int ripple_click_bg = 0x7f0802f0;
    /**
     * ripple_day_click_bg follows the plain-plus-nine pattern: plain at 0x7f0802f1, themeN = 0x2f1
     * + N, so theme9 = 0x2fa.
     */
    public static final int ripple_day_click_bg = 0x7f0802f1;
    public static final int ripple_day_click_bg_theme1 = 0x7f0802f2;
    public static final int ripple_day_click_bg_theme2 = 0x7f0802f3;
    public static final int ripple_day_click_bg_theme3 = 0x7f0802f4;
    public static final int ripple_day_click_bg_theme4 = 0x7f0802f5;
    public static final int ripple_day_click_bg_theme5 = 0x7f0802f6;
    public static final int ripple_day_click_bg_theme6 = 0x7f0802f7;
    public static final int ripple_day_click_bg_theme7 = 0x7f0802f8;
    public static final int ripple_day_click_bg_theme8 = 0x7f0802f9;
    public static final int ripple_day_click_bg_theme9 = 0x7f0802fa;
    /**
     * This group has no unsuffixed member: theme1 is 0x7f0802fb and theme9 is 0x7f080303. The id
     * just below theme1 is ripple_day_click_bg_theme9, so themeN = 0x2fa + N holds only because of
     * whatever name happens to precede the group.
     */
    public static final int ripple_theme_12r_click_bg_theme1 = 0x7f0802fb;
    public static final int ripple_theme_12r_click_bg_theme2 = 0x7f0802fc;
    public static final int ripple_theme_12r_click_bg_theme3 = 0x7f0802fd;
    public static final int ripple_theme_12r_click_bg_theme4 = 0x7f0802fe;
    public static final int ripple_theme_12r_click_bg_theme5 = 0x7f0802ff;
    public static final int ripple_theme_12r_click_bg_theme6 = 0x7f080300;
    public static final int ripple_theme_12r_click_bg_theme7 = 0x7f080301;
    public static final int ripple_theme_12r_click_bg_theme8 = 0x7f080302;
    public static final int ripple_theme_12r_click_bg_theme9 = 0x7f080303;
    public static final int ripple_theme_4r_click_bg = 0x7f080304;
    /**
     * The selector_ names are the second-largest prefix run: 0x7f080305 to 0x7f080440, or 0x13b +
     * 1 = 316 constants. Most of them are plain names followed by theme1 to theme9 blocks of ten.
     * Single unthemed names placed between the blocks shift the later blocks' starts.
     */
    public static final int selector_add_item_bg = 0x7f080305;
    public static final int selector_audio_play_bg = 0x7f080306;
    /**
     * selector_btn_bg and its nine variants take 0x7f080307 to 0x7f080310. selector_btn_cdkey_bg
     * then follows at 0x7f080311, since after btn_, b sorts before c. That pushes
     * selector_calendar_date_bg's block to start at 0x7f080312.
     */
    public static final int selector_btn_bg = 0x7f080307;
    public static final int selector_btn_bg_theme1 = 0x7f080308;
    public static final int selector_btn_bg_theme2 = 0x7f080309;
    public static final int selector_btn_bg_theme3 = 0x7f08030a;
    public static final int selector_btn_bg_theme4 = 0x7f08030b;
    public static final int selector_btn_bg_theme5 = 0x7f08030c;
    public static final int selector_btn_bg_theme6 = 0x7f08030d;
    public static final int selector_btn_bg_theme7 = 0x7f08030e;
    public static final int selector_btn_bg_theme8 = 0x7f08030f;
    public static final int selector_btn_bg_theme9 = 0x7f080310;
    public static final int selector_btn_cdkey_bg = 0x7f080311;
    public static final int selector_calendar_date_bg = 0x7f080312;
    public static final int selector_calendar_date_bg_theme1 = 0x7f080313;
    public static final int selector_calendar_date_bg_theme2 = 0x7f080314;
    public static final int selector_calendar_date_bg_theme3 = 0x7f080315;
    public static final int selector_calendar_date_bg_theme4 = 0x7f080316;
    public static final int selector_calendar_date_bg_theme5 = 0x7f080317;
    public static final int selector_calendar_date_bg_theme6 = 0x7f080318;
    public static final int selector_calendar_date_bg_theme7 = 0x7f080319;
    public static final int selector_calendar_date_bg_theme8 = 0x7f08031a;
    public static final int selector_calendar_date_bg_theme9 = 0x7f08031b;
    /**
     * selector_cell_del, selector_check_8r_switch_item_bg and selector_check_agree_bg are unthemed
     * singles at 0x7f08031c to 0x7f08031e. They sit between the calendar_date block ending at
     * 0x31b and the circle_calendar_point block starting at 0x31f, so those two block starts
     * differ by 13, not 10.
     */
    public static final int selector_cell_del = 0x7f08031c;
    public static final int selector_check_8r_switch_item_bg = 0x7f08031d;
    public static final int selector_check_agree_bg = 0x7f08031e;
    public static final int selector_circle_calendar_point = 0x7f08031f;
    public static final int selector_circle_calendar_point_theme1 = 0x7f080320;
    public static final int selector_circle_calendar_point_theme2 = 0x7f080321;
    public static final int selector_circle_calendar_point_theme3 = 0x7f080322;
    public static final int selector_circle_calendar_point_theme4 = 0x7f080323;
    public static final int selector_circle_calendar_point_theme5 = 0x7f080324;
    public static final int selector_circle_calendar_point_theme6 = 0x7f080325;
    public static final int selector_circle_calendar_point_theme7 = 0x7f080326;
    public static final int selector_circle_calendar_point_theme8 = 0x7f080327;
    public static final int selector_circle_calendar_point_theme9 = 0x7f080328;
    public static final int selector_diary_bottom_bg = 0x7f080329;
    public static final int selector_edit_label = 0x7f08032a;
    public static final int selector_edit_mood_bg = 0x7f08032b;
    public static final int selector_edit_mood_bg_theme1 = 0x7f08032c;
    public static final int selector_edit_mood_bg_theme2 = 0x7f08032d;
    public static final int selector_edit_mood_bg_theme3 = 0x7f08032e;
    public static final int selector_edit_mood_bg_theme4 = 0x7f08032f;
    public static final int selector_edit_mood_bg_theme5 = 0x7f080330;
    public static final int selector_edit_mood_bg_theme6 = 0x7f080331;
    public static final int selector_edit_mood_bg_theme7 = 0x7f080332;
    public static final int selector_edit_mood_bg_theme8 = 0x7f080333;
    public static final int selector_edit_mood_bg_theme9 = 0x7f080334;
    public static final int selector_eyes_bg = 0x7f080335;
    public static final int selector_filter_bg = 0x7f080336;
    public static final int selector_filter_bg_theme1 = 0x7f080337;
    public static final int selector_filter_bg_theme2 = 0x7f080338;
    public static final int selector_filter_bg_theme3 = 0x7f080339;
    public static final int selector_filter_bg_theme4 = 0x7f08033a;
    public static final int selector_filter_bg_theme5 = 0x7f08033b;
    public static final int selector_filter_bg_theme6 = 0x7f08033c;
    public static final int selector_filter_bg_theme7 = 0x7f08033d;
    public static final int selector_filter_bg_theme8 = 0x7f08033e;
    public static final int selector_filter_bg_theme9 = 0x7f08033f;
    public static final int selector_filter_mood_bg = 0x7f080340;
    public static final int selector_filter_mood_bg_theme1 = 0x7f080341;
    public static final int selector_filter_mood_bg_theme2 = 0x7f080342;
    public static final int selector_filter_mood_bg_theme3 = 0x7f080343;
    public static final int selector_filter_mood_bg_theme4 = 0x7f080344;
    public static final int selector_filter_mood_bg_theme5 = 0x7f080345;
    public static final int selector_filter_mood_bg_theme6 = 0x7f080346;
    public static final int selector_filter_mood_bg_theme7 = 0x7f080347;
    public static final int selector_filter_mood_bg_theme8 = 0x7f080348;
    public static final int selector_filter_mood_bg_theme9 = 0x7f080349;
    public static final int selector_filter_timetype_bg = 0x7f08034a;
    public static final int selector_filter_timetype_bg_theme1 = 0x7f08034b;
    public static final int selector_filter_timetype_bg_theme2 = 0x7f08034c;
    public static final int selector_filter_timetype_bg_theme3 = 0x7f08034d;
    public static final int selector_filter_timetype_bg_theme4 = 0x7f08034e;
    public static final int selector_filter_timetype_bg_theme5 = 0x7f08034f;
    public static final int selector_filter_timetype_bg_theme6 = 0x7f080350;
    public static final int selector_filter_timetype_bg_theme7 = 0x7f080351;
    public static final int selector_filter_timetype_bg_theme8 = 0x7f080352;
    public static final int selector_filter_timetype_bg_theme9 = 0x7f080353;
    /**
     * Five of the font selectors (bold, h1, italic, motto and, below, strikethrough and underline)
     * each take ten consecutive ids. bold spans 0x7f080354 to 0x7f08035d and h1 spans 0x7f08035e
     * to 0x7f080367, so for these adjacent blocks the plain ids are exactly 10 apart.
     */
    public static final int selector_font_bold = 0x7f080354;
    public static final int selector_font_bold_theme1 = 0x7f080355;
    public static final int selector_font_bold_theme2 = 0x7f080356;
    public static final int selector_font_bold_theme3 = 0x7f080357;
    public static final int selector_font_bold_theme4 = 0x7f080358;
    public static final int selector_font_bold_theme5 = 0x7f080359;
    public static final int selector_font_bold_theme6 = 0x7f08035a;
    public static final int selector_font_bold_theme7 = 0x7f08035b;
    public static final int selector_font_bold_theme8 = 0x7f08035c;
    public static final int selector_font_bold_theme9 = 0x7f08035d;
    public static final int selector_font_h1 = 0x7f08035e;
    public static final int selector_font_h1_theme1 = 0x7f08035f;
    public static final int selector_font_h1_theme2 = 0x7f080360;
    public static final int selector_font_h1_theme3 = 0x7f080361;
    public static final int selector_font_h1_theme4 = 0x7f080362;
    public static final int selector_font_h1_theme5 = 0x7f080363;
    public static final int selector_font_h1_theme6 = 0x7f080364;
    public static final int selector_font_h1_theme7 = 0x7f080365;
    public static final int selector_font_h1_theme8 = 0x7f080366;
    public static final int selector_font_h1_theme9 = 0x7f080367;
    public static final int selector_font_italic = 0x7f080368;
    public static final int selector_font_italic_theme1 = 0x7f080369;
    public static final int selector_font_italic_theme2 = 0x7f08036a;
    public static final int selector_font_italic_theme3 = 0x7f08036b;
    public static final int selector_font_italic_theme4 = 0x7f08036c;
    public static final int selector_font_italic_theme5 = 0x7f08036d;
    public static final int selector_font_italic_theme6 = 0x7f08036e;
    public static final int selector_font_italic_theme7 = 0x7f08036f;
    public static final int selector_font_italic_theme8 = 0x7f080370;
    public static final int selector_font_italic_theme9 = 0x7f080371;
    public static final int selector_font_motto = 0x7f080372;
    public static final int selector_font_motto_theme1 = 0x7f080373;
    public static final int selector_font_motto_theme2 = 0x7f080374;
    public static final int selector_font_motto_theme3 = 0x7f080375;
    public static final int selector_font_motto_theme4 = 0x7f080376;
    public static final int selector_font_motto_theme5 = 0x7f080377;
    public static final int selector_font_motto_theme6 = 0x7f080378;
    public static final int selector_font_motto_theme7 = 0x7f080379;
    public static final int selector_font_motto_theme8 = 0x7f08037a;
    public static final int selector_font_motto_theme9 = 0x7f08037b;
    /**
     * selector_font_sequence has no themed variants and sits alone at 0x7f08037c. The
     * strikethrough block therefore starts at 0x7f08037d, 11 after motto's plain id at 0x7f080372,
     * and a uniform stride of 10 across the font selectors breaks here.
     */
    public static final int selector_font_sequence = 0x7f08037c;
    public static final int selector_font_strikethrough = 0x7f08037d;
    public static final int selector_font_strikethrough_theme1 = 0x7f08037e;
    public static final int selector_font_strikethrough_theme2 = 0x7f08037f;
    public static final int selector_font_strikethrough_theme3 = 0x7f080380;
    public static final int selector_font_strikethrough_theme4 = 0x7f080381;
    public static final int selector_font_strikethrough_theme5 = 0x7f080382;
    public static final int selector_font_strikethrough_theme6 = 0x7f080383;
    public static final int selector_font_strikethrough_theme7 = 0x7f080384;
    public static final int selector_font_strikethrough_theme8 = 0x7f080385;
    public static final int selector_font_strikethrough_theme9 = 0x7f080386;
    public static final int selector_font_underline = 0x7f080387;
    public static final int selector_font_underline_theme1 = 0x7f080388;
    public static final int selector_font_underline_theme2 = 0x7f080389;
    public static final int selector_font_underline_theme3 = 0x7f08038a;
    public static final int selector_font_underline_theme4 = 0x7f08038b;
    public static final int selector_font_underline_theme5 = 0x7f08038c;
    public static final int selector_font_underline_theme6 = 0x7f08038d;
    public static final int selector_font_underline_theme7 = 0x7f08038e;
    public static final int selector_font_underline_theme8 = 0x7f08038f;
    public static final int selector_font_underline_theme9 = 0x7f080390;
    /**
     * selector_grid_del at 0x7f080391 is unthemed. The grid_label, grid_one, grid_three and
     * grid_two blocks follow at 0x392, 0x39c, 0x3a6 and 0x3b0, each ten wide, with three before
     * two by spelling.
     */
    public static final int selector_grid_del = 0x7f080391;
    public static final int selector_grid_label_bg = 0x7f080392;
    public static final int selector_grid_label_bg_theme1 = 0x7f080393;
    public static final int selector_grid_label_bg_theme2 = 0x7f080394;
    public static final int selector_grid_label_bg_theme3 = 0x7f080395;
    public static final int selector_grid_label_bg_theme4 = 0x7f080396;
    public static final int selector_grid_label_bg_theme5 = 0x7f080397;
    public static final int selector_grid_label_bg_theme6 = 0x7f080398;
    public static final int selector_grid_label_bg_theme7 = 0x7f080399;
    public static final int selector_grid_label_bg_theme8 = 0x7f08039a;
    public static final int selector_grid_label_bg_theme9 = 0x7f08039b;
    public static final int selector_grid_one_bg = 0x7f08039c;
    public static final int selector_grid_one_bg_theme1 = 0x7f08039d;
    public static final int selector_grid_one_bg_theme2 = 0x7f08039e;
    public static final int selector_grid_one_bg_theme3 = 0x7f08039f;
    public static final int selector_grid_one_bg_theme4 = 0x7f0803a0;
    public static final int selector_grid_one_bg_theme5 = 0x7f0803a1;
    public static final int selector_grid_one_bg_theme6 = 0x7f0803a2;
    public static final int selector_grid_one_bg_theme7 = 0x7f0803a3;
    public static final int selector_grid_one_bg_theme8 = 0x7f0803a4;
    public static final int selector_grid_one_bg_theme9 = 0x7f0803a5;
    public static final int selector_grid_three_bg = 0x7f0803a6;
    public static final int selector_grid_three_bg_theme1 = 0x7f0803a7;
    public static final int selector_grid_three_bg_theme2 = 0x7f0803a8;
    public static final int selector_grid_three_bg_theme3 = 0x7f0803a9;
    public static final int selector_grid_three_bg_theme4 = 0x7f0803aa;
    public static final int selector_grid_three_bg_theme5 = 0x7f0803ab;
    public static final int selector_grid_three_bg_theme6 = 0x7f0803ac;
    public static final int selector_grid_three_bg_theme7 = 0x7f0803ad;
    public static final int selector_grid_three_bg_theme8 = 0x7f0803ae;
    public static final int selector_grid_three_bg_theme9 = 0x7f0803af;
    public static final int selector_grid_two_bg = 0x7f0803b0;
    public static final int selector_grid_two_bg_theme1 = 0x7f0803b1;
    public static final int selector_grid_two_bg_theme2 = 0x7f0803b2;
    public static final int selector_grid_two_bg_theme3 = 0x7f0803b3;
    public static final int selector_grid_two_bg_theme4 = 0x7f0803b4;
    public static final int selector_grid_two_bg_theme5 = 0x7f0803b5;
    public static final int selector_grid_two_bg_theme6 = 0x7f0803b6;
    public static final int selector_grid_two_bg_theme7 = 0x7f0803b7;
    public static final int selector_grid_two_bg_theme8 = 0x7f0803b8;
    public static final int selector_grid_two_bg_theme9 = 0x7f0803b9;
    /**
     * The four home selectors (diary, find, memory, mine) are back-to-back blocks of ten, covering
     * 0x7f0803ba to 0x7f0803e1, which is 0x27 + 1 = 40 constants. Here the plain id of block k,
     * counting from 0, is 0x3ba + 10k; for example, k = 3 gives 0x3d8, selector_home_mine_bg.
     */
    public static final int selector_home_diary_bg = 0x7f0803ba;
    public static final int selector_home_diary_bg_theme1 = 0x7f0803bb;
    public static final int selector_home_diary_bg_theme2 = 0x7f0803bc;
    public static final int selector_home_diary_bg_theme3 = 0x7f0803bd;
    public static final int selector_home_diary_bg_theme4 = 0x7f0803be;
    public static final int selector_home_diary_bg_theme5 = 0x7f0803bf;
    public static final int selector_home_diary_bg_theme6 = 0x7f0803c0;
    public static final int selector_home_diary_bg_theme7 = 0x7f0803c1;
    public static final int selector_home_diary_bg_theme8 = 0x7f0803c2;
    public static final int selector_home_diary_bg_theme9 = 0x7f0803c3;
    public static final int selector_home_find_bg = 0x7f0803c4;
    public static final int selector_home_find_bg_theme1 = 0x7f0803c5;
    public static final int selector_home_find_bg_theme2 = 0x7f0803c6;
    public static final int selector_home_find_bg_theme3 = 0x7f0803c7;
    public static final int selector_home_find_bg_theme4 = 0x7f0803c8;
    public static final int selector_home_find_bg_theme5 = 0x7f0803c9;
    public static final int selector_home_find_bg_theme6 = 0x7f0803ca;
    public static final int selector_home_find_bg_theme7 = 0x7f0803cb;
    public static final int selector_home_find_bg_theme8 = 0x7f0803cc;
    public static final int selector_home_find_bg_theme9 = 0x7f0803cd;
    public static final int selector_home_memory_bg = 0x7f0803ce;
    public static final int selector_home_memory_bg_theme1 = 0x7f0803cf;
    public static final int selector_home_memory_bg_theme2 = 0x7f0803d0;
    public static final int selector_home_memory_bg_theme3 = 0x7f0803d1;
    public static final int selector_home_memory_bg_theme4 = 0x7f0803d2;
    public static final int selector_home_memory_bg_theme5 = 0x7f0803d3;
    public static final int selector_home_memory_bg_theme6 = 0x7f0803d4;
    public static final int selector_home_memory_bg_theme7 = 0x7f0803d5;
    public static final int selector_home_memory_bg_theme8 = 0x7f0803d6;
    public static final int selector_home_memory_bg_theme9 = 0x7f0803d7;
    public static final int selector_home_mine_bg = 0x7f0803d8;
    public static final int selector_home_mine_bg_theme1 = 0x7f0803d9;
    public static final int selector_home_mine_bg_theme2 = 0x7f0803da;
    public static final int selector_home_mine_bg_theme3 = 0x7f0803db;
    public static final int selector_home_mine_bg_theme4 = 0x7f0803dc;
    public static final int selector_home_mine_bg_theme5 = 0x7f0803dd;
    public static final int selector_home_mine_bg_theme6 = 0x7f0803de;
    public static final int selector_home_mine_bg_theme7 = 0x7f0803df;
    public static final int selector_home_mine_bg_theme8 = 0x7f0803e0;
    public static final int selector_home_mine_bg_theme9 = 0x7f0803e1;
    /**
     * selector_indicator_add_bg, _bg and _more_bg take 0x7f0803e2 to 0x7f0803e4. The middle name
     * is the shortest but does not come first, because add_ sorts before bg, which sorts before
     * more_.
     */
    public static final int selector_indicator_add_bg = 0x7f0803e2;
    public static final int selector_indicator_bg = 0x7f0803e3;
    public static final int selector_indicator_more_bg = 0x7f0803e4;
    public static final int selector_jointsale_rb_bg = 0x7f0803e5;
    public static final int selector_label_bg = 0x7f0803e6;
    public static final int selector_label_bg_theme1 = 0x7f0803e7;
    public static final int selector_label_bg_theme2 = 0x7f0803e8;
    public static final int selector_label_bg_theme3 = 0x7f0803e9;
    public static final int selector_label_bg_theme4 = 0x7f0803ea;
    public static final int selector_label_bg_theme5 = 0x7f0803eb;
    public static final int selector_label_bg_theme6 = 0x7f0803ec;
    public static final int selector_label_bg_theme7 = 0x7f0803ed;
    public static final int selector_label_bg_theme8 = 0x7f0803ee;
    public static final int selector_label_bg_theme9 = 0x7f0803ef;
    public static final int selector_lifelong_slogan_bg = 0x7f0803f0;
    public static final int selector_lifelong_slogan_bg_theme1 = 0x7f0803f1;
    public static final int selector_lifelong_slogan_bg_theme2 = 0x7f0803f2;
    public static final int selector_lifelong_slogan_bg_theme3 = 0x7f0803f3;
    public static final int selector_lifelong_slogan_bg_theme4 = 0x7f0803f4;
    public static final int selector_lifelong_slogan_bg_theme5 = 0x7f0803f5;
    public static final int selector_lifelong_slogan_bg_theme6 = 0x7f0803f6;
    public static final int selector_lifelong_slogan_bg_theme7 = 0x7f0803f7;
    public static final int selector_lifelong_slogan_bg_theme8 = 0x7f0803f8;
    public static final int selector_lifelong_slogan_bg_theme9 = 0x7f0803f9;
    public static final int selector_logic_edt_bg = 0x7f0803fa;
    public static final int selector_member_price_group_bg = 0x7f0803fb;
    public static final int selector_member_price_slogan_bg = 0x7f0803fc;
    /**
     * The viptype background block (0x7f0803fd to 0x7f080406) is followed directly by the viptype
     * slogan block (0x7f080407 to 0x7f080410), because after viptype_, b sorts before s. Each
     * slogan id is exactly 10 above the matching background id; for example, theme4 gives 0x401
     * and 0x40b.
     */
    public static final int selector_member_viptype_bg = 0x7f0803fd;
    public static final int selector_member_viptype_bg_theme1 = 0x7f0803fe;
    public static final int selector_member_viptype_bg_theme2 = 0x7f0803ff;
    public static final int selector_member_viptype_bg_theme3 = 0x7f080400;
    public static final int selector_member_viptype_bg_theme4 = 0x7f080401;
    public static final int selector_member_viptype_bg_theme5 = 0x7f080402;
    public static final int selector_member_viptype_bg_theme6 = 0x7f080403;
    public static final int selector_member_viptype_bg_theme7 = 0x7f080404;
    public static final int selector_member_viptype_bg_theme8 = 0x7f080405;
    public static final int selector_member_viptype_bg_theme9 = 0x7f080406;
    public static final int selector_member_viptype_slogan_bg = 0x7f080407;
    public static final int selector_member_viptype_slogan_bg_theme1 = 0x7f080408;
    public static final int selector_member_viptype_slogan_bg_theme2 = 0x7f080409;
    public static final int selector_member_viptype_slogan_bg_theme3 = 0x7f08040a;
    public static final int selector_member_viptype_slogan_bg_theme4 = 0x7f08040b;
    public static final int selector_member_viptype_slogan_bg_theme5 = 0x7f08040c;
    public static final int selector_member_viptype_slogan_bg_theme6 = 0x7f08040d;
    public static final int selector_member_viptype_slogan_bg_theme7 = 0x7f08040e;
    public static final int selector_member_viptype_slogan_bg_theme8 = 0x7f08040f;
    public static final int selector_member_viptype_slogan_bg_theme9 = 0x7f080410;
    /**
     * selector_moment_top_rb_bg and its variants fill 0x7f080411 to 0x7f08041a. The unthemed
     * singles next, pre, rb and recording follow from 0x7f08041b, in spelling order.
     */
    public static final int selector_moment_top_rb_bg = 0x7f080411;
    public static final int selector_moment_top_rb_bg_theme1 = 0x7f080412;
    public static final int selector_moment_top_rb_bg_theme2 = 0x7f080413;
    public static final int selector_moment_top_rb_bg_theme3 = 0x7f080414;
    public static final int selector_moment_top_rb_bg_theme4 = 0x7f080415;
    public static final int selector_moment_top_rb_bg_theme5 = 0x7f080416;
    public static final int selector_moment_top_rb_bg_theme6 = 0x7f080417;
    public static final int selector_moment_top_rb_bg_theme7 = 0x7f080418;
    public static final int selector_moment_top_rb_bg_theme8 = 0x7f080419;
    public static final int selector_moment_top_rb_bg_theme9 = 0x7f08041a;
    public static final int selector_next_bg = 0x7f08041b;
    public static final int selector_pickerview_btn = 0x7f08041c;
    public static final int selector_pre_bg = 0x7f08041d;
    public static final int selector_rb_bg = 0x7f08041e;
    public static final int selector_recording_bg = 0x7f08041f;
    public static final int selector_select_4r_switch_item_bg = 0x7f080420;
    public static final int selector_set_password_point_bg = 0x7f080421;
    public static final int selector_show_calendar_bg = 0x7f080422;
    public static final int selector_show_calendar_bg_theme1 = 0x7f080423;
    public static final int selector_show_calendar_bg_theme2 = 0x7f080424;
    public static final int selector_show_calendar_bg_theme3 = 0x7f080425;
    public static final int selector_show_calendar_bg_theme4 = 0x7f080426;
    public static final int selector_show_calendar_bg_theme5 = 0x7f080427;
    public static final int selector_show_calendar_bg_theme6 = 0x7f080428;
    public static final int selector_show_calendar_bg_theme7 = 0x7f080429;
    public static final int selector_show_calendar_bg_theme8 = 0x7f08042a;
    public static final int selector_show_calendar_bg_theme9 = 0x7f08042b;
    /**
     * The switch background block (0x7f08042c to 0x7f080435) and switch circle block (0x7f080436
     * to 0x7f08043f) are adjacent, so each circle id is the matching background id plus 10.
     * selector_voice_bg at 0x7f080440 then ends the selector run.
     */
    public static final int selector_switch_bg = 0x7f08042c;
    public static final int selector_switch_bg_theme1 = 0x7f08042d;
    public static final int selector_switch_bg_theme2 = 0x7f08042e;
    public static final int selector_switch_bg_theme3 = 0x7f08042f;
    public static final int selector_switch_bg_theme4 = 0x7f080430;
    public static final int selector_switch_bg_theme5 = 0x7f080431;
    public static final int selector_switch_bg_theme6 = 0x7f080432;
    public static final int selector_switch_bg_theme7 = 0x7f080433;
    public static final int selector_switch_bg_theme8 = 0x7f080434;
    public static final int selector_switch_bg_theme9 = 0x7f080435;
    public static final int selector_switch_circle = 0x7f080436;
    public static final int selector_switch_circle_theme1 = 0x7f080437;
    public static final int selector_switch_circle_theme2 = 0x7f080438;
    public static final int selector_switch_circle_theme3 = 0x7f080439;
    public static final int selector_switch_circle_theme4 = 0x7f08043a;
    public static final int selector_switch_circle_theme5 = 0x7f08043b;
    public static final int selector_switch_circle_theme6 = 0x7f08043c;
    public static final int selector_switch_circle_theme7 = 0x7f08043d;
    public static final int selector_switch_circle_theme8 = 0x7f08043e;
    public static final int selector_switch_circle_theme9 = 0x7f08043f;
    public static final int selector_voice_bg = 0x7f080440;
    /**
     * The shape_ names are the third-largest run: 0x7f080441 to 0x7f0804f0, or 0xaf + 1 = 176
     * constants. They end at year_bg_theme9, just before the skin_ names.
     */
    public static final int shape_10r_switch_bg = 0x7f080441;
    /**
     * shape_10r_switch_bg at 0x7f080441 sorts before shape_10r_theme_bg because s sorts before t.
     * The themed block therefore starts one later, at 0x7f080442, with theme9 at 0x7f08044b.
     */
    public static final int shape_10r_theme_bg = 0x7f080442;
    public static final int shape_10r_theme_bg_theme1 = 0x7f080443;
    public static final int shape_10r_theme_bg_theme2 = 0x7f080444;
    public static final int shape_10r_theme_bg_theme3 = 0x7f080445;
    public static final int shape_10r_theme_bg_theme4 = 0x7f080446;
    public static final int shape_10r_theme_bg_theme5 = 0x7f080447;
    public static final int shape_10r_theme_bg_theme6 = 0x7f080448;
    public static final int shape_10r_theme_bg_theme7 = 0x7f080449;
    public static final int shape_10r_theme_bg_theme8 = 0x7f08044a;
    public static final int shape_10r_theme_bg_theme9 = 0x7f08044b;
    public static final int shape_12r_bg = 0x7f08044c;
    public static final int shape_12r_diary_item_top_bg = 0x7f08044d;
    public static final int shape_12r_mood_select_bg = 0x7f08044e;
    public static final int shape_12r_popup_bg = 0x7f08044f;
    public static final int shape_13r_white_bg = 0x7f080450;
    public static final int shape_18r_theme_bg = 0x7f080451;
    public static final int shape_18r_theme_bg_theme1 = 0x7f080452;
    public static final int shape_18r_theme_bg_theme2 = 0x7f080453;
    public static final int shape_18r_theme_bg_theme3 = 0x7f080454;
    public static final int shape_18r_theme_bg_theme4 = 0x7f080455;
    public static final int shape_18r_theme_bg_theme5 = 0x7f080456;
    public static final int shape_18r_theme_bg_theme6 = 0x7f080457;
    public static final int shape_18r_theme_bg_theme7 = 0x7f080458;
    public static final int shape_18r_theme_bg_theme8 = 0x7f080459;
    public static final int shape_18r_theme_bg_theme9 = 0x7f08045a;
    public static final int shape_18r_white_bg = 0x7f08045b;
    public static final int shape_20r_fff8f9fc = 0x7f08045c;
    public static final int shape_23r_white_bg = 0x7f08045d;
    /**
     * Names with leading digits sort by character, not by numeric value. shape_23r_white_bg
     * (0x7f08045d) comes before shape_2r_diary_left_bg (0x7f08045e) because after the shared 2 the
     * next characters are 3 (0x33) and r (0x72). Likewise shape_4r_* comes before
     * shape_50r_theme_bg, which comes before shape_6r_*, as the first digits 4 < 5 < 6 decide.
     */
    public static final int shape_2r_diary_left_bg = 0x7f08045e;
    public static final int shape_4r_bg = 0x7f08045f;
    public static final int shape_4r_bg_white = 0x7f080460;
    public static final int shape_4r_diary_left_bg = 0x7f080461;
    public static final int shape_4r_stroke_btn_bg = 0x7f080462;
    public static final int shape_4r_switch_bg = 0x7f080463;
    public static final int shape_4r_theme_bg = 0x7f080464;
    public static final int shape_4r_theme_bg_theme1 = 0x7f080465;
    public static final int shape_4r_theme_bg_theme2 = 0x7f080466;
    public static final int shape_4r_theme_bg_theme3 = 0x7f080467;
    public static final int shape_4r_theme_bg_theme4 = 0x7f080468;
    public static final int shape_4r_theme_bg_theme5 = 0x7f080469;
    public static final int shape_4r_theme_bg_theme6 = 0x7f08046a;
    public static final int shape_4r_theme_bg_theme7 = 0x7f08046b;
    public static final int shape_4r_theme_bg_theme8 = 0x7f08046c;
    public static final int shape_4r_theme_bg_theme9 = 0x7f08046d;
    /**
     * shape_4r_white_bg (0x7f08046e) precedes shape_4r_white_top_bg (0x7f08046f) because after
     * white_, b sorts before t. Both come after the themed shape_4r_theme_bg block, which ends at
     * 0x7f08046d.
     */
    public static final int shape_4r_white_bg = 0x7f08046e;
    public static final int shape_4r_white_top_bg = 0x7f08046f;
    public static final int shape_50r_theme_bg = 0x7f080470;
    public static final int shape_6r_famous_bg = 0x7f080471;
    public static final int shape_6r_week_bg = 0x7f080472;
    public static final int shape_8r_white_bg = 0x7f080473;
    public static final int shape_activityposter_selected_bg = 0x7f080474;
    public static final int shape_add_diary_bg = 0x7f080475;
    public static final int shape_audio_progress_bg = 0x7f080476;
    public static final int shape_audio_slider_bg = 0x7f080477;
    public static final int shape_bookcover_left_bg = 0x7f080478;
    public static final int shape_btn_loginout_bg = 0x7f080479;
    public static final int shape_cdkey_edt_bg = 0x7f08047a;
    public static final int shape_choosetemp_item_bg = 0x7f08047b;
    public static final int shape_choosetemp_item_unchoose_bg = 0x7f08047c;
    public static final int shape_circle_memory_txt_bg = 0x7f08047d;
    public static final int shape_circle_white_bg = 0x7f08047e;
    public static final int shape_create_new_top_bg = 0x7f08047f;
    /**
     * shape_day_bg is a standard ten-wide block at 0x7f080480 to 0x7f080489. The month block at
     * 0x7f0804a9 and the week and year blocks further down are separated from it by unrelated
     * names, so their starts bear no fixed distance from this one.
     */
    public static final int shape_day_bg = 0x7f080480;
    public static final int shape_day_bg_theme1 = 0x7f080481;
    public static final int shape_day_bg_theme2 = 0x7f080482;
    public static final int shape_day_bg_theme3 = 0x7f080483;
    public static final int shape_day_bg_theme4 = 0x7f080484;
    public static final int shape_day_bg_theme5 = 0x7f080485;
    public static final int shape_day_bg_theme6 = 0x7f080486;
    public static final int shape_day_bg_theme7 = 0x7f080487;
    public static final int shape_day_bg_theme8 = 0x7f080488;
    public static final int shape_day_bg_theme9 = 0x7f080489;
    public static final int shape_default_book_bg = 0x7f08048a;
    public static final int shape_del_top_bg = 0x7f08048b;
    public static final int shape_dialogselect_item_bg = 0x7f08048c;
    public static final int shape_diary_alpha_bg = 0x7f08048d;
    public static final int shape_diary_type_bg = 0x7f08048e;
    public static final int shape_dotted_line_horizontal = 0x7f08048f;
    public static final int shape_dotted_line_horizontal_jointsale = 0x7f080490;
    public static final int shape_filter_reset_bg = 0x7f080491;
    public static final int shape_img_more_bg = 0x7f080492;
    public static final int shape_jointsale_gobuy_bg = 0x7f080493;
    public static final int shape_jointsale_goods_bg = 0x7f080494;
    public static final int shape_jointsale_share_bg = 0x7f080495;
    public static final int shape_jointsale_title_bg = 0x7f080496;
    public static final int shape_loading_bg = 0x7f080497;
    public static final int shape_map_item_bg = 0x7f080498;
    /**
     * shape_map_num_bg's block sits at 0x7f080499 to 0x7f0804a2, directly after shape_map_item_bg
     * at 0x7f080498 (i sorts before n).
     */
    public static final int shape_map_num_bg = 0x7f080499;
    public static final int shape_map_num_bg_theme1 = 0x7f08049a;
    public static final int shape_map_num_bg_theme2 = 0x7f08049b;
    public static final int shape_map_num_bg_theme3 = 0x7f08049c;
    public static final int shape_map_num_bg_theme4 = 0x7f08049d;
    public static final int shape_map_num_bg_theme5 = 0x7f08049e;
    public static final int shape_map_num_bg_theme6 = 0x7f08049f;
    public static final int shape_map_num_bg_theme7 = 0x7f0804a0;
    public static final int shape_map_num_bg_theme8 = 0x7f0804a1;
    public static final int shape_map_num_bg_theme9 = 0x7f0804a2;
    public static final int shape_mask_bg = 0x7f0804a3;
    public static final int shape_member_share_bg = 0x7f0804a4;
    public static final int shape_member_type_slogan_bg = 0x7f0804a5;
    public static final int shape_moment_top_rb_checked_bg = 0x7f0804a6;
    public static final int shape_moment_top_rb_unchecked_bg = 0x7f0804a7;
    public static final int shape_moment_top_rg_bg = 0x7f0804a8;
    public static final int shape_month_bg = 0x7f0804a9;
    public static final int shape_month_bg_theme1 = 0x7f0804aa;
    public static final int shape_month_bg_theme2 = 0x7f0804ab;
    public static final int shape_month_bg_theme3 = 0x7f0804ac;
    public static final int shape_month_bg_theme4 = 0x7f0804ad;
    public static final int shape_month_bg_theme5 = 0x7f0804ae;
    public static final int shape_month_bg_theme6 = 0x7f0804af;
    public static final int shape_month_bg_theme7 = 0x7f0804b0;
    public static final int shape_month_bg_theme8 = 0x7f0804b1;
    public static final int shape_month_bg_theme9 = 0x7f0804b2;
    public static final int shape_num_calendar_bg = 0x7f0804b3;
    public static final int shape_num_todo_bg = 0x7f0804b4;
    public static final int shape_ptp_item_bg = 0x7f0804b5;
    public static final int shape_ptp_item_btn_bg = 0x7f0804b6;
    public static final int shape_ptp_item_qrtgdesc_bg = 0x7f0804b7;
    public static final int shape_ptp_item_tgyqdesc_bg = 0x7f0804b8;
    public static final int shape_recording_bg = 0x7f0804b9;
    public static final int shape_sendvip_bg = 0x7f0804ba;
    public static final int shape_set_password_point_red_bg = 0x7f0804bb;
    public static final int shape_shareposter_1ct_todo_bg = 0x7f0804bc;
    public static final int shape_statistical_item_bg = 0x7f0804bd;
    /**
     * Here the themed variants hang off the selected name, not off the first name: normal is
     * 0x7f0804be, selected is 0x7f0804bf, and themeN = selected + N, so theme3 = 0x4bf + 3 =
     * 0x4c2. The normal form has no themed variants.
     */
    public static final int shape_switch_bg_normal = 0x7f0804be;
    public static final int shape_switch_bg_selected = 0x7f0804bf;
    public static final int shape_switch_bg_selected_theme1 = 0x7f0804c0;
    public static final int shape_switch_bg_selected_theme2 = 0x7f0804c1;
    public static final int shape_switch_bg_selected_theme3 = 0x7f0804c2;
    public static final int shape_switch_bg_selected_theme4 = 0x7f0804c3;
    public static final int shape_switch_bg_selected_theme5 = 0x7f0804c4;
    public static final int shape_switch_bg_selected_theme6 = 0x7f0804c5;
    public static final int shape_switch_bg_selected_theme7 = 0x7f0804c6;
    public static final int shape_switch_bg_selected_theme8 = 0x7f0804c7;
    public static final int shape_switch_bg_selected_theme9 = 0x7f0804c8;
    /**
     * The switch circle names use the same normal/selected layout: normal 0x7f0804c9, selected
     * 0x7f0804ca, themes 0x7f0804cb to 0x7f0804d3. Each circle id is 11 above the matching switch
     * background id; for example, selected gives 0x4bf + 11 = 0x4ca.
     */
    public static final int shape_switch_circle_normal = 0x7f0804c9;
    public static final int shape_switch_circle_selected = 0x7f0804ca;
    public static final int shape_switch_circle_selected_theme1 = 0x7f0804cb;
    public static final int shape_switch_circle_selected_theme2 = 0x7f0804cc;
    public static final int shape_switch_circle_selected_theme3 = 0x7f0804cd;
    public static final int shape_switch_circle_selected_theme4 = 0x7f0804ce;
    public static final int shape_switch_circle_selected_theme5 = 0x7f0804cf;
    public static final int shape_switch_circle_selected_theme6 = 0x7f0804d0;
    public static final int shape_switch_circle_selected_theme7 = 0x7f0804d1;
    public static final int shape_switch_circle_selected_theme8 = 0x7f0804d2;
    public static final int shape_switch_circle_selected_theme9 = 0x7f0804d3;
    public static final int shape_timeline_picnum_bg = 0x7f0804d4;
    public static final int shape_timelite_date_bg = 0x7f0804d5;
    public static final int shape_top_line = 0x7f0804d6;
    public static final int shape_verifycode_item_bg = 0x7f0804d7;
    public static final int shape_vip_compare_content_bg = 0x7f0804d8;
    public static final int shape_vip_compare_title_bg = 0x7f0804d9;
    public static final int shape_vip_type_top_tip_bg = 0x7f0804da;
    public static final int shape_voice_bg = 0x7f0804db;
    public static final int shape_week_bg = 0x7f0804dc;
    public static final int shape_week_bg_theme1 = 0x7f0804dd;
    public static final int shape_week_bg_theme2 = 0x7f0804de;
    public static final int shape_week_bg_theme3 = 0x7f0804df;
    public static final int shape_week_bg_theme4 = 0x7f0804e0;
    public static final int shape_week_bg_theme5 = 0x7f0804e1;
    public static final int shape_week_bg_theme6 = 0x7f0804e2;
    public static final int shape_week_bg_theme7 = 0x7f0804e3;
    public static final int shape_week_bg_theme8 = 0x7f0804e4;
    public static final int shape_week_bg_theme9 = 0x7f0804e5;
    /**
     * As with the bitmap names, the unthemed welcome entry sorts between week and year.
     * shape_week_bg's block ends at 0x7f0804e5, shape_welcome_bg takes 0x7f0804e6, and
     * shape_year_bg's block begins at 0x7f0804e7, 11 after the week block's start.
     */
    public static final int shape_welcome_bg = 0x7f0804e6;
    /**
     * The year block runs 0x7f0804e7 to 0x7f0804f0 and is the last ten-wide themed block in the
     * class. Every name after it stands alone or in small groups without theme suffixes.
     */
    public static final int shape_year_bg = 0x7f0804e7;
    public static final int shape_year_bg_theme1 = 0x7f0804e8;
    public static final int shape_year_bg_theme2 = 0x7f0804e9;
    public static final int shape_year_bg_theme3 = 0x7f0804ea;
    public static final int shape_year_bg_theme4 = 0x7f0804eb;
    public static final int shape_year_bg_theme5 = 0x7f0804ec;
    public static final int shape_year_bg_theme6 = 0x7f0804ed;
    public static final int shape_year_bg_theme7 = 0x7f0804ee;
    public static final int shape_year_bg_theme8 = 0x7f0804ef;
    public static final int shape_year_bg_theme9 = 0x7f0804f0;
    /**
     * The six skin_ names take 0x7f0804f1 to 0x7f0804f6. check_box comes before
     * check_box_outline_blank as its prefix, and radio_checked before radio_unchecked because c
     * sorts before u.
     */
    public static final int skin_btn_check = 0x7f0804f1;
    public static final int skin_btn_check_box = 0x7f0804f2;
    public static final int skin_btn_check_box_outline_blank = 0x7f0804f3;
    public static final int skin_btn_radio = 0x7f0804f4;
    public static final int skin_btn_radio_checked = 0x7f0804f5;
    public static final int skin_btn_radio_unchecked = 0x7f0804f6;
    public static final int test_custom_background = 0x7f0804f7;
    /**
     * tooltip_frame_dark and tooltip_frame_light take 0x7f0804f8 and 0x7f0804f9, directly after
     * test_custom_background at 0x7f0804f7, since te < to.
     */
    public static final int tooltip_frame_dark = 0x7f0804f8;
    public static final int tooltip_frame_light = 0x7f0804f9;
    /**
     * The 22 ucrop_ names span 0x7f0804fa to 0x7f08050f. Each rotate and scale icon sits next to
     * its _unselected form, such as ucrop_ic_rotate at 0x7f080504 and ucrop_ic_rotate_unselected
     * at 0x7f080505.
     */
    public static final int ucrop_crop = 0x7f0804fa;
    public static final int ucrop_gif_bg = 0x7f0804fb;
    public static final int ucrop_ic_angle = 0x7f0804fc;
    public static final int ucrop_ic_crop = 0x7f0804fd;
    public static final int ucrop_ic_crop_unselected = 0x7f0804fe;
    public static final int ucrop_ic_cross = 0x7f0804ff;
    public static final int ucrop_ic_default_video = 0x7f080500;
    public static final int ucrop_ic_done = 0x7f080501;
    public static final int ucrop_ic_next = 0x7f080502;
    public static final int ucrop_ic_reset = 0x7f080503;
    public static final int ucrop_ic_rotate = 0x7f080504;
    public static final int ucrop_ic_rotate_unselected = 0x7f080505;
    public static final int ucrop_ic_scale = 0x7f080506;
    public static final int ucrop_ic_scale_unselected = 0x7f080507;
    public static final int ucrop_oval_true = 0x7f080508;
    public static final int ucrop_rotate = 0x7f080509;
    public static final int ucrop_scale = 0x7f08050a;
    public static final int ucrop_shadow_upside = 0x7f08050b;
    public static final int ucrop_vector_ic_crop = 0x7f08050c;
    public static final int ucrop_vector_loader = 0x7f08050d;
    public static final int ucrop_vector_loader_animated = 0x7f08050e;
    public static final int ucrop_wrapper_controls_shape = 0x7f08050f;
    /**
     * The three zxl_ names close the table: torch_off, torch_on and torch_selector at 0x7f080510
     * to 0x7f080512. The last value, 0x7f080512, is 2131232018 in decimal, and subtracting the
     * first value 0x7f080007 gives 0x50b = 1291, confirming 1292 constants with no gaps.
     */
    public static final int zxl_torch_off = 0x7f080510;
    public static final int zxl_torch_on = 0x7f080511;
    public static final int zxl_torch_selector = 0x7f080512;

    /**
     * The private constructor is the only constructor, so no code outside the class can create an
     * instance. That fits a class whose fields are all static, where an object would carry no data
     * of its own.
     */
    private R$drawable() {}
}
