/*
 * Shows a notification screen over a blur view that fades in on each resume and fades out before
 * the fragment pops itself off the back stack. Every button closes the screen through that
 * fade-out, and reconnect first asks a hosting MainActivity to connect the VPN. The binding exists
 * only between onCreateView and onDestroyView, so helpers null-check it and do nothing once the
 * view is gone.
 */
package com.evroria.vpn.fragments.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.databinding.FragmentUpdateSettingsNotificationBinding

class UpdateSettingsNotificationFragment : Fragment() {
    private var binding: FragmentUpdateSettingsNotificationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUpdateSettingsNotificationBinding.inflate(inflater, container,false)
        return binding?.root ?: return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickListeners()
    }

    override fun onResume() {
        super.onResume()
        showBlur()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun hideBlur(completion: (() -> Unit)?) {
        val blurView = binding?.blurView ?: return
        // Fades to 0.1 over 300 ms, then hides the view and only then runs completion, so callers
        // act after the fade finishes.
        blurView.animate().alpha(0.1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                blurView.visibility = View.INVISIBLE
                completion?.invoke()
            }
        })
    }

    private fun showBlur() {
        val blurView = binding?.blurView ?: return
        // Skipped when the blur is already visible, so repeated resumes do not restart the fade.
        if (blurView.visibility == View.INVISIBLE) {
            blurView.alpha = 0f
            blurView.animate().alpha(0.5f).setDuration(800).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    blurView.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun setOnClickListeners() {
        binding?.closeButton?.setOnClickListener {
            closeFragment()
        }
        binding?.reconnectButton?.setOnClickListener {
            val parentActivity = activity
            if (parentActivity is MainActivity) {
                parentActivity.connectVpn()
            }
            closeFragment()
        }
        binding?.cancelButton?.setOnClickListener {
            closeFragment()
        }
    }

    private fun closeFragment()  {
        hideBlur {
            // This runs 300 ms after the click, when the fragment may be detached or its activity
            // finishing; the checks keep requireActivity from throwing.
            if (isAdded && activity != null && !requireActivity().isFinishing) {
                parentFragmentManager.popBackStack()
            }
        }
    }
}
