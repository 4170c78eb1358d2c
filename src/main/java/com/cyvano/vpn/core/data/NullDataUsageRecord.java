package com.cyvano.vpn.core.data;

import com.cyvano.vpn.module.common.api.VpnDataTransferred;

/**
 * A record of no traffic: every counter is 0. Stands in where no usage has been reported.
 */
public final class NullDataUsageRecord extends DataUsageRecord {
    public NullDataUsageRecord() {
        super(VpnDataTransferred.builder().setDown(0L).setUp(0L).setDownDiff(0L).setUpDiff(0L).build(), 0L);
    }
}
