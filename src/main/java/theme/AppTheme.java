/*
 * Wraps content in MaterialTheme with a fixed colour scheme, shapes and AppTypography's
 * typography. It follows Compose's restart-group protocol, so the call can be skipped or re-run on
 * its own.
 */
package theme;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.material3.MaterialThemeKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.material3.Shapes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class AppTheme {
    public static final ColorScheme themeConfig = TypographyStyles.colorScheme(AppColors.primary, AppColors.background, AppColors.secondary, AppColors.onSurface, AppColors.white, AppColors.divider);
    public static final Shapes defaultTextStyle = TypographyStyles.shapes(10);

    public static final void ThemedContent(boolean darkTheme, kotlin.jvm.functions.Function2 content, Composer composer, int i) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(-1073176471);
        if ((i & 14) == 0) {
            dirty = i | 2;
        } else {
            dirty = i;
        }
        if ((i & 112) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // With i = 0 and unchanged content, dirty = 2 | 16 = 18 and 18 & 91 = 18, so the body is
        // skipped when allowed; changed content gives 2 | 32 = 34, and 34 & 91 = 2, so the body
        // runs.
        if ((dirty & 91) != 18 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // Dark mode follows the system night mode unless the defaults are skipped
            if ((i & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                Configuration currentConfiguration = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                // Night mode means the uiMode night bits (mask 48) equal the night-yes value 32.
                darkTheme = (currentConfiguration.uiMode & 48) == 32;
            } else {
                composerImpl.skipToGroupEnd();
            }
            int flags = dirty & -15;
            composerImpl.endDefaults();
            Typography typography = AppTypography.typography;
            // Content's change bits move into MaterialTheme's fourth-parameter slot masked by
            // 7168: unchanged content gives 16 << 6 = 1024, and OR 438 makes 1462.
            MaterialThemeKt.MaterialTheme(themeConfig, defaultTextStyle, typography, content, composerImpl, ((flags << 6) & 7168) | 438, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart scope re-invokes this method through ThemedContentLambda with the original
        // i.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThemedContentLambda(darkTheme, content, i));
        }
    }
}
