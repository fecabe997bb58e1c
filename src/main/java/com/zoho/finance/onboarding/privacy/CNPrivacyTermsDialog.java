/*
 * Shows a full-screen, non-cancelable dialog that loads a privacy page into a WebView, with the
 * content hidden behind a progress bar until loading ends. onCreateView inflates the layout and
 * builds a WebViewBinding, throwing if a required view is missing. onViewCreated then sets the
 * visibilities, starts the load, installs a WebViewClient and attaches both button listeners. When
 * the WebView reports a load error, the client calls completionListener.onDismiss (if set) and
 * dismisses the dialog once the page finishes, instead of showing the content.
 */
package com.zoho.finance.onboarding.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.zoho.expense.R;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import app.listeners2.ReportClickListener;
import app.listeners2.TravelOptionClickListener;

import app.ui.binding.WebViewBinding;

import ui.actions.ActionCallbacks;

public final class CNPrivacyTermsDialog extends DialogFragment {
    public WebViewBinding binding;
    /**
     * May stay null; the error path checks it before calling onDismiss.
     */
    public ActionCallbacks completionListener;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.cn_privacy_terms_dialog, container, false);
        // missingId always holds the id of the view being looked up. When a lookup fails, it still
        // names that view for the exception below; if only the negative button is absent, it holds
        // zi_privacy_policy_dialog_negative_button.
        int missingId = R.id.zi_privacy_policy_content;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, missingId);
        if (linearLayout != null) {
            missingId = R.id.zi_privacy_policy_dialog_negative_button;
            Button button = (Button) ViewFinder.findView(inflate, missingId);
            if (button != null) {
                missingId = R.id.zi_privacy_policy_dialog_positive_button;
                Button button2 = (Button) ViewFinder.findView(inflate, missingId);
                if (button2 != null) {
                    missingId = R.id.zi_privacy_policy_dialog_progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findView(inflate, missingId);
                    if (progressBar != null) {
                        missingId = R.id.zi_privacy_policy_dialog_web_view;
                        WebView webView = (WebView) ViewFinder.findView(inflate, missingId);
                        if (webView != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout linearLayout2 = (LinearLayout) inflate;
                            this.binding = new WebViewBinding(linearLayout2, linearLayout, button, button2, progressBar, webView);
                            return linearLayout2;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full name of the
        // missing id, so the exception names the exact view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height. This is done in onStart because
                // the dialog's window is available by then.
                window.setLayout(-1, -1);
            }
        }
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WebViewBinding contentBinding = this.binding;
        if (contentBinding != null) {
            View contentLayout = contentBinding.rootLayout;
            if (contentLayout != null) {
                // 8 is View.GONE, which hides the content until onPageFinished shows it.
                contentLayout.setVisibility(8);
            }
        }
        WebViewBinding progressBinding = this.binding;
        if (progressBinding != null) {
            View progressBar = progressBinding.progressBar;
            if (progressBar != null) {
                // 0 is View.VISIBLE, so the progress bar shows while the page loads.
                progressBar.setVisibility(0);
            }
        }
        WebViewBinding loadBinding = this.binding;
        if (loadBinding != null) {
            WebView pageView = loadBinding.webView;
            if (pageView != null) {
                pageView.loadUrl("https://www.policy-portal.example/privacy.html");
            }
        }
        WebViewBinding clientBinding = this.binding;
        if (clientBinding != null) {
            WebView clientView = clientBinding.webView;
            if (clientView != null) {
                clientView.setWebViewClient(new WebViewClient() {
                    // Set by onReceivedError and read in onPageFinished. Nothing here clears it,
                    // so after one error every later page finish takes the dismiss path.
                    public boolean errorOccurred;

                    public final boolean isErrorOccurred() {
                        return this.errorOccurred;
                    }

                    @Override
                    public void onPageFinished(WebView webView, String str) {
                        super.onPageFinished(webView, str);
                        // Error path: reports the dismissal, closes the dialog and returns, so the
                        // content is never shown.
                        if (this.errorOccurred) {
                            ActionCallbacks actionCallbacks = CNPrivacyTermsDialog.this.completionListener;
                            if (actionCallbacks != null) {
                                actionCallbacks.onDismiss();
                            }
                            CNPrivacyTermsDialog.this.dismiss();
                            return;
                        }
                        // Success path: shows rootLayout and hides the progress bar, which undoes
                        // the visibilities set before the load.
                        WebViewBinding shownBinding = CNPrivacyTermsDialog.this.binding;
                        if (shownBinding != null) {
                            shownBinding.rootLayout.setVisibility(0);
                        }
                        WebViewBinding hiddenBinding = CNPrivacyTermsDialog.this.binding;
                        if (hiddenBinding != null) {
                            hiddenBinding.progressBar.setVisibility(8);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                        // This callback also reports failed subresource requests, not just the
                        // main page, so any such failure sends onPageFinished down the dismiss
                        // path.
                        this.errorOccurred = true;
                    }

                    public final void setErrorOccurred(boolean errorOccurred) {
                        this.errorOccurred = errorOccurred;
                    }
                });
            }
        }
        WebViewBinding positiveBinding = this.binding;
        if (positiveBinding != null) {
            View positiveButton = positiveBinding.secondButton;
            if (positiveButton != null) {
                // The click on secondButton is handled by ReportClickListener, which receives this
                // dialog.
                positiveButton.setOnClickListener(new ReportClickListener(7, this));
            }
        }
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            Button button = webViewBinding.firstButton;
            if (button != null) {
                // The click on firstButton is handled by TravelOptionClickListener, which also
                // receives this dialog.
                button.setOnClickListener(new TravelOptionClickListener(8, this));
            }
        }
    }

}
