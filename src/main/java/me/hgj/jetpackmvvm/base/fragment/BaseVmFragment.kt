/*
 * Runs a Fragment base class on Android's lifecycle. onAttach keeps the host as mActivity and
 * onCreateView inflates layoutId(). onViewCreated builds the ViewModel and runs the subclass
 * hooks. onResume posts the one lazy load to a main-thread Handler, and onDestroyView clears that
 * Handler.
 */
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.getVmClazz
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment with a ViewModel of the type its subclass names. Once the view exists it calls initView,
 * createObserver and initData; lazyLoadData runs once, lazyLoadTime() ms after the first resume.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * This is set back to true in every onViewCreated, so a recreated view gets lazyLoadData again
     * on its next resume.
     */
    private var isFirst = true

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun lazyLoadData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun initData() {}

    open fun lazyLoadTime(): Long = 300

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this)[getVmClazz(this)]
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            isFirst = false
            // A resume at time t schedules the load at t + lazyLoadTime(), which is t + 300 ms by
            // default. The view check skips the load if the view is gone by then.
            handler.postDelayed({ if (view != null) lazyLoadData() }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the pending lazy load, along with every other message on this handler, so the
        // load cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
    }
}
