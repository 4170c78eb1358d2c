/*
 * Provider that makes a new UpdateAllFunction on each get, taking its UpdateDatabase from the
 * injected provider; newInstance builds one from an UpdateDatabase already in hand.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import javax.inject.Provider;

public final class UpdateAllFunction_Factory implements Provider {
  private Provider<UpdateDatabase> updateDatabaseProvider;

  public UpdateAllFunction_Factory(Provider<UpdateDatabase> updateDatabaseProvider) {
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  public static UpdateAllFunction newInstance(UpdateDatabase updateDatabase) {
    return new UpdateAllFunction(updateDatabase);
  }

  @Override
  public UpdateAllFunction get() {
    return newInstance(this.updateDatabaseProvider.get());
  }
}
