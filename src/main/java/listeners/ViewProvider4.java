/*
 * Lazily returns the toolbar buttons of a CommentsFragment's list screen binding. The switch has
 * only a default branch, so every caseId takes this path, and target must always be a
 * CommentsFragment.
 */
package listeners;


import app.autocomplete.CommentsFragment;
import app.binding.FormBinding;
import app.binding.FormLayoutBinding;
import app.binding.LocationFieldBinding;
import app.ui.binding.ListScreenBinding;

/** Lazy value provider shared by several screens; caseId selects which value is produced. */
public final class ViewProvider4 implements kotlin.jvm.functions.Function0 {
    public final Object target;
    /**
     * Has no effect on the result, because every value reaches the same branch.
     */
    public final int caseId;

    public ViewProvider4(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        LocationFieldBinding locationFieldBinding;
        Object obj = this.target;
        switch (this.caseId) {
            default:
                CommentsFragment commentsFragment = (CommentsFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentsFragment, "this$0");
                ListScreenBinding listScreenBinding = commentsFragment.binding;
                // Null whenever the fragment's binding is null, so the caller must handle a
                // missing toolbar.
                return listScreenBinding != null ? listScreenBinding.toolbarButtons : null;
        }
    }
}
