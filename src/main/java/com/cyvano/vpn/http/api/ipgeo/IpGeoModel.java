/*
 * An empty abstract class with no fields, methods or constructors of its own.
 */
package com.cyvano.vpn.http.api.ipgeo;

public abstract class IpGeoModel {
}
