/*
 * Replays an ImagesKt.FileImage call for a stored file path and Modifier with the Composer it
 * receives. Both stored values are null-checked first, so a null path or modifier fails with its
 * parameter name before FileImage runs. The stored int, with bit 0 set, becomes the changed mask.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class FilePathContentLambda implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ FilePathContentLambda(String str, Modifier modifier, int i) {
        this.f$0 = str;
        this.f$1 = modifier;
        this.f$2 = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.f$0;
        Intrinsics.checkNotNullParameter(str, "$filePath");
        Modifier modifier = this.f$1;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        // The int passed as invoke's second argument is discarded.
        ImagesKt.FileImage(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
        return Unit.INSTANCE;
    }
}
