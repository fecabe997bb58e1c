/*
 * Runs the getting-started screen: a five-page ViewPager whose page fragments, typeface, package
 * name and login, sign-up and Google sign-in actions all come from an abstract subclass. onCreate
 * inflates the layout, styles the buttons and builds one dot ImageView per page. It also installs
 * a page listener that repaints every dot as unselected and then the current one as selected. The
 * login and sign-up handlers check the network first. In a Chinese locale they go through a
 * privacy-terms dialog, whose accept, reject and dismiss callbacks decide whether to continue,
 * close the activity or show an error toast.
 */
package com.zoho.finance.activities;

import activities.AttachmentsFragment;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.accounts.zohoaccounts.IAMConfig;
import com.zoho.expense.R;
import com.zoho.finance.onboarding.privacy.CNPrivacyTermsDialog;

import ui.actions.ActionCallbacks;
import androidx.core.content.ContextCompat;
import app.ui3.AppUtils;
import app.ui3.ZennonixTracker;

/**
 * ZFGSFragmentActivity class is extended from Activity
 * This component is used for the Getting Started screen
 */
public abstract class ZFGSFragmentActivity extends AppCompatActivity {

    /**
     * Created and given its loading message in onCreate but not shown anywhere in this class; it
     * is public so other code can show and dismiss it.
     */
    public ProgressDialog progressDialog;

    public Button loginButton;
    public ViewPager pager;
    public OnboardingPagerAdapter pagerAdapter;
    public static final int defaultPage = 0;
    /**
     * Cached in onCreate; the toasts in the click handlers and in showNetworkErrorToast read it,
     * so those paths need onCreate to have run first.
     */
    public Resources resources;

    /**
     * One indicator per page; dots[i] is the dot for pager page i, so its length must cover every
     * position the adapter can report.
     */
    public ImageView[] dots;
    public int dotCount;
    public LinearLayout dotsLayout;

    /**
     * Called by the adapter for positions 0 to 4; the other hooks below are invoked from onCreate
     * and the click handlers.
     */
    public abstract AttachmentsFragment getPageFragment(int position);
    public abstract String getAppPackageName();
    public abstract void startLogin();
    public abstract Typeface getTypeface();
    public abstract void startGoogleSignIn();
    public abstract void startSignup();

    /**
     * Inner (non-static) so getItem can reach the outer activity's getPageFragment. As a
     * FragmentStatePagerAdapter it can destroy pages that scroll out of view and ask for them
     * again, so getPageFragment may be called more than once for the same position.
     */
    public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

        public OnboardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Fixed number of onboarding pages
        @Override
        public final int getCount() {
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            return getPageFragment(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getting_started);

        Typeface roboto = getTypeface();

        Button signUpButton = findViewById(R.id.signup);
        loginButton = findViewById(R.id.login);
        Button loginButtonG = findViewById(R.id.google_sign_in_button);
        TextView tv = findViewById(R.id.download_data_text_view);
        TextView freshServiceDeskView = findViewById(R.id.contact_support);
        signUpButton.setTypeface(roboto);
        loginButton.setTypeface(roboto);
        loginButtonG.setTypeface(roboto);
        tv.setTypeface(roboto);
        freshServiceDeskView.setTypeface(roboto);

        // Set on the shared IAMConfig instance during onCreate, before any sign-in action can be
        // triggered from this screen.
        IAMConfig.instance.nightMode = true;

        progressDialog = (new ProgressDialog(this));
        progressDialog.setMessage(getString(R.string.zohoinvoice_android_common_loading));

        resources = getResources();

        pager = findViewById(R.id.pager);

        pagerAdapter = new OnboardingPagerAdapter(
                getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the options menu each time the page changes.
                invalidateOptionsMenu();

                // Every dot is reset first so the previously selected one loses its highlight;
                // only then is the new position painted.
                for (int i = 0; i < dotCount; i++) {
                    // The cast to GradientDrawable only holds while these drawable resources are
                    // shape drawables; any other drawable type here throws ClassCastException.
                    dots[i].setBackground(getResources()
                            .getDrawable(R.drawable.nonselecteditem_dot));
                    ((GradientDrawable)dots[i].getBackground()).setColor(ContextCompat.getColor(getBaseContext(), R.color.not_selected));
                }

                dots[position].setBackground(getResources().getDrawable(
                        R.drawable.selected_item_dot));
                ((GradientDrawable)dots[position].getBackground()).setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));
            }
        });
        // Sign-up is hidden in two cases: the subclass reports the payroll package, or the
        // installed package name (from Android, not from getAppPackageName) lacks the "com.zoho."
        // prefix. For example, com.zoho.payroll passes the prefix test but is still hidden by the
        // first test.
        if (getAppPackageName().equals("com.zoho.payroll") || !getPackageName().startsWith("com.zoho.")) {
            findViewById(R.id.signup).setVisibility(View.GONE);
        }
        if (getAppPackageName().equals("com.zoho.payroll")) {
            loginButton.setBackgroundColor(resources.getColor(R.color.payroll_blue_background));
            loginButton.setTextColor(resources.getColor(R.color.white));
        }


        dotsLayout = findViewById(R.id.viewPagerCountDots);
        pagerAdapter.getCount();
        // Hard-coded to match getCount's 5; if the page count grows without this, onPageSelected
        // indexes past the end of dots and throws ArrayIndexOutOfBoundsException.
        dotCount = 5;

        dots = new ImageView[dotCount];

        for (int i = 0; i < dotCount; i++) {

            dots[i] = new ImageView(this);
            dots[i].setBackground(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so the 4 px gap between dots is not scaled for screen
            // density.
            params.setMargins(4, 0, 4, 0);
            dotsLayout.addView(dots[i], params);
        }

        // ViewPager does not fire onPageSelected for its initial page, so the first dot is
        // highlighted by hand to match defaultPage 0.
        dots[0].setBackground(getResources().getDrawable(R.drawable.selected_item_dot));
        ((GradientDrawable)dots[0].getBackground()).setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));

            // The "isLogin" extra defaults to true when absent; false shows the progress widget
            // instead and hides the Google button, although its click listener below is still
            // attached.
            boolean isSignIn = getIntent().getBooleanExtra("isLogin", true);
            if (isSignIn) {
                findViewById(R.id.signin_widget).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.progress_widget).setVisibility(View.VISIBLE);
                findViewById(R.id.google_sign_in_button).setVisibility(View.GONE);
            }
            Button logInButton = findViewById(R.id.google_sign_in_button);
            logInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isNetworkAvailable(ZFGSFragmentActivity.this)) {
                        startGoogleSignIn();
                    } else {
                        Toast.makeText(ZFGSFragmentActivity.this, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }


    /**
     * Handles the login tap. Offline, it only shows the network error toast. Online outside a
     * Chinese locale it calls startLogin directly. In a Chinese locale it shows the privacy
     * dialog, skipping it if a fragment tagged "cnPrivacyDialog" already exists, so repeated taps
     * don't stack dialogs.
     */
    public void onLoginClick(View view) {
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.isChineseLocale(this)) {
                if (getSupportFragmentManager().findFragmentByTag("cnPrivacyDialog") == null) {
                    CNPrivacyTermsDialog cnPrivacyTermsDialog = new CNPrivacyTermsDialog();
                    cnPrivacyTermsDialog.completionListener = new ActionCallbacks() {
                        @Override
                        public void onPrimaryAction() {
                            ZennonixTracker.trackEvent(getString(R.string.analytics_group_cn_privacy_policy_accepted),
                                    getString(R.string.analytics_group_cn_privacy_policy));
                            startLogin();
                        }

                        @Override
                        public void onSecondaryAction() {
                            ZennonixTracker.trackEvent(getString(R.string.analytics_group_cn_privacy_policy_rejected),
                                    getString(R.string.analytics_group_cn_privacy_policy));
                            finish();
                        }

                        @Override
                        public void onDismiss() {
                            ZennonixTracker.trackEvent(getString(R.string.analytics_group_cn_privacy_policy_error),
                                    getString(R.string.analytics_group_cn_privacy_policy));
                            showNetworkErrorToast(ZFGSFragmentActivity.this);
                        }
                    };
                    cnPrivacyTermsDialog.show(getSupportFragmentManager(), "cnPrivacyDialog");
                }
            }else {
                startLogin();
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as onLoginClick, including the shared "cnPrivacyDialog" tag, but acceptance or a
     * non-Chinese locale leads to startSignup.
     */
    public void onSignupClick(View view) {
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.isChineseLocale(this)) {
                if (getSupportFragmentManager().findFragmentByTag("cnPrivacyDialog") == null) {
                    CNPrivacyTermsDialog cnPrivacyTermsDialog = new CNPrivacyTermsDialog();
                    cnPrivacyTermsDialog.completionListener = new ActionCallbacks() {
                        @Override
                        public void onPrimaryAction() {
                            ZennonixTracker.trackEvent(getString(R.string.analytics_group_cn_privacy_policy_accepted),
                                    getString(R.string.analytics_group_cn_privacy_policy));
                            startSignup();
                        }

                        @Override
                        public void onSecondaryAction() {
                            ZennonixTracker.trackEvent(getString(R.string.analytics_group_cn_privacy_policy_rejected),
                                    getString(R.string.analytics_group_cn_privacy_policy));
                            finish();
                        }

                        @Override
                        public void onDismiss() {
                            ZennonixTracker.trackEvent(getString(R.string.analytics_group_cn_privacy_policy_error),
                                    getString(R.string.analytics_group_cn_privacy_policy));
                            showNetworkErrorToast(ZFGSFragmentActivity.this);
                        }
                    };
                    cnPrivacyTermsDialog.show(getSupportFragmentManager(), "cnPrivacyDialog");
                }
            }else {
                startSignup();
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
        }
    }

    // Shows a retry message when online, otherwise the network error message
    public static void showNetworkErrorToast(ZFGSFragmentActivity activity) {
        // Static and taking the activity so the anonymous dialog callbacks can pass the outer
        // instance; the offline branch reads activity.resources, which onCreate fills.
        if (AppUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.zf_common_error_try_again_message), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show();
        }
    }


}
