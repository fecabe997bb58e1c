/*
 * Handles a pick from the spend-frequency list. The chosen label is looked up in the captured map
 * and the result is sent as the new spend frequency; then the frequency dropdown is closed.
 */
package app.card.ui;

import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextAction implements Function0{
	
	public final IssueRequestVirtualCardViewModel viewModel;
	/**
	 * Stored as Object, but always a Map because the constructor accepts only a Map; it is cast
	 * back at use.
	 */
	public final Object textMap;
	public final String text;
	
	public SearchTextAction(final IssueRequestVirtualCardViewModel viewModel, final Map textMap, final String text){
		this.viewModel = viewModel;
		this.textMap = textMap;
		this.text = text;
	}
	
	@Override
	public final Object invoke() {
		IssueRequestVirtualCardViewModel viewModel = this.viewModel;
		Object textMap = this.textMap;
		String text = this.text;
		Intrinsics.checkNotNullParameter(text, "$text");
		// A label with no map entry, or one mapped to null, sends an empty frequency instead of
		// failing.
		String frequency = (String)((Map)textMap).get(text);
		if (frequency == null) {
			frequency = "";
		}
		viewModel.handleEvent(new IssueRequestVirtualCardAction.UpdateSpendFrequency(frequency));
		// Sent after the update, so the dropdown closes even when the frequency is empty.
		viewModel.handleEvent(new IssueRequestVirtualCardAction.UpdateFrequencyDropDownState(false));
		return Unit.INSTANCE;
	}
}
