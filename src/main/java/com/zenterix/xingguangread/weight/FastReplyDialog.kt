/*
 * Shows the dialog_up_fast layout in a centered dialog with a transparent background, at 80% of
 * the screen width. Constructors only store the context and set up the window through init().
 * builder() inflates the layout, sizes it and wires the clicks, so it must be called before
 * show(). Tapping the root closes the dialog, while the commit text notifies productSelectListener
 * and then closes it.
 */
package com.zenterix.xingguangread.weight

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.FastPop

class FastReplyDialog : Dialog {
    private var display: Display? = null

    private var mContext: Context? = null

    var img: String = ""

    /**
     * Same as assigning fasts_pop directly.
     */
    fun setFasts(fasts_pop: FastPop?) {
        this.fasts_pop = fasts_pop

    }

    var fasts_pop: FastPop? = null

    interface ChooseProductListener {
        fun onSelect()
    }

    var productSelectListener: ChooseProductListener? = null


    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        mContext = context
        init()
    }

    constructor(context: Context, img: String) : super(context) {
        mContext = context
        this.img = img
        init()
    }


    protected fun init() {
        val windowManager =
            mContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Cached so builder() can derive the content width.
        display = windowManager.defaultDisplay
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)

    }


    fun builder(): FastReplyDialog {
        val inflater = LayoutInflater.from(mContext)
        val donateView: View =
            inflater.inflate(R.layout.dialog_up_fast, null)
        this.setContentView(donateView)
        val rootUpView = findViewById<RelativeLayout>(R.id.rootUpView)
        // 80% of display width, e.g. a 720 px screen gives 576 px; height wraps content.
        rootUpView?.layoutParams =
            FrameLayout.LayoutParams((display?.width!! * 0.8).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)

        initDate()

        return this
    }

    private fun initDate() {
        val rootUpView = findViewById<RelativeLayout>(R.id.rootUpView)
        rootUpView.setOnClickListener {
            dismiss()
        }
        val bookViewFastCommitTv = findViewById<TextView>(R.id.bookViewFastCommitTv)
        bookViewFastCommitTv.setOnClickListener {
            // The listener is optional; without one the tap still dismisses the dialog.
            productSelectListener?.onSelect()
            dismiss()
        }


    }

}
