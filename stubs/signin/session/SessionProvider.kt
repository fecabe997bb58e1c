// Sign-in SDK stand-in: holds the app's callback for when the sign-in SDK's native library cannot be
// loaded; the stand-in has no native library, so it never calls it.
package session

class SessionProvider(@JvmField val onLoadFailed: Function0<*>)
