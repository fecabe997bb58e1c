/*
 * Binds a list screen: a RecyclerView, a Toolbar, and a ToolbarButtonsBinding built from the
 * send_comment button and the user_photo image.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
    public final LinearLayout rootLayout;
    public final ToolbarButtonsBinding toolbarButtons;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListScreenBinding(
            LinearLayout rootView,
            ToolbarButtonsBinding tbb,
            RecyclerView rv,
            Toolbar tb) {
        this.rootLayout = rootView;
        this.toolbarButtons = tbb;
        this.recyclerView = rv;
        this.toolbar = tb;
    }

    /** Binds layout/zf_comments_list.xml: the list, its toolbar, and the send button and photo of the add-comment row. */
    public static ListScreenBinding bind(android.view.View rootView) {
        // No lookup here is checked, so a missing id leaves its field null instead of throwing.
        // Only the LinearLayout cast of the root can fail.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.zoho.expense.R.id.recyclerView);
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zoho.expense.R.id.toolbar);
        AppCompatImageButton sendComment = ViewBindings.findChildViewById(rootView, com.zoho.expense.R.id.send_comment);
        ImageView userPhoto = ViewBindings.findChildViewById(rootView, com.zoho.expense.R.id.user_photo);
        return new ListScreenBinding((LinearLayout) rootView, new ToolbarButtonsBinding(sendComment, userPhoto), recyclerView, toolbar);
    }
}
