/*
 * AsyncTask that runs userData.fetchPhoto on a background thread. It then passes the ResultHolder
 * to handlePhotoResult on the main thread, with the same context, scope and callback given at
 * construction.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.os.AsyncTask;

import app.photo.PhotoCallbacks;
import network2.ResultHolder;

public final class UserDataLoadTask extends AsyncTask<Void, Void, ResultHolder> {
    public final UserData userData;
    public final Context context;
    public final String scope;
    public final PhotoCallbacks.PhotoCallback callback;

    public UserDataLoadTask(UserData userData, Context context, String scope, PhotoCallbacks.PhotoCallback callback) {
        this.userData = userData;
        this.context = context;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final ResultHolder doInBackground(Void... voids) {
        return userData.fetchPhoto(context, scope);
    }

    @Override
    public final void onPostExecute(ResultHolder result) {
        super.onPostExecute(result);
        // The ResultHolder is passed on unchecked, so handlePhotoResult receives whatever
        // fetchPhoto returned, including null.
        userData.handlePhotoResult(context, scope, result, callback);
    }
}
