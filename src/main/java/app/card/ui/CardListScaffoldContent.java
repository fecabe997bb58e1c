package app.card.ui;

import java.util.List;
import java.util.Map;

import viewmodel.CardListUiState;
import viewmodel.CardListViewModel;

public final class CardListScaffoldContent implements st.p_2 {
	public final y2.l1_2 uiState;
	public final CardListViewModel viewModel;

	public final Object selections;
	public final List<String> items;

	public final g4.w3_2 controller;

    public CardListScaffoldContent(g4.w3_2 controller, List list, Map map, CardListViewModel cardListViewModel, y2.l1_2 mutableState) {
        this.uiState = mutableState;
        this.viewModel = cardListViewModel;
        this.selections = map;
        this.items = list;
        this.controller = controller;
    }

	@Override
	public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // Skips the whole sheet when nothing changed and the composer can skip.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            y2.l1_2 state = this.uiState;
            // Sheet visibility is read from the view model state on each recomposition, so a state
            // change reopens or closes it.
            boolean showSheet = ((CardListUiState) state.getValue()).showSheet;
            CardListViewModel cardListViewModel = this.viewModel;
            ToggleStateAction toggleAction = new ToggleStateAction(cardListViewModel, state);
            // Fills the full width (fraction 1.0).
            androidx.compose.ui.g_2 b = h2.b2_2.a(androidx.compose.ui.g_2.a_2.r, 1.0f);
            List<String> list = this.items;
            Map map = (Map) this.selections;
            // The key -1466795268 stays stable so the menu content is remembered across
            // recompositions; 3072 marks the content lambda as stable.
            u2.a8_2.a(showSheet, toggleAction, b, g3.d_2.c(-1466795268, new CardDropdownMenuContent(this.controller, list, map, cardListViewModel, state), composer), composer, 3072);
        }
        return dt.u_2.a;
    }
}
