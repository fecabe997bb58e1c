/*
 * Click listener used for two actions, chosen by kind. Kind 0 shows or hides an itinerary
 * summary's details with a slide animation and a matching arrow icon. Any other kind dismisses a
 * dialog held in a Ref.ObjectRef, starts GSFragmentActivity with isLogin set to true, and finishes
 * the calling activity when the context is one. content and context are cast by kind, so a
 * mismatch throws ClassCastException on click.
 */
package app.dratania;

import activities.GSFragmentActivity;
import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.binding.ItinerarySummaryBinding;

import com.zoho.expense.R;

import kotlin.jvm.internal.Ref;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object content;
    public final Context context;

    public ToggleClickListener(Object obj, Context context2, int i) {
        this.kind = i;
        this.content = obj;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        Context context2 = this.context;
        Object obj = this.content;
        switch (this.kind) {
            case 0:
                int i = BulkDrataniaSummary.DEFAULT_INDEX;
                ItinerarySummaryBinding itinerarySummaryBinding = (ItinerarySummaryBinding) obj;
                BulkDrataniaSummary bulkDrataniaSummary = (BulkDrataniaSummary) context2;
                View view2 = itinerarySummaryBinding.details;
                // The visibility check decides the direction. Gone details are shown and slide
                // down with an up arrow; otherwise they slide up, become gone and get a down
                // arrow.
                if (view2.getVisibility() == 8) {
                    view2.setVisibility(0);
                    view2.startAnimation(AnimationUtils.loadAnimation(bulkDrataniaSummary, R.anim.slide_down));
                    itinerarySummaryBinding.toggleIcon.setImageDrawable(bulkDrataniaSummary.getResources().getDrawable(R.drawable.ic_arrow_up));
                    return;
                }
                // The animation starts before the view is set to gone.
                view2.startAnimation(AnimationUtils.loadAnimation(bulkDrataniaSummary, R.anim.slide_up));
                view2.setVisibility(8);
                itinerarySummaryBinding.toggleIcon.setImageDrawable(bulkDrataniaSummary.getResources().getDrawable(R.drawable.ic_down_arrow));
                return;
            default:
                // The dialog is read from the ref at click time, so a dialog stored after this
                // listener was created is still dismissed. A null element skips the dismissal.
                Ref.ObjectRef itineraryHolder = (Ref.ObjectRef) obj;
                AppCompatDialog alertDialog = (AlertDialog) itineraryHolder.element;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Intent intent = new Intent(context2, GSFragmentActivity.class);
                intent.putExtra("isLogin", true);
                // The combined value is FLAG_ACTIVITY_NEW_TASK together with
                // FLAG_ACTIVITY_CLEAR_TASK, so the started activity replaces the existing task.
                intent.addFlags(268468224);
                context2.startActivity(intent);
                // Only an Activity context is finished. Any other context just starts the new
                // activity.
                if (context2 instanceof Activity) {
                    ((Activity) context2).finish();
                    return;
                }
                return;
        }
    }
}
