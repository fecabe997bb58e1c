package app.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.fragment.app.FragmentActivity;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ComposeScreen;

/** The swipe rows' edit button: the label is drawn in the colour its caller passes. */
@RunWith(RobolectricTestRunner.class)
public class EditButtonTest {

    @Test
    public void labelKeepsTheCallersColor() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComposeView page = new ComposeView(activity);
        long red = ColorKt.Color(0xFFFF0000L);
        // only the tint is left to its default (bit 8); the label colour is the caller's
        page.setContent((Composer composer, Integer changed) -> {
            ActionComposables.editButton(R.drawable.ic_pencil_edit_option, "Edit", false, null, red,
                    () -> Unit.INSTANCE, composer, 0, 8);
            return Unit.INSTANCE;
        });
        activity.setContentView(page);
        View root = page.getChildAt(0);
        ComposeScreen.await(root, "Edit");

        SemanticsNode label = textNode(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), "Edit");
        assertNotNull(label);
        List<TextLayoutResult> layouts = new ArrayList<>();
        ((Function1<List<TextLayoutResult>, Boolean>) label.getConfig()
                .get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction()).invoke(layouts);
        TextStyle style = layouts.get(0).getLayoutInput().getStyle();
        assertEquals(red, (long) (Long) TextStyle.class.getMethod("getColor-0d7_KjU").invoke(style));
    }

    private static SemanticsNode textNode(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().contains(SemanticsActions.INSTANCE.getGetTextLayoutResult())) {
            for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (shown.getText().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = textNode(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
