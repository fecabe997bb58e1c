/*
 * Relays network results to the attached view. Each success goes to onResult with the request tag
 * and code 0. Of the errors, only API constant 177 is reported, as tag "FOREGROUND_REQUEST" with
 * code 1 and no data.
 */
package presenter;

import android.content.SharedPreferences;

import api.ApiController;

import app.click.BasePresenter;

import database.ExpenseDatabaseHelper;

import app.network2.NetworkCallback;

public final class ForegroundPresenter
  extends BasePresenter<ResultCallback>
  implements NetworkCallback
{
  public SharedPreferences prefs;
  public ApiController analytics;
  public ExpenseDatabaseHelper localDatabase;
  
  @Override
  public final void onResult(Integer apiConstant, Object data, String requestTag)
  {
    if (isViewAttached())
    {
      ResultCallback callback = view;
      if (callback != null) {
        callback.onResult(requestTag, 0, data);
      }
    }
  }
  
  @Override
  public final void onError(Integer apiConstant, Object data)
  {
    // The attachment check runs first, so a null apiConstant is unboxed only while a view is
    // attached.
    if ((isViewAttached()) && (apiConstant.intValue() == 177))
    {
      ResultCallback callback = view;
      if (callback != null) {
        callback.onResult("FOREGROUND_REQUEST", 1, null);
      }
    }
  }
}
