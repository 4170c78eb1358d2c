/*
 * Renders the attachment's rows as text with a newline before each row, so rows "a" and "b" give
 * "\na\nb" and no rows give an empty string.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import com.cyvano.vpn.module.common.api.attachment.ConfigurationAttachment;

import java.util.Iterator;

public class OpenVpnConfigurationAttachment extends ConfigurationAttachment {
	@Override
	public String render() {
		StringBuilder builder = new StringBuilder();

		String row;
		// The row is appended in the for-update clause, after the newline appended in the body.
		for(Iterator iterator = getRows().iterator(); iterator.hasNext(); builder.append(row)) {
			row = (String)iterator.next();
			builder.append("\n");
		}

		return builder.toString();
	}
}
