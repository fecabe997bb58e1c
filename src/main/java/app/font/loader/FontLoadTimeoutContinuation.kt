/*
 * Hands the response to the loader's setupView through loadWithTimeout and suspends until it
 * returns.
 */
package app.font.loader

suspend fun FontTypefaceLoader.awaitLoad(
    response: ResponseCallback,
): Any? {
    return setupView.loadWithTimeout(response)
}
