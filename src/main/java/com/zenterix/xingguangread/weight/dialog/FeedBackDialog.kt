/*
 * Shows a feedback dialog whose counted text field sends its trimmed content to an optional
 * listener on submit. Every constructor stores the context and runs init(), which reads the
 * default display and centers the window on a transparent background. builder() then inflates the
 * layout, sizes the root view from the display width and wires the clicks. Submitting leaves the
 * dialog open; tapping the root view dismisses it.
 */
package com.zenterix.xingguangread.weight.dialog

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.weight.FJEditTextCount

class FeedBackDialog : Dialog {
    private var mContext: Context? = null
    private var display: Display? = null
    var img: String = ""
    var feedBack: ChooseProductListener? = null


    constructor(context: Context) : super(context) {
        this.mContext = context
        init()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        this.mContext = context
        init()
    }

    constructor(context: Context, img: String) : super(context) {
        this.mContext = context
        this.img = img
        init()
    }

    protected fun init() {
        val windowManager = mContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun builder(): FeedBackDialog {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.dialog_feedback, null)
        setContentView(layout)
        val rootView = findViewById<RelativeLayout>(R.id.rootView)
        if (rootView != null) {
            // Worked example: on a 1080-pixel-wide display, 1080 * 0.8 = 864 pixels of width,
            // while the height wraps its content.
            val linearParams =
                FrameLayout.LayoutParams(((display!!.width * 0.8).toInt() ), FrameLayout.LayoutParams.WRAP_CONTENT)
            rootView.layoutParams = linearParams
        }
        initDate()
        return this

    }

    private fun initDate() {
        findViewById<FJEditTextCount>(R.id.feedbackEt).setEtHint("请输入反馈内容（非必填）")
        findViewById<FJEditTextCount>(R.id.feedbackEt).hintMaxNum(false)

        // Taps on the root view that no child view handles close the dialog.
        findViewById<RelativeLayout>(R.id.rootView).setOnClickListener {
            this.dismiss()
        }
        findViewById<TextView>(R.id.submitTv).setOnClickListener {
            // The trimmed text may be empty; the listener receives it anyway, matching the hint
            // that the content is optional.
            feedBack?.onSubmit(findViewById<FJEditTextCount>(R.id.feedbackEt).text.toString().trim())
        }
    }


    interface ChooseProductListener {
        fun onSubmit(content: String)
    }

}
