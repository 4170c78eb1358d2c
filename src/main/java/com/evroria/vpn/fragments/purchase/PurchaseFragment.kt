/*
 * Shows the monthly and yearly subscription buttons, fills their price labels from billing product
 * details, and forwards taps to the host when it implements PurchaseEventListener. Product details
 * may arrive before or after the view exists: the mSkuDetails setter updates the buttons when a
 * binding is present, and onViewCreated applies details already stored. The binding is set from
 * onCreateView to onDestroyView and the listener from onAttach to onDetach, so both are reached
 * through null-safe calls.
 */
package com.evroria.vpn.fragments.purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.billingclient.api.ProductDetails
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentPurchaseBinding

import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * The purchase screen used to purchase a subscription plan
 *
 */
@DelicateCoroutinesApi
class PurchaseFragment : Fragment() {

    private var binding: FragmentPurchaseBinding? = null
    private var mListenerPurchase: PurchaseEventListener? = null

    var mSkuDetails: List<ProductDetails>? = null
        set(mSkuDetails) {
            // Stored first so onViewCreated can apply it later; before the view exists the binding
            // is null and the update does nothing.
            field = mSkuDetails
            if (mSkuDetails != null) {
                configSkuButtons(mSkuDetails)
            }
        }

    private fun configSkuButtons(skuDetailsList: List<ProductDetails>) {
        for (skuDetails in skuDetailsList) {
            // Only these two product ids are matched and others are ignored; the price is the
            // formatted price of the first pricing phase of the first offer.
            if (skuDetails.productId == "1_month_discount") {
                binding?.oneMonthButton?.setText(
                    resources.getString(R.string.purchase_monthly_button_text, skuDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice),
                    TextView.BufferType.SPANNABLE
                )
            }

            if (skuDetails.productId == "1_year_new") {
                binding?.oneYearButton?.setText(
                    resources.getString(R.string.purchase_yearly_button_text, skuDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice),
                    TextView.BufferType.SPANNABLE
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves the listener null, so button taps
        // then do nothing.
        if (context is PurchaseEventListener) {
            mListenerPurchase = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPurchaseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; later setter calls then skip the
        // button update.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // The host is told first, because the reference is dropped on the next line.
        mListenerPurchase?.onDetachPurchaseFragment()
        mListenerPurchase = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial config if SkuDetails are available
        if (mSkuDetails != null) {
            configSkuButtons(mSkuDetails!!)
        }

        binding?.oneMonthButton?.setOnClickListener {
            mListenerPurchase?.openOneMonthSubscription()
        }

        binding?.oneYearButton?.setOnClickListener {
            mListenerPurchase?.openOneYearSubscription()
        }
    }
}
