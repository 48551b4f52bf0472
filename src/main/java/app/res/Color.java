/*
 * Named int ids, one public static non-final field each, in an abstract class that cannot be
 * instantiated directly. Fields are declared in character-code name order, which here also matches
 * ascending value order, with gaps between runs. Because the fields are non-final they are not
 * compile-time constants: other classes read them at run time instead of inlining them, they
 * cannot be switch case labels, and any code may reassign them.
 */
package app.res;

/**
 * The simple name Color is shared with java.awt.Color, so a file importing both must qualify one
 * of them.
 */
public abstract class Color {
   /**
    * FF1B1B1B is a legal identifier because it begins with a letter, and uppercase sorts before
    * lowercase, which puts it first with the lowest value, 2131099648.
    */
   public static int FF1B1B1B = 2131099648;
   /**
    * The next value jumps by 28, from 2131099648 to 2131099676, so the values are not dense even
    * at the start.
    */
   public static int account_setting_detail_items_background = 2131099676;
   public static int all_premium_text = 2131099677;
   public static int app_name_color = 2131099680;
   public static int black = 2131099685;
   /**
    * colorPrimary through colorSecondaryVariant take 2131099704 to 2131099707; underscore sorts
    * after uppercase letters, so color_000000 comes after them at 2131099708.
    */
   public static int colorPrimary = 2131099704;
   public static int colorPrimaryVariant = 2131099705;
   public static int colorSecondary = 2131099706;
   public static int colorSecondaryVariant = 2131099707;
   /**
    * From here through color_FFFC00, 88 fields take the consecutive values 2131099708 to
    * 2131099795, so within this run each value is the previous one plus 1.
    */
   public static int color_000000 = 2131099708;
   public static int color_0077B5 = 2131099709;
   public static int color_023B97 = 2131099710;
   public static int color_025CE7 = 2131099711;
   public static int color_0368F5 = 2131099712;
   public static int color_0C87E6 = 2131099713;
   public static int color_14213D = 2131099714;
   public static int color_171717 = 2131099715;
   public static int color_171819 = 2131099716;
   public static int color_1877F2 = 2131099717;
   public static int color_1DA1F2 = 2131099718;
   public static int color_1DB954 = 2131099719;
   public static int color_1F1F1F = 2131099720;
   public static int color_25D366 = 2131099721;
   public static int color_268D12 = 2131099722;
   public static int color_292929 = 2131099723;
   public static int color_30910C = 2131099724;
   public static int color_3C3C3C = 2131099725;
   public static int color_3D3D3D = 2131099726;
   public static int color_3DBC50 = 2131099727;
   public static int color_404040 = 2131099728;
   public static int color_414141 = 2131099729;
   public static int color_434343 = 2131099730;
   public static int color_4CAF50 = 2131099731;
   public static int color_53658C = 2131099732;
   public static int color_622BC1 = 2131099733;
   public static int color_626262 = 2131099734;
   public static int color_6441A4 = 2131099735;
   public static int color_666666 = 2131099736;
   public static int color_6937C2 = 2131099737;
   public static int color_7489FF = 2131099738;
   public static int color_803FF1 = 2131099739;
   public static int color_8596BB = 2131099740;
   public static int color_8B51F0 = 2131099741;
   public static int color_9A9A9B = 2131099742;
   public static int color_A0A0A0 = 2131099743;
   public static int color_A2A2A2 = 2131099744;
   public static int color_B1B1B1 = 2131099745;
   public static int color_B2B2B2 = 2131099746;
   public static int color_BBB7B7 = 2131099747;
   public static int color_C2A0FF = 2131099748;
   public static int color_C3C1C1 = 2131099749;
   public static int color_CCCCCC = 2131099750;
   public static int color_CE3809 = 2131099751;
   public static int color_CF4714 = 2131099752;
   public static int color_D2B9FD = 2131099753;
   public static int color_D6D6D6 = 2131099754;
   public static int color_D8D8D8 = 2131099755;
   public static int color_D9D9D9 = 2131099756;
   public static int color_DFDFDF = 2131099757;
   public static int color_E1306C = 2131099758;
   public static int color_E3870D = 2131099759;
   public static int color_E3E3E3 = 2131099760;
   public static int color_E50914 = 2131099761;
   public static int color_E5E5E5 = 2131099762;
   /**
    * Worked check inside the run: color_E60023 is the 56th field counting from color_000000, so
    * its value is 2131099708 + 55 = 2131099763.
    */
   public static int color_E60023 = 2131099763;
   public static int color_E6EFDD = 2131099764;
   public static int color_E7E7E7 = 2131099765;
   public static int color_E8DFFF = 2131099766;
   public static int color_E9E9E9 = 2131099767;
   public static int color_ECECEC = 2131099768;
   public static int color_EDEDED = 2131099769;
   public static int color_EF6235 = 2131099770;
   public static int color_EFE9FF = 2131099771;
   public static int color_F2F2F2 = 2131099772;
   public static int color_F3EAFF = 2131099773;
   public static int color_F3F1FF = 2131099774;
   public static int color_F44336 = 2131099775;
   public static int color_F4F2F2 = 2131099776;
   public static int color_F59B26 = 2131099777;
   public static int color_F5F5F5 = 2131099778;
   public static int color_F6F6F6 = 2131099779;
   public static int color_F8930F = 2131099780;
   public static int color_F8BB6C = 2131099781;
   public static int color_FBF8FF = 2131099782;
   public static int color_FBFBFB = 2131099783;
   public static int color_FEA710 = 2131099784;
   public static int color_FEF7E2 = 2131099785;
   public static int color_FF0000 = 2131099786;
   public static int color_FF4500 = 2131099787;
   public static int color_FF596C = 2131099788;
   public static int color_FF5A27 = 2131099789;
   public static int color_FF5B5B = 2131099790;
   public static int color_FF725E = 2131099791;
   public static int color_FF8A00 = 2131099792;
   public static int color_FF9900 = 2131099793;
   public static int color_FFECEC = 2131099794;
   public static int color_FFFC00 = 2131099795;
   /**
    * The run ends here: deep_orange_700 is 2131099807, 12 above color_FFFC00, and gold_premium
    * then jumps a further 54 to 2131099861.
    */
   public static int deep_orange_700 = 2131099807;
   public static int gold_premium = 2131099861;
   /**
    * grey_20 sorts before grey_200 because it is a prefix of it, and their values, 2131099862 and
    * 2131099863, keep the same order.
    */
   public static int grey_20 = 2131099862;
   public static int grey_200 = 2131099863;
   public static int home_page_current_streak_color = 2131099866;
   /**
    * The widest gap in this class is here: onboarding_background, at 2131100524, lies 658 above
    * home_page_current_streak_color at 2131099866.
    */
   public static int onboarding_background = 2131100524;
   public static int orange_gradient_button_bottom = 2131100525;
   public static int orange_gradient_button_top = 2131100526;
   public static int orange_premium = 2131100527;
   public static int overlay_dark_40 = 2131100528;
   public static int overlay_dark_60 = 2131100529;
   public static int plan_text_color_onboarding = 2131100530;
   /**
    * purple_premium, at 2131100540, is 10 above plan_text_color_onboarding; rrm_dialog_price_text
    * adds 3 more and sign_in_sign_up_button 5 after that.
    */
   public static int purple_premium = 2131100540;
   public static int rrm_dialog_price_text = 2131100543;
   public static int sign_in_sign_up_button = 2131100548;
   /**
    * type_long_sentance_dialog_bg_color begins the last run, 2131100557 to 2131100559.
    */
   public static int type_long_sentance_dialog_bg_color = 2131100557;
   public static int upgrade_dialog_bg = 2131100558;
   public static int upgrade_text_brown = 2131100559;
   /**
    * white holds the highest value, 2131100562, 3 above upgrade_text_brown, and it is also the
    * last field by name.
    */
   public static int white = 2131100562;
}
