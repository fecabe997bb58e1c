package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import customModule.CustomModule;

import kotlin.Unit;

import st.a_2;

import st.p_2;

import y2.j_2;

public final class CustomModuleScreenContent implements p_2 {
    public final CustomModule $customModule;
    public final a_2 $handleBackPressed;
    public final a_2 $handleNavDrawer;
    public final androidx.navigation.e_2 $navController;
    public final int $$changed;

    public CustomModuleScreenContent(CustomModule customModule, androidx.navigation.e_2 navController, a_2 handleNavDrawer, a_2 handleBackPressed, int i) {
        this.$customModule = customModule;
        this.$navController = navController;
        this.$handleNavDrawer = handleNavDrawer;
        this.$handleBackPressed = handleBackPressed;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        // The incoming changed value is read but ignored; the captured flags are used instead.
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        CustomModule customModule = this.$customModule;
        // Every captured argument is checked for null before delegating to the list screen.
        Intrinsics.checkNotNullParameter(customModule, "$customModule");
        androidx.navigation.e_2 navController = this.$navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        a_2 handleNavDrawer = this.$handleNavDrawer;
        Intrinsics.checkNotNullParameter(handleNavDrawer, "$handleNavDrawer");
        a_2 handleBackPressed = this.$handleBackPressed;
        Intrinsics.checkNotNullParameter(handleBackPressed, "$handleBackPressed");

        // OR-ing 1 into the stored changed flags marks this as a forced recomposition before the
        // flags are passed on.
        CustomModuleListScreenKt.CustomModuleListScreen(customModule, navController, handleNavDrawer, handleBackPressed, composer, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
