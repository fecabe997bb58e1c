/*
 * Holds one composable wrapper per menu label and one per menu icon for seven actions on a mileage
 * log: create expense, exclude, unexclude, view expense, unmerge, report issue and delete. Each
 * wrapper is built once when the class loads around the shared singleton of its own class, so
 * every menu reuses the same fourteen objects.
 */
package mileage.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public final class MileageMenuItems {

    /**
     * Each wrapper gets its own fixed integer and false. The fourteen integers are all different,
     * so no two wrappers share one.
     */
    public static final ComposableLambda createExpenseText = new ComposableLambda(CreateExpenseText.INSTANCE, -775250593, false);
    public static final ComposableLambda createExpenseIcon = new ComposableLambda(CreateExpenseIcon.INSTANCE, 1627032093, false);

    public static final ComposableLambda excludeLogText = new ComposableLambda(ExcludeLogText.INSTANCE, 530090056, false);
    public static final ComposableLambda excludeLogIcon = new ComposableLambda(ExcludeLogIcon.INSTANCE, -1568653946, false);

    public static final ComposableLambda unexcludeText = new ComposableLambda(UnexcludeText.INSTANCE, -1103458730, false);
    public static final ComposableLambda unexcludeIcon = new ComposableLambda(UnexcludeIcon.INSTANCE, 1092764564, false);

    public static final ComposableLambda viewExpenseText = new ComposableLambda(ViewExpenseText.INSTANCE, 844271703, false);
    public static final ComposableLambda viewExpenseIcon = new ComposableLambda(ViewExpenseIcon.INSTANCE, -1254472299, false);

    public static final ComposableLambda unmergeText = new ComposableLambda(UnmergeText.INSTANCE, -913068004, false);
    public static final ComposableLambda unmergeIcon = new ComposableLambda(UnmergeIcon.INSTANCE, -1598835622, false);

    public static final ComposableLambda reportIssueText = new ComposableLambda(ReportIssueText.INSTANCE, 1648683095, false);
    public static final ComposableLambda reportIssueIcon = new ComposableLambda(ReportIssueIcon.INSTANCE, 1112769045, false);

    /**
     * Delete is the only pair whose text and icon are both tinted with the red label colour.
     */
    public static final ComposableLambda deleteText = new ComposableLambda(DeleteText.INSTANCE, 292623173, false);
    public static final ComposableLambda deleteIcon = new ComposableLambda(DeleteIcon.INSTANCE, -1600061437, false);
}
