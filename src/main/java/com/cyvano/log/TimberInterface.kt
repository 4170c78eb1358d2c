/*
 * Declares the logging calls that TimberBreeze implements. Each level comes in three shapes: a
 * message with format args, a throwable plus a message, and a throwable alone. plant adds output
 * trees, and setTag changes the tag.
 */
package com.cyvano.log

import timber.log.Timber

/** What [TimberBreeze] offers: Timber's logging calls, with a tag prefix that [setTag] replaces. */
interface TimberInterface {
    fun d(message: String, vararg args: Any)
    fun e(message: String, vararg args: Any)
    fun i(message: String, vararg args: Any)
    /**
     * priority takes the android.util.Log level constants, e.g. Log.WARN, for callers that choose
     * the level at run time.
     */
    fun log(priority: Int, message: String, vararg args: Any)
    fun plant(vararg trees: Timber.Tree)
    fun setTag(tag: String)
    fun v(message: String, vararg args: Any)
    fun w(message: String, vararg args: Any)
    fun wtf(message: String, vararg args: Any)
    fun d(throwable: Throwable, message: String, vararg args: Any)
    fun e(throwable: Throwable, message: String, vararg args: Any)
    fun i(throwable: Throwable, message: String, vararg args: Any)
    fun log(priority: Int, throwable: Throwable, message: String, vararg args: Any)
    fun v(throwable: Throwable, message: String, vararg args: Any)
    fun w(throwable: Throwable, message: String, vararg args: Any)
    fun wtf(throwable: Throwable, message: String, vararg args: Any)
    fun d(throwable: Throwable)
    fun e(throwable: Throwable)
    fun i(throwable: Throwable)
    fun log(priority: Int, throwable: Throwable)
    fun v(throwable: Throwable)
    fun w(throwable: Throwable)
    fun wtf(throwable: Throwable)
}
