package params

import java.net.URLEncoder

/**
 * Query parameters of the report requests: a parameter is its prefix ("&name=") and its value,
 * URL encoded; a missing value is sent empty.
 */
object ParamUtil {
    @JvmStatic
    fun buildParam(prefix: String, value: String?): String = prefix + URLEncoder.encode(value ?: "", "UTF-8")
}
