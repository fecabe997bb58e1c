package chatconfig

/** The parts of the support chat screen that the app can hide. */
enum class ChatComponent(@JvmField val preferenceKey: String) {
    prechatForm("prechat_form"),
    visitorName("visitor_name")
}
