package a8;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding library's child lookup under the shrunk name the bindings call (a8.a_2.b).
 */
public final class a_2 {
  private a_2() {
  }

  public static <T extends View> T b(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
