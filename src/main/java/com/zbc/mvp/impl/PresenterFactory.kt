package com.zbc.mvp.impl

import java.lang.reflect.ParameterizedType

/**
 * Makes the presenter named by the type argument a view class gives [base], e.g. MainPresenter for
 * `class MainActivity : BaseMvpActivity<MainPresenter>()`, with the presenter's no-argument
 * constructor.
 */
internal fun <P> newPresenter(view: Any, base: Class<*>): P {
    var cls: Class<*>? = view.javaClass
    while (cls != null && cls.superclass != base) {
        cls = cls.superclass
    }
    val type = cls?.genericSuperclass as? ParameterizedType
        ?: throw IllegalStateException("${view.javaClass.name} does not name its presenter in ${base.simpleName}<…>")
    val argument = type.actualTypeArguments[0]
    val presenterClass = when (argument) {
        is Class<*> -> argument
        is ParameterizedType -> argument.rawType as Class<*>
        else -> throw IllegalStateException("${view.javaClass.name} names no concrete presenter class")
    }
    @Suppress("UNCHECKED_CAST")
    return presenterClass.getDeclaredConstructor().newInstance() as P
}
