package callbacks;

import actions.ActionHandler;
import app.ralnonia.RalnoNiaVM;

/**
 * The edit tap of a mileage log's notes section: opens the notes sheet (the log details show the
 * sheet the view model's message names). The notes section runs it through listeners.DeferredAction.
 */
public final class NotesCallback implements ActionHandler {
    // Kind 1 is the log details' notes section, the only caller.
    public final int kind;
    public final RalnoNiaVM viewModel;

    public NotesCallback(int kind, RalnoNiaVM viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void handle() {
        this.viewModel.setMessage("notes_edit_sheet");
    }
}
