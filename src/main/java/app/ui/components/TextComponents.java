package app.ui.components;

import com.zoho.expense.R;

import app.ui.theme.ColorPalette;
import u2.sh_2;
import u2.th_2;
import u2.xf;

/**
 * Each composable here packs per-parameter change state into 'changed' and 'dirty' in 3-bit slots
 * starting at bit 1 (text uses 0xe, the next parameter 0x70, then 0x380, and so on). Bit 0 is a
 * separate flag. 'defaults' has one bit per parameter, and a set bit means the caller omitted that
 * argument.
 */
public final class TextComponents {
    public static final void BodyText(final String text, androidx.compose.ui.g_2 modifier, long color, Integer fontSizeRes,
            int maxLines, int overflow, y2.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(-759215931);
        int dirty;
        // A slot of 0 means the caller gave no change info, so the value is compared here. The
        // result is 4 when it differs and 2 when it matches.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        androidx.compose.ui.g_2 resolvedModifier;
        if (defaultModifier != 0) {
            // An omitted argument fills its slot with 0b011. The skip test below then treats it as
            // unchanged, because the default is resolved the same way on every run.
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int defaultColor = defaults & 4;
        if (defaultColor != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(color) ? 256 : 128;
        }
        int defaultFontSize = defaults & 8;
        Integer resolvedFontSizeRes;
        if (defaultFontSize != 0) {
            dirty |= 0xc00;
            resolvedFontSizeRes = fontSizeRes;
        } else if ((changed & 0x1c00) == 0) {
            resolvedFontSizeRes = fontSizeRes;
            dirty |= composerImpl.I(fontSizeRes) ? 2048 : 1024;
        } else {
            resolvedFontSizeRes = fontSizeRes;
        }
        // The slots for maxLines (0xe000) and overflow (0x70000) are forced to 0b011, so these two
        // never block skipping.
        int fullDirty = dirty | 0x36000;
        // Skip when nothing changed and the composer allows skipping
        if ((0x5b6db & fullDirty) == 74898 && composerImpl.r()) {
            composerImpl.v();
        } else {
            // Defaults are resolved only on the running path. The skipping path keeps the incoming
            // values so the recompose lambda gets them unchanged.
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.g_2.a_2.r;
            }
            if (defaultColor != 0) {
                color = ColorPalette.secondaryColor;
            }
            n4.c0_2 sizedStyle = null;
            if (defaultFontSize != 0) {
                resolvedFontSizeRes = null;
            }
            // Keep each e(...) paired with the U(false) after it. The pairs bracket the
            // conditional style work and must stay balanced on both sides of the 'if'.
            composerImpl.e(1590909194);
            if (resolvedFontSizeRes != null) {
                int fontSizeResId = resolvedFontSizeRes.intValue();
                // This path does not go through dpToSp, so the dimension resource value is not
                // scaled by density here.
                sizedStyle = n4.c0_2.a(((sh_2) composerImpl.y(th_2.a_5)).k, 0L,
                        ev.b_2.l(a4.s_2.f(fontSizeResId, composerImpl), 4294967296L), null, null, null, 0L, 0, 0L, null,
                        null, 16777213);
            }
            composerImpl.U(false);
            composerImpl.e(1590908923);
            n4.c0_2 style = sizedStyle == null ? ((sh_2) composerImpl.y(th_2.a_5)).k : sizedStyle;
            composerImpl.U(false);
            xf.b(text, resolvedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 1, false, Integer.MAX_VALUE, 0,
                    null, style, composerImpl, fullDirty & 0x3fe, fullDirty >> 12 & 0x70 | fullDirty >> 3 & 0x1c00,
                    55288);
            overflow = 1;
            maxLines = Integer.MAX_VALUE;
        }
        // Register the lambda that re-runs this composable on recomposition
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            // The stored lambda gets the resolved values plus the original changed/defaults. A
            // later run then re-applies the same defaults rather than treating them as caller
            // input.
            recomposeScope.d = new TextSizedLambda(text, resolvedModifier, color, resolvedFontSizeRes, maxLines, overflow,
                    changed, defaults);
        }
    }

    public static final void FieldLabel(final String text, androidx.compose.ui.g_2 modifier, long color, Integer fontSizeRes,
            y4.h_2 textAlign, boolean required, y2.j_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(-4254114);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // FieldLabel has no 'defaults' mask. Color, font size and alignment are replaced in the
        // branch below, not per parameter.
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= 0x80;
        }
        // The font size slot is set to 0x400 only if the caller left it at 0. The textAlign slot
        // (0xe000) is always forced to 0b011.
        int fullDirty = ((changed & 0x1c00) == 0 ? dirty | 0x400 : dirty) | 0x6000;
        if ((0x70000 & changed) == 0) {
            // 'required' changes the built label, so its slot must be compared. Otherwise flipping
            // it could be skipped.
            fullDirty |= composerImpl.c(required) ? 131072 : 65536;
        }
        Integer resolvedFontSizeRes;
        y4.h_2 resolvedTextAlign;
        if ((0x5b6db & fullDirty) == 74898 && composerImpl.r()) {
            composerImpl.v();
            resolvedFontSizeRes = fontSizeRes;
            resolvedTextAlign = textAlign;
        } else {
            composerImpl.p0();
            int callDirty;
            // Only when bit 0 of changed is set and b0() is false are the caller's color, font
            // size and alignment kept. In every other case they are overwritten with the resource
            // color, the 13dp dimension and null alignment.
            if ((changed & 1) != 0 && !composerImpl.b0()) {
                composerImpl.v();
                resolvedFontSizeRes = fontSizeRes;
                // The color and font size slots (0x380 and 0x1c00) are cleared before forwarding,
                // because those values may have just been replaced here.
                callDirty = fullDirty & ~0x1f80;
                resolvedTextAlign = textAlign;
            } else {
                color = k4.b_2.a(R.color.common_label_color, composerImpl);
                resolvedFontSizeRes = R.dimen.mt_dimen_13dp;
                callDirty = fullDirty & ~0x1f80;
                resolvedTextAlign = null;
            }
            composerImpl.V();
            composerImpl.e(-1222354309);
            n4.b_2 label;
            if (required) {
                // Required fields get a trailing asterisk in the error colour
                n4.b_2.a_2 builder = new n4.b_2.a_2();
                builder.b(text);
                // The pushed style starts after 'text', so only the " *" that follows is coloured
                // with the error colour.
                int styleIndex = builder.e(new n4.v_2(k4.b_2.a(R.color.mt_error_text_color, composerImpl), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    builder.b(" *");
                    dt.u_2 unit = dt.u_2.a;
                } finally {
                    // The style is popped in 'finally' so the builder is never left with an open
                    // style, even if appending throws.
                    builder.d(styleIndex);
                }
                label = builder.f();
            } else {
                n4.b_2.a_2 builder = new n4.b_2.a_2();
                builder.b(text);
                label = builder.f();
            }
            composerImpl.U(false);
            composerImpl.e(-1222341841);
            n4.c0_2 sizedStyle;
            if (resolvedFontSizeRes == null) {
                sizedStyle = null;
            } else {
                int fontSizeResId = resolvedFontSizeRes.intValue();
                sizedStyle = n4.c0_2.a(((sh_2) composerImpl.y(th_2.a_5)).m, 0L,
                        dpToSp(a4.s_2.f(fontSizeResId, composerImpl), composerImpl), null, null, null, 0L, 0, 0L, null,
                        null, 16777213);
            }
            composerImpl.U(false);
            composerImpl.e(-1222342112);
            n4.c0_2 style = sizedStyle == null ? ((sh_2) composerImpl.y(th_2.a_5)).m : sizedStyle;
            composerImpl.U(false);
            xf.c(label, modifier, color, 0L, null, null, null, 0L, null, resolvedTextAlign, 0L, 0, false, 0, 0, null, null,
                    style, composerImpl, callDirty & 0x3f0 | callDirty << 15 & 0x70000000, 0, 130552);
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new TextWithIconLambda(text, modifier, color, resolvedFontSizeRes, resolvedTextAlign,
                    required, changed);
        }
    }

    public static final void CaptionText(final String text, androidx.compose.ui.g_2 modifier, long color, Integer fontSizeRes,
            y2.j_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(479155093);
        // 0xdb0 marks the modifier, color and font size slots static (0b011 each). The skip test
        // then depends only on 'text' and bit 0.
        int dirty = ((changed & 0xe) == 0 ? changed | (composerImpl.I(text) ? 4 : 2) : changed) | 0xdb0;
        androidx.compose.ui.g_2 resolvedModifier;
        Integer resolvedFontSizeRes;
        // A mask of 0x16db with the value 1170 checks bit 0 and four slots. The text slot must
        // read "same" for this to skip.
        if ((dirty & 0x16db) == 1170 && composerImpl.r()) {
            composerImpl.v();
            resolvedModifier = modifier;
            resolvedFontSizeRes = fontSizeRes;
        } else {
            androidx.compose.ui.g_2.a_2 defaultModifier = androidx.compose.ui.g_2.a_2.r;
            color = ColorPalette.primaryColor;
            composerImpl.e(-530948000);
            composerImpl.U(false);
            composerImpl.e(-530948267);
            n4.c0_2 style = ((sh_2) composerImpl.y(th_2.a_5)).e;
            composerImpl.U(false);
            xf.b(text, defaultModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, dirty & 0x3fe, 0, 65528);
            resolvedFontSizeRes = null;
            resolvedModifier = defaultModifier;
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new TextRowContent(text, resolvedModifier, color, resolvedFontSizeRes, changed);
        }
    }

    public static final void TintedText(final String text, androidx.compose.ui.g_2 modifier, long color, Integer fontSizeRes,
            y4.h_2 textAlign, Integer letterSpacingRes, int maxLines, Integer lineHeightRes, int overflow,
            y2.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(379805139);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        }
        int defaultColor = defaults & 4;
        if (defaultColor != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(color) ? 256 : 128;
        }
        int defaultFontSize = defaults & 8;
        if (defaultFontSize != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.I(fontSizeRes) ? 2048 : 1024;
        }
        int defaultTextAlign = defaults & 0x10;
        y4.h_2 resolvedTextAlign;
        if (defaultTextAlign != 0) {
            dirty |= 0x6000;
            resolvedTextAlign = textAlign;
        } else if ((0xe000 & changed) == 0) {
            resolvedTextAlign = textAlign;
            dirty |= composerImpl.I(textAlign) ? 16384 : 8192;
        } else {
            resolvedTextAlign = textAlign;
        }
        int defaultLetterSpacing = defaults & 0x20;
        Integer resolvedLetterSpacingRes;
        if (defaultLetterSpacing != 0) {
            dirty |= 0x30000;
            resolvedLetterSpacingRes = letterSpacingRes;
        } else if ((0x70000 & changed) == 0) {
            resolvedLetterSpacingRes = letterSpacingRes;
            dirty |= composerImpl.I(letterSpacingRes) ? 131072 : 65536;
        } else {
            resolvedLetterSpacingRes = letterSpacingRes;
        }
        int defaultMaxLines = defaults & 0x40;
        if (defaultMaxLines != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.h(maxLines) ? 1048576 : 524288;
        }
        int defaultLineHeight = defaults & 0x80;
        if (defaultLineHeight != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.I(lineHeightRes) ? 8388608 : 4194304;
        }
        int defaultOverflow = defaults & 0x100;
        if (defaultOverflow != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.h(overflow) ? 67108864 : 33554432;
        }
        androidx.compose.ui.g_2 resolvedModifier;
        Integer resolvedFontSizeRes;
        Integer resolvedLineHeightRes;
        // This checks nine slots at once, from text through overflow. Every one must be "same" or
        // "static" to skip.
        if ((dirty & 0xb6db6db) == 38347922 && composerImpl.r()) {
            composerImpl.v();
            resolvedModifier = modifier;
            resolvedFontSizeRes = fontSizeRes;
            resolvedLineHeightRes = lineHeightRes;
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.g_2.a_2.r;
            } else {
                resolvedModifier = modifier;
            }
            if (defaultColor != 0) {
                color = ColorPalette.secondaryColor;
            }
            z4.o_2 lineHeightUnit = null;
            if (defaultFontSize != 0) {
                resolvedFontSizeRes = null;
            } else {
                resolvedFontSizeRes = fontSizeRes;
            }
            if (defaultTextAlign != 0) {
                resolvedTextAlign = null;
            }
            if (defaultLetterSpacing != 0) {
                resolvedLetterSpacingRes = null;
            }
            if (defaultMaxLines != 0) {
                // Integer.MAX_VALUE as maxLines means no line limit. Overflow mode 1 is used when
                // the caller omits it.
                maxLines = Integer.MAX_VALUE;
            }
            if (defaultLineHeight != 0) {
                resolvedLineHeightRes = null;
            } else {
                resolvedLineHeightRes = lineHeightRes;
            }
            if (defaultOverflow != 0) {
                overflow = 1;
            }
            composerImpl.e(-1453586148);
            n4.c0_2 sizedStyle;
            if (resolvedFontSizeRes == null) {
                sizedStyle = null;
            } else {
                int fontSizeResId = resolvedFontSizeRes.intValue();
                sizedStyle = n4.c0_2.a(((sh_2) composerImpl.y(th_2.a_5)).f, 0L,
                        dpToSp(a4.s_2.f(fontSizeResId, composerImpl), composerImpl), null, null, null, 0L, 0, 0L, null,
                        null, 16777213);
            }
            composerImpl.U(false);
            composerImpl.e(-1453586416);
            n4.c0_2 style = sizedStyle == null ? ((sh_2) composerImpl.y(th_2.a_5)).f : sizedStyle;
            composerImpl.U(false);
            composerImpl.e(-1453578609);
            z4.o_2 letterSpacingUnit;
            if (resolvedLetterSpacingRes == null) {
                letterSpacingUnit = null;
            } else {
                long letterSpacingSp = dpToSp(a4.s_2.f(resolvedLetterSpacingRes.intValue(), composerImpl), composerImpl);
                letterSpacingUnit = new z4.o_2(letterSpacingSp);
            }
            composerImpl.U(false);
            // z4.o_2.c is passed when no letter spacing resource is given, and the same fallback
            // is used for line height below.
            long letterSpacing = letterSpacingUnit != null ? letterSpacingUnit.a : z4.o_2.c;
            composerImpl.e(-1453575217);
            if (resolvedLineHeightRes != null) {
                long lineHeightSp = dpToSp(a4.s_2.f(resolvedLineHeightRes.intValue(), composerImpl), composerImpl);
                lineHeightUnit = new z4.o_2(lineHeightSp);
            }
            composerImpl.U(false);
            // The lineHeight argument is computed inline so it can fall back to z4.o_2.c when no
            // line height resource is given.
            xf.b(text, resolvedModifier, color, 0L, null, null, null, letterSpacing, null, resolvedTextAlign,
                    lineHeightUnit != null ? lineHeightUnit.a : z4.o_2.c, overflow, false, maxLines, 0, null, style,
                    composerImpl, dirty & 0x3fe | dirty << 15 & 0x70000000, dirty >> 21 & 0x70 | dirty >> 9 & 0x1c00,
                    53624);
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new TextContentLambda(text, resolvedModifier, color, resolvedFontSizeRes, resolvedTextAlign,
                    resolvedLetterSpacingRes, maxLines, resolvedLineHeightRes, overflow, changed, defaults);
        }
    }

    public static final void SubtitleText(final String text, androidx.compose.ui.g_2 modifier, long color, Integer fontSizeRes,
            y4.h_2 textAlign, Integer letterSpacingRes, y2.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(-1264707469);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        }
        int defaultColor = defaults & 4;
        if (defaultColor != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(color) ? 256 : 128;
        }
        int defaultFontSize = defaults & 8;
        Integer resolvedFontSizeRes;
        if (defaultFontSize != 0) {
            dirty |= 0xc00;
            resolvedFontSizeRes = fontSizeRes;
        } else if ((changed & 0x1c00) == 0) {
            resolvedFontSizeRes = fontSizeRes;
            dirty |= composerImpl.I(fontSizeRes) ? 2048 : 1024;
        } else {
            resolvedFontSizeRes = fontSizeRes;
        }
        int defaultTextAlign = defaults & 0x10;
        y4.h_2 resolvedTextAlign;
        if (defaultTextAlign != 0) {
            dirty |= 0x6000;
            resolvedTextAlign = textAlign;
        } else if ((0xe000 & changed) == 0) {
            resolvedTextAlign = textAlign;
            dirty |= composerImpl.I(textAlign) ? 16384 : 8192;
        } else {
            resolvedTextAlign = textAlign;
        }
        int defaultLetterSpacing = defaults & 0x20;
        Integer resolvedLetterSpacingRes;
        if (defaultLetterSpacing != 0) {
            dirty |= 0x30000;
            resolvedLetterSpacingRes = letterSpacingRes;
        } else if ((0x70000 & changed) == 0) {
            resolvedLetterSpacingRes = letterSpacingRes;
            dirty |= composerImpl.I(letterSpacingRes) ? 131072 : 65536;
        } else {
            resolvedLetterSpacingRes = letterSpacingRes;
        }
        androidx.compose.ui.g_2 resolvedModifier;
        // Letter spacing is not in the skip mask (its slot is 0x70000, above 0x5b6db). A change in
        // letter spacing alone can therefore be skipped.
        if ((0x5b6db & dirty) == 74898 && composerImpl.r()) {
            composerImpl.v();
            resolvedModifier = modifier;
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.g_2.a_2.r;
            } else {
                resolvedModifier = modifier;
            }
            if (defaultColor != 0) {
                color = ColorPalette.primaryColor;
            }
            z4.o_2 letterSpacingUnit = null;
            if (defaultFontSize != 0) {
                resolvedFontSizeRes = null;
            }
            if (defaultTextAlign != 0) {
                resolvedTextAlign = null;
            }
            if (defaultLetterSpacing != 0) {
                resolvedLetterSpacingRes = null;
            }
            composerImpl.e(1329810422);
            n4.c0_2 sizedStyle;
            if (resolvedFontSizeRes == null) {
                sizedStyle = null;
            } else {
                int fontSizeResId = resolvedFontSizeRes.intValue();
                sizedStyle = n4.c0_2.a(((sh_2) composerImpl.y(th_2.a_5)).d, 0L,
                        dpToSp(a4.s_2.f(fontSizeResId, composerImpl), composerImpl), null, null, null, 0L, 0, 0L, null,
                        null, 16777213);
            }
            composerImpl.U(false);
            composerImpl.e(1329810154);
            n4.c0_2 style = sizedStyle == null ? ((sh_2) composerImpl.y(th_2.a_5)).d : sizedStyle;
            composerImpl.U(false);
            composerImpl.e(1329817310);
            if (resolvedLetterSpacingRes != null) {
                long letterSpacingSp = dpToSp(a4.s_2.f(resolvedLetterSpacingRes.intValue(), composerImpl), composerImpl);
                letterSpacingUnit = new z4.o_2(letterSpacingSp);
            }
            composerImpl.U(false);
            xf.b(text, resolvedModifier, color, 0L, null, null, null,
                    letterSpacingUnit != null ? letterSpacingUnit.a : z4.o_2.c, null, resolvedTextAlign, 0L, 0, false, 0,
                    0, null, style, composerImpl, dirty & 0x3fe | dirty << 15 & 0x70000000, 0, 64888);
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new TextContent(text, resolvedModifier, color, resolvedFontSizeRes, resolvedTextAlign,
                    resolvedLetterSpacingRes, changed, defaults);
        }
    }

    public static final void AnnotatedLabelText(final String text, n4.b_2 annotatedText, androidx.compose.ui.g_2 modifier,
            long color, Integer fontSizeRes, y4.h_2 textAlign, Integer letterSpacingRes, int maxLines, int overflow,
            y2.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(-388586855);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // annotatedText's slot (0x70) is always forced static. Every later parameter sits one slot
        // higher than in the other methods, so the defaults bits also shift: modifier 4, color 8,
        // and so on.
        int partialDirty = dirty | 0x30;
        int defaultModifier = defaults & 4;
        if (defaultModifier != 0) {
            partialDirty = dirty | 0x1b0;
        } else if ((changed & 0x380) == 0) {
            partialDirty |= composerImpl.I(modifier) ? 256 : 128;
        }
        int defaultColor = defaults & 8;
        if (defaultColor != 0) {
            partialDirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            partialDirty |= composerImpl.i(color) ? 2048 : 1024;
        }
        int defaultFontSize = defaults & 0x10;
        Integer resolvedFontSizeRes;
        if (defaultFontSize != 0) {
            partialDirty |= 0x6000;
            resolvedFontSizeRes = fontSizeRes;
        } else if ((0xe000 & changed) == 0) {
            resolvedFontSizeRes = fontSizeRes;
            partialDirty |= composerImpl.I(fontSizeRes) ? 16384 : 8192;
        } else {
            resolvedFontSizeRes = fontSizeRes;
        }
        int defaultTextAlign = defaults & 0x20;
        y4.h_2 resolvedTextAlign;
        if (defaultTextAlign != 0) {
            partialDirty |= 0x30000;
            resolvedTextAlign = textAlign;
        } else if ((0x70000 & changed) == 0) {
            resolvedTextAlign = textAlign;
            partialDirty |= composerImpl.I(textAlign) ? 131072 : 65536;
        } else {
            resolvedTextAlign = textAlign;
        }
        // The letter spacing slot (0x180000) is always marked static. Only an omitted maxLines
        // adds 0xd80000, which also makes its own slot static.
        int fullDirty = 0x180000 | partialDirty;
        int defaultMaxLines = defaults & 0x80;
        if (defaultMaxLines != 0) {
            fullDirty = 0xd80000 | partialDirty;
        } else if ((0x1c00000 & changed) == 0) {
            fullDirty |= composerImpl.h(maxLines) ? 8388608 : 4194304;
        }
        int defaultOverflow = defaults & 0x100;
        if (defaultOverflow != 0) {
            fullDirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            fullDirty |= composerImpl.h(overflow) ? 67108864 : 33554432;
        }
        n4.b_2 resolvedAnnotatedText;
        androidx.compose.ui.g_2 resolvedModifier;
        Integer resolvedLetterSpacingRes;
        if ((fullDirty & 0xb6db6db) == 38347922 && composerImpl.r()) {
            composerImpl.v();
            resolvedAnnotatedText = annotatedText;
            resolvedModifier = modifier;
            resolvedLetterSpacingRes = letterSpacingRes;
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.g_2.a_2.r;
            } else {
                resolvedModifier = modifier;
            }
            if (defaultColor != 0) {
                color = ColorPalette.primaryColor;
            }
            if (defaultFontSize != 0) {
                resolvedFontSizeRes = null;
            }
            if (defaultTextAlign != 0) {
                resolvedTextAlign = null;
            }
            if (defaultMaxLines != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            if (defaultOverflow != 0) {
                overflow = 1;
            }
            // The two e(...) calls opened here are closed by the U(false) calls that follow, the
            // outer one after the text call. Keep the nesting order intact.
            composerImpl.e(-1974930018);
            composerImpl.e(-63703510);
            n4.c0_2 sizedStyle;
            if (resolvedFontSizeRes == null) {
                sizedStyle = null;
            } else {
                int fontSizeResId = resolvedFontSizeRes.intValue();
                sizedStyle = n4.c0_2.a(((sh_2) composerImpl.y(th_2.a_5)).e, 0L,
                        ev.b_2.l(a4.s_2.f(fontSizeResId, composerImpl), 4294967296L), null, null, null, 0L, 0, 0L, null,
                        null, 16777213);
            }
            composerImpl.U(false);
            composerImpl.e(-63703777);
            n4.c0_2 style = sizedStyle == null ? ((sh_2) composerImpl.y(th_2.a_5)).e : sizedStyle;
            composerImpl.U(false);
            composerImpl.e(-63696427);
            composerImpl.U(false);
            long letterSpacing = z4.o_2.c;
            // The shift by 3 drops annotatedText's extra slot. It moves modifier (0x380) and color
            // (0x1c00) down to xf.b's second and third slots.
            int shiftedDirty = fullDirty >> 3;
            xf.b(text, resolvedModifier, color, 0L, null, null, null, letterSpacing, null, resolvedTextAlign, 0L, overflow,
                    false, maxLines, 0, null, style, composerImpl,
                    fullDirty & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380 | fullDirty << 12 & 0x70000000,
                    fullDirty >> 21 & 0x70 | fullDirty >> 12 & 0x1c00, 54648);
            composerImpl.U(false);
            // The lambda receives null for both of these regardless of input, so later runs render
            // the same way as this one.
            resolvedAnnotatedText = null;
            resolvedLetterSpacingRes = null;
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new TextFieldContent(text, resolvedAnnotatedText, resolvedModifier, color,
                    resolvedFontSizeRes, resolvedTextAlign, resolvedLetterSpacingRes, maxLines, overflow, changed,
                    defaults);
        }
    }

    public static final void HintText(final String text, androidx.compose.ui.g_2 modifier, long color, Integer fontSizeRes,
            y2.j_2 composer, int changed, int defaults) {
        y2.k_2 composerImpl = composer.o(492358943);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        androidx.compose.ui.g_2 resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // Color has no default bit here, so its slot is always compared when the caller left it at
        // 0.
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(color) ? 256 : 128;
        }
        int defaultFontSize = defaults & 8;
        Integer resolvedFontSizeRes;
        if (defaultFontSize != 0) {
            dirty |= 0xc00;
            resolvedFontSizeRes = fontSizeRes;
        } else if ((changed & 0x1c00) == 0) {
            resolvedFontSizeRes = fontSizeRes;
            dirty |= composerImpl.I(fontSizeRes) ? 2048 : 1024;
        } else {
            resolvedFontSizeRes = fontSizeRes;
        }
        // Only text, modifier, color and font size are in this mask (0x16db), so bit 0 and those
        // four slots decide skipping.
        if ((dirty & 0x16db) == 1170 && composerImpl.r()) {
            composerImpl.v();
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.g_2.a_2.r;
            }
            n4.c0_2 sizedStyle = null;
            if (defaultFontSize != 0) {
                resolvedFontSizeRes = null;
            }
            composerImpl.e(-720272206);
            if (resolvedFontSizeRes != null) {
                int fontSizeResId = resolvedFontSizeRes.intValue();
                sizedStyle = n4.c0_2.a(((sh_2) composerImpl.y(th_2.a_5)).i, 0L,
                        ev.b_2.l(a4.s_2.f(fontSizeResId, composerImpl), 4294967296L), null, null, null, 0L, 0, 0L, null,
                        null, 16777213);
            }
            composerImpl.U(false);
            composerImpl.e(-720272477);
            n4.c0_2 style = sizedStyle == null ? ((sh_2) composerImpl.y(th_2.a_5)).i : sizedStyle;
            composerImpl.U(false);
            xf.b(text, resolvedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, dirty & 0x3fe, 0, 65528);
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new TextSizeLambdaAlt(text, resolvedModifier, color, resolvedFontSizeRes, changed, defaults);
        }
    }

    public static final void TitleText(final String text, androidx.compose.ui.g_2 modifier, long color, Integer fontSizeRes,
            y4.h_2 textAlign, y2.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(1093152559);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        androidx.compose.ui.g_2 resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int defaultColor = defaults & 4;
        if (defaultColor != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(color) ? 256 : 128;
        }
        int defaultFontSize = defaults & 8;
        Integer resolvedFontSizeRes;
        if (defaultFontSize != 0) {
            dirty |= 0xc00;
            resolvedFontSizeRes = fontSizeRes;
        } else if ((changed & 0x1c00) == 0) {
            resolvedFontSizeRes = fontSizeRes;
            dirty |= composerImpl.I(fontSizeRes) ? 2048 : 1024;
        } else {
            resolvedFontSizeRes = fontSizeRes;
        }
        int defaultTextAlign = defaults & 0x10;
        y4.h_2 resolvedTextAlign;
        if (defaultTextAlign != 0) {
            dirty |= 0x6000;
            resolvedTextAlign = textAlign;
        } else if ((0xe000 & changed) == 0) {
            resolvedTextAlign = textAlign;
            dirty |= composerImpl.I(textAlign) ? 16384 : 8192;
        } else {
            resolvedTextAlign = textAlign;
        }
        // This mask (0xb6db) covers five slots, from text through textAlign, plus bit 0. The value
        // 9362 needs each of them to read "same" or "static".
        if ((0xb6db & dirty) == 9362 && composerImpl.r()) {
            composerImpl.v();
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.g_2.a_2.r;
            }
            if (defaultColor != 0) {
                color = ColorPalette.primaryColor;
            }
            n4.c0_2 sizedStyle = null;
            if (defaultFontSize != 0) {
                resolvedFontSizeRes = null;
            }
            if (defaultTextAlign != 0) {
                resolvedTextAlign = null;
            }
            composerImpl.e(269985722);
            if (resolvedFontSizeRes != null) {
                int fontSizeResId = resolvedFontSizeRes.intValue();
                sizedStyle = n4.c0_2.a(((sh_2) composerImpl.y(th_2.a_5)).g, 0L,
                        dpToSp(a4.s_2.f(fontSizeResId, composerImpl), composerImpl), null, null, null, 0L, 0, 0L, null,
                        null, 16777213);
            }
            composerImpl.U(false);
            composerImpl.e(269985451);
            n4.c0_2 style = sizedStyle == null ? ((sh_2) composerImpl.y(th_2.a_5)).g : sizedStyle;
            composerImpl.U(false);
            xf.b(text, resolvedModifier, color, 0L, null, null, null, 0L, null, resolvedTextAlign, 0L, 0, false, 0, 0,
                    null, style, composerImpl, dirty & 0x3fe | dirty << 15 & 0x70000000, 0, 65016);
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new StyledTextContent(text, resolvedModifier, color, resolvedFontSizeRes, resolvedTextAlign,
                    changed, defaults);
        }
    }

    public static final void OverlineText(final String text, androidx.compose.ui.g_2 modifier, long color,
            Integer fontSizeRes, y2.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        y2.k_2 composerImpl = composer.o(-531461459);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.I(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        androidx.compose.ui.g_2 resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // 0xd80 forces the color and font size slots static. Neither affects the skip decision,
        // and the theme style h is always used.
        int fullDirty = dirty | 0xd80;
        Integer resolvedFontSizeRes;
        if ((fullDirty & 0x16db) == 1170 && composerImpl.r()) {
            composerImpl.v();
            resolvedFontSizeRes = fontSizeRes;
        } else {
            if (defaultModifier != 0) {
                resolvedModifier = androidx.compose.ui.g_2.a_2.r;
            }
            color = ColorPalette.primaryColor;
            composerImpl.e(1013947295);
            composerImpl.U(false);
            composerImpl.e(1013947025);
            n4.c0_2 style = ((sh_2) composerImpl.y(th_2.a_5)).h;
            composerImpl.U(false);
            xf.b(text, resolvedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, fullDirty & 0x3fe, 0, 65528);
            resolvedFontSizeRes = null;
        }
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new TextSizeLambda(text, resolvedModifier, color, resolvedFontSizeRes, changed, defaults);
        }
    }

    // Converts a dp dimension to a TextUnit using the current density
    public static final long dpToSp(float dp, y2.j_2 composer) {
        // The e/F pair must stay balanced around the density lookup, because callers invoke this
        // from inside their own e/U brackets.
        composer.e(-1796870931);
        // The result is a packed long in the form the text style calls take, so it can be passed
        // straight in as a font size, letter spacing or line height.
        long sp = ((z4.c_2) composer.y(g4.n1_2.e_4)).g(dp);
        composer.F();
        return sp;
    }
}
