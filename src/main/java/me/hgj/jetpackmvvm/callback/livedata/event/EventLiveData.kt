package me.hgj.jetpackmvvm.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveData for one-off events: an observer gets only the values set after it starts observing.
 */
open class EventLiveData<T> : UnPeekLiveData<T>()
