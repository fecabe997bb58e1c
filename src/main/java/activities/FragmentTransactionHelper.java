package activities;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Starts a fragment transaction. The callers pass the manager twice: the first one is checked,
 * the second one records the transaction.
 */
public final class FragmentTransactionHelper {

    private FragmentTransactionHelper() {
    }

    public static FragmentTransaction beginTransaction(FragmentManager checked, FragmentManager manager) {
        if (checked == null) {
            throw new NullPointerException("fragment manager");
        }
        return manager.beginTransaction();
    }

    public static FragmentTransaction begin(FragmentManager checked, FragmentManager manager) {
        return beginTransaction(checked, manager);
    }

    public static FragmentTransaction c(FragmentManager checked, FragmentManager manager) {
        return beginTransaction(checked, manager);
    }
}
