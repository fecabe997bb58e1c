package mileage.tracking

import android.content.Context

/**
 * Appends the text to the named file in the app's "RalnoNiaStackTrace" folder (the tracker's
 * file util; its body is WriteFileCoroutine).
 */
fun writeFileToStorage(context: Context, fileName: String, content: String) {
    WriteFileCoroutine(context, null, fileName, content).invokeSuspend(Unit)
}
