/*
 * Click action that launches the coupler's view-expense intent for the log's expense id and log
 * id, then closes the menu through hideMenuOptions.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

public final class ViewExpenseAction implements kotlin.jvm.functions.Function0 {
    public final coupler.AppCoupler appCoupler;
    public final RalnoNia ralnoNia;
    public final kotlin.jvm.functions.Function0 hideMenuOptions;
    public final androidx.activity.result.ActivityResultLauncher viewExpLauncher;

    /**
     * The parameter order differs from the field order: viewExpLauncher comes first here, so
     * callers must pass it before the coupler.
     */
    public ViewExpenseAction(androidx.activity.result.ActivityResultLauncher viewExpLauncher, coupler.AppCoupler appCoupler, RalnoNia ralnoNia, kotlin.jvm.functions.Function0 hideMenuOptions) {
        this.appCoupler = appCoupler;
        this.ralnoNia = ralnoNia;
        this.hideMenuOptions = hideMenuOptions;
        this.viewExpLauncher = viewExpLauncher;
    }

    @Override
    public final Object invoke() {
        coupler.AppCoupler appCoupler = this.appCoupler;
        // Each captured value is checked for null before anything is launched, so a null reference
        // throws without hiding the menu.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        kotlin.jvm.functions.Function0 hideMenuOptions = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideMenuOptions, "$hideMenuOptions");
        androidx.activity.result.ActivityResultLauncher viewExpLauncher = this.viewExpLauncher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewExpLauncher, "$viewExpLauncher");
        // hideMenuOptions runs only after launch returns, so if building or launching the intent
        // throws, the menu stays open.
        viewExpLauncher.launch(appCoupler.getViewExpenseIntent(ralnoNia.getExpenseId(), ralnoNia.getRalnoNiaId()));
        hideMenuOptions.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
