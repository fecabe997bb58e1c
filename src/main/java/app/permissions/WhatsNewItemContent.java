/*
 * Composes the body of a what's-new list item. It draws a car image, the whatsnew heading and the
 * auto-track text, then a layout whose two children are placed by SideBySideMeasurePolicy. The
 * first child is emitted through u1_2.a with a 12dp rounded shape, a 1dp light grey stroke and
 * GradientCardContent, which is given a gradient brush. The second is a node holding the
 * wn_features text. Both layouts are written as explicit composer calls, so every group and node
 * opened must be closed in reverse order at the end.
 */
package app.permissions;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.e_2$a;

import com.zoho.expense.R;

import components.TeamInviteDialogKt;

import composition.CompositeKeyHashUpdater;

import d4.w_2;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import q3.d2_2;
import q3.r1_2;

import u2.u1_2;

import y2.p2_2;

public final class WhatsNewItemContent implements Function3 {
    public static final WhatsNewItemContent INSTANCE = new WhatsNewItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int num = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the flags and composer allow skipping, the whole item keeps its previous output and
        // no resources are read.
        if ((num & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        final Painter painter = k4.d_2.a(R.drawable.ic_auto_mileage_car, composer);
        Modifier.Companion companion = Modifier.Companion;
        ImageKt.Image(painter, null, androidx.compose.foundation.layout.e_2.j(companion, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_80dp, composer, 0), 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_50dp, composer, 0), 5), null, null, 0.0f, null, composer, 56, 120);
        TeamInviteDialogKt.SpacedText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.whatsnew, composer, 0), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_blue_action_color, composer, 0), R.dimen.mt_dimen_14dp, null, R.dimen.mt_size_6sp, 0, null, 0, composer, 0, 466);
        String autoTrackText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.wn_auto_track, composer, 0);
        long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_black_text_color, composer, 0);
        float d = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0);
        TeamInviteDialogKt.AlignedText(autoTrackText, androidx.compose.foundation.layout.e_2.g(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_50dp, composer, 0), d), textColor, R.dimen.mt_dimen_22dp, new y4.h_2(3), R.dimen.mt_size_2sp, composer, 0, 0);
        // The same neutralColor fills the first two gradient stops and also goes into the modifier
        // of the features box, so changing it affects both.
        long neutralColor = q3.q0_2.e;
        // Has three stops: two neutralColor entries, then the light blue gradient resource. The
        // light blue therefore only appears between the second and third stops.
        q3.q0_2[] coloursArray = new q3.q0_2[]{new q3.q0_2(neutralColor), new q3.q0_2(neutralColor), new q3.q0_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.mt_light_blue_gradient, composer, 0))};
        r1_2 gradientBrush = q3.j0_2.a_2.a(et.o_2.l(coloursArray));
        a0.v0_2.a(androidx.compose.foundation.layout.e_2.f(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0)), composer);
        Modifier boxModifier = androidx.compose.foundation.layout.e_2.f(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composer, 0));
        // SideBySideMeasurePolicy reads children at index 0 and 1 and sets the height to the first
        // child's height plus half the second's. The node below must therefore emit at least two
        // children, in this order.
        SideBySideMeasurePolicy measurePolicy = SideBySideMeasurePolicy.INSTANCE;
        // Inlined layout: create or reuse the node, then apply measure policy, locals and key hash
        composer.startReplaceableGroup(-1323940314);
        // The compound key hash and the current composition locals are captured before the node
        // starts, so they can be applied to it below.
        int restartGroup = composer.getCompoundKeyHash();
        CompositionLocalMap localOwner = composer.getCurrentCompositionLocalMap();
        f4.e_2.c_4.getClass();
        e_2$a nodeFactory = f4.e_2.a_2.b_4;
        androidx.compose.runtime.internal.ComposableLambda materializedModifier = w_2.a(boxModifier);
        // Emitting a node requires an applier. invalidApplier raises an error, so the throw null
        // line is not reached.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On a first composition the node is created from nodeFactory, which the inner node reuses
        // as well. Otherwise the existing node is used.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        e_2$a_2$d setMeasurePolicy = f4.e_2.a_2.f_3;
        iu.v_2.e(measurePolicy, setMeasurePolicy, composer);
        e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
        iu.v_2.e(localOwner, setLocals, composer);
        e_2$a_2$a updatePackageBlock = f4.e_2.a_2.i;
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so an unchanged node is not updated again.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), restartGroup)) {
            CompositeKeyHashUpdater.update(restartGroup, composer, restartGroup, updatePackageBlock);
        }
        androidx.recyclerview.widget.f_2.b(0, materializedModifier, new p2_2<>(composer), composer, 2058660585);
        // First of the two children the measure policy expects. GradientCardContent receives the
        // brush built above and sits inside a 12dp rounded shape with a 1dp light grey stroke.
        u1_2.a(null, m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_12dp, composer, 0)), a7.d_2.c(q3.q0_2.h, composer), null, d2.q_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_1dp, composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_grey, composer, 0)), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1937918025, true, new GradientCardContent(gradientBrush)), composer, 196608, 9);
        // Second child: a modifier chain built from a 20dp value, neutralColor and a 30dp rounded
        // shape. The 1dp light grey stroke and the 5dp and 2dp values are then added to it.
        Modifier backgroundColorRes = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.e_2.j(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_20dp, composer, 0), 0.0f, 0.0f, 0.0f, 14), neutralColor, m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_30dp, composer, 0)));
        d2.p_2 selectedStroke = d2.q_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_1dp, composer, 0), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_grey, composer, 0));
        RoundedCornerShape shape2 = m2.f_2.a(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_30dp, composer, 0));
        d2_2 strokeBrush3 = selectedStroke.b;
        Modifier v6 = y3.d_2.b(backgroundColorRes, selectedStroke.a, strokeBrush3, shape2);
        float segmentHeight = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_2dp, composer, 0);
        Modifier modifier = androidx.compose.foundation.layout.e_2.g(v6, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0), segmentHeight);
        k3.d_2.b_2 alignBaseline = k3.b_2.a_2.k;
        composer.startReplaceableGroup(693286680);
        // The inner node gets its own measure policy from a2_2.a. It shares the outer node's
        // nodeFactory, setters and key-hash handling.
        d4.f0_2 rowMeasurePolicy = a2_2.a(h2.b_2.a, alignBaseline, composer);
        composer.startReplaceableGroup(-1323940314);
        int restartGroup2 = composer.getCompoundKeyHash();
        CompositionLocalMap currentCompositeLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.runtime.internal.ComposableLambda modifier2 = w_2.a(modifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        iu.v_2.e(rowMeasurePolicy, setMeasurePolicy, composer);
        iu.v_2.e(currentCompositeLocals, setLocals, composer);
        // Same insert-or-changed check as the outer node, made against this node's own key hash.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), restartGroup2)) {
            CompositeKeyHashUpdater.update(restartGroup2, composer, restartGroup2, updatePackageBlock);
        }
        androidx.recyclerview.widget.f_2.b(0, modifier2, new p2_2<>(composer), composer, 2058660585);
        // The inner node's only content: the wn_features string, passed mt_size_14sp.
        TeamInviteDialogKt.PlainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.wn_features, composer, 0), null, null, 0L, R.dimen.mt_size_14sp, null, null, 0, 0, composer, 0, 494);
        // These closing calls pair off, innermost first, with the groups and nodes opened above.
        // Adding or removing one without its partner leaves the composer unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
