package app.picker

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touch listener of the bar of actions at the foot of a details screen, set on the bar only when
 * it holds more actions than it shows. Dragging the bar up opens the sheet of the other actions,
 * dragging it down closes it; a tap opens it when closed and closes it when open. The screen
 * shows and hides the sheet.
 */
class BottomSheetTouchListener(context: Context, private val listener: AttachmentActionListener) :
    View.OnTouchListener {

    /** The screen that owns the sheet: open it, close it. */
    interface AttachmentActionListener {
        fun expandBottomSheet()
        fun collapseBottomSheet()
    }

    /** The screen's toolbar while the sheet is open (the close icon and the dimmed overlay). */
    interface ActionListener {
        fun setupToolbar()
    }

    /** The screen's views while the sheet is closed (the toolbar's own buttons back). */
    interface TouchListenerCallback {
        fun setupViews()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var expanded = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP -> {
                val dy = event.rawY - downY
                // Up is negative: a drag past the slop picks the direction, a shorter one is a tap.
                val expand = if (Math.abs(dy) > touchSlop) dy < 0 else !expanded
                if (expand) {
                    listener.expandBottomSheet()
                } else {
                    listener.collapseBottomSheet()
                }
                expanded = expand
                return true
            }
        }
        return false
    }
}
