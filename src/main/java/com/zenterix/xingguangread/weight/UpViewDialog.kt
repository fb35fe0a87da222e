/*
 * Presents the dialog_up_view layout as a centered dialog over a transparent window background,
 * 80% of the screen wide, which closes when its root view is tapped. The constructors record the
 * context and configure the window through init(). Inflation waits for builder(), which sets the
 * content, sizes the root, attaches the click handler and returns the dialog for chaining, so call
 * it before show().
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
import com.zenterix.xingguangread.R

class UpViewDialog : Dialog {
    private var display: Display? = null

    private var mContext: Context? = null

    var img: String = ""


    interface ChooseProductListener {
        fun onSelect(level: String)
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
        // Stored so builder() can compute the root width.
        display = windowManager.defaultDisplay
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)

    }


    fun builder(): UpViewDialog {
        val inflater = LayoutInflater.from(mContext)
        val donateView: View =
            inflater.inflate(R.layout.dialog_up_view, null)
        this.setContentView(donateView)

        val rootUpView = findViewById<RelativeLayout>(R.id.rootUpView)
        // Root width is 0.8 × display width truncated to Int, e.g. 1080 × 0.8 = 864 px.
        rootUpView?.layoutParams =
            FrameLayout.LayoutParams((display?.width!! * 0.8).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)

        // Runs after setContentView so findViewById finds rootUpView in the inflated view.
        initDate()

        return this
    }

    private fun initDate() {
        val rootUpView = findViewById<RelativeLayout>(R.id.rootUpView)
        rootUpView.setOnClickListener {
            dismiss()
        }
    }

}
