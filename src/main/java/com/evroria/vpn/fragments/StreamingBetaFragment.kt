/*
 * The layout lives in a nullable binding from onCreateView to onDestroyView. Both buttons pop the
 * parent manager's back stack, and explore then runs the optional callback.
 */
package com.evroria.vpn.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.databinding.FragmentLocalStreamingBetaNotificationBinding

/** "Streaming beta" bubble: explore runs the given action, close just leaves. */
class StreamingBetaFragment(private val onExplore: (() -> Unit)? = null) : Fragment() {

    private var binding: FragmentLocalStreamingBetaNotificationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLocalStreamingBetaNotificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.exploreBtnContainer?.setOnClickListener {
            // popBackStack only enqueues the pop, so onExplore runs before the bubble is actually
            // removed.
            parentFragmentManager.popBackStack()
            onExplore?.invoke()
        }
        binding?.localNotificationCloseButton?.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the safe calls in the listeners' setup find no views.
        binding = null
    }
}
