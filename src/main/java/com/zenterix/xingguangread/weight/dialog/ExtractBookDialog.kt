/*
 * Collects a typed code in a centered dialog and passes it to an optional listener. builder()
 * inflates the binding, sets the content and wires both buttons, so it must run before setTitle or
 * any tap. The extract button rejects empty input with a toast; otherwise it hands the text to
 * confirm, clears the field and dismisses. The close icon only dismisses.
 */
package com.zenterix.xingguangread.weight.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.databinding.DialogExtractBookBinding
import com.zenterix.xingguangread.util.OnMultiClickListener
import me.hgj.jetpackmvvm.util.ToastUtil

class ExtractBookDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogExtractBookBinding
    var onclickListener: ExtractBookDialog.OnClickListener? = null

    fun builder(): ExtractBookDialog {
        binding = DialogExtractBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // Returning true for every back-key event, both down and up, consumes it. Back therefore
        // never cancels the dialog, even though setCancelable(true) is set.
        setOnKeyListener { dialog, keyCode, event -> event.keyCode == KeyEvent.KEYCODE_BACK }
        init()
        return this
    }

    private fun init() {
        binding.btnExtract.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Only zero-length text is rejected, so input made only of spaces still reaches
                // confirm.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edittext).text)) {
                    ToastUtil.showShort(mContext, "请输入提书码")
                    return
                }
                onclickListener?.confirm(findViewById<EditText>(R.id.edittext).text.toString())
                findViewById<EditText>(R.id.edittext).text.clear()
                dismiss()
            }

        })
        binding.ivClose.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                dismiss()
            }

        })
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    interface OnClickListener {
        fun confirm(code: String)
    }
}
