/*
 * Wraps a DatabaseApi as a TransactionProvider. A query compiles a statement, passes it to the
 * mapper and closes it afterwards. A transaction asks the connection whether one is already open,
 * begins a transaction of the requested kind, and runs the block against a scope whose queries go
 * back through this same delegate. The mode field holds the outermost call's mode until the last
 * open transaction ends.
 */
package app.db

import transaction.TransactionProvider
import transaction.TransactionProvider.TransactionMode
import transaction.TransactionRunner

private class TransactionDelegate(
    private val delegate: DatabaseApi,
) : TransactionProvider {
    private var mode: TransactionMode? = null

    override suspend fun <R> query(sql: String, mapper: (SqlStatement) -> R): R {
        // use closes the compiled statement even when the mapper throws, so the mapper must not
        // keep the statement after it returns.
        return delegate.compile(sql).use { mapper(it) }
    }

    override suspend fun inTransaction(): Boolean {
        return delegate.openConnection().inTransaction()
    }

    override suspend fun <R> transaction(mode: TransactionMode, block: suspend TransactionRunner.() -> R): R {
        return runInTransaction(mode, block)
    }

    private suspend fun <R> runInTransaction(
        mode: TransactionMode,
        block: suspend TransactionRunner.() -> R
    ): R {
        // Nesting is judged from this connection's state alone, so an outer and an inner call must
        // get the same connection for the nesting check to hold.
        val connection = delegate.openConnection()
        val isNestedTransaction = connection.inTransaction()

        // Only the outermost transaction records the mode; it is cleared once no transaction is left open.
        if (!isNestedTransaction) {
            this.mode = mode
        }

        when (mode) {
            TransactionMode.DEFERRED -> connection.beginDeferredTransaction()
            TransactionMode.IMMEDIATE -> connection.beginImmediateTransaction()
            TransactionMode.EXCLUSIVE -> connection.beginExclusiveTransaction()
        }

        return try {
            val result = TransactionScope().block()
            // Success is marked only after the block returns, so a thrown exception reaches
            // endTransaction without this mark.
            connection.setTransactionSuccessful()
            result
        } finally {
            connection.endTransaction()
            if (!connection.inTransaction()) {
                this.mode = null
            }
        }
    }

    private inner class TransactionScope : TransactionRunner {
        override suspend fun <R> query(sql: String, mapper: (SqlStatement) -> R): R {
            return this@TransactionDelegate.query(sql, mapper)
        }
    }
}
