/*
 * Gson-mapped top level of a server list response: two counts and a list of StreamingLocation,
 * each of which holds its ServerCredentials. Only the list has a getter.
 */
package com.evroria.vpn.domain.model.streaming;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServerListResult {

    /**
     * The JSON keys are all lowercase, unlike the camel-case field names.
     */
    @SerializedName("countrycount")
    private int countryCount;

    @SerializedName("totalservercount")
    private int totalServerCount;

    @SerializedName("serverlist")
    private List<StreamingLocation> serverList;

    /**
     * Returns the field itself, which is null if the key was absent.
     */
    public final List<StreamingLocation> getServerList() {
        return this.serverList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerListResult)) {
            return false;
        } else {
            ServerListResult result = (ServerListResult) other;
            if (this.countryCount != result.countryCount) {
                return false;
            } else if (this.totalServerCount != result.totalServerCount) {
                return false;
            } else {
                return Intrinsics.areEqual(this.serverList, result.serverList);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: countryCount 2 and totalServerCount 5 give (2 * 31 + 5) * 31 = 2077, plus the
        // list hash; a missing serverlist makes this throw.
        int result = this.countryCount;
        result = result
                * 31
                + this.totalServerCount;
        return result
                * 31
                + this.serverList.hashCode();
    }

    @Override
    public String toString() {
        int countryCount = this.countryCount;
        int totalServerCount = this.totalServerCount;
        List serverList = this.serverList;
        return "ServerListResult(countryCount=" + countryCount + ", totalServerCount=" + totalServerCount
                + ", serverList=" + serverList + ")";
    }
}
