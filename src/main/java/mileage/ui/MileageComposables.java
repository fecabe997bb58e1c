package mileage.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds singleton composable lambdas used as slot content elsewhere. Each key is a fixed integer
 * that identifies the lambda in composition, so it must stay unique and unchanged. The flag false
 * marks a lambda that is not tracked for recomposition.
 */
public final class MileageComposables {
    public static final ComposableLambda navDrawerTitleLambda = new ComposableLambda(NavDrawerTitle.INSTANCE, -377562834, false);
    public static final ComposableLambda backIconLambda = new ComposableLambda(BackNavIcon.INSTANCE, -949808434, false);
    public static final ComposableLambda searchIconLambda = new ComposableLambda(SearchNavIcon.INSTANCE, -1176544345, false);
    public static final ComposableLambda settingsTitleLambda = new ComposableLambda(SettingsTitle.INSTANCE, 1783546579, false);
    public static final ComposableLambda settingsIconLambda = new ComposableLambda(SettingsIcon.INSTANCE, -169966251, false);
    public static final ComposableLambda reportIssueTitleLambda = new ComposableLambda(ReportIssueTitle.INSTANCE, -1955800246, false);
    public static final ComposableLambda reportIssueIconLambda = new ComposableLambda(ReportIssueIcon.INSTANCE, 1914045772, false);
    public static final ComposableLambda enableButtonLambda = new ComposableLambda(EnableButtonText.INSTANCE, 150407129, false);
    public static final ComposableLambda convertActionLambda = new ComposableLambda(ConvertToExpenseAction.INSTANCE, -1417572424, false);
    public static final ComposableLambda excludeLogLambda = new ComposableLambda(ExcludeLogAction.INSTANCE, 1580029911, false);
    public static final ComposableLambda syncFailedIconLambda = new ComposableLambda(SyncFailedIcon.INSTANCE, -173473755, false);
    public static final ComposableLambda unexcludeButtonLambda = new ComposableLambda(UnexcludeButtonText.INSTANCE, 1156258736, false);
    public static final ComposableLambda excludeButtonLambda = new ComposableLambda(ExcludeButtonText.INSTANCE, -310041415, false);
    public static final ComposableLambda mergeButtonLambda = new ComposableLambda(MergeButtonText.INSTANCE, -671378329, false);
}
