package f4;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode under the shrunk name the Java files call it by in full: c_4 its Companion, a_2 its members (a() the node constructor). */
public final class e_2 {
    public static final ComposeUiNode.Companion c_4 = ComposeUiNode.Companion;

    private e_2() {
    }

    public static final class a_2 {
        /** The node constructor, and the setters of its measure policy, composition locals and key hash. */
        public static final Function0 b_4 = ComposeUiNode.Companion.getConstructor();
        public static final Function2 f_3 = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2 e_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();

        private a_2() {
        }

        public static Function0 a() {
            return ComposeUiNode.Companion.getConstructor();
        }
    }
}
