/*
 * Shows the creation_fragment layout as its content; it adds no behavior beyond the base activity
 * setup.
 */
package activities;

import activities.base.RootActivity;

import android.os.Bundle;

import com.zoho.expense.R;

public final class CreationActivity extends RootActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_fragment);
    }
}
