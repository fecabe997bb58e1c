/*
 * Inflates the settings screen and exposes its views through fields. inflate builds the layout
 * without a parent, casts its root to LinearLayout, finds each view by id and passes them all to
 * the constructor, which copies them into final fields. getRoot then hands back the root for the
 * caller to attach. The views fall into four groups, app, help, my and org, each with a
 * LinearLayout container, a title and an image view named as its collapsable button. Alongside
 * them are many RelativeLayout item rows, three switches and the toolbar.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Holds the views of the settings layout.
 */
public final class SettingsBinding {
  /**
   * Private, unlike every other field here. Code outside reaches the root only through getRoot.
   */
  private final LinearLayout root;

  public final RelativeLayout aboutAppLayout;

  /**
   * The container of the app group. appSettingsTitle and appSettingsViewCollapsableButton belong
   * to it, and the help, my and org groups repeat the same three-field pattern.
   */
  public final LinearLayout appSettingsView;

  public final RobotoMediumTextView appSettingsTitle;

  public final AppCompatImageView appSettingsViewCollapsableButton;

  /**
   * inflate does not set this text, so whatever the layout defines shows until the caller sets the
   * text.
   */
  public final RobotoRegularTextView appVersionView;

  /**
   * One of three SwitchCompat fields. The binding only exposes the switches, so listeners and
   * checked state are left to the caller.
   */
  public final SwitchCompat autoPopulateExpenseSwitch;

  public final RelativeLayout categoriesLayout;

  public final RelativeLayout chatSupportLayout;

  public final RelativeLayout currenciesLayout;

  public final RelativeLayout emailSupportLayout;

  public final RobotoMediumTextView forwardReceiptsEmailView;

  public final RelativeLayout forwardReceiptsLayout;

  public final LinearLayout helpSettingsView;

  public final RobotoMediumTextView helpSettingsTitle;

  public final AppCompatImageView helpSettingsViewCollapsableButton;

  public final RelativeLayout imageResolutionLayout;

  public final RelativeLayout mileagePreferenceLayout;

  public final RelativeLayout myDelegateLayout;

  public final RelativeLayout ralnoniaPreferenceLayout;

  public final LinearLayout mySettingsView;

  public final RobotoMediumTextView mySettingsTitle;

  public final AppCompatImageView mySettingsViewCollapsableButton;

  public final RelativeLayout orgProfileLayout;

  public final LinearLayout orgSettingsView;

  public final RobotoMediumTextView orgSettingsTitle;

  public final AppCompatImageView orgSettingsViewCollapsableButton;

  public final RelativeLayout outOfOfficeApproverLayout;

  public final RelativeLayout personalDetailsLayout;

  public final RelativeLayout privacySecurityLayout;

  public final RelativeLayout rateAppLayout;

  public final RobotoLightTextView saveCapturedImagesNoteView;

  public final SwitchCompat saveCapturedImagesSwitch;

  public final RelativeLayout switchOrgLayout;

  public final RelativeLayout syncAppDataLayout;

  /** The included toolbar layout. */
  public final ToolbarBinding toolbarView;

  public final RelativeLayout travelDocumentsLayout;

  public final RelativeLayout travelProfileLayout;

  public final AppCompatImageView travelProfileWarning;

  public final RelativeLayout usersListLayout;

  public final RelativeLayout veryfiAutoscanLayout;

  public final SwitchCompat veryfiAutoscanSwitch;

  /**
   * Parameters follow the field order and are matched by position only. Twenty-one of them are
   * RelativeLayout, so a swapped pair compiles and silently binds the wrong rows; inflate's call
   * must keep exactly this order.
   */
  public SettingsBinding(LinearLayout rootView, RelativeLayout aboutAppLayout, LinearLayout appSettingsView,
      RobotoMediumTextView appSettingsTitle, AppCompatImageView appSettingsViewCollapsableButton, RobotoRegularTextView appVersionView,
      SwitchCompat autoPopulateExpenseSwitch, RelativeLayout categoriesLayout, RelativeLayout chatSupportLayout, RelativeLayout currenciesLayout,
      RelativeLayout emailSupportLayout, RobotoMediumTextView forwardReceiptsEmailView, RelativeLayout forwardReceiptsLayout,
      LinearLayout helpSettingsView, RobotoMediumTextView helpSettingsTitle, AppCompatImageView helpSettingsViewCollapsableButton,
      RelativeLayout imageResolutionLayout, RelativeLayout mileagePreferenceLayout, RelativeLayout myDelegateLayout, RelativeLayout ralnoniaPreferenceLayout,
      LinearLayout mySettingsView, RobotoMediumTextView mySettingsTitle, AppCompatImageView mySettingsViewCollapsableButton,
      RelativeLayout orgProfileLayout, LinearLayout orgSettingsView, RobotoMediumTextView orgSettingsTitle,
      AppCompatImageView orgSettingsViewCollapsableButton, RelativeLayout outOfOfficeApproverLayout, RelativeLayout personalDetailsLayout,
      RelativeLayout privacySecurityLayout, RelativeLayout rateAppLayout,
      RobotoLightTextView saveCapturedImagesNoteView, SwitchCompat saveCapturedImagesSwitch, RelativeLayout switchOrgLayout,
      RelativeLayout syncAppDataLayout, ToolbarBinding toolbarView, RelativeLayout travelDocumentsLayout,
      RelativeLayout travelProfileLayout, AppCompatImageView travelProfileWarning, RelativeLayout usersListLayout, RelativeLayout veryfiAutoscanLayout,
      SwitchCompat veryfiAutoscanSwitch) {
    this.root = rootView;
    this.aboutAppLayout = aboutAppLayout;
    this.appSettingsView = appSettingsView;
    this.appSettingsTitle = appSettingsTitle;
    this.appSettingsViewCollapsableButton = appSettingsViewCollapsableButton;
    this.appVersionView = appVersionView;
    this.autoPopulateExpenseSwitch = autoPopulateExpenseSwitch;
    this.categoriesLayout = categoriesLayout;
    this.chatSupportLayout = chatSupportLayout;
    this.currenciesLayout = currenciesLayout;
    this.emailSupportLayout = emailSupportLayout;
    this.forwardReceiptsEmailView = forwardReceiptsEmailView;
    this.forwardReceiptsLayout = forwardReceiptsLayout;
    this.helpSettingsView = helpSettingsView;
    this.helpSettingsTitle = helpSettingsTitle;
    this.helpSettingsViewCollapsableButton = helpSettingsViewCollapsableButton;
    this.imageResolutionLayout = imageResolutionLayout;
    this.mileagePreferenceLayout = mileagePreferenceLayout;
    this.myDelegateLayout = myDelegateLayout;
    this.ralnoniaPreferenceLayout = ralnoniaPreferenceLayout;
    this.mySettingsView = mySettingsView;
    this.mySettingsTitle = mySettingsTitle;
    this.mySettingsViewCollapsableButton = mySettingsViewCollapsableButton;
    this.orgProfileLayout = orgProfileLayout;
    this.orgSettingsView = orgSettingsView;
    this.orgSettingsTitle = orgSettingsTitle;
    this.orgSettingsViewCollapsableButton = orgSettingsViewCollapsableButton;
    this.outOfOfficeApproverLayout = outOfOfficeApproverLayout;
    this.personalDetailsLayout = personalDetailsLayout;
    this.privacySecurityLayout = privacySecurityLayout;
    this.rateAppLayout = rateAppLayout;
    this.saveCapturedImagesNoteView = saveCapturedImagesNoteView;
    this.saveCapturedImagesSwitch = saveCapturedImagesSwitch;
    this.switchOrgLayout = switchOrgLayout;
    this.syncAppDataLayout = syncAppDataLayout;
    this.toolbarView = toolbarView;
    this.travelDocumentsLayout = travelDocumentsLayout;
    this.travelProfileLayout = travelProfileLayout;
    this.travelProfileWarning = travelProfileWarning;
    this.usersListLayout = usersListLayout;
    this.veryfiAutoscanLayout = veryfiAutoscanLayout;
    this.veryfiAutoscanSwitch = veryfiAutoscanSwitch;
  }

  /**
   * Returns the LinearLayout that inflate created. inflate leaves it without a parent, so the
   * caller must attach it before it shows.
   */
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Uses the inflater it is given, so theme and context come from whoever created that inflater.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, and the root's
    // own layout attributes are not turned into layout params. The cast throws ClassCastException
    // if the layout's root is not a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.settings, null, false);
    // Each findViewById result takes the type of the parameter it fills, and none is null-checked.
    // A missing id leaves its field null, while a view of another class under the id throws
    // ClassCastException. The toolbar differs from the rest: it is found, cast explicitly to
    // Toolbar and wrapped in a new ToolbarBinding whose other four arguments are null.
    return new SettingsBinding(root,
        root.findViewById(R.id.about_app_layout),
        root.findViewById(R.id.app_settings_view),
        root.findViewById(R.id.app_settings_title),
        root.findViewById(R.id.app_settings_view_collapsable_button),
        root.findViewById(R.id.app_version_view),
        root.findViewById(R.id.auto_populate_expense_switch),
        root.findViewById(R.id.categories_layout),
        root.findViewById(R.id.chat_support_layout),
        root.findViewById(R.id.currencies_layout),
        root.findViewById(R.id.email_support_layout),
        root.findViewById(R.id.forward_receipts_email_view),
        root.findViewById(R.id.forward_receipts_layout),
        root.findViewById(R.id.help_settings_view),
        root.findViewById(R.id.help_settings_title),
        root.findViewById(R.id.help_settings_view_collapsable_button),
        root.findViewById(R.id.image_resolution_layout),
        root.findViewById(R.id.mileage_preference_layout),
        root.findViewById(R.id.my_delegate_layout),
        root.findViewById(R.id.ralnonia_preference_layout),
        root.findViewById(R.id.my_settings_view),
        root.findViewById(R.id.my_settings_title),
        root.findViewById(R.id.my_settings_view_collapsable_button),
        root.findViewById(R.id.org_profile_layout),
        root.findViewById(R.id.org_settings_view),
        root.findViewById(R.id.org_settings_title),
        root.findViewById(R.id.org_settings_view_collapsable_button),
        root.findViewById(R.id.out_of_office_approver_layout),
        root.findViewById(R.id.personal_details_layout),
        root.findViewById(R.id.privacy_security_layout),
        root.findViewById(R.id.rate_app_layout),
        root.findViewById(R.id.save_captured_images_note_view),
        root.findViewById(R.id.save_captured_images_switch),
        root.findViewById(R.id.switch_org_layout),
        root.findViewById(R.id.sync_app_data_layout),
        new ToolbarBinding(null, null, (Toolbar) root.findViewById(R.id.toolbar), null, null),
        root.findViewById(R.id.travel_documents_layout),
        root.findViewById(R.id.travel_profile_layout),
        root.findViewById(R.id.travel_profile_warning),
        root.findViewById(R.id.users_list_layout),
        root.findViewById(R.id.veryfi_autoscan_layout),
        root.findViewById(R.id.veryfi_autoscan_switch));
  }
}
