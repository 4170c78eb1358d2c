/*
 * Abstract base class with no state and only a public no-argument constructor.
 */
package com.cyvano.vpn.sdk.di;

public abstract class SdkDiBase {

    public SdkDiBase() {}
}
