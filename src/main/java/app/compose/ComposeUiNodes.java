package app.compose;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose's layout-node factory (ComposeUiNode.Companion) under the names the decompiled Java
 * composables give it. A layout node is made by the constructor, then gets its measure policy, its
 * composition locals and its composite key hash through these updaters; each name here stands for
 * one of Compose's own updaters.
 */
public final class ComposeUiNodes {

    private ComposeUiNodes() {
    }

    /** The object the decompiled composables touch before reading the factory (Kotlin's object INSTANCE). */
    public static final ComposeUiNodes INSTANCE = new ComposeUiNodes();

    /** ComposeUiNode.Companion under the name the composables read it by: the same constructor and updaters. */
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    /** The node factory, under the name the offline log screen reads before taking the companion's. */
    public static final Function0<ComposeUiNode> Constructor = NodeFactoryCompanion.constructor;

    public static final class Companion {

        private Companion() {
        }

        public interface SetMeasurePolicy extends NodeFactoryCompanion.SetMeasurePolicy {
        }

        public interface SetCompositionLocals extends NodeFactoryCompanion.SetDensity {
        }

        public interface SetCompositeKeyHash extends NodeFactoryCompanion.SetCompositeKeyHash {
        }

        public static final Function0<ComposeUiNode> nodeFactory = NodeFactoryCompanion.constructor;

        public static final SetMeasurePolicy setMeasurePolicy = (node, policy) -> NodeFactoryCompanion.setMeasurePolicy.invoke(node, policy);

        public static final SetCompositionLocals setCompositionLocals = (node, locals) -> NodeFactoryCompanion.setDensity.invoke(node, locals);

        public static final SetCompositeKeyHash setCompositeKeyHash = (node, hash) -> NodeFactoryCompanion.setCompositeKeyHash.invoke(node, hash);
    }

    public static final class NodeFactoryCompanion {

        private NodeFactoryCompanion() {
        }

        /** Sets a node's measure policy. */
        public interface SetMeasurePolicy extends Function2<ComposeUiNode, MeasurePolicy, Unit> {
        }

        public interface SetMeasurePolicyLambda extends SetMeasurePolicy {
        }

        /** Sets a node's resolved composition locals (density, layout direction and the rest come from them). */
        public interface SetDensity extends Function2<ComposeUiNode, CompositionLocalMap, Unit> {
        }

        public interface SetCompositionLocals extends SetDensity {
        }

        public interface SetResolvedCompositionLocalsLambda extends SetDensity {
        }

        /** Sets a node's composite key hash. */
        public interface SetCompositeKeyHash extends Function2<ComposeUiNode, Integer, Unit> {
        }

        public interface CompositeKeyHashSetter extends SetCompositeKeyHash {
        }

        public interface SetCompositeKeyHashLambda extends SetCompositeKeyHash {
        }

        public interface KeyHashSetter extends SetCompositeKeyHash {
        }

        public static final class MeasurePolicyUpdater implements SetMeasurePolicyLambda {
            @Override
            public Unit invoke(ComposeUiNode node, MeasurePolicy measurePolicy) {
                return ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, measurePolicy);
            }
        }

        public static final class CompositionLocalsUpdater implements SetCompositionLocals, SetResolvedCompositionLocalsLambda {
            @Override
            public Unit invoke(ComposeUiNode node, CompositionLocalMap locals) {
                return ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(node, locals);
            }
        }

        public static final class KeyHashUpdater implements CompositeKeyHashSetter, SetCompositeKeyHashLambda, KeyHashSetter {
            @Override
            public Unit invoke(ComposeUiNode node, Integer hash) {
                return ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(node, hash);
            }
        }

        public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        public static final Function0<ComposeUiNode> Constructor = constructor;
        public static final Function0<ComposeUiNode> CONSTRUCTOR = constructor;
        public static final Function0<ComposeUiNode> b_4 = constructor;
        public static final Function0<ComposeUiNode> layoutNodeConstructor = constructor;

        public static Function0<ComposeUiNode> getConstructor() {
            return constructor;
        }

        public static final MeasurePolicyUpdater setMeasurePolicy = new MeasurePolicyUpdater();
        public static final MeasurePolicyUpdater SetMeasurePolicy = setMeasurePolicy;
        public static final MeasurePolicyUpdater SET_MEASURE_POLICY = setMeasurePolicy;
        public static final MeasurePolicyUpdater MEASURE_POLICY_SETTER = setMeasurePolicy;
        public static final MeasurePolicyUpdater f_3 = setMeasurePolicy;

        public static final CompositionLocalsUpdater setDensity = new CompositionLocalsUpdater();
        public static final CompositionLocalsUpdater SetDensity = setDensity;
        public static final CompositionLocalsUpdater SET_DENSITY = setDensity;
        public static final CompositionLocalsUpdater DENSITY_SETTER = setDensity;
        public static final CompositionLocalsUpdater setCompositionLocals = setDensity;
        public static final CompositionLocalsUpdater SetCompositionLocals = setDensity;
        public static final CompositionLocalsUpdater setCompositionLocalMap = setDensity;
        public static final CompositionLocalsUpdater SetResolvedCompositionLocals = setDensity;
        public static final CompositionLocalsUpdater e_4 = setDensity;

        public static final KeyHashUpdater setCompositeKeyHash = new KeyHashUpdater();
        public static final KeyHashUpdater SetCompositeKeyHash = setCompositeKeyHash;
        public static final KeyHashUpdater SET_COMPOSITE_KEY_HASH = setCompositeKeyHash;
        public static final KeyHashUpdater COMPOSITE_KEY_HASH_SETTER = setCompositeKeyHash;
        public static final KeyHashUpdater CompositeKeyHashSetter = setCompositeKeyHash;
        public static final KeyHashUpdater KeyHashSetter = setCompositeKeyHash;
        public static final KeyHashUpdater i = setCompositeKeyHash;
    }

    /** NodeFactoryCompanion under the name some composables read it by (MileageSearchScreen): the same constructor and updaters. */
    public static final class NodeFactory {

        private NodeFactory() {
        }

        public static final Function0<ComposeUiNode> Constructor = NodeFactoryCompanion.constructor;
        public static final NodeFactoryCompanion.MeasurePolicyUpdater SetMeasurePolicy = NodeFactoryCompanion.setMeasurePolicy;
        public static final NodeFactoryCompanion.CompositionLocalsUpdater SetDensity = NodeFactoryCompanion.setDensity;
        public static final NodeFactoryCompanion.KeyHashUpdater SetCompositeKeyHash = NodeFactoryCompanion.setCompositeKeyHash;
    }
}
