/*
 * Gson-mapped record for one server, read from the JSON keys name, status, utilization and
 * ipAddress. Only name and ipAddress have getters. equals compares all four fields null-aware.
 */
package com.evroria.vpn.domain.model.streaming;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServerCredentials {

    /**
     * No constructor here sets the fields; Gson fills them from JSON by reflection.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    @SerializedName("utilization")
    private String utilization;

    @SerializedName("ipAddress")
    private String ipAddress;

    public final String getName() {
        return this.name;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerCredentials)) {
            return false;
        } else {
            ServerCredentials credentials = (ServerCredentials) other;
            if (!Intrinsics.areEqual(this.name, credentials.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, credentials.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.utilization, credentials.utilization)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ipAddress, credentials.ipAddress);
            }
        }
    }

    @Override
    public int hashCode() {
        // Only ipAddress is treated as optional and counts as 0 when null. name, status and
        // utilization are dereferenced directly, so hashCode throws when any of them was missing
        // from the JSON.
        int result = this.name.hashCode();
        result = result
                * 31
                + this.status.hashCode();
        result = result
                * 31
                + this.utilization.hashCode();
        return result
                * 31
                + (this.ipAddress == null ? 0 : this.ipAddress.hashCode());
    }

    @Override
    public String toString() {
        String name = this.name;
        String status = this.status;
        String utilization = this.utilization;
        String ipAddress = this.ipAddress;
        // Includes every field, ipAddress shown as "null" when absent.
        return "ServerCredentials(name=" + name + ", status=" + status + ", utilization=" + utilization + ", ipAddress="
                + ipAddress + ")";
    }
}
