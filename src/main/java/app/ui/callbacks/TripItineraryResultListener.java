/*
 * Reacts to a choice made in a trip itinerary's options sheet: the "option" text in the result
 * bundle is matched against localized labels, and the matching branch acts on the first element of
 * the "tag" list. Depending on the choice it opens the travel option summary to change or select
 * an option, cancels an itinerary through the fragment's presenter, requests booking details
 * through the API controller, downloads or views a booking attachment, shows the comments panel,
 * or opens the itinerary documents screen. All state comes from the target fragment, whose
 * presenter and API controller must be set before a result arrives.
 */
package app.ui.callbacks;

import activities.base.RootActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import api.ApiController;

import app.autocomplete.CommentsFragment;


import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.itineraryDoc.view.ItineraryDocBaseComposeActivity;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;

import app.common.CommentsAnimationListener;
import app.common.DialogHelper;
import app.common.ExpenseUtil;

import kotlin.collections.CollectionsKt;

import app.trip.itinerary.TripItineraryPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


import requests.RequestOptions;

import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.TripDetails;
import model.trips.tripDetails.TripItineraryOptions;
import model.trips.tripDetails.TripOptions;

import app.network2.RequestSender;

import org.json.JSONObject;

import app.ui3.PermissionHelper;


import app.trips.TripItineraryFragment;

import kotlin.jvm.internal.Intrinsics;


/**
 * The choice made in a trip itinerary's options sheet (the "bottom_alert" result), run for the
 * itinerary fragment that target is.
 */
public final class TripItineraryResultListener implements FragmentResultListener {

    /**
     * Held as Object and cast to TripItineraryFragment on each result, so a target of any other
     * type fails with ClassCastException, which the catch passes on unchanged.
     */
    public final Object target;

    public TripItineraryResultListener(Object target) {
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // One try around the whole body lets checked exceptions, such as JSONException from the
        // JSONObject puts below, escape through rethrow although this override declares none.
        try {
            TripItineraryFragment this$0 = (TripItineraryFragment) target;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Branches compare by text with string resources, so the option must equal the label
            // in the current locale; a null or unknown option matches no branch and the result is
            // dropped.
            String option = result.getString("option");
            if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_change_option_label))) {
                ArrayList groupOptions_t1 = null;
                // Every branch expects "tag" to be an ArrayList and ignores the result when it is
                // missing or of another type; get(0) on an empty list throws
                // IndexOutOfBoundsException.
                Serializable tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    groupOptions_t1 = (ArrayList) tag_t;
                }
                if (groupOptions_t1 != null) {
                    Object groupOptions = groupOptions_t1.get(0);
                    if (groupOptions != null) {
                        // For change and select, the first element is itself a list of
                        // ItinerariesItem, and its first item supplies the itinerary id and travel
                        // mode used below.
                        ArrayList travelOptionsList = (ArrayList)groupOptions;
                        Intent navigationIntent = new Intent(this$0.getActivity(), TravelOptionSummaryViewActivity.class);
                        // The whole option list is passed to the summary screen under this key.
                        navigationIntent.putExtra("&detailedlist=true", travelOptionsList);
                        String itineraryIdString = String.valueOf(((ItinerariesItem) travelOptionsList.get(0)).getItineraryId());
                        TripItineraryOptions selectedGroupOption = null;
                        LinkedHashMap<String, TripItineraryOptions> groupOption = this$0.optionsByItineraryId;
                        if (groupOption != null) {
                            // Options are keyed by the id as a string, e.g. itinerary id 42 is
                            // looked up as "42"; with no map or no entry, "select_option" is sent
                            // as null.
                            selectedGroupOption = groupOption.get(itineraryIdString);
                        }
                        navigationIntent.putExtra("select_option", selectedGroupOption);
                        navigationIntent.putExtra("is_approval", this$0.isApproval);
                        // This action value is the only difference from the select branch below,
                        // which builds the same intent with "select_option".
                        navigationIntent.putExtra("action", "change_option");
                        String tripId = null;
                        TripDetails tripDetailsObj = this$0.tripDetails;
                        if (tripDetailsObj != null) {
                            // Missing trip details send a null trip id rather than stopping the
                            // navigation.
                            tripId = tripDetailsObj.getTripId();
                        }
                        navigationIntent.putExtra("trip_id", tripId);
                        String entityId = String.valueOf(((ItinerariesItem) travelOptionsList.get(0)).getItineraryId());
                        String travelMode = String.valueOf(((ItinerariesItem) travelOptionsList.get(0)).getTravelMode());
                        String groupOptId = null;
                        // findTripOption matches on itinerary id and travel mode; "entity_id"
                        // carries the group option id it returns, or null when none matches.
                        TripItineraryOptions tripItineraryOptions_t1 = this$0.findTripOption(entityId, travelMode);
                        if (tripItineraryOptions_t1 != null) {
                            groupOptId = tripItineraryOptions_t1.getGroup_option_id();
                        }
                        navigationIntent.putExtra("entity_id", groupOptId);
                        // Started for a result with request code 0, which comes back to the
                        // fragment, not to this listener.
                        this$0.startActivityForResult(navigationIntent, 0);
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_select_option_label))) {
                ArrayList groupOptions_t = null;
                Serializable tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    groupOptions_t = (ArrayList) tag_t;
                }
                if (groupOptions_t != null) {
                    Object groupOptions = groupOptions_t.get(0);
                    if (groupOptions != null) {
                        ArrayList travelOptionsList = (ArrayList)groupOptions;
                        Intent navigationIntent = new Intent(this$0.getActivity(), TravelOptionSummaryViewActivity.class);
                        navigationIntent.putExtra("&detailedlist=true", travelOptionsList);
                        String itineraryIdString = String.valueOf(((ItinerariesItem) travelOptionsList.get(0)).getItineraryId());
                        TripItineraryOptions selectedGroupOption = null;
                        LinkedHashMap<String, TripItineraryOptions> groupOption = this$0.optionsByItineraryId;
                        if (groupOption != null) {
                            selectedGroupOption = groupOption.get(itineraryIdString);
                        }
                        navigationIntent.putExtra("select_option", selectedGroupOption);
                        navigationIntent.putExtra("is_approval", this$0.isApproval);
                        navigationIntent.putExtra("action", "select_option");
                        String tripId = null;
                        TripDetails tripDetailsObj = this$0.tripDetails;
                        if (tripDetailsObj != null) {
                            tripId = tripDetailsObj.getTripId();
                        }
                        navigationIntent.putExtra("trip_id", tripId);
                        String entityId = String.valueOf(((ItinerariesItem) travelOptionsList.get(0)).getItineraryId());
                        String travelMode = String.valueOf(((ItinerariesItem) travelOptionsList.get(0)).getTravelMode());
                        String groupOptId = null;
                        TripItineraryOptions tripItineraryOptions_t = this$0.findTripOption(entityId, travelMode);
                        if (tripItineraryOptions_t != null) {
                            groupOptId = tripItineraryOptions_t.getGroup_option_id();
                        }
                        navigationIntent.putExtra("entity_id", groupOptId);
                        this$0.startActivityForResult(navigationIntent, 0);
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_view_flight_itinerary_label))) {
                ArrayList list = null;
                Object tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    list = (ArrayList) tag_t;
                }
                if (list != null) {
                    // The itinerary view passes the first element on without a cast or a type
                    // check.
                    Object listItem = list.get(0);
                    Object object = listItem;
                    if (object != null) {
                        this$0.openOptionSummary(object);
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_reschedule_cancel_label))) {
                ArrayList listData = null;
                Object tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    listData = (ArrayList) tag_t;
                }
                if (listData != null) {
                    Object itemData = listData.get(0);
                    if (itemData != null) {
                        // Here the first element is a map keyed by ItinerariesItem, and only its
                        // first key, in insertion order, decides which path is taken.
                        LinkedHashMap dataList = (LinkedHashMap)itemData;

                        Set keys = dataList.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                        // An empty map gives a null key, which fails both checks below and so goes
                        // to the presenter path.
                        Object key = CollectionsKt.firstOrNull((Iterable)keys);
                        ItinerariesItem listKey = (ItinerariesItem)key;
                        // Only an item from "my_biz_travel" whose group option status is "booked"
                        // is handled by a server request; any other item is cancelled through the
                        // presenter.
                        if (Intrinsics.areEqual(listKey != null ? listKey.getFromSource() : null, "my_biz_travel") && Intrinsics.areEqual(listKey != null ? listKey.getGroupOptionStatus() : null, "booked")) {

                            //mbiz
                            JSONObject requestJson = new JSONObject();
                            String tripId = null;
                            TripDetails tripDetailsObj = this$0.tripDetails;
                            if (tripDetailsObj != null) {
                                tripId = tripDetailsObj.getTripId();
                            }
                            // JSONObject.put with a null value removes the name, so a missing trip
                            // id or group option id is left out of the body rather than sent as
                            // null.
                            requestJson.put("trip_id", tripId);
                            requestJson.put("landing_page", "booking_details");
                            String entityId = String.valueOf(listKey.getItineraryId());
                            String travelMode = String.valueOf(listKey.getTravelMode());
                            String groupOptId = null;
                            TripItineraryOptions tripItineraryOptions_t = this$0.findTripOption(entityId, travelMode);
                            if (tripItineraryOptions_t != null) {
                                groupOptId = tripItineraryOptions_t.getGroup_option_id();
                            }
                            requestJson.put("group_option_id", groupOptId);
                            HashMap requestParams_t = new HashMap();
                            // The body is sent as a single string under the "json" parameter.
                            requestParams_t.put("json", requestJson.toString());
                            this$0.requireRootActivity().setProgressVisible(true);
                            ApiController apiController = this$0.apiController;
                            if (apiController != null) {
                                // Sent as a foreground request at immediate priority; the numeric
                                // arguments are passed to RequestSender as they are.
                                RequestSender.RequestDefaults.sendRequest(apiController, 271, "", "",
                                        "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", requestParams_t, null, 384);
                            } else {
                                // An unset controller raises Kotlin's uninitialized-property error
                                // under the name mAPIController; the throw null after it is not
                                // reached.
                                Intrinsics.throwUninitializedPropertyAccessException("mAPIController");
                                throw null;
                            }
                        } else {

                            this$0.requireRootActivity().setProgressVisible(true);
                            TripItineraryPresenter tripItineraryPresenter = this$0.presenter;
                            if (tripItineraryPresenter != null) {
                                // Passes false with the whole map element; the cancel-itinerary
                                // branch below passes true instead.
                                tripItineraryPresenter.cancelItinerary(false, itemData);
                            } else {
                                // Same uninitialized-property error, named mPstr, when the
                                // presenter is unset; the download and view branches fail the same
                                // way.
                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                throw null;
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_cancel_itinerary_label))) {
                ArrayList listData = null;
                Object tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    listData = (ArrayList) tag_t;
                }
                if (listData != null) {
                    Object object = listData.get(0);
                    if (object != null) {
                        // Cancelling runs without the source and status check of the branch above:
                        // progress is shown and the first element goes to the presenter with true.
                        this$0.requireRootActivity().setProgressVisible(true);
                        TripItineraryPresenter tripItineraryPresenter = this$0.presenter;
                        if (tripItineraryPresenter != null) {
                            tripItineraryPresenter.cancelItinerary(true, object);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_download_ticket_label)) || Intrinsics.areEqual(option, this$0.getString(R.string.ze_download_booking_details_label))) {
                ArrayList ticketsAndDocList = null;
                Object tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    ticketsAndDocList = (ArrayList) tag_t;
                }
                if (ticketsAndDocList != null) {
                    Object ticketObj = ticketsAndDocList.get(0);
                    if (ticketObj != null) {
                        // Download and view both need storage permission and then a network
                        // connection: without permission the permission dialog opens, without
                        // network a short toast is shown, and nothing else happens.
                        if (PermissionHelper.hasStoragePermission(this$0.requireRootActivity())) {
                            if (ExpenseUtil.isNetworkConnected(this$0.requireRootActivity())) {
                                // The first element is a map whose values are scanned for
                                // TripOptions carrying documents.
                                LinkedHashMap ticketData = (LinkedHashMap)ticketObj;
                                // the last entry decides which attachment is used
                                AttachmentDetails listId = null;
                                for (Object entryObj : ticketData.entrySet()) {
                                    Map.Entry entry = (Map.Entry) entryObj;
                                    Object entryValue_t = entry.getValue();
                                    Object tripOptions_t = entryValue_t instanceof TripOptions ? entryValue_t : null;
                                    TripOptions tripOptions = (TripOptions) tripOptions_t;
                                    // A value that is not TripOptions, or has no document list,
                                    // resets the choice to null, so a later such entry undoes an
                                    // earlier match; e.g. documents [A] then an empty list give
                                    // getOrNull([], 0) = null and no attachment.
                                    if (tripOptions != null) {
                                        ArrayList attachmentList = tripOptions.getDocument();
                                        if (attachmentList != null) {
                                            listId = (AttachmentDetails) CollectionsKt.getOrNull(attachmentList, 0);
                                        } else
                                            listId = null;
                                    } else
                                        listId = null;
                                }
                                // With no attachment, a single-button booking sync warning is
                                // shown instead of a download.
                                if (listId != null) {
                                    this$0.requireRootActivity().setProgressVisible(true);
                                    TripItineraryPresenter tripItineraryPresenter2 = this$0.presenter;
                                    if (tripItineraryPresenter2 != null) {
                                        // Download goes through the presenter, while the view
                                        // branch below calls RequestSender with the presenter's
                                        // request helper directly.
                                        tripItineraryPresenter2.requestAttachment(listId);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                        throw null;
                                    }
                                } else {
                                    DialogHelper dialogHelperInstance = DialogHelper.instance;
                                    try {
                                        dialogHelperInstance.showSingleButtonWarning(this$0.requireRootActivity(), this$0.getResources().getString(R.string.ze_mbiz_booking_sync_error), null).show();
                                    } catch (Exception e) {
                                        // a warning that cannot be shown is skipped
                                    }
                                }
                            } else
                                Toast.makeText(this$0.requireRootActivity(), this$0.getResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                        } else
                            PermissionHelper.showPermissionDialog(0, this$0.requireRootActivity());
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_view_ticket_details_label))
                    || Intrinsics.areEqual(option, this$0.getString(R.string.ze_view_booking_details_label))) {
                ArrayList ticketsAndDocList = null;
                Object tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    ticketsAndDocList = (ArrayList) tag_t;
                }
                if (ticketsAndDocList != null) {
                    Object object = ticketsAndDocList.get(0);
                    if (object != null) {
                        if (PermissionHelper.hasStoragePermission(this$0.requireRootActivity())) {
                            if (ExpenseUtil.isNetworkConnected(this$0.requireRootActivity())) {
                                // Same scan as the download branch, over this entry's map, with
                                // the same last-entry rule.
                                LinkedHashMap listObject = (LinkedHashMap)object;
                                // the last entry decides which attachment is used
                                AttachmentDetails listId = null;
                                for (Object entryObj : listObject.entrySet()) {
                                    Map.Entry entry = (Map.Entry) entryObj;
                                    Object entryValue_t = entry.getValue();
                                    Object tripOptions_t = entryValue_t instanceof TripOptions ? entryValue_t : null;
                                    TripOptions tripOptions = (TripOptions) tripOptions_t;
                                    if (tripOptions != null) {
                                        ArrayList attachmentList = tripOptions.getDocument();
                                        if (attachmentList != null) {
                                            listId = (AttachmentDetails) CollectionsKt.getOrNull(attachmentList, 0);
                                        } else
                                            listId = null;
                                    } else
                                        listId = null;
                                }
                                if (listId != null) {
                                    this$0.requireRootActivity().setProgressVisible(true);
                                    TripItineraryPresenter tripItineraryPresenter3 = this$0.presenter;
                                    if (tripItineraryPresenter3 != null) {
                                        // The file type, document id and name are passed as
                                        // strings; each must be non-null, since toString on null
                                        // throws NullPointerException. The request is foreground
                                        // at immediate priority.
                                        RequestSender.RequestDefaults.downloadAttachmentWithDefaults(tripItineraryPresenter3.getRequestHelper(), 199, "",
                                                listId.getFileType().toString(), listId.getDocumentID().toString(),
                                                listId.getDocumentName().toString(), "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE,
                                                null, null, null, 1920);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                        throw null;
                                    }
                                } else {
                                    DialogHelper dialogHelperInstance2 = DialogHelper.instance;
                                    try {
                                        dialogHelperInstance2.showSingleButtonWarning(this$0.requireRootActivity(), this$0.getResources().getString(R.string.ze_mbiz_booking_sync_error), null).show();
                                    } catch (Exception e) {
                                        // a warning that cannot be shown is skipped
                                    }
                                }
                            } else
                                Toast.makeText(this$0.requireRootActivity(), this$0.getResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                        } else
                            PermissionHelper.showPermissionDialog(0, this$0.requireRootActivity());
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.trips_comment))) {
                ArrayList commentsList = null;
                Object tag_t = result.getSerializable("tag");
                if (tag_t instanceof ArrayList) {
                    commentsList = (ArrayList) tag_t;
                }
                if (commentsList != null) {
                    Object object = commentsList.get(0);
                    if (object != null) {
                        // The first element is the full comment list; when the fragment has no
                        // trip details nothing is shown.
                        ArrayList listComments = (ArrayList)object;
                        if (this$0.tripDetails != null) {
                            Activity activity = this$0.getActivity();
                            View view = null;
                            if (activity != null) {
                                // If the activity is gone or has no item_layout view, the panel is
                                // still built, just without the animation.
                                view = activity.findViewById(R.id.item_layout);
                            }
                            if (view != null) {
                                Animation slideUp = AnimationUtils.loadAnimation(this$0.requireRootActivity(), R.anim.slide_up);
                                // The slide-up is set to 200 ms and started before the view is
                                // made visible.
                                slideUp.setDuration(200L);
                                view.startAnimation(slideUp);
                                view.setVisibility(View.VISIBLE);
                                slideUp.setAnimationListener(new CommentsAnimationListener(view));
                            }
                            ArrayList displayList = new ArrayList<>();
                            if (listComments.size() > 0) {
                                for (Iterator it = listComments.iterator(); it.hasNext(); ) {
                                    Object next = it.next();
                                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                    CommentDetails commentDetails = (CommentDetails)next;
                                    // Only comments of type "user_comments" are shown; an empty
                                    // list gives an empty panel rather than skipping it, and a
                                    // null element throws at the check above.
                                    if (Intrinsics.areEqual(commentDetails.getType(), "user_comments")) {
                                        displayList.add(commentDetails);
                                    }
                                }
                            }
                            // The autocomplete users URL comes from stored data-center settings,
                            // defaulting to no prefix flag, the "eu" prefix and an empty base
                            // domain when unset.
                            boolean isPrefix = this$0.getPreferences().getBoolean("is_prefix", false);
                            String dcPrefix = this$0.getPreferences().getString("dc_prefix", "eu");
                            String baseDomain = this$0.getPreferences().getString("dc_basedomain", "");
                            Bundle bundle2 = new Bundle();
                            bundle2.putSerializable("comments", displayList);
                            // Deleting is always offered, while tagging follows the stored
                            // "rich_comments" flag, false by default.
                            bundle2.putBoolean("canShowDeleteOption", true);
                            bundle2.putBoolean("tagFeature", this$0.getPreferences().getBoolean("rich_comments", false));
                            bundle2.putString("url", ExpenseUtil.buildApiUrl("autocomplete/users", "", baseDomain, dcPrefix, isPrefix));
                            CommentsFragment commentsFragment = new CommentsFragment();
                            commentsFragment.setArguments(bundle2);
                            // Stored on the target first; commentsFragment2 and commentsFragment3
                            // below are this same instance read back from the target field.
                            this$0.commentsListener = commentsFragment;
                            FragmentManager fragmentManager = this$0.requireRootActivity().getSupportFragmentManager();
                            fragmentManager.getClass();
                            androidx.fragment.app.a_2 aVar = new androidx.fragment.app.a_2(fragmentManager);
                            CommentsFragment commentsFragment2 = this$0.commentsListener;
                            if (commentsFragment2 != null) {
                                aVar.e(R.id.comments_view_container, commentsFragment2, "commentsFragment");
                                aVar.h();
                            }
                            CommentsFragment commentsFragment3 = this$0.commentsListener;
                            if (commentsFragment3 != null) {
                                // The fragment gets the target as its back-reference and the
                                // primary colour for highlights after the transaction calls are
                                // made.
                                commentsFragment3.commentsFragment = this$0;
                            }
                            if (commentsFragment3 != null) {
                                commentsFragment3.setHighlightColor(this$0.requireRootActivity().getColor(R.color.colorPrimary));
                            }
                        }
                    }
                }
            } else if (Intrinsics.areEqual(option, this$0.getString(R.string.ze_documents))) {
                Serializable serializable = result.getSerializable("tag");
                // A non-list "tag" is ignored as in the other branches; the first element, a list,
                // is sent under "itineraries".
                ArrayList docList = serializable instanceof ArrayList ? (ArrayList) serializable : null;
                if (docList != null) {
                    Object object = docList.get(0);
                    if (object != null) {
                        ArrayList docDetails = (ArrayList)object;

                        Intent intent = new Intent(this$0.getActivity(),
                                ItineraryDocBaseComposeActivity.class);
                        intent.putExtra("itineraries", docDetails);
                        // Started without a request code, so unlike the option screens no result
                        // comes back to the fragment.
                        this$0.startActivity(intent);
                    }
                }
            }
        }
        catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the given throwable unchanged; the cast to T is erased, so a checked exception leaves
     * a method that declares none. The RuntimeException return type lets the caller write throw,
     * though no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
