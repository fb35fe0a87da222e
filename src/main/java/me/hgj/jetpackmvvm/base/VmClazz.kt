package me.hgj.jetpackmvvm.base

import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class a screen names as the first type argument of its generic superclass, the
 * nearest one that names a class.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    while (true) {
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.get(0)
        if (arg is Class<*>) return arg as Class<VM>
        type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
    }
}
