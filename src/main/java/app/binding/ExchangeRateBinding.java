/*
 * Binds a currency-conversion block whose views must all be present. bind looks up nine required
 * children by id and stops at the first one that is missing, throwing a NullPointerException that
 * names it. Only when every lookup succeeds does it build the binding. The constructor stores the
 * views in public final fields, then points four extra fields at the same objects, so one view can
 * be reached under two or three names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class ExchangeRateBinding {
  public final LinearLayout root;

  public final RobotoRegularTextView bcyLabel;

  public final EditText exchangeRate;

  public final LinearLayout exchangeRateFetchingView;

  public final LinearLayout exchangeRateLayout;

  public final RobotoRegularTextView fcyLabel;

  public final RobotoRegularTextView finalPcyAmountFormatted;

  public final RobotoRegularTextView finalPcyLabel;

  public final LinearLayout totalFmtAmountExchangeLayout;

  /**
   * Stores the given views without checks; bind passes them only after each lookup has returned
   * non-null.
   */
  // The views the expense form reads under these names.
  public final RobotoRegularTextView currencyCode;
  public final LinearLayout exchangeRateHint;
  /**
   * exchangeRateInput and amountField both alias exchangeRate. Text set through any one of the
   * three shows through the other two.
   */
  public final EditText exchangeRateInput;
  public final EditText amountField;
  public ExchangeRateBinding(LinearLayout rootView, RobotoRegularTextView bcyLabel,
      EditText exchangeRate, LinearLayout exchangeRateFetchingView,
      LinearLayout exchangeRateLayout, RobotoRegularTextView fcyLabel,
      RobotoRegularTextView finalPcyAmountFormatted, RobotoRegularTextView finalPcyLabel,
      LinearLayout totalFmtAmountExchangeLayout) {
    this.root = rootView;
    this.bcyLabel = bcyLabel;
    this.exchangeRate = exchangeRate;
    this.exchangeRateFetchingView = exchangeRateFetchingView;
    this.exchangeRateLayout = exchangeRateLayout;
    this.fcyLabel = fcyLabel;
    this.finalPcyAmountFormatted = finalPcyAmountFormatted;
    this.finalPcyLabel = finalPcyLabel;
    this.totalFmtAmountExchangeLayout = totalFmtAmountExchangeLayout;
    // The aliases are assigned after the originals, so they copy the references already stored
    // rather than doing lookups of their own.
    this.currencyCode = this.bcyLabel;
    this.exchangeRateHint = this.exchangeRateFetchingView;
    this.exchangeRateInput = this.exchangeRate;
    this.amountField = this.exchangeRate;
    }

  public static ExchangeRateBinding bind(View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup, so after a break it
    // still names the view that was missing.
    int id;
    // The labeled block replaces a chain of early returns. Any failed lookup breaks out to the
    // throw below and skips the constructor.
    missingId: {
      id = R.id.bcy_label;
      // ViewBindings.findChildViewById searches among the root's children, not the root itself,
      // and returns null on a miss instead of throwing.
      RobotoRegularTextView bcyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bcyLabel == null) {
        break missingId;
      }

      id = R.id.exchange_rate;
      EditText exchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.exchange_rate_fetching_view;
      LinearLayout exchangeRateFetchingView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateFetchingView == null) {
        break missingId;
      }

      id = R.id.exchange_rate_layout;
      LinearLayout exchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateLayout == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a LinearLayout throws ClassCastException here,
      // but only after the first four lookups have passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.fcy_label;
      RobotoRegularTextView fcyLabel = ViewBindings.findChildViewById(rootView, id);
      if (fcyLabel == null) {
        break missingId;
      }

      // A missing fetching view aborts the bind just like any other required view.
      id = R.id.fetching;
      RobotoRegularTextView fetching = ViewBindings.findChildViewById(rootView, id);
      if (fetching == null) {
        break missingId;
      }

      id = R.id.final_pcy_amount_formatted;
      RobotoRegularTextView finalPcyAmountFormatted = ViewBindings.findChildViewById(rootView, id);
      if (finalPcyAmountFormatted == null) {
        break missingId;
      }

      id = R.id.final_pcy_label;
      RobotoRegularTextView finalPcyLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalPcyLabel == null) {
        break missingId;
      }

      id = R.id.total_fmt_amount_exchange_layout;
      LinearLayout totalFmtAmountExchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalFmtAmountExchangeLayout == null) {
        break missingId;
      }

      return new ExchangeRateBinding(root, bcyLabel, exchangeRate,
          exchangeRateFetchingView, exchangeRateLayout, fcyLabel, finalPcyAmountFormatted,
          finalPcyLabel, totalFmtAmountExchangeLayout);
    }
    // Example: if exchange_rate is absent, id still holds R.id.exchange_rate. getResourceName then
    // gives that entry's full name in package:type/entry form, and it becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
