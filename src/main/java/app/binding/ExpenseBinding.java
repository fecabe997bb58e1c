package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;

/**
 * Binding of layout/base_bottom_sheet_fragment.xml, the selection sheet: its fields in the order
 * the sheet passes its views (the root twice: as the root and as the sheet whose corners round).
 */
public final class ExpenseBinding {
    public final LinearLayout a;
    public final FrameLayout b;
    public final LinearLayout c;
    public final AppCompatImageView d;
    public final RecyclerView e;
    public final AppCompatImageView f;
    public final AppCompatImageView g;
    public final RelativeLayout h;
    public final View i;
    public final RelativeLayout j;
    public final EditText k;
    public final RobotoLightTextView l;
    public final RobotoMediumTextView m;

    public ExpenseBinding(LinearLayout root, FrameLayout autocompleteFrameLayout, LinearLayout sheet,
                          AppCompatImageView bottomSheetLine, RecyclerView recyclerView, AppCompatImageView cancelSearch,
                          AppCompatImageView closeBottomSheet, RelativeLayout descriptionLayout, View horizontalDivider,
                          RelativeLayout searchLayout, EditText searchText, RobotoLightTextView descriptionText,
                          RobotoMediumTextView titleText) {
        this.a = root;
        this.b = autocompleteFrameLayout;
        this.c = sheet;
        this.d = bottomSheetLine;
        this.e = recyclerView;
        this.f = cancelSearch;
        this.g = closeBottomSheet;
        this.h = descriptionLayout;
        this.i = horizontalDivider;
        this.j = searchLayout;
        this.k = searchText;
        this.l = descriptionText;
        this.m = titleText;
    }
}
