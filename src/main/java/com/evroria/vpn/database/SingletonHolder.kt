/*
 * Lazily creates a single instance from a creator function, using double-checked locking.
 */
package com.evroria.vpn.database

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    /**
     * The first call's arg builds the instance. Later calls ignore their arg and return the cached
     * value.
     */
    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Clears the creator after its single use, so the lambda and anything it captured
                // can be collected.
                creator = null
                created
            }
        }
    }
}
