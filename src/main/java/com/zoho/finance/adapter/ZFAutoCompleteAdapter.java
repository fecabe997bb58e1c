/*
 * Supplies drop-down suggestions for a text field wrapped in a TextInputLayout, fetching matches
 * from a URL over Volley as the user types. The filter's worker thread blocks on the request and
 * parses the JSON into AutocompleteObject rows, either with the shared Gson or, when a lookup
 * field is set, with a custom deserializer. publishResults then replaces the list, removes entries
 * already chosen, and sets or clears the "no result" error on the layout. getView inflates and
 * binds each row according to the entity code, writing through the shared mCurrentView field that
 * the binding helpers read.
 */
package com.zoho.finance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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

import androidx.core.content.ContextCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zoho.finance.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.constants.ZFStringConstants;
import com.zoho.finance.model.autocomplete.AutocompleteList;
import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.finance.model.autocomplete.ExternalLookupAutocompleteDeserializer;
import com.zoho.finance.util.FinanceUtil;
import com.zoho.finance.util.ZAnalyticsUtil;
import com.zoho.finance.views.RoundedTransformation;

import okhttp3.OkHttpClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows come only from the last published filter result. Setters change the URL, entity, lookup
 * mode and exclusion list, and each change applies from the next filter run or the next row bind.
 */
public class ZFAutoCompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * Replaced wholesale on every non-empty publish, then pruned in place against
     * selectedItemList. getCount, getItem and the last-row divider checks all read it.
     */
    public ArrayList<AutocompleteObject> resultList = new ArrayList<AutocompleteObject>();

    /**
     * Ids or texts to hide from suggestions. filterType decides which one each entry is compared
     * by; an empty or null list turns the pruning off.
     */
    public ArrayList<String> selectedItemList = new ArrayList<String>();

    public Context mContext;
    public String mUrl;
    /**
     * Picks both the row layout in getView and the binding branch in setValuesForLayout. For
     * example, 4 and 9 share the batch layout but bind different fields.
     */
    public int mEntity;
    public TextInputLayout inputLayout;
    /**
     * When false, neither publish branch turns on the empty-result error, so an empty search
     * leaves the field without a message.
     */
    public Boolean canShowEmptyResultError = true;
    /**
     * Holds the row being bound. getView assigns it before calling setValuesForLayout, and every
     * helper reads it, so the helpers are valid only during a getView call.
     */
    public View mCurrentView;
    /**
     * A non-empty value routes filtering to findExternalLookupResult, which parses the response
     * with a deserializer keyed by this field.
     */
    public String lookupField;
    /**
     * setFilterResult compares each entry's id when this is the id constant and its text when it
     * is the text constant.
     */
    public String filterType = ZFStringConstants.id;
    /**
     * Starts as the localized "no result found" string. setErrorMessage replaces it.
     */
    public String mEmptyErrorMessage;
    /**
     * Built lazily on the first user row and reused for every later photo load.
     */
    private Picasso mPicasso;

    /**
     * The view must be a TextInputLayout or the cast throws, because error display and clearing go
     * through it.
     */
    public ZFAutoCompleteAdapter(Context context, String url, int entity,View view) {
        super();
        mContext = context;
        mUrl = url;
        mEntity = entity;
        inputLayout = (TextInputLayout) view;
        mEmptyErrorMessage = mContext.getString(R.string.no_result_found);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across publishes.
        return position;
    }

    /**
     * A recycled convertView keeps the layout it was inflated with, so only a fresh row chooses
     * its layout from mEntity. Entity 1 uses the user row, 4 and 9 the batch row, 6 to 8 the item
     * row, and anything else the single-line row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        mCurrentView = convertView;

        if (mCurrentView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if(mEntity==1){
                mCurrentView = inflater.inflate(R.layout.autocomp_user_list, parent, false);
            }else if(mEntity==4 || mEntity==9){
                mCurrentView = inflater.inflate(R.layout.autocomp_batch_list, parent, false);
            } else if (mEntity==6 || mEntity==7 || mEntity==8){
                mCurrentView= inflater.inflate(R.layout.autocomplete_item_list, parent, false);
            } else {
                mCurrentView = inflater.inflate(R.layout.dropdown_item_1line, parent, false);
            }
        }

        if (mEntity==4 || mEntity==9) {
            // The divider visibility is set on every bind, since rows are reused.
            if (position == resultList.size() - 1) {
                mCurrentView.findViewById(R.id.divider).setVisibility(View.GONE);
            } else {
                mCurrentView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }
        }

        setValuesForLayout(position);

        return mCurrentView;
    }

    /**
     * Fills the row held in mCurrentView for the given position. Entity 2 shows the text and 5 the
     * display name, both in the single-line row's text view. Entity 9 puts the trip name, text and
     * destination into the batch row's three fields.
     */
    private void setValuesForLayout(int position) {

        String text;
        switch (mEntity) {
            case 4:
                text = ((AutocompleteObject) getItem(position)).getText();
                TextView batchName = mCurrentView.findViewById(R.id.batch_number);

                StringBuilder labelText = new StringBuilder();
                labelText.append(mContext.getResources().getString(R.string.lineitem_batch_autocomplete_list_balance));
                labelText.append(" ");
                labelText.append(((AutocompleteObject) getItem(position)).getBalance_quantity());
                SpannableString balance = new SpannableString(labelText);
                // The bold span starts one character past the label, skipping the appended space,
                // so only the quantity is bold. For example, a 7-character label puts the span at
                // index 8 through the end.
                balance.setSpan(new StyleSpan(Typeface.BOLD), mContext.getResources().getString(R.string.lineitem_batch_autocomplete_list_balance).length() + 1, labelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                StringBuilder labelText2 = new StringBuilder();
                labelText2.append(mContext.getResources().getString(R.string.lineitem_batch_autocomplete_list_exp_date));
                labelText2.append(" ");
                labelText2.append(((AutocompleteObject) getItem(position)).getExpiry_date_formatted());
                SpannableString exp_date = new SpannableString(labelText2);
                exp_date.setSpan(new StyleSpan(Typeface.BOLD), mContext.getResources().getString(R.string.lineitem_batch_autocomplete_list_exp_date).length() + 1, exp_date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                batchName.setText(text);
                TextView availableStock = mCurrentView.findViewById(R.id.avalability);
                availableStock.setText(balance);

                // The expiry line is hidden when there is no formatted date. Because rows are
                // recycled, it must be made visible again explicitly when there is one.
                if (!TextUtils.isEmpty(((AutocompleteObject) getItem(position)).getExpiry_date_formatted())) {
                    mCurrentView.findViewById(R.id.exp_date).setVisibility(View.VISIBLE);
                    TextView exp_date2 = mCurrentView.findViewById(R.id.exp_date);
                    exp_date2.setText(exp_date);
                } else {
                    mCurrentView.findViewById(R.id.exp_date).setVisibility(View.GONE);
                }

                break;
            case 2:
                text = ((AutocompleteObject) getItem(position)).getText();
                TextView tv = mCurrentView.findViewById(R.id.text);
                tv.setText(text);
                break;

            case 5:
                text = ((AutocompleteObject) getItem(position)).getDisplay_name();
                TextView contactName = mCurrentView.findViewById(R.id.text);
                contactName.setText(text);
                break;

            case 1:
                setUserDetails(position);
                break;
            case 9:
                ((TextView) mCurrentView.findViewById(R.id.batch_number)).setText(((AutocompleteObject) getItem(position)).getTrip_name());
                ((TextView) mCurrentView.findViewById(R.id.avalability)).setText(((AutocompleteObject) getItem(position)).getText());
                ((TextView) mCurrentView.findViewById(R.id.exp_date)).setText(((AutocompleteObject) getItem(position)).getDestination());
                break;
            case 6:
            case 7:
            case 8:
                updateItemView(position);
                break;
            case 10:
                updateCouponView(position);
                break;
        }
    }

    /**
     * Builds "name/code [discount]" in the single-line row. For example, name "Spring", code
     * "SP10" and discount "$5.00" show as "Spring/SP10 [$5.00]".
     */
    @SuppressLint("SetTextI18n")
    private void updateCouponView(int position){

        AutocompleteObject obj=(AutocompleteObject)getItem(position);
        String name =obj.getText();
        String code=obj.getCoupon_code();

        String call="/";
        String text=name + call + code;

        String discount_fmt=obj.getDiscount_amount_formatted();
        text = text + " " + "[" + discount_fmt + "]";

        ((TextView) mCurrentView.findViewById(R.id.text)).setText(text);
    }


    /**
     * Each optional block (SKU, rate, stock on hand) is shown or hidden on every bind because rows
     * are reused. The enclosing details layout is only ever made visible here, never hidden.
     */
    @SuppressLint("SetTextI18n")
    private void updateItemView(int position){

            AutocompleteObject obj = (AutocompleteObject)getItem(position);
            TextView itemName = mCurrentView.findViewById(R.id.item_name);
            itemName.setText(obj.text);

            LinearLayout otherDetailsLayout = mCurrentView.findViewById(R.id.other_details_layout);

            SharedPreferences serviceMetaPrefs = mContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
            // SKU is shown only when the stored SKU preference is on and this item actually has a
            // SKU.
            if(serviceMetaPrefs.getBoolean("is_sku_enabled",false) && !TextUtils.isEmpty(obj.getSku())){
                otherDetailsLayout.setVisibility(View.VISIBLE);
                mCurrentView.findViewById(R.id.sku_layout).setVisibility(View.VISIBLE);
                ((TextView) mCurrentView.findViewById(R.id.sku_label)).setText(mContext.getString(R.string.zf_sku) + ": ");
                ((TextView) mCurrentView.findViewById(R.id.sku)).setText(obj.getSku());
            } else {
                mCurrentView.findViewById(R.id.sku_layout).setVisibility(View.GONE);
            }
            // Entity 7 shows the sales rate and 8 the purchase rate, each with its own label.
            // Entity 6 hides the rate block.
            if(mEntity == 7){
                otherDetailsLayout.setVisibility(View.VISIBLE);
                mCurrentView.findViewById(R.id.rate_layout).setVisibility(View.VISIBLE);
                TextView rateField = mCurrentView.findViewById(R.id.rate);
                ((TextView) mCurrentView.findViewById(R.id.rate_label)).setText(mContext.getString(R.string.zf_rate) + ": ");
                rateField.setText(obj.getRate_formatted());
            }else if(mEntity == 8){
                otherDetailsLayout.setVisibility(View.VISIBLE);
                mCurrentView.findViewById(R.id.rate_layout).setVisibility(View.VISIBLE);
                TextView rateField = mCurrentView.findViewById(R.id.rate);
                ((TextView) mCurrentView.findViewById(R.id.rate_label)).setText(mContext.getString(R.string.zf_purchase_rate) + ": ");
                rateField.setText(obj.getPurchase_rate_formatted());
            }else {
                mCurrentView.findViewById(R.id.rate_layout).setVisibility(View.GONE);
            }
            // Stock needs both the app-level permission from canShowStockDetails and a formatted
            // stock value on the item. The unit, if present, is appended after a space, for
            // example "12 pcs".
            if(canShowStockDetails() && !TextUtils.isEmpty(obj.getAvailable_stock_formatted())){
                otherDetailsLayout.setVisibility(View.VISIBLE);
                mCurrentView.findViewById(R.id.stock_on_hand_layout).setVisibility(View.VISIBLE);

                TextView stockOnHandField = mCurrentView.findViewById(R.id.stock_on_hand);
                ((TextView) mCurrentView.findViewById(R.id.stock_on_hand_label)).setText(mContext.getString(R.string.zf_stock_on_hand) + ": ");
                String stockValue=obj.getAvailable_stock_formatted();
                if (!TextUtils.isEmpty(obj.getUnit())) {
                    stockValue = stockValue + " " + obj.getUnit();
                }

                stockOnHandField.setText(stockValue);
                // The colour is reset to the primary colour first so a recycled row doesn't keep
                // the warning colour from a previous item.
                stockOnHandField.setTextColor(ContextCompat.getColor(mContext, R.color.zfPrimaryTextColor));
                // A parseable stock of zero or below, such as "0" or "-3", turns the value to the
                // mandatory-field colour. Unparseable values keep the primary colour.
                if (FinanceUtil.isValidNumber(obj.getAvailable_stock(), false) && new BigDecimal(obj.getAvailable_stock()).compareTo(BigDecimal.ZERO) <= 0) {
                    stockOnHandField.setTextColor(ContextCompat.getColor(mContext, R.color.mandatory_field_color));
                }

            }else{
                mCurrentView.findViewById(R.id.stock_on_hand_layout).setVisibility(View.GONE);
            }

            // Hides the divider only under the last suggestion in the current list.
            if (position == resultList.size() - 1) {
                mCurrentView.findViewById(R.id.divider).setVisibility(View.GONE);
            } else {
                mCurrentView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            }

    }

    /**
     * Fills name, employee number and email, then loads the photo from a URL built from the user's
     * zuid. The placeholder stays up until the load reports success.
     */
    private void setUserDetails(final int position) {
        AutocompleteObject obj = (AutocompleteObject) getItem(position);
        String userName = obj.getText();
        String empNo = obj.getEmployee_number();
        String email = obj.getEmail();

        TextView userNameField = mCurrentView.findViewById(R.id.user_name);
        TextView empNoField = mCurrentView.findViewById(R.id.emp_no);
        TextView emailField = mCurrentView.findViewById(R.id.user_email);

        final ImageView userImage = mCurrentView.findViewById(R.id.user_photo);
        final ImageView placeholder_image = mCurrentView.findViewById(R.id.place_holder);

        userNameField.setText(userName);
        empNoField.setText(empNo);
        emailField.setText(email);
        // The reset runs on every bind so a recycled row never shows the previous user's photo
        // while the new one loads.
        userImage.setVisibility(View.GONE);
        placeholder_image.setVisibility(View.VISIBLE);

        String uri = FinanceUtil.constructPhotoUrl(obj.getZuid(), mContext);
        // Picasso is built once with an OkHttp client that carries the headers from FinanceUtil,
        // so photo requests go out with the same headers as the app's other calls.
        if (mPicasso == null) {
            Picasso.Builder builder = new Picasso.Builder(mContext);

            OkHttpClient.Builder clientBuilder = FinanceUtil.getOkHttpClientHeader(mContext);
            OkHttpClient client = clientBuilder.build();
            builder.downloader(new OkHttp3Downloader(client));
            mPicasso = builder.build();
        }

        RequestCreator requestCreator = mPicasso.load(Uri.parse(uri));


            int containerWidth = userImage.getWidth();
            int containerHeight = userImage.getHeight();

            // The rounding transformation is sized from the image view's width and height as they
            // are at bind time.
            RoundedTransformation transformation = new RoundedTransformation(containerWidth, containerHeight, true);
            requestCreator.transform(transformation);

        // On error the placeholder is shown again. On success the photo replaces it.
        requestCreator.into(userImage, new Callback() {
            @Override
            public void onError(Exception e) {
                userImage.setVisibility(View.GONE);
                placeholder_image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                userImage.setVisibility(View.VISIBLE);
                placeholder_image.setVisibility(View.GONE);
            }
        });

    }

    /**
     * A new Filter is created on each call. Its performFiltering runs off the main thread, so the
     * blocking network call there does not freeze the UI.
     */
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // A null constraint produces empty results (count 0, values null), which
                // publishResults handles through its empty branch.
                if (constraint != null) {
                    ArrayList<AutocompleteObject> temp;
                    // The lookup field decides the request path and parser. Both paths use mUrl
                    // plus the encoded search text.
                    if(!TextUtils.isEmpty(lookupField)){
                        temp = findExternalLookupResult(constraint.toString());
                    }else
                        temp = findResult(constraint.toString());

                    filterResults.values = temp;
                    filterResults.count = temp.size();
                } else {
                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Non-empty results replace the list, then entries already selected are removed.
                // Only when that pruning empties the list does the error appear. For example,
                // results with ids 12 and 15 and selected ids [12, 15] leave nothing, so the empty
                // message is shown.
                if (results != null && results.count > 0) {
                    resultList = (ArrayList<AutocompleteObject>) results.values;
                    // A concurrent modification while pruning is reported as a non-fatal event,
                    // and the list stays as far as the pruning got.
                    try {
                        setFilterResult();
                    } catch (ConcurrentModificationException e) {
                        ZAnalyticsUtil.trackNonFatalException(e);
                    }

                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);
                    if (resultList.size() == 0 && canShowEmptyResultError) {            //to show the error msg
                        inputLayout.setErrorEnabled(true);
                        inputLayout.setError(mEmptyErrorMessage);
                    }
                    notifyDataSetChanged();
                } else {
                    // With nothing returned, the error is shown only for a real search when errors
                    // are allowed. The invalidate call tells the view to drop its rows.
                    if (inputLayout != null && constraint != null && canShowEmptyResultError) {
                        inputLayout.setErrorEnabled(true);
                        inputLayout.setError(mEmptyErrorMessage);
                    }
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Sends a GET to mUrl with the encoded search text appended and blocks until Volley completes
     * the future. It returns the parsed results, or an empty list on any failure.
     */
    private ArrayList<AutocompleteObject> findResult(String searchString) {
        ArrayList<AutocompleteObject> resultList = new ArrayList<AutocompleteObject>();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        String search="";
        try {
            // If encoding throws, search stays an empty string and the request goes to mUrl alone.
            search = FinanceUtil.encodeAndPrependParam("&search_text=", searchString);
        } catch (Exception e) {
            // search text is left out if encoding fails
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, mUrl +""+search, null, future, future){
            @Override
            public Map<String, String> getHeaders() {
                return FinanceUtil.getVolleyHeader(mContext);
            }
        };

        // The request goes through the queue returned by FinanceUtil, unlike the external lookup,
        // which uses the app delegate's queue.
        FinanceUtil.getRequestQueue().add(jsObjRequest);
        try {
            // RequestFuture wraps Volley failures in an ExecutionException, so the VolleyError is
            // read from its cause below.
            JSONObject response = future.get();
            resultList = BaseAppDelegate.gson.fromJson(response.toString(), AutocompleteList.class).getResults();
        }catch (InterruptedException | ExecutionException e){
            if(e.getCause() instanceof VolleyError){
                VolleyError err = (VolleyError) e.getCause();
                NetworkResponse response = err.networkResponse;
                if(response!=null && response.data!=null) {
                    String responseBody;
                    try {
                        responseBody = new String(response.data);
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A JSON error body is shown only when it has a "code" key, using its
                        // "message" value. A body that isn't JSON shows the parse error's message
                        // instead.
                        if (jsonObject.has("code")) {
                            Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e1) {
                        Toast.makeText(mContext, e1.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        return resultList;
    }

    /**
     * Stock visibility depends on which app is running. In one package it is shown unless physical
     * stock tracking is on, in the other only when inventory is enabled. Any other package never
     * shows stock.
     */
    private boolean canShowStockDetails() {
        SharedPreferences prefs = mContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        if (mContext.getPackageName().equals(ZFStringConstants.zom_package_name)){
            return !prefs.getBoolean("is_physical_stock_tracking", false);
        } else if (mContext.getPackageName().equals(ZFStringConstants.zb_package_name)) {
            return prefs.getBoolean("is_inventory_enabled", false);
        }
        return false;
    }

    /**
     * Same request and error handling as findResult, but the response is parsed by a Gson instance
     * registered with ExternalLookupAutocompleteDeserializer for the current lookupField. Each
     * call builds a fresh Gson.
     */
    private ArrayList<AutocompleteObject> findExternalLookupResult(String searchString) {
        ArrayList<AutocompleteObject> resultList = new ArrayList<AutocompleteObject>();
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        String search="";
        try {
            search = FinanceUtil.encodeAndPrependParam("&search_text=", searchString);
        } catch (Exception e) {
            // search text is left out if encoding fails
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, mUrl +""+search, null, future, future){
            @Override
            public Map<String, String> getHeaders() {
                return FinanceUtil.getVolleyHeader(mContext);
            }
        };

        BaseAppDelegate.Companion.getInstance().mRequestQueue.add(jsObjRequest);
        try {
            JSONObject  response = future.get();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(AutocompleteList.class, new ExternalLookupAutocompleteDeserializer(lookupField));
            resultList = gsonBuilder.create().fromJson(response.toString(), AutocompleteList.class).getResults();
        } catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof VolleyError) {
                VolleyError err = (VolleyError) e.getCause();
                NetworkResponse response = err.networkResponse;
                if (response != null && response.data != null) {
                    String responseBody;
                    try {
                        responseBody = new String(response.data);
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.has("code")) {
                            Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e1) {
                        Toast.makeText(mContext, e1.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            Toast.makeText(mContext, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
        return resultList;
    }

    //------------------------------- setters -----------------------

    public void setFilterType(String filterType){
        this.filterType=filterType;
    }

    /**
     * Governs both the empty-after-pruning error and the no-results error in publishResults.
     */
    public void showEmptyResultErrorMsg(Boolean status) {
        canShowEmptyResultError = status;
    }


    /**
     * Prunes resultList in place, since tempList is the same list object and the reassignment at
     * the end changes nothing. For example, with filterType id, selected ["12"] and result ids
     * ["12", "15"], only "15" remains.
     */
    private void setFilterResult(){
        if(selectedItemList != null && selectedItemList.size() > 0){
            Iterator<AutocompleteObject> iterator;
            ArrayList<AutocompleteObject> tempList = resultList;

            iterator = tempList.iterator();
            while (iterator.hasNext()) {       //filter for already selected list
                String tempString = "";
                if (filterType.equals(ZFStringConstants.id)) {
                    tempString = iterator.next().getId();
                } else if (filterType.equals(ZFStringConstants.text)) {
                    tempString = iterator.next().getText();
                }
                // Removes the entry on the first match and stops scanning, so a value listed twice
                // in selectedItemList still removes the entry only once.
                for (String data : selectedItemList) {
                    if (data.equals(tempString)) {
                        iterator.remove();
                        break;
                    }
                }
            }

            resultList = tempList;
        }
    }

    //-----------------------functions to alter url ------------------------------

    /** The address the suggestions come from, as the custom-field views read and change it. */
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Behaves the same as setUrl. The new address is used from the next filter run.
     */
    public void updateUrl(String newUrl){
        mUrl=newUrl;
    }

    /**
     * Changing the entity affects layout choice only for newly inflated rows, while binding uses
     * it on every row.
     */
    public void updateUrlAndEntity(String url,int entity){
        mUrl=url;
        mEntity=entity;
    }

    public void setErrorMessage (String errorMessage) {
        this.mEmptyErrorMessage = errorMessage;

    }

    /**
     * Passing an empty or null value switches filtering back to the plain findResult path.
     */
    public void setLookupField (String lookupField) {
        this.lookupField = lookupField;
    }

    // Use this method to set the list of the ids/strings which has to be excluded from the auto complete result
    public void setSelectedItemList(ArrayList<String> selectedItemList) {
        this.selectedItemList = selectedItemList;
    }

}
