/*
 * Keeps two views of a row, alertsInfo and descriptionFooter, out of the many its constructor
 * receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import views.textViewUtils.RobotoRegularTextView;

public final class ItemLayoutBinding {
  public final RobotoRegularTextView alertsInfo;

  public final View descriptionFooter;

  public ItemLayoutBinding(LinearLayout rootView, LinearLayout alertsHeader,
      RobotoRegularTextView alertsInfo,
      RobotoRegularTextView alertsName, AppCompatTextView alertsNameDetail,
      ImageView alertsNameInfo, LinearLayout alertsOption1,
      RobotoRegularTextView alertsOptionName1,
      RobotoRegularTextView alertsOptionName2,
      RobotoRegularTextView alertsOptionName3,
      RobotoRegularTextView alertsSelectedOption, View descriptionFooter,
      ImageView editIcon, LinearLayout footerLayout,
      RobotoRegularTextView titleView) {
    // All other arguments, the root included, are dropped here. There is no bind or inflate
    // method, so callers must find every view themselves even though only these two are kept.
    this.alertsInfo = alertsInfo;
    this.descriptionFooter = descriptionFooter;
  }
}
