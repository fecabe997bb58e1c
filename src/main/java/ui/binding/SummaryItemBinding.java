/*
 * Holds six views of a summary card: one CardView and five text views in three Roboto styles. Each
 * view is exposed under two field names, and both names point to the same object.
 */
package ui.binding;

import androidx.cardview.widget.CardView;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class SummaryItemBinding {
    public final CardView card;
    public final RobotoRegularTextView footerLabel;
    public final RobotoMediumTextView amountLabel;
    public final RobotoRegularTextView primaryLabel;
    public final RobotoLightTextView secondaryLabel;
    public final RobotoRegularTextView valueLabel;
    // The approval summary card reads the same views under its layout's id names.
    public final RobotoRegularTextView approvedBy;
    public final RobotoLightTextView approvedByLabel;
    public final RobotoRegularTextView createdDate;
    public final CardView statsCard;
    public final RobotoMediumTextView status;
    public final RobotoRegularTextView submittedBy;

    /**
     * Arguments are positional, and the first, third and sixth are all RobotoRegularTextView, so
     * swapping them would still compile.
     */
    public SummaryItemBinding(RobotoRegularTextView robotoRegularTextView, RobotoLightTextView robotoLightTextView, RobotoRegularTextView robotoRegularTextView2, CardView cardView, RobotoMediumTextView robotoMediumTextView, RobotoRegularTextView robotoRegularTextView3) {
        this.primaryLabel = robotoRegularTextView;
        this.secondaryLabel = robotoLightTextView;
        this.valueLabel = robotoRegularTextView2;
        this.card = cardView;
        this.amountLabel = robotoMediumTextView;
        this.footerLabel = robotoRegularTextView3;
        // Pairs by argument: approvedBy is primaryLabel, approvedByLabel is secondaryLabel,
        // createdDate is valueLabel, statsCard is card, status is amountLabel and submittedBy is
        // footerLabel. Setting text through one name changes what the other shows.
        this.approvedBy = robotoRegularTextView;
        this.approvedByLabel = robotoLightTextView;
        this.createdDate = robotoRegularTextView2;
        this.statsCard = cardView;
        this.status = robotoMediumTextView;
        this.submittedBy = robotoRegularTextView3;
    }
}
