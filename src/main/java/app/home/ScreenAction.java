/*
 * Runs a deferred action chosen by index and returns Unit. Index 0 reopens mileage from the home
 * fragment's pending source, and any other index pops the held NavController's back stack.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScreenAction implements Function0 {
    public final int index;
    public final Object target;

    public ScreenAction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // pendingMileageSrc is read when the action runs, not when it was built.
                this$0.openMileage(this$0.pendingMileageSrc);
                break;
            default:
                androidx.navigation.NavController navController = (androidx.navigation.NavController) this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // The popBackStack result is ignored, so an empty back stack is skipped without
                // notice.
                navController.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
