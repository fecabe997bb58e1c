/*
 * Draws the attachments part of the document form as a column: a title made of the attachments
 * string and a styled asterisk, then one of two layouts chosen by how many attachments the state's
 * travel document holds. With at least one, a row shows an 80dp bordered card per attachment, each
 * showing a local image, a file-type icon or a server image. A dashed add slot follows while the
 * count is below two. With none, a bordered add-attachment row with a tinted plus icon and label
 * is shown, plus the attachment error from fieldErrors when that error is non-empty. Every click
 * handler is built from callbacks and cached in the composer, so it is rebuilt only when callbacks
 * changes.
 */
package app.itinerary.ui2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.node.e_2$a;

import app.home.IndexedAction;

import attachments.AttachmentUtils;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.TravelDocumentsItem;
import com.zoho.finance.model.AttachmentDetails;

import app.common.ExpenseUtil;
import app.common.FileUtils;

import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;

import d6.j3_2;

import listeners.x0_2;

import f4.e_2$a_2$a;
import f4.e_2$a_2$d;
import f4.e_2$a_2$f;

import h2.a2_2;

import app.itinerary2.FieldErrors;
import app.itinerary2.ItineraryDocUIState;

import java.util.ArrayList;

import q3.d2_2;

import theme.AppColors;

import u2.x3_2;

import y2.j_2$a_2$a;
import y2.p2_2;
import y2.r1_2;

/**
 * state supplies the travel document and the field errors. callbacks is the only input the three
 * click handlers are built from.
 */
public final class ItineraryDocumentsItem implements st.q_2 {
    public final ItineraryDocUIState state;
    public final DocumentCallbacks callbacks;

    public ItineraryDocumentsItem(ItineraryDocUIState state, DocumentCallbacks callbacks) {
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object l(Object scopeArg, Object composerArg, Object changedArg) {
        i2.b_2 itemScope = (i2.b_2) scopeArg;
        y2.j_2 composer = (y2.j_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        tt.l_2.g(itemScope, "$this$item");
        // Drawing is bypassed only when (changed & 0x51) equals 16 and composer.r() is true. For
        // example, changed 16 may be bypassed, while 17 gives 17 and always draws.
        if ((changed & 0x51) == 16 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 emptyModifier = androidx.compose.ui.g_2.a_2.r;
            // The column modifier gets zf_size_24dp as the last of four sizes; the other three are
            // 0.
            androidx.compose.ui.g_2 columnModifier = androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0F, 0.0F, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_24dp, composer), 7);
            composer.e(-483455358);
            d4.f0_2 columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
            composer.e(-1323940314);
            int columnKeyHash = composer.C();
            r1_2 columnLocals = composer.x();
            f4.e_2.c_4.getClass();
            // nodeFactory, together with setPolicy, setLocals and setKeyHash fetched just below,
            // is obtained once for the column and reused by both row layouts further down.
            e_2$a nodeFactory = f4.e_2.a_2.b_4;
            g3.a_2 columnContent = d4.w_2.a(columnModifier);
            if (composer.s() == null) {
                j3_2.e();
                throw null;
            }
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            e_2$a_2$d setPolicy = f4.e_2.a_2.f_3;
            iu.v_2.e(columnPolicy, setPolicy, composer);
            e_2$a_2$f setLocals = f4.e_2.a_2.e_4;
            iu.v_2.e(columnLocals, setLocals, composer);
            e_2$a_2$a setKeyHash = f4.e_2.a_2.i;
            if (composer.l() || !tt.l_2.b(composer.f(), columnKeyHash)) {
                j.a_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, columnContent, new p2_2<>(composer), composer, 2058660585);
            composer.J(-1017400115);
            // Section title followed by a red asterisk
            n4.b_2.a_2 titleBuilder = new n4.b_2.a_2();
            titleBuilder.b(androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.attachments, composer));
            // e(...) returns an index for the pushed style. Handing that index back to d in the
            // finally block runs even if appending "*" throws, and only "*" is appended between
            // the two calls.
            int styleIndex = titleBuilder.e(new n4.v_2(iu.y_2.c(4292236372L), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65534));
            try {
                titleBuilder.b("*");
                dt.u_2 result = dt.u_2.a;
            } finally {
                titleBuilder.d(styleIndex);
            }
            n4.b_2 title = titleBuilder.f();
            composer.A();
            long titleColor = AppColors.secondary;
            long titleFontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L);
            // The plain text argument is empty. The visible title is the annotated title passed
            // near the end, with AppColors.secondary and 15sp given as colour and size.
            FormFieldsKt.richText("",
                    androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0F, 0.0F, 0.0F,
                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_14dp, composer), 7), null, titleColor, titleFontSize, 0L, 0L, 0, null, 0, false,
                    title, composer, 3078, 0, 2020);
            ItineraryDocUIState uiState = this.state;
            TravelDocumentsItem document = uiState.travelDocument;
            ArrayList<AttachmentDetails> documents;
            int size;
            // size is 0 both when there is no travel document and when its list is null, so both
            // cases fall into the no-attachment layout below.
            if (document != null && (documents = document.getDocuments()) != null) {
                size = documents.size();
            } else {
                size = 0;
            }
            // centerVertically feeds each row policy in both branches. emptyValue is the value a
            // cached slot is compared against to decide whether an action must be created.
            k3.d_2.b_2 centerVertically = k3.b_2.a_2.j;
            j_2$a_2$a emptyValue = y2.j_2.a_2.a;
            DocumentCallbacks callbacks = this.callbacks;
            // For example, one attachment gives size 1 and draws the thumbnail row, while zero
            // gives the add-attachment row instead.
            if (size > 0) {
                composer.J(-1473748991);
                composer.e(693286680);
                d4.f0_2 rowPolicy = a2_2.a(h2.b_2.a, centerVertically, composer);
                composer.e(-1323940314);
                int rowKeyHash = composer.C();
                r1_2 rowLocals = composer.x();
                g3.a_2 rowContent = d4.w_2.a(emptyModifier);
                if (composer.s() == null) {
                    j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(nodeFactory);
                } else {
                    composer.z();
                }
                iu.v_2.e(rowPolicy, setPolicy, composer);
                iu.v_2.e(rowLocals, setLocals, composer);
                if (composer.l() || !tt.l_2.b(composer.f(), rowKeyHash)) {
                    j.a_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, rowContent, new p2_2<>(composer), composer, 2058660585);
                TravelDocumentsItem currentDocument = uiState.travelDocument;
                Iterable documentsToShow;
                if (currentDocument != null) {
                    documentsToShow = currentDocument.getDocuments();
                } else {
                    documentsToShow = null;
                }
                composer.J(-1343261076);
                // documentsToShow stays null when there is no document, and the card loop is then
                // skipped entirely.
                if (documentsToShow != null) {
                    for (AttachmentDetails details : (Iterable<AttachmentDetails>) documentsToShow) {
                        // In each card, zf_size_12dp sits third of four sizes, with the rest 0.
                        // The card then gets a gray divider_height border with 10dp corners, an
                        // 80dp by 80dp size and eg.d_2.a with the same 10dp shape.
                        androidx.compose.ui.g_2 paddedModifier = androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0F, 0.0F,
                                a4.s_2.f(com.zoho.expense.R.dimen.zf_size_12dp, composer), 0.0F, 11);
                        d2.p_2 border = d2.q_2.a(a4.s_2.f(com.zoho.expense.R.dimen.divider_height, composer),
                                k4.b_2.a(com.zoho.expense.R.color.gray, composer));
                        m2.e_2 shape = m2.f_2.a(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer));
                        d2_2 borderBrush = border.b;
                        androidx.compose.ui.g_2 cardModifier = eg.d_2.a(androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.f(y3.d_2.b(paddedModifier,
                                border.a, borderBrush, shape), a4.s_2.f(com.zoho.expense.R.dimen.size_80dp, composer)),
                                a4.s_2.f(com.zoho.expense.R.dimen.size_80dp, composer)),
                                m2.f_2.a(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer)));
                        composer.J(1332613364);
                        // The card action is cached in the composer. A new DocumentItemActions is
                        // created and stored only when callbacks changed or the slot still holds
                        // emptyValue. It is built from callbacks alone, so every card gets an
                        // equal handler that does not receive the attachment.
                        boolean changedCallbacks = composer.I(callbacks);
                        Object onDocumentClick = composer.f();
                        if (changedCallbacks || onDocumentClick == emptyValue) {
                            onDocumentClick = new DocumentItemActions(0, callbacks);
                            composer.B(onDocumentClick);
                        }
                        st.a_2 documentAction = (st.a_2) onDocumentClick;
                        composer.A();
                        androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(cardModifier, false, documentAction, 7);
                        composer.e(733328855);
                        d4.f0_2 boxPolicy = h2.g_2.c(k3.b_2.a_2.a, false, composer);
                        composer.e(-1323940314);
                        int boxKeyHash = composer.C();
                        r1_2 boxLocals = composer.x();
                        f4.e_2.c_4.getClass();
                        e_2$a boxNodeFactory = f4.e_2.a_2.b_4;
                        g3.a_2 boxContent = d4.w_2.a(clickableModifier);
                        if (composer.s() == null) {
                            j3_2.e();
                            throw null;
                        }
                        composer.q();
                        if (composer.l()) {
                            composer.K(boxNodeFactory);
                        } else {
                            composer.z();
                        }
                        iu.v_2.e(boxPolicy, f4.e_2.a_2.f_3, composer);
                        iu.v_2.e(boxLocals, f4.e_2.a_2.e_4, composer);
                        e_2$a_2$a setBoxKeyHash = f4.e_2.a_2.i;
                        if (composer.l() || !tt.l_2.b(composer.f(), boxKeyHash)) {
                            j.a_2.c(boxKeyHash, composer, boxKeyHash, setBoxKeyHash);
                        }
                        androidx.recyclerview.widget.f_2.b(0, boxContent, new p2_2<>(composer), composer, 2058660585);
                        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                        // Each attachment has three possible sources. A non-empty local path that
                        // isImagePath accepts shows the local file, any other non-empty local path
                        // shows the type icon, and an empty or null path loads from the server.
                        boolean empty = TextUtils.isEmpty(details.getFileLocalPath());
                        k3.d_2 centerAlignment = k3.b_2.a_2.e;
                        if (!empty) {
                            composer.J(1878713399);
                            if (AttachmentUtils.isImagePath(details.getFileLocalPath())) {
                                composer.J(1878798091);
                                String fileLocalPath = details.getFileLocalPath();
                                tt.l_2.f(fileLocalPath, "getFileLocalPath(...)");
                                androidx.compose.ui.g_2 alignedModifier = boxScope.g(emptyModifier, centerAlignment);
                                composer.J(1168996861);
                                // Only file types that isImageFileType rejects get the 35dp by
                                // 35dp size. Image types keep emptyModifier and add no size of
                                // their own.
                                androidx.compose.ui.g_2 sizeModifier = !AttachmentUtils.isImageFileType(details.getFileType())
                                        ? androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.f(emptyModifier,
                                        a4.s_2.f(com.zoho.expense.R.dimen.size_35dp, composer)),
                                        a4.s_2.f(com.zoho.expense.R.dimen.size_35dp, composer)) : emptyModifier;
                                composer.A();
                                ImagesKt.localFileImage(fileLocalPath, alignedModifier.i(sizeModifier).i(androidx.compose.foundation.layout.f_2.c), composer, 0);
                                composer.A();
                            } else {
                                composer.J(1879915486);
                                int fileIcon = FileUtils.getFileIcon(details.getFileType());
                                androidx.compose.ui.g_2 alignedModifier = boxScope.g(emptyModifier, centerAlignment);
                                composer.J(1169033981);
                                // The icon uses the same size rule as the local image, based on
                                // isImageFileType of the file type.
                                androidx.compose.ui.g_2 sizeModifier = !AttachmentUtils.isImageFileType(details.getFileType())
                                        ? androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.f(emptyModifier,
                                        a4.s_2.f(com.zoho.expense.R.dimen.size_35dp, composer)),
                                        a4.s_2.f(com.zoho.expense.R.dimen.size_35dp, composer)) : emptyModifier;
                                composer.A();
                                ImagesKt.resourceImage(fileIcon, alignedModifier.i(sizeModifier).i(androidx.compose.foundation.layout.f_2.c), null, null, null,
                                        composer, 0, 28);
                                composer.A();
                            }
                            composer.A();
                        } else {
                            // Not stored locally: load the document from the server
                            composer.J(1881142342);
                            // The URL is built by x0_2.a from ExpenseUtil.getBaseUrl(),
                            // "documents/" and getDocumentID(). The mt_route string is passed to
                            // UrlImage along with it.
                            String documentUrl = x0_2.a(ExpenseUtil.getBaseUrl(), "documents/", details.getDocumentID());
                            String routeText = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.mt_route,
                                    composer);
                            // fileIcon and ic_receipt_file_type_image are both handed to UrlImage
                            // together with the URL.
                            int fileIcon = FileUtils.getFileIcon(details.getFileType());
                            androidx.compose.ui.g_2 alignedModifier = boxScope.g(emptyModifier, centerAlignment);
                            composer.J(1169083493);
                            String fileType = details.getFileType();
                            // Here the image check is written inline. The 35dp square is applied
                            // when bu.p_2.q returns false for all five of jpg, gif, png, jpeg and
                            // bmp; if any one matches, emptyModifier is used instead.
                            androidx.compose.ui.g_2 sizeModifier = !bu.p_2.q(fileType, "jpg", true)
                                    && !bu.p_2.q(fileType, "gif", true) && !bu.p_2.q(fileType, "png", true)
                                    && !bu.p_2.q(fileType, "jpeg", true) && !bu.p_2.q(fileType, "bmp", true)
                                    ? androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.f(emptyModifier,
                                    a4.s_2.f(com.zoho.expense.R.dimen.size_35dp, composer)),
                                    a4.s_2.f(com.zoho.expense.R.dimen.size_35dp, composer)) : emptyModifier;
                            composer.A();
                            ImagesKt.UrlImage(documentUrl, routeText, alignedModifier.i(sizeModifier).i(androidx.compose.foundation.layout.f_2.c),
                                    com.zoho.expense.R.drawable.ic_receipt_file_type_image, fileIcon, null, composer, 0, 32);
                            composer.A();
                        }
                        x3_2.a(composer);
                    }
                    dt.u_2 loopResult = dt.u_2.a;
                }
                composer.A();
                composer.J(-1343101326);
                ArrayList<AttachmentDetails> currentDocuments;
                int currentSize;
                // The count is recomputed the same way as size, with 0 for a missing document or a
                // missing list.
                if (currentDocument != null && (currentDocuments = currentDocument.getDocuments()) != null) {
                    currentSize = currentDocuments.size();
                } else {
                    currentSize = 0;
                }
                // Offer another slot while fewer than two documents are attached
                if (currentSize < 2) {
                    androidx.compose.ui.g_2 addBoxModifier = androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.f_2.f(emptyModifier,
                            a4.s_2.f(com.zoho.expense.R.dimen.size_80dp, composer)),
                            a4.s_2.f(com.zoho.expense.R.dimen.size_80dp, composer));
                    composer.J(-1343091003);
                    // This is cached like the card action: IndexedAction(1, callbacks) is rebuilt
                    // only when callbacks changes or the slot holds emptyValue.
                    boolean changedCallbacks = composer.I(callbacks);
                    Object onAddClick = composer.f();
                    if (changedCallbacks || onAddClick == emptyValue) {
                        onAddClick = new IndexedAction(1, callbacks);
                        composer.B(onAddClick);
                    }
                    st.a_2 addAction = (st.a_2) onAddClick;
                    composer.A();
                    // The dashed slot is 80dp by 80dp, matching the cards, and has
                    // ItineraryComposables.addDocumentLambda as its content.
                    ItineraryDocScreensKt.drawDashedBorder(androidx.compose.foundation.f_2.c(addBoxModifier, false, addAction, 7), 0L, 1, 0.0F, 0.0F, 0.0F,
                            ItineraryComposables.addDocumentLambda, composer, 1573248);
                }
                composer.A();
                composer.F();
                composer.H();
                composer.F();
                composer.F();
                composer.A();
            } else {
                // In the no-attachment layout, a row bordered in blue_action_color with 5dp
                // corners and zf_size_8dp on both axes is clickable as a whole.
                composer.J(-1467519572);
                d2.p_2 border = d2.q_2.a(a4.s_2.f(com.zoho.expense.R.dimen.divider_height, composer),
                        k4.b_2.a(com.zoho.expense.R.color.blue_action_color, composer));
                m2.e_2 shape = m2.f_2.a(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer));
                d2_2 borderBrush = border.b;
                androidx.compose.ui.g_2 addModifier = androidx.compose.foundation.layout.e_2.g(y3.d_2.b(emptyModifier, border.a, borderBrush, shape),
                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer),
                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer));
                composer.J(-1017156106);
                boolean changedCallbacks = composer.I(callbacks);
                Object onAddClick = composer.f();
                if (changedCallbacks || onAddClick == emptyValue) {
                    // This uses AddAttachmentActions kind 0, a different handler from the dashed
                    // slot's IndexedAction kind 1, and is cached under the same rule.
                    onAddClick = new AddAttachmentActions(0, callbacks);
                    composer.B(onAddClick);
                }
                st.a_2 addAction = (st.a_2) onAddClick;
                composer.A();
                androidx.compose.ui.g_2 clickableModifier = androidx.compose.foundation.f_2.c(addModifier, false, addAction, 7);
                composer.e(693286680);
                d4.f0_2 rowPolicy = a2_2.a(h2.b_2.a, centerVertically, composer);
                composer.e(-1323940314);
                int rowKeyHash = composer.C();
                r1_2 rowLocals = composer.x();
                g3.a_2 rowContent = d4.w_2.a(clickableModifier);
                if (composer.s() == null) {
                    j3_2.e();
                    throw null;
                }
                composer.q();
                if (composer.l()) {
                    composer.K(nodeFactory);
                } else {
                    composer.z();
                }
                iu.v_2.e(rowPolicy, setPolicy, composer);
                iu.v_2.e(rowLocals, setLocals, composer);
                if (composer.l() || !tt.l_2.b(composer.f(), rowKeyHash)) {
                    j.a_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, rowContent, new p2_2<>(composer), composer, 2058660585);
                k3.d_2.b_2 iconAlignment = k3.b_2.a_2.k;
                VerticalAlignElement element = new VerticalAlignElement(iconAlignment);
                long tintColor = k4.b_2.a(com.zoho.expense.R.color.blue_action_color, composer);
                // The plus icon is tinted with blue_action_color through a filter with mode 5. The
                // SDK_INT check builds that filter with q3.h0_2.a.a on API 29 and above, and with
                // the platform PorterDuffColorFilter below 29.
                ImagesKt.resourceImage(com.zoho.expense.R.drawable.ic_plus_and_add_symbol, element, null,
                        new q3.e0_2(tintColor, 5,
                        Build.VERSION.SDK_INT >= 29 ? q3.h0_2.a.a(tintColor, 5)
                        : new PorterDuffColorFilter(iu.y_2.l(tintColor), q3.s_2.b(5))), null, composer, 0, 20);
                String addLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.zf_add_attachment,
                        composer);
                long labelColor = k4.b_2.a(com.zoho.expense.R.color.blue_action_color, composer);
                long labelFontSize = ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15sp, composer), 4294967296L);
                // The label follows the icon in the row. size_4dp is the first of its four sizes,
                // and the rest are 0.
                FormFieldsKt.richText(addLabel,
                        androidx.compose.foundation.layout.e_2.j(emptyModifier, a4.s_2.f(com.zoho.expense.R.dimen.size_4dp, composer),
                        0.0F, 0.0F, 0.0F, 14), null, labelColor, labelFontSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4068);
                x3_2.a(composer);
                // The attachment error is drawn only in this no-attachment layout, so it never
                // appears while any attachment is listed.
                FieldErrors errors = uiState.fieldErrors;
                if (!TextUtils.isEmpty(errors.attachmentError)) {
                    String error = errors.attachmentError;
                    // error cannot be null here because isEmpty returned false; the null check
                    // only gives richText a non-null String.
                    FormFieldsKt.richText(error == null ? "" : error,
                            androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0F,
                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 0.0F, 13), null,
                            k4.b_2.a(com.zoho.expense.R.color.error_text_color, composer), 0L, 0L, 0L, 0, null, 0, false,
                            null, composer, 0, 0, 4084);
                }
                composer.A();
            }
            x3_2.a(composer);
        }
        return dt.u_2.a;
    }
}
