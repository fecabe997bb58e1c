package app.binding;

import android.widget.LinearLayout;

import java.util.LinkedHashMap;

/**
 * The map field is typed as Object, so callers must cast it to whichever of the two kinds the
 * constructor they used stored.
 */
public final class MapHolder {
  public final Object map;

  /**
   * The first layout argument is ignored; only the second is kept.
   */
  public MapHolder(LinearLayout linearLayout, LinearLayout map) {
    this.map = map;
  }

  public MapHolder() {
    // Initial capacity sized for 15 entries at the default load factor
    map = new LinkedHashMap<>((int) (15 / 0.75F + 1.0F));
  }
}
