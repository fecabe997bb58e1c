/*
 * Wraps a comment input layout in a small rich-text editor with bold, italic and underline toggles
 * and a delayed '@' mention lookup. For each edit the text watcher methods run in order:
 * beforeTextChanged records where the edit starts in changeStart, onTextChanged styles the
 * inserted range for each enabled toggle, and afterTextChanged colours the send button and may
 * start a lookup. onClick flips a toggle and, when text is selected, adds or removes that style
 * over the selection. Lookup results reach the shared adapter on the main thread, and a progress
 * bar takes the send button's place while one is pending.
 */
package app.mention

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import com.zoho.expense.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import richeditor.autocomplete.RichEditorAutoCompleteAdapter

/**
 * commentsInputLayout must contain every view looked up in init, or the cast there fails.
 * defaultColor is the send button fill while the field has text, and entityId is passed to each
 * mention lookup.
 */
class RichCommentEditor(
    val context: Context,
    commentsInputLayout: View,
    val entityId: String,
    val defaultColor: Int,
    showFontToolbar: Boolean,
    val autoCompleteEnabled: Boolean
) : View.OnClickListener, TextWatcher {

    val commentsInput: MultiAutoCompleteTextView
    val sendButton: ImageView
    val progressBar: ProgressBar
    val boldButton: ImageButton
    val italicButton: ImageButton
    val underlineButton: ImageButton
    /**
     * Toggle states read by onTextChanged: while one is on, each inserted run of text gets that
     * style.
     */
    var boldEnabled = false
    var italicEnabled = false
    var underlineEnabled = false
    /**
     * Start index of the current edit, set by beforeTextChanged just before onTextChanged reads it
     * as the left edge of the range to style.
     */
    var changeStart: Int = 0
    val valueMap = HashMap<String, String>()
    /** The comment field under the name the comment listeners read. */
    val editText: MultiAutoCompleteTextView get() = commentsInput
    val autoCompleteAdapter: RichEditorAutoCompleteAdapter
    /**
     * The pending mention lookup, kept so the next qualifying keystroke can cancel it while it
     * still waits in its delay.
     */
    var autoCompleteJob: Job? = null

    init {
        commentsInput = commentsInputLayout.findViewById<View>(R.id.comments) as MultiAutoCompleteTextView
        sendButton = commentsInputLayout.findViewById<View>(R.id.send_comment_button) as ImageView
        progressBar = commentsInputLayout.findViewById<View>(R.id.comment_progressBar) as ProgressBar
        boldButton = commentsInputLayout.findViewById<View>(R.id.bold_icon) as ImageButton
        italicButton = commentsInputLayout.findViewById<View>(R.id.italics_icon) as ImageButton
        underlineButton = commentsInputLayout.findViewById<View>(R.id.underline_icon) as ImageButton

        commentsInput.typeface = AppUtils.getRegularTypeface(context)
        // The toolbar is only hidden, so the three style buttons still exist and are wired below.
        if (!showFontToolbar) {
            commentsInputLayout.findViewById<LinearLayout>(R.id.font_toolbar).visibility =
                View.GONE
        }
        commentsInput.addTextChangedListener(this)
        boldButton.setOnClickListener(this)
        italicButton.setOnClickListener(this)
        underlineButton.setOnClickListener(this)
        commentsInput.onItemClickListener = MentionItemClickListener(this)
        commentsInput.setOnKeyListener(MentionKeyListener(this))
        commentsInput.setOnTouchListener(MentionTouchListener(this))
        autoCompleteAdapter = RichEditorAutoCompleteAdapter(context)
        commentsInput.setAdapter(autoCompleteAdapter)
        // One typed character is enough for the view to start showing suggestions from the
        // adapter.
        commentsInput.threshold = 1
        commentsInput.setTokenizer(MentionTokenizer())
    }

    /**
     * Called from onTextChanged with the cursor after the insertion. Example: with a bold span
     * 0..10, typing one letter at index 4 stretches it to 0..11, and changeStart is 4 and
     * cursorPosition 5. The span is found, spanStart becomes min(4, 0) = 0 and spanEnd becomes
     * max(5, 11) = 11, and it is replaced by one bold span 0..11.
     */
    fun applyStyleSpan(editable: Editable, cursorPosition: Int, style: Int) {
        // Removes only spans of the same style, so an italic span survives when bold is reapplied.
        // A span that already covers the typed range is merged with it into one span, so repeated
        // keystrokes leave one span per style instead of stacking a new one each time.
        var spanStart = changeStart
        var spanEnd = cursorPosition
        val existingSpans = editable.getSpans(changeStart, cursorPosition, StyleSpan::class.java)
        for (span in existingSpans) {
            if (span.style == style) {
                spanStart = minOf(spanStart, editable.getSpanStart(span))
                spanEnd = maxOf(spanEnd, editable.getSpanEnd(span))
                editable.removeSpan(span)
            }
        }
        // The span is exclusive at both ends, so text typed just outside it later is not styled by
        // it; onTextChanged styles that text itself while the toggle is on.
        editable.setSpan(StyleSpan(style), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun afterTextChanged(s: Editable) {
        // Whitespace-only text counts as empty, so the send button is greyed and disabled and no
        // mention lookup starts. The fill is recoloured only when the background is a
        // GradientDrawable, but the enabled flag changes either way.
        if (s.isBlank()) {
            val background = sendButton.background
            if (background is GradientDrawable) {
                background.setColor(ContextCompat.getColor(context, R.color.zf_blue_gray_1))
            }
            sendButton.isEnabled = false
        } else {
            val background = sendButton.background
            if (background is GradientDrawable) {
                background.setColor(defaultColor)
            }
            sendButton.isEnabled = true
            if (autoCompleteEnabled) {
                val desc = s.toString()
                // Only the last '@' in the text is looked at, so each new mention starts its own
                // lookup.
                val position = desc.lastIndexOf('@')
                if (position != -1) {
                    val regexSpace = Regex("\\s+")
                    // Example: for "hi @ann smith" the '@' is at 3, matchVal is "ann smith" and
                    // the query is "ann". For "hi @" or "@ ann" the first piece is empty, so no
                    // lookup starts.
                    val matchVal = desc.substring(position + 1)
                    val valueSplit = regexSpace.split(matchVal, 0)
                    val queryString = valueSplit[0]
                    if (queryString.isNotBlank()) {
                        // The text is copied so its ForegroundColorSpans can be queried. When any
                        // lies between the '@' and the end, no lookup runs for that '@'.
                        val spannableString = SpannableStringBuilder(s)
                        val spans = spannableString.getSpans(
                            position,
                            spannableString.length,
                            ForegroundColorSpan::class.java
                        )
                        if (spans.isEmpty()) {
                            // Cancelling the previous job during its delay means only the last of
                            // several quick keystrokes reaches fetchAutoCompleteItems.
                            autoCompleteJob?.cancel()
                            // The progress bar replaces the send button until the main-thread
                            // block below restores it.
                            progressBar.visibility = View.VISIBLE
                            sendButton.visibility = View.GONE
                            autoCompleteJob = CoroutineScope(Dispatchers.IO).launch {
                                // Wait briefly so that fast typing does not trigger a lookup per keystroke
                                delay(500L)
                                val autoCompleteList = withContext(Dispatchers.IO) {
                                    fetchAutoCompleteItems(context, null, queryString, entityId)
                                }
                                // Views and the adapter are touched only on the main dispatcher,
                                // and notifyDataSetChanged makes the drop-down reread the new
                                // items.
                                withContext(Dispatchers.Main) {
                                    autoCompleteAdapter.items = autoCompleteList
                                    autoCompleteAdapter.notifyDataSetChanged()
                                    progressBar.visibility = View.GONE
                                    sendButton.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null button is ignored. Active shows the selected rounded drawable, while inactive sets a
     * transparent colour, which also replaces that drawable.
     */
    fun setButtonActive(isActive: Boolean, button: ImageButton?) {
        if (isActive) {
            button?.setBackgroundResource(R.drawable.zf_rich_editor_font_button_rounded_selected)
        } else {
            button?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Runs before onTextChanged for the same edit, so changeStart holds the start of the edit
        // that is about to be styled.
        changeStart = start
    }

    /**
     * The three branches follow the same steps: flip the toggle, update the button, vibrate for 50
     * ms, then act on the selection. The toggle flips even when text is selected, so it also
     * decides the style of text typed afterwards.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.bold_icon) {
            boldEnabled = !boldEnabled  // Toggle bold state
            setButtonActive(boldEnabled, boldButton)
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(50)
            var cursorStartPos = commentsInput.selectionStart
            var cursorEndPos = commentsInput.selectionEnd
            // Order the selection so that cursorStartPos holds the larger index
            if (cursorStartPos <= cursorEndPos) {
                val tempValue = cursorStartPos
                cursorStartPos = cursorEndPos
                cursorEndPos = tempValue
            }
            // An empty selection only changes the toggle; the style then reaches text as it is
            // typed, through onTextChanged.
            if (boldEnabled && cursorStartPos == cursorEndPos) {
                ZennonixTracker.trackEvent("boldIcon_selected_text_entered", "rich_editor")
            }
            // With a selection, every bold span returned for it is removed whole, including any
            // part outside the selection. Bold is added over the selection only when none was
            // found. Example: selecting 2..7 in unstyled text adds bold 2..7, and a second click
            // with the same selection removes it.
            if (cursorStartPos > cursorEndPos) {
                val spannable = commentsInput.getText()
                val allSpans = spannable.getSpans(cursorEndPos, cursorStartPos, StyleSpan::class.java)
                var boldRemoved = false
                for (span in allSpans) {
                    if (span.style == Typeface.BOLD) {
                        spannable.removeSpan(span)
                        boldRemoved = true
                    }
                }
                if (!boldRemoved) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        cursorEndPos,
                        cursorStartPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ZennonixTracker.trackEvent("text_selected_boldIcon_selected", "rich_editor")
                }
            }
        } else if (view.id == R.id.italics_icon) {
            italicEnabled = !italicEnabled
            setButtonActive(italicEnabled, italicButton)
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(50)
            var cursorStartPos = commentsInput.selectionStart
            var cursorEndPos = commentsInput.selectionEnd
            if (cursorStartPos <= cursorEndPos) {
                val tempValue = cursorStartPos
                cursorStartPos = cursorEndPos
                cursorEndPos = tempValue
            }
            if (italicEnabled && cursorStartPos == cursorEndPos) {
                ZennonixTracker.trackEvent("italicIcon_selected_text_entered", "rich_editor")
            }
            // Same add-or-remove rule as bold, but only italic StyleSpans match, so bold on the
            // same text is kept.
            if (cursorStartPos > cursorEndPos) {
                val spannable = commentsInput.getText()
                val allSpans = spannable.getSpans(cursorEndPos, cursorStartPos, StyleSpan::class.java)
                var italicRemoved = false
                for (span in allSpans) {
                    if (span.style == Typeface.ITALIC) {
                        spannable.removeSpan(span)
                        italicRemoved = true
                    }
                }
                if (!italicRemoved) {
                    spannable.setSpan(
                        StyleSpan(Typeface.ITALIC),
                        cursorEndPos,
                        cursorStartPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ZennonixTracker.trackEvent("text_selected_italicIcon_selected", "rich_editor")
                }
            }
        } else if (view.id == R.id.underline_icon) {
            underlineEnabled = !underlineEnabled
            setButtonActive(underlineEnabled, underlineButton)
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(50)
            var cursorStartPos = commentsInput.selectionStart
            var cursorEndPos = commentsInput.selectionEnd
            if (cursorStartPos <= cursorEndPos) {
                val tempValue = cursorStartPos
                cursorStartPos = cursorEndPos
                cursorEndPos = tempValue
            }
            if (underlineEnabled && cursorStartPos == cursorEndPos) {
                ZennonixTracker.trackEvent("underlineIcon_selected_text_entered", "rich_editor")
            }
            // UnderlineSpan carries no style value, so any underline returned for the selection is
            // removed, and one is added only when there was none.
            if (cursorStartPos > cursorEndPos) {
                val spannable = commentsInput.getText()
                val allSpans = spannable.getSpans(cursorEndPos, cursorStartPos, UnderlineSpan::class.java)
                var underlineRemoved = false
                for (span in allSpans) {
                    if (span != null) {
                        spannable.removeSpan(span)
                        underlineRemoved = true
                    }
                }
                if (!underlineRemoved) {
                    spannable.setSpan(
                        UnderlineSpan(),
                        cursorEndPos,
                        cursorStartPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ZennonixTracker.trackEvent("text_selected_underlineIcon_selected", "rich_editor")
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only net insertions are styled; deletions and same-length replacements leave spans
        // alone. Example: typing "x" at index 3 gives changeStart 3 and a cursor of 4, so each
        // enabled style covers 3..4.
        if (count > before) {
            // The selection start is read after the change, when for typed text the cursor sits at
            // the end of the inserted characters.
            val cursorPosition = Selection.getSelectionStart(commentsInput.text)
            // Apply bold and italic styles if enabled
            if (boldEnabled) {
                applyStyleSpan(s as Editable, cursorPosition, Typeface.BOLD)
            }
            if (italicEnabled) {
                applyStyleSpan(s as Editable, cursorPosition, Typeface.ITALIC)
            }
            // Apply underline style if enabled
            if (underlineEnabled) {
                // Same merge as applyStyleSpan, except that every UnderlineSpan in the range is
                // merged, because underlines have no style to tell them apart.
                val editable = s as Editable
                var spanStart = changeStart
                var spanEnd = cursorPosition
                val existingSpans =
                    editable.getSpans(changeStart, cursorPosition, UnderlineSpan::class.java)
                for (span in existingSpans) {
                    spanStart = minOf(spanStart, editable.getSpanStart(span))
                    spanEnd = maxOf(spanEnd, editable.getSpanEnd(span))
                    editable.removeSpan(span)
                }
                editable.setSpan(
                    UnderlineSpan(),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
