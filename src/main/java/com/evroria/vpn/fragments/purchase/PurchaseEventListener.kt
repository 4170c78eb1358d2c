package com.evroria.vpn.fragments.purchase

/**
 * Callback for purchase events specifically
 *
 */
interface PurchaseEventListener {
    fun openOneMonthSubscription()
    fun openOneYearSubscription()
    /**
     * Called from onDetach just before the fragment drops its listener reference.
     */
    fun onDetachPurchaseFragment()
}
