/*
 * Thin wrapper over the default EventBus; register skips subscribers already registered, because
 * EventBus throws on a second registration of the same object.
 */
package com.zenterix.xingguangread.util

import org.greenrobot.eventbus.EventBus

object EventUtil {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
