package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

/**
 * The receipt preview's description sheet (layout receipt_description_sheet). Written from its callers.
 */
public final class ReceiptDescriptionSheetBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeDescriptionBottomSheetView;
    @NonNull
    public final EditText descriptionText;
    @NonNull
    public final Button saveDescriptionButton;

    public ReceiptDescriptionSheetBinding(@NonNull LinearLayout root, @NonNull ImageView closeDescriptionBottomSheetView,
                                          @NonNull EditText descriptionText, @NonNull Button saveDescriptionButton) {
        this.root = root;
        this.closeDescriptionBottomSheetView = closeDescriptionBottomSheetView;
        this.descriptionText = descriptionText;
        this.saveDescriptionButton = saveDescriptionButton;
    }

    @NonNull
    public static ReceiptDescriptionSheetBinding bind(@NonNull View view) {
        int id = R.id.close_description_bottom_sheet_view;
        ImageView close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.description_text;
            EditText text = ViewBindings.findChildViewById(view, id);
            if (text != null) {
                id = R.id.save_description_button;
                Button save = ViewBindings.findChildViewById(view, id);
                if (save != null) {
                    return new ReceiptDescriptionSheetBinding((LinearLayout) view, close, text, save);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
