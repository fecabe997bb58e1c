package advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.expense.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import advancepayment4.AdvancePaymentViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * The advances list as the main screen's drawer opens it (its top bar: the centre-aligned bar with
 * the search action), and its search screen, whose typed text the list's view model pages for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentListFragmentTest {

    private static AdvancePaymentListFragment openFromTheDrawer() {
        MainNavigationActivity main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_advance, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AdvancePaymentListFragment) main.getSupportFragmentManager().findFragmentByTag("advance_payment_list");
    }

    @Test
    public void theDrawersAdvancesShowTheListWithItsTopBar() {
        AdvancePaymentListFragment list = openFromTheDrawer();
        assertNotNull(find(root(list), SemanticsProperties.INSTANCE.getText(), list.getString(R.string.ze_advances_label)));
        assertNotNull(find(root(list), SemanticsProperties.INSTANCE.getContentDescription(), "Search Icon"));
    }

    @Test
    public void theListsSearchAsksTheViewModelForTheTypedText() {
        AdvancePaymentListFragment list = openFromTheDrawer();
        SemanticsNode icon = find(root(list), SemanticsProperties.INSTANCE.getContentDescription(), "Search Icon");
        ((Function0<?>) icon.getParent().getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // The list's own navigation moves to the search screen on the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SemanticsNode field = findTextField(root(list));
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString("Pune", Collections.emptyList(), Collections.emptyList()));
        shadowOf(Looper.getMainLooper()).idle();
        AdvancePaymentViewModel model = new ViewModelProvider(list).get(AdvancePaymentViewModel.class);
        assertEquals("Pune", model.getUiState().getValue().searchText);
    }

    private static SemanticsNode root(AdvancePaymentListFragment list) {
        return ((RootForTest) ((ViewGroup) list.requireView()).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static <T> SemanticsNode find(SemanticsNode node, SemanticsPropertyKey<List<T>> key, String value) {
        if (node.getConfig().contains(key)) {
            for (T item : node.getConfig().get(key)) {
                if (value.equals(item.toString())) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, key, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode findTextField(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findTextField(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
