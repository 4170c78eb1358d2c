/*
 * Function mapping one PopJoin to an Observable of its servers through the captured balancer, with
 * the protocol also captured when the function is built.
 */
package com.cyvano.vpn.loadbalance;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.models.PopJoin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * @see  com.cyvano.vpn.loadbalance.CountryPriorityLoadBalance#balanceServers(java.lang.String)
 */
final class PopServerSelector extends Lambda implements Function1 {
    final String vpnProtocol;
    final CountryPriorityLoadBalance balance;

    public final Observable selectServers(PopJoin popJoin) {
        // A null protocol and a null result from the filtered lookup both lead to the unfiltered
        // serversForPop.
        if (vpnProtocol != null) {
            Observable filteredServers = balance.filteredServersForPop(popJoin, vpnProtocol);
            if (filteredServers != null) {
                return filteredServers;
            }
        }

        return balance.serversForPop(popJoin);
    }

    @Override
    public Object invoke(Object o) {
        return this.selectServers((PopJoin) o);
    }

    PopServerSelector(String vpnProtocol, CountryPriorityLoadBalance balance) {
        super(1);
        this.vpnProtocol = vpnProtocol;
        this.balance = balance;
    }
}
