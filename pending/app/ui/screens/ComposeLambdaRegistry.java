/*
 * Builds twenty shared ComposableLambda instances once, in the static initializer, each wrapping
 * one renderer or content object taken from ListSpacerItems, ItemRenderer, ActiveSessionsHeading
 * or PremiumCardRenderer, with its own integer and false as the third argument. Callers read the
 * public static fields directly, so the class is never instantiated and there is no call order to
 * keep.
 */
package app.ui.screens;

import composable.ComposableLambda;

/**
 * Fixed set of shared lambdas, each created once when this class is first used. Every lambda gets
 * its own integer. All twenty are distinct, and none equals the holder's.
 */
public abstract class ComposeLambdaRegistry {

    /**
     * Each final field must be assigned exactly once in the static block below, or the class will
     * not compile; declaration order differs from assignment order and means nothing.
     */
    public static final ComposableLambda lambdaPageEighteen;
    public static final ComposableLambda lambdaPageEleven;
    public static final ComposableLambda lambdaPageFifteen;
    public static final ComposableLambda lambdaPageFive;
    public static final ComposableLambda lambdaPageFour;
    public static final ComposableLambda lambdaPageFourteen;
    public static final ComposableLambda lambdaPageNine;
    public static final ComposableLambda lambdaPageNineteen;
    public static final ComposableLambda lambdaPageOne;
    public static final ComposableLambda lambdaPageSeven;
    public static final ComposableLambda lambdaPageSeventeen;
    public static final ComposableLambda lambdaPageSix;
    public static final ComposableLambda lambdaPageTen;
    public static final ComposableLambda lambdaPageThirteen;
    public static final ComposableLambda lambdaPageThree;
    public static final ComposableLambda lambdaPageTwelve;
    public static final ComposableLambda lambdaPageTwo;
    public static final ComposableLambda lambdaPageSixteen;
    public static final ComposableLambda lambdaPageEight;
    public static final ComposableLambda lambdaIntro;

    static {
        // None of these assignments reads another field of this class, so the lines can be
        // reordered freely. Each getter is called once here, and its result stays fixed even if
        // the getter would later return something else.
        lambdaIntro = new ComposableLambda(435642574, ListSpacerItems.getSpacerItem1(), false);
        // Field names do not follow renderer numbering: page one uses the eighth spacer and page
        // eight the fallback. Find uses by renderer, not by name.
        lambdaPageOne = new ComposableLambda(1196428421, ItemRenderer.SpacerItem8, false);
        lambdaPageTwo = new ComposableLambda(1644544006, ListSpacerItems.getIconItem1(), false);
        lambdaPageThree = new ComposableLambda(1513346930, ListSpacerItems.getIconItem2(), false);
        // This is the only entry built from ActiveSessionsHeading; the rest come from the spacer,
        // icon and divider renderers or from premium card content.
        lambdaPageFour = new ComposableLambda(1654447145, ActiveSessionsHeading.getSessionsTextItem(), false);
        lambdaPageFive = new ComposableLambda(-2006221142, ListSpacerItems.getIconItem3(), false);
        lambdaPageSix = new ComposableLambda(-590820823, ListSpacerItems.getIconItem4(), false);
        // The two ItemRenderer dividers are read as fields rather than through getters, like the
        // eighth spacer above.
        lambdaPageSeven = new ComposableLambda(1862499616, ItemRenderer.DividerItem2, false);
        lambdaPageEight = new ComposableLambda(1538491233, ListSpacerItems.getFallbackItem(), false);
        lambdaPageNine = new ComposableLambda(-1664820310, ListSpacerItems.getSpacerItem2(), false);
        lambdaPageTen = new ComposableLambda(422755628, ListSpacerItems.getSpacerItem3(), false);
        lambdaPageEleven = new ComposableLambda(-1784635730, ListSpacerItems.getSpacerItem4(), false);
        lambdaPageTwelve = new ComposableLambda(302940208, ListSpacerItems.getSpacerItem5(), false);
        lambdaPageThirteen = new ComposableLambda(-1904451150, ListSpacerItems.getSpacerItem6(), false);
        lambdaPageFourteen = new ComposableLambda(726268549, ListSpacerItems.getSpacerItem7(), false);
        lambdaPageFifteen = new ComposableLambda(1697027196, ItemRenderer.DividerItem1, false);
        // Sixteen takes the large spacer, the only ListSpacerItems entry outside the numbered
        // spacer, icon and fallback series.
        lambdaPageSixteen = new ComposableLambda(-383007762, ListSpacerItems.getLargeSpacerItem(), false);
        // The last three wrap premium card content rather than item renderers.
        lambdaPageSeventeen = new ComposableLambda(-732035100, PremiumCardRenderer.getPremiumCardContent(), false);
        lambdaPageEighteen = new ComposableLambda(2090927935, PremiumCardRenderer.getGetPremiumContent(), false);
        lambdaPageNineteen = new ComposableLambda(421609054, PremiumCardRenderer.getBlockAppsContent(), false);
    }
}
