package app.ralnonia

import app.result.ApiResult
import kotlin.coroutines.Continuation

/**
 * The notes sheet's request (code 3018): sends the log's new notes; the view model's handler
 * stores them on the log when the server answers.
 */
class UploadRalnoNiaNotesContinuation(
    private val viewModel: RalnoNiaVM,
    private val logId: String,
    private val notes: String,
) : suspend () -> ApiResult<*> {
    /** As the Java sheet action builds it: with the (unused) completion of a coroutine lambda. */
    constructor(viewModel: RalnoNiaVM, logId: String, notes: String, completion: Continuation<*>?) : this(viewModel, logId, notes)

    override suspend fun invoke(): ApiResult<*> = viewModel.ralnoNiaRepo.uploadRalnoNiaNotes(logId, notes)
}
