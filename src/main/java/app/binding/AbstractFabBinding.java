/*
 * Abstract data binding for a screen with an add floating button, a save button, a toolbar, an
 * included attachment binding, a progress bar and three linear layouts. The constructor stores
 * each view under one name and stores five of them again under a second name, so each pair of
 * fields holds the same object. Subclasses implement bindViewModel for the AdvanceViewModel that
 * viewModel holds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.travel.settings.AdvanceViewModel;
import com.getbase.floatingactionbutton.AddFloatingActionButton;

public abstract class AbstractFabBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set to 0 in the static block and not changed anywhere here.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Public and unset in this class; bindViewModel is the abstract hook that subclasses implement
   * for it.
   */
  public AdvanceViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractFabBinding(
    androidx.databinding.DataBindingComponent _bindingComponent,
    View _root,
    AddFloatingActionButton addButton,
    AttachmentBinding includedItem,
    AppCompatButton saveButton,
    LinearLayout contentLayout,
    ProgressBar progressBar,
    Toolbar toolbar,
    LinearLayout footerLayout,
    LinearLayout bodyLayout
  ) {
    // The third argument is the number of observable local fields the base class tracks, here 1.
    super( _bindingComponent, _root, 1 );
    this.addButton = addButton;
    this.includedItem = includedItem;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    // The aliases below are the same objects as the fields set above; for example,
    // attachmentLayout and includedItem both hold the one AttachmentBinding passed in.
    this.attachmentLayout = includedItem;
    this.travelListToolbar = toolbar;
    this.actionButton = saveButton;
    this.floatingActionButton = addButton;
    this.listContainer = footerLayout;
  }

  /** The views under the names the travel documents list reads. */
  public final AttachmentBinding attachmentLayout;

  public final Toolbar travelListToolbar;

  public final AppCompatButton actionButton;

  public final AddFloatingActionButton floatingActionButton;

  public final LinearLayout listContainer;

  public final AddFloatingActionButton addButton;

  public final AttachmentBinding includedItem;

  public final AppCompatButton saveButton;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final LinearLayout footerLayout;

  public final LinearLayout bodyLayout;

  public abstract void bindViewModel(AdvanceViewModel viewModel);
}
