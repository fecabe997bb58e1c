/*
 * Holds final references to the views of a report detail screen: a scroll container, many label
 * and value texts, cards, loading shimmers and three nested bindings. No lookup happens here. The
 * constructor stores each argument in the field of the same name without null or type checks, so
 * whoever builds the holder decides what fills it. Every field named as a label is a
 * RobotoLightTextView, and every field ending in Value is a RobotoRegularTextView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;

import components.BadgeBinding;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class ReportDetailBinding {
   /**
    * The first constructor argument and the only NestedScrollView held; scrolling the screen goes
    * through this field.
    */
   public final NestedScrollView scrollView;

   public final RobotoRegularTextView titleText;

   public final LinearLayout contentLayout;

   public final RobotoLightTextView labelText;

   public final RobotoRegularTextView valueText;

   /**
    * One of two ProgressBar fields, the other being cardProgress. Both have the same type, so only
    * their position in the constructor keeps them apart.
    */
   public final ProgressBar progressBar;

   /**
    * A nested RouteAddressesBinding rather than a view. Its own views are reached through it, and
    * it is stored exactly as passed, null included.
    */
   public final RouteAddressesBinding headerSection;

   public final LinearLayout footerLayout;

   public final RobotoLightTextView footerLabel;

   public final LinearLayout leftColumn;

   public final LinearLayout rightColumn;

   public final RobotoLightTextView leftLabel;

   public final RobotoRegularTextView leftValue;

   public final RobotoLightTextView rightLabel;

   public final RobotoRegularTextView rightValue;

   /**
    * statusBadge and extraBadge are both BadgeBinding holders, so position alone tells them apart
    * when the constructor is called.
    */
   public final BadgeBinding statusBadge;

   /**
    * Written with the fully qualified name, but it is the same RobotoRegularTextView type imported
    * above; extraName is declared the same way.
    */
   public final views.textViewUtils.RobotoRegularTextView companyNameText;

   public final RobotoLightTextView balanceLabel;

   public final RobotoRegularTextView balanceValue;

   public final RobotoLightTextView totalLabel;

   public final RobotoRegularTextView totalValue;

   public final LinearLayout summaryLayout;

   public final RobotoLightTextView summaryLabel;

   public final RobotoRegularTextView summaryValue;

   public final RobotoLightTextView dueLabel;

   public final RobotoRegularTextView dueValue;

   public final RobotoLightTextView paidLabel;

   public final RobotoRegularTextView paidValue;

   public final LinearLayout actionsLayout;

   /**
    * loadingShimmer and contentShimmer are both ShimmerFrameLayout, so the compiler cannot catch
    * them being passed in the wrong order.
    */
   public final ShimmerFrameLayout loadingShimmer;

   public final ShimmerFrameLayout contentShimmer;

   public final RobotoLightTextView noteLabel;

   public final RobotoRegularTextView noteValue;

   /**
    * dividerTop and dividerBottom are plain View fields, so any view type can be passed for them.
    */
   public final View dividerTop;

   public final View dividerBottom;

   public final LinearLayout detailsLayout;

   public final RobotoLightTextView detailLabel;

   public final RobotoRegularTextView detailValue;

   /**
    * iconImage and footerIcon are the two ImageView fields. They are far apart in the parameter
    * list, with iconImage coming right before cardContainer.
    */
   public final ImageView iconImage;

   /**
    * cardContainer, cardLayout and cardProgress come in that order, directly ahead of the numbered
    * card texts.
    */
   public final CardView cardContainer;

   public final RelativeLayout cardLayout;

   public final ProgressBar cardProgress;

   /**
    * The card series runs from 1 to 5 and is passed as alternating pairs: cardLabel1, cardValue1,
    * cardLabel2 and so on. Each label is a light text view and each value is a regular one.
    */
   public final RobotoLightTextView cardLabel1;

   public final RobotoRegularTextView cardValue1;

   public final RobotoLightTextView cardLabel2;

   public final RobotoRegularTextView cardValue2;

   public final RobotoLightTextView cardLabel3;

   public final RobotoRegularTextView cardValue3;

   public final RobotoLightTextView cardLabel4;

   public final RobotoRegularTextView cardValue4;

   public final RobotoLightTextView cardLabel5;

   public final RobotoRegularTextView cardValue5;

   /**
    * The row series runs from 1 to 7 in the same alternating label and value order, starting right
    * after cardValue5 in the constructor.
    */
   public final RobotoLightTextView rowLabel1;

   public final RobotoRegularTextView rowValue1;

   public final RobotoLightTextView rowLabel2;

   public final RobotoRegularTextView rowValue2;

   public final RobotoLightTextView rowLabel3;

   public final RobotoRegularTextView rowValue3;

   public final RobotoLightTextView rowLabel4;

   public final RobotoRegularTextView rowValue4;

   public final RobotoLightTextView rowLabel5;

   public final RobotoRegularTextView rowValue5;

   public final RobotoLightTextView rowLabel6;

   public final RobotoRegularTextView rowValue6;

   public final RobotoLightTextView rowLabel7;

   public final RobotoRegularTextView rowValue7;

   /**
    * A single value field with no label of its own; it sits between rowValue7 and footerRow in
    * both the field and the parameter order.
    */
   public final RobotoRegularTextView totalsValue;

   public final LinearLayout footerRow;

   public final ImageView footerIcon;

   public final RobotoLightTextView footerTitle;

   /**
    * footerAmount uses the light type, like footerTitle, unlike the fields ending in Value, which
    * use the regular type.
    */
   public final RobotoLightTextView footerAmount;

   public final LinearLayout extraRow;

   public final RobotoRegularTextView extraValue;

   public final BadgeBinding extraBadge;

   /**
    * extraName is a regular text view placed between extraBadge and extraLabel, so an argument
    * shifted by one there is a type error only if the neighbouring types differ.
    */
   public final views.textViewUtils.RobotoRegularTextView extraName;

   public final RobotoLightTextView extraLabel;

   public final RobotoRegularTextView extraDetail;

   public final RobotoLightTextView memoLabel;

   public final RobotoRegularTextView memoValue;

   public final RobotoLightTextView tagLabel;

   public final RobotoRegularTextView tagValue;

   /**
    * headingPrimary and headingSecondary are the only RobotoMediumTextView fields, so these two
    * can only be swapped with each other.
    */
   public final RobotoMediumTextView headingPrimary;

   public final RobotoMediumTextView headingSecondary;

   public final RobotoLightTextView captionLabel;

   public final RobotoRegularTextView captionValue;

   /**
    * captionLayout is a ConstraintLayout and comes after captionLabel and captionValue, whereas
    * summaryLayout, detailsLayout and extraRow come before their texts.
    */
   public final ConstraintLayout captionLayout;

   public final RobotoLightTextView statusLabel;

   public final RobotoRegularTextView statusValue;

   public final RobotoLightTextView historyLabel;

   public final RobotoRegularTextView historyValue;

   public final RobotoLightTextView commentLabel;

   public final RobotoRegularTextView commentValue;

   /**
    * Assigns each parameter to the field of the same name in declaration order and does nothing
    * else. Long runs of parameters share a type, so an argument shifted by one pair still compiles
    * and silently binds a view to the wrong field.
    */
   public ReportDetailBinding(NestedScrollView scrollView,
       RobotoRegularTextView titleText, LinearLayout contentLayout,
       RobotoLightTextView labelText, RobotoRegularTextView valueText,
       ProgressBar progressBar, RouteAddressesBinding headerSection,
       LinearLayout footerLayout, RobotoLightTextView footerLabel,
       LinearLayout leftColumn, LinearLayout rightColumn,
       RobotoLightTextView leftLabel, RobotoRegularTextView leftValue,
       RobotoLightTextView rightLabel, RobotoRegularTextView rightValue,
       BadgeBinding statusBadge,
       views.textViewUtils.RobotoRegularTextView companyNameText,
       RobotoLightTextView balanceLabel, RobotoRegularTextView balanceValue,
       RobotoLightTextView totalLabel, RobotoRegularTextView totalValue,
       LinearLayout summaryLayout, RobotoLightTextView summaryLabel,
       RobotoRegularTextView summaryValue, RobotoLightTextView dueLabel,
       RobotoRegularTextView dueValue, RobotoLightTextView paidLabel,
       RobotoRegularTextView paidValue, LinearLayout actionsLayout,
       ShimmerFrameLayout loadingShimmer, ShimmerFrameLayout contentShimmer,
       RobotoLightTextView noteLabel, RobotoRegularTextView noteValue,
       View dividerTop, View dividerBottom,
       LinearLayout detailsLayout, RobotoLightTextView detailLabel,
       RobotoRegularTextView detailValue, ImageView iconImage,
       CardView cardContainer, RelativeLayout cardLayout,
       ProgressBar cardProgress, RobotoLightTextView cardLabel1,
       RobotoRegularTextView cardValue1, RobotoLightTextView cardLabel2,
       RobotoRegularTextView cardValue2, RobotoLightTextView cardLabel3,
       RobotoRegularTextView cardValue3, RobotoLightTextView cardLabel4,
       RobotoRegularTextView cardValue4, RobotoLightTextView cardLabel5,
       RobotoRegularTextView cardValue5, RobotoLightTextView rowLabel1,
       RobotoRegularTextView rowValue1, RobotoLightTextView rowLabel2,
       RobotoRegularTextView rowValue2, RobotoLightTextView rowLabel3,
       RobotoRegularTextView rowValue3, RobotoLightTextView rowLabel4,
       RobotoRegularTextView rowValue4, RobotoLightTextView rowLabel5,
       RobotoRegularTextView rowValue5, RobotoLightTextView rowLabel6,
       RobotoRegularTextView rowValue6, RobotoLightTextView rowLabel7,
       RobotoRegularTextView rowValue7, RobotoRegularTextView totalsValue,
       LinearLayout footerRow, ImageView footerIcon,
       RobotoLightTextView footerTitle, RobotoLightTextView footerAmount,
       LinearLayout extraRow, RobotoRegularTextView extraValue,
       BadgeBinding extraBadge,
       views.textViewUtils.RobotoRegularTextView extraName,
       RobotoLightTextView extraLabel, RobotoRegularTextView extraDetail,
       RobotoLightTextView memoLabel, RobotoRegularTextView memoValue,
       RobotoLightTextView tagLabel, RobotoRegularTextView tagValue,
       RobotoMediumTextView headingPrimary,
       RobotoMediumTextView headingSecondary, RobotoLightTextView captionLabel,
       RobotoRegularTextView captionValue, ConstraintLayout captionLayout,
       RobotoLightTextView statusLabel, RobotoRegularTextView statusValue,
       RobotoLightTextView historyLabel, RobotoRegularTextView historyValue,
       RobotoLightTextView commentLabel, RobotoRegularTextView commentValue) {
     // No argument is validated, so a null passed in stays null in its final field for the whole
     // life of the holder.
     this.scrollView = scrollView;
     this.titleText = titleText;
     this.contentLayout = contentLayout;
     this.labelText = labelText;
     this.valueText = valueText;
     this.progressBar = progressBar;
     this.headerSection = headerSection;
     this.footerLayout = footerLayout;
     this.footerLabel = footerLabel;
     this.leftColumn = leftColumn;
     this.rightColumn = rightColumn;
     this.leftLabel = leftLabel;
     this.leftValue = leftValue;
     this.rightLabel = rightLabel;
     this.rightValue = rightValue;
     // statusBadge is kept as the nested BadgeBinding passed in; its inner views are not pulled
     // out into fields here.
     this.statusBadge = statusBadge;
     this.companyNameText = companyNameText;
     this.balanceLabel = balanceLabel;
     this.balanceValue = balanceValue;
     this.totalLabel = totalLabel;
     this.totalValue = totalValue;
     this.summaryLayout = summaryLayout;
     this.summaryLabel = summaryLabel;
     this.summaryValue = summaryValue;
     this.dueLabel = dueLabel;
     this.dueValue = dueValue;
     this.paidLabel = paidLabel;
     this.paidValue = paidValue;
     this.actionsLayout = actionsLayout;
     this.loadingShimmer = loadingShimmer;
     this.contentShimmer = contentShimmer;
     this.noteLabel = noteLabel;
     this.noteValue = noteValue;
     this.dividerTop = dividerTop;
     this.dividerBottom = dividerBottom;
     this.detailsLayout = detailsLayout;
     this.detailLabel = detailLabel;
     this.detailValue = detailValue;
     this.iconImage = iconImage;
     this.cardContainer = cardContainer;
     this.cardLayout = cardLayout;
     this.cardProgress = cardProgress;
     // The card and row pairs are assigned in the same interleaved order they are declared, which
     // keeps each label next to its value.
     this.cardLabel1 = cardLabel1;
     this.cardValue1 = cardValue1;
     this.cardLabel2 = cardLabel2;
     this.cardValue2 = cardValue2;
     this.cardLabel3 = cardLabel3;
     this.cardValue3 = cardValue3;
     this.cardLabel4 = cardLabel4;
     this.cardValue4 = cardValue4;
     this.cardLabel5 = cardLabel5;
     this.cardValue5 = cardValue5;
     this.rowLabel1 = rowLabel1;
     this.rowValue1 = rowValue1;
     this.rowLabel2 = rowLabel2;
     this.rowValue2 = rowValue2;
     this.rowLabel3 = rowLabel3;
     this.rowValue3 = rowValue3;
     this.rowLabel4 = rowLabel4;
     this.rowValue4 = rowValue4;
     this.rowLabel5 = rowLabel5;
     this.rowValue5 = rowValue5;
     this.rowLabel6 = rowLabel6;
     this.rowValue6 = rowValue6;
     this.rowLabel7 = rowLabel7;
     this.rowValue7 = rowValue7;
     this.totalsValue = totalsValue;
     this.footerRow = footerRow;
     this.footerIcon = footerIcon;
     this.footerTitle = footerTitle;
     this.footerAmount = footerAmount;
     this.extraRow = extraRow;
     this.extraValue = extraValue;
     this.extraBadge = extraBadge;
     this.extraName = extraName;
     this.extraLabel = extraLabel;
     this.extraDetail = extraDetail;
     this.memoLabel = memoLabel;
     this.memoValue = memoValue;
     this.tagLabel = tagLabel;
     this.tagValue = tagValue;
     this.headingPrimary = headingPrimary;
     this.headingSecondary = headingSecondary;
     this.captionLabel = captionLabel;
     this.captionValue = captionValue;
     this.captionLayout = captionLayout;
     this.statusLabel = statusLabel;
     this.statusValue = statusValue;
     this.historyLabel = historyLabel;
     this.historyValue = historyValue;
     this.commentLabel = commentLabel;
     // The last assignment. The holder keeps no other state and offers no method besides this
     // constructor, so every later access is a plain field read.
     this.commentValue = commentValue;
   }
}
