/*
 * Re-runs one of three composable calls with captured arguments, acting as a Compose restart
 * block: the Composer and an Integer come in through invoke, and kind picks the target. Kind 0
 * draws a label and value row, kind 1 draws a form label with its value, and any other kind draws
 * the pending and unapproved counts for a card. The captured fields are final and only read, so
 * the same instance can be invoked again on every recomposition.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import app.card.ui.CardUiKt;
import app.ui2.FormFieldsKt;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class CardContentLambda implements Function2 {
	/**
	 * 0 and 1 select the two label and value rows, and every other value, such as 2, selects the
	 * card counts branch.
	 */
	public final int kind;

	/**
	 * Holds a Modifier for kinds 0 and 1 and a CardDetails for every other kind. The fields first
	 * and second hold either the label and value strings or the two click callbacks.
	 */
	public final Object subject;

	public final Object first;

	public final Object second;

	public final int changedFlags;

	public CardContentLambda(Object subject, Object first, Object second, int changedFlags, int kind) {
		this.kind = kind;
		this.subject = subject;
		this.first = first;
		this.second = second;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) obj;
				((Integer) obj2).getClass();
				String label = (String) this.first;
				Intrinsics.checkNotNullParameter(label, "$label");
				String value = (String) this.second;
				Intrinsics.checkNotNullParameter(value, "$value");
				// ORing in 1 sets bit 0 of the changed flags, which in Compose forces the callee
				// to recompose instead of skipping.
				LabelValueRows.valueWithLabel((Modifier) this.subject, label, value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
				return Unit.INSTANCE;
			case 1:
				Composer composer2 = (Composer) obj;
				((Integer) obj2).getClass();
				String label2 = (String) this.first;
				Intrinsics.checkNotNullParameter(label2, "$label");
				String value2 = (String) this.second;
				// Only label is null-checked here, so a null value reaches labelWithValue
				// unchanged. This call also takes the flags first instead of last.
				FormFieldsKt.labelWithValue(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Modifier) this.subject, label2, value2, composer2);
				return Unit.INSTANCE;
			default:
				Composer composer3 = (Composer) obj;
				((Integer) obj2).getClass();
				Function0 function0 = (Function0) this.first;
				Intrinsics.checkNotNullParameter(function0, "$onUnApprovedTransactionClick");
				Function0 function02 = (Function0) this.second;
				Intrinsics.checkNotNullParameter(function02, "$onPendingTransactionClick");
				int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				CardUiKt.pendingAndUnapprovedCounts((CardDetails) this.subject, function0, function02, composer3, updatedFlags);
				return Unit.INSTANCE;
		}
	}

	public CardContentLambda(String label, String value, Modifier modifier, int changedFlags) {
		this.kind = 1;
		this.first = label;
		this.second = value;
		this.subject = modifier;
		this.changedFlags = changedFlags;
	}
}
