package app.card.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui2.FormFieldsKt;

import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.VirtualCardFormViewModel;

import com.zoho.expense.R;

import theme.AppColors;

/**
 * Anchor and menu for a dropdown whose map goes from key to stored card name; the field shows the
 * key for the current name.
 */
public final class CardDropdownMenuContent implements st.q_2 {
    public final Object optionsByValue;
    public final List<String> fallbackLabels;
    public final g4.w3_2 menuController;
    public final y2.l1_2 optionStateHolder;
    public final VirtualCardFormViewModel selectionHandler;

    public CardDropdownMenuContent(g4.w3_2 menuController, List list, Map map, VirtualCardFormViewModel viewModel, y2.l1_2 stateHolder) {
        this.optionsByValue = map;
        this.fallbackLabels = list;
        this.menuController = menuController;
        this.optionStateHolder = stateHolder;
        this.selectionHandler = viewModel;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        String key;
        u2.r7_2 ExposedDropdownMenuBox = (u2.r7_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        // When the caller gave no stability bits for the scope, they are worked out here: 4 if it
        // changed, 2 if not.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(ExposedDropdownMenuBox) ? 4 : 2;
        }
        if ((intValue & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            Object map = this.optionsByValue;
            // A linear search for the first entry whose value equals the current card name; when
            // several match, iteration order picks one.
            Iterator it = ((Iterable) ((Map) map).entrySet()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (tt.l_2.b(((Map.Entry) obj).getValue(), ((IssueRequestVirtualCardUiState) this.optionStateHolder.getValue()).cardName)) {
                    break;
                }
            }
            Map.Entry entry = (Map.Entry) obj;
            List<String> list = this.fallbackLabels;
            if (entry == null || (key = (String) entry.getKey()) == null) {
                // With no match, the fourth fallback label is shown, so the list needs at least
                // four items or this throws.
                key = list.get(3);
            }
            long textColor = AppColors.secondary;
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 anchorModifier = ExposedDropdownMenuBox.c();
            composer.J(1836459589);
            g4.w3_2 controller = this.menuController;
            boolean changed = composer.I(controller);
            Object rememberedValue = composer.f();
            // The click handler is rebuilt only when the controller changes, keeping the same
            // lambda across recompositions.
            if (changed || rememberedValue == y2.j_2.a_2.a) {
                rememberedValue = new activities.ClickAction(3, controller);
                composer.B(rememberedValue);
            }
            st.a_2 onClick = (st.a_2) rememberedValue;
            composer.A();
            // The 7 mask keeps the clickable's other arguments at defaults and passes only the
            // handler.
            androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(companion, false, onClick, 7);
            long borderColor = k4.b_2.a(R.color.ze_field_border_color, composer);
            FormFieldsKt.DropdownField("", key, anchorModifier, clickableModifier, null, false, textColor, false, new q3.q0_2(borderColor), null, 0, 0, null, false, CardDialogComposables.trailingIcon, composer, 1572870, 24576, 16048);
            boolean z = ((IssueRequestVirtualCardUiState) this.optionStateHolder.getValue()).isFrequencyDropDownExpanded;
            androidx.compose.ui.g_2 menuModifier = androidx.compose.foundation.c_2.b(companion, ((u2.f2) composer.y(u2.g2_2.a_5)).p, q3.w1_2.a);
            VirtualCardFormViewModel viewModel = this.selectionHandler;
            // The scope's stability bits are shifted into the slot for the call's receiver; 24576
            // marks the items lambda as stable.
            ExposedDropdownMenuBox.a(z, new activities.DismissAction(3, viewModel), menuModifier, null, g3.d_2.c(924866763, new DropdownItemsContent(list, viewModel, (Map) map), composer), composer, 24576 | ((intValue << 15) & 458752));
        }
        return dt.u_2.a;
    }
}
