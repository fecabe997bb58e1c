/*
 * Click listener whose onClick does nothing, installed to replace a view's earlier tap handler.
 */
package app.di2;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
