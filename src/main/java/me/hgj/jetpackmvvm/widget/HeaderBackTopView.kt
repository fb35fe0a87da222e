/*
 * Wraps the view_top_header binding as a FrameLayout. The binding is inflated into this view when
 * it is constructed. Each setter writes straight into one of its child views, so the setters can
 * be called in any order, and a repeated call replaces the earlier value.
 */
package me.hgj.jetpackmvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import me.hgj.jetpackmvvm.databinding.ViewTopHeaderBinding

/**
 * Title bar (layout view_top_header): a back button on the left, the title in the middle and an
 * optional icon button on the right.
 */
class HeaderBackTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewTopHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String?) {
        binding.viewTopTitle.text = title
    }

    fun setTitleTextColor(@ColorRes color: Int) {
        binding.viewTopTitle.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * The id goes straight to setBackgroundResource, whereas setTitleTextColor first resolves its
     * id through ContextCompat.getColor.
     */
    fun setHeadViewBackgroundRes(@ColorRes color: Int) {
        binding.viewHead.setBackgroundResource(color)
    }

    /** Tints the back arrow and its word. */
    fun setBackBtnTint(@ColorInt color: Int) {
        binding.ivBack.setColorFilter(color)
        binding.viewTopBack.setTextColor(color)
    }

    fun setBackVisible(visible: Boolean, onBack: () -> Unit = {}) {
        binding.viewBackLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // The listener is set even when visible is false, and each call replaces the previous
        // onBack.
        binding.viewBackLayout.setOnClickListener { onBack() }
    }

    fun setOptionRes(@DrawableRes res: Int, listener: OnClickListener) {
        binding.ivOption.setImageResource(res)
        // The option area is made visible here and is never hidden again by this class.
        binding.rlTopOption.visibility = View.VISIBLE
        binding.rlTopOption.setOnClickListener(listener)
    }
}
