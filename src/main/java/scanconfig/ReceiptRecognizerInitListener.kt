package scanconfig

import com.zoho.scanner.listeners.RecognizerInitListener

/**
 * The receipt camera's listener for the recognizers the scan engine starts; the engine keeps it as its init
 * listener. The receipt camera runs without waiting for them, so their being ready changes nothing here.
 */
class ReceiptRecognizerInitListener : RecognizerInitListener {
    override fun onInitSuccess() {
    }
}
