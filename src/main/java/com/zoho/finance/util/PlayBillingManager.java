/*
 * Runs an in-app subscription flow over a billing client that connects as soon as the object is
 * built. On the subscription page it takes plan codes from the host, matches them with store
 * details, and shows them as tabs in a pager. On the validation-only path it reads existing
 * subscriptions and reports them through PurchaseValidation. A plan tap returns through
 * onUpgradeClick, which checks existing subscriptions before it builds launch parameters and
 * starts the store's purchase screen; results reach onPurchasesUpdated, which validates them or
 * shows a dialog. The connection flag, the cached mPreviousPurchases list and the purchaseInfo
 * text buffer are shared across these steps, and onDestroy sets mBillingClient to null.
 */
package com.zoho.finance.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.R;
import com.zoho.finance.constants.ZFStringConstants;
import com.zoho.finance.model.subscription.PlanDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import x0.a.a.a.b;
import x0.a.a.a.c;
import x0.a.a.a.d;
import x0.a.a.a.e;
import x0.a.a.a.f_2;
import x0.a.a.a.g;
import x0.a.a.a.h;
import x0.a.a.a.i;
import x0.a.a.a.j_2;
import x0.a.a.a.k;
import x0.a.a.a.l;
import x0.a.a.a.m;
import x0.a.a.a.n;
import x0.a.a.a.t;
import x0.a.a.a.x;
import x0.a.a.a.y;

/**
 * PlayBillingManager handles in app purchase using the Play Billing Library.
 */
public class PlayBillingManager implements h, PlanFragment.PlanInterface {

    /**
     * Cast from the Context given to either constructor, so that Context must be an Activity. It
     * supplies the inflater, shared preferences and strings, and must also be an AppCompatActivity
     * for updatePlansView's fragment manager.
     */
    public Activity mActivity;
    /**
     * Container from the host that loadAllViews empties and then fills with mLayout; only the
     * subscription-page constructor sets it.
     */
    public LinearLayout mPlanContainerLayout;
    /**
     * Inflated pricing layout that holds the error view, plan pager, tab strip and contact button;
     * it is null on the validation-only path.
     */
    public LinearLayout mLayout;
    /**
     * Created in each constructor with this object passed in. Several methods cast it to c to
     * reach its fields, and onDestroy sets it to null.
     */
    public b mBillingClient;
    /**
     * Set true only when setup reports code 0 and false on disconnect; getPreviousPurchases and
     * onUpgradeClick do nothing while it is false.
     */
    public boolean isBillingClientConnected = false;
    /**
     * Plans grouped by tab key. The TreeMap keeps keys in ascending order, so tabs follow it, and
     * key 0 holds the free plan when one is shown.
     */
    public TreeMap<Integer, ArrayList<PlanDetails>> mAvailablePlans;
    /**
     * Host plan list read once setup succeeds. Its codes form the store query, and its objects are
     * updated in place with store title, price and details.
     */
    public ArrayList<PlanDetails> mAvailablePlansFromServer;
    /**
     * Null until a subscription query succeeds; a later failed query leaves the earlier list in
     * place.
     */
    public List<g> mPreviousPurchases;
    /**
     * True for the constructor that builds the plan UI and false for the validation-only one; it
     * picks the setup path and gates every view change.
     */
    public boolean mIsSubscriptionPage;
    public boolean isBaseCurrencyCheckRequired = false;

    // Field use to display a free version
    public boolean mHasFreePlan = false;
    /**
     * Read from the bundle only when a free plan exists; when both flags are true, tab 0 is
     * selected instead of the preferred plan's tab.
     */
    public boolean mShowFreePlanAsDefault = false;
    /**
     * Placed alone under key 0 of mAvailablePlans; it can still be null if the bundle lacks it, in
     * which case no free tab is added.
     */
    public PlanDetails mFreePlan;

    /**
     * Diagnostic text that sendFeedback passes to the host. Nothing here clears it, so each
     * feedback action appends to what earlier ones wrote and sends the whole text.
     */
    public StringBuilder purchaseInfo;

    /**
     * Host callbacks set only by the subscription-page constructor; the validation-only
     * constructor leaves this null.
     */
    public InAppPurchaseHelper mServiceCoupler;
    /**
     * Set only by the validation-only constructor; it receives an existing purchase found during
     * setup or chosen for restore.
     */
    public PurchaseValidation mPurchaseValidation;

    /**
     * Reads the free-plan options from the bundle, which must be non-null, and puts the plan
     * layout into the container. It then shows progress and starts connecting; plan loading
     * continues in billingClientStateListener once setup finishes.
     */
    public PlayBillingManager(InAppPurchaseHelper inAppPurchaseHelper, Context context, LinearLayout planContainerLayout, Bundle bundle) {
        mIsSubscriptionPage = true;
        this.mServiceCoupler = inAppPurchaseHelper;
        mActivity = (Activity) context;
        purchaseInfo = new StringBuilder();
        this.mPlanContainerLayout = planContainerLayout;

        getBundleValues(bundle);
        loadAllViews();

        mServiceCoupler.showHideProgress(true);
        if (mActivity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        mBillingClient = new c(true,mActivity, this);
        // Setup completes later through the state listener, so no method that needs the client
        // should run before onBillingSetupFinished.
        mBillingClient.a(billingClientStateListener);
    }

    /**
     * Needs no host helper and builds no views. On setup it looks up existing subscriptions and
     * either passes a single one on or falls back to handlePreviousPurchases.
     */
    public PlayBillingManager(Context context, PurchaseValidation purchaseValidation) {
        mIsSubscriptionPage = false;
        mPurchaseValidation = purchaseValidation;
        this.mActivity = (Activity) context;
        purchaseInfo = new StringBuilder();

        if (mActivity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        mBillingClient = new c(true,mActivity, this);
        mBillingClient.a(billingClientStateListener);
    }

    /**
     * Appends the data and signature of all previous purchases to the purchase info
     */
    private void appendAllPurchaseDataTexts() {
        // Queries only when no list is cached, so a cached list is reused even if it is stale.
        if (mPreviousPurchases == null){
            getPreviousPurchases();
        }
        if (mPreviousPurchases != null) {
            // Numbers each entry from 0. For example, two entries give blocks headed "Purchase
            // Data : 0" and "Purchase Data : 1", each followed by its b field.
            for (int i = 0; i < mPreviousPurchases.size(); ++i) {
                purchaseInfo.append("\nPurchase Data : ").append(i).append("\n");
                purchaseInfo.append(mPreviousPurchases.get(i).toString()).append("\n\n");
                purchaseInfo.append("\nData Signature: ").append(i).append("\n");
                purchaseInfo.append(mPreviousPurchases.get(i).b);
            }
        }
    }

    /**
     * Get purchase status and handle purchase changes for Subscription page
     */
    public d billingClientStateListener = new d() {
        @Override
        public void onBillingSetupFinished(f_2 billingResult) {
            // Only code 0 counts as success. Any other code shows the error view on the
            // subscription page and does nothing on the validation path, because
            // showErrorOrPlanView checks mIsSubscriptionPage.
            if (billingResult.a == 0) {
                isBillingClientConnected = true;
                if(mIsSubscriptionPage) {
                    // The host list is fetched here, not at construction, so it must be ready by
                    // the time the connection completes.
                    mAvailablePlansFromServer = mServiceCoupler.getSubscriptionPlanDetails();
                    getAvailablePlansFromPlay();
                } else {
                    getPreviousPurchases();
                    // Exactly one non-null entry goes straight to the validation callback. Zero
                    // entries, several entries or a null entry go to handlePreviousPurchases,
                    // which picks the dialog.
                    if (mPreviousPurchases != null && mPreviousPurchases.size() == 1 && mPreviousPurchases.get(0) != null) {
                        mPurchaseValidation.previousPurchaseDetails(mPreviousPurchases.get(0));
                    } else {
                        handlePreviousPurchases(true);
                    }
                }
            } else {
                showErrorOrPlanView(true);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Only clears the flag and starts no reconnect, so later calls guarded by the flag
            // become no-ops.
            isBillingClientConnected = false;
        }
    };

    /**
     * Queries subscriptions synchronously and blocks the calling thread for up to 5 seconds. The
     * result goes into mPreviousPurchases only when its code is 0 and its list is non-null;
     * callers read that field afterwards instead of a return value.
     */
    private void getPreviousPurchases() {
        if (isBillingClientConnected) {
            c billingClient = (c) mBillingClient;
            g.a purchasesExecuted;
            // When the client reports it is not ready, a fixed result from t is used and no query
            // is sent.
            if (!billingClient.a()) {
                purchasesExecuted = new g.a(t.j, null);
            } else if (TextUtils.isEmpty("subs")) {
                x0.e.a.b.f.h.b.b("BillingClient", "Please provide a valid SKU type.");
                purchasesExecuted = new g.a(t.f, null);
            } else {
                // The task is submitted with a 5000 ms limit, and the wait below uses the same
                // 5000 ms.
                Future<?> future = billingClient.a(new m(billingClient, "subs"), 5000L, null);
                try {
                    purchasesExecuted = (g.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException ex) {
                    purchasesExecuted = new g.a(t.k, null);
                } catch (Exception ex) {
                    purchasesExecuted = new g.a(t.h, null);
                }
            }
            // A nonzero code, such as one from a timeout, skips the assignment, so any earlier
            // list stays.
            if (purchasesExecuted.b.a == 0) {
                List<g> purchases = purchasesExecuted.a;
                if (purchases != null) {
                    mPreviousPurchases = purchases;
                }
            }
        }
    }

    /**
     * Get all available plans from Play Store for Subscription page
     */
    private void getAvailablePlansFromPlay() {
        // mAvailablePlansFromServer must be non-null here. Plan codes are collected in server
        // order, and an empty server list sends an empty query.
        ArrayList<String> skuList = new ArrayList<>();
        int size = mAvailablePlansFromServer.size();
        for (int i = 0; i < size; i++) {
            skuList.add(mAvailablePlansFromServer.get(i).getPlanCode());
        }
        skuList = new ArrayList<>(skuList);
        j_2 listener = skuDetailsResponseListener;
        c billingClient = (c) mBillingClient;
        // Each failure branch calls the listener directly with a fixed result, so
        // skuDetailsResponseListener handles every outcome, including the error view.
        if (!billingClient.a()) {
            listener.onSkuDetailsResponse(t.j, null);
        } else if (TextUtils.isEmpty("subs")) {
            x0.e.a.b.f.h.b.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.onSkuDetailsResponse(t.f, null);
        } else {
            boolean clientOption = billingClient.o;
            // Submitted with a 30000 ms limit, with a y built around the listener passed as well.
            // A null return means submission failed: client state 0 or 3 then gives t.j, and any
            // other state gives t.h.
            if (billingClient.a(new x(billingClient, "subs", skuList, null, listener), 30000L,
                    new y(listener)) == null) {
                int connectionState = billingClient.a;
                listener.onSkuDetailsResponse(connectionState != 0 && connectionState != 3 ? t.h : t.j, null);
            }
        }
    }

    /**
     * Callback for Display of plans. If error occurs it displays View for fetching plans again.
     */
    public j_2 skuDetailsResponseListener = new j_2() {
        @Override
        public void onSkuDetailsResponse(f_2 billingResult, List<i> skuDetailsList) {
            // Needs code 0, a non-null store list and a loaded server list; anything else shows
            // the error view.
            if (billingResult.a == 0 && skuDetailsList != null && mAvailablePlansFromServer != null) {
                if(skuDetailsList.size() > 0) {
                    // The currency of the first store entry alone decides the purchase check and
                    // is passed to the host.
                    String currencyCode = skuDetailsList.get(0).b.optString("price_currency_code");
                    if (isInAppPurchaseAllowed(currencyCode)) {
                        mServiceCoupler.handleInAppPurchaseAction(ZFStringConstants.zf_in_app_purchase_allowed, currencyCode);

                        // Rebuilt from scratch on each response, so a repeated response does not
                        // add duplicate tabs.
                        mAvailablePlans = new TreeMap<>();
                        if (mHasFreePlan && mFreePlan != null) {
                            ArrayList<PlanDetails> al = new ArrayList<>();
                            al.add(mFreePlan);
                            mAvailablePlans.put(0, al);
                        }
                        for (PlanDetails planFromServer : mAvailablePlansFromServer) {
                            // With a free plan at key 0, each server index shifts up by one; for
                            // example, indexes 0 and 1 become keys 1 and 2. Plans that share an
                            // index end up in one list and one tab.
                            int index = mHasFreePlan ? planFromServer.getIndex() + 1 : planFromServer.getIndex();
                            if(planFromServer.getDisplayName() != null) {
                                // Cuts the display name before its first "(" and trims it; for
                                // example, "Standard (Monthly)" gives "Standard". A matching store
                                // entry below overwrites this title.
                                planFromServer.setTitle(planFromServer.getDisplayName().substring(0, planFromServer.getDisplayName().indexOf("(")).trim());
                            }
                            for (i skuDetailsFromPlay : skuDetailsList) {
                                // Matches by exact plan code. A server plan with no store match
                                // keeps its display-name title and gets no price or store details.
                                if (skuDetailsFromPlay != null && !TextUtils.isEmpty(skuDetailsFromPlay.a()) && skuDetailsFromPlay.a().equals(planFromServer.getPlanCode())) {
                                    planFromServer.setTitle(skuDetailsFromPlay.b.optString("title"));
                                    planFromServer.setPrice(skuDetailsFromPlay.b.optString("price"));
                                    planFromServer.setPlanCode(skuDetailsFromPlay.a());
                                    planFromServer.setSkuDetails(skuDetailsFromPlay);
                                    break;
                                }
                            }
                            ArrayList<PlanDetails> list;
                            if (mAvailablePlans.containsKey(index)) {
                                list = mAvailablePlans.get(index);
                                list.add(planFromServer);
                            } else {
                                list = new ArrayList<>();
                                list.add(planFromServer);
                                mAvailablePlans.put(index, list);
                            }
                        }
                        // Builds views only on the subscription page; updateDisplay also ends the
                        // progress indicator.
                        if(mIsSubscriptionPage) {
                            updateDisplay();
                        }
                    } else {
                        // No plan view is built in this case; the host decides what to show for
                        // the restricted currency.
                        mServiceCoupler.handleInAppPurchaseAction(ZFStringConstants.zf_in_app_purchase_restricted, currencyCode);
                    }
                } else{
                    // An empty store list is reported with a null currency code.
                    mServiceCoupler.handleInAppPurchaseAction(ZFStringConstants.zf_empty_plans, null);
                }
            } else {
                showErrorOrPlanView(true);
            }
        }
    };

    /**
     * Decides on the first plan whose code is not the free plan code. A null code counts as empty,
     * and a code without "v3" allows purchase. A code containing "v3" requires the store currency
     * to equal currency_code saved in ServicePrefs; for example, "USD" against a saved "INR" gives
     * false. Later plans are never checked, and a list with only free plans, or an empty list,
     * gives true.
     */
    private boolean isInAppPurchaseAllowed(String currencyCode) {
        for (PlanDetails planFromServer : mAvailablePlansFromServer) {
            String planCode = planFromServer.getPlanCode() == null ? "" : planFromServer.getPlanCode();
            if(planCode.equals(ZFStringConstants.zf_free_plan_code)) {
                continue;
            }
            if (planCode.contains("v3")) {
                String organizationCurrency = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("currency_code","");
                return currencyCode.equals(organizationCurrency);
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Get plan name
     * @param planTitle
     * @return plan name
     */
    private String getPlanName(String planTitle) {
        // Cuts at the first "-" only when it is past position 0. For example, "Standard - Monthly"
        // gives "Standard", while "-Plan" or a title with no "-" is kept whole and trimmed. Null
        // gives an empty name.
        planTitle = planTitle == null ? "" : planTitle;
        return planTitle.substring(0, planTitle.indexOf("-") > 0 ? planTitle.indexOf("-") : planTitle.length()).trim();
    }

    /**
     * Inflates the pricing plans layout and adds it to the container
     */
    private void loadAllViews() {
        // Inflated with the container as parent only for layout params, since attach is false; it
        // is added explicitly after the container is emptied.
        mLayout = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.zf_pricing_plans_layout, mPlanContainerLayout, false);

        TextView errorMessage = mLayout.findViewById(R.id.error_message);
        errorMessage.setTypeface(getTextMediumTypeface());

        ((TabLayout) mLayout.findViewById(R.id.plans_tab_layout)).setSelectedTabIndicatorColor(getAccentColor());
        ((TabLayout) mLayout.findViewById(R.id.plans_tab_layout)).setTabTextColors(
                TabLayout.a(r0.j.f.a.a(mActivity, R.color.zfPrimaryTextColor),
                        getAccentColor()));

        Button contactSupportButton = mLayout.findViewById(R.id.contact_support);
        contactSupportButton.setTypeface(getTextMediumTypeface());
        // The button appends the plan-not-available text and sends feedback through
        // contactSupportClickListener.
        contactSupportButton.setOnClickListener(contactSupportClickListener);

        // Emptying the container first ensures it holds only this layout.
        mPlanContainerLayout.removeAllViews();
        mPlanContainerLayout.addView(mLayout);
    }

    /**
     * Error View for Services Purchase
     * if show is true display error view else display plan view
     * @param show
     */
    private void showErrorOrPlanView(boolean show) {
        // Does nothing on the validation-only path, where mLayout and mServiceCoupler are unset.
        if(mIsSubscriptionPage) {
            if (show) {
                mLayout.findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
                mLayout.findViewById(R.id.plan_layout).setVisibility(View.GONE);
            } else {
                mLayout.findViewById(R.id.error_layout).setVisibility(View.GONE);
                mLayout.findViewById(R.id.plan_layout).setVisibility(View.VISIBLE);
            }
            // Called on both the error and plan branches, so it ends the progress shown in the
            // constructor whichever view appears.
            mServiceCoupler.showHideProgress(false);
        }
    }

    /**
     * Display Plans if plans are not empty
     */
    private void updateDisplay() {
        // A null or empty map shows the error view instead of an empty pager.
        if (mAvailablePlans == null || mAvailablePlans.size() <= 0) {
            showErrorOrPlanView(true);
        } else {
            updatePlansView();
            showErrorOrPlanView(false);
        }
    }

    /**
     * Update Plan view
     */
    private void updatePlansView() {

        // Adds one fragment per map entry in ascending key order. Each tab is labelled from its
        // first plan's title through getPlanName, and this object is set as each fragment's
        // listener.
        ZFViewPagerAdapter adapter = new ZFViewPagerAdapter(((AppCompatActivity) mActivity).getSupportFragmentManager());
        int preferredTabPosition = 0;
        int tabPosition = 0;
        for (Map.Entry<Integer, ArrayList<PlanDetails>> entry : mAvailablePlans.entrySet()) {
            // Each list is non-empty because it is always created with one plan in it.
            PlanDetails plan = entry.getValue().get(0);
            String planTag = plan.getTitle();

            PlanFragment planFragment = PlanFragment.newInstance(entry.getValue());
            planFragment.setPlanListener(this);
            adapter.addFragment(planFragment, getPlanName(planTag));
            // When several first plans are preferred, the last one wins; when none is, tab 0 is
            // used.
            if (plan.isPreferredPlan()) {
                preferredTabPosition = tabPosition;
            }
            tabPosition++;
        }

        ViewPager mPlansPager = mLayout.findViewById(R.id.plans_view_pager);
        int padding = FinanceUtil.convertDpToPixel(20);
        // 20 dp of side padding with clipToPadding off lets neighbouring pages show at the edges.
        mPlansPager.setPadding(padding, 0, padding, 0);
        mPlansPager.setClipToPadding(false);
        mPlansPager.setPageMargin(0);
        mPlansPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            float maxScale = 0;


            @Override
            public void transformPage(View page, float position) {
                // maxScale keeps the first position seen strictly between 0 and 1 and is never
                // updated after that.
                if (maxScale == 0 && position > 0 && position < 1) {
                    maxScale = position;
                }
                // Vertical scale is 1 minus 0.2 times the distance from maxScale; for example,
                // with maxScale 0.1, position 1.1 gives 0.8 and position 0.1 gives 1.0.
                page.setScaleY(1 - Math.abs(position - maxScale) * 0.2f);
            }
        });

        mPlansPager.setAdapter(adapter);

        ((TabLayout) mLayout.findViewById(R.id.plans_tab_layout)).setupWithViewPager(mPlansPager);
        // Showing the free plan by default overrides the preferred plan and selects tab 0.
        int preferredPosition = mHasFreePlan && mShowFreePlanAsDefault ? 0 : preferredTabPosition;
        TabLayout.Tab tab = ((TabLayout) mLayout.findViewById(R.id.plans_tab_layout)).getTabAt(preferredPosition);
        // getTabAt returns null for an index with no tab, so selection is skipped in that case.
        if (tab != null) {
            tab.select();
        }
        // Must run after setupWithViewPager, because the tab views exist only from then on.
        updateTabTypeface();
    }

    /**
     * Set custom font for each tab
     * Sets the bold font on the second child view of each tab
     */
    private void updateTabTypeface() {
        // Expects the TabLayout's first child to hold the tab views and child 1 of each tab view
        // to be a TextView; any other structure throws a ClassCastException.
        ViewGroup vg = (ViewGroup) ((TabLayout) mLayout.findViewById(R.id.plans_tab_layout)).getChildAt(0);
        for (int j = 0; j < vg.getChildCount(); j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            TextView tab = (TextView) vgTab.getChildAt(1);
            tab.setTypeface(getTextBoldTypeface(), Typeface.NORMAL);
        }
    }

    /**
     * When a new purchase is made
     *
     * @param skuDetails - subscription details
     */
    @Override
    public void onUpgradeClick(i skuDetails) {
        // Refreshes the subscription list first. A purchase is launched only when the list is null
        // or empty; otherwise the previous-purchase dialogs are shown. Nothing happens while
        // disconnected.
        if(isBillingClientConnected) {
            getPreviousPurchases();
            if ((mPreviousPurchases != null ? mPreviousPurchases.size() : 0) == 0) {
                initiateNewPurchase(skuDetails);
            } else {
                handlePreviousPurchases(true);
            }
        }
    }

    /**
     * New Purchase option for users without previous purchase.
     * @param skuDetails
     */
    private void initiateNewPurchase(i skuDetails) {
        if(mIsSubscriptionPage) {
            // Records in ServicePrefs that a purchase was started; apply() writes asynchronously.
            SharedPreferences prefs = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("inapp_initiated", true);
            editor.apply();
        }

        ArrayList<i> mSkuDetails = new ArrayList<>();
        mSkuDetails.add(skuDetails);
        String skuNames = "";
        // zuid and org_id from ServicePrefs become the launch's account id (b) and profile id (e);
        // missing keys give empty strings.
        String zuid = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", "");
        String accountName = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", "");

        // Validation of the billing flow parameters
        if (mSkuDetails.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        // A null skuDetails argument throws here, before anything is launched.
        for (i sku : mSkuDetails) {
            if (sku == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (mSkuDetails.size() > 1) {
            i firstSku = mSkuDetails.get(0);
            String skuType = firstSku.b();
            for (i sku : mSkuDetails) {
                if (!skuType.equals(sku.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = firstSku.c();
            if (TextUtils.isEmpty(packageName)) {
                for (i sku : mSkuDetails) {
                    if (!TextUtils.isEmpty(sku.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            } else {
                for (i sku : mSkuDetails) {
                    if (!packageName.equals(sku.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
        }
        // Only fields b, e and g get values; the others are null, 0 or false.
        e billingParams = new e(null);
        billingParams.a = null;
        billingParams.b = zuid;
        billingParams.e = accountName;
        billingParams.c = null;
        billingParams.d = null;
        billingParams.f = 0;
        billingParams.g = mSkuDetails;
        billingParams.h = false;

        // Launch of the billing flow
        c billingClient = (c) mBillingClient;
        // When the client is not ready, a fixed result goes to billingClient.a and no screen
        // opens.
        if (!billingClient.a()) {
            billingClient.a(t.j);
            return;
        }
        ArrayList<i> skuDetailsList = new ArrayList<>();
        skuDetailsList.addAll(billingParams.g);
        i firstSku = skuDetailsList.get(0);
        String skuType = firstSku.b();
        // A "subs" item needs the client's h flag; otherwise a fixed result is reported and
        // nothing is launched.
        if (skuType.equals("subs") && !billingClient.h) {
            x0.e.a.b.f.h.b.b("BillingClient", "Current client doesn't support subscriptions.");
            billingClient.a(t.l);
            return;
        }
        // billingParams.c was set to null above, so hasSkuToReplace is false on this path.
        boolean hasSkuToReplace = billingParams.c != null;
        if (hasSkuToReplace && !billingClient.i) {
            x0.e.a.b.f.h.b.b("BillingClient", "Current client doesn't support subscriptions update.");
            billingClient.a(t.m);
            return;
        }
        boolean noEmptyPackageName = true;
        for (i sku : billingParams.g) {
            if (sku.c().isEmpty()) {
                noEmptyPackageName = false;
                break;
            }
        }
        // billingParams.b is a non-null string from preferences, so hasExtraParams is true and the
        // client's j flag must be set.
        boolean hasExtraParams = billingParams.h || billingParams.b != null || billingParams.a != null
                || billingParams.e != null || billingParams.f != 0 || noEmptyPackageName;
        if (hasExtraParams && !billingClient.j) {
            x0.e.a.b.f.h.b.b("BillingClient", "Current client doesn't support extra params for buy intent.");
            billingClient.a(t.g);
            return;
        }
        // Joins each item's string form with ", " for the log line and the error messages below.
        for (int index = 0; index < skuDetailsList.size(); index++) {
            skuNames = skuNames + skuDetailsList.get(index);
            if (index < skuDetailsList.size() - 1) {
                skuNames = skuNames + ", ";
            }
        }
        x0.e.a.b.f.h.b.a("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);
        Future<?> future;
        // With flag j, the extras carry the version string, the ids, the pending-purchase flag,
        // the first item's token and package name, and the client's account name; empty values are
        // left out.
        if (billingClient.j) {
            boolean pendingPurchasesSupported = billingClient.l;
            boolean pendingPurchasesEnabled = billingClient.p;
            String libraryVersion = billingClient.b_4;
            Bundle extraParams = new Bundle();
            extraParams.putString("playBillingLibraryVersion", libraryVersion);
            if (billingParams.f != 0) {
                extraParams.putInt("prorationMode", billingParams.f);
            }
            if (!TextUtils.isEmpty(billingParams.b)) {
                extraParams.putString("accountId", billingParams.b);
            }
            if (!TextUtils.isEmpty(billingParams.e)) {
                extraParams.putString("obfuscatedProfileId", billingParams.e);
            }
            if (billingParams.h) {
                extraParams.putBoolean("vr", true);
            }
            if (!TextUtils.isEmpty(billingParams.c)) {
                extraParams.putStringArrayList("skusToReplace",
                        new ArrayList<>(Arrays.asList(new String[]{billingParams.c})));
            }
            if (!TextUtils.isEmpty(billingParams.d)) {
                extraParams.putString("oldSkuPurchaseToken", billingParams.d);
            }
            if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                extraParams.putBoolean("enablePendingPurchases", true);
            }
            if (!firstSku.b.optString("skuDetailsToken").isEmpty()) {
                extraParams.putString("skuDetailsToken", firstSku.b.optString("skuDetailsToken"));
            }
            if (!TextUtils.isEmpty(firstSku.c())) {
                extraParams.putString("skuPackageName", firstSku.c());
            }
            if (!TextUtils.isEmpty(billingClient.r)) {
                extraParams.putString("accountName", billingClient.r);
            }
            if (skuDetailsList.size() > 1) {
                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                for (int index = 1; index < skuDetailsList.size(); index++) {
                    additionalSkus.add(skuDetailsList.get(index).a());
                }
                extraParams.putStringArrayList("additionalSkus", additionalSkus);
            }
            // Version 9 when the client's l flag is set, otherwise 7 when billingParams.h is true,
            // otherwise 6; h is false here, so the result is 9 or 6.
            int buyIntentVersion = billingClient.l ? 9 : billingParams.h ? 7 : 6;
            future = billingClient.a(new l(billingClient, buyIntentVersion, firstSku, skuType, billingParams, extraParams), 5000L, null);
        } else {
            future = hasSkuToReplace ? billingClient.a(new k(billingClient, billingParams, firstSku), 5000L, null)
                    : billingClient.a(new n(billingClient, firstSku, skuType), 5000L, null);
        }
        try {
            // Blocks for up to 5 seconds while waiting for the bundle.
            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = x0.e.a.b.f.h.b.a(buyIntentBundle, "BillingClient");
            String debugMessage = x0.e.a.b.f.h.b.b(buyIntentBundle, "BillingClient");
            // A nonzero code is passed with a null list to the onPurchasesUpdated reached through
            // billingClient.d_3.b_4.a, and no screen opens.
            if (responseCode != 0) {
                x0.e.a.b.f.h.b.b("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                f_2.a resultBuilder = f_2.a();
                resultBuilder.a = responseCode;
                resultBuilder.b = debugMessage;
                f_2 billingResult = resultBuilder.a();
                billingClient.d_3.b_4.a.onPurchasesUpdated(billingResult, null);
                return;
            }
            // On success, the bundle's pending intent and the client's s field go to
            // ProxyBillingActivity, which is started from mActivity; this method returns no
            // result.
            Intent intent = new Intent(mActivity, ProxyBillingActivity.class);
            intent.putExtra("result_receiver", billingClient.s);
            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
            mActivity.startActivity(intent);
        } catch (TimeoutException | CancellationException ex) {
            x0.e.a.b.f.h.b.b("BillingClient", "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
            billingClient.a(t.k);
            return;
        } catch (Exception ex) {
            x0.e.a.b.f.h.b.b("BillingClient", "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
            billingClient.a(t.j);
            return;
        }
        f_2 launchResult = t.i;
    }

    /**
     * Handles the result of the purchase flow
     *
     * @param purchases purchase details
     */
    @Override
    public void onPurchasesUpdated(f_2 billingResult, List<g> purchases) {
        // Each case either sends a purchase on or builds a dialog whose contact action appends a
        // reason and the code to purchaseInfo before sending feedback.
        switch(billingResult.a) {
            case 0: // OK
                if(purchases != null){
                    // Only the first purchase goes to the host, even when several are returned.
                    mServiceCoupler.validatePurchase(purchases.get(0));
                } else {
                    // Code 0 with a null list is treated as an error, and the notes are appended
                    // before the dialog opens.
                    purchaseInfo.append("Invalid purchase response from Playstore");
                    purchaseInfo.append("\n");
                    purchaseInfo.append("[BillingResponse - ").append(billingResult.a).append("]");
                    ZFDialogUtil.createErrorDialog(mActivity,
                            mActivity.getString(R.string.purchase_problem_associating),
                            R.string.restore_purchase, R.string.zohoinvoice_android_common_cancel,
                            new Dialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendFeedback();
                                }
                            }).show();
                }
                break;
            case 1: // User canceled
                // Text is appended only if the user taps contact, so dismissing the dialog adds
                // nothing.
                ZFDialogUtil.createInfoDialogWithoutTile(mActivity,
                        mActivity.getString(R.string.user_cancelled_purchase),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok,
                        new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                purchaseInfo.append("Purchase Cancelled By User");
                                purchaseInfo.append("\n");
                                purchaseInfo.append("[BillingResponse - ").append(billingResult.a).append("]");
                                sendFeedback();
                            }
                        },
                        new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;

            case 2: // Service unavailable
                ZFDialogUtil.createInfoDialogWithoutTile(mActivity,
                        mActivity.getString(R.string.network_error_try_again),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok,
                        new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                purchaseInfo.append("Service currently Unavailable.");
                                purchaseInfo.append("\n");
                                purchaseInfo.append("[BillingResponse - ").append(billingResult.a).append("]");
                                sendFeedback();
                            }
                        },
                        new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;

            // Cases match by value, so codes 6, 7 and 4 below still reach their own cases; default
            // takes every code not listed.
            default:
                ZFDialogUtil.createErrorDialog(mActivity, mActivity.getString(R.string.purchase_problem),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok, new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leading blank lines separate this entry from earlier text in the
                                // buffer.
                                purchaseInfo.append("\n\n\n");
                                purchaseInfo.append("Problem in subscribing through Google play. Upgrade through Web Application.");
                                purchaseInfo.append("\n");
                                purchaseInfo.append("[BillingResponse - ").append(billingResult.a).append("]");
                                sendFeedback();
                            }
                        }).show();
                break;
            case 6: // Error
                ZFDialogUtil.createErrorDialog(mActivity, mActivity.getString(R.string.purchase_problem),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok, new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                purchaseInfo.append("Playstore service is unreachable. Please try to upgrade through our web application");
                                purchaseInfo.append("\n");
                                purchaseInfo.append("[BillingResponse - ").append(billingResult.a).append("]");
                                sendFeedback();
                            }
                        }).show();
                break;
            case 7: // Item already owned
                ZFDialogUtil.createErrorDialog(mActivity, mActivity.getString(R.string.purchase_already_done),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok, new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                purchaseInfo.append("The user has already subscribed from Playstore.");
                                purchaseInfo.append("\n");
                                purchaseInfo.append("[BillingResponse - ").append(billingResult.a).append("]");
                                sendFeedback();
                            }
                        }).show();
                break;
            case 4: // Item unavailable
                ZFDialogUtil.createErrorDialog(mActivity, mActivity.getString(R.string.purchase_problem),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok, new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                purchaseInfo.append("The selected plan is currently unavailable.");
                                purchaseInfo.append("\n");
                                purchaseInfo.append("[BillingResponse - ").append(billingResult.a).append("]");
                                sendFeedback();
                            }
                        }).show();
                break;

            }
    }

    /**
     * Callback on Feedback click
     * @param email
     */
    @Override
    public void contactSupport(String email) {
        // Appends the email on a new line, then sends the whole buffer together with the purchase
        // dump.
        this.purchaseInfo.append("\n");
        this.purchaseInfo.append(email);
        sendFeedback();
    }

    /**
     * Callback for displaying web app purchase
     * @param message
     */
    @Override
    public void explainWebAppPurchase(String message) {
        mServiceCoupler.explainWebAppPurchase(message);
    }

    @Override
    public Typeface getTextRegularTypeface() {
        return mServiceCoupler.getTextRegularTypeface();
    }

    @Override
    public Typeface getTextMediumTypeface() {
        return mServiceCoupler.getTextMediumTypeface();
    }

    @Override
    public Typeface getTextBoldTypeface() {
        return mServiceCoupler.getTextBoldTypeface();
    }

    @Override
    public int getAccentColor() {
        return mServiceCoupler.getAccentColor();
    }

    /**
     * Free Plans Check
     * @param arguments
     */
    private void getBundleValues(Bundle arguments) {
        // The free plan and the default flag are read only when zf_has_free_plan is true;
        // otherwise they keep their false or null defaults.
        mHasFreePlan = arguments.getBoolean(ZFStringConstants.zf_has_free_plan);
        if (mHasFreePlan) {
            mFreePlan = (PlanDetails) arguments.getSerializable(ZFStringConstants.zf_free_plan_details);
            mShowFreePlanAsDefault = arguments.getBoolean(ZFStringConstants.zf_show_free_plan_as_default);
        }
    }


    @Override
    public void moveToFreePlan() {
        mServiceCoupler.moveToFreePlan();
    }

    /**
     * On destroy of activity, disconnect Billing Client
     */
    public void onDestroy() {
        // Runs only when the client exists and a() returns true; otherwise mBillingClient is left
        // as it is.
        if (mBillingClient != null && mBillingClient.a()) {
            c billingClient = (c) mBillingClient;
            try {
                // Releases in order: d_3, then g, then unbinds from context e when both g and f
                // are set, then shuts down executor q.
                billingClient.d_3.a();
                if (billingClient.g != null) {
                    billingClient.g.a();
                }
                if (billingClient.g != null && billingClient.f != null) {
                    x0.e.a.b.f.h.b.a("BillingClient", "Unbinding from service.");
                    billingClient.e.unbindService(billingClient.g);
                    billingClient.g = null;
                }
                billingClient.f = null;
                if (billingClient.q != null) {
                    billingClient.q.shutdownNow();
                    billingClient.q = null;
                }
            } catch (Exception ex) {
                x0.e.a.b.f.h.b.b("BillingClient", "There was an exception while ending connection: " + ex);
            } finally {
                // Sets state 3 even if teardown throws; getAvailablePlansFromPlay treats state 3
                // like 0 when it picks its fallback result.
                billingClient.a = 3;
            }
            mBillingClient = null;
        }
    }

    /**
     * Sends feedback along with the collected purchase info
     */
    public void sendFeedback() {
        // Appends the full purchase dump on every call, so repeated feedback repeats it in the
        // growing buffer.
        appendAllPurchaseDataTexts();
        mServiceCoupler.onFeedBackClick(purchaseInfo.toString());
    }

    /**
     *  Handles Previous purchases
     * @param showDialog true : displays dialog
     *                   false : does not display dialog
     */
    public void handlePreviousPurchases(boolean showDialog) {
        // Queries only when nothing is cached; a count of 0 also covers a failed query.
        if(mPreviousPurchases == null) {
            getPreviousPurchases();
        }
        int numOfRecords = mPreviousPurchases != null ? mPreviousPurchases.size() : 0;
        Dialog alertDialog;
        if (numOfRecords == 1) {
            if (mPreviousPurchases.get(0) != null) {

                // The ids from the single entry's a() are compared with zuid and org_id from
                // ServicePrefs.
                String accountNameFromGooglePlay = mPreviousPurchases.get(0).a().a;
                String organizationIdFromGooglePlay = mPreviousPurchases.get(0).a().b;
                String zuid = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", "");
                String accountName = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", "");

                // Counts as a mismatch only when both stored ids are non-empty. For example,
                // "u1"/"o1" against preferences "u1"/"o2" gives the already-purchased dialog,
                // while any empty id goes to restore.
                if(!TextUtils.isEmpty(accountNameFromGooglePlay) && !TextUtils.isEmpty(organizationIdFromGooglePlay) && (!accountNameFromGooglePlay.equals(zuid) || !organizationIdFromGooglePlay.equals(accountName))) { // Purchased in another organization
                    alertDialog = ZFDialogUtil.createErrorDialog(mActivity,
                            mActivity.getString(R.string.purchase_already_done),
                            R.string.zohoinvoice_android_contact_us,
                            R.string.zohoinvoice_android_common_ok, new Dialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    purchaseInfo.append("\n\n\n");
                                    purchaseInfo.append("Subscribed in another organization. Org id is ");
                                    sendFeedback();
                                }
                            });
                } else {// Same account or past purchase without account id
                    if(TextUtils.isEmpty(accountNameFromGooglePlay) || TextUtils.isEmpty(organizationIdFromGooglePlay)) {
                        // A purchase missing either id is tracked as an analytics event before the
                        // restore dialog is built.
                        ZAnalyticsUtil.trackEvent(ZFStringConstants.old_purchase_without_accountID, ZFStringConstants.inAppPurchase);
                    }
                    alertDialog = ZFDialogUtil.createErrorDialog(mActivity,
                            mActivity.getString(R.string.restore_purchase_request),
                            R.string.restore_purchase, R.string.zohoinvoice_android_common_cancel,
                            new Dialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Restore sends the entry to the host on the subscription page
                                    // and to PurchaseValidation otherwise.
                                    if (mIsSubscriptionPage) {
                                        mServiceCoupler.validatePurchase(mPreviousPurchases.get(0));
                                    } else {
                                        mPurchaseValidation.previousPurchaseDetails(mPreviousPurchases.get(0));
                                    }
                                }
                            });
                }
                // showDialog affects only this single-entry case; the null-entry and
                // multiple-entry dialogs always show.
                if(showDialog) {
                    alertDialog.show();
                }
            } else {// In case the purchase details are null
                ZFDialogUtil.createErrorDialog(mActivity,
                        mActivity.getString(R.string.purchase_already_done),
                        R.string.zohoinvoice_android_contact_us,
                        R.string.zohoinvoice_android_common_ok, new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                purchaseInfo.append("\n\n\n");
                                purchaseInfo.append("Subscribed in another organization. Org id is ");
                                sendFeedback();
                            }
                        }).show();
            }
        } else if (numOfRecords > 1) {
            // More than one subscription offers only contact, and shows the dialog whatever
            // showDialog is.
            alertDialog = ZFDialogUtil.createErrorDialog(mActivity,
                    mActivity.getString(R.string.purchase_alert),
                    R.string.zohoinvoice_android_contact_us,
                    R.string.zohoinvoice_android_common_cancel,
                    new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendFeedback();
                        }
                    });
            // Any exception from show() is caught and ignored.
            try {
                alertDialog.show();
            } catch (Exception e) {
            }
        } else if(numOfRecords == 0 && showDialog && mIsSubscriptionPage) {
            // No subscriptions show a dialog only on the subscription page with showDialog true;
            // the validation path gets nothing.
            alertDialog = ZFDialogUtil.createErrorDialog(mActivity,
                    mActivity.getString(R.string.no_purchase_available),
                    R.string.zohoinvoice_android_contact_us,
                    R.string.zohoinvoice_android_common_ok,
                    new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendFeedback();
                        }
                    });
            try {
                alertDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Callbacks to the host for in app purchase handling
     */
    public interface InAppPurchaseHelper {
        /**
         * Called once setup succeeds; the result must be non-null, because
         * getAvailablePlansFromPlay and isInAppPurchaseAllowed iterate it.
         */
        ArrayList<PlanDetails> getSubscriptionPlanDetails();

        void validatePurchase(g purchaseDetails);

        void onFeedBackClick(String string);

        void explainWebAppPurchase(String message);

        void moveToFreePlan();

        int getAccentColor();

        Typeface getTextRegularTypeface();

        Typeface getTextMediumTypeface();

        Typeface getTextBoldTypeface();

        /**
         * Receives zf_in_app_purchase_allowed or zf_in_app_purchase_restricted with the store
         * currency, or zf_empty_plans with null.
         */
        void handleInAppPurchaseAction(String message, String code);

        /**
         * Called with true in the subscription-page constructor and with false from
         * showErrorOrPlanView.
         */
        void showHideProgress(boolean visibility);
    }

    /**
     * Receives a single existing purchase found at setup, or the entry the user chose to restore.
     */
    public interface PurchaseValidation {
        void previousPurchaseDetails(g previousPurchase);
    }

    /**
     * The Boolean is unboxed, so a null argument throws a NullPointerException.
     */
    public void setIsBaseCurrencyCheckRequired(Boolean value) {
        this.isBaseCurrencyCheckRequired = value;
    }

    public View.OnClickListener contactSupportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Appends the plan-not-available text before sending, so the host gets that reason
            // followed by the purchase dump.
            purchaseInfo.append(mActivity.getString(R.string.zf_plan_not_available));
            purchaseInfo.append("\n");
            sendFeedback();
        }
    };

    /**
     * Queries again when connected, then returns the first entry's acknowledged flag, which
     * defaults to true. No list, an empty list or a null first entry also gives true.
     */
    public boolean isPreviousPurchaseAcknowledged() {
        getPreviousPurchases();
        if(mPreviousPurchases != null && mPreviousPurchases.size() > 0 && mPreviousPurchases.get(0) != null) {
            return mPreviousPurchases.get(0).c.optBoolean("acknowledged", true);
        }
        return true;
    }


}
