/*
 * Builds the exposed dropdown box for choosing a frequency when requesting a virtual card. The box
 * is open when isFrequencyDropDownExpanded is set in the UI state, and ToggleStateAction handles
 * requests to change that flag. The menu body is CardDropdownMenuContent. It gets the keyboard
 * controller, the list of options, the selection map, the view model and the same state, so it
 * reads the same expanded flag as the box.
 */
package app.card.ui;

import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.compose.ComposerAliases;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;

public final class CardListScaffoldContent implements Function2 {
	public final State uiState;
	public final IssueRequestVirtualCardViewModel viewModel;

	/**
	 * The field is typed Object, but the constructor only accepts a Map, so the cast back to Map
	 * in invoke always holds.
	 */
	public final Object selections;
	public final List<String> items;

	public final SoftwareKeyboardController controller;

    public CardListScaffoldContent(SoftwareKeyboardController controller, List list, Map map, IssueRequestVirtualCardViewModel cardListViewModel, State mutableState) {
        this.uiState = mutableState;
        this.viewModel = cardListViewModel;
        this.selections = map;
        this.items = list;
        this.controller = controller;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
        ComposerAliases composer = new ComposerAliases((Composer) obj);
        // When the low changed bits equal 2 and composer.r() is true, only composer.v() runs and
        // the box is not rebuilt.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            State state = this.uiState;
            boolean showSheet = ((IssueRequestVirtualCardUiState) state.getValue()).isFrequencyDropDownExpanded;
            IssueRequestVirtualCardViewModel cardListViewModel = this.viewModel;
            // A fresh ToggleStateAction is created on every composition, unlike the remembered
            // dismiss action in CardActionButtonContent.
            ToggleStateAction toggleAction = new ToggleStateAction(cardListViewModel, state);
            Modifier b = h2.b2_2.a(Modifier.Companion, 1.0f);
            List<String> list = this.items;
            Map map = (Map) this.selections;
            ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(showSheet, toggleAction, b, g3.d_2.c(-1466795268, new CardDropdownMenuContent(this.controller, list, map, cardListViewModel, state), composer), composer, 3072, 0);
        }
        return Unit.INSTANCE;
    }
}
