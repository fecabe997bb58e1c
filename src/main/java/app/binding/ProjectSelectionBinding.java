/*
 * Binds the project selection row's views from an existing root view. bind looks up each child by
 * id in order, binding the two included layouts through their own bind methods as soon as each is
 * found. It throws a NullPointerException naming the first id that is missing. The constructor
 * only stores what it receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import app.ui.binding.AutocompleteInputBinding;
import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoRegularTextView;

public final class ProjectSelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * autocompleteBinding and valueBinding are bindings of included layouts, from
   * project_autocomplete_view and project_value, so their views are reached through them.
   */
  @NonNull
  public final AutocompleteInputBinding autocompleteBinding;

  @NonNull
  public final RobotoRegularTextView labelView;

  @NonNull
  public final RobotoRegularTextView nameView;

  @NonNull
  public final TextViewItemBinding valueBinding;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView removeButton;

  /**
   * No checks here, so a binding built directly skips bind's presence checks.
   */
  public ProjectSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout textLayout, @NonNull AutocompleteInputBinding autocompleteBinding,
      @NonNull RobotoRegularTextView labelView, @NonNull RobotoRegularTextView nameView,
      @NonNull TextViewItemBinding valueBinding, @NonNull LinearLayout rootLayout,
      @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.autocompleteBinding = autocompleteBinding;
    this.labelView = labelView;
    this.nameView = nameView;
    this.valueBinding = valueBinding;
    this.rootLayout = rootLayout;
    this.removeButton = removeButton;
  }

  @NonNull
  public static ProjectSelectionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read the failing id.
    int id;
    missingId: {
      id = R.id.project_autocomplete_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.project_autocomplete_view;
      View projectAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (projectAutocompleteView == null) {
        break missingId;
      }
      // Runs right after its null check, so any failure inside the nested bind surfaces before
      // project_label is checked.
      AutocompleteInputBinding autocompleteBinding = AutocompleteInputBinding.bind(projectAutocompleteView);

      id = R.id.project_label;
      RobotoRegularTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.project_name;
      RobotoRegularTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.project_value;
      View projectValueView = ViewBindings.findChildViewById(rootView, id);
      if (projectValueView == null) {
        break missingId;
      }
      // Same ordering: the nested bind for project_value runs before remove_project is looked up.
      TextViewItemBinding valueBinding = TextViewItemBinding.bind(projectValueView);

      // The cast comes before the remove_project lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when that button is missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.remove_project;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root layout fills both the root and the layout slot
      return new ProjectSelectionBinding(rootLayout, textLayout,
          autocompleteBinding, labelView, nameView, valueBinding, rootLayout, removeButton);
    }
    // Reached only by a break; e.g. a root lacking project_name reports that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
