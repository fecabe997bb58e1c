package com.zoho.expense.common;

import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.g_2;
import androidx.compose.ui.node.e_2$a;

import androidx.compose.ui.layout.MeasurePolicy;
import d4.w_2;

import d6.j3_2;

import kotlin.Unit;

import f4.e_2$a_2$a;

import h2.Arrangement;
import h2.p_2;
import h2.t1_2;

import app.coroutine.threading.v_2;

import nodes.NodeUpdater;

import java.util.List;

import androidx.compose.ui.Alignment;

import q3.q0_2;
import q3.w1_2;

import app.ui2.SheetContentsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import y2.p2_2;
import y2.r1_2;

/**
 * This is the scaffold body: a full-size column that shows the headers and rows as a details
 * section.
 */
public final class TableBodyContent implements Function3<t1_2, Composer, Integer, Unit> {
  public final List<String> $headers;
  public final List<? extends List<String>> $rows;

  public TableBodyContent(List<String> headers, List<? extends List<String>> rows) {
    this.$headers = headers;
    this.$rows = rows;
  }

  @Override
  public final Unit invoke(t1_2 innerPadding, Composer composer, Integer num) {
    Composer composer2 = composer;
    Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
    // When the caller has not supplied change bits for the padding (bits 14 are zero), they are
    // computed here. A value of 4 means changed and 2 means unchanged. The body is skipped only if
    // the masked result equals 18 and skipping is allowed.
    if ((((num.intValue() & 14) == 0 ? num.intValue() | (composer2.I(innerPadding) ? 4 : 2) : num.intValue()) & 91) != 18 || !composer2.r()) {
      // column filling the scaffold body, padded by its insets
      g_2 modifier = e_2.e(androidx.compose.foundation.c_2.b(f_2.c, q0_2.e, w1_2.a), innerPadding);
      composer2.e(-483455358);
      MeasurePolicy measurePolicy = p_2.a(Arrangement.c, Alignment.Companion.m, composer2);
      composer2.e(-1323940314);
      int stamp = composer2.C();
      r1_2 compositionLocals = composer2.x();
      f4.e_2.c_4.getClass();
      e_2$a constructor = f4.e_2.a_2.b_4;
      g3.a_2 it = w_2.a(modifier);
      // The layout node can only be emitted under an applier. Without one, the else path fails and
      // throws.
      if (composer2.s() != null) {
        composer2.q();
        // While inserting, a new node is created. Otherwise the existing node is reused.
        if (composer2.l()) {
          composer2.K(constructor);
        } else {
          composer2.z();
        }
        v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
        v_2.e(compositionLocals, f4.e_2.a_2.e_4, composer);
        e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
        // The composite key hash is written only on insert, or when the remembered value differs
        // from the current stamp.
        if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(stamp))) {
          NodeUpdater.updateCompositeKeyHash(stamp, composer2, stamp, setCompositeKeyHash);
        }
        androidx.recyclerview.widget.f_2.b(0, it, new p2_2<>(composer2), composer2, 2058660585);
        SheetContentsKt.DetailsSection(null, this.$headers, this.$rows, composer2, 576);
        // The end calls must pair with the earlier starts, in reverse order; otherwise the
        // composer's group structure is corrupted.
        composer2.F();
        composer2.H();
        composer2.F();
        composer2.F();
        return Unit.INSTANCE;
      }
      j3_2.e();
      throw null;
    }
    composer2.v();
    return Unit.INSTANCE;
  }
}
