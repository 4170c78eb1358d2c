package com.evroria.vpn.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.consumer.SubscriptionManager
import com.evroria.vpn.databinding.FragmentExpireSoonNotificationBinding

/** "Subscription expires soon" bubble: turn on auto-renewal, or close. */
class ExpireSoonFragment : Fragment() {

    private var binding: FragmentExpireSoonNotificationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExpireSoonNotificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.autorenewButtonContainer?.setOnClickListener {
            SubscriptionManager.getInstance().showSubscriptionDialog(this)
            parentFragmentManager.popBackStack()
        }
        binding?.localNotificationCloseButton?.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
