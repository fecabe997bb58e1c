/*
 * Stores the arguments of one CardScreensKt.actionItem call so that B can issue the same call
 * again with a new composer. B ignores its integer argument. It passes the stored icon,
 * description, text, color and click handler unchanged, sets bit 0 of the changed flags before
 * passing them through e_2.c, and forwards defaults as given.
 */
package app.card.ui;

public final class ActionItemLambda implements st.p_2 {
	public final t3.b_2 icon;
	public final String contentDescription;

	public final String text;
	/**
	 * The color goes to actionItem as a long; the transaction item in CardDropdownMenuContent2
	 * passes 0L here.
	 */
	public final long color;

	public final st.a_2 onClick;
	public final int changed;
	public final int defaults;

    public ActionItemLambda(t3.b_2 icon, String string, String string2, long j, st.a_2 function0, int changed, int defaults) {
        this.icon = icon;
        this.contentDescription = string;
        this.text = string2;
        this.color = j;
        this.onClick = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

	@Override
	public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        t3.b_2 painter = this.icon;
        tt.l_2.g(painter, "$icon");
        String str = this.contentDescription;
        tt.l_2.g(str, "$contentDescription");
        String string = this.text;
        tt.l_2.g(string, "$text");
        CardScreensKt.actionItem(painter, str, string, this.color, this.onClick, composer, com.google.android.material.internal.e_2.c(this.changed | 1), this.defaults);
        return dt.u_2.a;
    }
}
