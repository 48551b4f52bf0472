/*
 * Named int ids held in non-final static fields; the values rise in declaration order with gaps,
 * so none can be derived from another.
 */
package app.res;

public abstract class Id {
   public static int blockItemLayout = 2131361885;
   public static int blocker_logo = 2131361886;
   /**
    * btnEvviRoClose comes before btnClose, so declaration order here follows value, not name.
    */
   public static int btnEvviRoClose = 2131361895;
   public static int btnClose = 2131361896;
   public static int btnClose2 = 2131361897;
   public static int btnClose2SuggestionText = 2131361898;
   public static int btnCustomize = 2131361899;
   /**
    * closeButtonFirstTime is 2131361918, and getPremiumButton after it jumps 138 to 2131362056.
    */
   public static int closeButtonFirstTime = 2131361918;
   public static int getPremiumButton = 2131362056;
   public static int getWeeklyPlanButton = 2131362057;
   public static int imgBg = 2131362087;
   public static int imgBlockedItem = 2131362088;
   public static int imgClose = 2131362089;
   public static int linearLayout = 2131362109;
   public static int llRatingBar = 2131362112;
   public static int patterLockView = 2131362219;
   public static int premiumOfferBanner = 2131362227;
   public static int premiumOfferInclude = 2131362228;
   public static int premiumOfferIncludeWeeklyPlan = 2131362229;
   public static int ratingBar = 2131362234;
   public static int termsAndConditions = 2131362323;
   /**
    * tvDiscount through txtTitle take eight consecutive values, 2131362360 to 2131362367.
    */
   public static int tvDiscount = 2131362360;
   public static int tvOriginalPrice = 2131362361;
   public static int tvPrice = 2131362362;
   public static int txtBlockedItem = 2131362363;
   public static int txtCustomMessage = 2131362364;
   public static int txtForgotPattern = 2131362365;
   public static int txtPuMessage = 2131362366;
   public static int txtTitle = 2131362367;
   /**
    * user_purchased_premium holds the highest value, 6 above txtTitle.
    */
   public static int user_purchased_premium = 2131362373;
}
