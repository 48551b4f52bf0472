/*
 * Shared ComposableContent constants, each pairing a fixed key with content and a false flag. The
 * first three wrap the TopBarContent back, title and edit instances. The rest wrap cancelButton,
 * okButton and two ItemsSpacer values, despite their preset, day, time and repeat names.
 */
package app.schedule.ui;

import composable.ComposableContent;

public abstract class ToolbarLambdas {
    public static final ComposableContent backLambda = new ComposableContent(-2002811901, TopBarContent.BACK_ICON, false);
    public static final ComposableContent sessionNameLambda = new ComposableContent(1851045309, TopBarContent.SESSION_NAME_TITLE, false);
    public static final ComposableContent editLambda = new ComposableContent(984738299, TopBarContent.EDIT_BUTTON, false);
    public static final ComposableContent presetLambda = new ComposableContent(-1202062599, ScheduleScreenContent.cancelButton, false);
    public static final ComposableContent dayLambda = new ComposableContent(-573156702, ScheduleScreenContent.okButton, false);
    public static final ComposableContent timeLambda = new ComposableContent(217028789, ItemsSpacer.spacer40Primary, false);
    public static final ComposableContent repeatLambda = new ComposableContent(1531986398, ItemsSpacer.spacer40Secondary, false);
}
