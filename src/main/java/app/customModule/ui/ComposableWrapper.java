/*
 * Stores the arguments of one of two composable calls, chosen by kind, and replays them when B is
 * called with a j_2 and an Integer. Kind 0 draws a custom module list item from the item, the
 * module and the UI state. Any other kind shows a selection list from an ArrayList, a String and
 * an l_2 handler. Both branches pass the stored $$changed value with bit 1 set through e_2.c.
 */
package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import app.ui.components.MileageComponents;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import customModule.CustomModule;

import customModule.CustomModuleUiState;

import kotlin.Unit;

import java.io.Serializable;

import java.util.ArrayList;

import st.l_2;

import st.p_2;

import y2.j_2;

public final class ComposableWrapper implements p_2 {
    public final int kind;
    public final Serializable context;
    public final Object state;
    public final int $$changed;
    public final Object payload;

    /**
     * Argument order differs from field order: the second argument goes to payload, the third to
     * state, the fourth to $$changed and the fifth to kind, so new ComposableWrapper(items, title,
     * handler, 0, 1) gives kind 1.
     */
    public ComposableWrapper(Serializable serializable, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.context = serializable;
        this.payload = obj;
        this.state = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        Integer num = (Integer) obj2;
        int i = this.kind;
        Serializable serializable = this.context;
        int i2 = this.$$changed;
        // The kind selects which composable this instance renders
        switch (i) {
            case 0:
                // The value is discarded, but unboxing a null Integer throws NullPointerException
                // before anything renders.
                num.intValue();
                CustomModuleListItem customModuleItem = (CustomModuleListItem) serializable;
                Intrinsics.checkNotNullParameter(customModuleItem, "$customModuleItem");
                CustomModule customModule = (CustomModule) this.payload;
                Intrinsics.checkNotNullParameter(customModule, "$customModule");
                CustomModuleUiState uiData = (CustomModuleUiState) this.state;
                Intrinsics.checkNotNullParameter(uiData, "$uiData");

                CustomModuleListScreenKt.ListItemView(customModuleItem, customModule, uiData, composer, com.google.android.material.internal.e_2.c(i2 | 1));
                return Unit.INSTANCE;
            default:
                // Calling getClass on a null Integer also throws, so both branches reject a null
                // second argument.
                num.getClass();
                ArrayList items = (ArrayList) serializable;
                l_2 onItemClick = (l_2) this.state;
                // Here payload is cast to String, while case 0 casts it to CustomModule, so the
                // constructor's second argument must match the kind.
                MileageComponents.showSelectionList(items, (String) this.payload, onItemClick, composer, com.google.android.material.internal.e_2.c(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
