/*
 * Final class that declares no members, so it holds nothing.
 */
package com.cyvano.vpn.strongswan;

public final class StrongSwanResourceIds {
}
