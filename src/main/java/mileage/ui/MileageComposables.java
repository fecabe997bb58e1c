/*
 * Holds one prebuilt ComposableLambda for each stateless singleton in this package, so screens can
 * pass toolbar icons, titles, swipe actions and button labels as composable slots. Each field is
 * built once when the class initialises, pairing a fixed integer key with the singleton and false
 * as the tracking flag. Because the same lambda object is handed out every time, callers keep a
 * stable reference across recompositions instead of a new lambda per pass.
 */
package mileage.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MileageComposables {
    /**
     * Each of the 14 fields wraps a different singleton under its own key. A new entry should take
     * a key not already used here.
     */
    public static final ComposableLambda navDrawerTitleLambda = ComposableLambdaKt.composableLambdaInstance(-377562834, false, NavDrawerTitle.INSTANCE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-949808434, false, BackNavIcon.INSTANCE);
    public static final ComposableLambda searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-1176544345, false, SearchNavIcon.INSTANCE);
    public static final ComposableLambda settingsTitleLambda = ComposableLambdaKt.composableLambdaInstance(1783546579, false, SettingsTitle.INSTANCE);
    public static final ComposableLambda settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(-169966251, false, SettingsIcon.INSTANCE);
    public static final ComposableLambda reportIssueTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1955800246, false, ReportIssueTitle.INSTANCE);
    public static final ComposableLambda reportIssueIconLambda = ComposableLambdaKt.composableLambdaInstance(1914045772, false, ReportIssueIcon.INSTANCE);
    /**
     * The four button label lambdas (enable, unexclude, exclude, merge) wrap three-argument
     * functions that also receive the button's RowScope. The icon, title and action lambdas take
     * only the composer and flags.
     */
    public static final ComposableLambda enableButtonLambda = ComposableLambdaKt.composableLambdaInstance(150407129, false, EnableButtonText.INSTANCE);
    public static final ComposableLambda convertActionLambda = ComposableLambdaKt.composableLambdaInstance(-1417572424, false, ConvertToExpenseAction.INSTANCE);
    public static final ComposableLambda excludeLogLambda = ComposableLambdaKt.composableLambdaInstance(1580029911, false, ExcludeLogAction.INSTANCE);
    public static final ComposableLambda syncFailedIconLambda = ComposableLambdaKt.composableLambdaInstance(-173473755, false, SyncFailedIcon.INSTANCE);
    public static final ComposableLambda unexcludeButtonLambda = ComposableLambdaKt.composableLambdaInstance(1156258736, false, UnexcludeButtonText.INSTANCE);
    public static final ComposableLambda excludeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-310041415, false, ExcludeButtonText.INSTANCE);
    public static final ComposableLambda mergeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-671378329, false, MergeButtonText.INSTANCE);
}
