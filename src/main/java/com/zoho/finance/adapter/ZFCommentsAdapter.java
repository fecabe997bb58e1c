/*
 * Binds a list of CommentDetails to RecyclerView rows of a comment timeline, showing either a
 * loading or retry placeholder or the filled-in comment. onCreateViewHolder inflates each row and
 * stores the parent's Context in mContext; onBindViewHolder then needs that Context for drawables,
 * photo URLs, the package name and shared preferences, so binding depends on an earlier create. On
 * each bind, the delete, retry and view-details views are tagged with the comment id, and the
 * row's click callbacks pass that tag string to the OnViewClickListener. Whether the delete button
 * shows depends on the adapter flags, the app's package name and fields of each comment.
 * removeItem changes the same list the adapter reads its count and rows from.
 */
package com.zoho.finance.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.finance.R;
import com.zoho.finance.constants.ZFStringConstants;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.util.FinanceUtil;
import com.zoho.finance.util.ZFVectorDrawableUtils;
import com.zoho.finance.viewholder.ZFCommentsViewHolder;
import com.zoho.finance.views.ZFTimelineView;

import f1.n.c.f_2;
import f1.n.c.h;
import f1.s.g;

import java.util.ArrayList;

import x0.b.a.c;

public final class ZFCommentsAdapter extends RecyclerView.e<ZFCommentsViewHolder> {
    /**
     * Null until onCreateViewHolder runs; every read of it in onBindViewHolder checks for null and
     * does not return normally when it is missing.
     */
    public Context mContext;

    /**
     * Holds the caller's list reference as passed in, so removeItem and outside changes to that
     * list act on the same data.
     */
    public final ArrayList<CommentDetails> comments;
    /**
     * A row's delete button can become VISIBLE only when this is true; every package branch below
     * sets it GONE when this is false.
     */
    public final boolean disableSwipe;
    /**
     * Required for a visible delete button in every package branch except the zom one, which
     * checks the comment type instead.
     */
    public boolean canShowDeleteOption;
    /**
     * When true, rows get the marker drawable instead of the commenter's photo.
     */
    public boolean setMarker;

    public OnViewClickListener mListener;

    /**
     * Each callback receives the comment id that onBindViewHolder stored as the clicked view's
     * tag.
     */
    public interface OnViewClickListener {
        void onDeleteClickListener(String id);

        void onRetryClickListener(String id);

        void onViewDetailsListener(String id);
    }


    public ZFCommentsAdapter(ArrayList<CommentDetails> c, boolean disableSwipe, boolean canDelete, boolean setMarker, OnViewClickListener listener) {
        h.c(c, "comments");
        h.c(listener, "mListener");
        this.comments = c;
        this.disableSwipe = disableSwipe;
        this.canShowDeleteOption = canDelete;
        this.setMarker = setMarker;
        this.mListener = listener;
    }

    // Default-arguments constructor: each set bit in defaultsMask replaces the matching flag with false.
    public ZFCommentsAdapter(ArrayList list, boolean disableSwipe, boolean canDelete, boolean setMarker, OnViewClickListener listener, int defaultsMask, f_2 marker) {
        // For example, a defaultsMask of 12 (8 | 4) forces canDelete and setMarker to false and
        // keeps the given disableSwipe.
        this(list, (defaultsMask & 2) != 0 ? false : disableSwipe, (defaultsMask & 4) != 0 ? false : canDelete, (defaultsMask & 8) != 0 ? false : setMarker, listener);
    }


    public final boolean getDisableSwipe() {
        return this.disableSwipe;
    }


    public final boolean getCanShowDeleteOption() {
        return this.canShowDeleteOption;
    }

    public final void setCanShowDeleteOption(boolean z) {
        this.canShowDeleteOption = z;
    }


    public final boolean getSetMarker() {
        return this.setMarker;
    }


    public final void setSetMarker(boolean z) {
        this.setMarker = z;
    }


    public final OnViewClickListener getMListener() {
        return this.mListener;
    }


    public final void setMListener(OnViewClickListener onViewClickListener) {
        h.c(onViewClickListener, "<set-?>");
        this.mListener = onViewClickListener;
    }


    /**
     * Does not return normally if called before onCreateViewHolder has set mContext.
     */
    public final Context getMContext() {
        Context context = this.mContext;
        if (context == null) {
            h.b("mContext");
            throw null;
        }
        return context;
    }

    public final void setMContext(Context context) {
        h.c(context, "<set-?>");
        this.mContext = context;
    }


    @Override
    public ZFCommentsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater;
        h.c(viewGroup, "viewGroup");

        Context context = viewGroup.getContext();
        h.b(context, "viewGroup.context");
        // Caching the parent's Context here is what lets onBindViewHolder, and anything else
        // calling getMContext, find a non-null value.
        this.mContext = context;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = layoutInflater.inflate(R.layout.zf_comment_info_view, viewGroup, false);
            h.b(view, "view");
            // The view type i comes from getItemViewType, so the holder knows where the row sits
            // on the timeline.
            return new ZFCommentsViewHolder(view, i, new ZFCommentsViewHolder.IMyViewHolderClicks(){

                @Override
                public void onDeleteClick(View view) {
                    h.c(view, "view");
                    // The listener is read through getMListener at click time, so a listener
                    // swapped in with setMListener also reaches rows that already exist.
                    ZFCommentsAdapter.this.getMListener().onDeleteClickListener(view.getTag().toString());
                }

                @Override
                public void onRetryClick(View view) {
                    h.c(view, "view");
                    ZFCommentsAdapter.this.getMListener().onRetryClickListener(view.getTag().toString());
                }

                @Override
                public void onViewDetailsClick(View view) {
                    h.c(view, "view");
                    ZFCommentsAdapter.this.getMListener().onViewDetailsListener(view.getTag().toString());
                }
            });
        }
        h.b("mContext");
        throw null;
    }

    @Override
    public void onBindViewHolder(ZFCommentsViewHolder viewHolder, int i) {
        String photo_url;
        String queryParameter;
        Context context;
        h.c(viewHolder, "viewHolder");
        // With an empty list there is nothing to read at index i, so the row is left untouched.
        if (this.comments.size() > 0) {
            // Resets the comment text to wrap content with weight 1 each time, because the holder
            // may be a recycled row.
            viewHolder.getCommented_value().setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0f));
            // Takes the placeholder path when the comment has no author and no date and is not
            // being deleted. For example, a comment with an empty commented_by and date_formatted
            // and a false deleting flag gets a placeholder, or the retry state if showRetryOption
            // is set.
            if (TextUtils.isEmpty(this.comments.get(i).getCommented_by()) && TextUtils.isEmpty(this.comments.get(i).getDate_formatted()) && !this.comments.get(i).getLoadingWhileDeleteingComments()) {
                // With retry set, the loading view is hidden so the retry button can show.
                // Otherwise the loading view replaces the comment info.
                if (this.comments.get(i).getShowRetryOption()) {
                    viewHolder.getLoading_view().setVisibility(View.GONE);
                } else {
                    viewHolder.getLoading_view().setVisibility(View.VISIBLE);
                    viewHolder.getCommented_info().setVisibility(View.GONE);
                    // Start the shimmer animation only when it is attached and not already running.
                    c shimmer = viewHolder.getLoading_view().g;
                    ValueAnimator animator = shimmer.e;
                    if (animator != null && !animator.isStarted() && shimmer.getCallback() != null) {
                        shimmer.e.start();
                    }
                }
                // A placeholder row gets the marker only under setMarker. Otherwise its timeline
                // image is reset through setImageView.
                if (this.setMarker) {
                    context = this.mContext;
                    if (context == null) {
                        h.b("mContext");
                        throw null;
                    }
                    viewHolder.getMTimelineView().setMarker(ZFVectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_active, R.color.zf_light_green_1));
                } else {
                    viewHolder.getMTimelineView().setImageView("");
                }
            } else {
                // A comment being deleted is dimmed to alpha 0.3 with a spinner and no delete
                // button. The else branch sets alpha back to 1 because a recycled holder may still
                // be dimmed from an earlier row.
                if (this.comments.get(i).getLoadingWhileDeleteingComments()) {
                    viewHolder.getZfCommentsItemRootLayout().setAlpha(0.3f);
                    viewHolder.getCommentLoading().setVisibility(View.VISIBLE);
                    viewHolder.getDelete_comment().setVisibility(View.GONE);
                } else {
                    viewHolder.getZfCommentsItemRootLayout().setAlpha(1.0f);
                    viewHolder.getCommentLoading().setVisibility(View.GONE);
                    // This early VISIBLE is later overridden by the package-specific rules below,
                    // which run whenever the comment is not being deleted.
                    if (this.disableSwipe) {
                        viewHolder.getDelete_comment().setVisibility(View.VISIBLE);
                    }
                }
                viewHolder.getLoading_view().a();
                viewHolder.getCommented_info().setVisibility(View.VISIBLE);
                viewHolder.getLoading_view().setVisibility(View.GONE);
                viewHolder.getCommented_by().setText(this.comments.get(i).getCommented_by());
                viewHolder.getCommented_date().setText(this.comments.get(i).getDate_formatted());
                photo_url = this.comments.get(i).getPhoto_url();
                // Shows the photo only when markers are off and a URL exists. The URL's ID query
                // parameter goes to constructPhotoUrl, so a URL ending in ?ID=42 passes 42. With
                // no URL, or with setMarker, the marker drawable is used.
                if (!this.setMarker && !TextUtils.isEmpty(photo_url)) {
                    queryParameter = Uri.parse(photo_url).getQueryParameter("ID");
                    context = this.mContext;
                    if (context != null) {
                        String constructPhotoUrl = FinanceUtil.constructPhotoUrl(queryParameter, context);
                        viewHolder.getMTimelineView().setImageView(constructPhotoUrl);
                    } else {
                        h.b("mContext");
                        throw null;
                    }
                } else {
                    context = this.mContext;
                    if (context == null) {
                        h.b("mContext");
                        throw null;
                    }
                    viewHolder.getMTimelineView().setMarker(ZFVectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_active, R.color.zf_light_green_1));
                }
            }
            // Prefers the comment text and falls back to the description. When both are empty,
            // setText is not called.
            if (!TextUtils.isEmpty(this.comments.get(i).getComments())) {
                viewHolder.getCommented_value().setText(this.comments.get(i).getComments());
            } else if (!TextUtils.isEmpty(this.comments.get(i).getDescription())) {
                viewHolder.getCommented_value().setText(this.comments.get(i).getDescription());
            }
            viewHolder.getRetry_adding().setVisibility(this.comments.get(i).getShowRetryOption() ? View.VISIBLE : View.GONE);
            // The view-details button shows only for comments tied to a supported transaction type
            // with an entity id.
            viewHolder.getViewDetails().setVisibility(isCommentMoreDetailsToBeShown(this.comments.get(i).getTransaction_type(), this.comments.get(i).getEntity_id()) ? View.VISIBLE : View.GONE);
            Context context2 = this.mContext;
            if (context2 != null) {
                String packageName = context2.getPackageName();
                // Skipped while the comment is being deleted, so the GONE set for the delete
                // button above stays in place.
                if (!this.comments.get(i).getLoadingWhileDeleteingComments()) {
                    h.b(packageName, "appName");
                    // For the ze package, the delete button needs both flags plus the commenter id
                    // equal to user_id stored in ServicePrefs. setCanDelete gets only the
                    // ownership check, without the two flags.
                    if (g.b(packageName, ZFStringConstants.ze_package_name, false, 2)) {
                        Context context3 = this.mContext;
                        if (context3 != null) {
                            SharedPreferences sharedPreferences = context3.getSharedPreferences("ServicePrefs", 0);
                            viewHolder.getDelete_comment().setVisibility(this.disableSwipe && this.canShowDeleteOption && h.a(this.comments.get(i).getCommented_by_id(), sharedPreferences.getString("user_id", "")) ? View.VISIBLE : View.GONE);
                            viewHolder.setCanDelete(h.a(this.comments.get(i).getCommented_by_id(), sharedPreferences.getString("user_id", "")));
                        } else {
                            h.b("mContext");
                            throw null;
                        }
                    } else {
                        h.b(ZFStringConstants.zom_package_name, "ZFStringConstants.zom_package_name");
                        // For the zom package, an internal comment type decides, and
                        // canShowDeleteOption is not consulted. The button also needs
                        // disableSwipe, while setCanDelete does not.
                        if (g.b(packageName, ZFStringConstants.zom_package_name, false, 2)) {
                            viewHolder.getDelete_comment().setVisibility(this.disableSwipe &&
                                            h.a(this.comments.get(i).getType(), ZFStringConstants.internal) ? View.VISIBLE : View.GONE);

                            viewHolder.setCanDelete(h.a(this.comments.get(i).getType(), ZFStringConstants.internal));
                        } else {
                            h.b(ZFStringConstants.zi_package_name, "ZFStringConstants.zi_package_name");
                            // The zi and zb packages also require the operation type to equal
                            // comment_added. Any other package uses only the two flags.
                            if (!g.b(packageName, ZFStringConstants.zi_package_name, false, 2)) {
                                h.b(ZFStringConstants.zb_package_name, "ZFStringConstants.zb_package_name");
                                if (!g.b(packageName, ZFStringConstants.zb_package_name, false, 2)) {
                                    h.b(ZFStringConstants.zi_package_name, "ZFStringConstants.zi_package_name");
                                    if (!g.b(packageName, ZFStringConstants.zi_package_name, false, 2)) {
                                        h.b(ZFStringConstants.zb_package_name, "ZFStringConstants.zb_package_name");
                                        if (!g.b(packageName, ZFStringConstants.zb_package_name, false, 2)) {
                                            // Fallback for all other packages: the button needs
                                            // disableSwipe and canShowDeleteOption, and
                                            // setCanDelete mirrors canShowDeleteOption alone.
                                            viewHolder.getDelete_comment().setVisibility(this.disableSwipe && this.canShowDeleteOption ? View.VISIBLE : View.GONE);
                                            viewHolder.setCanDelete(this.canShowDeleteOption);
                                        } else {
                                            viewHolder.getDelete_comment().setVisibility(this.disableSwipe && this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added) ? View.VISIBLE : View.GONE);
                                            viewHolder.setCanDelete(this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added));
                                        }
                                    } else {
                                        viewHolder.getDelete_comment().setVisibility(this.disableSwipe && this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added) ? View.VISIBLE : View.GONE);
                                        viewHolder.setCanDelete(this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added));
                                    }
                                } else {
                                    viewHolder.getDelete_comment().setVisibility(this.disableSwipe && this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added) ? View.VISIBLE : View.GONE);
                                    viewHolder.setCanDelete(this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added));
                                }
                            } else {
                                viewHolder.getDelete_comment().setVisibility(this.disableSwipe && this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added) ? View.VISIBLE : View.GONE);
                                viewHolder.setCanDelete(this.canShowDeleteOption && h.a(this.comments.get(i).getOperation_type(), ZFStringConstants.comment_added));
                            }
                        }
                    }
                }
                // Tags are set on every bind, including deleting rows, and the click callbacks
                // from onCreateViewHolder read them back as the comment id.
                viewHolder.getDelete_comment().setTag(this.comments.get(i).getComment_id());
                viewHolder.getRetry_adding().setTag(this.comments.get(i).getComment_id());
                viewHolder.getViewDetails().setTag(this.comments.get(i).getComment_id());
            } else {
                h.b("mContext");
                throw null;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and the current count, so it tells ZFTimelineView
        // where the row sits on the timeline.
        return ZFTimelineView.getTimeLineViewType(position, getItemCount());
    }

    /**
     * Removes from the shared list first, then notifies, so getItemCount already reflects the
     * removal. ArrayList.remove throws IndexOutOfBoundsException for a position outside the list.
     */
    public final void removeItem(int position) {
        this.comments.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns true only when both strings are non-empty and transactionType matches one of eleven
     * ZFStringConstants transaction values. An empty entityId hides the button even for a matching
     * type.
     */
    private final boolean isCommentMoreDetailsToBeShown(String transactionType, String entityId) {
        return !TextUtils.isEmpty(transactionType) &&
                !TextUtils.isEmpty(entityId) &&
                (h.a(transactionType, ZFStringConstants.permissions_recurring_invoice)
                        || h.a(transactionType, ZFStringConstants.permissions_po)
                        || h.a(transactionType, ZFStringConstants.exp)
                        || h.a(transactionType, ZFStringConstants.permissions_bill)
                        || h.a(transactionType, ZFStringConstants.permissions_invoice)
                        || h.a(transactionType, ZFStringConstants.billOfSupply)
                        || h.a(transactionType, ZFStringConstants.deliverychallan)
                        || h.a(transactionType, ZFStringConstants.permissions_estimate)
                        || h.a(transactionType, ZFStringConstants.permissions_retainer_invoice)
                        || h.a(transactionType, ZFStringConstants.permissions_cn)
                        || h.a(transactionType, ZFStringConstants.permissions_so));
    }
}
