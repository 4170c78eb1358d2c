/*
 * Holds a notifications response: a message, a size, a success code and a list of NotificationRow
 * entries, with equality and hashing over all four. No code here assigns the fields, so a new
 * instance has a null message and list and zero counts.
 */
package com.evroria.vpn.network;

import com.evroria.vpn.fragments.settings.NotificationRow;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationsResult {
    private String message;
    private int size;
    private int success;
    private List<NotificationRow> data;

    public final List getData() {
        // Returns the held list reference itself as a raw List, so it is null if never set and
        // carries no element type for callers.
        return this.data;
    }

    @Override
    public String toString() {
        return "NotificationsResult(message=" + this.message + ", size=" + this.size + ", success=" + this.success + ", data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        // A null message or data hashes as 0, consistent with equals, which accepts nulls.
        return (((this.message == null ? 0 : this.message.hashCode()) * 31 + this.size) * 31 + this.success) * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationsResult)) {
            return false;
        }
        NotificationsResult result = (NotificationsResult) other;
        if (!Intrinsics.areEqual(this.message, result.message)) {
            return false;
        }
        // size and success are primitives compared with !=, while message and data go through
        // null-aware equality.
        if (this.size != result.size) {
            return false;
        }
        if (this.success != result.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, result.data)) {
            return false;
        }
        return true;
    }
}
