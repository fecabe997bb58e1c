/*
 * Composable lambda that draws the table screen's top app bar. It resolves the title and the close
 * label from string resources, uses the filled Close icon, and hands TopAppBarWithNav a close
 * action. That action is a CustomTableLookup built from the activity and kept in the composer's
 * remembered slot, so recomposition reuses the same instance.
 */
package com.zoho.expense.common;


import com.zoho.expense.R;

import kotlin.Unit;

import listeners.CustomTableLookup;

import app.ui2.TopBarContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ExecutionResultContent implements Function2<Composer, Integer, Unit> {
  public final CustomTableActivity $activity;

  public ExecutionResultContent(CustomTableActivity $activity) {
    this.$activity = $activity;
  }

  @Override
  public final Unit invoke(Composer composer, Integer num) {
    Composer composer2 = composer;
    if ((num.intValue() & 11) != 2 || !composer2.getSkipping()) {
      String title = StringResources_androidKt.stringResource(R.string.ze_execution_result, composer2, 0);
      ImageVector icon = CloseKt.getClose(Icons.Filled.INSTANCE);
      String closeLabel = StringResources_androidKt.stringResource(R.string.ze_common_close, composer2, 0);
      // remembered close action, rebuilt when the activity changes
      composer2.startReplaceGroup(496863854);
      CustomTableActivity activity = this.$activity;
      boolean changed = composer2.changed(activity);
      Object onClose = composer2.rememberedValue();
      // Composer.Companion.getEmpty() marks a slot never written, so the action is also created on
      // first composition, not only after a change.
      if (changed || onClose == Composer.Companion.getEmpty()) {
        onClose = new CustomTableLookup(activity, 1);
        composer2.updateRememberedValue(onClose);
      }
      Function0 closeAction = (Function0) onClose;
      // Must stay paired with startReplaceGroup above so the remember logic sits in its own group.
      composer2.endReplaceGroup();
      TopBarContentKt.TopAppBarWithNav(title, icon, closeLabel, closeAction, null, null, composer, 0);
    } else {
      composer2.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
