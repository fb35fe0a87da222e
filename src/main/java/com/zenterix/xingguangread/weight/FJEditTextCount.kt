/*
 * Builds a vertical LinearLayout in code holding an EditText and a counter TextView beneath it. A
 * LengthFilter caps input at maxNum characters and a TextWatcher rewrites the counter after each
 * change, so the count never goes past the cap. text exposes the inner field's live Editable, so
 * callers read the current content directly.
 */
package com.zenterix.xingguangread.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A multi-line text field with a counter "n/max" under it.
 */
class FJEditTextCount @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val maxNum = 200
    private val editText = EditText(context)
    private val countView = TextView(context)

    val text: Editable get() = editText.text

    init {
        orientation = VERTICAL
        editText.gravity = Gravity.TOP or Gravity.START
        editText.minLines = 3
        // Typing stops at 200 characters and a longer paste is cut to fit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxNum))
        countView.gravity = Gravity.END
        // Set up front so the counter is right before the first edit.
        countView.text = "0/$maxNum"
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // e.g. 37 characters shows "37/200"; a null Editable counts as 0.
                countView.text = "${s?.length ?: 0}/$maxNum"
            }
        })
        // Adding the field first puts the counter below it in the vertical layout.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(countView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEtHint(hint: String) {
        editText.hint = hint
    }

    /** Shows (true) or hides (false) the counter. */
    fun hintMaxNum(show: Boolean) {
        countView.visibility = if (show) VISIBLE else GONE
    }
}
