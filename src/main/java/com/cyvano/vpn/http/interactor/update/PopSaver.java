/*
 * Function object that upserts one Pop through the PopDao of its UpdatePops and returns that same
 * Pop, so it can be mapped over a database emission.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.models.Pop;

import data.sqlite.SupportDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PopSaver extends Lambda implements Function1 {
    Pop pop;
    UpdatePops updatePops;

    public Pop savePop(final SupportDatabase database) {
        UpdatePops.getPopDao(updatePops).upsertItem(database, pop);
        return pop;
    }

    @Override
    public Object invoke(Object o) {
        return this.savePop((SupportDatabase) o);
    }

    protected PopSaver() {
        super(0);
    }
}
