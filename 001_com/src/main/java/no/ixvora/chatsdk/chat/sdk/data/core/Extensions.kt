/*
 * Provides extension helpers for Gson model conversion, intent building and extras, error-body
 * parsing, dp-to-pixel conversion and view visibility.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import java.io.Serializable
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Converts by round-tripping through a Gson JSON tree, so fields match by JSON name; a new Gson is
 * built on every call.
 */
inline fun <reified T> Any.toModel(): T {
    val gson = Gson()
    val jsonTree = gson.toJsonTree(this)
    return gson.fromJson(jsonTree, T::class.java)
}

inline fun <reified T> String.toModel(): T {
    val gson = Gson()
    return gson.fromJson(this, T::class.java)
}

fun <T> Activity.Intent(clazz: Class<T>) = Intent(this, clazz)

fun <T> Any.cast(clazz: Class<T>): T {
    val gson = Gson()
    val jsonTree = gson.toJsonTree(this)
    return Gson().fromJson(jsonTree, clazz)
}

/**
 * string() consumes the body, so it can be read once; throws JSONException if the text lacks a
 * message key.
 */
fun ResponseBody.getErrorMessage() = JSONObject(string()).get("message").toString()


@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Intent.getSerializable(key: String, m_class: Class<T>): T {
    // API 33 and later use the typed lookup, where !! throws if the key is absent.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, m_class)!!
    } else {
        getSerializableExtra(key) as T
    }
}

/**
 * Scales by system display density and truncates, e.g. 16 at density 2.0 gives 32.
 */
val Number.toPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

fun View.gone() {
    visibility = View.GONE
}

inline fun <T> Activity.goto(clazz: Class<T>, clearStack: Boolean = false) {
    val intent = Intent(this, clazz)
    if (clearStack)
        // Clears the existing task so Back cannot return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

fun EditText.text(): String = this.text.toString()


fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}
