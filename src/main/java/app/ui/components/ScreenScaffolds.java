package app.ui.components;

import mileage.ui.t5_2;

import u2.hh_2;
import u2.u8;

public final class ScreenScaffolds {

    /**
     * Centre-aligned top app bar with a title, navigation button and an optional action slot or
     * icon.
     */
    public static final void TopAppBarScreen(String title, u3.d_2 navigationIcon, String navigationIconContentDescription,
            st.a_2<dt.u_2> onNavigationClick, androidx.compose.ui.g_2 modifier, u3.d_2 actionIcon,
            String actionIconContentDescription, st.a_2<dt.u_2> onActionClick, hh_2 colors,
            st.q_2<? super st.a_2<dt.u_2>, ? super y2.j_2, ? super Integer, dt.u_2> actionContent, y2.j_2 composer,
            int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationIconContentDescription, "navigationIconContentDescription");
        y2.k_2 composerImpl = composer.o(888501536);
        int dirtyLeading;
        if ((changed & 14) == 0) {
            dirtyLeading = (composerImpl.I(title) ? 4 : 2) | changed;
        } else {
            dirtyLeading = changed;
        }
        if ((changed & 112) == 0) {
            dirtyLeading |= composerImpl.I(navigationIcon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirtyLeading |= composerImpl.I(navigationIconContentDescription) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirtyLeading |= composerImpl.k(onNavigationClick) ? 2048 : 1024;
        }
        // The modifier slot is marked static unconditionally, so a changed modifier never triggers
        // recomposition by itself.
        int dirtyMiddle = dirtyLeading | 0x6000;
        int actionIconDefault = defaults & 0x20;
        u3.d_2 resolvedActionIcon;
        if (actionIconDefault != 0) {
            // A defaulted action icon marks both the modifier and icon slots as static.
            dirtyMiddle = 0x36000 | dirtyLeading;
            resolvedActionIcon = actionIcon;
        } else if ((0x70000 & changed) == 0) {
            resolvedActionIcon = actionIcon;
            dirtyMiddle |= composerImpl.I(actionIcon) ? 131072 : 65536;
        } else {
            resolvedActionIcon = actionIcon;
        }
        int actionDescriptionDefault = defaults & 0x40;
        String resolvedActionDescription;
        if (actionDescriptionDefault != 0) {
            dirtyMiddle |= 0x180000;
            resolvedActionDescription = actionIconContentDescription;
        } else if ((0x380000 & changed) == 0) {
            resolvedActionDescription = actionIconContentDescription;
            dirtyMiddle |= composerImpl.I(actionIconContentDescription) ? 1048576 : 524288;
        } else {
            resolvedActionDescription = actionIconContentDescription;
        }
        int dirtyTrailing = 0xc00000 | dirtyMiddle;
        if ((0xe000000 & changed) == 0) {
            // The onActionClick and colors slots are never compared, so they are marked as fixed
            // values instead of probed.
            dirtyTrailing = 0x2c00000 | dirtyMiddle;
        }
        int actionContentDefault = defaults & 0x200;
        st.q_2 resolvedActionContent;
        if (actionContentDefault != 0) {
            dirtyTrailing |= 0x30000000;
            resolvedActionContent = actionContent;
        } else if ((0x70000000 & changed) == 0) {
            resolvedActionContent = actionContent;
            dirtyTrailing |= composerImpl.k(actionContent) ? 536870912 : 268435456;
        } else {
            resolvedActionContent = actionContent;
        }
        st.a_2 resolvedOnActionClick;
        androidx.compose.ui.g_2 resolvedModifier;
        hh_2 resolvedColors;
        // 306783378 is "unchanged" in all ten slots; only then is the whole bar skipped.
        if ((0x5b6db6db & dirtyTrailing) == 306783378 && composerImpl.r()) {
            composerImpl.v();
            resolvedOnActionClick = onActionClick;
            resolvedModifier = modifier;
            resolvedColors = colors;
        } else {
            composerImpl.p0();
            int dirtyResolved;
            // When this call only recomposes an already-initialised scope, default expressions are
            // not re-evaluated and the passed arguments are kept.
            if ((changed & 1) != 0 && !composerImpl.b0()) {
                composerImpl.v();
                resolvedOnActionClick = onActionClick;
                resolvedColors = colors;
                // Clearing these bits drops the colors slot flags because colors are recomputed
                // from the theme.
                dirtyResolved = dirtyTrailing & 0xf1ffffff;
                resolvedModifier = modifier;
            } else {
                androidx.compose.ui.g_2.a_2 companionModifier = androidx.compose.ui.g_2.a_2.r;
                if (actionIconDefault != 0) {
                    resolvedActionIcon = null;
                }
                if (actionDescriptionDefault != 0) {
                    // A defaulted action description becomes the empty string, not null.
                    resolvedActionDescription = "";
                }
                // The default action click is a fresh OnClickAction each time defaults are
                // evaluated, and the modifier default always replaces the passed modifier.
                resolvedOnActionClick = new OnClickAction();
                composerImpl.e(513940029);
                resolvedColors = bw.a_2.w((u2.f2) composerImpl.y(u2.g2_2.a_5));
                composerImpl.F();
                dirtyResolved = dirtyTrailing & 0xf1ffffff;
                if (actionContentDefault != 0) {
                    resolvedModifier = companionModifier;
                    resolvedActionContent = null;
                } else {
                    resolvedModifier = companionModifier;
                }
            }
            composerImpl.V();
            // Locals are copied so the slot lambdas capture the resolved values, not the
            // reassignable parameters.
            st.q_2 capturedActionContent = resolvedActionContent;
            u3.d_2 capturedActionIcon = resolvedActionIcon;
            String capturedActionDescription = resolvedActionDescription;
            st.a_2 capturedOnActionClick = resolvedOnActionClick;
            u2.p0_2.a(g3.d_2.b(-1508024485, new st.p_2() {
                @Override
                public final Object B(Object o, Object o1) {
                    y2.j_2 innerComposer = (y2.j_2) o;
                    // Mask 11 with value 2 means the slot's inputs are unchanged, so it can skip.
                    if ((((Number) o1).intValue() & 11) == 2 && innerComposer.r()) {
                        innerComposer.v();
                    } else {
                        TextComponents.TitleText(title, null, 0L, null, null, innerComposer, 0, 30);
                    }
                    return dt.u_2.a;
                }
            }, composerImpl), resolvedModifier, g3.d_2.b(-1007821927, new st.p_2() {
                @Override
                public final Object B(Object o, Object o1) {
                    y2.j_2 innerComposer = (y2.j_2) o;
                    if ((((Number) o1).intValue() & 11) == 2 && innerComposer.r()) {
                        innerComposer.v();
                    } else {
                        g3.a_2 iconContent = g3.d_2.b(-2019404004, new NavigationIconContent(navigationIcon, navigationIconContentDescription), innerComposer);
                        u8.a(onNavigationClick, null, false, null, null, iconContent, innerComposer, 196608, 30);
                    }
                    return dt.u_2.a;
                }
            }, composerImpl), g3.d_2.b(-646970608, new st.q_2() {
                @Override
                public final Object l(Object o, Object o1, Object o2) {
                    h2.b2_2 actionsScope = (h2.b2_2) o;
                    y2.j_2 innerComposer = (y2.j_2) o1;
                    int intValue = ((Number) o2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionsScope, "$this$CenterAlignedTopAppBar");
                    // For the three-argument actions slot, mask 81 with value 16 is the equivalent
                    // skip test.
                    if ((intValue & 81) == 16 && innerComposer.r()) {
                        innerComposer.v();
                    } else {
                        st.q_2<st.a_2<dt.u_2>, y2.j_2, Integer, dt.u_2> content = capturedActionContent;
                        // With custom content the menu receives the action icon and description
                        // but onActionClick is not used.
                        if (content != null) {
                            // A custom action slot takes precedence over a single action icon.
                            innerComposer.e(-528172217);
                            androidx.compose.ui.g_2 menuModifier = androidx.compose.foundation.layout.f_2.m(androidx.compose.ui.g_2.a_2.r,
                                    a4.s_2.f(com.zoho.expense.R.dimen.mt_dimen_35dp, innerComposer));
                            g3.a_2 slotContent = g3.d_2.b(-624658531, new ActionSlotContent(content), innerComposer);
                            MenuComponents.ActionMenu(null, capturedActionIcon, capturedActionDescription, menuModifier, null, slotContent, innerComposer, 196608, 17);
                            innerComposer.F();
                        } else {
                            u3.d_2 icon = capturedActionIcon;
                            if (icon != null) {
                                innerComposer.e(-527794203);
                                g3.a_2 iconContent = g3.d_2.b(1093505265, new ActionIconContent(icon, capturedActionDescription), innerComposer);
                                u8.a(capturedOnActionClick, null, false, null, null, iconContent, innerComposer, 196608, 30);
                                innerComposer.F();
                            } else {
                                // An empty group keeps the group structure stable when neither
                                // action is present.
                                innerComposer.e(-527507825);
                                innerComposer.F();
                            }
                        }
                    }
                    return dt.u_2.a;
                }
            }, composerImpl), null, resolvedColors, null, composerImpl, ((dirtyResolved >> 9) & 112) | 3462, 80);
        }
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            // The restart receives resolved defaults, so the rerun sees them as explicit
            // arguments.
            scope.d = new TopAppBarScreenRestart(title, navigationIcon, navigationIconContentDescription, onNavigationClick, resolvedModifier, resolvedActionIcon, resolvedActionDescription, resolvedOnActionClick, resolvedColors, resolvedActionContent, changed, defaults);
        }
    }

    /**
     * Panel wrapping a scaffold; navigation icon and content fall back to PanelController defaults
     * when flagged in changedFlagsExtra.
     */
    public static final void FloatingActionPanel(androidx.compose.ui.g_2 modifier, g3.a_2 paneContent, st.p_2 navigationIcon, st.q_2 content, y2.j_2 composer, int changedFlags, int changedFlagsExtra) {
        y2.k_2 composerImpl = composer.o(-1524474546);
        // Value 6 marks the modifier slot static since the passed modifier is never used.
        int dirty = changedFlags | 6;
        if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.k(paneContent) ? 32 : 16;
        }
        int navigationIconDefault = changedFlagsExtra & 4;
        st.p_2 resolvedNavigationIcon;
        if (navigationIconDefault != 0) {
            dirty |= 384;
            resolvedNavigationIcon = navigationIcon;
        } else if ((changedFlags & 896) == 0) {
            resolvedNavigationIcon = navigationIcon;
            dirty |= composerImpl.k(navigationIcon) ? 256 : 128;
        } else {
            resolvedNavigationIcon = navigationIcon;
        }
        int contentDefault = changedFlagsExtra & 8;
        st.q_2 resolvedContent;
        if (contentDefault != 0) {
            dirty |= 3072;
            resolvedContent = content;
        } else if ((changedFlags & 7168) == 0) {
            resolvedContent = content;
            dirty |= composerImpl.k(content) ? 2048 : 1024;
        } else {
            resolvedContent = content;
        }
        androidx.compose.ui.g_2 resolvedModifier;
        if ((dirty & 5851) == 1170 && composerImpl.r()) {
            composerImpl.v();
            resolvedModifier = modifier;
        } else {
            androidx.compose.ui.g_2.a_2 companionModifier = androidx.compose.ui.g_2.a_2.r;
            if (navigationIconDefault != 0) {
                resolvedNavigationIcon = PanelController.defaultNavigationIcon;
            }
            if (contentDefault != 0) {
                resolvedContent = PanelController.defaultActions;
            }
            // The flags remap paneContent to the first slot, mark the built navigation slot static
            // and pass content in its own slot.
            u2.p0_2.c(paneContent, companionModifier, g3.d_2.b(103359816, new NavigationIconSlot(resolvedNavigationIcon), composerImpl), resolvedContent, null, null, null, composerImpl,
                    ((dirty >> 3) & 14) | 384 | ((dirty << 3) & 112) | (dirty & 7168), 112);
            resolvedModifier = companionModifier;
        }
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new FloatingActionPanelRestart(resolvedModifier, paneContent, resolvedNavigationIcon, resolvedContent, changedFlags, changedFlagsExtra);
        }
    }

    /**
     * Search bar whose title slot hosts the search field; searchQuery and hintText must be
     * non-null.
     */
    public static final void SearchBarField(String searchQuery, String hintText, n2.p2_2 textFieldConfig, t5_2 searchListener, f.e1_2 searchHandler, androidx.compose.ui.g_2 modifier, y2.j_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hintText, "hintText");
        y2.k_2 composerImpl = composer.o(923159094);
        int dirty = (changed & 14) == 0 ? (composerImpl.I(searchQuery) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            dirty |= composerImpl.I(hintText) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.k(textFieldConfig) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.k(searchListener) ? 2048 : 1024;
        }
        // 196608 marks the modifier slot static because the companion modifier is always used.
        int dirtyAll = ((57344 & changed) == 0 ? dirty | (composerImpl.k(searchHandler) ? 16384 : 8192) : dirty) | 196608;
        androidx.compose.ui.g_2 resolvedModifier;
        if ((374491 & dirtyAll) == 74898 && composerImpl.r()) {
            composerImpl.v();
            resolvedModifier = modifier;
        } else {
            androidx.compose.ui.g_2.a_2 companionModifier = androidx.compose.ui.g_2.a_2.r;
            u2.p0_2.c(g3.d_2.b(2041839354, new SearchFieldContent(searchQuery, hintText, textFieldConfig, searchListener), composerImpl), companionModifier,
                    g3.d_2.b(634113404, new SearchBarNavigation(0, searchHandler), composerImpl), null, null, null, null, composerImpl,
                    ((dirtyAll >> 12) & 112) | 390, 120);
            resolvedModifier = companionModifier;
        }
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new SearchBarFieldRestart(searchQuery, hintText, textFieldConfig, searchListener, searchHandler, resolvedModifier, changed);
        }
    }
}
