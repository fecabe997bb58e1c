/*
 * Draws two support contact rows through CardScreensKt.SupportContactRow. The first has a dialer
 * icon and is given a DialPhoneAction for the captured mobile number. The second has a mail icon
 * and is given a DateRangeOrMailAction for the captured email. Both rows share the view model and
 * context. When the changed bits allow, the body is skipped.
 */
package app.card.ui;

import android.content.Context;

import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.lazy.layout.n0_2;

import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import app.composables.DateRangeOrMailAction;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import resources.PainterResources;
import androidx.compose.runtime.Composer;

public final class SupportContactContent implements Function2 {
    public final CardViewModel cardViewModel;
    public final Context context;
    public final String mobileNo;
    public final String email;

    public SupportContactContent(CardViewModel cardViewModel, Context context, String mobileNo, String email) {
        this.cardViewModel = cardViewModel;
        this.context = context;
        this.mobileNo = mobileNo;
        this.email = email;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        CardViewModel cardViewModel = this.cardViewModel;
        String str = this.email;
        String str2 = this.mobileNo;
        // The body is skipped only when the changed bits masked with 11 equal 2 and the composer
        // is skipping. For example, 2 may skip and 3 always draws both rows.
        if ((iIntValue & 11) != 2 || !composer.getSkipping()) {
            Painter dialerIcon = PainterResources.painterResource(R.drawable.ic_dialer, composer);
            // Each row label and icon description is obtained by passing a string resource id,
            // together with the composer, to n0_2.f.
            String strF = n0_2.f(R.string.ze_zoho_cards_support_mobile, composer);
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // The dialer row's modifier is built from the 7dp and 22dp dimensions through e_2.h
            // and then f_2.m. A new DialPhoneAction holding the mobile number is created every
            // time this body runs.
            CardScreensKt.SupportContactRow(dialerIcon, strF, f_2.m(e_2.h(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_7dp, composer), 0.0f, 2), DimensionResources.dimensionResource(R.dimen.zf_size_22dp, composer)), new DialPhoneAction(cardViewModel, this.context, str2), n0_2.f(R.string.ze_dialer_icon, composer), composer, 8);
            // The mail row's modifier uses the 10dp, 3dp and 18dp dimensions. Its action is a
            // fresh DateRangeOrMailAction that gets the email and 1 as its last argument.
            CardScreensKt.SupportContactRow(PainterResources.painterResource(R.drawable.ic_zf_mail_icon, composer), n0_2.f(R.string.ze_zoho_cards_support_email, composer), f_2.m(e_2.j(e_2.h(modifier, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0f, 2), 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_3dp, composer), 0.0f, 0.0f, 13), DimensionResources.dimensionResource(R.dimen.zf_size_18dp, composer)), new DateRangeOrMailAction(cardViewModel, this.context, str, 1), n0_2.f(R.string.ze_mail_icon, composer), composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
