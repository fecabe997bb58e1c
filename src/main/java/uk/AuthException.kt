package uk

import java.io.IOException

/**
 * A request that could not be signed (no access token for the user); multipart.handleNetworkRequest
 * reports it as failure code 3. Written from its caller.
 */
class AuthException(message: String? = null) : IOException(message)
