package com.cyvano.vpn.http.interactor.function;

import a4.e_2;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import data.sqlite.SqliteDatabaseWrapper;
import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public final class UpdateAllIfEmptyFunction implements e_2 {
  private final FetchProtocols fetchProtocols;

  private final FetchServers fetchServers;

  private final UpdateAllFunction updateAllFunction;

  public UpdateAllIfEmptyFunction(final FetchProtocols fetchProtocols, final FetchServers fetchServers, final UpdateAllFunction updateAllFunction) {
    Intrinsics.checkNotNullParameter(fetchProtocols, "fetchProtocols");
    Intrinsics.checkNotNullParameter(fetchServers, "fetchServers");
    Intrinsics.checkNotNullParameter(updateAllFunction, "updateAllFunction");
    this.fetchProtocols = fetchProtocols;
    this.fetchServers = fetchServers;
    this.updateAllFunction = updateAllFunction;
  }

  private static final void call$lambda$1() {
    AppLogger.INSTANCE.info("Completed database seeding from disk");
  }

  /**
   * Forwards the error object to the handler's k. In d the handler is always
   * UpdateAllIfEmptyFunction$call$2.INSTANCE.
   */
  private static final void call$lambda$2(Function1 $tmp0, Object p0) {
    Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
    $tmp0.k(p0);
  }

  /**
   * Builds the protocols input for the zip in d. fetchServersList builds the servers input the
   * same way, using JsonServer.
   */
  private final W3.e_2 fetchProtocolsList() {
    final W3.e_2 protocolList = fetchProtocols.fetchProtocols().b(JsonProtocol.class).g0();
    Intrinsics.checkNotNullExpressionValue(protocolList, "toList(...)");
    return protocolList;
  }

  private final W3.e_2 fetchServersList() {
    final W3.e_2 serverList = fetchServers.fetchServers().b(JsonServer.class).g0();
    Intrinsics.checkNotNullExpressionValue(serverList, "toList(...)");
    return serverList;
  }

  @Override
  public W3.e_2 d(Object sqlDatabaseImpl) {
    // Ensure that our server table is not empty. If it is empty, we call our
    // protocol + server + update all to seed our database
    W3.e_2 result;

    Intrinsics.checkNotNullParameter(sqlDatabaseImpl, "sqlDatabaseImpl");

    long countServers;
    // The instanceof test runs first, so the server count is queried only for a
    // SqliteDatabaseWrapper. Any other database type skips seeding and yields FALSE, even if its
    // table is empty.
    if (!(sqlDatabaseImpl instanceof SqliteDatabaseWrapper)
      || (countServers = new ServerDao().countServers((SupportDatabase) sqlDatabaseImpl)) != 0L) {
      result = W3.e_2.x(Boolean.FALSE);
      Intrinsics.checkNotNullExpressionValue(result, "just(...)");
    } else {
      // Protocols come first and servers second, matching the argument order that
      // UpdateAllFunction.a expects. Swapping them would hand each list to the wrong update.
      W3.e_2 zipped = W3.e_2.n0(fetchProtocolsList(), fetchServersList(), updateAllFunction);
      // On completion this logs the seeding message. Errors are passed to
      // UpdateAllIfEmptyFunction$call$2.INSTANCE, which logs them.
      result = zipped.j(() -> call$lambda$1())
        .k(e -> call$lambda$2(UpdateAllIfEmptyFunction$call$2.INSTANCE, e));
      Intrinsics.checkNotNullExpressionValue(result, "doOnError(...)");
    }

    return result;
  }
}
