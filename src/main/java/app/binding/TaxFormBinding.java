/*
 * Holds the views of a multi-row form: four EditText inputs, text labels, three mandatory-marked
 * labels, three progress bars, three icons, a horizontal scroll view and four nested bindings for
 * included layouts. It has no lookup or inflate method. A caller finds every view and hands it to
 * the constructor, which stores each argument, the root included, in a public final field with no
 * checks.
 */
package app.binding;

import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import views.textViewUtils.RobotoRegularTextView;

import views.textViewUtils.MandatoryTextView;

/**
 * Field declaration order matches the constructor's parameter order one to one, so a new view must
 * be added at the same position in both.
 */
public final class TaxFormBinding {
  public final LinearLayout root;

  public final RelativeLayout rowA;

  public final LinearLayout rowB;

  public final RobotoRegularTextView titleA;

  public final LinearLayout rowC;

  /**
   * Spelled with its full package name, but it is the same RobotoRegularTextView class imported
   * above; the two spellings are interchangeable.
   */
  public final views.textViewUtils.RobotoRegularTextView textB;

  /**
   * A RouteAddressesBinding, which is a nested binding object rather than a view.
   */
  public final RouteAddressesBinding spinnerBinding;

  public final MandatoryTextView mandatoryLabel;

  public final views.textViewUtils.RobotoRegularTextView labelB;

  public final EditText inputA;

  public final RobotoRegularTextView textC;

  public final ImageView iconA;

  public final EditText inputB;

  public final ProgressBar progressA;

  /**
   * One of three SelectionItemBinding fields, with includeB and includeC. Each is a separate
   * nested binding of the same type.
   */
  public final SelectionItemBinding includeA;

  public final ProgressBar progressB;

  public final SelectionItemBinding includeB;

  public final ProgressBar progressC;

  public final LinearLayout rowD;

  public final MandatoryTextView mandatoryB;

  public final views.textViewUtils.RobotoRegularTextView labelC;

  public final EditText inputC;

  public final HorizontalScrollView scrollHorizontal;

  public final MandatoryTextView mandatoryC;

  public final LinearLayout rowE;

  public final SelectionItemBinding includeC;

  public final LinearLayout rowF;

  public final LinearLayout rowG;

  public final LinearLayout rowH;

  public final LinearLayout rowI;

  public final RelativeLayout rowRelative;

  public final views.textViewUtils.RobotoRegularTextView labelD;

  public final EditText inputD;

  public final LinearLayout rowJ;

  public final views.textViewUtils.RobotoRegularTextView labelE;

  public final ImageView iconB;

  public final views.textViewUtils.RobotoRegularTextView labelF;

  public final LinearLayout rowK;

  public final LinearLayout rowL;

  public final ImageView iconC;

  /**
   * Same-typed parameters lie close together, such as inputA and inputB, the three
   * SelectionItemBinding includes and the many LinearLayout rows. A swapped pair therefore
   * compiles and stores each view in the other's field, and nothing checks for null either.
   */
  public TaxFormBinding(LinearLayout rootView, RelativeLayout rowA, LinearLayout rowB,
      RobotoRegularTextView titleA, LinearLayout rowC,
      views.textViewUtils.RobotoRegularTextView textB,
      RouteAddressesBinding spinnerBinding, MandatoryTextView mandatoryLabel,
      views.textViewUtils.RobotoRegularTextView labelB, EditText inputA,
      RobotoRegularTextView textC, ImageView iconA,
      EditText inputB, ProgressBar progressA, SelectionItemBinding includeA, ProgressBar progressB,
      SelectionItemBinding includeB, ProgressBar progressC, LinearLayout rowD,
      MandatoryTextView mandatoryB, views.textViewUtils.RobotoRegularTextView labelC,
      EditText inputC,
      HorizontalScrollView scrollHorizontal, MandatoryTextView mandatoryC, LinearLayout rowE,
      SelectionItemBinding includeC, LinearLayout rowF, LinearLayout rowG, LinearLayout rowH,
      LinearLayout rowI, RelativeLayout rowRelative,
      views.textViewUtils.RobotoRegularTextView labelD, EditText inputD,
      LinearLayout rowJ, views.textViewUtils.RobotoRegularTextView labelE, ImageView iconB,
      views.textViewUtils.RobotoRegularTextView labelF,
      LinearLayout rowK, LinearLayout rowL, ImageView iconC) {
    // The root is kept, so callers can reach the whole form from this binding.
    this.root = rootView;
    this.rowA = rowA;
    this.rowB = rowB;
    this.titleA = titleA;
    this.rowC = rowC;
    this.textB = textB;
    this.spinnerBinding = spinnerBinding;
    this.mandatoryLabel = mandatoryLabel;
    this.labelB = labelB;
    this.inputA = inputA;
    this.textC = textC;
    this.iconA = iconA;
    this.inputB = inputB;
    this.progressA = progressA;
    this.includeA = includeA;
    this.progressB = progressB;
    this.includeB = includeB;
    this.progressC = progressC;
    this.rowD = rowD;
    this.mandatoryB = mandatoryB;
    this.labelC = labelC;
    this.inputC = inputC;
    this.scrollHorizontal = scrollHorizontal;
    this.mandatoryC = mandatoryC;
    this.rowE = rowE;
    this.includeC = includeC;
    this.rowF = rowF;
    this.rowG = rowG;
    this.rowH = rowH;
    this.rowI = rowI;
    this.rowRelative = rowRelative;
    this.labelD = labelD;
    this.inputD = inputD;
    this.rowJ = rowJ;
    this.labelE = labelE;
    this.iconB = iconB;
    this.labelF = labelF;
    this.rowK = rowK;
    this.rowL = rowL;
    this.iconC = iconC;
  }
}
