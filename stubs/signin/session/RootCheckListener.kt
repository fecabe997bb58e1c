// Sign-in SDK stand-in: told whether the user goes on signing in on a rooted device.
package session

interface RootCheckListener {
    fun onSuccess()

    fun onFailure()
}
