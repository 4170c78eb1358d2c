package com.cyvano.vpn.http.interactor.function;

import rx.Observable;
import rx.functions.Func1;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.api.interactors.FetchProtocols;
import com.cyvano.vpn.http.api.interactors.FetchServers;
import com.cyvano.vpn.http.api.model.json.JsonProtocol;
import com.cyvano.vpn.http.api.model.json.JsonServer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import data.sqlite.SupportDatabase;

import com.cyvano.log.AppLogger;

public final class UpdateAllIfEmptyFunction implements Func1 {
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
   * Forwards the error object to the handler's invoke. In call the handler is always
   * UpdateAllIfEmptyErrorLogger.INSTANCE.
   */
  private static final void call$lambda$2(Function1 $tmp0, Object p0) {
    Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
    $tmp0.invoke(p0);
  }

  /**
   * Builds the protocols input for the zip in call. fetchServersList builds the servers input the
   * same way, using JsonServer.
   */
  private final Observable fetchProtocolsList() {
    final Observable protocolList = fetchProtocols.protocols().cast(JsonProtocol.class).toList();
    Intrinsics.checkNotNullExpressionValue(protocolList, "toList(...)");
    return protocolList;
  }

  private final Observable fetchServersList() {
    final Observable serverList = fetchServers.servers().cast(JsonServer.class).toList();
    Intrinsics.checkNotNullExpressionValue(serverList, "toList(...)");
    return serverList;
  }

  @Override
  public Observable call(Object sqlDatabaseImpl) {
    // Ensure that our server table is not empty. If it is empty, we call our
    // protocol + server + update all to seed our database
    Observable result;

    Intrinsics.checkNotNullParameter(sqlDatabaseImpl, "sqlDatabaseImpl");

    long countServers;
    // The instanceof test runs first, so the server count is queried only for a
    // SupportDatabase. Any other object skips seeding and yields FALSE.
    if (!(sqlDatabaseImpl instanceof SupportDatabase)
      || (countServers = new ServerDao().countServers((SupportDatabase) sqlDatabaseImpl)) != 0L) {
      result = Observable.just(Boolean.FALSE);
      Intrinsics.checkNotNullExpressionValue(result, "just(...)");
    } else {
      // Protocols come first and servers second, matching the argument order that
      // UpdateAllFunction.call expects. Swapping them would hand each list to the wrong update.
      Observable zipped = Observable.zip(fetchProtocolsList(), fetchServersList(), updateAllFunction);
      // On completion this logs the seeding message. Errors are passed to
      // UpdateAllIfEmptyErrorLogger.INSTANCE, which logs them.
      result = zipped.doOnCompleted(() -> call$lambda$1())
        .doOnError(e -> call$lambda$2(UpdateAllIfEmptyErrorLogger.INSTANCE, e));
      Intrinsics.checkNotNullExpressionValue(result, "doOnError(...)");
    }

    return result;
  }
}
