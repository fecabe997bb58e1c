/*
 * Reacts to a sheet action by branching on the stored sheet type. For the auto-mileage enable
 * screen it passes the scope and a new FilterSheetEffect holding the sheet state to du.e_2.d. For
 * any other type it clears the view model's message. Each call returns Unit.
 */
package mileage.ui;

import app.ralnonia.RalnoNiaVM;
import u2.ed_2;

public final class AutoMileageSheetAction implements st.a_2 {

    public final iu.c_2 scope;
    public final RalnoNiaVM ralnoNiaVM;

    public final String sheetType;

    public final ed_2 sheetState;

    public AutoMileageSheetAction(String str, iu.c_2 coroutineScope, RalnoNiaVM ralnoNiaVM, ed_2 enrollmentViewModel) {
        this.sheetType = str;
        this.scope = coroutineScope;
        this.ralnoNiaVM = ralnoNiaVM;
        this.sheetState = enrollmentViewModel;
    }

    @Override
    public final Object a() {
        String sheetType = this.sheetType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetType, "$sheetType");
        iu.c_2 coroutineScope = this.scope;
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        ed_2 enrollmentViewModel = this.sheetState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enrollmentViewModel, "$sheetState");
        // The match is exact and case-sensitive, so any other sheet type, including an empty one,
        // takes the else branch.
        if (sheetType.equals("enable_auto_mileage_screen")) {
            du.e_2.d(coroutineScope, null, null, new RalnoNiaScreenKt3.FilterSheetEffect(enrollmentViewModel, null), 3);
        } else {
            ralnoNiaVM.setMessage(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
