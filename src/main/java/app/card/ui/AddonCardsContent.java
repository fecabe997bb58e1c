/*
 * Draws the add-on cards row inside a rounded box scope: a card icon, a localized title, the
 * add-on card count and, when that count sorts after "0", a full-width button. Each invocation
 * gets the scope, the composer and an integer of change flags. When the flag test lets it through,
 * it builds the row; otherwise it calls only composer.v(). The count comes from the add-on summary
 * of the captured CardDetails. The button's click is a CardDetailsNavigateAction built from the
 * same details, view model and navigation controller that were captured at construction.
 */
package app.card.ui;

import androidx.compose.ui.node.e_2$a;

import buttons.ActionButtonKt;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.AddonCardSummary;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

import app.ui2.FormFieldsKt;

import f4.e_2$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

public final class AddonCardsContent implements Function3 {
   /**
    * Source of the add-on summary, which is read for the count text and for the button condition,
    * and is also passed to the click action.
    */
   public final CardDetails cardDetails;
   public final CardViewModel viewModel;
   /**
    * Used only to build the button's click action, so it is never read unless the count shows the
    * button.
    */
   public final androidx.navigation.e_2 navController;

   public AddonCardsContent(androidx.navigation.e_2 navController, CardDetails cardDetails, CardViewModel viewModel) {
      this.cardDetails = cardDetails;
      this.viewModel = viewModel;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      h2.i_2 $this$BoxWithRoundedCorners = (h2.i_2)scopeArg;
      y2.j_2 composer = (y2.j_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter($this$BoxWithRoundedCorners, "$this$BoxWithRoundedCorners");
      // When this test fails, the whole row is skipped for this pass and only composer.v() runs in
      // the else branch.
      if (((changed & 81) != 16) || !composer.r()) {
         androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
         // Full-width modifier with 10dp padding taken from a dimension resource; the same
         // companion is reused for the title, spacer and button modifiers.
         androidx.compose.ui.g_2 rowModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0F), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer));
         k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
         // Inlined row layout: measure policy, node creation and content
         composer.e(693286680);
         d4.f0_2 measurePolicy = h2.a2_2.a(h2.b_2.a, verticalAlignment, composer);
         composer.e(-1323940314);
         int compositeKeyHash = composer.C();
         y2.r1_2 localMap = composer.x();
         f4.e_2.c_4.getClass();
         e_2$a nodeFactory = f4.e_2.a_2.b_4;
         g3.a_2 rowContent = d4.w_2.a(rowModifier);
         // If s() returns null, d6.j3_2.e() is called and, should it return, throw null raises a
         // NullPointerException before any node is created.
         if (composer.s() == null) {
            d6.j3_2.e();
            throw null;
         }

         composer.q();
         if (composer.l()) {
            composer.K(nodeFactory);
         } else {
            composer.z();
         }

         iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
         iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
         e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
         if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
            j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
         }

         androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.p2_2<>(composer), composer, 2058660585);
         // Leading card icon; its content description is the localized card-icon string, so
         // accessibility services get a label.
         d2.y0_2.a(k4.d_2.a(com.zoho.expense.R.drawable.ic_card_with_bg, composer), androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_card_icon, composer), null, null, null, 0.0F, null, composer, 8, 124);
         // The title gets 10dp before it and 5dp after it, taken from dimension resources; the
         // vertical sides stay 0.
         androidx.compose.ui.g_2 titleModifier = androidx.compose.foundation.layout.e_2.j(modifierCompanion, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 10);
         // Both text sizes here are built the same way from dimension resources: 16sp for the
         // title and 17sp for the count below.
         long fontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer), 4294967296L);
         String addOnCardsTitle = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_add_on_cards_with_colon, composer);
         FormFieldsKt.plainText(addOnCardsTitle, titleModifier, null, 0L, fontSize, 0L, 0L, 0, 0, 0, composer, 0, 1004);
         CardDetails cardDetails = this.cardDetails;
         AddonCardSummary addonCardSummary = cardDetails.getAddonCardSummary();
         String totalCardsCount;
         // A missing summary and a null count both display "0", so the caption never shows empty
         // text.
         if (addonCardSummary == null || (totalCardsCount = addonCardSummary.getTotalCardsCount()) == null) {
            totalCardsCount = "0";
         }

         long cardCountFontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_17sp, composer), 4294967296L);
         FormFieldsKt.captionText(totalCardsCount, null, null, 0L, cardCountFontSize, 0L, 0L, 0, null, composer, 0, 494);
         a0.v0_2.a(h2.b2_2.a(modifierCompanion, 1.0F), composer);
         composer.J(-1090659663);
         // The summary is read again for the button test, with the same "0" fallback, so a missing
         // summary hides the button.
         AddonCardSummary summary = cardDetails.getAddonCardSummary();
         String cardsCount;
         if (summary == null || (cardsCount = summary.getTotalCardsCount()) == null) {
            cardsCount = "0";
         }

         // This compares strings, not numbers: "0" compares equal and hides the button, "3" sorts
         // after "0" and shows it, and "12" also shows it because '1' comes after '0'.
         if (cardsCount.compareTo("0") > 0) {
            androidx.compose.ui.g_2 buttonModifier = h2.b2_2.a(modifierCompanion, 1.0F);
            long buttonColor = ThemeColors.accentColor;
            float buttonPadding = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer);
            CardViewModel viewModel = this.viewModel;
            androidx.navigation.e_2 navController = this.navController;
            // The click refreshes the card list and navigates; the action keeps its own references
            // to the navigation controller, the details and the view model.
            CardDetailsNavigateAction onClick = new CardDetailsNavigateAction(navController, cardDetails, viewModel);
            ActionButtonKt.FullWidthAction(buttonModifier, buttonColor, 0L, buttonPadding, false, true, onClick, CardComposables.addonCardsButtonContent, composer, 12779568, 20);
         }

         composer.A();
         composer.F();
         composer.H();
         composer.F();
         composer.F();
      } else {
         composer.v();
      }

      return Unit.INSTANCE;
   }
}
