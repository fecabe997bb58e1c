package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads and works a screen's compose view through its semantics tree, as the screen tests do. */
public final class ComposeScreen {

    private ComposeScreen() {
    }

    private static SemanticsNode root(View page) {
        return ((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The screen's texts once one of them is `wanted` (or the wait ends). */
    public static List<String> await(View page, String wanted) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !texts.contains(wanted)) {
            // the compose view measures again only when asked (Robolectric does not draw)
            page.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            texts.clear();
            collect(root(page), texts);
        }
        return texts;
    }

    /** Taps the innermost clickable node that holds `text`. */
    public static void tap(View page, String text) {
        if (!click(root(page), text)) {
            throw new AssertionError("nothing to tap holds " + text);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the first text field. */
    public static void type(View page, String text) {
        if (!setText(root(page), text)) {
            throw new AssertionError("no text field");
        }
    }

    /** The node whose content description is `description`, or null. */
    public static SemanticsNode find(View page, String description) {
        return find(root(page), description);
    }

    private static boolean click(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text)) {
                return true;
            }
        }
        List<String> inside = new ArrayList<>();
        collect(node, inside);
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && inside.contains(text)) {
            node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        return false;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static boolean setText(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (setText(child, text)) {
                return true;
            }
        }
        return false;
    }

    private static SemanticsNode find(SemanticsNode node, String description) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
