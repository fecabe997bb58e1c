/*
 * Holds a uCrop UCropView in a public final field and exposes it through b_2.
 */
package crop;

import com.yalantis.ucrop.view.UCropView;

import qi.b_2;

public final class CropViewWrapper implements b_2 {
    public final UCropView cropView;

    public CropViewWrapper(UCropView cropView) {
        this.cropView = cropView;
    }
}
