/*
 * Collects suggestion text in a centered dialog and hands it to an optional listener. builder()
 * assigns the lateinit binding, sets the content and wires both buttons, so it has to be called
 * before setTitle or any tap. Empty input shows a toast and keeps the dialog open. Otherwise the
 * text goes to confirm, the field is cleared and the dialog is dismissed.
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
import com.zenterix.xingguangread.databinding.DialogSuggestionsBinding
import com.zenterix.xingguangread.util.OnMultiClickListener
import me.hgj.jetpackmvvm.util.ToastUtil

/**
 * 建议弹窗
 */
class SuggestionsDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogSuggestionsBinding
    /**
     * When it is null, a non-empty submit still clears the field and dismisses the dialog.
     */
    var onclickListener: SuggestionsDialog.OnClickListener? = null

    fun builder(): SuggestionsDialog {
        binding = DialogSuggestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // Every back-key event returns true and is consumed, so back does not close the dialog
        // even though it is cancelable.
        setOnKeyListener { dialog, keyCode, event -> event.keyCode == KeyEvent.KEYCODE_BACK }
        init()
        return this
    }

    private fun init() {
        binding.btnExtract.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edittext).text)) {
                    ToastUtil.showShort(mContext, "请输入建议内容")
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
