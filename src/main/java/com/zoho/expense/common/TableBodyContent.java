/*
 * Composable body lambda for the table screen's scaffold. Given the scaffold's inner padding, it
 * emits one Column node that fills the size, draws a rectangular background and applies the
 * padding. DetailsSection is then composed inside it with the header and row lists. The node is
 * emitted by hand through the composer: the measure policy, composition locals and key hash are
 * set before the materializer and the content run.
 */
package com.zoho.expense.common;


import androidx.compose.ui.layout.MeasurePolicy;


import kotlin.Unit;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import nodes.NodeUpdater;

import java.util.List;

import androidx.compose.ui.Alignment;


import app.ui2.SheetContentsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import errors.ComposerError;
import app.coroutine.threading.ComposerSetter;
import measure.LayoutNodeBuilder;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.components.ComposeValues;

public final class TableBodyContent implements Function3<PaddingValues, Composer, Integer, Unit> {
  public final List<String> $headers;
  public final List<? extends List<String>> $rows;

  public TableBodyContent(List<String> headers, List<? extends List<String>> rows) {
    this.$headers = headers;
    this.$rows = rows;
  }

  @Override
  public final Unit invoke(PaddingValues innerPadding, Composer composer, Integer num) {
    Composer composer2 = composer;
    // A null innerPadding throws here, before any composition work.
    Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
    // The padding's change bit is filled in only when bits 14 are empty: 4 if innerPadding
    // changed, else 2; a skip needs the masked value to equal 18, so num 0 with unchanged padding
    // gives 2 & 91 = 2 and the column is composed.
    if ((((num.intValue() & 14) == 0 ? num.intValue() | (composer2.changed(innerPadding) ? 4 : 2) : num.intValue()) & 91) != 18 || !composer2.getSkipping()) {
      // column filling the scaffold body, padded by its insets
      Modifier modifier = PaddingKt.padding(ComposeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorKt.Color(4294967295L), RectangleShapeKt.getRectangleShape()), innerPadding);
      composer2.startReplaceableGroup(-483455358);
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
      composer2.startReplaceableGroup(-1323940314);
      // Compared below against the remembered value, so the node's key hash is rewritten only on
      // insertion or when it differs.
      int stamp = composer2.getCompoundKeyHash();
      CompositionLocalMap compositionLocals = composer2.getCurrentCompositionLocalMap();
      ComposeUiNode.Companion.getClass();
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      ComposableLambda it = LayoutNodeBuilder.materializerOf(modifier);
      // A node can be emitted only through an applier; with none, control falls to
      // ComposeError.invalidApplier below.
      if (composer2.getApplier() != null) {
        composer2.startReusableNode();
        // While inserting, the node is created from ComposeUiNode's constructor; otherwise the
        // existing node is reused and only updated.
        if (composer2.getInserting()) {
          composer2.createNode(constructor);
        } else {
          composer2.useNode();
        }
        ComposerSetter.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
        ComposerSetter.set(compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(stamp))) {
          NodeUpdater.updateCompositeKeyHash(stamp, composer2, stamp, setCompositeKeyHash);
        }
        ComposerSetter.materialize(0, it, composer2, 2058660585);
        // The headers and rows are passed straight through; this class neither copies nor checks
        // them.
        SheetContentsKt.DetailsSection(null, this.$headers, this.$rows, composer2, 576);
        // These ends and endNode close, inner first, the groups and the node opened above; keep
        // them balanced with the start calls.
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        return Unit.INSTANCE;
      }
      ComposerError.invalidApplier();
      throw null;
    }
    // Nothing relevant changed and the composer may skip, so the previous column is kept as it is.
    composer2.skipToGroupEnd();
    return Unit.INSTANCE;
  }
}
