/*
 * Presents a permissions explanation over a blur view that fades in on resume and fades out before
 * the fragment is popped. Tapping the close button or the blur view runs close, and the link text
 * opens the knowledge-base URL.
 */
package com.evroria.vpn.permissions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.Utils
import com.evroria.vpn.databinding.FragmentPermissionsExplanationBinding
import com.evroria.vpn.fragments.settings.SettingsURL

class PermissionsExplanationFragment : Fragment() {

    var binding: FragmentPermissionsExplanationBinding? = null

    /**
     * Fades the blur view to alpha 0.1 over 300 ms, then hides it and pops the back stack. With no
     * binding nothing happens, so the fragment stays.
     */
    private fun close() {
        binding?.blurView?.let { blurView ->
            blurView.animate().alpha(0.1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationStart(animation)
                    blurView.visibility = View.INVISIBLE
                    val activity = activity as? MainActivity
                    activity?.supportFragmentManager?.popBackStack()
                }
            })
        }
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            close()
        }

        binding?.linkText?.setOnClickListener {
            Utils.openURL(this, SettingsURL.KNOWLEDGE_BASE.URL)
        }

        // The blur view itself also dismisses, matching the close button.
        binding?.blurView?.setOnClickListener {
            close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPermissionsExplanationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.blurView?.apply {
            // Animates only from invisible, as after close, fading from alpha 0 to 0.5 over 800 ms
            // and making the view visible once the animation starts.
            if (visibility == View.INVISIBLE) {
                alpha = 0.0f
                animate()?.alpha(0.5f)
                    ?.setDuration(800)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            visibility = View.VISIBLE
                        }
                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
