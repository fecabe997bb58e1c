/*
 * Composable content that draws the troubleshoot screen's top app bar with a localized title, an
 * icon and a localized back label. Its back action is a FinishOrPopAction built from the captured
 * context, navigation controller and finishOnBack flag. Going back therefore either finishes the
 * activity or pops the back stack.
 */
package app.permissions;

import android.content.Context;

import com.zoho.expense.R;

import app.ui.components.ScreenScaffolds;

public final class TroubleshootBar implements st.p_2 {
    public final boolean finishOnBack;
    public final Context context;
    public final androidx.navigation.e_2 navController;

    public TroubleshootBar(Context context, androidx.navigation.e_2 navController, boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 $this$NonScrollableColumnScreen = (y2.j_2) obj;
        // The bar is drawn unless the second argument masked with 11 equals 2 and r() returns
        // true. In that case only v() is called.
        if ((((Number) obj2).intValue() & 11) != 2 || !$this$NonScrollableColumnScreen.r()) {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_troubleshoot, $this$NonScrollableColumnScreen, 0);
            u3.d_2 icon = r2.a_2.a();
            String backText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, $this$NonScrollableColumnScreen, 0);
            boolean finishOnBack = this.finishOnBack;
            Context context = this.context;
            // A new FinishOrPopAction is created each time this body draws the bar.
            ScreenScaffolds.TopAppBarScreen(title, icon, backText, new FinishOrPopAction(context, this.navController, finishOnBack), null, null, null, null, null, null, $this$NonScrollableColumnScreen, 0, 1008);
        } else {
            $this$NonScrollableColumnScreen.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
