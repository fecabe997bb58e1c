package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding.BannerBinding;

import views.textViewUtils.RobotoRegularTextView;

/**
 * The violated expenses sheet of the report violations screen; the screen looks its views up and
 * builds this holder. Written from its caller.
 */
public final class ViolatedExpensesBottomSheetBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RobotoRegularTextView bottomSheetTitle;
    @NonNull
    public final RelativeLayout bottomSheetTitleLayout;
    /** The sheet's title row and its whole body, as the sheet's callback reads them. */
    public final RelativeLayout header;
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView closeBottomSheet;
    @NonNull
    public final RobotoRegularTextView expenseViolationDescription;
    @NonNull
    public final LinearLayout expensesRootLayout;
    @NonNull
    public final View listLine;
    @NonNull
    public final BannerBinding tripViolationDescription;

    public ViolatedExpensesBottomSheetBinding(@NonNull LinearLayout root, @NonNull RobotoRegularTextView bottomSheetTitle,
            @NonNull RelativeLayout bottomSheetTitleLayout, @NonNull AppCompatImageView closeBottomSheet,
            @NonNull RobotoRegularTextView expenseViolationDescription, @NonNull LinearLayout expensesRootLayout,
            @NonNull View listLine, @NonNull BannerBinding tripViolationDescription) {
        this.root = root;
        this.bottomSheetTitle = bottomSheetTitle;
        this.bottomSheetTitleLayout = bottomSheetTitleLayout;
        this.header = bottomSheetTitleLayout;
        this.container = root;
        this.closeBottomSheet = closeBottomSheet;
        this.expenseViolationDescription = expenseViolationDescription;
        this.expensesRootLayout = expensesRootLayout;
        this.listLine = listLine;
        this.tripViolationDescription = tripViolationDescription;
    }
}
