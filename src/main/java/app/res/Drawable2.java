/*
 * Named int ids, one public static non-final field each, in an abstract class that cannot be
 * instantiated directly. Fields appear in character-code name order, which here also matches
 * ascending value order, from 2131230839 to 2131231240, with gaps between runs of consecutive
 * values. Because the fields are not final they are not compile-time constants: other classes read
 * them at run time, cannot use them as switch labels, and may reassign them.
 */
package app.res;

public abstract class Drawable2 {
    /**
     * The first six fields take the consecutive values 2131230839 to 2131230844.
     */
    public static int access_blocklist = 2131230839;
    public static int access_switches = 2131230840;
    public static int access_whitelist = 2131230841;
    public static int add_to_blocklist = 2131230842;
    public static int ai_apps = 2131230843;
    public static int aloha_browser = 2131230844;
    /**
     * bg_new_image skips 2 values to land at 2131230847; the eleven fields from it through
     * 2131230857 follow without gaps.
     */
    public static int bg_new_image = 2131230847;
    public static int bg_no_internet = 2131230848;
    public static int bg_onboarding_intro_1 = 2131230849;
    public static int bg_onboarding_intro_2 = 2131230850;
    public static int bg_onboarding_intro_3 = 2131230851;
    public static int bg_rating = 2131230852;
    public static int bg_session_complete = 2131230853;
    public static int bg_sign_in = 2131230854;
    public static int bookmark_img = 2131230855;
    public static int bottom_card_bg = 2131230856;
    public static int brave = 2131230857;
    /**
     * btn_onboarding_intro_next and calendar_icon each sit 5 above the field before them, at
     * 2131230862 and 2131230867.
     */
    public static int btn_onboarding_intro_next = 2131230862;
    public static int calendar_icon = 2131230867;
    /**
     * check_mark, at 2131230868, starts a run of three consecutive values that ends at
     * close_blocklist.
     */
    public static int check_mark = 2131230868;
    public static int chrome = 2131230869;
    public static int close_blocklist = 2131230870;
    /**
     * computer_lock jumps 20 to 2131230890, and it and the next four fields run consecutively to
     * 2131230894.
     */
    public static int computer_lock = 2131230890;
    public static int confetti_emoji = 2131230891;
    public static int copy_icon = 2131230892;
    public static int custom_message_item = 2131230893;
    public static int delete_icon = 2131230894;
    /**
     * download_qr_code is 6 above delete_icon, at 2131230900, and entertainment skips one value to
     * land at 2131230903.
     */
    public static int download_qr_code = 2131230900;
    public static int edge = 2131230901;
    public static int entertainment = 2131230903;
    /**
     * The widest gap in this class is here: this field, at 2131230986, is 83 above entertainment,
     * and the next five fields follow consecutively to 2131230991.
     */
    public static int firefox = 2131230986;
    public static int firefoxlite = 2131230987;
    public static int focus_session_circle = 2131230988;
    public static int focus_session_progress1 = 2131230989;
    public static int free_ad_blocker = 2131230990;
    public static int fui_ic_googleg_color = 2131230991;
    /**
     * gray_rounded_corners skips 2 values to land at 2131230994; from it through ic_alert at
     * 2131231002 the values are consecutive.
     */
    public static int gray_rounded_corners = 2131230994;
    public static int happy_emoji = 2131230995;
    public static int happy_emoji1 = 2131230996;
    public static int holding_tears_emoji = 2131230997;
    public static int ic_accessibility = 2131230998;
    public static int ic_account_back = 2131230999;
    public static int ic_add_unlimited_sites = 2131231000;
    public static int ic_adult_websites = 2131231001;
    public static int ic_alert = 2131231002;
    /**
     * ic_back, at 2131231007, and the ten fields after it run without gaps to ic_browser at
     * 2131231017.
     */
    public static int ic_back = 2131231007;
    public static int ic_baseline_close_24 = 2131231008;
    public static int ic_block_category = 2131231009;
    public static int ic_block_image = 2131231010;
    public static int ic_block_images = 2131231011;
    public static int ic_block_in_app = 2131231012;
    public static int ic_block_in_app_browser = 2131231013;
    public static int ic_block_unsupported = 2131231014;
    public static int ic_block_video = 2131231015;
    public static int ic_block_videos = 2131231016;
    public static int ic_browser = 2131231017;
    /**
     * ic_check_circle is 7 above ic_browser, and ic_close then skips 2 values to land at
     * 2131231027.
     */
    public static int ic_check_circle = 2131231024;
    public static int ic_close = 2131231027;
    public static int ic_close_24 = 2131231028;
    public static int ic_close_button = 2131231029;
    public static int ic_close_no_bg = 2131231030;
    public static int ic_close_purple_bg = 2131231031;
    public static int ic_crown = 2131231032;
    public static int ic_delete = 2131231033;
    public static int ic_down_arrow = 2131231034;
    public static int ic_edit = 2131231035;
    public static int ic_empty_blocklist = 2131231036;
    public static int ic_error = 2131231037;
    public static int ic_family_filter = 2131231038;
    public static int ic_feature_premium = 2131231039;
    public static int ic_feedback = 2131231040;
    /**
     * ic_gambling_sites skips one value, 2131231041, which no field in this class holds.
     */
    public static int ic_gambling_sites = 2131231042;
    public static int ic_history = 2131231043;
    public static int ic_image = 2131231044;
    /**
     * ic_launcher_background is 2131231046, 2 above ic_image; Mipmap declares the same name with
     * the value 2131755009, so a reference must name the right class.
     */
    public static int ic_launcher_background = 2131231046;
    public static int ic_link = 2131231047;
    public static int ic_lock = 2131231048;
    public static int ic_login_page = 2131231049;
    public static int ic_login_page_new = 2131231050;
    public static int ic_logout = 2131231051;
    public static int ic_long_sentence = 2131231052;
    /**
     * ic_menu_camera jumps 4 to 2131231056, and ic_my_account sits 5 past ic_money, at 2131231063.
     */
    public static int ic_menu_camera = 2131231056;
    public static int ic_message = 2131231057;
    public static int ic_money = 2131231058;
    public static int ic_my_account = 2131231063;
    public static int ic_nav_blocking = 2131231064;
    public static int ic_nav_home = 2131231065;
    public static int ic_nav_premium = 2131231066;
    public static int ic_nav_settings = 2131231067;
    public static int ic_nav_stats = 2131231068;
    public static int ic_offline = 2131231069;
    public static int ic_onboarding_header = 2131231070;
    /**
     * ic_preferences, at 2131231074, starts a run of twelve consecutive values that ends at
     * ic_right_arrow_with_bg, 2131231085.
     */
    public static int ic_preferences = 2131231074;
    public static int ic_prevent_uninstall = 2131231075;
    public static int ic_prevent_uninstall_new = 2131231076;
    public static int ic_privacy_policy = 2131231077;
    public static int ic_rating_note = 2131231078;
    public static int ic_rating_star_fill = 2131231079;
    public static int ic_rating_star_no_fill = 2131231080;
    public static int ic_rating_star_off = 2131231081;
    public static int ic_rating_star_on = 2131231082;
    public static int ic_referral = 2131231083;
    public static int ic_right_arrow = 2131231084;
    public static int ic_right_arrow_with_bg = 2131231085;
    /**
     * ic_settings_top, 4 further on at 2131231089, begins a run of 25 fields without gaps that
     * ends at img_rabbit_mascot, 2131231113.
     */
    public static int ic_settings_top = 2131231089;
    public static int ic_share = 2131231090;
    public static int ic_social_media = 2131231091;
    public static int ic_star_empty = 2131231092;
    public static int ic_star_yellow = 2131231093;
    public static int ic_strict = 2131231094;
    public static int ic_terms_of_use = 2131231095;
    public static int ic_timer = 2131231096;
    /**
     * Worked check inside that run: ic_trophy is 8 fields after ic_settings_top, so its value is
     * 2131231089 + 8 = 2131231097.
     */
    public static int ic_trophy = 2131231097;
    public static int ic_user_email = 2131231098;
    public static int ic_web = 2131231099;
    public static int ic_website_blocker = 2131231100;
    public static int ic_website_blocker_new = 2131231101;
    public static int ic_y_comninator = 2131231102;
    public static int img_intro_option_1 = 2131231103;
    public static int img_intro_option_1_2 = 2131231104;
    public static int img_intro_option_1_3 = 2131231105;
    public static int img_intro_option_2 = 2131231106;
    public static int img_intro_option_2_2 = 2131231107;
    public static int img_intro_option_2_3 = 2131231108;
    public static int img_intro_option_3 = 2131231109;
    public static int img_intro_option_3_2 = 2131231110;
    public static int img_intro_option_3_3 = 2131231111;
    public static int img_offer_rabbit = 2131231112;
    public static int img_rabbit_mascot = 2131231113;
    /**
     * insta_reels skips one value to land at 2131231115, and the six fields through
     * landing_nav_item_settings run to 2131231120.
     */
    public static int insta_reels = 2131231115;
    public static int insta_search = 2131231116;
    public static int iphone_banner_img = 2131231117;
    public static int iphone_promotion_background = 2131231118;
    public static int landing_nav_item_home = 2131231119;
    public static int landing_nav_item_settings = 2131231120;
    /**
     * news_img jumps 60 to 2131231180, and the field after it jumps 14 more to 2131231194.
     */
    public static int news_img = 2131231180;
    /**
     * This field starts the longest run in the class: 35 fields in a row with consecutive values,
     * 2131231194 to 2131231228.
     */
    public static int opera = 2131231194;
    public static int operamini = 2131231195;
    public static int other_user = 2131231196;
    public static int placeholder_image = 2131231197;
    public static int porn_blocker_ic = 2131231198;
    public static int premium_background_image = 2131231199;
    public static int premium_banner_background = 2131231200;
    public static int premium_banner_gradient = 2131231201;
    public static int purple_mascot = 2131231202;
    public static int qr_code_image = 2131231203;
    public static int qr_code_qr = 2131231204;
    public static int refer_coin = 2131231205;
    /**
     * refer_coin sorts before referral_icon because underscore comes before lowercase letters in
     * character codes; their values, 2131231205 and 2131231206, keep that order.
     */
    public static int referral_icon = 2131231206;
    public static int restrict_editing = 2131231207;
    public static int restrict_logout = 2131231208;
    public static int sad_emoji = 2131231209;
    public static int sad_emoji1 = 2131231210;
    /**
     * Worked check: settings_account is 17 fields into that run, so its value is 2131231194 + 17 =
     * 2131231211.
     */
    public static int settings_account = 2131231211;
    public static int settings_delete_account = 2131231212;
    public static int settings_email = 2131231213;
    public static int settings_feedback = 2131231214;
    public static int settings_logout = 2131231215;
    public static int settings_privacy = 2131231216;
    public static int settings_pu = 2131231217;
    public static int settings_share = 2131231218;
    public static int settings_terms = 2131231219;
    public static int shape_gray_circle = 2131231220;
    public static int shape_yellow_indicator = 2131231221;
    public static int shopping_apps = 2131231222;
    public static int snapchat_stories = 2131231223;
    public static int spin = 2131231224;
    public static int star_blue = 2131231225;
    public static int star_image = 2131231226;
    public static int start_focus_option = 2131231227;
    public static int start_red = 2131231228;
    /**
     * This field skips 3 values to land at 2131231232, and it and the eight fields after it run to
     * yt_shorts at 2131231240, the highest value.
     */
    public static int torbrowser = 2131231232;
    public static int usage_access_card = 2131231233;
    public static int vivaldi = 2131231234;
    public static int wb_new_icon = 2131231235;
    public static int wb_user = 2131231236;
    public static int webvideocast = 2131231237;
    public static int white_rounded_corners = 2131231238;
    public static int white_rounded_corners_for_text_bg = 2131231239;
    public static int yt_shorts = 2131231240;
}
