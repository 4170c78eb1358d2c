package com.cyvano.vpn.module.common.api;

/**
 * Manages the state of the VPN, who listens to when the state has changed, and notifies them when
 * it is updated
 */
public interface IVpnStateManager {

    /**
     * Add a listener to listen to when state has changed
     *
     * @param listener The listener to add to this state manager
     */
    public void addListener(IVpnStateListener listener);

    /**
     * Notifies all client application listeners that data has been transferred
     *
     */
    public void notifyDataTransferred(IVpnDataTransferred vpnDataTransferred);

    /**
     * Notify all client applications listeners that the state has changed
     * @param state The state that has changed
     * @param detailedState The detailed state if there is an error so a proper error can be shown in the view. Default to no error.
     */
    public void notifyStateChanged(int state, int detailedState);

    /**
     * Notify all client applications listeners that an update to the main log has been added
     */
    public void notifyLog(IVpnLog log);

}
