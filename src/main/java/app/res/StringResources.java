/*
 * Gathers several hundred named int values in one abstract class that has no methods, no instance
 * state and no logic, so reading one of them is all that code can do with it. Each field is public
 * and static, is read as StringResources.name, and gets its number once, when the class is
 * initialized on first use. No field is final, so none is a constant expression: they cannot serve
 * as switch case labels or annotation values, every read fetches the current value, and an
 * assignment from anywhere would change what all later reads see. From the first field to the
 * last, each value is larger than the one above it, following the text order of the names.
 */
package app.res;

/**
 * Being abstract with no constructor written, the class gets the implicit public no-argument
 * constructor, yet new StringResources() is rejected; only a subclass could be created, and
 * nothing needs an instance because every member is static. Java rejects a second field with the
 * same name in one class, so each name below stands for exactly one value, and since the values
 * rise strictly, no two fields share a number.
 */
public abstract class StringResources {
    /**
     * Holds the smallest value in the class, 2131951643; the last field holds 2131952689, a span
     * of 1046 that covers 785 fields, so 262 numbers in that span belong to no field. All values
     * sit close to Integer.MAX_VALUE (2147483647), so adding two of them overflows: 2131951643 +
     * 2131951643 wraps to -31064010 rather than failing.
     */
    public static int access_certain_switches = 2131951643;
    public static int access_restricted_switches = 2131951644;
    public static int accessibility_is_off = 2131951645;
    /**
     * The six description fields take 2131951646 to 2131951651 in the order m1, m2, m3, t1, t2,
     * t3, because the suffixes are compared as text and m sorts before t.
     */
    public static int accessibility_permission_page_description_m1 = 2131951646;
    public static int accessibility_permission_page_description_m2 = 2131951647;
    public static int accessibility_permission_page_description_m3 = 2131951648;
    public static int accessibility_permission_page_description_t1 = 2131951649;
    public static int accessibility_permission_page_description_t2 = 2131951650;
    public static int accessibility_permission_page_description_t3 = 2131951651;
    public static int accessibility_permission_page_message = 2131951652;
    public static int accessibility_service = 2131951653;
    public static int accessibility_service_description = 2131951654;
    public static int accessibility_service_summary = 2131951655;
    public static int accessibility_status_card_message = 2131951656;
    public static int accessibility_trun_off_notify_message = 2131951657;
    public static int accessibility_trun_off_notify_title = 2131951658;
    public static int account_delete_and_logout = 2131951659;
    public static int account_delete_and_logout_desc = 2131951660;
    public static int action_denied = 2131951661;
    public static int activate_on_referral = 2131951662;
    public static int active = 2131951663;
    /**
     * active_session (2131951664) and active_sessions (2131951665) differ by a single letter and
     * are both plain ints, so picking the wrong one still yields a valid-looking number, just the
     * neighbouring one.
     */
    public static int active_session = 2131951664;
    public static int active_sessions = 2131951665;
    public static int active_until = 2131951666;
    public static int add_apps = 2131951667;
    public static int add_apps_to_blocklist = 2131951668;
    public static int add_blocklist_website_error = 2131951669;
    public static int add_sites = 2131951670;
    public static int add_tag = 2131951671;
    public static int add_to_blocklist = 2131951672;
    public static int add_to_whitelist = 2131951673;
    public static int add_unlimited_items_to_blocklist = 2131951674;
    /**
     * Digits are ordered as characters, not as numbers: add_upto_10_items_to_blocklist holds
     * 2131951675 and add_upto_5_items holds 2131951676, because the character 1 sorts before 5.
     */
    public static int add_upto_10_items_to_blocklist = 2131951675;
    public static int add_upto_5_items = 2131951676;
    public static int add_website_hint_new = 2131951677;
    public static int add_website_message = 2131951678;
    public static int add_website_message_1 = 2131951679;
    public static int add_website_message_2 = 2131951680;
    public static int add_website_message_3 = 2131951681;
    public static int add_website_message_3_whitelist = 2131951682;
    public static int add_website_title = 2131951683;
    public static int add_websites_to_block = 2131951684;
    public static int add_websites_to_whitelist = 2131951685;
    public static int add_whitelist_website_error = 2131951686;
    public static int add_x_friends = 2131951687;
    public static int agree = 2131951688;
    public static int agreement_prefix = 2131951689;
    public static int ai_apps_website_message = 2131951690;
    public static int all_adult_websites = 2131951691;
    public static int all_adult_websites_message = 2131951692;
    public static int allow_camera_access = 2131951693;
    public static int aloha = 2131951694;
    public static int already_have_account = 2131951695;
    public static int already_have_an_account = 2131951696;
    /**
     * No field holds 2131951697, 2131951698 or 2131951699: the value jumps from 2131951696 on the
     * field above to 2131951700 here, leaving three numbers between already_have_an_account and
     * annual.
     */
    public static int annual = 2131951700;
    public static int annual_plan = 2131951701;
    public static int annual_price_tag_subtitle_new = 2131951702;
    public static int app_causing_most_distraction = 2131951703;
    public static int app_name = 2131951704;
    public static int app_slogan = 2131951705;
    public static int app_tagline = 2131951706;
    /**
     * Two numbers, 2131951707 and 2131951708, are skipped between app_tagline and this field;
     * values are not consecutive across the class, so one value cannot be computed from a
     * neighbour by adding one.
     */
    public static int approval_needed_action_hydration_btn = 2131951709;
    public static int approval_needed_action_qr_buddy_btn = 2131951710;
    public static int apps = 2131951711;
    public static int apps_blocked = 2131951712;
    public static int apps_currently_blocked = 2131951713;
    public static int apps_found = 2131951714;
    public static int apps_selected = 2131951715;
    public static int are_premium = 2131951716;
    public static int are_you_sure = 2131951717;
    public static int at_stake = 2131951718;
    public static int authentication_failed = 2131951719;
    public static int avail_discount_now = 2131951720;
    public static int backed_by = 2131951721;
    public static int best_value = 2131951722;
    /**
     * The billing fields run from 2131951723 to 2131951727 as 1month, 1week, 3month, 6month,
     * yearly; 1month comes before 1week because, after the shared 1, m sorts before w.
     */
    public static int billed_1month = 2131951723;
    public static int billed_1week = 2131951724;
    public static int billed_3month = 2131951725;
    public static int billed_6month = 2131951726;
    public static int billed_yearly = 2131951727;
    public static int black_rating_popup_message = 2131951728;
    public static int black_rating_popup_message_2 = 2131951729;
    public static int block_adult_content = 2131951730;
    public static int block_ai_apps = 2131951731;
    public static int block_ai_apps_message = 2131951732;
    public static int block_apps_browsers_websites = 2131951733;
    public static int block_distraction_apps = 2131951734;
    public static int block_distraction_keyword = 2131951735;
    public static int block_distraction_website = 2131951736;
    public static int block_image_message = 2131951737;
    public static int block_image_search_bw_message = 2131951738;
    public static int block_images_title = 2131951739;
    public static int block_in_app_browser_bw_message = 2131951740;
    public static int block_in_app_browsers_message = 2131951741;
    public static int block_in_app_browsers_title = 2131951742;
    public static int block_list_and_white_list = 2131951743;
    public static int block_online_shopping_apps_message = 2131951744;
    public static int block_online_shopping_apps_title = 2131951745;
    public static int block_only_browsers_websites = 2131951746;
    /**
     * Java names are case-sensitive, so this field and its _title partner must be written with VPN
     * in capitals. Capitals only affect order where two names match up to that point; here
     * block_porn sorts after block_only_browsers_websites on p against o, and takes 2131951747
     * right after its neighbour's 2131951746.
     */
    public static int block_porn_with_VPN_message_ob = 2131951747;
    public static int block_porn_with_VPN_title_ob = 2131951748;
    public static int block_social_media_sites = 2131951749;
    public static int block_streaming_apps = 2131951750;
    public static int block_video_message = 2131951751;
    public static int block_video_search_bw_message = 2131951752;
    public static int block_videos_title = 2131951753;
    public static int block_websites = 2131951754;
    public static int blocked_apps = 2131951755;
    public static int blocked_by_website_blocker = 2131951756;
    public static int blocked_keywords = 2131951757;
    public static int blocked_tag = 2131951758;
    public static int blocked_websites = 2131951759;
    public static int blocked_websites_tag = 2131951760;
    public static int blocker_by_website_blocker = 2131951761;
    public static int blocker_permission_description = 2131951762;
    public static int blocking = 2131951763;
    public static int blocking_is_a_premium_feature = 2131951764;
    public static int blocking_is_active = 2131951765;
    public static int blocklist = 2131951766;
    public static int blocklist_and_whitelist = 2131951767;
    public static int blocklist_empty = 2131951768;
    public static int blocklist_whitelist_app_page_message = 2131951769;
    public static int blocklist_whitelist_page_message = 2131951770;
    public static int brave = 2131951777;
    public static int browsers_supported = 2131951778;
    public static int browsers_supported_for_blocking = 2131951779;
    public static int btn_back = 2131951780;
    public static int btn_get_started = 2131951781;
    public static int btn_next = 2131951782;
    public static int bw_rating_message = 2131951783;
    public static int by_continuing_you_agree_to_our = 2131951784;
    /**
     * Values jump from 2131951784 to 2131951792 here, so seven numbers, 2131951785 to 2131951791,
     * have no field.
     */
    public static int camera_permission_required = 2131951792;
    public static int camera_permission_required_msg = 2131951793;
    public static int camera_permission_required_msg_qr = 2131951794;
    public static int cancel = 2131951795;
    public static int cancel_pending_action = 2131951796;
    public static int cancel_tag = 2131951797;
    public static int cancel_your_subscription_year = 2131951798;
    public static int cant_add_anymore_items = 2131951799;
    public static int capture = 2131951800;
    public static int category_blocking = 2131951801;
    public static int challenge_history = 2131951802;
    public static int challenge_yourself = 2131951803;
    public static int check_your_email_for_the_code = 2131951807;
    public static int chrome = 2131951808;
    public static int claim_it_now = 2131951809;
    public static int click_an_image_of_you_drinking_water = 2131951811;
    public static int click_image_drinking_water = 2131951812;
    public static int close = 2131951813;
    public static int closing_this_page = 2131951816;
    public static int collect = 2131951817;
    /**
     * Like every field here, this is an int holding 2131951818, not any text its name suggests;
     * reading it yields only that number. The next field jumps to 2131951837, leaving eighteen
     * numbers unused.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951818;
    public static int complete_your_first_focus_challenge = 2131951837;
    public static int confirm_password = 2131951838;
    public static int congratulations = 2131951839;
    public static int content_blocking = 2131951840;
    public static int continue_tag = 2131951841;
    public static int continue_text = 2131951842;
    public static int copy_link = 2131951843;
    public static int create_a_new_schedule = 2131951845;
    public static int create_schedule = 2131951846;
    public static int create_schedule_button = 2131951847;
    public static int create_your_first_schedule_to_automate_blocking = 2131951848;
    public static int currently_blocked_apps = 2131951850;
    public static int currently_blocked_websites = 2131951851;
    public static int custom_background = 2131951852;
    public static int custom_background_desc = 2131951853;
    public static int custom_message = 2131951854;
    public static int custom_message_desc = 2131951855;
    public static int custom_url = 2131951856;
    public static int custom_url_desc = 2131951857;
    public static int customise = 2131951858;
    public static int customise_block_window = 2131951859;
    public static int data_collection_and_privacy = 2131951860;
    public static int data_collection_and_privacy_message = 2131951861;
    public static int days_of_week_active = 2131951862;
    /**
     * Also a plain int like the rest; its value is 2131951865, and the numbers 2131951863,
     * 2131951864 and 2131951866 around it have no field.
     */
    public static int default_web_client_id = 2131951865;
    public static int delete = 2131951867;
    public static int delete_account = 2131951868;
    public static int delete_account_alert_message = 2131951869;
    public static int delete_schedule = 2131951870;
    public static int discount_offer_ending_in = 2131951871;
    public static int discount_offer_ends_in = 2131951872;
    public static int distractions_blocked = 2131951873;
    public static int do_we_deserve_good_rating = 2131951874;
    public static int do_you_like_the_experience_so_far = 2131951875;
    public static int does_that_deserve_5_stars = 2131951876;
    public static int done = 2131951877;
    public static int dont_have_account = 2131951878;
    public static int dont_miss_out = 2131951879;
    public static int download_now = 2131951880;
    public static int download_qr_for_just = 2131951881;
    public static int download_this_qr_code = 2131951882;
    public static int download_this_qr_code_message = 2131951883;
    public static int edge = 2131951885;
    public static int edit = 2131951886;
    public static int edit_message = 2131951887;
    public static int edit_schedule = 2131951888;
    public static int email = 2131951889;
    public static int email_login = 2131951890;
    public static int email_signup = 2131951891;
    public static int enter_feedback_page_message = 2131951892;
    public static int enter_feedback_page_title = 2131951893;
    public static int enter_long_sentence_message = 2131951894;
    public static int enter_message_new = 2131951895;
    public static int enter_pattern = 2131951896;
    public static int enter_session_name = 2131951897;
    public static int enter_the_message = 2131951898;
    public static int enter_the_url_you_want_to_open = 2131951899;
    public static int enter_url_here = 2131951900;
    public static int enter_valid_pattern = 2131951901;
    public static int enter_website_domain = 2131951902;
    public static int enter_your_suggetion = 2131951903;
    public static int entertainment_bw_message = 2131951904;
    public static int entertainment_sites = 2131951905;
    public static int entertainment_sites_message = 2131951906;
    public static int error_invalid_time_format = 2131951909;
    public static int error_invalid_time_range = 2131951910;
    public static int error_no_apps_websites_selected = 2131951911;
    public static int error_no_days_selected = 2131951912;
    public static int error_same_start_end_time = 2131951913;
    public static int error_session_name_empty = 2131951914;
    public static int error_session_name_too_short = 2131951915;
    public static int essentials = 2131951916;
    /**
     * The largest jump so far: the value goes from 2131951916 for essentials to 2131951969 here,
     * so 52 numbers lie unused between two neighbouring names.
     */
    public static int explosive_offers = 2131951969;
    public static int fail = 2131951973;
    public static int family_filter = 2131951977;
    public static int family_filter_message = 2131951978;
    public static int five_million = 2131951980;
    public static int focus_block_all_distraction_sites = 2131951981;
    public static int focus_challenge = 2131951982;
    public static int focus_challenge_description = 2131951983;
    public static int focus_challenge_subtitle = 2131951984;
    public static int focus_for_2_hours = 2131951985;
    public static int for_annual = 2131951986;
    public static int forever = 2131951987;
    public static int forgot_password = 2131951988;
    public static int forgot_password_message = 2131951989;
    public static int forgot_password_title = 2131951990;
    public static int forgot_pattern = 2131951991;
    public static int forgot_pattern_confirmation_message = 2131951992;
    public static int free_access = 2131951993;
    public static int free_ad_blocker = 2131951994;
    /**
     * The capital W is part of the name, so references must match it exactly; free_for_1_week with
     * a lowercase w would be a different identifier, one this class does not declare.
     */
    public static int free_for_1_Week = 2131951995;
    public static int free_trial_text_message = 2131951996;
    public static int frequently_accessed_websites = 2131951997;
    public static int friends = 2131951998;
    public static int friends_referred = 2131951999;
    public static int from = 2131952000;
    public static int from_app_blocklist = 2131952001;
    public static int from_blocklist = 2131952002;
    public static int from_categories = 2131952003;
    public static int from_keyword_blocklist = 2131952004;
    public static int gambling_blocking_bw_message = 2131952005;
    public static int gambling_sites = 2131952006;
    public static int gambling_sites_message = 2131952007;
    public static int gcm_defaultSenderId = 2131952008;
    public static int generate_qr = 2131952009;
    public static int generate_qr_buddy = 2131952010;
    public static int generating_qr = 2131952011;
    public static int get_a_change_to_win_iphone_16 = 2131952012;
    public static int get_it_now = 2131952013;
    public static int get_premium = 2131952014;
    public static int get_premium_now = 2131952015;
    public static int get_started = 2131952016;
    public static int get_weekly_plan = 2131952017;
    public static int getstarted_tnc_pretext = 2131952018;
    public static int give_usage_access_permission = 2131952019;
    public static int go_to_settings = 2131952020;
    /**
     * google_api_key through google_storage_bucket hold 2131952021 to 2131952025 and, like all
     * fields, are ints; those numbers are the only thing they hold.
     */
    public static int google_api_key = 2131952021;
    public static int google_app_id = 2131952022;
    public static int google_crash_reporting_api_key = 2131952023;
    public static int google_sign_in_button_text = 2131952024;
    public static int google_storage_bucket = 2131952025;
    public static int goto_acccessiblity_samsung = 2131952026;
    public static int guide = 2131952027;
    public static int history = 2131952029;
    public static int home = 2131952030;
    /**
     * Eight duration fields take 2131952031 to 2131952038 in text order: hour_1, hours_12,
     * hours_2, hours_24, hours_4, hours_48, hours_72, hours_8. hour_1 comes first because the
     * underscore sorts before s, and hours_8 (2131952038) is larger than hours_72 (2131952037), so
     * these values say nothing about the number of hours and cannot be compared to rank durations.
     */
    public static int hour_1 = 2131952031;
    public static int hours_12 = 2131952032;
    public static int hours_2 = 2131952033;
    public static int hours_24 = 2131952034;
    public static int hours_4 = 2131952035;
    public static int hours_48 = 2131952036;
    public static int hours_72 = 2131952037;
    public static int hours_8 = 2131952038;
    public static int hours_label = 2131952039;
    public static int hydration_buddy = 2131952040;
    public static int hydration_buddy_active = 2131952041;
    public static int hydration_buddy_description = 2131952042;
    public static int hydration_buddy_title = 2131952043;
    public static int hydration_capture_message = 2131952044;
    public static int hydration_capture_title = 2131952045;
    public static int hydration_image_hint = 2131952046;
    public static int if_the_permission_denied = 2131952053;
    public static int if_the_permission_denied_message = 2131952054;
    public static int inactive = 2131952056;
    public static int insta_reels_bw_message = 2131952058;
    public static int insta_reels_desc = 2131952059;
    public static int insta_reels_title = 2131952060;
    public static int insta_search_bw_message = 2131952061;
    public static int insta_search_desc = 2131952062;
    public static int insta_search_title = 2131952063;
    public static int insufficient_points = 2131952064;
    public static int intro_description_default = 2131952065;
    public static int invalid_verification_code = 2131952066;
    public static int invalid_website_format = 2131952067;
    public static int invalid_website_url = 2131952068;
    public static int iphone_16 = 2131952069;
    public static int is_premium_the_hurdle = 2131952070;
    public static int its_gone = 2131952072;
    public static int keep_focusing = 2131952073;
    public static int keep_pending = 2131952074;
    public static int keywords = 2131952075;
    public static int keywords_blocked = 2131952076;
    /**
     * Capitals sort before lower-case letters, so landing_nav_item_Preferences takes 2131952077,
     * ahead of landing_nav_item_home at 2131952078, even though h comes before p in the alphabet.
     */
    public static int landing_nav_item_Preferences = 2131952077;
    public static int landing_nav_item_home = 2131952078;
    public static int landing_nav_item_settings = 2131952079;
    public static int landing_support_card_title = 2131952080;
    /**
     * Eleven numbers, 2131952081 to 2131952091, have no field between landing_support_card_title
     * and this one.
     */
    public static int life_time_price_tag = 2131952092;
    public static int lifetime = 2131952093;
    public static int lifetime_plan = 2131952094;
    public static int limit_reached = 2131952095;
    public static int limit_reached_app_dialog_message = 2131952096;
    public static int limit_reached_app_dialog_message_2 = 2131952097;
    public static int limit_reached_dialog_message = 2131952098;
    public static int limit_reached_dialog_message_2 = 2131952099;
    public static int limited_time_deal = 2131952100;
    public static int limited_time_offer = 2131952101;
    public static int limited_time_only = 2131952102;
    public static int link_copied = 2131952103;
    public static int lists = 2131952104;
    public static int loading_challenge = 2131952105;
    public static int login = 2131952106;
    public static int login_signup = 2131952107;
    public static int logout = 2131952108;
    /**
     * The declared numbers in this series are 1 to 7, 9 to 11 and 13 to 21, and the values stay
     * consecutive across the jumps: long_sentence_7 holds 2131952126 and long_sentence_9 holds
     * 2131952127. Text order also mixes the numbers, so long_sentence_2 (2131952119) comes after
     * long_sentence_19 (2131952118); a value cannot be derived from the suffix.
     */
    public static int long_sentence_1 = 2131952109;
    public static int long_sentence_10 = 2131952110;
    public static int long_sentence_11 = 2131952111;
    public static int long_sentence_13 = 2131952112;
    public static int long_sentence_14 = 2131952113;
    public static int long_sentence_15 = 2131952114;
    public static int long_sentence_16 = 2131952115;
    public static int long_sentence_17 = 2131952116;
    public static int long_sentence_18 = 2131952117;
    public static int long_sentence_19 = 2131952118;
    public static int long_sentence_2 = 2131952119;
    public static int long_sentence_20 = 2131952120;
    public static int long_sentence_21 = 2131952121;
    public static int long_sentence_3 = 2131952122;
    public static int long_sentence_4 = 2131952123;
    public static int long_sentence_5 = 2131952124;
    public static int long_sentence_6 = 2131952125;
    public static int long_sentence_7 = 2131952126;
    public static int long_sentence_9 = 2131952127;
    public static int long_sentence_message = 2131952128;
    public static int long_sentence_tag = 2131952129;
    public static int long_sentences_dialog_text = 2131952130;
    /**
     * Forty-two numbers, 2131952131 to 2131952172, lie between long_sentences_dialog_text and this
     * field with no field of their own.
     */
    public static int message_shown_on_blocking_screen = 2131952173;
    public static int mi_all_premission_page_button = 2131952174;
    public static int min_30_char_required = 2131952175;
    public static int minutes_label = 2131952176;
    public static int month = 2131952177;
    public static int month_6_premium_plan_title = 2131952178;
    public static int monthly = 2131952179;
    public static int monthly_plan = 2131952180;
    public static int more = 2131952181;
    public static int most_popular = 2131952182;
    public static int mozilla_firefox = 2131952183;
    /**
     * The widest jump in the class: from 2131952183 for mozilla_firefox to 2131952246 here,
     * leaving 62 numbers without a field.
     */
    public static int my_account = 2131952246;
    public static int new_plan = 2131952248;
    public static int new_session = 2131952249;
    public static int news_bw_message = 2131952250;
    public static int news_sites = 2131952251;
    public static int news_sites_description = 2131952252;
    public static int no = 2131952253;
    public static int no_app_usage_data_available = 2131952254;
    public static int no_apps_selected = 2131952255;
    public static int no_apps_were_blocked = 2131952256;
    public static int no_auto_time_desc = 2131952257;
    public static int no_auto_time_title = 2131952258;
    public static int no_challenge_yet = 2131952259;
    public static int no_internet_desc = 2131952260;
    public static int no_internet_title = 2131952261;
    public static int no_items_selected = 2131952262;
    public static int no_schedules_yet = 2131952263;
    public static int no_website_added = 2131952264;
    public static int no_website_added_message = 2131952265;
    public static int no_websites_added = 2131952266;
    public static int not_find_play_Store = 2131952267;
    public static int not_now = 2131952268;
    /**
     * A single number, 2131952269, is skipped between not_now and this field. The
     * notification_channel fields then list all three descriptions (2131952270 to 2131952272)
     * before all three names (2131952273 to 2131952275), because description sorts before name.
     */
    public static int notification_channel_description_miscellaneous = 2131952270;
    public static int notification_channel_description_promotional = 2131952271;
    public static int notification_channel_description_vpn = 2131952272;
    public static int notification_channel_name_miscellaneous = 2131952273;
    public static int notification_channel_name_promotional = 2131952274;
    public static int notification_channel_name_vpn = 2131952275;
    public static int off = 2131952276;
    public static int offer_is_expiring = 2131952277;
    public static int oh_ho = 2131952278;
    public static int ok = 2131952279;
    /**
     * Two parallel series: onboarding_comparison_other_1 to _4 plus _user take 2131952280 to
     * 2131952284, and onboarding_comparison_wb_1 to _4 plus _user take 2131952286 to 2131952290.
     * onboarding_comparison_title sits between them at 2131952285, because title sorts after other
     * and before wb.
     */
    public static int onboarding_comparison_other_1 = 2131952280;
    public static int onboarding_comparison_other_2 = 2131952281;
    public static int onboarding_comparison_other_3 = 2131952282;
    public static int onboarding_comparison_other_4 = 2131952283;
    public static int onboarding_comparison_other_user = 2131952284;
    public static int onboarding_comparison_title = 2131952285;
    public static int onboarding_comparison_wb_1 = 2131952286;
    public static int onboarding_comparison_wb_2 = 2131952287;
    public static int onboarding_comparison_wb_3 = 2131952288;
    public static int onboarding_comparison_wb_4 = 2131952289;
    public static int onboarding_comparison_wb_user = 2131952290;
    public static int onboarding_intro_page_1_message = 2131952291;
    public static int onboarding_intro_page_1_title = 2131952292;
    public static int onboarding_intro_page_2_message = 2131952293;
    public static int onboarding_intro_page_2_title = 2131952294;
    public static int onboarding_intro_page_3_message = 2131952295;
    public static int onboarding_intro_page_3_title = 2131952296;
    public static int onboarding_multi_select_option_1 = 2131952297;
    public static int onboarding_multi_select_option_2 = 2131952298;
    public static int onboarding_multi_select_option_3 = 2131952299;
    public static int onboarding_multi_select_option_4 = 2131952300;
    public static int onboarding_multi_select_option_5 = 2131952301;
    public static int onboarding_multi_select_option_6 = 2131952302;
    public static int onboarding_multi_select_question = 2131952303;
    public static int onboarding_multi_select_subtitle = 2131952304;
    public static int onboarding_premium_feature_1_message = 2131952305;
    public static int onboarding_premium_feature_1_title = 2131952306;
    public static int onboarding_premium_feature_2_message = 2131952307;
    public static int onboarding_premium_feature_2_title = 2131952308;
    public static int onboarding_premium_feature_3_message = 2131952309;
    public static int onboarding_premium_feature_3_title = 2131952310;
    public static int onboarding_premium_feature_4_message = 2131952311;
    public static int onboarding_premium_feature_4_title = 2131952312;
    public static int onboarding_premium_feature_5_message = 2131952313;
    public static int onboarding_premium_feature_5_title = 2131952314;
    /**
     * Each question field comes before its own answers, since its name is a prefix of theirs:
     * onboarding_question_1 holds 2131952315, and its answers _ans_1 to _ans_5 hold 2131952316 to
     * 2131952320. Question 1 has five answers, questions 2 to 4 have four each and question 5 has
     * two, so the answer count cannot be assumed from one question to the next.
     */
    public static int onboarding_question_1 = 2131952315;
    public static int onboarding_question_1_ans_1 = 2131952316;
    public static int onboarding_question_1_ans_2 = 2131952317;
    public static int onboarding_question_1_ans_3 = 2131952318;
    public static int onboarding_question_1_ans_4 = 2131952319;
    public static int onboarding_question_1_ans_5 = 2131952320;
    public static int onboarding_question_2 = 2131952321;
    public static int onboarding_question_2_ans_1 = 2131952322;
    public static int onboarding_question_2_ans_2 = 2131952323;
    public static int onboarding_question_2_ans_3 = 2131952324;
    public static int onboarding_question_2_ans_4 = 2131952325;
    public static int onboarding_question_3 = 2131952326;
    public static int onboarding_question_3_ans_1 = 2131952327;
    public static int onboarding_question_3_ans_2 = 2131952328;
    public static int onboarding_question_3_ans_3 = 2131952329;
    public static int onboarding_question_3_ans_4 = 2131952330;
    public static int onboarding_question_4 = 2131952331;
    public static int onboarding_question_4_ans_1 = 2131952332;
    public static int onboarding_question_4_ans_2 = 2131952333;
    public static int onboarding_question_4_ans_3 = 2131952334;
    public static int onboarding_question_4_ans_4 = 2131952335;
    public static int onboarding_question_5 = 2131952336;
    public static int onboarding_question_5_ans_1 = 2131952337;
    public static int onboarding_question_5_ans_2 = 2131952338;
    /**
     * Each review number has three fields, in the order bare name, _message, _title: review 1
     * takes 2131952339, 2131952340 and 2131952341, and reviews 2 and 3 follow the same pattern in
     * the next six values.
     */
    public static int onboarding_review_1 = 2131952339;
    public static int onboarding_review_1_message = 2131952340;
    public static int onboarding_review_1_title = 2131952341;
    public static int onboarding_review_2 = 2131952342;
    public static int onboarding_review_2_message = 2131952343;
    public static int onboarding_review_2_title = 2131952344;
    public static int onboarding_review_3 = 2131952345;
    public static int onboarding_review_3_message = 2131952346;
    public static int onboarding_review_3_title = 2131952347;
    public static int once_you_close = 2131952348;
    public static int one_time_offer = 2131952349;
    public static int one_time_offer_normal = 2131952350;
    public static int only = 2131952351;
    public static int opened_websites = 2131952352;
    public static int opera = 2131952353;
    public static int opera_mini = 2131952354;
    public static int option_description_1 = 2131952355;
    public static int option_description_2 = 2131952356;
    public static int option_description_3 = 2131952357;
    public static int page_not_found = 2131952358;
    public static int panic_switch_title = 2131952359;
    public static int panic_switch_title_message_1 = 2131952360;
    public static int panic_switch_title_message_2 = 2131952361;
    public static int passwords_do_not_match = 2131952363;
    public static int pattern_lock_message = 2131952368;
    public static int pattern_lock_title = 2131952369;
    public static int pattern_set_successfully = 2131952370;
    public static int pattern_verification_fail_set_again = 2131952371;
    public static int pause_reflect_then_decide = 2131952372;
    public static int pending_action_message = 2131952373;
    public static int pending_action_message_app = 2131952374;
    public static int pending_action_message_switch = 2131952375;
    public static int pending_action_message_website = 2131952376;
    public static int pending_action_title = 2131952377;
    public static int pending_label = 2131952378;
    public static int pending_remove_app = 2131952379;
    public static int pending_remove_website = 2131952380;
    public static int pending_switch_off = 2131952381;
    public static int pending_time_delay = 2131952382;
    public static int per_monthly = 2131952383;
    public static int permissions = 2131952384;
    public static int please_enter_email = 2131952388;
    public static int please_enter_valid_url = 2131952389;
    public static int please_enter_your_feedback = 2131952390;
    public static int please_fill_all_fields = 2131952391;
    public static int plus_add_tag = 2131952392;
    public static int plz_allow_all_permission = 2131952393;
    public static int porn_blocker = 2131952394;
    public static int premium = 2131952395;
    public static int premium_is_active = 2131952396;
    public static int premium_is_inactive = 2131952397;
    public static int presets = 2131952398;
    public static int prevent_logout_message = 2131952399;
    public static int prevent_logout_title = 2131952400;
    public static int prevent_uninstall = 2131952401;
    public static int prevent_uninstall_message = 2131952402;
    public static int prevent_uninstall_title = 2131952403;
    public static int privacy_policy = 2131952404;
    public static int privacy_policy_tag = 2131952405;
    public static int project_id = 2131952406;
    public static int protect_your_online_experience = 2131952407;
    public static int protecting_online_experience = 2131952408;
    public static int qr_buddy = 2131952409;
    public static int qr_buddy_description = 2131952410;
    public static int qr_buddy_generated = 2131952411;
    public static int qr_buddy_scan_title = 2131952412;
    public static int qr_code_downloaded = 2131952413;
    public static int quit_anyway = 2131952414;
    public static int quit_challenge = 2131952415;
    public static int quit_warning = 2131952416;
    public static int rate_us = 2131952419;
    public static int rating_dialog_message = 2131952420;
    public static int rating_new_message = 2131952421;
    public static int redownload_qr_code = 2131952422;
    public static int refer_to_get_access = 2131952423;
    public static int referral = 2131952424;
    public static int referral_points = 2131952425;
    public static int referral_share_message = 2131952426;
    public static int referral_terms = 2131952427;
    public static int remaining_time_label = 2131952428;
    public static int remove_url = 2131952429;
    /**
     * The renewal fields take 2131952430 to 2131952433 as every_month, every_week, every_year,
     * six_month, because after renews_automatically_ the letter e sorts before s.
     */
    public static int renews_automatically_every_month = 2131952430;
    public static int renews_automatically_every_week = 2131952431;
    public static int renews_automatically_every_year = 2131952432;
    public static int renews_automatically_six_month = 2131952433;
    public static int reset_password = 2131952434;
    public static int reset_password_sending = 2131952435;
    public static int reset_password_success = 2131952436;
    public static int review_1_message_long_placeholder = 2131952437;
    public static int review_1_name = 2131952438;
    public static int review_2_name = 2131952439;
    public static int review_3_name = 2131952440;
    public static int review_alexander = 2131952441;
    public static int review_author_alexander = 2131952442;
    public static int review_author_salt_cracker = 2131952443;
    public static int review_salt_cracker = 2131952444;
    public static int scan_this_qr_code = 2131952445;
    public static int scan_this_qr_code_manage = 2131952446;
    public static int schedule = 2131952447;
    public static int schedule_add = 2131952448;
    public static int schedule_created = 2131952449;
    public static int schedule_deleted = 2131952450;
    public static int schedule_remove = 2131952451;
    public static int schedule_session = 2131952452;
    public static int schedule_session_block_message = 2131952453;
    public static int schedule_session_description = 2131952454;
    public static int schedule_turn_off = 2131952455;
    public static int schedule_updated = 2131952456;
    public static int search_apps = 2131952457;
    public static int see_less_tag = 2131952462;
    public static int see_more_tag = 2131952463;
    public static int select_a_wallpaper = 2131952464;
    public static int select_apps_title = 2131952465;
    public static int select_apps_to_block = 2131952466;
    public static int select_delay_time = 2131952467;
    public static int select_end_time = 2131952468;
    public static int select_start_time = 2131952469;
    public static int select_time_delay_duration = 2131952470;
    public static int select_websites_to_block = 2131952471;
    public static int send_feedback_tag = 2131952473;
    public static int session_completed = 2131952474;
    public static int session_completed_msg = 2131952475;
    public static int session_interrupted = 2131952476;
    public static int session_interrupted_msg = 2131952477;
    public static int set = 2131952478;
    public static int set_a_specific_time = 2131952479;
    public static int set_custom_message = 2131952480;
    public static int set_custom_url = 2131952481;
    public static int set_focused_section = 2131952482;
    public static int set_pattern = 2131952483;
    public static int set_up = 2131952484;
    public static int set_working_hours = 2131952485;
    public static int setting_page_feedback = 2131952486;
    public static int setting_screen_enable_checkbox = 2131952487;
    public static int settings = 2131952488;
    public static int share = 2131952489;
    public static int share_on_whatsapp = 2131952490;
    public static int share_text_desc = 2131952491;
    public static int share_text_description = 2131952492;
    public static int share_text_title = 2131952493;
    public static int shopping_apps = 2131952494;
    public static int sign_up = 2131952497;
    public static int signout_alert_message = 2131952498;
    public static int six_month = 2131952499;
    public static int skip = 2131952500;
    public static int snapchat_stories_bw_message = 2131952501;
    public static int snapchat_stories_desc = 2131952502;
    public static int snapchat_stories_title = 2131952503;
    public static int social_media_bw_message = 2131952504;
    public static int social_media_sites = 2131952505;
    public static int social_media_sites_message = 2131952506;
    public static int something_went_wrong = 2131952507;
    public static int something_went_wrong_try_again = 2131952508;
    public static int spin = 2131952509;
    public static int stake_at_stake = 2131952510;
    public static int start_focusing = 2131952511;
    public static int start_free_trial = 2131952512;
    public static int start_my_journey = 2131952513;
    public static int start_new_challenge = 2131952514;
    public static int starts_in = 2131952515;
    public static int statistics = 2131952519;
    public static int stats = 2131952520;
    public static int stay_focus_for_2_hours = 2131952522;
    /**
     * The step fields put every option before its question, the reverse of the onboarding_question
     * fields, because opt sorts before question: step1_opt1 to step1_opt5 hold 2131952523 to
     * 2131952527 and step1_question holds 2131952528. Steps 1 to 6 have five, four, six, three,
     * three and two options.
     */
    public static int step1_opt1 = 2131952523;
    public static int step1_opt2 = 2131952524;
    public static int step1_opt3 = 2131952525;
    public static int step1_opt4 = 2131952526;
    public static int step1_opt5 = 2131952527;
    public static int step1_question = 2131952528;
    public static int step2_opt1 = 2131952529;
    public static int step2_opt2 = 2131952530;
    public static int step2_opt3 = 2131952531;
    public static int step2_opt4 = 2131952532;
    public static int step2_question = 2131952533;
    public static int step3_opt1 = 2131952534;
    public static int step3_opt2 = 2131952535;
    public static int step3_opt3 = 2131952536;
    public static int step3_opt4 = 2131952537;
    public static int step3_opt5 = 2131952538;
    public static int step3_opt6 = 2131952539;
    public static int step3_question = 2131952540;
    public static int step4_opt1 = 2131952541;
    public static int step4_opt2 = 2131952542;
    public static int step4_opt3 = 2131952543;
    public static int step4_question = 2131952544;
    public static int step5_opt1 = 2131952545;
    public static int step5_opt2 = 2131952546;
    public static int step5_opt3 = 2131952547;
    public static int step5_question = 2131952548;
    public static int step6_opt1 = 2131952549;
    public static int step6_opt2 = 2131952550;
    public static int step6_question = 2131952551;
    public static int stop_focusing = 2131952552;
    public static int strict = 2131952553;
    public static int strict_mode_cap = 2131952554;
    public static int submit = 2131952555;
    public static int subscription_auto_renew_disclaimer = 2131952556;
    public static int success = 2131952557;
    public static int success_schedule_created = 2131952558;
    public static int suggestion_required = 2131952559;
    public static int support = 2131952560;
    public static int support_email_subject = 2131952561;
    public static int supported_browser_list = 2131952562;
    public static int supported_browsers_message = 2131952563;
    public static int supported_browsers_title = 2131952564;
    public static int switch_off_long_sentence_to_activate_this = 2131952565;
    public static int switch_off_qr_buddy_to_activate_this = 2131952566;
    public static int switch_off_time_delay_to_activate = 2131952567;
    public static int take_a_photo_of_yourself_drinking_water = 2131952570;
    public static int take_photo_drinking_water_desc = 2131952571;
    public static int tap_to_capture = 2131952572;
    public static int tap_to_retake = 2131952573;
    public static int terms_and_conditions_apply = 2131952575;
    public static int terms_of_usage = 2131952576;
    public static int terms_of_use = 2131952577;
    public static int terms_privacy = 2131952578;
    public static int text_not_match = 2131952579;
    public static int this_offer_is_available_for = 2131952580;
    public static int this_switch_is_locked = 2131952581;
    public static int this_url_is_already_blocked = 2131952582;
    public static int three_day_free_trial = 2131952583;
    public static int three_day_money_back_guarantee = 2131952584;
    public static int three_days_of_free_access_premiumpage_new = 2131952585;
    public static int time_delay_add_app_message = 2131952586;
    public static int time_delay_add_website_message = 2131952587;
    public static int time_delay_confirmation_message = 2131952588;
    public static int time_delay_description = 2131952589;
    public static int time_delay_duration_desc = 2131952590;
    public static int time_delay_remove_app_message = 2131952591;
    public static int time_delay_remove_website_message = 2131952592;
    public static int time_delay_sub_message = 2131952593;
    public static int time_delay_switch_message = 2131952594;
    public static int time_delay_title = 2131952595;
    public static int to = 2131952596;
    public static int to_add_item_refer_friend = 2131952597;
    public static int to_all_our_features = 2131952598;
    public static int to_unlock_switch_refer_friend = 2131952599;
    public static int to_unlock_switch_refer_friend_new = 2131952600;
    public static int to_upload_image = 2131952601;
    public static int today_tag = 2131952602;
    /**
     * Two numbers, 2131952603 and 2131952604, are skipped between today_tag and this field. This
     * is the last jump in the class: from here to the final field, the values are consecutive.
     */
    public static int top_apps_by_usage = 2131952605;
    public static int tor = 2131952606;
    public static int try_website_blocker_for_free = 2131952607;
    public static int try_website_blocker_now = 2131952608;
    public static int turn_on = 2131952609;
    public static int two_hours_challenge = 2131952610;
    public static int unlock_category_blocking = 2131952611;
    public static int unlock_complete_control_with_the_powerful_features_of_our_website_blocker_app = 2131952612;
    public static int unlock_customizable_bw = 2131952613;
    public static int unlock_essentials_content_blocking = 2131952614;
    public static int unlock_feature_message = 2131952615;
    public static int unlock_features_at_every_step = 2131952616;
    public static int unlock_powerful_premium_features = 2131952617;
    public static int unlock_premium_features = 2131952618;
    public static int unsupported_browsers_block_window_text = 2131952619;
    public static int unsupported_browsers_description = 2131952620;
    public static int unsupported_browsers_title = 2131952621;
    public static int upgrade_dialog_subtitle = 2131952622;
    public static int upgrade_dialog_title = 2131952623;
    public static int upgrade_feature_1 = 2131952624;
    public static int upgrade_feature_2 = 2131952625;
    public static int upgrade_feature_3 = 2131952626;
    public static int upgrade_now = 2131952627;
    public static int upgrade_now_caps = 2131952628;
    public static int upgrade_to_premium_to_add_more = 2131952629;
    public static int upload = 2131952630;
    public static int uploading_image = 2131952631;
    public static int use_custom_wallpaper = 2131952632;
    public static int use_referral_points = 2131952633;
    public static int user_app_block_window_text = 2131952634;
    public static int user_website_block_window_text = 2131952635;
    public static int users_love_us = 2131952636;
    public static int verification_code = 2131952637;
    public static int verification_code_length = 2131952638;
    public static int verification_code_sent = 2131952639;
    public static int verification_failed = 2131952640;
    public static int verify = 2131952641;
    public static int verify_pattern = 2131952642;
    public static int view_all = 2131952643;
    public static int view_all_plans = 2131952644;
    public static int view_less = 2131952645;
    public static int vivaldi = 2131952646;
    public static int vpn_is_on = 2131952647;
    public static int we_need_accessibility_message = 2131952648;
    public static int we_need_accessibility_title = 2131952649;
    public static int web_curtain = 2131952650;
    public static int web_curtain_apps_block_window_text = 2131952651;
    public static int web_curtain_block_window_text = 2131952652;
    public static int web_curtain_message = 2131952653;
    public static int web_video_cast = 2131952654;
    public static int website_added_as_custom_url_redirect = 2131952655;
    public static int website_already_added = 2131952656;
    public static int website_blocker = 2131952657;
    public static int website_blocker_premium_caps = 2131952658;
    public static int website_cannot_be_empty = 2131952659;
    public static int websites = 2131952660;
    public static int websites_added = 2131952661;
    public static int websites_currently_blocked = 2131952662;
    public static int websites_visited = 2131952663;
    public static int week = 2131952664;
    public static int weekly = 2131952665;
    public static int welcome_subtitle = 2131952666;
    public static int welcome_tag = 2131952667;
    public static int welcome_title = 2131952668;
    public static int when_you_press_go_back_on_the_blocking_screen = 2131952669;
    public static int whitelist = 2131952670;
    public static int whitelist_empty = 2131952671;
    public static int will_be_credited_back_to_you = 2131952672;
    public static int win_a_brand_new = 2131952673;
    public static int win_brand_new_iphone = 2131952674;
    public static int win_iphone_16 = 2131952675;
    public static int with_referral_points = 2131952676;
    public static int write_your_feedback_here = 2131952677;
    public static int year = 2131952678;
    public static int yearly = 2131952679;
    public static int yes = 2131952680;
    public static int you_earned_back_your_10_stake = 2131952681;
    public static int you_ended_session = 2131952682;
    public static int you_have_reached_the_limit = 2131952683;
    public static int you_have_unlocked = 2131952684;
    public static int you_lost_your_10_stake = 2131952685;
    public static int your_schedules = 2131952686;
    public static int youtube_shorts = 2131952687;
    public static int youtube_shorts_description = 2131952688;
    /**
     * Holds the largest value, 2131952689, which is 15530958 below Integer.MAX_VALUE. A field
     * added after it with a larger number keeps the rising order that the whole class follows.
     * Slotting a new name anywhere from today_tag onward in text order would need a free number
     * between its neighbours, and there none is left.
     */
    public static int yt_short_bw_message = 2131952689;
}
