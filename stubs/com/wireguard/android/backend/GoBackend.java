/*
 * Stand-in for WireGuard's com.wireguard.android.backend.GoBackend (wireguard-go, native, which cannot run
 * here). setState takes the tunnel and its config: bringing it UP starts the VPN service (startVpnService)
 * if it is not running, waits for it, checks that the config has a peer whose endpoint resolves, and tells
 * the tunnel UP; a config without one leaves the tunnel DOWN. DOWN tells the tunnel DOWN. No packets move.
 */
package com.wireguard.android.backend;

import android.content.Context;
import android.content.Intent;

import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class GoBackend {
    protected static CompletableFuture<VpnService> vpnService = new CompletableFuture<>();
    private final Context context;
    private Tunnel currentTunnel;

    public GoBackend(Context context) {
        this.context = context;
    }

    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        if (state == Tunnel.State.UP) {
            if (!vpnService.isDone()) {
                startVpnService();
            }
            vpnService.get(2, TimeUnit.SECONDS);
            if (!hasReachablePeer(config)) {
                tunnel.onStateChange(Tunnel.State.DOWN);
                return Tunnel.State.DOWN;
            }
            currentTunnel = tunnel;
        } else {
            currentTunnel = null;
        }
        tunnel.onStateChange(state);
        return state;
    }

    private static boolean hasReachablePeer(Config config) {
        for (Peer peer : config.getPeers()) {
            String endpoint = peer.getEndpoint().orElse("");
            int colon = endpoint.lastIndexOf(':');
            if (colon > 0) {
                try {
                    InetAddress.getByName(endpoint.substring(0, colon).replace("[", "").replace("]", ""));
                    return true;
                } catch (UnknownHostException e) {
                    // try the next peer
                }
            }
        }
        return false;
    }

    protected void startVpnService() {
        context.startService(new Intent(context, VpnService.class));
    }

    /** The Android VPN service the tunnel runs in; setState waits for it to be created. */
    public static class VpnService extends android.net.VpnService {
        @Override
        public void onCreate() {
            vpnService.complete(this);
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            vpnService = new CompletableFuture<>();
            super.onDestroy();
        }
    }
}
