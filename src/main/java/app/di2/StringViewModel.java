/*
 * View model that holds one observable String, which starts with no value set.
 */
package app.di2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StringViewModel extends ViewModel {
    public final MutableLiveData<String> valueLiveData = new MutableLiveData<>();
}
