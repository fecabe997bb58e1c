package app.ui.components;

import app.permissions.OpenSettingsAction;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the report-issue card: a padded row with title and description on the left and a button
 * on the right.
 */
public final class ReportIssueCardLambda implements Function3 {

	public final OpenSettingsAction onClick;

	public ReportIssueCardLambda(OpenSettingsAction onClick) {
		this.onClick = onClick;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		h2.q_2 cardScope = (h2.q_2) obj;
		y2.j_2 composer = (y2.j_2) obj2;
		int changed = ((Number) obj3).intValue();
		Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
		// Skips the body when no input changed and the composer allows skipping; otherwise the
		// full row is emitted.
		if ((changed & 81) == 16 && composer.r()) {
			composer.v();
		} else {
			androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
			androidx.compose.ui.g_2 paddedModifier = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.c_2.b(modifier, k4.b_2.a(R.color.white, composer), q3.w1_2.a), a4.s_2.f(R.dimen.mt_dimen_15dp, composer));
			// Each start group here must be matched by an end call further down, in the same
			// nesting order.
			composer.e(693286680);
			d4.f0_2 rowPolicy = h2.a2_2.a(h2.b_2.a, k3.b_2.a_2.j, composer);
			composer.e(-1323940314);
			int rowKeyHash = composer.C();
			y2.r1_2 rowLocals = composer.x();
			f4.e_2.c_4.getClass();
			androidx.compose.ui.node.e_2.a nodeConstructor = f4.e_2.a_2.b_4;
			g3.a_2 rowContent = d4.w_2.a(paddedModifier);
			// Layout nodes can only be emitted under a compatible applier; otherwise this throws.
			if (composer.s() == null) {
				d6.j3_2.e();
				throw null;
			}
			composer.q();
			// Creates the row node on first insertion and reuses the existing node on
			// recomposition.
			if (composer.l()) {
				composer.K(nodeConstructor);
			} else {
				composer.z();
			}
			f4.e_2.a_2.d setMeasurePolicy = f4.e_2.a_2.f_3;
			iu.v_2.e(rowPolicy, setMeasurePolicy, composer);
			f4.e_2.a_2.f setLocals = f4.e_2.a_2.e_4;
			iu.v_2.e(rowLocals, setLocals, composer);
			f4.e_2.a_2.a setKeyHash = f4.e_2.a_2.i;
			// The key hash is written only when the node is new or the stored hash differs, which
			// avoids redundant updates.
			if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(rowKeyHash))) {
				j.a_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash);
			}
			androidx.recyclerview.widget.f_2.b(0, rowContent, new y2.p2_2<>(composer), composer, 2058660585);
			h2.c2_2 rowScope = h2.c2_2.a;
			// The column takes weight 1 so it fills the width left over by the button.
			androidx.compose.ui.g_2 weightedModifier = h2.b2_2.a(modifier, 1.0f);
			composer.e(-483455358);
			d4.f0_2 columnPolicy = h2.p_2.a(h2.b_2.c, k3.b_2.a_2.m, composer);
			composer.e(-1323940314);
			int columnKeyHash = composer.C();
			y2.r1_2 columnLocals = composer.x();
			g3.a_2 columnContent = d4.w_2.a(weightedModifier);
			if (composer.s() == null) {
				d6.j3_2.e();
				throw null;
			}
			composer.q();
			if (composer.l()) {
				composer.K(nodeConstructor);
			} else {
				composer.z();
			}
			iu.v_2.e(columnPolicy, setMeasurePolicy, composer);
			iu.v_2.e(columnLocals, setLocals, composer);
			if (composer.l() || !Intrinsics.areEqual(composer.f(), Integer.valueOf(columnKeyHash))) {
				j.a_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			androidx.recyclerview.widget.f_2.b(0, columnContent, new y2.p2_2<>(composer), composer, 2058660585);
			// The title and description are stacked in the column and use semi-transparent black.
			TextComponents.titleText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.report_an_issue, composer), null, k4.b_2.a(R.color.black_semi_transparent, composer), R.dimen.mt_dimen_16dp, null, null, composer, 0, 50);
			String description = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.report_issue_desc, composer);
			long descriptionColor = k4.b_2.a(R.color.black_semi_transparent_light, composer);
			TextComponents.bodyText(description, androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, a4.s_2.f(R.dimen.mt_dimen_7dp, composer), 0.0f, 0.0f, 13), descriptionColor, R.dimen.mt_dimen_13dp, null, null, 0, null, 0, composer, 0, 496);
			// Closes the column groups opened above; the button that follows belongs to the row.
			composer.F();
			composer.H();
			composer.F();
			composer.F();
			// The button is vertically aligned within the row and padded 10dp on its start side.
			androidx.compose.ui.g_2 buttonModifier = rowScope.b(androidx.compose.foundation.layout.e_2.j(modifier, a4.s_2.f(R.dimen.mt_dimen_10dp, composer), 0.0f, 0.0f, 0.0f, 14), k3.b_2.a_2.k);
			h2.u1_2 defaultContentPadding = u2.v0_2.a;
			u2.u0_2 buttonColors = u2.v0_2.a(k4.b_2.a(R.color.black, composer), 0L, 0L, composer, 14);
			float padding = a4.s_2.f(R.dimen.mt_dimen_8dp, composer);
			// The default button padding is replaced with 8dp on all sides.
			h2.u1_2 contentPadding = new h2.u1_2(padding, padding, padding, padding);
			m2.e_2 buttonShape = m2.f_2.a(a4.s_2.f(R.dimen.mt_dimen_8dp, composer));
			g3.a_2 buttonContent = ButtonComposables.reportButtonComposable;
			u2.z0_2.a(this.onClick, buttonModifier, false, buttonShape, buttonColors, null, null, contentPadding, null, buttonContent, composer, 805306368, 356);
			u2.x3_2.a(composer);
		}
		return Unit.INSTANCE;
	}
}
