/*
 * Shows a list of filter choices in a RecyclerView, each row with a label, a preview bitmap and
 * two overlay images that appear only while the item is selected. The items list is shared with
 * FilterItemClickListener, which rewrites the selected flags on a tap and then notifies the whole
 * range so every row rebinds. updateSelection does the same, but it picks items by filter type.
 * The presenter passed in is read by that listener to reach the crop activity and apply the chosen
 * filter.
 */
package app.crop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AddAccountCallback;
import app.crop.binding.RowBinding;
import app.crop.filter.FilterItem;

import com.zoho.expense.R;
import com.zoho.scanner.edgev2.activity.CropViewActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Handed to each view holder on creation, and the holder only null-checks it.
     */
    public final CropViewActivity activity;
    /**
     * Held by reference, so selected flags changed here or by FilterItemClickListener show up on
     * the next bind.
     */
    public final ArrayList<FilterItem> items;
    /**
     * Not used in this class; FilterItemClickListener reads its target to apply a tapped filter.
     */
    public final AddAccountCallback presenter;

    public FilterAdapter(CropViewActivity activity, ArrayList list, AddAccountCallback addAccountCallback) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.activity = activity;
        this.items = list;
        this.presenter = addAccountCallback;
    }

    /**
     * Each item with filter type 1 is marked selected and every other item is cleared, then every
     * row rebinds; for types [0, 1, 2] the flags become [false, true, false].
     */
    public final void updateSelection() {
        ArrayList<FilterItem> list = this.items;
        int index = 0;
        for (Object item : list) {
            int indexCopy = index;
            index++;
            // The counter can only be negative after wrapping past Integer.MAX_VALUE, so this
            // guards the index against overflow.
            if (indexCopy < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FilterItem item2 = (FilterItem) item;
            list.get(indexCopy).selected = list.get(indexCopy).filterType == 1;
        }

        // The full range is notified rather than single rows, because any row's flag may have
        // changed.
        notifyItemRangeChanged(0, list.size());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterAdapter.FilterViewHolder holder = (FilterAdapter.FilterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList<FilterItem> list = this.items;
        holder.label.setText(list.get(position).label);
        AppCompatImageView image = holder.image;
        image.setImageBitmap(list.get(position).image);
        // One flag drives both overlays together: 0 is View.VISIBLE and 8 is View.GONE, so an
        // unselected row shows neither overlay.
        boolean selected = list.get(position).selected;

        AppCompatImageView alphaOverlay = holder.alphaOverlay;
        AppCompatImageView selectedOverlay = holder.selectedOverlay;
        int visible = 0;
        int visibility = selected ? visible : 8;
        selectedOverlay.setVisibility(visibility);
        alphaOverlay.setVisibility(visibility);

        // A new listener is attached on every bind. It captures the bound position and also the
        // holder, whose live adapter position it reads when clicked.
        holder.itemView.setOnClickListener(new FilterItemClickListener(this, position, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup attachRoot = null;
        // Inflated with no parent and attachToRoot false, because the RecyclerView attaches the
        // row itself.
        View view = inflater.inflate(R.layout.filter_items, attachRoot, false);
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout rv = (RelativeLayout) view;
        // id always names the view about to be looked up, so a failed lookup leaves it pointing at
        // the missing view; if img_tick is absent, id is R.id.img_tick when the chain falls
        // through.
        int id = R.id.cv_container;

        CardView cardView = view.findViewById(R.id.cv_container);
        if (cardView != null) {
            id = R.id.filter_img_view;

            AppCompatImageView filterImage = view.findViewById(R.id.filter_img_view);
            if (filterImage != null) {
                id = R.id.filter_text_view;

                TextView filterText = view.findViewById(R.id.filter_text_view);
                if (filterText != null) {
                    id = R.id.fl_filter_img_view;

                    FrameLayout filterFrame = view.findViewById(R.id.fl_filter_img_view);
                    if (filterFrame != null) {
                        id = R.id.img_purchase_view;

                        AppCompatImageView purchaseImage = view.findViewById(R.id.img_purchase_view);
                        if (purchaseImage != null) {
                            id = R.id.img_tick;

                            AppCompatImageView tickImage = view.findViewById(R.id.img_tick);
                            if (tickImage != null) {
                                id = R.id.rl_container;

                                RelativeLayout rlContainer = view.findViewById(R.id.rl_container);
                                if (rlContainer != null) {
                                    id = R.id.view_alpha;

                                    AppCompatImageView alphaView = view.findViewById(R.id.view_alpha);
                                    if (alphaView != null) {
                                        id = R.id.view_alpha_selected_fil;

                                        AppCompatImageView alphaSelectedView = view.findViewById(R.id.view_alpha_selected_fil);
                                        if (alphaSelectedView != null) {
                                            // Reached only when all nine lookups found their
                                            // views. The root is passed as both the first and the
                                            // second argument.
                                            RowBinding binding = new RowBinding(rv, rv, cardView,  filterImage, filterText, purchaseImage, tickImage, alphaView, alphaSelectedView);
                                            return new FilterAdapter.FilterViewHolder(binding, this.activity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any null lookup ends up here, and the resource name of the last id set goes into the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Keeps direct references to the four views that onBindViewHolder updates, so binding repeats
     * no findViewById.
     */
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView alphaOverlay;
        public final AppCompatImageView image;
        public final TextView label;
        public final AppCompatImageView selectedOverlay;

        public FilterViewHolder(RowBinding binding, CropViewActivity context) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(context, "context");
            this.label = binding.label;
            this.image = binding.icon;
            // Throws NullPointerException if the binding's container is null; the container itself
            // is not kept.
            Intrinsics.checkNotNullExpressionValue(binding.container, "binding.containerLayout");
            this.selectedOverlay = binding.badge;
            this.alphaOverlay = binding.closeIcon;
        }
    }
}
