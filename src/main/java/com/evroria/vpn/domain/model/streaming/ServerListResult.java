package com.evroria.vpn.domain.model.streaming;

import json.JsonKey;

import runtime.Intrinsics;

import java.util.List;

/**
 * Top-level server list response. The counts bind to the all-lowercase keys "countrycount" and
 * "totalservercount".
 */
public final class ServerListResult {

    @JsonKey("countrycount")
    private int countryCount;

    @JsonKey("totalservercount")
    private int totalServerCount;

    @JsonKey("serverlist")
    private List<StreamingLocation> serverList;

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

    /**
     * The counts enter the hash as plain ints. Throws if serverList is null, although equals
     * accepts a null list.
     */
    @Override
    public int hashCode() {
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
