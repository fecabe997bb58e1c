/*
 * Shows a list of apps in a RecyclerView, where each entry is either a header row or an app row
 * with an icon, name, description and a button. That button opens the app if its package is
 * installed and otherwise sends the user to a store page. One layout is inflated for every row,
 * and onBindViewHolder switches parts of it on or off depending on the entry. Typefaces come from
 * a FinanceAppListFragmentCoupler, which must be set before any row is bound. A button click goes
 * through onInstallButtonClick, which builds a launch or store intent, records an analytics event
 * by app name and shows a toast if the activity cannot start.
 */
package com.zoho.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.finance.R;
import com.zoho.finance.constants.ZFStringConstants;
import com.zoho.finance.model.ApplicationListContents;
import com.zoho.finance.util.FinanceUtil;
import com.zoho.finance.util.ZAnalyticsUtil;

import java.util.List;

public final class ZFAppListAdapter extends RecyclerView.Adapter<ZFAppListAdapter.ViewHolder> {
    public final Context context;
    /**
     * Entries in display order. The constructor stores the caller's reference, not a copy, so the
     * caller's later edits are seen here, but the RecyclerView redraws only when it is notified.
     */
    public final List<ApplicationListContents> list;
    /**
     * Not final so that setMFontCoupler can replace it. initViews calls it on every bind without a
     * null check, so it must be non-null before the first bind.
     */
    public FinanceAppListFragmentCoupler mFontCoupler;

    public static final
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTitle;
        public ImageView app_icon;
        public TextView app_name;
        public TextView app_description;
        public Button install_button;
        public LinearLayout appDetailsLayout;
        public final View bottomSeparator;
        public final LinearLayout more_apps_linearlayout;
        public final TextView more_apps;
        public final ImageView freeTag;

        public ViewHolder(View itemView) {
            super(itemView);
            View headerTitleView = itemView.findViewById(R.id.header_title);
            this.headerTitle = (TextView) headerTitleView;
            View appIconView = itemView.findViewById(R.id.app_icon);
            this.app_icon = (ImageView) appIconView;
            View appNameView = itemView.findViewById(R.id.app_name);
            this.app_name = (TextView) appNameView;
            View appDescriptionView = itemView.findViewById(R.id.app_description);
            this.app_description = (TextView) appDescriptionView;
            View installButtonView = itemView.findViewById(R.id.add_button);
            this.install_button = (Button) installButtonView;
            View appDetailsView = itemView.findViewById(R.id.app_details_root_layout);
            this.appDetailsLayout = (LinearLayout) appDetailsView;
            View bottomSeparatorView = itemView.findViewById(R.id.bottom_separator);
            this.bottomSeparator = bottomSeparatorView;
            View moreAppsLayoutView = itemView.findViewById(R.id.more_apps_linearlayout);
            this.more_apps_linearlayout = (LinearLayout) moreAppsLayoutView;
            View moreAppsView = itemView.findViewById(R.id.more_apps);
            this.more_apps = (TextView) moreAppsView;
            View freeTagView = itemView.findViewById(R.id.free_tag);
            this.freeTag = (ImageView) freeTagView;
        }

        public final LinearLayout getAppDetailsLayout() {
            return this.appDetailsLayout;
        }

        public final TextView getApp_description() {
            return this.app_description;
        }

        public final ImageView getApp_icon() {
            return this.app_icon;
        }

        public final TextView getApp_name() {
            return this.app_name;
        }

        public final View getBottomSeparator() {
            return this.bottomSeparator;
        }

        public final ImageView getFreeTag() {
            return this.freeTag;
        }

        public final TextView getHeaderTitle() {
            return this.headerTitle;
        }

        public final Button getInstall_button() {
            return this.install_button;
        }

        public final TextView getMore_apps() {
            return this.more_apps;
        }

        public final LinearLayout getMore_apps_linearlayout() {
            return this.more_apps_linearlayout;
        }

        public final void setAppDetailsLayout(LinearLayout linearLayout) {
            this.appDetailsLayout = linearLayout;
        }

        public final void setApp_description(TextView textView) {
            this.app_description = textView;
        }

        public final void setApp_icon(ImageView imageView) {
            this.app_icon = imageView;
        }

        public final void setApp_name(TextView textView) {
            this.app_name = textView;
        }

        public final void setHeaderTitle(TextView textView) {
            this.headerTitle = textView;
        }

        public final void setInstall_button(Button button) {
            this.install_button = button;
        }
    }

    /**
     * Lets the hosting screen supply the fonts: the medium face for the header and more-apps text,
     * and the regular face for the app name, description and button.
     */
    public static
    interface FinanceAppListFragmentCoupler {
        Typeface getMediumTypeface();

        Typeface getRegularTypeface();
    }

    public ZFAppListAdapter(List<ApplicationListContents> list, Context context, FinanceAppListFragmentCoupler mFontCoupler) {
        this.list = list;
        this.context = context;
        this.mFontCoupler = mFontCoupler;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final List<ApplicationListContents> getList() {
        return this.list;
    }

    public final FinanceAppListFragmentCoupler getMFontCoupler() {
        return this.mFontCoupler;
    }

    private
    void initViews(ViewHolder viewHolder) {
        Typeface regularTypeface = this.mFontCoupler.getRegularTypeface();
        viewHolder.getApp_name().setTypeface(regularTypeface);
        viewHolder.getApp_description().setTypeface(regularTypeface);
        viewHolder.getInstall_button().setTypeface(regularTypeface);
        Typeface mediumTypeface = this.mFontCoupler.getMediumTypeface();
        viewHolder.getHeaderTitle().setTypeface(mediumTypeface);
        viewHolder.getMore_apps().setTypeface(mediumTypeface);
    }

    /**
     * Picks a path by whether the entry's package is installed. An installed app is opened through
     * its launch intent and logged as an open event. Otherwise a store intent comes from
     * installPackage and an install event is logged. The event is recorded before startActivity,
     * so it is logged even if the start then fails.
     */
    private final void onInstallButtonClick(int position) {
        Intent intent;
        if (FinanceUtil.isPackageInstalled(this.list.get(position).getPackageName(), this.context)) {
            intent = this.context.getPackageManager().getLaunchIntentForPackage(this.list.get(position).getPackageName());
            // The installed check is followed by a launch-intent lookup, which is null if the
            // package has no launchable activity; the user then sees the same toast.
            if (intent == null) {
                Toast.makeText(this.context, this.context.getString(R.string.installer_not_found), Toast.LENGTH_LONG).show();
                return;
            }
            trackEventForOpenApp(this.list.get(position).getAppName());
        } else {
            intent = installPackage(position);
            trackEventForInstallApp(this.list.get(position).getAppName());
        }
        // startActivity throws when nothing can handle the intent, for example when no store app
        // accepts the URI. The exception is caught and shown as a toast instead of crashing.
        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.context, this.context.getString(R.string.installer_not_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens one fixed URI with ACTION_VIEW, independent of the list. A failure to start is
     * reported with the same toast as the install path.
     */
    public final void onMoreAppsClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.context, this.context.getString(R.string.installer_not_found), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        initViews(viewHolder);
        // A header entry at the last position becomes the more-apps link instead of a title. With
        // 5 entries, a header at position 4 shows the link, while a header at position 0 shows its
        // app name as title text.
        if (this.list.get(position).isHeaderTitle()) {
            if (position == this.list.size() - 1) {
                viewHolder.getMore_apps_linearlayout().setVisibility(View.VISIBLE);
                viewHolder.getHeaderTitle().setVisibility(View.GONE);
                viewHolder.getMore_apps_linearlayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ZFAppListAdapter.this.onMoreAppsClicked();
                    }
                });
            } else {
                viewHolder.getMore_apps_linearlayout().setVisibility(View.GONE);
                viewHolder.getHeaderTitle().setVisibility(View.VISIBLE);
                viewHolder.getHeaderTitle().setText(this.list.get(position).getAppName());
            }
            // Header rows hide the app details, separator and free tag, whichever header variant
            // is shown.
            viewHolder.getAppDetailsLayout().setVisibility(View.GONE);
            viewHolder.getBottomSeparator().setVisibility(View.GONE);
            viewHolder.getFreeTag().setVisibility(View.GONE);
            return;
        }
        viewHolder.getMore_apps_linearlayout().setVisibility(View.GONE);
        viewHolder.getHeaderTitle().setVisibility(View.GONE);
        viewHolder.getAppDetailsLayout().setVisibility(View.VISIBLE);
        viewHolder.getBottomSeparator().setVisibility(View.VISIBLE);
        // Only this one exact, case-sensitive name shows the free tag; any other name hides it.
        if (this.list.get(position).getAppName().equals("Zoho Invoice")) {
            viewHolder.getFreeTag().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getFreeTag().setVisibility(View.GONE);
        }
        // The label is set on every bind, so a recycled holder never keeps an earlier row's label.
        if (FinanceUtil.isPackageInstalled(this.list.get(position).getPackageName(), this.context)) {
            viewHolder.getInstall_button().setText(R.string.open_button);
        } else {
            viewHolder.getInstall_button().setText(R.string.install_button);
        }
        // getImage is used directly as a drawable resource id.
        viewHolder.getApp_icon().setImageResource(this.list.get(position).getImage());
        viewHolder.getApp_name().setText(this.list.get(position).getAppName());
        viewHolder.getApp_description().setText(this.list.get(position).getAppDescription());
        // The listener keeps the position passed to this bind, so that index must still point to
        // the same entry in list when the button is clicked.
        viewHolder.getInstall_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ZFAppListAdapter.this.onInstallButtonClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.application_list_layout, viewGroup, false);
        return new ViewHolder(inflate);
    }

    public final void setMFontCoupler(FinanceAppListFragmentCoupler financeAppListFragmentCoupler) {
        this.mFontCoupler = financeAppListFragmentCoupler;
    }

    // Builds a store intent for the app, using the store this app was installed from
    private
    Intent installPackage(int position) {
        // This default prefix is kept when the installer name is null, as for an app not installed
        // through a store, or when it matches none of the names below.
        String market_uri = ZFStringConstants.market_uri;
        String installerPackageName = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
        if (installerPackageName != null) {
            if (installerPackageName.equals(ZFStringConstants.amazon_venezia)) {
                market_uri = ZFStringConstants.amazon_market_uri;
            } else if (installerPackageName.equals(ZFStringConstants.android_vending)) {
                market_uri = ZFStringConstants.android_vending_market_uri;
            } else if (installerPackageName.equals(ZFStringConstants.samsungapps)
                    || installerPackageName.equals(ZFStringConstants.containeragent)) {
                // Either of two installer package names selects the same samsung prefix.
                market_uri = ZFStringConstants.samsung_market_uri;
            } else if (installerPackageName.equals(ZFStringConstants.huawei)) {
                market_uri = ZFStringConstants.huawei_market_uri;
            }
        }
        String utmSourceForApp = getUtmSourceForApp(this.context.getPackageName());
        // The URI is plain concatenation of the store prefix, the entry's package name and the
        // referrer suffix, with no separator added. The suffix is empty when this app's own
        // package matches none of the five compared.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(market_uri + this.list.get(position).getPackageName() + utmSourceForApp));
    }

    // Referrer suffix telling the store which app the install came from
    private
    String getUtmSourceForApp(String str) {
        // Compares the given package name with five package constants in turn and returns the
        // fragment for the first match. %3D is an encoded '=', so utm_source=… reaches the store
        // as a single referrer value. Any other name gets an empty string.
        return ZFStringConstants.zi_package_name.equals(str) ? "&referrer=utm_source%3Dacme_invoice_android" : ZFStringConstants.zb_package_name.equals(str) ? "&referrer=utm_source%3Dacme_books_android" : ZFStringConstants.ze_package_name.equals(str) ? "&referrer=utm_source%3Dacme_expense_android" : ZFStringConstants.zom_package_name.equals(str) ? "&referrer=utm_source%3Dacme_inventory_android" : ZFStringConstants.zsm_package_name.equals(str) ? "&referrer=utm_source%3Dacme_subscriptions_android" : "";
    }

    private
    void trackEventForInstallApp(String str) {
        switch (str) {
            // This case and the other listing below break instead of returning, so control reaches
            // the shared call after the switch.
            case "Zoho Books":
                break;
            case "Zoho Subscriptions":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_subscription, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Invoice":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_invoices, ZFStringConstants.cross_promotion);
                return;
            case "Zoho People":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_people, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Expense":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_expense, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Projects":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_projects, ZFStringConstants.cross_promotion);
                return;
            case "Card Scanner":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_cardscanner, ZFStringConstants.cross_promotion);
                return;
            case "GST Accounting App - Zoho Books":
                break;
            case "Zoho Inventory":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_inventory, ZFStringConstants.cross_promotion);
                return;
            case "Zoho CRM":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_crm, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Mail":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.install_mail, ZFStringConstants.cross_promotion);
                return;
            default:
                return;
        }
        // Both Books listings share one event
        ZAnalyticsUtil.trackEvent(ZFStringConstants.install_books, ZFStringConstants.cross_promotion);
    }

    private
    void trackEventForOpenApp(String str) {
        switch (str) {
            case "Zoho Books":
                break;
            case "Zoho Subscriptions":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_subscription, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Invoice":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_invoices, ZFStringConstants.cross_promotion);
                return;
            case "Zoho People":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_people, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Expense":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_expense, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Projects":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_projects, ZFStringConstants.cross_promotion);
                return;
            case "Card Scanner":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_cardscanner, ZFStringConstants.cross_promotion);
                return;
            case "GST Accounting App - Zoho Books":
                break;
            case "Zoho Inventory":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_inventory, ZFStringConstants.cross_promotion);
                return;
            case "Zoho CRM":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_crm, ZFStringConstants.cross_promotion);
                return;
            case "Zoho Mail":
                ZAnalyticsUtil.trackEvent(ZFStringConstants.open_mail, ZFStringConstants.cross_promotion);
                return;
            default:
                return;
        }
        // Both Books listings share one event
        ZAnalyticsUtil.trackEvent(ZFStringConstants.open_books, ZFStringConstants.cross_promotion);
    }
}
