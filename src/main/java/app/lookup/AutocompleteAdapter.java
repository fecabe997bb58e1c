/*
 * Backs a dropdown search field: the filter reads what the user typed, or a pending query, and
 * fetches matching entries from a URL. It then parses them into `AutocompleteObject` rows and
 * shows them under a `TextInputLayout`. `performFiltering` runs the request on the filter's worker
 * thread and blocks on a Volley `RequestFuture`. `publishResults` then swaps in the new `items`,
 * drops any whose id is in `excludedIds`, and sets or clears the "no result" error. `getView`
 * picks a row layout and a binding from `type`, so `type`, `items`, `excludedIds`, `lookupFields`
 * and the pending-query pair are state shared by filtering, publishing and binding.
 */
package app.lookup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.mention.CircleTransform;


import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.common.LookupCustomFieldDeserializer;
import com.zoho.finance.model.autocomplete.AutocompleteList;
import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.finance.model.autocomplete.LookupAutocompleteDeserializer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;


import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.net.errors.ApiException;

import app.common.ExpenseUtil;
import app.auth.DemoMode;

import app.ui3.AppUtils;
import app.ui3.ImageLoader;

import compat.ContextHelper;

import json.AppLogger;
import json.JsonBuilder;

public final class AutocompleteAdapter extends BaseAdapter implements Filterable
{
    /**
     * Fixed to "id" in the constructor, so `removeExcludedItems` always matches rows by `getId()`.
     */
    public final String displayKey;
    public final String emptyMessage;
    /**
     * Request base; the encoded search parameter is appended straight onto it, and in demo mode
     * the joined URL also keys the canned response.
     */
    public String baseUrl;
    /**
     * Searched instead of the typed text while `hasPendingQuery` is true; if it is null then, the
     * filter takes its null-prefix branch.
     */
    public String pendingQuery;
    /**
     * When non-empty, filtering goes through `HeaderRequestAlt` and parses with a
     * `LookupAutocompleteDeserializer` built from these fields, ignoring demo mode and `type`.
     * Empty by default, which selects the other path.
     */
    public String[] lookupFields;
    /**
     * Row most recently returned by `getView`, kept as a field and overwritten on every call.
     */
    public View itemView;
    public final TextInputLayout inputLayout;
    /**
     * Read only when `type` is 16, by the custom-field deserializer; stays null until
     * `setCustomFieldMap` is called.
     */
    public HashMap<String,String> customFieldMap;
    /**
     * Chooses both the inflated row layout and the binding branch in `getView`. The value 16 also
     * switches the response parser.
     */
    public int type;
    public final Context context;
    /**
     * Gate for `pendingQuery`; while true, the text passed to the filter is ignored.
     */
    public boolean hasPendingQuery;
    /**
     * Rows currently shown; replaced wholesale by `publishResults` only when a search returns at
     * least one result.
     */
    public ArrayList<AutocompleteObject> items;
    /**
     * Ids to hide from results; null or empty means nothing is removed.
     */
    public ArrayList<String> excludedIds;
    /**
     * Boxed flag, unboxed in `publishResults`, so it must not be set to null.
     */
    public Boolean showEmptyError;

    /**
     * Starts with no rows, no exclusions and no lookup fields, so the first search takes the plain
     * request path.
     */
    public AutocompleteAdapter(Context context, String baseUrl, int type, View view)
    {
        showEmptyError = Boolean.TRUE;
        items = new ArrayList<>();
        excludedIds = new ArrayList<>();
        lookupFields = new String[0];
        pendingQuery = null;
        hasPendingQuery = false;

        this.displayKey = "id";
        this.context = context;
        this.baseUrl = baseUrl;
        this.type = type;
        // The given view must be a `TextInputLayout`; any other view fails this cast at
        // construction.
        this.inputLayout = (TextInputLayout) view;
        // Resolved once here, so the empty-result error keeps the locale of this context.
        this.emptyMessage = context.getString(R.string.no_result_found);
    }

    /** The search address, the kind of search (the row layout) and the ids left out, as the attendee selection sets them. */
    public void setUrl(String url) {
        this.baseUrl = url;
    }

    public String getUrl() {
        return baseUrl;
    }

    /** The parameters the custom-field deserializer reads (display_param, entity_id) for search type 16. */
    public void setCustomFieldMap(java.util.Map<String, String> map) {
        // Copied into a new map, so later edits to the caller's map do not reach the deserializer.
        this.customFieldMap = new HashMap<>(map);
    }

    public void setSearchType(int searchType) {
        this.type = searchType;
    }

    public int getSearchType() {
        return type;
    }

    public void setSelectedIds(ArrayList<String> selectedIds) {
        // Stores the caller's list itself, not a copy, so items the caller adds later are excluded
        // from the next published results.
        this.excludedIds = selectedIds;
    }

    public ArrayList<String> getSelectedIds() {
        return excludedIds;
    }

    /**
     * Removes in place every row of `adapter.items` whose key equals any excluded id. For example,
     * rows with ids a, b, c and exclusions [b] leave a, c. Cost is rows times exclusions, and it
     * does nothing when the exclusion list is null or empty.
     */
    public static void removeExcludedItems(AutocompleteAdapter adapter)
    {
        if (adapter.excludedIds != null && adapter.excludedIds.size() > 0)
        {
            Iterator<AutocompleteObject> object_iter = adapter.items.iterator();

            while (object_iter.hasNext())
            {
                String temp_key = "";

                // Each branch advances the row iterator exactly once per loop pass; `displayKey`
                // is always "id" here, so the first branch is the one taken.
                if (adapter.displayKey.equals("id"))
                {
                    temp_key = object_iter.next().getId();
                }
                else if (adapter.displayKey.equals("text"))
                {
                    temp_key = object_iter.next().getText();
                }

                String key = temp_key;
                boolean key_match = false;
                Iterator<String> excluded_iter;

                // Linear scan that stops at the first equal id; duplicates in the exclusion list
                // change nothing.
                for (excluded_iter = adapter.excludedIds.iterator(); excluded_iter.hasNext(); )
                {
                    String excluded_id = excluded_iter.next();

                    if (excluded_id.equals(key))
                    {
                        key_match = true;
                        break;
                    }
                }

                if (key_match)
                {
                    // Removal goes through the iterator so the walk over `items` can continue past
                    // the removed row.
                    object_iter.remove();
                }
            }

        }
    }

    /**
     * Counts rows left after exclusions, so it can be 0 even when the server returned results.
     */
    public final int getCount()
    {
        return this.items.size();
    }

    /**
     * A new `Filter` is built on every call, so filter state is not kept between calls; all
     * lasting state lives in the adapter's fields.
     */
    public final Filter getFilter()
    {
        return new Filter()
        {
            @SuppressWarnings("unchecked")
            public final FilterResults performFiltering(CharSequence prefix)
            {
                FilterResults filterResults = new FilterResults();
                // A pending query replaces the typed text
                if (hasPendingQuery)
                {
                    prefix = pendingQuery;
                }
                // With a null prefix, `values` stays null and `count` stays 0, so `publishResults`
                // takes its empty branch.
                if (prefix != null)
                {
                    String searchParam = "";
                    ArrayList<AutocompleteObject> list;
                    // Lookup path; unlike the other branch it has no demo-mode case and does not
                    // look at `type`.
                    if (lookupFields.length > 0)
                    {
                        String searchText = prefix.toString();
                        RequestFuture<JSONObject> future = RequestFuture.newFuture();
                        list = new ArrayList<>();
                        try
                        {
                            // If building the parameter throws, `searchParam` stays empty and the
                            // request goes to `baseUrl` with no search text.
                            searchParam = AppUtils.appendUrlEncodedJson("&search_text=", searchText);
                        }
                        catch (Exception ignored)
                        {
                        }
                        try
                        {
                            // Header map copied from the routes headers; the request hands it back
                            // to Volley from `getHeaders`.
                            HashMap headers = new HashMap(ExpenseUtil.getRoutesHeaders(0, ""));
                            HeaderRequestAlt request = new HeaderRequestAlt(baseUrl + searchParam, future, future, headers);
                            BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
                            RequestQueue requestQueue = null;
                            if (delegate != null)
                            {
                                requestQueue = delegate.getRequestQueue();
                            }
                            // A running app delegate with a request queue is required;
                            // `checkNotNull` throws if it is missing, and only `ApiException` is
                            // caught around it.
                            Intrinsics.checkNotNull(requestQueue);
                            requestQueue.add(request);
                            try
                            {
                                // Blocks this worker thread until Volley completes the future,
                                // with either the response or an `ExecutionException` that wraps
                                // the error.
                                JSONObject response = (JSONObject) future.get();
                                JsonBuilder builder = new JsonBuilder();
                                // A builder-local adapter is registered, so the shared
                                // `BaseAppDelegate.jsonParser` is left unchanged.
                                builder.registerAdapter(AutocompleteList.class, new LookupAutocompleteDeserializer(lookupFields));
                                list = ((AutocompleteList) builder.build().parse(AutocompleteList.class, response.toString())).getResults();
                            }
                            catch (InterruptedException | ExecutionException e)
                            {
                                // A server error is shown using the "message" field of its JSON
                                // body, but only when the body has a "code". A VolleyError with
                                // no body shows nothing at all.
                                if (e.getCause() instanceof VolleyError)
                                {
                                    NetworkResponse networkReply = ((VolleyError) e.getCause()).networkResponse;
                                    if (networkReply != null && networkReply.data != null)
                                    {
                                        try
                                        {
                                            JSONObject error = new JSONObject(new String(networkReply.data));
                                            if (error.has("code"))
                                            {
                                                Toast.makeText(context, error.getString("message"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (JSONException jsonException)
                                        {
                                            Toast.makeText(context, jsonException.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                else
                                {
                                    Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            catch (Exception e)
                            {
                                Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (ApiException e)
                        {
                            // On any failure `list` stays the empty list made above, so the filter
                            // still returns count 0 after the message is shown.
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        // Plain path: demo data, or a `HeaderRequest` whose parser depends on
                        // `type`.
                        String searchText = prefix.toString();
                        RequestFuture<JSONObject> future = RequestFuture.newFuture();
                        list = new ArrayList<>();
                        try
                        {
                            searchParam = AppUtils.appendUrlEncodedJson("&search_text=", searchText);
                        }
                        catch (Exception ignored)
                        {
                        }
                        try
                        {
                            // In demo mode no request is queued, and the canned response for the
                            // full URL is parsed with the shared parser.
                            if (DemoMode.isDemoMode(context))
                            {
                                String demoResponse = DemoMode.loadDemoData(context, baseUrl + searchParam);
                                list = ((AutocompleteList) BaseAppDelegate.jsonParser.parse(AutocompleteList.class, demoResponse)).getResults();
                            }
                            else
                            {
                                HashMap headers = new HashMap(ExpenseUtil.getRoutesHeaders(0, ""));
                                HeaderRequest request = new HeaderRequest(baseUrl + searchParam, future, future, headers);
                                BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
                                RequestQueue requestQueue = null;
                                if (delegate != null)
                                {
                                    requestQueue = delegate.getRequestQueue();
                                }
                                Intrinsics.checkNotNull(requestQueue);
                                requestQueue.add(request);
                                try
                                {
                                    JSONObject response = (JSONObject) future.get();
                                    AppLogger parser = BaseAppDelegate.jsonParser;
                                    // Only type 16 builds a custom-field parser from
                                    // `customFieldMap`; every other type uses the shared
                                    // `jsonParser`.
                                    if (type == 16)
                                    {
                                        JsonBuilder builder = new JsonBuilder();
                                        builder.registerAdapter(AutocompleteList.class, new LookupCustomFieldDeserializer(customFieldMap));
                                        parser = builder.build();
                                    }
                                    list = ((AutocompleteList) parser.parse(AutocompleteList.class, response.toString())).getResults();
                                }
                                catch (InterruptedException | ExecutionException e)
                                {
                                    if (e.getCause() instanceof VolleyError)
                                    {
                                        NetworkResponse networkReply = ((VolleyError) e.getCause()).networkResponse;
                                        if (networkReply != null && networkReply.data != null)
                                        {
                                            try
                                            {
                                                JSONObject error = new JSONObject(new String(networkReply.data));
                                                if (error.has("code"))
                                                {
                                                    Toast.makeText(context, error.getString("message"), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            catch (JSONException jsonException)
                                            {
                                                Toast.makeText(context, jsonException.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e)
                                {
                                    Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        catch (ApiException e)
                        {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The count comes from the raw server list, before exclusions. So three
                    // results that are all excluded still reach the non-empty branch of
                    // `publishResults`.
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
                else
                {
                    // A null prefix clears the error and returns results with count 0.
                    // The filter runs on its worker thread, so the layout is changed on the view's
                    // thread.
                    inputLayout.post(() -> {
                        inputLayout.setError(null);
                        inputLayout.setErrorEnabled(false);
                    });
                }
                return filterResults;
            }

            // Runs on the UI thread with what `performFiltering` returned. Only a count above 0
            // replaces `items`; otherwise the old rows stay in the field and the list is
            // invalidated.
            public final void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                if (filterResults != null && filterResults.count > 0)
                {
                    // Cast back from the filter results; this list is then filtered in place by
                    // `removeExcludedItems`.
                    items = (ArrayList<AutocompleteObject>) filterResults.values;
                    try
                    {
                        // If exclusion fails with a concurrent modification, the rows stay as they
                        // are and the failure is only reported.
                        AutocompleteAdapter.removeExcludedItems(AutocompleteAdapter.this);
                    }
                    catch (ConcurrentModificationException e)
                    {
                        // Reported as a non-fatal through the crash reporter only when the
                        // delegate exists and diagnostics are on.
                        BaseAppDelegate instance = BaseAppDelegate.Companion.getInstance();
                        if (instance!=null && instance.diagnosticsEnabled)
                        {
                            ZennonixNonFatals.a(e, null);
                        }
                    }
                    // Clears any previous "no result" error before checking the count again.
                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);
                    // Worked case: 3 results returned, all 3 excluded, so `getCount()` is 0 and
                    // the empty message is shown while the list is still refreshed.
                    if (getCount() == 0)
                    {
                        if(showEmptyError)
                        {
                            inputLayout.setErrorEnabled(true);
                            inputLayout.setError(emptyMessage);
                        }
                    }

                    // Tells the dropdown the rows changed, so visible rows are rebound through
                    // `getView`.
                    notifyDataSetChanged();
                }
                else
                {
                    // A null `charSequence`, such as from the null-prefix path, leaves the error
                    // as cleared, so only a real query with no hits shows the message.
                    if(inputLayout!=null && charSequence!=null)
                    {
                        if(showEmptyError)
                        {
                            inputLayout.setErrorEnabled(true);
                            inputLayout.setError(emptyMessage);
                        }
                    }
                    // Invalidated rather than changed, even though `items` still holds the
                    // previous rows.
                    notifyDataSetInvalidated();

                }
            }
        };
    }

    /**
     * Returns the `AutocompleteObject` at that position of the excluded-filtered list.
     */
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    /**
     * Ids are just positions, so they change whenever a new search replaces the rows.
     */
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * Inflates a layout only when no recycled row is given. A recycled row is bound as it is, so
     * it must have been inflated for the same `type`, or the view lookups below would not find
     * their ids.
     */
    public final View getView(int position, View convertView, ViewGroup viewGroup)
    {
        // The row is kept in `itemView`, so the binding below works on the field, not on a local.
        this.itemView = convertView;
        if (this.itemView == null)
        {
            LayoutInflater inflater;
            // The string key is the value of `Context.LAYOUT_INFLATER_SERVICE`.
            inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");

            // Types 6, 7 and 8 share a layout. Types 5, 10, 11, 12, 16 and 0 fall to the one-line
            // layout, whose `R.id.text` their bindings fill.
            if (this.type == 1)
            {
                this.itemView = inflater.inflate(R.layout.autocomp_user_list, viewGroup, false);
            }
            else if (this.type == 9)
            {
                this.itemView = inflater.inflate(R.layout.autocomp_batch_list, viewGroup, false);
                // The bind below sets the divider again, since rows are reused.
                if (position == this.items.size() - 1)
                {
                    this.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                else
                {
                    this.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                }
            }
            else if (type == 6 || type == 7 || type == 8)
            {
                itemView = inflater.inflate(R.layout.autocomplete_item_list, viewGroup, false);
            }
            else if (type == 2)
            {
                itemView = inflater.inflate(R.layout.customer_drop_down_item_layout, viewGroup, false);
            }
            else if (type == 13)
            {
                itemView = inflater.inflate(R.layout.zf_transaction_autocomplete_list_item, viewGroup, false);
            }
            else if (type == 14)
            {
                itemView = inflater.inflate(R.layout.zf_crm_pipeline_autocomplete_list_item, viewGroup, false);
            }
            else
            {
                // Inflated with the parent for layout params but not attached, since the adapter
                // view attaches the returned row.
                this.itemView = inflater.inflate(R.layout.dropdown_item_1line, viewGroup, false);
            }
        }

        // Binding runs for new and recycled rows alike, so each branch sets every view it shows,
        // visibility included.
        if (this.type == 1)
        {
            AutocompleteObject itemObject = this.items.get(position);
            TextView userName = this.itemView.findViewById(R.id.user_name);
            TextView empNo = this.itemView.findViewById(R.id.emp_no);
            TextView userEmail = this.itemView.findViewById(R.id.user_email);
            ImageView userPhoto = this.itemView.findViewById(R.id.user_photo);
            ImageView placeHolder = this.itemView.findViewById(R.id.place_holder);
            userName.setText(itemObject.getText());
            empNo.setText(itemObject.getEmployee_number());
            userEmail.setText(itemObject.getEmail());
            // Starts with the placeholder showing; `ActivityTransitionTask` swaps to the photo on
            // load success and back to the placeholder on error.
            userPhoto.setVisibility(View.GONE);
            placeHolder.setVisibility(View.VISIBLE);
            // Thumbnail URL comes from the row's `zuid`, with a circular transform sized from the
            // photo view's current width and height.
            ImageLoader.loadImageWithOptions(userPhoto, 0, AppUtils.buildContactsThumbUrl(this.context, itemObject.getZuid()) ,
                    null, null,new CircleTransform(userPhoto.getWidth(),userPhoto.getHeight(),true)
                    ,0,0,false,false,false,
                    false,null,new ActivityTransitionTask(userPhoto,placeHolder));
        }
        else if (this.type == 9)
        {
            ((TextView) this.itemView.findViewById(R.id.batch_number)).setText(items.get(position).getTrip_name());
            ((TextView) this.itemView.findViewById(R.id.avalability)).setText(items.get(position).getText());
            ((TextView) this.itemView.findViewById(R.id.exp_date)).setText(items.get(position).getDestination());
            // Hides the divider only under the last row, for example row 4 of 5 rows.
            this.itemView.findViewById(R.id.divider).setVisibility(position != this.items.size() - 1 ? View.VISIBLE : View.GONE);
        }
        else if (this.type == 5)
        {
            ((TextView) this.itemView.findViewById(R.id.text)).setText(items.get(position).getDisplay_name_formatted());
        }
        else if (this.type == 11)
        {
            ((TextView) this.itemView.findViewById(R.id.text)).setText(items.get(position).getEntity_number());
        }
        else if (type == 12)
        {
            AutocompleteObject itemObject = items.get(position);
            // Appends the percentage in brackets when present; text "GST" with percentage "18"
            // shows "GST [18%]", and an empty percentage shows just "GST".
            StringBuilder text = new StringBuilder(itemObject.getText());
            if (!TextUtils.isEmpty(itemObject.getPercentage()))
            {
                text.append(" [");
                text.append(itemObject.getPercentage());
                text.append("%]");
            }
            ((TextView) this.itemView.findViewById(R.id.text)).setText(text);
        }
        else if (this.type == 10)
        {
            AutocompleteObject itemObject = this.items.get(position);
            // Joins name, coupon code and formatted discount; text "Spring", code "SAVE10" and
            // discount "10.00" give "Spring/SAVE10 [10.00]".
            String text = itemObject.getText()+"/"+itemObject.getCoupon_code()+" ["+itemObject.getDiscount_amount_formatted()+"]";
            ((TextView) this.itemView.findViewById(R.id.text)).setText(text);
        }
        else if (this.type == 6 || this.type == 7 || this.type == 8)
        {
            AutocompleteObject itemObject = this.items.get(position);
            ((TextView) this.itemView.findViewById(R.id.item_name)).setText(itemObject.text);
            LinearLayout otherDetailsLayout = this.itemView.findViewById(R.id.other_details_layout);
            // SKU line shows only when the service preference enables SKUs and this row has a
            // non-empty SKU.
            if (this.context.getSharedPreferences("ServicePrefs", 0).getBoolean("is_sku_enabled", false) && !TextUtils.isEmpty(itemObject.getSku()))
            {
                otherDetailsLayout.setVisibility(View.VISIBLE);
                this.itemView.findViewById(R.id.sku_layout).setVisibility(View.VISIBLE);
                ((TextView) this.itemView.findViewById(R.id.sku_label)).setText(this.context.getString(R.string.zf_sku) + ": ");
                ((TextView) this.itemView.findViewById(R.id.sku)).setText(itemObject.getSku());
            }
            else
            {
                this.itemView.findViewById(R.id.sku_layout).setVisibility(View.GONE);
            }
            // Type 7 shows the sales rate and type 8 the purchase rate, each with its own label;
            // type 6 hides the rate line.
            if (this.type == 7)
            {
                otherDetailsLayout.setVisibility(View.VISIBLE);
                this.itemView.findViewById(R.id.rate_layout).setVisibility(View.VISIBLE);
                ((TextView) this.itemView.findViewById(R.id.rate_label)).setText(this.context.getString(R.string.zf_rate) + ": ");
                ((TextView) this.itemView.findViewById(R.id.rate)).setText(itemObject.getRate_formatted());
            }
            else if (this.type == 8)
            {
                otherDetailsLayout.setVisibility(View.VISIBLE);
                this.itemView.findViewById(R.id.rate_layout).setVisibility(View.VISIBLE);
                ((TextView) this.itemView.findViewById(R.id.rate_label)).setText(this.context.getString(R.string.zf_purchase_rate) + ": ");
                ((TextView) this.itemView.findViewById(R.id.rate)).setText(itemObject.getPurchase_rate_formatted());
            }
            else
            {
                this.itemView.findViewById(R.id.rate_layout).setVisibility(View.GONE);
            }
            // Whether stock shows depends on the app's package name. For one package, stock shows
            // when physical stock tracking is off. For the other, it shows when inventory is
            // enabled. Any other package never shows stock.
            SharedPreferences prefs = this.context.getSharedPreferences("ServicePrefs", 0);
            boolean shouldShowStock = false;
            if (this.context.getPackageName().equals("com.zoho.inventory"))
            {
                shouldShowStock = !prefs.getBoolean("is_physical_stock_tracking", false);
            }
            else if (this.context.getPackageName().equals("com.zoho.books"))
            {
                shouldShowStock = prefs.getBoolean("is_inventory_enabled", false);
            }
            // Stock also needs a non-empty formatted amount, so rows without one hide the line
            // even when the preferences allow it.
            if (shouldShowStock && !TextUtils.isEmpty(itemObject.getAvailable_stock_formatted()))
            {
                otherDetailsLayout.setVisibility(View.VISIBLE);
                this.itemView.findViewById(R.id.stock_on_hand_layout).setVisibility(View.VISIBLE);
                TextView stockOnHand = this.itemView.findViewById(R.id.stock_on_hand);
                ((TextView) this.itemView.findViewById(R.id.stock_on_hand_label)).setText(this.context.getString(R.string.zf_stock_on_hand) + ": ");
                // Unit is appended after a space when present; "5.00" with unit "pcs" shows "5.00
                // pcs".
                String stockText = itemObject.getAvailable_stock_formatted();
                if (!TextUtils.isEmpty(itemObject.getUnit()))
                    stockText = new StringBuilder(stockText).append(" ").append(itemObject.getUnit()).toString();
                stockOnHand.setText(stockText);

                stockOnHand.setTextColor(ContextHelper.ColorResolver.getColor(this.context, R.color.zfPrimaryTextColor));
                // Colour is set from the raw stock value, not the formatted text. An unparsable or
                // null value leaves the primary colour, while "0" or "-2" compares at or below
                // zero and gets the mandatory-field colour.
                BigDecimal curr_stock = null;
                try
                {
                    curr_stock = new BigDecimal(itemObject.getAvailable_stock());
                }
                catch (NumberFormatException | NullPointerException ignored)
                {
                }
                // Non-positive stock is highlighted
                if (curr_stock != null && curr_stock.compareTo(BigDecimal.ZERO) <= 0)
                {
                    stockOnHand.setTextColor(ContextHelper.ColorResolver.getColor(this.context, R.color.mandatory_field_color));
                }
            }
            else
            {
                this.itemView.findViewById(R.id.stock_on_hand_layout).setVisibility(View.GONE);
            }
            // Same rule as type 9: the divider shows under every row but the last.
            this.itemView.findViewById(R.id.divider).setVisibility(position != this.items.size() - 1 ? View.VISIBLE : View.GONE);
        }
        else if (type == 2)
        {
            AutocompleteObject itemObject = items.get(position);

            String text = itemObject.getText();
            ((TextView) this.itemView.findViewById(R.id.text)).setText(text);
            // The contact-number line is hidden when the number is empty, so reused rows do not
            // keep a previous row's number.
            if(!TextUtils.isEmpty(itemObject.getContactNumber()))
            {
                ((TextView) this.itemView.findViewById(R.id.contact_number)).setVisibility(View.VISIBLE);
                ((TextView) this.itemView.findViewById(R.id.contact_number)).setText(itemObject.getContactNumber());
            }
            else
            {
                ((TextView) this.itemView.findViewById(R.id.contact_number)).setVisibility(View.GONE);
            }

        }
        else if(type==13)
        {
            AutocompleteObject itemObject = items.get(position);
            ((TextView) this.itemView.findViewById(R.id.transaction_number)).setText(itemObject.getEntity_number());
            // The date line shows only with a formatted date; otherwise it is hidden for this row.
            if(TextUtils.isEmpty(itemObject.getDate_formatted()))
            {
                ((TextView) this.itemView.findViewById(R.id.transaction_date)).setVisibility(View.GONE);
            }
            else
            {
                ((TextView) this.itemView.findViewById(R.id.transaction_date)).setVisibility(View.VISIBLE);
                ((TextView) this.itemView.findViewById(R.id.transaction_date)).setText(itemObject.getDate_formatted());
            }
            this.itemView.findViewById(R.id.divider).setVisibility(position != this.items.size() - 1 ? View.VISIBLE : View.GONE);
        }
        else if (type == 16 || type == 0)
        {
            // Types 16 and 0 show only the row text in the one-line layout.
            String text = items.get(position).getText();
            ((TextView) this.itemView.findViewById(R.id.text)).setText(text);
        }
        else if(type == 14)
        {
            AutocompleteObject itemObject = items.get(position);

            ((TextView) this.itemView.findViewById(R.id.pipeline_name)).setText(itemObject.getText());
            ((TextView) this.itemView.findViewById(R.id.stage_label)).setText(this.context.getString(R.string.zf_pipeline_stage) + ": ");
            ((TextView) this.itemView.findViewById(R.id.stage)).setText(itemObject.getStage());
            // The whole closing-date line, label included, is hidden when the row has no closing
            // date.
            if(TextUtils.isEmpty(itemObject.getClosingDate()))
            {
                ((LinearLayout) this.itemView.findViewById(R.id.date_layout)).setVisibility(View.GONE);
            }
            else
            {
                ((LinearLayout) this.itemView.findViewById(R.id.date_layout)).setVisibility(View.VISIBLE);
                ((TextView) this.itemView.findViewById(R.id.closing_date_label)).setText(this.context.getString(R.string.zf_pipeline_closing_date) + ": ");
                ((TextView) this.itemView.findViewById(R.id.closing_date)).setText(itemObject.getClosingDate());
            }
            this.itemView.findViewById(R.id.divider).setVisibility(position != this.items.size() - 1 ? View.VISIBLE : View.GONE);
        }
        // Returns the same view that the `itemView` field now points to.
        return this.itemView;
    }
}
