/*
 * Handles a document id click by launching a DocumentJob, built from the captured
 * AttachmentViewModel and that id, through CoroutineLauncher.launch, and then returns Unit.
 */
package app.itinerary.ui2;

import androidx.lifecycle.w0_2;

import app.dispatch.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.itinerary2.AttachmentViewModel;

import itinerarydoc.DocumentJob;

import kotlin.Unit;

public final class DocIdClickHandler implements Function1 {
    public final AttachmentViewModel viewModel;

    public DocIdClickHandler(AttachmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; a null id fails the non-null check before anything is
        // launched.
        String docId = (String) obj;
        AttachmentViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(docId, "docId");
        CoroutineLauncher.launch(w0_2.a(viewModel), null, null, new DocumentJob(viewModel, docId, null), 3);
        return Unit.INSTANCE;
    }
}
