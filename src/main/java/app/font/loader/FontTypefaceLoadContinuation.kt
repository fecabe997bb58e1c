/*
 * Suspending extension that passes the response callback directly to the loader's loadFont.
 */
package app.font.loader

suspend fun FontTypefaceLoader.loadTypeface(response: ResponseCallback): Any? {
    return loadFont(response)
}
