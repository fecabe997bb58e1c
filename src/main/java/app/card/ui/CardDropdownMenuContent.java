/*
 * Renders the spend-frequency dropdown inside an exposed dropdown box: a read-only anchor field
 * that shows the label for the current frequency, and a menu whose open state comes from the UI
 * state. The label is found by searching the map for the entry whose value equals the state's
 * spendLimitFrequency, with the fourth fallback label used when none matches. A click on the field
 * runs a remembered HideKeyboardAction. Dismissal and item selection go to the view model through
 * FrequencyMenuDismissAction and DropdownItemsContent.
 */
package app.card.ui;

import kotlin.jvm.functions.Function2;
import material.ExposedMenus;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.ui.components.ComposeValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.compose.ComposerAliases;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui2.FormFieldsKt;

import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.expense.R;

import theme.AppColors;

/**
 * Anchor and menu for a dropdown whose map goes from key to stored spend frequency; the field shows
 * the key for the current frequency.
 */
public final class CardDropdownMenuContent implements Function3 {
    public final Object optionsByValue;
    /**
     * Only index 3 is read here, as the label used when no map entry matches. The list is also
     * passed to the menu items, so it needs at least four entries or the fallback lookup throws
     * IndexOutOfBoundsException.
     */
    public final List<String> fallbackLabels;
    public final SoftwareKeyboardController menuController;
    /**
     * Read twice per composition, once for spendLimitFrequency and once for
     * isFrequencyDropDownExpanded, so the anchor text and the menu's open state come from the same
     * State.
     */
    public final State optionStateHolder;
    public final IssueRequestVirtualCardViewModel selectionHandler;

    public CardDropdownMenuContent(SoftwareKeyboardController menuController, List list, Map map, IssueRequestVirtualCardViewModel viewModel, State stateHolder) {
        this.optionsByValue = map;
        this.fallbackLabels = list;
        this.menuController = menuController;
        this.optionStateHolder = stateHolder;
        this.selectionHandler = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String key;
        ExposedDropdownMenuBoxScope ExposedDropdownMenuBox = (ExposedDropdownMenuBoxScope) obj;
        ComposerAliases composer = new ComposerAliases((Composer) obj2);
        int intValue = ((Number) obj3).intValue();
        tt.l_2.g(ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        // When the scope's flag bits are unset (masking with 14 gives zero), they are filled with
        // 4 or 2 depending on composer.I for the scope, before the skip test below reads them.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(ExposedDropdownMenuBox) ? 4 : 2;
        }
        if ((intValue & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            Object map = this.optionsByValue;
            // A linear search for the first entry whose value equals the current spend frequency;
            // when several match, iteration order picks one.
            Iterator it = ((Iterable) ((Map) map).entrySet()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (tt.l_2.b(((Map.Entry) obj).getValue(), ((IssueRequestVirtualCardUiState) this.optionStateHolder.getValue()).spendLimitFrequency)) {
                    break;
                }
            }
            Map.Entry entry = (Map.Entry) obj;
            List<String> list = this.fallbackLabels;
            // A missing entry and a null key both fall back to list.get(3). For example, a
            // frequency that equals no map value shows the fourth fallback label.
            if (entry == null || (key = (String) entry.getKey()) == null) {
                key = list.get(3);
            }
            long textColor = AppColors.secondary;
            Modifier.Companion companion = Modifier.Companion;
            Modifier anchorModifier = ExposedDropdownMenuBox.menuAnchor(companion);
            // This J call is matched by the A call after onClick is read; keep both when editing
            // the remember block between them.
            composer.J(1836459589);
            SoftwareKeyboardController controller = this.menuController;
            boolean changed = composer.I(controller);
            Object rememberedValue = composer.f();
            // The HideKeyboardAction is rebuilt only when composer.I reports a change for the
            // controller or nothing has been stored yet. Otherwise the stored instance is reused,
            // so the clickable keeps the same lambda across recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new HideKeyboardAction(controller);
                composer.B(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.A();
            Modifier clickableModifier = androidx.compose.foundation.f_2.c(companion, false, onClick, 7);
            long borderColor = k4.b_2.a(R.color.ze_field_border_color, composer);
            // The key computed above is the field's text and the secondary app color is its text
            // color. The border color resource is wrapped by q3.q0_2.a before being passed.
            FormFieldsKt.readOnlyField("", key, anchorModifier, clickableModifier, null, false, textColor, false, q3.q0_2.a(borderColor), null, 0, 0, null, false, (Function2) CardDialogComposables.dropdownArrowThirdContent, composer, 1572870, 24576, 16048);
            boolean z = ((IssueRequestVirtualCardUiState) this.optionStateHolder.getValue()).isFrequencyDropDownExpanded;
            Modifier menuModifier = ComposeValues.background(companion, ComposeValues.themeSurface(composer, 0), RectangleShapeKt.getRectangleShape());
            IssueRequestVirtualCardViewModel viewModel = this.selectionHandler;
            // The menu's open state comes straight from isFrequencyDropDownExpanded. The same map
            // and fallback list feed DropdownItemsContent, so the menu entries and the anchor text
            // share one source.
            ExposedMenus.menu(ExposedDropdownMenuBox, z, new FrequencyMenuDismissAction(viewModel), menuModifier, g3.d_2.c(924866763, new DropdownItemsContent(list, viewModel, (Map) map), composer), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
