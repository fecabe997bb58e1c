package app.ralnonia

/**
 * This passes straight to the repo, attaching notesId to logId.
 */
suspend fun RalnoNiaVM.uploadRalnoNiaNotesContinuation(logId:String,notesId:String) =
    ralnoNiaRepo.uploadLogNotes(logId,notesId)
