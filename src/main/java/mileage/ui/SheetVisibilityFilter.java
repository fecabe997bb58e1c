/*
 * Returns false only when $sheetType is enable_auto_mileage_screen and the value is fd_2.Hidden;
 * every other sheet type or value gives true.
 */
package mileage.ui;

import u2.fd_2;

public final class SheetVisibilityFilter implements st.l_2 {
    public final String $sheetType;

    public SheetVisibilityFilter(String str) {
        this.$sheetType = str;
    }

    @Override
    public final Object q(Object obj) {
        fd_2 it = (fd_2) obj;
        String sheetType = this.$sheetType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetType, "$sheetType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return !sheetType.equals("enable_auto_mileage_screen") || it != fd_2.Hidden;
    }
}
