/*
 * Click listener whose mode picks one of three actions. Mode 0 dismisses the map screen's alert
 * and opens the system settings page for this app. Mode 1 opens a chat link, and any other mode
 * reports a loading row's position to an item-state listener. The constructor puts its first
 * argument in dataOrHolder and its second in contextOrFragment, so each mode's casts depend on
 * that argument order.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.chat.ChatUtils;
import app.chat.widgets.CardLinksViewHolder;
import app.comments2.LoadingViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import app.lookup.CursorRecyclerAdapter;

import com.zoho.expense.R;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object contextOrFragment;
    public final Object dataOrHolder;

    public OptionClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.dataOrHolder = obj;
        this.contextOrFragment = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ItineraryHolder itineraryHolder = (ItineraryHolder) this.dataOrHolder;
                Intrinsics.checkNotNullParameter(itineraryHolder, "$alert");
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) this.contextOrFragment;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) itineraryHolder.value;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // The package: URI makes the settings screen open the details page of this app's
                // own package.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + calculateDistanceMapFragment.requireRootActivity().getPackageName()));
                try {
                    // Started for a result with request code 3, so the fragment is called back
                    // when the user returns. Where no activity handles the intent,
                    // ActivityNotFoundException is caught and a short toast is shown instead.
                    calculateDistanceMapFragment.startActivityForResult(intent, 3);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(calculateDistanceMapFragment.requireRootActivity(), calculateDistanceMapFragment.getString(R.string.unable_to_open_settings), 0).show();
                }
                return;
            }
            case 1: {
                CardLinksViewHolder.LinksAdapter.LinkViewHolder linkViewHolder = (CardLinksViewHolder.LinksAdapter.LinkViewHolder) this.dataOrHolder;
                // Here dataOrHolder is the link's view holder, used only for its context, and
                // contextOrFragment is the link text.
                ChatUtils.openLink(linkViewHolder.itemView.getContext(), (String) this.contextOrFragment);
                return;
            }
            default: {
                CursorRecyclerAdapter.OnItemStateListener onItemStateListener = (CursorRecyclerAdapter.OnItemStateListener) this.dataOrHolder;
                Intrinsics.checkNotNullParameter(onItemStateListener, "$listener");
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) this.contextOrFragment;
                Intrinsics.checkNotNullParameter(loadingViewHolder, "this$0");
                // Passes the row's current adapter position with false; getAdapterPosition gives
                // NO_POSITION (-1) if the row left the adapter before the click.
                onItemStateListener.onItemState(loadingViewHolder.getAdapterPosition(), false);
                return;
            }
        }
    }
}
