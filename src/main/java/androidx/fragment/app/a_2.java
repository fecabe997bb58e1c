package androidx.fragment.app;

/**
 * A fragment transaction under the shrunk name and member names the decompiled screens call (the library's
 * back-stack record): each call goes to a transaction the given manager began.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    /** Adds the fragment to the container (operation 1) or replaces the container's fragments (operation 2). */
    public a_2 d(int containerViewId, Fragment fragment, String tag, int operation) {
        if (operation == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
        return this;
    }

    /** Replaces the container's fragments with this one. */
    public a_2 e(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Puts the transaction on the back stack under the name. */
    public a_2 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits the transaction. */
    public int h() {
        return transaction.commit();
    }

    /** Commits the transaction, allowing the state loss when asked. */
    public int i(boolean allowStateLoss, boolean unused) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
