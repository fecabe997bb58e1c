/*
 * Creates nine g3.a_2 holders once, when the class initializes. Each wraps the shared INSTANCE of
 * one mileage log button or icon class, none of which has other fields, together with its own
 * fixed integer key and false. Callers read these static fields, so every use of, for example,
 * saveButton gets the same holder and the same SaveButton.INSTANCE.
 */
package mileage.ui;

import g3.a_2;

/**
 * Composable content lambdas for the mileage log action buttons and icons.
 */
public final class ExpenseComposables {
    public static final a_2 viewExpenseButton;
    public static final a_2 excludeLogButton;
    public static final a_2 createExpenseButton;
    public static final a_2 unexcludeButton;
    public static final a_2 expandIcon;
    public static final a_2 notesIcon;
    public static final a_2 fromIcon;
    public static final a_2 toIcon;
    public static final a_2 saveButton;

    static {
        viewExpenseButton = new a_2(ViewExpenseButton.INSTANCE, -1522027777, false);
        excludeLogButton = new a_2(ExcludeLogButton.INSTANCE, -471387800, false);
        createExpenseButton = new a_2(CreateExpenseButton.INSTANCE, 2023212383, false);
        unexcludeButton = new a_2(UnexcludeButton.INSTANCE, 457772295, false);
        expandIcon = new a_2(ExpandIcon.INSTANCE, -1897512318, false);
        notesIcon = new a_2(NotesIcon.INSTANCE, -288579271, false);
        fromIcon = new a_2(FromIcon.INSTANCE, 861939913, false);
        toIcon = new a_2(ToIcon.INSTANCE, 1587021208, false);
        saveButton = new a_2(SaveButton.INSTANCE, -822594049, false);
    }
}
