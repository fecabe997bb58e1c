package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import views.textViewUtils.RobotoRegularTextView;

/**
 * The views of bulk_components_selection that the bulk per diem component screen fills: the
 * component and supplement rows, their titles and hints, the save button and the wizard steps.
 * The screen looks the views up itself and hands them in.
 */
public final class BulkComponentsSelectionBinding {
    public final RelativeLayout root;
    public final RobotoRegularTextView availableComponentsTitle;
    public final RobotoRegularTextView availableSupplementsTitle;
    public final LinearLayout componentsHolderView;
    public final RobotoRegularTextView emptyComponentsHint;
    public final AppCompatButton saveComponentsButton;
    public final RobotoRegularTextView selectComponentsHint;
    public final LinearLayout supplementsHolderView;
    public final DrataNiaWizardBinding wizardLayout;

    public BulkComponentsSelectionBinding(RelativeLayout root, RobotoRegularTextView availableComponentsTitle,
            RobotoRegularTextView availableSupplementsTitle, LinearLayout componentsHolderView,
            RobotoRegularTextView emptyComponentsHint, AppCompatButton saveComponentsButton,
            RobotoRegularTextView selectComponentsHint, LinearLayout supplementsHolderView,
            DrataNiaWizardBinding wizardLayout) {
        this.root = root;
        this.availableComponentsTitle = availableComponentsTitle;
        this.availableSupplementsTitle = availableSupplementsTitle;
        this.componentsHolderView = componentsHolderView;
        this.emptyComponentsHint = emptyComponentsHint;
        this.saveComponentsButton = saveComponentsButton;
        this.selectComponentsHint = selectComponentsHint;
        this.supplementsHolderView = supplementsHolderView;
        this.wizardLayout = wizardLayout;
    }
}
