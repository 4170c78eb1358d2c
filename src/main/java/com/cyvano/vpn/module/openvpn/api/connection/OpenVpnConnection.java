/*
 * Runs one OpenVPN tunnel for the module: connect writes a password file and an OpenVPN config,
 * binds VPNModuleOpenVPNService, and onServiceConnected then installs the profile built in the
 * constructor and starts the service. Status reaches the caller by two paths: OpenVpnStateListener
 * turns library state strings into currentState, while connect, disconnect and the revoke receiver
 * set currentState and notify the IVpnStateManager directly. connect must come first for a binding
 * and receiver to exist. disconnect unregisters the listeners, stops the service, unbinds and
 * drops the revoke receiver.
 */
package com.cyvano.vpn.module.openvpn.api.connection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyvano.vpn.module.common.api.IVpnConnection;
import com.cyvano.vpn.module.common.api.IVpnStateListener;
import com.cyvano.vpn.module.common.api.IVpnStateManager;
import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;
import com.cyvano.vpn.module.common.api.io.RawStringLoader;
import com.cyvano.vpn.module.common.api.log.VpnLog;
import com.cyvano.vpn.module.common.api.util.InetValidation;
import com.cyvano.vpn.module.openvpn.api.auth.OpenVpnAuth;
import com.cyvano.vpn.module.openvpn.api.configuration.ConnectionConfiguration;
import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment;
import com.cyvano.vpn.module.openvpn.api.extension.OpenVpnConfigurationAttachmentExtensionsKt;
import com.cyvano.vpn.module.openvpn.api.extension.ProfileManagerExtensionsKt;
import com.cyvano.vpn.module.openvpn.api.extension.StringExtensionsKt;
import com.cyvano.vpn.module.openvpn.api.profile.OpenVpnProfile;
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import de.blinkt.wlvpnopenvpn.core.LogItem;
import de.blinkt.wlvpnopenvpn.core.OpenVPNServiceInternal;
import de.blinkt.wlvpnopenvpn.core.OpenVPNServiceInternalNotification;
import de.blinkt.wlvpnopenvpn.core.ProfileManager;
import de.blinkt.wlvpnopenvpn.core.VpnFiles;
import de.blinkt.wlvpnopenvpn.core.VpnStatusRegistry;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import com.cyvano.log.AppLogger;

import com.evroria.vpn.R;

public final class OpenVpnConnection implements IVpnConnection, ServiceConnection {
  private final ConfigurationAttachment additionalConfigurationAttachment;
  private final BroadcastReceiver broadCastOnRevokeReceiver;
  private final ConnectionConfiguration connectionConfiguration;
  private final Context context;
  /**
   * Written by connect, disconnect, onServiceConnected and, through the accessor,
   * OpenVpnStateListener; volatile so a write made on one thread is visible to readers on another,
   * such as getCurrentState and the revoke receiver.
   */
  private volatile int currentState;
  private final OpenVpnProfile currentProfile;
  private final INetworkStateProvider networkStateProvider;
  /**
   * Set by connect once the network check passes and cleared by disconnect; onServiceConnected
   * installs the profile and starts the service only while it is true.
   */
  private volatile boolean pendingConnectionRequest;
  /**
   * True while a binding made by connect is held, so it is released only once.
   */
  private volatile boolean serviceBound;
  /**
   * Both listeners are created once and read by IsListeningDelegate through accessors, so the
   * register and unregister calls receive the same objects.
   */
  private final OpenVpnStateListener vpnStateListener;
  private final VpnStatusRegistry.VpnLogListener vpnLogListener;
  private final INotificationConfiguration revokedNotification;
  private final OpenVpnAuth openVpnAuth;
  /**
   * Service handle obtained in onServiceConnected; disconnect uses it to stop the tunnel and then
   * clears it, and it stays null if the binder call failed first.
   */
  private OpenVPNServiceInternal openVPNServiceInternal;
  /**
   * All three paths sit in the context's cache directory; the password file holds the user name
   * and password in plain text and is deleted by the constructor, by disconnect and by
   * OpenVpnStateListener on a disconnected state.
   */
  private final String legacyPasswordFilePath;
  private final String passwordFilePath;
  private final String socketFilePath;
  private final IVpnStateManager vpnStateManager;
  private final INotificationConfiguration foregroundNotification;
  private final ReadWriteProperty isListeningDelegate;
  /**
   * Property reference for isListening, passed to the delegate's setValue as the changed
   * KProperty; index 0 is its only entry.
   */
  static final KProperty<?>[] $$delegatedProperties = {
    Reflection.mutableProperty1(
        new MutablePropertyReference1Impl(
            OpenVpnConnection.class, "isListening", "isListening()Z", 0))
  };
  /**
   * OpenVpnConnectionKt repeats these values, but this class reads its own copies.
   */
  private static final String PASSWORD_FILE = "YmVlcg.conf";
  private static final String LEGACY_PASSWORD_FILE = "password.conf";
  private static final String SOCKET_FILE = "mgmtsocket";
  private static final String OPEN_VPN_DOMAIN_SPLIT_TUNNEL =
      "route %s 255.255.255.255 net_gateway";
  private static final String OPEN_VPN_IPV6_SPLIT_TUNNEL = "route-ipv6 %s net_gateway";
  /**
   * Colon-separated list written after tls-cipher, in the credentials auth block only.
   */
  private static final String TLS_CIPHER =
      "TLS-DHE-RSA-WITH-AES-256-CBC-SHA:DHC-DSS-AES256-SHA:TLS-RSA-WITH-AES-256-CBC-SHA";

  public OpenVpnConnection(
      Context context, ConnectionConfiguration connectionConfiguration,
      OpenVpnAuth openVpnAuth, IVpnStateManager vpnStateManager,
      INetworkStateProvider networkStateProvider,
      INotificationConfiguration foregroundNotification,
      INotificationConfiguration revokedNotification,
      ConfigurationAttachment additionalConfigurationAttachment) {
    this.context = context;
    this.connectionConfiguration = connectionConfiguration;
    this.openVpnAuth = openVpnAuth;
    this.vpnStateManager = vpnStateManager;
    this.networkStateProvider = networkStateProvider;
    this.foregroundNotification = foregroundNotification;
    this.revokedNotification = revokedNotification;
    this.additionalConfigurationAttachment = additionalConfigurationAttachment;
    this.vpnStateListener = new OpenVpnStateListener(this, vpnStateManager);
    String cacheDirPath = context.getCacheDir()+"/" + PASSWORD_FILE;
    this.passwordFilePath = cacheDirPath;
    String cacheDirPath2 = context.getCacheDir()+"/" + LEGACY_PASSWORD_FILE;
    this.legacyPasswordFilePath = cacheDirPath2;
    String cacheDirPath3 = context.getCacheDir()+"/" + SOCKET_FILE;
    this.socketFilePath = cacheDirPath3;
    this.vpnLogListener = item -> vpnLogListener(this, item);
    Delegates delegates = Delegates.INSTANCE;
    Boolean boolValueOf = false;
    this.isListeningDelegate = new IsListeningDelegate(boolValueOf, this);
    this.broadCastOnRevokeReceiver = new BroadcastReceiver() { // from class: com.cyvano.vpn.module.openvpn.api.connection.OpenVpnConnection$broadCastOnRevokeReceiver$1
      @Override // android.content.BroadcastReceiver
      public void onReceive(Context context2, Intent intent) {
        // Broadcasts without this extra are ignored.
        if (intent.hasExtra("de.blinkt.openvpn.core.VPN_REVOKED")) {
          int i = OpenVpnConnection.this.currentState;
          // Only react while connecting or connected
          if (i == IVpnStateListener.STATE_CONNECTING || i == IVpnStateListener.STATE_CONNECTED) {
            AppLogger.INSTANCE.info("[VPN MODULE] - VPN permission revoked");
            // Posted under the configured id, so a second revoke with the same id replaces the
            // notification rather than adding another.
            NotificationManagerCompat.from(context2).notify(
                OpenVpnConnection.this.revokedNotification.getNotificationId(),
                OpenVpnConnection.this.revokedNotification.getNotification());
            // disconnect unregisters this receiver and sets STATE_DISCONNECTED, so a repeated
            // revoke broadcast has no further effect.
            OpenVpnConnection.this.disconnect();
          }
        }
      }
    };
    String packageName = context.getPackageName();
    OpenVpnProfile openVpnProfile = new OpenVpnProfile(packageName);
    openVpnProfile.setShouldOverrideMobileMtu(connectionConfiguration.isShouldOverrideMtu());
    openVpnProfile.setShouldReconnectOnDifferentNetwork(connectionConfiguration.isShouldReconnectOnDifferentNetwork());
    openVpnProfile.mAllowLocalLAN = connectionConfiguration.isLocalLanEnabled();
    // A non-empty app list is added with mAllowedAppsVpnAreDisallowed set, so the listed packages
    // are kept out of the VPN rather than being the only apps in it; an empty list leaves the
    // profile's defaults.
    if (!connectionConfiguration.getSplitTunnelApps().isEmpty()) {
      openVpnProfile.mAllowedAppsVpnAreDisallowed = true;
      openVpnProfile.mAllowedAppsVpn.addAll(connectionConfiguration.getSplitTunnelApps());
    }
    // On API 33 (TIRAMISU) and up, domains go into the profile; below that the profile gets none
    // and connect writes them as route rows through buildRouteAttachment instead.
    if (!connectionConfiguration.getDomains().isEmpty()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        openVpnProfile.mAllowedDomainsVpn.addAll(connectionConfiguration.getDomains());
      }
    }
    this.currentProfile = openVpnProfile;
    // Both paths are fixed per context, so these deletes remove any password file an earlier run
    // left in the cache directory before this connection writes a new one.
    StringExtensionsKt.deleteFile(cacheDirPath2);
    StringExtensionsKt.deleteFile(cacheDirPath);
  }

  /**
   * Static accessors let IsListeningDelegate and OpenVpnStateListener, which are separate classes,
   * read and write this class's private fields; OpenVpnStateListener uses the currentState setter
   * below.
   */
  public static final int access$getCurrentState$p(OpenVpnConnection connection) {
    return connection.currentState;
  }

  public static final String access$getLegacyPasswordFilePath$p(OpenVpnConnection connection) {
    return connection.legacyPasswordFilePath;
  }

  public static final String access$getPasswordFilePath$p(OpenVpnConnection connection) {
    return connection.passwordFilePath;
  }

  public static final INotificationConfiguration access$getRevokedNotification$p(OpenVpnConnection connection) {
    return connection.revokedNotification;
  }

  public static final VpnStatusRegistry.VpnLogListener access$getVpnLogListener$p(OpenVpnConnection connection) {
    return connection.vpnLogListener;
  }

  public static final OpenVpnStateListener access$getVpnStateListener$p(OpenVpnConnection connection) {
    return connection.vpnStateListener;
  }

  public static final void access$setCurrentState$p(OpenVpnConnection connection, int currentState) {
    connection.currentState = currentState;
  }

  /**
   * Builds the auth block for the configured OpenVpnAuth variant: for credentials, the bundled CA
   * plus rows pointing OpenVPN at the password file connect writes; for certificates, the CA,
   * client cert and key inline, a CRL path, a default route and extra certs. Returns null when
   * reading the CA resource fails with IOException, which connect reports as STATE_DISCONNECTED;
   * the certificate branch never returns null.
   */
  private final OpenVpnConfigurationAttachment buildAuthAttachment() {
    OpenVpnAuth openVpnAuth = this.openVpnAuth;
    if (openVpnAuth instanceof OpenVpnAuth.CredentialsOpenVpnAuth) {
      OpenVpnConfigurationAttachment auth;
      try {
        String strRawResource = new RawStringLoader(this.context, R.raw.vpn_api_ca_app).readRawResource();
        auth = new OpenVpnConfigurationAttachment();
        OpenVpnConfigurationAttachmentExtensionsKt.appendXmlElement(auth, "ca", strRawResource);
        // The path must match the file connect writes the user and password into, one per line.
        auth.addRow("auth-user-pass " + this.passwordFilePath);
        auth.addRow("management-query-passwords");
        auth.addRow("tls-cipher " + TLS_CIPHER);
      } catch (IOException e2) {
        AppLogger.INSTANCE.error(e2, "[VPN MODULE] - Failed to load certificate from disk.");
        auth = null;
      }
      return auth;
    }
    // Any other OpenVpnAuth subtype ends in NoWhenBranchMatchedException rather than a config
    // without auth.
    if (!(openVpnAuth instanceof OpenVpnAuth.CertificateOpenVpnAuth)) {
      throw new NoWhenBranchMatchedException();
    }
    OpenVpnConfigurationAttachment openVpnConfigurationAttachment = new OpenVpnConfigurationAttachment();
    OpenVpnConfigurationAttachmentExtensionsKt.appendXmlElement(openVpnConfigurationAttachment, "ca", ((OpenVpnAuth.CertificateOpenVpnAuth) this.openVpnAuth).getCa());
    OpenVpnConfigurationAttachmentExtensionsKt.appendXmlElement(openVpnConfigurationAttachment, "cert", ((OpenVpnAuth.CertificateOpenVpnAuth) this.openVpnAuth).getCert());
    OpenVpnConfigurationAttachmentExtensionsKt.appendXmlElement(openVpnConfigurationAttachment, "key", ((OpenVpnAuth.CertificateOpenVpnAuth) this.openVpnAuth).getKey());
    openVpnConfigurationAttachment.addRow("crl-verify  " + ((OpenVpnAuth.CertificateOpenVpnAuth) this.openVpnAuth).getCrlFilePath());
    openVpnConfigurationAttachment.addRow("route 0.0.0.0 0.0.0.0 vpn_gateway");
    // Each extra certificate gets its own extra-certs block, so two certificates give two blocks
    // and an empty list adds none.
    Iterator it = ((OpenVpnAuth.CertificateOpenVpnAuth) this.openVpnAuth).getAdditionalCerts().iterator();
    while (it.hasNext()) {
      openVpnConfigurationAttachment.addRow("<extra-certs>\n" + (String) it.next() + "\n</extra-certs>\n");
    }
    return openVpnConfigurationAttachment;
  }

  private final ConfigurationAttachment buildBaseAttachment() {
    ConfigurationAttachment configurationAttachment = new OpenVpnConfigurationAttachment();
    configurationAttachment.addRow("client");
    configurationAttachment.addRow("dev tun");
    configurationAttachment.addRow("proto " + this.connectionConfiguration.getProtocol().getName());
    configurationAttachment.addRow("remote " + this.connectionConfiguration.getHost() + " " + this.connectionConfiguration.getPort());
    configurationAttachment.addRow("resolv-retry infinite");
    configurationAttachment.addRow("nobind");
    configurationAttachment.addRow("persist-key");
    configurationAttachment.addRow("persist-tun");
    configurationAttachment.addRow("persist-remote-ip");
    configurationAttachment.addRow("remote-cert-tls server");
    configurationAttachment.addRow("comp-lzo");
    configurationAttachment.addRow("verb 3");
    configurationAttachment.addRow("auth SHA256");
    configurationAttachment.addRow("cipher " + this.connectionConfiguration.getEncryption());
    // The management interface listens on a Unix socket in the cache directory; management-hold
    // makes OpenVPN wait for the management client before it connects.
    configurationAttachment.addRow("management " + this.socketFilePath + " unix");
    configurationAttachment.addRow("management-client");
    configurationAttachment.addRow("management-hold");
    configurationAttachment.addRow("management-query-proxy");
    // The caller's extra attachment is merged last, after every built-in row has been added.
    configurationAttachment.mergeFrom(this.additionalConfigurationAttachment);
    return configurationAttachment;
  }

  // Routes the split-tunnel domains and addresses outside the tunnel
  private final ConfigurationAttachment buildRouteAttachment() throws UnknownHostException {
    ConfigurationAttachment auth = new OpenVpnConfigurationAttachment();
    for (String str : this.connectionConfiguration.getDomains()) {
      if (InetValidation.Companion.isIpAddress(str)) {
        // getByName parses the address and its class picks the template; an UnknownHostException
        // propagates to connect, where it is caught as an IOException.
        InetAddress byName = InetAddress.getByName(str);
        if (byName instanceof Inet4Address) {
          List<String> rows = auth.getRows();
          String str2 = String.format(OPEN_VPN_DOMAIN_SPLIT_TUNNEL, Arrays.copyOf(new Object[]{str}, 1));
          rows.add(str2);
        } else if (byName instanceof Inet6Address) {
          List<String> rows2 = auth.getRows();
          String str3 = String.format(OPEN_VPN_IPV6_SPLIT_TUNNEL, Arrays.copyOf(new Object[]{str}, 1));
          rows2.add(str3);
        }
      } else if (InetValidation.Companion.matchesDomain(str)) {
        List<String> rows3 = auth.getRows();
        String str4 = String.format(OPEN_VPN_DOMAIN_SPLIT_TUNNEL, Arrays.copyOf(new Object[]{str}, 1));
        rows3.add(str4);
      }
    }
    return auth;
  }

  /**
   * Start intent sent from onServiceConnected; each extra key is the package name plus a suffix
   * such as .profileUUID, and the profile is sent both by UUID and version and as the object
   * itself.
   */
  private final Intent createServiceIntent() {
    String packageName = this.context.getPackageName();
    Intent intent = new Intent(this.context, VPNModuleOpenVPNService.class);
    intent.putExtra(packageName + ".profileUUID", this.currentProfile.getUUID().toString());
    intent.putExtra(packageName + ".profileVersion", this.currentProfile.mVersion);
    intent.putExtra(packageName + ".ARGV", VpnFiles.getArgv(this.context));
    intent.putExtra(packageName + ".nativelib", this.context.getApplicationInfo().nativeLibraryDir);
    intent.putExtra(packageName + ".profile", this.currentProfile);
    return intent;
  }

  // Setting the value registers or unregisters the status listeners
  private final void setListening(boolean z) {
    this.isListeningDelegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(z));
  }

  /**
   * Renders each library log item as text with the context and passes it to vpnStateManager as a
   * VpnLog.
   */
  private static final void vpnLogListener(OpenVpnConnection connection, LogItem it) {
    IVpnStateManager iVpnStateManager = connection.vpnStateManager;
    Context context = connection.context;
    String string = it.getString(context);
    iVpnStateManager.notifyLog(new VpnLog(0L, string, 1, null));
  }

  /**
   * Listeners are registered first so that no status update from the service is missed. The steps
   * run in order: network check, auth block, password file, config file, bind, revoke receiver.
   * Failures end in STATE_DISCONNECTED, or STATE_DISCONNECTED_ERROR when there is no network.
   * Listeners stay registered until disconnect, even after a failed attempt.
   */
  @Override // com.cyvano.vpn.module.common.api.IVpnConnection
  public void connect() {
    Unit unit;
    setListening(true);
    AppLogger companion = AppLogger.INSTANCE;
    companion.log("[VPN MODULE] - OpenVPN connect");
    companion.log("THREAD_NAME connect thread " + Thread.currentThread().getName());

    // Returns before pendingConnectionRequest is set, so no bind happens.
    if (this.networkStateProvider.getNetworkState() == INetworkStateProvider.NETWORK_DISCONNECTED) {
      companion.log("[VPN MODULE] - Network not available");
      this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED_ERROR, R.string.vpn_network_unavailable);
      this.currentState = IVpnStateListener.STATE_DISCONNECTED_ERROR;
      return;
    }
    this.pendingConnectionRequest = true;
    companion.log("[VPN MODULE] - Loading auth info");
    this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_auth_loading);
    this.currentState = IVpnStateListener.STATE_CONNECTING;
    // Null here only when the credentials CA failed to load, which skips the whole try block and
    // falls through to the unit == null report below.
    OpenVpnConfigurationAttachment openVpnConfigurationAttachmentBuildAuthAttachment = buildAuthAttachment();
    if (openVpnConfigurationAttachmentBuildAuthAttachment != null) {
      boolean z = true;
      this.currentState = IVpnStateListener.STATE_CONNECTING;
      try {
        companion.log("[VPN MODULE] - Writing password file");
        OpenVpnAuth openVpnAuth = this.openVpnAuth;
        // Only credentials auth has an auth-user-pass row, so only it gets a password file;
        // certificate auth writes none.
        if (openVpnAuth instanceof OpenVpnAuth.CredentialsOpenVpnAuth) {
          String str = ((OpenVpnAuth.CredentialsOpenVpnAuth) openVpnAuth).getUser()+ "\n" + ((OpenVpnAuth.CredentialsOpenVpnAuth) openVpnAuth).getPassword();
          String passwordFilePath = this.passwordFilePath;
          StringExtensionsKt.writeFile(str, passwordFilePath);
        }
        companion.log("[VPN MODULE] - Loading configuration");
        this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_config_loading);
        this.currentState = IVpnStateListener.STATE_CONNECTING;
        // z stays true on API 33 and up, where domain routing is already in the profile, so route
        // rows are added only below that version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          z = false;
        }
        if (z) {
          String baseConfiguration = buildBaseAttachment().render();
          String str2 = baseConfiguration + openVpnConfigurationAttachmentBuildAuthAttachment.render();
          // Only the part before the auth block is logged, so the CA, certificates and keys stay
          // out of the log.
          companion.log("Configuration: " + baseConfiguration);
          String configFilePath = VpnFiles.getConfigFilePath(this.context);
          StringExtensionsKt.writeFile(str2, configFilePath);
        } else {
          // Route rows go between the base settings and the auth block and are logged with the
          // base part; a lookup failure in buildRouteAttachment is an IOException and lands in the
          // catch below.
          String baseConfiguration = buildBaseAttachment().render() + buildRouteAttachment().render();
          String str3 = baseConfiguration + openVpnConfigurationAttachmentBuildAuthAttachment.render();
          companion.log("Configuration: " + baseConfiguration);
          String configFilePath2 = VpnFiles.getConfigFilePath(this.context);
          StringExtensionsKt.writeFile(str3, configFilePath2);
        }
        this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_CONNECTING, R.string.vpn_config_written);
        companion.log("[VPN MODULE] - Starting VPN Service");
        // This intent carries only the START_SERVICE action; the profile extras follow later with
        // createServiceIntent.
        Intent intent = new Intent(this.context, VPNModuleOpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // Binding creates the service. The tunnel is started later, in onServiceConnected.
        this.serviceBound = this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        companion.log("[VPN MODULE] - Registering broadcast");
        // An IOException in any earlier step skips both the bind and this registration.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.broadCastOnRevokeReceiver, new IntentFilter("de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER"));
        companion.log("[VPN MODULE] - Broadcast registered");
      } catch (IOException e) {
        AppLogger.INSTANCE.error(e, "[VPN MODULE] - Failed to write config file.");
        this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED, R.string.vpn_disconnected);
        this.currentState = IVpnStateListener.STATE_DISCONNECTED;
      }
      // unit is set even after a caught IOException, so the report below runs only when
      // buildAuthAttachment returned null and each failure is reported once.
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      companion.log("[VPN MODULE] - Could not obtain authAttachment");
      this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED, R.string.vpn_disconnected);
      this.currentState = IVpnStateListener.STATE_DISCONNECTED;
    }
  }

  @Override // com.cyvano.vpn.module.common.api.IVpnConnection
  public void disconnect() {
    AppLogger.INSTANCE.log("[VPN MODULE] - OpenVPN disconnect");
    // Listeners are removed first, so state updates caused by stopping the service do not reach
    // OpenVpnStateListener; that is why the password files are deleted here directly and
    // STATE_DISCONNECTED is reported at the end.
    setListening(false);
    this.pendingConnectionRequest = false;
    StringExtensionsKt.deleteFile(this.passwordFilePath);
    StringExtensionsKt.deleteFile(this.legacyPasswordFilePath);
    OpenVPNServiceInternal openVPNServiceInternal = this.openVPNServiceInternal;
    if (openVPNServiceInternal != null) {
      try {
        openVPNServiceInternal.stopVPN(false);
      } catch (RemoteException e) {
        AppLogger.INSTANCE.error(e, "[VPN MODULE] - Problem while disconnecting");
        VpnStatusRegistry.logException(e);
      }
      // Runs only when a service handle was obtained, after stopVPN has been tried even if it
      // threw.
      ProfileManager.clearConnectedVpnProfile(this.context);
      this.openVPNServiceInternal = null;
    }
    // serviceBound is cleared before unbinding so a later onServiceDisconnected or second
    // disconnect does not unbind again.
    if (this.serviceBound) {
      this.serviceBound = false;
      this.context.unbindService(this);
    }
    // LocalBroadcastManager ignores a receiver that is not registered, so disconnect also works
    // after a connect that failed before registration or was never called.
    LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.broadCastOnRevokeReceiver);
    this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED, R.string.vpn_disconnected);
    this.currentState = IVpnStateListener.STATE_DISCONNECTED;
  }

  @Override // com.cyvano.vpn.module.common.api.IVpnConnection
  public int getCurrentState() {
    return this.currentState;
  }

  @Override // android.content.ServiceConnection
  public void onServiceConnected(ComponentName name, IBinder binder) {
    AppLogger.INSTANCE.log("[VPN MODULE] - On service connected");
    // Without a pending request, e.g. a callback arriving after disconnect cleared the flag,
    // nothing is installed or started.
    if (this.pendingConnectionRequest) {
      AppLogger.INSTANCE.log("[VPN MODULE] - Replacing profile");
      ProfileManager profileManager = ProfileManager.getInstance(this.context);
      // The profile is stored in ProfileManager and marked connected before the start intent,
      // which names it by UUID and version, is sent.
      ProfileManagerExtensionsKt.replaceProfile(profileManager, this.context, this.currentProfile, this.currentProfile);
      AppLogger.INSTANCE.log("[VPN MODULE] - Changing profile state");
      ProfileManager.setConnectedVpnProfile(this.context, this.currentProfile);
      AppLogger.INSTANCE.log("[VPN MODULE] - Setting notification to VPN service");
      OpenVPNServiceInternalNotification openVPNServiceInternalNotificationAsInterface = OpenVPNServiceInternalNotification.Stub.asInterface(binder);
      try {
        // The handle is kept for disconnect's stopVPN call, and the foreground notification is
        // handed to the service before it is started.
        this.openVPNServiceInternal = openVPNServiceInternalNotificationAsInterface.asOpenVPNServiceInternal();
        openVPNServiceInternalNotificationAsInterface.setServiceNotification(this.foregroundNotification.getNotificationId(), this.foregroundNotification.getNotification());
      } catch (RemoteException e) {
        AppLogger.INSTANCE.error(e, "[VPN MODULE] - Problem while setting the notification");
        this.vpnStateManager.notifyStateChanged(IVpnStateListener.STATE_DISCONNECTED, R.string.vpn_disconnected);
        this.currentState = IVpnStateListener.STATE_DISCONNECTED;
        return;
      }
      AppLogger.INSTANCE.log("[VPN MODULE] - Running vpn service");
      // From API 26, a service started this way must use startForegroundService and then call
      // startForeground itself; older versions use startService.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.context.startForegroundService(createServiceIntent());
      } else {
        this.context.startService(createServiceIntent());
      }
    }
  }

  @Override // android.content.ServiceConnection
  public void onServiceDisconnected(ComponentName name) {
    AppLogger.INSTANCE.log("IOpenVPNServiceInternal binding disconnected");
    // Android keeps a binding after this callback and reconnects if the service comes back;
    // unbinding drops it, and clearing serviceBound first keeps disconnect from unbinding twice.
    if (this.serviceBound) {
      this.serviceBound = false;
      this.context.unbindService(this);
    }
  }
}
