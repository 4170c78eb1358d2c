/*
 * Shows a warning that the device has joined an untrusted Wi-Fi network, named by the ssid
 * argument, and offers to connect the VPN, trust the network or dismiss. On resume a translucent
 * overlay fades in. Dismissing or connecting fades it out and then pops the back stack; connecting
 * also calls the activity's connectVpn after the pop. Trusting saves the ssid and broadcasts
 * UPDATE_UI. It then fades the overlay, slides the warning panel away and shows a confirmation
 * bubble, which slides back after three seconds before the fragment pops itself. View access goes
 * through the nullable binding, so most helpers return early once the view is gone.
 */
package com.evroria.vpn.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentLocalUntrustedNetworkNotificationBinding

class UntrustedNetworkFragment(): Fragment() {

    // Kept in the arguments, so a fragment the system recreates shows the same network.
    constructor(ssid: String) : this() {
        arguments = bundleOf("ssid" to ssid)
    }

    /**
     * Requires an "ssid" string in the arguments; a fragment built with the no-argument
     * constructor and no arguments throws here on first use.
     */
    private val ssid: String get() = requireArguments().getString("ssid")!!

    private var binding: FragmentLocalUntrustedNetworkNotificationBinding? = null

    // region UI Utils
    private fun showBlur() {
        val overlay = binding?.blurView ?: return

        // Only an INVISIBLE overlay is animated, so a second onResume does not restart the fade.
        // The overlay turns VISIBLE as the 800 ms fade from 0 to 0.5 begins.
        if (overlay.visibility != View.INVISIBLE) return

        binding?.blurView?.apply {
            alpha = 0f
            animate()
                .alpha(0.5f)
                .setDuration(800)
                .setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        super.onAnimationStart(animator)
                        overlay.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * The completion runs only from onAnimationEnd. If binding is already null, no animation
     * starts and the completion never runs, so close() then neither pops nor connects.
     */
    private fun hideBlur(completion: (() -> Unit)?) {
        binding?.apply {
            blurView?.animate()
                ?.alpha(0.1f)
                ?.setDuration(300)
                ?.setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        blurView.visibility = View.INVISIBLE
                        completion?.invoke()
                    }
                })
        }
    }

    private fun hideUntrustedNetworkContainer() {
        val overlay = binding?.untrustedNetworkContainer ?: return
        // Animates to an absolute offset of height plus 40 pixels, so a 300 px panel ends 340 px
        // below its laid-out position.
        ObjectAnimator.ofFloat(
            overlay,
            "translationY",
            overlay.height.toFloat() + 40
        ).apply {
            duration = 500
            start()
        }
    }

    private fun showLocalNotificationBubble() {
        val overlay = binding?.localBubbleNotificationContainer ?: return

        overlay.visibility = View.VISIBLE

        // The bubble moves to the same kind of offset, height plus 40, and
        // hideLocalNotificationBubble later returns it to 0.
        ObjectAnimator.ofFloat(
            overlay,
            "translationY",
            overlay.height.toFloat() + 40
        ).apply {
            duration = 500
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // nothing
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Keep the bubble visible for a while before sliding it back
                    Handler(Looper.getMainLooper()).postDelayed({
                        hideLocalNotificationBubble()
                    }, 3000)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // nothing
                }
            })
            start()
        }
        hideUntrustedNetworkContainer()
    }

    internal fun hideLocalNotificationBubble() {
        val overlay = binding?.localBubbleNotificationContainer ?: return

        ObjectAnimator.ofFloat(
            overlay,
            "translationY",
            0f
        ).apply {
            duration = 500
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // nothing
                }

                // This pop is how the trust path removes the fragment, because close() is not
                // called on that path.
                override fun onAnimationEnd(animation: Animator) {
                    overlay.visibility = View.GONE
                    (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // nothing
                }
            })
            start()
        }
    }
    // endregion

    // region Setup
    private fun setupViews() {
        val textView = binding?.titleText
        textView?.text = "${getString(R.string.untrusted_notification_title)}\n${ssid}"

        val cornerRadius = 24.0f
        val imageView = binding?.topBackgroundImage
        imageView?.outlineProvider = object : ViewOutlineProvider() {
           override fun getOutline(view: View?, outline: Outline?) {
               // Extend below the view so only the top corners are rounded
               outline?.setRoundRect(
                   0, 0, view!!.width,
                   (view.height + cornerRadius).toInt(), cornerRadius
               )
           }
        }
        imageView?.clipToOutline = true
    }

    private fun setupListeners() {
        binding?.localNotificationCloseButton?.setOnClickListener {
            close()
        }

        binding?.connectBtnContainer?.setOnClickListener {
            // The completion runs after popBackStack is requested, so the VPN connection starts as
            // the fragment is leaving.
            close(completion = {
                (activity as? MainActivity)?.connectVpn()
            })
        }

        binding?.trustBtnContainer?.setOnClickListener {
            addNetworkToTrusted()
        }

        // Tapping the overlay dismisses the fragment, the same as the close button.
        binding?.blurView?.setOnClickListener {
            close()
        }
    }

    private fun addNetworkToTrusted() {
        // If the application instance or its settingsManager is null, nothing is saved and the
        // fragment stays on screen.
        val settingsManager = MainApplication.
            instance?.
            settingsManager ?: return
        val wifiList = ArrayList(settingsManager.getTrustedWiFiListPref())

        wifiList.add(ssid)
        // Converting to a set drops duplicates, so trusting an ssid that is already in the list
        // leaves the stored set unchanged.
        settingsManager.updateTrustedWiFiListPref(wifiList.toSet())

        // The broadcast is sent through the application context with only the action "UPDATE_UI"
        // and no extras.
        MainApplication.applicationContext().sendBroadcast(Intent("UPDATE_UI"))

        hideBlur(completion = {
            showLocalNotificationBubble()
        })
    }
    // endregion

    private fun close(completion: (() -> Unit)? = null) {
        hideBlur(completion = {
            (activity as? MainActivity)?.supportFragmentManager?.apply {
                popBackStack()
            }
            completion?.invoke()
        })
    }

    // region Fragment Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentLocalUntrustedNetworkNotificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        showBlur()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later calls to the helpers return early instead of touching
        // views that no longer exist.
        binding = null
    }
    // endregion
}
