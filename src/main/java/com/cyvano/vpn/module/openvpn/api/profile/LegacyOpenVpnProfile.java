/*
 * Turns a raw OpenVPN configuration text, a CA certificate and a username and password into files
 * on disk and an intent that starts the VPN service. The Builder gathers these values along with
 * the split-tunnel, local-LAN and MTU options, and build() is the only caller of the private
 * constructor. getStartServiceIntent asks buildConfig for the final configuration and writes it to
 * the engine's config path. It then writes the credentials to a cache file that the
 * configuration's auth-user-pass line points at, and returns an intent for VPNModuleOpenVPNService
 * carrying this profile. copy and clone both go through the base copyProfile and carry over the
 * MTU flag.
 */
package com.cyvano.vpn.module.openvpn.api.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import de.blinkt.wlvpnopenvpn.core.VpnFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import de.blinkt.openvpn.VpnProfile;

/**
 * Profile for connecting to OpenVpn with a configuration, a certificate and credentials.
 */
public final class LegacyOpenVpnProfile extends VpnProfile implements Serializable, Cloneable {

    /**
     * Fixed name of the credentials file inside the cache directory, so each start overwrites the
     * same file.
     */
    private static final String PASSWORD_FILE = "YmVlcg.conf";

    private String mConfigFile;
    private String mCertificate;
    private String mUsername;
    private String mPassword;
    private boolean shouldOverrideMobileMtu;

    /**
     * Management interface options appended to the configuration.
     */
    private String managementOptions(String mgmtSocketPath) {

        // With socket path /c/mgmtsocket the result is the lines "management /c/mgmtsocket unix",
        // "management-client", "management-hold", "management-query-passwords" and
        // "management-query-proxy". The last line has no trailing newline, which is why
        // buildConfig appends this block last.
        return (String.format("management %s unix\n", mgmtSocketPath)) +
                "management-client\n" +
                "management-hold\n" +
                "management-query-passwords\n" + "management-query-proxy";
    }

    public LegacyOpenVpnProfile copy() throws CloneNotSupportedException {

        // The cast needs copyProfile to return an object of this runtime class, or it throws
        // ClassCastException; the MTU flag is then set on the copy explicitly.
        final LegacyOpenVpnProfile profile = (LegacyOpenVpnProfile) super.copyProfile();
        profile.shouldOverrideMobileMtu = this.shouldOverrideMobileMtu;

        return profile;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone delegates to copy, so both produce the same result.
        return copy();
    }

    public String buildConfig(final String passwordFilePath, final String mgmtSocketFilePath) {

        // Order: raw config, then the <ca> block, then the credentials line, then the management
        // lines. The leading newline before <ca> keeps the tag off the config's last line even
        // when the config has no trailing newline. For example, passwordFilePath "/c/p.conf"
        // yields the line "auth-user-pass /c/p.conf".
        return mConfigFile +
                "\n<ca>\n" +
                mCertificate +
                "\n</ca>\n" +
                "auth-user-pass " + passwordFilePath + "\n" +
                managementOptions(mgmtSocketFilePath);
    }

    /**
     * Writes the configuration and the credentials to disk and returns the intent that starts the service,
     * or null when the files can't be written.
     */
    @Override
    public Intent getStartServiceIntent(Context context) {

        final String packageName = context.getPackageName();
        final ApplicationInfo applicationInfo = context.getApplicationInfo();

        // Extra keys are prefixed with the package name, for example "<packageName>.profileUUID",
        // so the receiving service must read them under the same prefix.
        Intent startSvcIntent = new Intent(context, VPNModuleOpenVPNService.class);
        startSvcIntent.putExtra(packageName + ".profileUUID", this.getUUID().toString());
        startSvcIntent.putExtra(packageName + ".profileVersion", this.mVersion);
        startSvcIntent.putExtra(packageName + ".ARGV", VpnFiles.getArgv(context));

        startSvcIntent.putExtra(packageName + ".nativelib", applicationInfo.nativeLibraryDir);

        // The whole profile travels as a Serializable extra, so every field of this class must
        // stay serializable.
        startSvcIntent.putExtra(packageName + ".profile", this);

        // Both paths sit in the cache directory; the socket path is only written into the config,
        // and this method creates no file for it.
        final File cacheDir = context.getCacheDir();
        final File passwordFile = new File(cacheDir, PASSWORD_FILE);
        final File mgmtSocketPath = new File(cacheDir, "mgmtsocket");
        final String passwordFilePath = passwordFile.getAbsolutePath();
        final String mgmtSocketAbsolutePath = mgmtSocketPath.getAbsolutePath();

        try {
            String config = buildConfig(passwordFilePath, mgmtSocketAbsolutePath);

            // The config is written before the credentials, and each stream is closed in its
            // finally block even when the write throws.
            OutputStream configOutputStream = new FileOutputStream(VpnFiles.getConfigFilePath(context));
            try {
                configOutputStream.write(config.getBytes(Charset.forName("UTF-8")));
            } finally {
                configOutputStream.close();
            }

            String userName = this.mUsername;
            String password = this.mPassword;

            // Username on the first line and password on the second, the two-line layout OpenVPN's
            // auth-user-pass file expects.
            String username_password = userName + "\n" + password;

            OutputStream outputStream = new FileOutputStream(passwordFilePath);
            try {
                outputStream.write(username_password.getBytes(Charset.forName("UTF-8")));
            } finally {
                outputStream.close();
            }

            return startSvcIntent;

        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Private, so profiles are only created through Builder.build().
     */
    private LegacyOpenVpnProfile(String name, String configFile, String certificate, String userName, String password) {
        super(name);

        this.mConfigFile = configFile;
        this.mCertificate = certificate;
        this.mUsername = userName;
        this.mPassword = password;
    }

    /**
     * Builder used to construct a LegacyOpenVpnProfile.
     */
    public static class Builder {

        private boolean shouldOverrideMobileMtu;
        private String configFile;
        private String sessionName;
        private String userName;
        private String password;
        private String certificate;
        /**
         * Starts as an empty list so build() works without setSplitTunnelApps; passing null there
         * makes build() throw at isEmpty().
         */
        private List<String> splitTunnelApps = new ArrayList<>();
        private boolean isLocalLanAllowed = false;

        public Builder(String sessionName, String configFile, String certificate, String userName, String password) {
            this.sessionName = sessionName;
            this.configFile = configFile;
            this.certificate = certificate;
            this.userName = userName;
            this.password = password;
            shouldOverrideMobileMtu = false;
        }

        public Builder setOverrideMobileMtu(boolean overrideMobileMtu) {
            this.shouldOverrideMobileMtu = overrideMobileMtu;
            return this;
        }

        /**
         * Takes a raw List and stores the caller's list object; its elements are added to the
         * profile's app list in build().
         */
        public Builder setSplitTunnelApps(List splitTunnelApps) {
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public Builder setLocalLanAllowed(boolean isLocalLanAllowed) {
            this.isLocalLanAllowed = isLocalLanAllowed;
            return this;
        }

        public LegacyOpenVpnProfile build() {

            LegacyOpenVpnProfile newProfile = new LegacyOpenVpnProfile(sessionName, configFile, certificate, userName, password);

            // Only a non-empty list sets mAllowedAppsVpnAreDisallowed and adds the apps; an empty
            // list leaves both base fields as they are.
            if (!splitTunnelApps.isEmpty()) {
                newProfile.mAllowedAppsVpnAreDisallowed = true;
                newProfile.mAllowedAppsVpn.addAll(splitTunnelApps);
            }

            // Applied on every build, so the default false overwrites whatever the base
            // constructor set.
            newProfile.mAllowLocalLAN = isLocalLanAllowed;
            newProfile.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return newProfile;
        }
    }
}
