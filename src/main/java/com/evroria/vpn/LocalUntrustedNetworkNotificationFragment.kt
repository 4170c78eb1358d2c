/*
 * An empty Fragment subclass that adds no members, so Fragment's defaults apply unchanged.
 */
package com.evroria.vpn

import androidx.fragment.app.Fragment

class LocalUntrustedNetworkNotificationFragment : Fragment()
