package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout with the inflater of a view's context, as the chat's list adapters do for their rows. */
public final class LayoutInflaterUtils {
    public static View inflate(View contextView, int layoutRes, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutRes, parent, attachToParent);
    }
}
