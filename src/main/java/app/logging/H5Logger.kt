/*
 * Sends messages to android.util.Log at debug, info, warn and error levels, each in an untagged
 * form under "h5" and a tagged form under "h5-<tag>", with error also offered with a Throwable.
 * Every method checks isEnabled() first, and since it returns true all calls reach Log.
 */
package app.logging

import android.util.Log

/*
    Debug logging under the "h5" tag.
 */
object H5Logger {

    /**
     * Base tag. The tagged methods append to it as "h5-<tag>".
     */
    const val TAG = "h5"
    
    /**
     * Master switch for h5 debug logging; always enabled.
     */
    fun isEnabled(): Boolean = true

    fun debug(msg: String) {
        if (isEnabled()) {
            Log.d(TAG, msg)
        }
    }

    /**
     * A tag of "net" produces the log tag "h5-net"; the tag is inserted as given, with no length
     * or character check.
     */
    fun debugTagged(tag: String, msg: String) {
        if (isEnabled()) {
            Log.d("$TAG-$tag", msg)
        }
    }

    fun info(msg: String) {
        if (isEnabled()) {
            Log.i(TAG, msg)
        }
    }

    fun infoTagged(tag: String, msg: String) {
        if (isEnabled()) {
            Log.i("$TAG-$tag", msg)
        }
    }

    fun warn(msg: String) {
        if (isEnabled()) {
            Log.w(TAG, msg)
        }
    }

    fun warnTagged(tag: String, msg: String) {
        if (isEnabled()) {
            Log.w("$TAG-$tag", msg)
        }
    }

    fun error(msg: String) {
        if (isEnabled()) {
            Log.e(TAG, msg)
        }
    }

    fun errorTagged(tag: String, msg: String) {
        if (isEnabled()) {
            Log.e("$TAG-$tag", msg)
        }
    }

    /**
     * Log.e with a Throwable appends its stack trace after the message.
     */
    fun errorWithThrowable(msg: String, throwable: Throwable) {
        if (isEnabled()) {
            Log.e(TAG, msg, throwable)
        }
    }

    fun errorTaggedWithThrowable(tag: String, msg: String, throwable: Throwable) {
        if (isEnabled()) {
            Log.e("$TAG-$tag", msg, throwable)
        }
    }
}
