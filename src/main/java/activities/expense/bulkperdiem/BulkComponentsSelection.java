/*
 * Lets the user choose expense-type components and supplements from a split response passed in the
 * launching intent, then hands the choices to a summary activity. onCreate inflates the layout,
 * looks up each required view and throws if one is absent, copies both lists out of the response,
 * and builds one checkbox row per item, passing this activity and the row binding to each checkbox
 * listener. The selected lists are what openBulkDrataniaSummary sends on, and when neither list
 * has items the summary opens straight away. A close flag returned by the summary is relayed to
 * this activity's own caller before it finishes.
 */
package activities.expense.bulkperdiem;

import activities.base.RootActivity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.zoho.expense.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import views.ViewFinder;

import app.binding.BulkComponentsSelectionBinding;
import app.binding.DrataNiaWizardBinding;
import app.binding.SelectionCheckboxBinding;
import app.common.ExpenseUtil;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.dratania.DispatchClickListener;
import app.dratania.ComponentCheckedListener2;
import app.dratania.SupplementCheckedListener2;
import app.dratania.ToolbarActionListener;

import model.expense.dratania.Components;
import model.expense.dratania.DrataniaSplitResponse;

import views.textViewUtils.RobotoRegularTextView;

public final class BulkComponentsSelection extends RootActivity {
    /**
     * Passed as the index argument to DispatchClickListener for the save button.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the "expenses" extra in onCreate; it stays null when the extra is absent or of
     * another type, and is forwarded unchanged to the summary.
     */
    public DrataniaSplitResponse splitResponse;
    public BulkComponentsSelectionBinding mBinding;
    /**
     * Filled once in onCreate from the response's expense types; each entry becomes one checkbox
     * row in the components holder.
     */
    public final ArrayList<Components> expenseTypes = new ArrayList<>();
    /**
     * Compared by expense_type_id when rows are built to pre-check matching boxes, and sent to the
     * summary under "components".
     */
    public final ArrayList<Components> selectedComponents = new ArrayList<>();
    /**
     * Filled once in onCreate from the response's supplements; each entry becomes one checkbox row
     * in the supplements holder.
     */
    public final ArrayList<Components> availableSupplements = new ArrayList<>();
    /**
     * Compared by expense_type_id when supplement rows are built, and sent to the summary under
     * "supplements".
     */
    public final ArrayList<Components> selectedSupplements = new ArrayList<>();

    /**
     * The "expense_details" extra is copied straight from the intent that started this screen, and
     * "is_enabled" is always true here.
     */
    public final void openBulkDrataniaSummary() {
        Intent intent = new Intent(this, BulkDrataniaSummary.class);
        intent.putExtra("components", this.selectedComponents);
        intent.putExtra("supplements", this.selectedSupplements);
        intent.putExtra("expenses", this.splitResponse);
        intent.putExtra("expense_details", this.getIntent().getSerializableExtra("expense_details"));
        intent.putExtra("is_enabled", true);
        // Request code 101 must match the check in onActivityResult, or a close request from the
        // summary is ignored.
        this.startActivityForResult(intent, 101);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            if (data.getBooleanExtra("is_close", false)) {
                // A fresh intent is built so that only the close flag, and none of the summary's
                // other extras, reaches this activity's caller.
                data = new Intent();
                data.putExtra("is_close", true);
                this.setResult(RESULT_OK, data);
                this.finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
       // Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED.
       this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.bulk_components_selection, null, false);
        // i always holds the ID of the view being looked up, and is updated before each lookup so
        // the exception at the end names the view that was missing.
        int i = R.id.available_components_title;

        // Leaving this block means a required view is missing from the layout.
        missingView:
        {
            // Each lookup is followed by a null check; a failure jumps past the rest of the setup
            // to the throw below.
            RobotoRegularTextView availableComponentsTitle =
                    (RobotoRegularTextView) ViewFinder.findChildViewById(view, R.id.available_components_title);
            if (availableComponentsTitle == null) {
               break missingView;
            }
            i = R.id.available_supplements_title;
            RobotoRegularTextView availableSupplementsTitle =
                    (RobotoRegularTextView) ViewFinder.findChildViewById(view, R.id.available_supplements_title);
            if (availableSupplementsTitle == null) {
               break missingView;
            }
            i = R.id.card_view;
            CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.card_view);
            if (cardView == null) {
               break missingView;
            }

            i = R.id.components_holder_view;
            LinearLayout componentsHolderView =
                    (LinearLayout) ViewFinder.findChildViewById(view, R.id.components_holder_view);
            if (componentsHolderView == null) {
               break missingView;
            }
            i = R.id.empty_components_hint;
            RobotoRegularTextView emptyComponentsHint =
                    (RobotoRegularTextView) ViewFinder.findChildViewById(view, R.id.empty_components_hint);
            if (emptyComponentsHint == null) {
               break missingView;
            }
            i = R.id.root_view;
            ScrollView rootView = (ScrollView) ViewFinder.findChildViewById(view, R.id.root_view);
            if (rootView == null) {
               break missingView;
            }
            i = R.id.save_components_button;
            AppCompatButton saveComponentsButton =
                    (AppCompatButton) ViewFinder.findChildViewById(view, R.id.save_components_button);
            if (saveComponentsButton == null) {
               break missingView;
            }
            i = R.id.save_components_view;
            RelativeLayout saveComponentsView =
                    (RelativeLayout) ViewFinder.findChildViewById(view, R.id.save_components_view);
            if (saveComponentsView == null) {
               break missingView;
            }
            i = R.id.select_components_hint;
            RobotoRegularTextView selectComponentsHint =
                    (RobotoRegularTextView) ViewFinder.findChildViewById(view, R.id.select_components_hint);
            if (selectComponentsHint == null) {
               break missingView;
            }
            i = R.id.supplements_holder_view;
            LinearLayout supplementsHolderView =
                    (LinearLayout) ViewFinder.findChildViewById(view, R.id.supplements_holder_view);
            // The last two lookups nest instead of breaking, but a failure still falls through to
            // the throw, because only the fully successful path reaches the return.
            if (supplementsHolderView != null) {

                i = R.id.wizard_layout;
                View wizardLayout = ViewFinder.findChildViewById(view, R.id.wizard_layout);
                if (wizardLayout != null) {

                    DrataNiaWizardBinding wizardBinding = DrataNiaWizardBinding.bind(wizardLayout);
                    // The inflated root is cast to RelativeLayout, so the layout's top-level
                    // element must be one.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    mBinding = new BulkComponentsSelectionBinding(
                            rootLayout, availableComponentsTitle, availableSupplementsTitle, componentsHolderView,
                            emptyComponentsHint, saveComponentsButton, selectComponentsHint,
                            supplementsHolderView, wizardBinding);
                    // Content is set before the intent is read and rows are added, so the rows are
                    // built inside the views that are already on screen.
                    this.setContentView(rootLayout);

                    Serializable serializableExtra = this.getIntent().getSerializableExtra("expenses");
                    splitResponse = (serializableExtra instanceof DrataniaSplitResponse) ? (DrataniaSplitResponse) serializableExtra : null;

                    List<Components> componentList;
                    // If the response or either of its lists is null, the matching field stays
                    // empty and can lead to the empty-state branch below.
                    if (splitResponse != null) {
                        componentList = splitResponse.getExpenseTypes();
                        if (componentList != null) {
                            expenseTypes.addAll((Collection<? extends Components>) componentList);
                        }
                    }

                    if (splitResponse != null) {
                        componentList = splitResponse.getSupplements();
                        if (componentList != null) {
                            availableSupplements.addAll((Collection<? extends Components>) componentList);
                        }
                    }

                    // Back in the toolbar goes through onBackPressed, so it finishes the screen in
                    // the same way as the system back key.
                    mBinding.wizardLayout.backButton.setOnClickListener(v -> onBackPressed());
                    mBinding.wizardLayout.discardButton.setOnClickListener(new ToolbarActionListener(0, this));
                    mBinding.saveComponentsButton.setOnClickListener(new DispatchClickListener(DEFAULT_INDEX,this));
                    mBinding.wizardLayout.discardButton.setVisibility(View.VISIBLE);
                    // Sets up the wizard header: both timeline halves and the second pointer are
                    // shown, the two-step timeline is hidden, and the first pointer gets a tick.
                    mBinding.wizardLayout.firstHalfTimeline.setVisibility(View.VISIBLE);
                    mBinding.wizardLayout.secondHalfTimeline.setVisibility(View.VISIBLE);
                    mBinding.wizardLayout.twoStepTimeline.setVisibility(View.GONE);
                    mBinding.wizardLayout.pointer2.setVisibility(View.VISIBLE);
                    mBinding.wizardLayout.componentsTitle.setVisibility(View.VISIBLE);
                    mBinding.wizardLayout.pointer1.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_circle_tick));
                    mBinding.wizardLayout.pointer2.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_unfilled));
                    Drawable background = mBinding.wizardLayout.pointer2.getBackground();
                    // The stroke is applied only when the drawable loaded for pointer2 is a
                    // GradientDrawable; otherwise the pointer keeps its drawable as loaded. The
                    // width of 4 is in pixels.
                    GradientDrawable strokeDrawable = (background instanceof GradientDrawable) ? (GradientDrawable) background : null;
                    if (strokeDrawable != null) {
                        strokeDrawable.setStroke(4, ContextCompat.getColor(this, R.color.colorPrimary));
                    }

                    // Rows are built when either list has items; for example, 0 expense types and
                    // 2 supplements still shows the selection screen, with only the supplements
                    // section visible.
                    if (expenseTypes.size() > 0 || availableSupplements.size() > 0) {
                        mBinding.emptyComponentsHint.setVisibility(View.GONE);
                        mBinding.selectComponentsHint.setVisibility(View.VISIBLE);

                        if (expenseTypes.size() > 0) {
                            mBinding.availableComponentsTitle.setVisibility(View.VISIBLE);
                            // Clearing the holder first means a rebuild never doubles the rows.
                            mBinding.componentsHolderView.removeAllViews();
                            Iterator<Components> iterator = expenseTypes.iterator();

                            while (iterator.hasNext()) {
                                Components component = iterator.next();
                                SelectionCheckboxBinding rowBinding = SelectionCheckboxBinding.inflate(this.getLayoutInflater());
                                ColorStateList tintList = ColorStateList.valueOf(ExpenseUtil.getThemeColor(this));
                                AppCompatCheckBox checkBox = rowBinding.checkbox;
                                checkBox.setButtonTintList(tintList);
                                rowBinding.componentName.setText(component.getName());
                                // The row's expense_type_id travels on the checkbox tag, and the
                                // listener receives the whole row binding.
                                checkBox.setTag(component.getExpense_type_id());
                                ArrayList<Components> selectedList = selectedComponents;
                                if (selectedList.size() > 0) {
                                    Iterator<Components> selectedIterator = selectedList.iterator();

                                    while (selectedIterator.hasNext()) {
                                        Components selected = selectedIterator.next();
                                        // Intrinsics.areEqual handles nulls, so a component and a
                                        // selection that both lack an id count as a match.
                                        if (Intrinsics.areEqual(selected.getExpense_type_id(), component.getExpense_type_id())) {
                                            // The box is checked before the listener is attached
                                            // at 226, so pre-checking does not fire
                                            // ComponentCheckedListener2.
                                            checkBox.setChecked(true);
                                            break;
                                        }
                                    }
                                }

                                checkBox.setOnCheckedChangeListener(new ComponentCheckedListener2(this, rowBinding));
                                mBinding.componentsHolderView.addView(rowBinding.root);
                            }
                        }

                        // Mirrors the component loop, but reads and writes the supplement lists
                        // and uses SupplementCheckedListener2.
                        if (availableSupplements.size() > 0) {
                            mBinding.availableSupplementsTitle.setVisibility(View.VISIBLE);
                            mBinding.supplementsHolderView.removeAllViews();
                            Iterator<Components> iterator = availableSupplements.iterator();

                            while (iterator.hasNext()) {
                                Components supplement = iterator.next();
                                SelectionCheckboxBinding rowBinding = SelectionCheckboxBinding.inflate(this.getLayoutInflater());
                                ColorStateList tintList = ColorStateList.valueOf(ExpenseUtil.getThemeColor(this));
                                AppCompatCheckBox checkBox = rowBinding.checkbox;
                                checkBox.setButtonTintList(tintList);
                                rowBinding.componentName.setText(supplement.getName());
                                checkBox.setTag(supplement.getExpense_type_id());
                                ArrayList<Components> selectedList = selectedSupplements;
                                if (selectedList.size() > 0) {
                                    Iterator<Components> selectedIterator = selectedList.iterator();

                                    while (selectedIterator.hasNext()) {
                                        Components selected = selectedIterator.next();
                                        if (Intrinsics.areEqual(selected.getExpense_type_id(), supplement.getExpense_type_id())) {
                                            // As with components, the box is checked before the
                                            // listener is attached at 257, so no change callback
                                            // fires.
                                            checkBox.setChecked(true);
                                            break;
                                        }
                                    }
                                }

                                checkBox.setOnCheckedChangeListener(new SupplementCheckedListener2(this, rowBinding));
                                mBinding.supplementsHolderView.addView(rowBinding.root);
                            }
                        }
                    } else {
                        // With nothing to choose, the empty hint is shown and the summary opens at
                        // once with both selection lists empty; this screen stays under it to
                        // handle the returned result.
                        mBinding.emptyComponentsHint.setVisibility(View.VISIBLE);
                        mBinding.selectComponentsHint.setVisibility(View.GONE);
                        this.openBulkDrataniaSummary();
                    }

                    int themeColor = ExpenseUtil.getThemeColor(this);
                    // mutate() gives this button its own copy of the background, so the tint does
                    // not leak to other views that share the same drawable.
                    mBinding.saveComponentsButton.getBackground().mutate().setTint(themeColor);
                    // Returning here is the only way onCreate avoids the exception below.
                    return;
                }
            }
        }

        String message = "Missing required view with ID: ";
        // getResourceName returns the full "package:type/name" form, so the message names the view
        // by its resource name, not its numeric ID.
        message = message.concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
