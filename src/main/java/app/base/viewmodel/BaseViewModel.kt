/*
 * Runs a caller-supplied suspend request in viewModelScope and hands its outcome to subclass
 * hooks, with setLoading calls before and after. Subclasses implement the success and error
 * handlers plus setLoading, and get back the same code and bundle the caller passed, so one
 * handler can tell requests apart.
 */
package app.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ApiResult
import kotlinx.coroutines.launch

abstract class BaseViewModel:ViewModel() {
  fun sendApiRequest(code:Int, showLoading:Boolean = true, bundle: HashMap<String, Any?>? = null, loadingText:String? = null, request: suspend () -> ApiResult<*>) {
    // Called before the coroutine starts and flagged as coming from the view model; the closing
    // call after either handler passes a null text.
    setLoading(loadingText= loadingText, show=showLoading, calledFromViewModel = true)
    viewModelScope.launch {
      val apiResult = request()
      when (apiResult) {
        is ApiResult.ApiResultSuccess<*> -> {
          handleRequestSuccess(responseObj= apiResult, code= code, bundle= bundle)
          setLoading(loadingText = null, show = showLoading, calledFromViewModel = false)
        }
        is ApiResult.ApiResultError -> {
          handleRequestError(responseObj= apiResult, code= code, bundle= bundle)
          setLoading(loadingText = null, show = showLoading, calledFromViewModel = false)
        }
      }
    }
  }

  abstract suspend fun handleRequestError(
    responseObj: ApiResult.ApiResultError,
    code: Int,
    bundle: HashMap<String, Any?>?
  )

  abstract suspend fun handleRequestSuccess(
    responseObj: ApiResult.ApiResultSuccess<*>,
    code: Int,
    bundle: HashMap<String, Any?>?
  )

  abstract fun setLoading(loadingText:String? = null, show:Boolean,calledFromViewModel:Boolean)

}
