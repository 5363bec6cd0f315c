package app.keyboard

import android.content.Context
import android.content.SharedPreferences
import com.zalvedor.base.base.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences under [key]; [default] (a Boolean, String or
 * Int) is returned while nothing is stored, and fixes the stored type.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    // Looked up at each use (Android keeps one instance per file), so a delegate can be built before
    // the application has a context, and always reads the current application's preferences.
    private val prefs: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        editor.apply()
    }
}
