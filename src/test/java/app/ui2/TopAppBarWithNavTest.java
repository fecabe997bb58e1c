package app.ui2;

import static org.junit.Assert.assertTrue;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ComposeScreen;

/** The top bar with a navigation button: it lays out with the modifier its caller passes. */
@RunWith(RobolectricTestRunner.class)
public class TopAppBarWithNavTest {

    @Test
    public void barKeepsTheCallersModifier() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComposeView page = new ComposeView(activity);
        Modifier tagged = TestTagKt.testTag(Modifier.Companion, "result bar");
        page.setContent((Composer composer, Integer changed) -> {
            TopBarContentKt.TopAppBarWithNav("Execution result", CloseKt.getClose(Icons.Filled.INSTANCE), "Close",
                    () -> Unit.INSTANCE, tagged, null, composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(page);
        View root = page.getChildAt(0);
        ComposeScreen.await(root, "Execution result");

        assertTrue(tagged(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), "result bar"));
    }

    private static boolean tagged(SemanticsNode node, String tag) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getTestTag())
                && tag.equals(node.getConfig().get(SemanticsProperties.INSTANCE.getTestTag()))) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (tagged(child, tag)) {
                return true;
            }
        }
        return false;
    }
}
