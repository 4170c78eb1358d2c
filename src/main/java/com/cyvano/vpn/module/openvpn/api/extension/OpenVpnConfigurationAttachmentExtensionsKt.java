package com.cyvano.vpn.module.openvpn.api.extension;

import com.cyvano.vpn.module.openvpn.api.configuration.OpenVpnConfigurationAttachment;

public final class OpenVpnConfigurationAttachmentExtensionsKt {

    /**
     * Appends an XML element to an {@link OpenVpnConfigurationAttachment} in the format below
     * {@code <key>}
     * {@code content}
     * {@code </key>}
     */
    public static final void appendXmlElement(
            final OpenVpnConfigurationAttachment attachment,
            final String key,
            final String content) {

        // Content sits on its own line and is not escaped. Example: key "ca" and content "X" give
        // "<ca>\nX\n</ca>\n".
        final String row = "<" + key + ">\n" + content + "\n</" + key + ">\n";

        attachment.addRow(row);
    }
}
