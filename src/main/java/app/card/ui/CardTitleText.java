/*
 * Composable lambda that shows the captured text through FormFieldsKt.richText at a 16sp size from
 * a dimension resource; on the skip path it only calls composer.v().
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import app.compose.ComposerAliases;


import app.ui2.FormFieldsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardTitleText implements Function2 {
   public final String text;

   public CardTitleText(String text) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerAliases composer = new ComposerAliases((Composer) composerArg);
      // Drawing happens when the masked flags differ from 2 or r() returns false; otherwise
      // nothing is drawn this pass.
      if (((((Number)changedArg).intValue() & 11) != 2) || !composer.r()) {
         // Packs the dimension as an sp text unit
         long size = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L);
         FormFieldsKt.richText(this.text, null, null, 0L, size, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4078);
      } else {
         composer.v();
      }

      return Unit.INSTANCE;
   }
}
