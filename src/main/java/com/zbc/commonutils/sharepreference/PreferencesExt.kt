package com.zbc.commonutils.sharepreference

import android.content.Context
import android.content.SharedPreferences
import com.elrebex.commonutils.CommonUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the SharedPreferences file [prefName]: reading gets the stored value, or
 * [default] while nothing is stored; writing stores the value at once. The key is [name], or the
 * property's own name when [name] is empty. The type of [default] decides how the value is stored:
 * Int, Long, Float, Boolean or String.
 *
 * The preferences are opened on first use, from [context] or, when that is null, from the
 * context CommonUtil was initialised with.
 */
class PreferencesExt<T>(
    private val context: Context?,
    private val name: String,
    private val default: T,
    private val prefName: String
) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy {
        val ctx = context ?: CommonUtil.getInstance().applicationContext
            ?: throw IllegalStateException("CommonUtil.init has not run, preferences $prefName cannot be opened")
        ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    private fun key(property: KProperty<*>) = if (name.isEmpty()) property.name else name

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = key(property)
        val value: Any? = when (val d = default) {
            is Int -> prefs.getInt(key, d)
            is Long -> prefs.getLong(key, d)
            is Float -> prefs.getFloat(key, d)
            is Boolean -> prefs.getBoolean(key, d)
            is String -> prefs.getString(key, d) ?: d
            else -> throw IllegalArgumentException("type of ${property.name} cannot be kept in preferences")
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        val key = key(property)
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            null -> editor.remove(key)
            else -> throw IllegalArgumentException("type of ${property.name} cannot be kept in preferences")
        }
        editor.apply()
    }
}
