/*
 * Builds a Connection from a VpnConfiguration and returns it as an RxJava Single. For WireGuard it
 * creates a new key pair and asks the WireGuard API for a configuration, either with username and
 * password in the request body or with a bearer token in headers, as the API auth mode selects.
 * API failures become typed exceptions through mapApiError, and the returned interface is
 * completed with the local private key. For every other protocol it looks up a Protocol for the
 * server through GetProtocols and copies the configuration and login credentials into the
 * Connection builder. The five collaborators given to the constructor are the only state an
 * instance keeps.
 */
package com.cyvano.vpn.core.connection;

import kotlin.NoWhenBranchMatchedException;

import rx.Single;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.connection.exception.ExpiredWireGuardAccountException;
import com.cyvano.vpn.core.connection.exception.InvalidWireGuardApiResponseException;
import com.cyvano.vpn.core.connection.exception.InvalidatedWireGuardAccountException;
import com.cyvano.vpn.core.connection.exception.UnableToConnectToWireGuardApiException;
import com.cyvano.vpn.core.util.Uuid5Generator;
import com.cyvano.vpn.core.wireguard.api.WireGuardEndpoint;
import com.cyvano.vpn.core.wireguard.api.model.Config;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationRequest;
import com.cyvano.vpn.core.wireguard.api.model.ConfigurationResponse;
import com.cyvano.vpn.core.wireguard.api.model.Interface;
import com.cyvano.vpn.core.wireguard.api.model.Peer;
import com.cyvano.vpn.core.wireguard.api.model.WireGuardConfigurationWithBearerAuthRequest;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.cyvano.vpn.http.interactor.get.GetProtocols;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;
import com.cyvano.vpn.module.common.api.auth.VpnCredentialsAuthentication;
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.wireguard.crypto.KeyPair;

import org.json.JSONObject;

import retrofit2.HttpException;

import com.cyvano.log.AppLogger;

import okhttp3.ResponseBody;

/**
 * Holds no mutable state of its own, so each getConnection call builds its own key pair, requests
 * and builder objects.
 */
public final class VpnConnectionFactory {

    /**
     * Used only on the non-WireGuard path, to find a Protocol for the chosen server.
     */
    private final GetProtocols getProtocols;
    /**
     * Its device model is passed to Uuid5Generator to derive the uuid sent on both WireGuard
     * paths.
     */
    private final DeviceInfo deviceInfo;
    private final WireGuardEndpoint wireGuardEndpoint;
    /**
     * Read by getHeaders for the bearer request, which happens while getConnection runs.
     */
    private final AuthInfo authInfo;
    /**
     * Supplies two WireGuard URLs: getWireGuardApiUrl for username-password mode and
     * getWireGuardBearerApiUrl for bearer mode.
     */
    private final VpnApiConfiguration apiConfiguration;

    /**
     * Only stores the collaborators; nothing is called on them until getConnection.
     */
    public VpnConnectionFactory(
            GetProtocols getProtocols,
            DeviceInfo deviceInfo,
            WireGuardEndpoint wireGuardEndpoint,
            AuthInfo authInfo,
            VpnApiConfiguration apiConfiguration) {
        this.getProtocols = getProtocols;
        this.deviceInfo = deviceInfo;
        this.wireGuardEndpoint = wireGuardEndpoint;
        this.authInfo = authInfo;
        this.apiConfiguration = apiConfiguration;
    }

    /**
     * Builds the headers for the bearer-auth configuration request in a fixed order, with the
     * access token read from authInfo at the moment of the call.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Authorization", "Bearer " + this.authInfo.getAccessToken());
        headers.put("Content-type", "application/json");
        headers.put("X-API-Version", "3.1");
        return headers;
    }

    /**
     * Returns a Single that emits one Connection or an error, choosing the WireGuard branch or the
     * protocol-lookup branch from the configuration's connection protocol. Most configuration
     * values, and on the WireGuard paths the key pair and request, are produced when this method
     * is called, not when the Single is subscribed.
     */
    public final Single<Connection> getConnection(
            VpnConfiguration vpnConfiguration,
            LoginCredentials loginCredentials,
            NotificationConfiguration notificationConfig,
            NotificationConfiguration vpnRevokedNotification) {
        AppLogger.INSTANCE.log("[VPN Configuration] " + vpnConfiguration);

        VpnConnectionProtocol protocol = vpnConfiguration.getConnectionProtocol();
        Server server = vpnConfiguration.getServer();
        String remoteId = vpnConfiguration.getRemoteId();
        boolean reconnect = vpnConfiguration.isReconnectOn();
        int debugLevel = vpnConfiguration.getDebugLevel();
        // getPort() and getProtocol() are dereferenced for every protocol, so a configuration
        // missing either fails with NullPointerException here, even on the WireGuard path that
        // never uses these values.
        int port = vpnConfiguration.getPort().getPort();
        boolean scramble = vpnConfiguration.isScrambleOn();
        String protocolName = vpnConfiguration.getProtocol().getProtocol();
        List<String> splitTunnelApps = vpnConfiguration.getSplitTunnelApps();
        List<String> domains = vpnConfiguration.getDomains();
        boolean isLocalLanEnabled = vpnConfiguration.isLocalLanAllowed();
        boolean shouldOverrideMobileMtu = vpnConfiguration.isShouldOverrideMobileMtu();
        ApiAuthMode apiAuthMode = vpnConfiguration.getApiAuthMode();
        String serverName = server.getName();

        // splitTunnelApps and domains are left out of this line, although both are carried into
        // the Connection.
        AppLogger.INSTANCE.info("[VPN Configuration] " +
                "connectionProtocol: " + protocol + ", " +
                "server: " + serverName + " " +
                "remoteId: " + remoteId + ", " +
                "reconnect: " + reconnect + ", " +
                "debugLevel: " + debugLevel + ", " +
                "port: " + port + ", " +
                "scramble: " + scramble + ", " +
                "protocolConfig: " + protocolName + ", " +
                "isLocalLanAllowed: " + isLocalLanEnabled + ", " +
                "shouldOVerrideMobileMtu: " + shouldOverrideMobileMtu + ", " +
                "apiAuthMode: " + apiAuthMode);

        // Any protocol other than WIREGUARD goes to the protocol lookup in the else branch.
        if (protocol == VpnConnectionProtocol.WIREGUARD) {
            AppLogger.INSTANCE.log("WireGuard authentication method " + apiAuthMode);

            // A null apiAuthMode makes this switch throw NullPointerException, and an enum value
            // without a case reaches default; both throw from getConnection itself instead of
            // failing the returned Single.
            switch (apiAuthMode) {
                case USERNAME_PASSWORD_AUTH:
                    ConfigurationRequest configRequest = new ConfigurationRequest();
                    configRequest.setApikey("YOUR_API_KEY");
                    // loginCredentials must be non-null in this mode, since it is read
                    // immediately; the bearer mode never reads it.
                    configRequest.setAiopass(loginCredentials.getPassword());
                    configRequest.setAiouser(loginCredentials.getUsername());
                    Uuid5Generator uuidGenerator = new Uuid5Generator();
                    // Only the public half of this key pair is sent; the private half stays local
                    // and is written into the returned interface in buildConnection.
                    KeyPair localKeyPair = new KeyPair();
                    configRequest.setUuid(uuidGenerator.generate(deviceInfo.getDeviceModel()).toString());
                    configRequest.setServer(server.getName());
                    configRequest.setPublickey(localKeyPair.getPublicKey().toBase64());

                    // Replaces any failure of the request with the exception built by mapApiError,
                    // so subscribers receive that typed error instead of the original throwable.
                    Single observable = wireGuardEndpoint.getWireGuardConfiguration(apiConfiguration.getWireGuardApiUrl(), configRequest)
                            .onErrorResumeNext(error -> Single.error(mapApiError((Throwable) error)));

                    // Captures the per-call values the response mapping needs; implementing
                    // Function1 lets it be applied in the flatMap below.
                    final class WireGuardConnectionBuilder extends Lambda implements Function1 {
                        final KeyPair keyPair;
                        final VpnConnectionProtocol connectionProtocol;
                        final Server server;
                        final NotificationConfiguration notificationConfig;
                        final boolean isLocalLanAllowed;
                        final List<String> splitTunnelApps;
                        final List<String> domains;
                        final NotificationConfiguration vpnRevokedNotification;
                        final VpnConfiguration vpnConfiguration;

                        WireGuardConnectionBuilder(KeyPair keyPair,
                                VpnConnectionProtocol connectionProtocol,
                                Server server,
                                NotificationConfiguration notificationConfig,
                                boolean isLocalLanAllowed,
                                List<String> splitTunnelApps,
                                List<String> domains,
                                NotificationConfiguration vpnRevokedNotification,
                                VpnConfiguration vpnConfiguration) {
                            // Arity 1 for the Kotlin Lambda base, matching the single response
                            // argument of invoke.
                            super(1);
                            this.keyPair = keyPair;
                            this.connectionProtocol = connectionProtocol;
                            this.server = server;
                            this.notificationConfig = notificationConfig;
                            this.isLocalLanAllowed = isLocalLanAllowed;
                            this.splitTunnelApps = splitTunnelApps;
                            this.domains = domains;
                            this.vpnRevokedNotification = vpnRevokedNotification;
                            this.vpnConfiguration = vpnConfiguration;
                        }

                        /**
                         * Fails the Single with InvalidWireGuardApiResponseException when the
                         * response has no config or its success flag is exactly false. For
                         * example, success=false with a config, or success=true with config null,
                         * both take the error path, while success=null with a config goes on. The
                         * interface and peer must then be non-null; otherwise requireNonNull
                         * throws, and flatMap delivers that as an error of the Single.
                         */
                        public final Single buildConnection(ConfigurationResponse response) {
                            if (response.getConfig() == null || Boolean.FALSE.equals(response.getSuccess())) {
                                InvalidWireGuardApiResponseException exception =
                                        new InvalidWireGuardApiResponseException(String.valueOf(response), null, 2, null);
                                AppLogger.INSTANCE.error("Error in config response", exception);
                                return Single.error(exception);
                            } else {
                                Config config1 = response.getConfig();
                                Interface wireGuardClientInterface = config1 != null ? config1.getInterface() : null;
                                if (wireGuardClientInterface != null) {
                                    // Puts the private half of the key pair whose public half went
                                    // into the request onto the interface, so the tunnel's keys
                                    // match what the server was given.
                                    wireGuardClientInterface.setPrivateKey(keyPair.getPrivateKey().toBase64());
                                }
                                AppLogger.INSTANCE.info("Creating connection");
                                Connection.Builder builder = new Connection.Builder()
                                        .setConnectionProtocol(connectionProtocol);
                                // DNS is set only when the configuration has one; otherwise the
                                // builder's DNS is left untouched.
                                if (vpnConfiguration.getDns() != null) {
                                    builder.setDns(vpnConfiguration.getDns());
                                }
                                Connection.Builder builderWithServer = builder
                                        .setServer(server)
                                        .setNotificationConfiguration(notificationConfig)
                                        .setLocalLanEnabled(isLocalLanAllowed)
                                        .setSplitTunnelApps(splitTunnelApps)
                                        .setDomains(domains);
                                // The interface and peer are required here: a null for either
                                // throws NullPointerException, which ends the Single as an error.
                                Config config2 = response.getConfig();
                                Objects.requireNonNull(config2);
                                Interface iface = config2.getInterface();
                                Objects.requireNonNull(iface);
                                Connection.Builder ifaceBuilder = builderWithServer.setWireGuardClientInterface(iface);
                                Config config3 = response.getConfig();
                                Objects.requireNonNull(config3);
                                Peer peer = config3.getPeer();
                                Objects.requireNonNull(peer);
                                return Single.just(ifaceBuilder.setWireGuardClientPeer(peer)
                                        .setNotificationConfiguration(notificationConfig)
                                        .setVpnRevokedNotification(vpnRevokedNotification)
                                        .build());
                            }
                        }

                        @Override
                        public Object invoke(Object input) {
                            return buildConnection((ConfigurationResponse) input);
                        }
                    }

                    Function1 mappingFunction = new WireGuardConnectionBuilder(
                            localKeyPair, protocol, server, notificationConfig,
                            isLocalLanEnabled, splitTunnelApps, domains, vpnRevokedNotification, vpnConfiguration);

                    // Uses flatMap because buildConnection itself returns a Single, so an invalid
                    // response ends as an error of the result rather than as a thrown exception.
                    Single result = observable.flatMap(input -> (Single) mappingFunction.invoke(input));
                    return result;

                // Bearer mode puts no username, password or api key in the body; authorization
                // comes from the access token in getHeaders.
                case BEARER_TOKEN_AUTH:
                    WireGuardConfigurationWithBearerAuthRequest bearerConfigRequest = new WireGuardConfigurationWithBearerAuthRequest();
                    Uuid5Generator bearerUuidGenerator = new Uuid5Generator();
                    KeyPair bearerLocalKeyPair = new KeyPair();
                    bearerConfigRequest.setUuid(bearerUuidGenerator.generate(deviceInfo.getDeviceModel()).toString());
                    bearerConfigRequest.setServer(server.getName());
                    bearerConfigRequest.setPublickey(bearerLocalKeyPair.getPublicKey().toBase64());

                    // getHeaders() is evaluated now, while the Single is being assembled, so the
                    // request carries the token held when getConnection was called, even if the
                    // Single is subscribed later.
                    Single bearerObservable = wireGuardEndpoint.requestWireGuardConfigurationWithBearerAuthentication(
                            apiConfiguration.getWireGuardBearerApiUrl(), getHeaders(), bearerConfigRequest)
                            .onErrorResumeNext(error -> Single.error(mapApiError((Throwable) error)));

                    // Same response handling as the username-password builder; it differs only in
                    // setting DNS before the connection protocol on the builder.
                    final class BearerConnectionBuilder extends Lambda implements Function1 {
                        final KeyPair keyPair;
                        final VpnConnectionProtocol connectionProtocol;
                        final Server server;
                        final NotificationConfiguration notificationConfig;
                        final boolean isLocalLanAllowed;
                        final List<String> splitTunnelApps;
                        final List<String> domains;
                        final NotificationConfiguration vpnRevokedNotification;
                        final VpnConfiguration vpnConfiguration;

                        BearerConnectionBuilder(KeyPair keyPair,
                                VpnConnectionProtocol connectionProtocol,
                                Server server,
                                NotificationConfiguration notificationConfig,
                                boolean isLocalLanAllowed,
                                List<String> splitTunnelApps,
                                List<String> domains,
                                NotificationConfiguration vpnRevokedNotification,
                                VpnConfiguration vpnConfiguration) {
                            super(1);
                            this.keyPair = keyPair;
                            this.connectionProtocol = connectionProtocol;
                            this.server = server;
                            this.notificationConfig = notificationConfig;
                            this.isLocalLanAllowed = isLocalLanAllowed;
                            this.splitTunnelApps = splitTunnelApps;
                            this.domains = domains;
                            this.vpnRevokedNotification = vpnRevokedNotification;
                            this.vpnConfiguration = vpnConfiguration;
                        }

                        /**
                         * Same rules as the username-password path: a missing config or
                         * success=false gives InvalidWireGuardApiResponseException, and a missing
                         * interface or peer throws NullPointerException.
                         */
                        public final Single buildConnection(ConfigurationResponse response) {
                            if (response.getConfig() == null || Boolean.FALSE.equals(response.getSuccess())) {
                                InvalidWireGuardApiResponseException exception =
                                        new InvalidWireGuardApiResponseException(String.valueOf(response), null, 2, null);
                                AppLogger.INSTANCE.error("Error in config response", exception);
                                return Single.error(exception);
                            } else {
                                Config config1 = response.getConfig();
                                Interface wireGuardClientInterface = config1 != null ? config1.getInterface() : null;
                                if (wireGuardClientInterface != null) {
                                    wireGuardClientInterface.setPrivateKey(keyPair.getPrivateKey().toBase64());
                                }
                                AppLogger.INSTANCE.info("Creating connection");
                                Connection.Builder builder = new Connection.Builder();
                                if (vpnConfiguration.getDns() != null) {
                                    builder.setDns(vpnConfiguration.getDns());
                                }
                                Connection.Builder builderWithProtocol = builder
                                        .setConnectionProtocol(connectionProtocol)
                                        .setServer(server)
                                        .setNotificationConfiguration(notificationConfig)
                                        .setLocalLanEnabled(isLocalLanAllowed)
                                        .setSplitTunnelApps(splitTunnelApps)
                                        .setDomains(domains);
                                Config config2 = response.getConfig();
                                Objects.requireNonNull(config2);
                                Interface iface = config2.getInterface();
                                Objects.requireNonNull(iface);
                                Connection.Builder ifaceBuilder = builderWithProtocol.setWireGuardClientInterface(iface);
                                Config config3 = response.getConfig();
                                Objects.requireNonNull(config3);
                                Peer peer = config3.getPeer();
                                Objects.requireNonNull(peer);
                                return Single.just(ifaceBuilder.setWireGuardClientPeer(peer)
                                        .setNotificationConfiguration(notificationConfig)
                                        .setVpnRevokedNotification(vpnRevokedNotification)
                                        .build());
                            }
                        }

                        @Override
                        public Object invoke(Object input) {
                            return buildConnection((ConfigurationResponse) input);
                        }
                    }

                    Function1 bearerMappingFunction = new BearerConnectionBuilder(
                            bearerLocalKeyPair, protocol, server, notificationConfig,
                            isLocalLanEnabled, splitTunnelApps, domains, vpnRevokedNotification, vpnConfiguration);

                    // Errors from mapApiError and from buildConnection both reach subscribers as
                    // the error of this Single.
                    Single bearerResult = bearerObservable.flatMap(input -> (Single) bearerMappingFunction.invoke(input));
                    return bearerResult;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // Looks first for a protocol matching server, scramble, port, protocol name and type.
            // If that source completes empty, switchIfEmpty subscribes to the lookup by server and
            // type alone. toSingle then needs exactly one item, so an empty fallback or more than
            // one emission fails the Single.
            Single protocolsObservable = getProtocols.getProtocolsForServerOptions(
                            server, scramble, port, protocolName, protocol.getType())
                    .switchIfEmpty(getProtocols.getProtocolsForServer(server, protocol.getType())).toSingle();

            // Holds every per-call value needed to turn the selected Protocol into a Connection;
            // it returns a Connection directly rather than a Single, so it is applied with map.
            final class ProtocolConnectionBuilder extends Lambda implements Function1 {
                final LoginCredentials loginCredentials;
                final Server server;
                final boolean scramble;
                final boolean reconnectOn;
                final int port;
                final String protocolConfig;
                final NotificationConfiguration notificationConfig;
                final VpnConnectionProtocol connectionProtocol;
                final int debugLevel;
                final List<String> splitTunnelApps;
                final List<String> domains;
                final boolean isLocalLanAllowed;
                final boolean shouldOverrideMobileMtu;
                final NotificationConfiguration vpnRevokedNotification;
                final VpnConfiguration vpnConfiguration;
                final String remoteId;

                ProtocolConnectionBuilder(LoginCredentials loginCredentials,
                        Server server,
                        boolean scramble,
                        boolean reconnectOn,
                        int port,
                        String protocolConfig,
                        NotificationConfiguration notificationConfig,
                        VpnConnectionProtocol connectionProtocol,
                        int debugLevel,
                        List<String> splitTunnelApps,
                        List<String> domains,
                        boolean isLocalLanAllowed,
                        boolean shouldOverrideMobileMtu,
                        NotificationConfiguration vpnRevokedNotification,
                        VpnConfiguration vpnConfiguration,
                        String remoteId) {
                    super(1);
                    this.loginCredentials = loginCredentials;
                    this.server = server;
                    this.scramble = scramble;
                    this.reconnectOn = reconnectOn;
                    this.port = port;
                    this.protocolConfig = protocolConfig;
                    this.notificationConfig = notificationConfig;
                    this.connectionProtocol = connectionProtocol;
                    this.debugLevel = debugLevel;
                    this.splitTunnelApps = splitTunnelApps;
                    this.domains = domains;
                    this.isLocalLanAllowed = isLocalLanAllowed;
                    this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
                    this.vpnRevokedNotification = vpnRevokedNotification;
                    this.vpnConfiguration = vpnConfiguration;
                    this.remoteId = remoteId;
                }

                /**
                 * Wraps the login username and password in a credentials authentication and sets
                 * it along with the chosen protocol and the configuration's flags.
                 * loginCredentials must be non-null by the time a protocol arrives.
                 */
                public final Connection createConnection(Protocol protocol) {
                    AppLogger.INSTANCE.info("Connection is using protocol: " + protocol);
                    VpnCredentialsAuthentication credentialsAuth = VpnCredentialsAuthentication.builder()
                            .setUsername(loginCredentials.getUsername())
                            .setPassword(loginCredentials.getPassword())
                            .build();
                    AppLogger.INSTANCE.info("Creating connection");
                    Connection.Builder builder = new Connection.Builder();
                    if (vpnConfiguration.getDns() != null) {
                        builder.setDns(vpnConfiguration.getDns());
                    }
                    Connection.Builder serverBuilder = builder.setServer(server);
                    // remoteId is set only when present, so a null value leaves the builder's
                    // remote id unchanged.
                    if (remoteId != null) {
                        serverBuilder.setRemoteId(remoteId);
                    }
                    return serverBuilder
                            .setScramble(scramble)
                            .setReconnectOn(reconnectOn)
                            .setPort(port)
                            .setProtocol(protocol)
                            .setProtocolConfig(protocolConfig)
                            .setCredentialsAuthentication(credentialsAuth)
                            .setNotificationConfiguration(notificationConfig)
                            .setConnectionProtocol(connectionProtocol)
                            .setDebugLevel(debugLevel)
                            .setSplitTunnelApps(splitTunnelApps)
                            .setDomains(domains)
                            .setLocalLanEnabled(isLocalLanAllowed)
                            .setShouldOverrideMobileMtu(shouldOverrideMobileMtu)
                            .setVpnRevokedNotification(vpnRevokedNotification)
                            .build();
                }

                @Override
                public Object invoke(Object input) {
                    return createConnection((Protocol) input);
                }
            }

            Function1 connectionCreatorMapper = new ProtocolConnectionBuilder(
                    loginCredentials, server, scramble, reconnect, port, protocolName,
                    notificationConfig, protocol, debugLevel, splitTunnelApps, domains,
                    isLocalLanEnabled, shouldOverrideMobileMtu, vpnRevokedNotification, vpnConfiguration, remoteId);

            // Lookup errors, including an empty result reported by toSingle, pass through map
            // unchanged as errors of this Single.
            Single resultSingle = protocolsObservable.map(input -> (Connection) connectionCreatorMapper.invoke(input));
            return resultSingle;
        }
    }

    /**
     * Converts a WireGuard API failure into a typed exception, using the error code
     * from the response body when one can be read, and logs it.
     */
    private Throwable mapApiError(Throwable throwable) {
        RuntimeException mappedError;
        String errorMessage;
        // Only HTTP error responses are inspected for a body; any other throwable becomes
        // UnableToConnectToWireGuardApiException with its message.
        if (throwable instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            try {
                // OkHttp's string() consumes the body, so it is read once here; an IOException
                // while reading is treated like a missing body.
                errorMessage = errorBody == null ? null : errorBody.string();
            } catch (java.io.IOException unreadable) {
                errorMessage = null;
            }
            // Without body text, the HTTP exception's own message is used and no error code is
            // recorded.
            if (errorMessage == null) {
                String localizedMessage = ((HttpException) throwable).getLocalizedMessage();
                mappedError = new InvalidWireGuardApiResponseException(localizedMessage, null, 2, null);
            } else {
                try {
                    // Expects a JSON object with an integer code field. Code 1201 gives
                    // InvalidatedWireGuardAccountException, 1202 gives
                    // ExpiredWireGuardAccountException, and any other code gives
                    // InvalidWireGuardApiResponseException with the code as text; for example,
                    // {"code":500} yields that exception with code "500".
                    JSONObject json = new JSONObject(errorMessage);
                    int errorCode = json.getInt("code");
                    if (errorCode == 1201) {
                        mappedError = new InvalidatedWireGuardAccountException();
                    } else if (errorCode != 1202) {
                        String localizedMessage = ((HttpException) throwable).getLocalizedMessage();
                        mappedError = new InvalidWireGuardApiResponseException(localizedMessage, String.valueOf(errorCode));
                    } else {
                        mappedError = new ExpiredWireGuardAccountException();
                    }
                } catch (Exception ignored) {
                    // A body that is not JSON, or that has no integer code, is handled like a
                    // missing body.
                    String localizedMessage = ((HttpException) throwable).getLocalizedMessage();
                    mappedError = new InvalidWireGuardApiResponseException(localizedMessage, null, 2, null);
                }
            }
        } else {
            String localizedMessage = throwable.getLocalizedMessage();
            mappedError = new UnableToConnectToWireGuardApiException(localizedMessage);
        }
        // Every mapped error is logged here once, before the caller wraps it in Single.error.
        AppLogger.INSTANCE.error("Wireguard api error", mappedError);
        return mappedError;
    }
}
