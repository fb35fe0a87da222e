/*
 * Shows a centered, cancelable confirmation dialog built from a view binding. builder() must run
 * before setMessage or any tap, because it assigns the lateinit binding and wires both buttons.
 * Confirm notifies the optional listener and then dismisses, while cancel only dismisses.
 */
package com.zenterix.xingguangread.weight.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.zenterix.xingguangread.databinding.DialogDeleteBookBinding
import com.zenterix.xingguangread.util.OnMultiClickListener

/**
 * 删除书籍
 */
class DeleteBookDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogDeleteBookBinding
    /**
     * Optional; when it is null, the confirm button still dismisses the dialog without notifying
     * anyone.
     */
    var onclickListener: DeleteBookDialog.OnClickListener? = null

    fun builder(): DeleteBookDialog {
        binding = DialogDeleteBookBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        init()
        return this
    }

    private fun init() {
        binding.tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                onclickListener?.confirm()
                dismiss()
            }

        })
        binding.tvCancel.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                dismiss()
            }

        })
    }

    /**
     * Throws if called before builder(), because binding is not yet initialized.
     */
    override fun setMessage(title: String) {
        binding.tvMessage.setText(title)

    }

    interface OnClickListener {
        fun confirm()
    }
}
