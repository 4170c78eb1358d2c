/*
 * When run, this Runnable forwards one IVpnLog to the manager's notifyLog. VpnApi posts it so that
 * delivery happens on the main thread.
 */
package com.cyvano.vpn.module.common.api;

public final class LogNotifier implements Runnable {
  private final IVpnStateManager vpnStateManager;

  private final IVpnLog vpnLog;

  public LogNotifier(IVpnStateManager vpnStateManager, IVpnLog vpnLog) {
    this.vpnStateManager = vpnStateManager;
    this.vpnLog = vpnLog;
  }

  @Override
  public void run() {
    vpnStateManager.notifyLog(vpnLog);
  }
}
