/*
 * Forwards every log call to Timber under a tag built for that call: the shared prefix set by
 * setTag followed by the simple name of the class that called the logger. The caller is found by
 * creating a Throwable and reading its stack trace, so each log call pays for a stack walk.
 * Because Timber.tag applies only to the next log call on the thread, each method sets it
 * immediately before logging. plant only passes trees on to Timber, which outputs nothing until at
 * least one tree is planted.
 */
package com.cyvano.log

import android.os.Build
import java.util.regex.Pattern
import timber.log.Timber

/** Prefix of every tag, set by [TimberBreeze.setTag]. */
private val TAG = StringBuilder()

/** Trailing `$1`, `$2$3` ... of anonymous classes, cut from the calling class's name. */
private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")

object TimberBreeze : TimberInterface {

    private fun createStackElementTag(element: StackTraceElement): String {
        // The package is stripped, e.g. "com.cyvano.db.sqlite.PerformQuery" becomes
        // "PerformQuery"; matches of ANONYMOUS_CLASS are then removed.
        var tag = element.className.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // Tag length limit was removed in API 24.
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Example: "LoganSquareParseFunction" has 24 characters and becomes
            // "LoganSquareParseFunctio" on API levels below 24.
            tag = tag.substring(0, 23)
        }
        return tag
    }

    private val callingClassName: String
        get() {
            // Frame 0 is this getter, 1 is the tagClass getter and 2 is the logging method such as
            // d, so these three levels must stay direct calls for index 3 to point past the
            // logger.
            val stackTrace = Throwable().stackTrace

            // Index 3 is the frame of the caller of the logging method, or of AppLogger when the
            // call goes through it; then the first frame outside AppLogger is the caller.
            if (stackTrace.size <= 3) {
                if (stackTrace.size > 1) {
                    // When the last frame is Thread, use the frame just below it
                    if (stackTrace[stackTrace.size - 1].className == Thread::class.java.name) {
                        // With three or fewer frames, a trace whose last frame is Thread takes the
                        // second-to-last frame as the caller.
                        return createStackElementTag(stackTrace[stackTrace.size - 2])
                    }
                }
                throw IllegalStateException("Synthetic stacktrace didn't have enough elements?")
            }
            // first throws NoSuchElementException if every frame from index 3 on belongs to
            // AppLogger.
            return createStackElementTag(stackTrace.drop(3).first { it.className != AppLogger::class.java.name })
        }

    override fun d(message: String, vararg args: Any) = Timber.tag(tagClass)
            .d(message, *args)

    override fun e(message: String, vararg args: Any) = Timber.tag(tagClass)
            .e(message, *args)

    override fun i(message: String, vararg args: Any) = Timber.tag(tagClass)
            .i(message, *args)

    override fun log(priority: Int, message: String, vararg args: Any) = Timber.tag(tagClass)
            .log(priority, message, *args)

    override fun plant(vararg trees: Timber.Tree) {
        Timber.plant(*trees)
    }

    // The prefix lives in one module-level StringBuilder, so a new tag replaces the old one for
    // every later call from any class.
    override fun setTag(tag: String) {
        TAG.clear()
        TAG.append(tag)
    }

    override fun v(message: String, vararg args: Any) = Timber.tag(tagClass)
            .v(message, *args)

    override fun w(message: String, vararg args: Any) = Timber.tag(tagClass)
            .w(message, *args)

    override fun wtf(message: String, vararg args: Any) = Timber.tag(tagClass)
            .wtf(message, *args)

    override fun d(throwable: Throwable, message: String, vararg args: Any) = Timber.tag(tagClass)
            .d(throwable, message, *args)

    override fun e(throwable: Throwable, message: String, vararg args: Any) = Timber.tag(tagClass)
            .e(throwable, message, *args)

    override fun i(throwable: Throwable, message: String, vararg args: Any) = Timber.tag(tagClass)
            .i(throwable, message, *args)

    override fun log(priority: Int, throwable: Throwable, message: String, vararg args: Any) = Timber.tag(tagClass)
            .log(priority, throwable, message, *args)

    override fun v(throwable: Throwable, message: String, vararg args: Any) = Timber.tag(tagClass)
            .v(throwable, message, *args)

    override fun w(throwable: Throwable, message: String, vararg args: Any) = Timber.tag(tagClass)
            .w(throwable, message, *args)

    override fun wtf(throwable: Throwable, message: String, vararg args: Any) = Timber.tag(tagClass)
            .wtf(throwable, message, *args)

    override fun d(throwable: Throwable) = Timber.tag(tagClass)
            .d(throwable)

    override fun e(throwable: Throwable) = Timber.tag(tagClass)
            .e(throwable)

    override fun i(throwable: Throwable) = Timber.tag(tagClass)
            .i(throwable)

    override fun log(priority: Int, throwable: Throwable) = Timber.tag(tagClass)
            .log(priority, throwable)

    override fun v(throwable: Throwable) = Timber.tag(tagClass)
            .v(throwable)

    override fun w(throwable: Throwable) = Timber.tag(tagClass)
            .w(throwable)

    override fun wtf(throwable: Throwable) = Timber.tag(tagClass)
            .wtf(throwable)

    // Nothing separates the prefix from the class name, e.g. setTag("App-") and then logging from
    // PerformQuery gives "App-PerformQuery".
    private val tagClass: String
        get() = TAG.toString() + callingClassName
}
