/*
 * Composable lambda for the custom table screen: it calls ComposeValues.scaffold with two nested
 * composable lambdas, ExecutionResultContent, which draws the top app bar, and TableBodyContent,
 * which draws the table from the header and row lists.
 */
package com.zoho.expense.common;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.ui.components.ComposeValues;

import androidx.compose.runtime.Composer;

public final class CustomTableScreen implements Function2<Composer, Integer, Unit> {
  public final CustomTableActivity $activity;
  public final List<String> $headers;
  public final List<? extends List<String>> $rows;

  public CustomTableScreen(CustomTableActivity $activity, List<String> headers, List<? extends List<String>> rows) {
    this.$activity = $activity;
    this.$headers = headers;
    this.$rows = rows;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    Composer composer2 = composer;
    // Skips only when the change flags masked with 11 equal exactly 2 and the composer allows
    // skipping; otherwise the scaffold is emitted again.
    if ((num.intValue() & 11) != 2 || !composer2.getSkipping()) {
      // The fixed keys passed to composableLambda identify each nested lambda's group across
      // recompositions, so the two must stay distinct.
      ComposeValues.scaffold(null, ComposableLambdaKt.composableLambda(composer2, -1010650417, true, new ExecutionResultContent(this.$activity)), null, ComposableLambdaKt.composableLambda(composer2, -1224068060, true, new TableBodyContent(this.$headers, this.$rows)), composer, 0);
    } else {
      composer2.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
