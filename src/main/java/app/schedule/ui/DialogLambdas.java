/*
 * Shared ComposableContent constants, each wrapping one ScheduleScreenContent member with a fixed
 * key and a false flag. The field names don't describe what they hold: titleLambda wraps
 * presetsSection and closeLambda wraps spacer100.
 */
package app.schedule.ui;

import composable.ComposableContent;

public abstract class DialogLambdas {
    public static final ComposableContent titleLambda = new ComposableContent(1749073432, ScheduleScreenContent.presetsSection, false);
    public static final ComposableContent cancelLambda = new ComposableContent(1828212801, ScheduleScreenContent.spacer16, false);
    public static final ComposableContent saveLambda = new ComposableContent(944382529, ScheduleScreenContent.schedulesTitle, false);
    public static final ComposableContent deleteLambda = new ComposableContent(-1673561440, ScheduleScreenContent.columnContent, false);
    public static final ComposableContent closeLambda = new ComposableContent(629291347, ScheduleScreenContent.spacer100, false);
}
