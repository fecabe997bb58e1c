/*
 * Measures a row or column of weighted items, sets a tinted ripple background on a view group, and
 * does simple interpolation and range arithmetic through static helpers. measureWeighted gets each
 * weight through getFlexParams and getWeight and asks the caller's two lambdas for sizes, so the
 * helpers keep no state. The instance only has an empty doNothing override.
 */
package ui.layout

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.chat.AppState
import app.chat.ChatUtils
import app.chat.ThemeUtils
import camera.CameraInitListener
import com.zoho.expense.R
import flex.AddAccountCallback
import flex.AdvanceView
import measure.FlexItem
import text.end
import text.packRange
import text.span
import text.start
import kotlin.math.roundToInt

class FlexLayout : LayoutCallback, CameraInitListener {
    override fun doNothing() {}

    companion object {
        @JvmStatic
        fun getFlexParams(item: FlexItem): AddAccountCallback? {
            return item.params as? AddAccountCallback
        }

        @JvmStatic
        fun getWeight(params: AddAccountCallback?): Float {
            return params?.weight ?: 0f
        }

        @JvmStatic
        fun measureWeighted(
            items: List<FlexItem>,
            intrinsic: (FlexItem, Int) -> Number,
            minIntrinsic: (FlexItem, Int) -> Number,
            constraintWidth: Int,
            mainAxisSpacing: Int,
            measurableA: AdvanceView,
            measurableB: AdvanceView
        ): Int {
            if (items.isEmpty()) {
                return 0
            }
            if (measurableA === measurableB) {
                // Same orientation: sizes of all items and the spacing between them add up
                var totalWeight = 0f
                var requiredWidth = 0
                var maxUnitWidth = 0

                items.forEach { item ->
                    val weight = getWeight(getFlexParams(item))
                    val measuredWidth = intrinsic(item, constraintWidth).toInt()
                    if (weight == 0f) {
                        requiredWidth += measuredWidth
                    } else if (weight > 0f) {
                        totalWeight += weight
                        // The unit width is the item's size per unit of weight. Multiplying the
                        // largest unit by the total weight gives every weighted item its share.
                        // For example, with widths 30 (weight 0), 40 (weight 1) and 60 (weight 2),
                        // units are 40 and 30, so 30 + 40×3 = 150.
                        val unitWidth = (measuredWidth / weight).roundToInt()
                        maxUnitWidth = maxOf(maxUnitWidth, unitWidth)
                    }
                }

                requiredWidth += (maxUnitWidth * totalWeight).roundToInt()
                // One spacing is added between each neighbouring pair. The example above with
                // spacing 8 and three items gives 150 + 16 = 166.
                return requiredWidth + mainAxisSpacing * (items.size - 1)
            } else {
                // Other orientation: largest item size once the remaining space is shared by weight
                var usedWidth = (mainAxisSpacing * (items.size - 1)).coerceAtMost(constraintWidth)
                var totalWeight = 0f
                var maxHeight = 0

                items.forEach { item ->
                    val weight = getWeight(getFlexParams(item))
                    if (weight == 0f) {
                        val allowedWidth = constraintWidth - usedWidth
                        // A fixed item takes its unbounded minimum size, capped at what remains,
                        // so a later item gets 0 once earlier ones have used all the width.
                        val minWidth = minIntrinsic(item, Int.MAX_VALUE).toInt()
                        val usedItemWidth = minWidth.coerceAtMost(allowedWidth)
                        usedWidth += usedItemWidth
                        maxHeight = maxOf(maxHeight, intrinsic(item, usedItemWidth).toInt())
                    } else if (weight > 0f) {
                        totalWeight += weight
                    }
                }

                // With constraint 200, spacing 10, one fixed item of minimum 50 and one item of
                // weight 2, the used width is 60 and the per-weight width is 140/2 = 70, so that
                // item is measured at 140.
                val widthPerWeight = when {
                    totalWeight == 0f -> 0
                    // For an unbounded constraint, weighted items are measured with Int.MAX_VALUE
                    // directly, so the weight is never multiplied by it.
                    constraintWidth == Int.MAX_VALUE -> Int.MAX_VALUE
                    else -> (maxOf(constraintWidth - usedWidth, 0) / totalWeight).roundToInt()
                }
                items.forEach { item ->
                    val weight = getWeight(getFlexParams(item))
                    if (weight > 0f) {
                        val height = intrinsic(
                            item,
                            if (widthPerWeight != Int.MAX_VALUE) (weight * widthPerWeight).roundToInt() else Int.MAX_VALUE
                        ).toInt()
                        maxHeight = maxOf(maxHeight, height)
                    }
                }
                return maxHeight
            }
        }

        @JvmStatic
        fun setRippleBackground(viewGroup: ViewGroup, backgroundColor: Int) {
            try {
                val selectableItemBackgroundResource =
                    R.drawable.salesiq_ripple
                val rippleDrawable = ResourcesCompat.getDrawable(
                    viewGroup.resources,
                    selectableItemBackgroundResource,
                    viewGroup.context.theme
                ) as RippleDrawable
                // Only the layer with id ripple_mask is tinted. A failed cast or lookup above
                // lands in the catch.
                val maskDrawable = rippleDrawable.findDrawableByLayerId(R.id.ripple_mask)
                val rippleColor =
                    ColorStateList.valueOf(
                        ThemeUtils.resolveThemeColor(
                            viewGroup.context,
                            backgroundColor
                        )
                    )
                maskDrawable.setTintList(rippleColor)
                viewGroup.background = rippleDrawable
            } catch (e: Exception) {
                // Failure is ignored and the background stays unchanged
                ChatUtils.executor
                AppState.loggingEnabled
            }
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return (1 - fraction) * start + fraction * stop
        }

        @JvmStatic
        fun intersectRange(rangeA: Long, rangeB: Long): Long {
            var start = rangeA.start
            var end = rangeA.end
            if (rangeB.start < rangeA.end && rangeA.start < rangeB.end) {
                if (rangeB.start <= rangeA.start && rangeA.end <= rangeB.end) {
                    start = rangeB.start
                    end = start
                } else if (rangeA.start <= rangeB.start && rangeB.end <= rangeA.end) {
                    end -= rangeB.span
                } else if (start < rangeB.end && rangeB.start <= start) {
                    start = rangeB.start
                    end -= rangeB.span
                } else {
                    end = rangeB.start
                }
            } else if (end > rangeB.start) {
                start -= rangeB.span
                end -= rangeB.span
            }
            return packRange(start, end)
        }

        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + ((stop - start).toDouble() * fraction).roundToInt()
        }
    }
}
