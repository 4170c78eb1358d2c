package com.cyvano.log

/** The SDK's and app's logger: every call goes to Timber through [TimberBreeze], under the tag [setTag] gives. */
object AppLogger {

    fun setTag(tag: String) = TimberBreeze.setTag(tag)

    fun log(message: String, vararg args: Any) = TimberBreeze.d(message, *args)

    fun info(message: String, vararg args: Any) = TimberBreeze.i(message, *args)

    fun warn(message: String, vararg args: Any) = TimberBreeze.w(message, *args)

    @JvmOverloads
    fun error(message: String, throwable: Throwable? = null) =
        if (throwable == null) TimberBreeze.e(message) else TimberBreeze.e(throwable, message)

    @JvmOverloads
    fun error(throwable: Throwable, message: String? = null) =
        if (message == null) TimberBreeze.e(throwable) else TimberBreeze.e(throwable, message)
}
