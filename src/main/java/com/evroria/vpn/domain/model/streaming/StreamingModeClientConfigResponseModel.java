/*
 * Response wrapper holding a message, a size, an integer success field and a list of
 * StreamingModeClientConfigItem. Only data and success have getters. Its fields carry no
 * @SerializedName, so a Gson read would match JSON keys to these field names.
 */
package com.evroria.vpn.domain.model.streaming;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StreamingModeClientConfigResponseModel {
    private String message;
    private int size;
    /**
     * An int rather than a boolean; getSuccess returns it unchanged.
     */
    private int success;
    /**
     * Returns and stores the list itself; it is null when nothing filled it.
     */
    private List<StreamingModeClientConfigItem> data;

    public final List<StreamingModeClientConfigItem> getData() {
        return this.data;
    }

    public final int getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StreamingModeClientConfigResponseModel)) {
            return false;
        } else {
            StreamingModeClientConfigResponseModel model = (StreamingModeClientConfigResponseModel) other;
            if (!Intrinsics.areEqual(this.message, model.message)) {
                return false;
            } else if (this.size != model.size) {
                return false;
            } else if (this.success != model.success) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, model.data);
            }
        }
    }

    @Override
    public int hashCode() {
        // message and data are dereferenced, so both must be present; size and success add their
        // int values directly.
        int result = this.message.hashCode();
        result = result
                * 31
                + this.size;
        result = result
                * 31
                + this.success;
        return result
                * 31
                + this.data.hashCode();
    }

    @Override
    public String toString() {
        String message = this.message;
        int size = this.size;
        int success = this.success;
        List data = this.data;
        return "StreamingModeClientConfigResponseModel(message=" + message + ", size=" + size + ", success="
                + success + ", data=" + data + ")";
    }
}
