/*
 * Inflates the itinerary_details_screen_view layout without a parent and collects its views in one
 * nested chain of lookups, where each lookup must succeed before the next runs. Most found views
 * are kept in final fields. arrow_view, from_layout, itinerary_header_view, text_3, to_layout and
 * vertical_divider_2 only have to exist. footer_line is wrapped by TelemetryHolder.bind, and
 * vertical_divider_1 is stored in a new ExpensesByMerchantParser through its holder field. When
 * any lookup returns null, the method throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import views.ViewFinder;

import app.telemetry.TelemetryHolder;

import expense.report.ExpensesByMerchantParser;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class ItineraryDetailsBinding2 {
    public final LinearLayout rootView;
    /**
     * The kept views form two mirrored ends, from and to, each with a code, location, label, time
     * and heading text.
     */
    public final RobotoRegularTextView arrivalCode;
    public final RobotoRegularTextView departCode;
    /**
     * Built from the footer_line view by TelemetryHolder.bind, so this holds the wrapper, not the
     * view itself.
     */
    public final TelemetryHolder footerBinding;
    public final RobotoRegularTextView fromLabel;
    public final RobotoRegularTextView fromLocation;
    public final RobotoMediumTextView fromText;
    public final RobotoRegularTextView fromTimePref;
    /**
     * horizontal_dashed_line_view, kept as a plain View, so any view type with that id passes the
     * check.
     */
    public final View dashedLine;
    public final RobotoRegularTextView itineraryDescription;
    public final AppCompatImageView itineraryIcon;
    public final ImageView myBizIcon;
    public final RobotoRegularTextView starRating;
    /**
     * text_1 and text_2 are kept; text_3 is checked for presence but has no field.
     */
    public final RobotoRegularTextView text1;
    public final RobotoRegularTextView text2;
    public final RobotoRegularTextView toLabel;
    public final RobotoRegularTextView toLocation;
    public final RobotoMediumTextView toText;
    public final RobotoRegularTextView toTimePref;
    /**
     * Wraps vertical_divider_1, which inflate assigns to the wrapper's holder field right after
     * constructing it.
     */
    public final ExpensesByMerchantParser dividerBinding;

    /**
     * Only stores references. When the object is built through inflate, none of them is null,
     * because each one passed a check first.
     */
    public ItineraryDetailsBinding2(LinearLayout rootView, RobotoRegularTextView arrivalCode, RobotoRegularTextView departCode, TelemetryHolder footerBinding, RobotoRegularTextView fromLabel, RobotoRegularTextView fromLocation, RobotoMediumTextView fromText, RobotoRegularTextView fromTimePref, View dashedLine, RobotoRegularTextView itineraryDescription, AppCompatImageView itineraryIcon, ImageView myBizIcon, RobotoRegularTextView starRating, RobotoRegularTextView text1, RobotoRegularTextView text2, RobotoRegularTextView toLabel, RobotoRegularTextView toLocation, RobotoMediumTextView toText, RobotoRegularTextView toTimePref, ExpensesByMerchantParser dividerBinding) {
        this.rootView = rootView;
        this.arrivalCode = arrivalCode;
        this.departCode = departCode;
        this.footerBinding = footerBinding;
        this.fromLabel = fromLabel;
        this.fromLocation = fromLocation;
        this.fromText = fromText;
        this.fromTimePref = fromTimePref;
        this.dashedLine = dashedLine;
        this.itineraryDescription = itineraryDescription;
        this.itineraryIcon = itineraryIcon;
        this.myBizIcon = myBizIcon;
        this.starRating = starRating;
        this.text1 = text1;
        this.text2 = text2;
        this.toLabel = toLabel;
        this.toLocation = toLocation;
        this.toText = toText;
        this.toTimePref = toTimePref;
        this.dividerBinding = dividerBinding;
    }

    public static ItineraryDetailsBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout root. That root is
        // later cast to LinearLayout, and the caller must attach it.
        View view = inflater.inflate(R.layout.itinerary_details_screen_view, null, false);
        // i tracks the id of the lookup in progress, so the exception names the first view that
        // was null. For example, if from_location is missing, i is R.id.from_location when control
        // falls out of the nesting.
        int i = R.id.arrival_code;
        RobotoRegularTextView arrivalCode = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.arrival_code);
        if (arrivalCode != null) {
            i = R.id.arrow_view;
            // arrow_view is required, but only its presence is checked; no field keeps it.
            if (((AppCompatImageView) ViewFinder.findChild(view, R.id.arrow_view)) != null) {
                i = R.id.depart_code;
                RobotoRegularTextView departCode = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.depart_code);
                if (departCode != null) {
                    i = R.id.footer_line;
                    // footer_line is found as a plain View and then handed to
                    // TelemetryHolder.bind.
                    View footerLine = ViewFinder.findChild(view, R.id.footer_line);
                    if (footerLine != null) {
                        // Runs before all later lookups, so the wrapper is created even when a
                        // view further down is missing and the method throws.
                        TelemetryHolder footerBinding = TelemetryHolder.bind(footerLine);
                        i = R.id.from_label;
                        RobotoRegularTextView fromLabel = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.from_label);
                        if (fromLabel != null) {
                            i = R.id.from_layout;
                            // from_layout only has to exist. The from views below are looked up
                            // from the root, not from inside this layout.
                            if (((LinearLayout) ViewFinder.findChild(view, R.id.from_layout)) != null) {
                                i = R.id.from_location;
                                RobotoRegularTextView fromLocation = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.from_location);
                                if (fromLocation != null) {
                                    i = R.id.from_text;
                                    // The heading texts use the medium text view type, unlike the
                                    // regular location and label texts around them.
                                    RobotoMediumTextView fromText = (RobotoMediumTextView) ViewFinder.findChild(view, R.id.from_text);
                                    if (fromText != null) {
                                        i = R.id.from_time_pref;
                                        RobotoRegularTextView fromTimePref = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.from_time_pref);
                                        if (fromTimePref != null) {
                                            i = R.id.horizontal_dashed_line_view;
                                            View dashedLine = ViewFinder.findChild(view, R.id.horizontal_dashed_line_view);
                                            if (dashedLine != null) {
                                                i = R.id.itinerary_description;
                                                RobotoRegularTextView itineraryDescription = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.itinerary_description);
                                                if (itineraryDescription != null) {
                                                    i = R.id.itinerary_header_view;
                                                    // itinerary_header_view is required but not kept.
                                                    if (((LinearLayout) ViewFinder.findChild(view, R.id.itinerary_header_view)) != null) {
                                                        i = R.id.itinerary_icon;
                                                        AppCompatImageView itineraryIcon = (AppCompatImageView) ViewFinder.findChild(view, R.id.itinerary_icon);
                                                        if (itineraryIcon != null) {
                                                            i = R.id.my_biz_icon;
                                                            // Typed as a plain ImageView, unlike itinerary_icon,
                                                            // which must be an AppCompatImageView for its cast.
                                                            ImageView myBizIcon = (ImageView) ViewFinder.findChild(view, R.id.my_biz_icon);
                                                            if (myBizIcon != null) {
                                                                i = R.id.star_rating;
                                                                RobotoRegularTextView starRating = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.star_rating);
                                                                if (starRating != null) {
                                                                    i = R.id.text_1;
                                                                    RobotoRegularTextView text1 = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.text_1);
                                                                    if (text1 != null) {
                                                                        i = R.id.text_2;
                                                                        RobotoRegularTextView text2 = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.text_2);
                                                                        if (text2 != null) {
                                                                            i = R.id.text_3;
                                                                            // text_3 is required, but no field holds it.
                                                                            if (((RobotoRegularTextView) ViewFinder.findChild(view, R.id.text_3)) != null) {
                                                                                i = R.id.to_label;
                                                                                RobotoRegularTextView toLabel = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.to_label);
                                                                                if (toLabel != null) {
                                                                                    i = R.id.to_layout;
                                                                                    // to_layout, like from_layout, is checked for
                                                                                    // presence only; its children are found from the
                                                                                    // root.
                                                                                    if (((LinearLayout) ViewFinder.findChild(view, R.id.to_layout)) != null) {
                                                                                        i = R.id.to_location;
                                                                                        RobotoRegularTextView toLocation = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.to_location);
                                                                                        if (toLocation != null) {
                                                                                            i = R.id.to_text;
                                                                                            RobotoMediumTextView toText = (RobotoMediumTextView) ViewFinder.findChild(view, R.id.to_text);
                                                                                            if (toText != null) {
                                                                                                i = R.id.to_time_pref;
                                                                                                RobotoRegularTextView toTimePref = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.to_time_pref);
                                                                                                if (toTimePref != null) {
                                                                                                    i = R.id.vertical_divider_1;
                                                                                                    // vertical_divider_1 is kept indirectly, inside the
                                                                                                    // holder object built next.
                                                                                                    View verticalDivider1 = ViewFinder.findChild(view, R.id.vertical_divider_1);
                                                                                                    if (verticalDivider1 != null) {
                                                                                                        // A new ExpensesByMerchantParser is created and its
                                                                                                        // holder field is set directly; no bind method is
                                                                                                        // used for this divider.
                                                                                                        ExpensesByMerchantParser dividerBinding = new ExpensesByMerchantParser();
                                                                                                        dividerBinding.holder = verticalDivider1;
                                                                                                        // vertical_divider_2 is checked last and not kept.
                                                                                                        // Passing this check is the only path that returns a
                                                                                                        // binding.
                                                                                                        if (ViewFinder.findChild(view, R.id.vertical_divider_2) != null) {
                                                                                                            return new ItineraryDetailsBinding2((LinearLayout) view, arrivalCode, departCode, footerBinding, fromLabel, fromLocation, fromText, fromTimePref, dashedLine, itineraryDescription, itineraryIcon, myBizIcon, starRating, text1, text2, toLabel, toLocation, toText, toTimePref, dividerBinding);
                                                                                                        }
                                                                                                        // Unlike the other steps, i is set after the failed
                                                                                                        // check. This still leaves it naming
                                                                                                        // vertical_divider_2 for the exception.
                                                                                                        i = R.id.vertical_divider_2;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check by falling out of the nested ifs. getResourceName gives
        // the full resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
