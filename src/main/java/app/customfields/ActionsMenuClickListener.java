/*
 * Builds a popup menu of detail actions anchored to the clicked view and shows it. For each action
 * with a loadable icon it tints the icon, draws it into a fixed 60 by 60 bitmap, gives the label
 * the same colour and attaches an ActionMenuItemListener. Choosing an item therefore hands that
 * action's id to the fragment's handleTransactionAction. The delete action is shown in red and
 * every other action in black.
 */
package app.customfields;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.expense.R;
import com.zoho.finance.core.model.DetailActions;

import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ActionsMenuClickListener implements View.OnClickListener {
    public final CmRecordDetailsFragment presenter;
    public final List<DetailActions> actions;

    public ActionsMenuClickListener(CmRecordDetailsFragment presenter, List<DetailActions> actions) {
        this.presenter = presenter;
        this.actions = actions;
    }

    @Override
    public final void onClick(View view) {
        CmRecordDetailsFragment presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        List<DetailActions> actions = this.actions;
        Intrinsics.checkNotNull(view);

        final AppCompatActivity activity = presenter.getParentActivity();
        PopupMenu popupMenu = new PopupMenu(activity, view);
        // setForceShowIcon exists only from API level 29, so the call is skipped on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true);
        }
        // Null entries are kept in the loop; without an icon id they get no icon.
        for (DetailActions detailActions : actions) {
            AppCompatActivity activity1 = presenter.getParentActivity();
            Integer actionIcon = detailActions != null ? detailActions.getActionIcon() : null;
            Drawable icon = actionIcon != null ? ContextCompat.getDrawable(activity1, actionIcon) : null;
            // An action with no icon id, or whose drawable cannot be loaded, is left out of the
            // menu entirely rather than shown as a text-only item.
            if (icon != null) {
                Context context = presenter.getParentActivity();
                // An action id equal to delete picks the red label colour; any other id, null
                // included, picks black.
                int color = Intrinsics.areEqual(detailActions != null ? detailActions.getActionId() : null, "delete") ? R.color.zf_core_red_label : R.color.zf_core_black;

                int color1 = ContextCompat.getColor(context, color);
                icon.setColorFilter(new PorterDuffColorFilter(color1, PorterDuff.Mode.SRC_IN));
                // Bounds must be set before draw; they match the 60 by 60 bitmap, so the icon
                // fills it.
                icon.setBounds(0, 0, 60, 60);

                // Drawing into a fixed-size bitmap gives every item the same icon size, whatever
                // the source drawable's own dimensions.
                Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.draw(canvas);

                Resources resources = presenter.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                BitmapDrawable scaledDrawable = new BitmapDrawable(resources, bitmap);

                String actionName = detailActions != null ? detailActions.getActionName() : null;
                // A missing name becomes an empty label instead of being passed to SpannableString
                // as null.
                if (actionName == null) {
                    actionName = "";
                }
                SpannableString spannableString = new SpannableString(actionName);
                // The span covers the whole label, so the text takes the same colour as the tinted
                // icon.
                spannableString.setSpan(new ForegroundColorSpan(color1), 0, spannableString.length(), 33);

                MenuItem menuItem = popupMenu.getMenu().add(spannableString);
                menuItem.setIcon(scaledDrawable);
                menuItem.setOnMenuItemClickListener(new ActionMenuItemListener(presenter, detailActions));
            }
        }

        popupMenu.show();
    }
}
