/*
 * Four named int ids in two consecutive pairs, 2131558428–2131558429 and 2131558528–2131558529.
 */
package app.res;

public abstract class Layout {
    public static int activity_pattern_lock = 2131558428;
    public static int app_block_window = 2131558429;
    public static int premium_offer_card = 2131558528;
    public static int premium_offer_weekly_plan = 2131558529;
}
