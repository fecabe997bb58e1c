/*
 * Hands setLogIds a new list holding only this log's id, then hides the menu.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.ralnonia.RalnoNiaVM;

/**
 * Passes this log's id to the view model and hides the menu options.
 */
public final class SelectSingleLogAction implements kotlin.jvm.functions.Function0 {
    public final RalnoNiaVM ralnoNiaVM;
    public final RalnoNia ralnoNia;
    public final kotlin.jvm.functions.Function0 hideMenuOptions;

    public SelectSingleLogAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, kotlin.jvm.functions.Function0 hideMenuOptions) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = hideMenuOptions;
    }

    @Override
    public final Object invoke() {
        RalnoNiaVM ralnoNiaVM = this.ralnoNiaVM;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
        // A one-slot array feeds arrayListOf, giving a list of size 1.
        String[] logIds = new String[1];
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        kotlin.jvm.functions.Function0 hideMenuOptions = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideMenuOptions, "$hideMenuOptions");
        logIds[0] = ralnoNia.getRalnoNiaId();
        // A fresh list is built on every invoke, so repeated calls never pass the same list.
        ralnoNiaVM.setLogIds(kotlin.collections.CollectionsKt.arrayListOf(logIds));
        // The menu is hidden only after setLogIds returns.
        hideMenuOptions.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
