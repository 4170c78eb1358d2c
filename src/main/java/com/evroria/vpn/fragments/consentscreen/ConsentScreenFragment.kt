/*
 * Shows a consent screen with two exits. The close button only pops the back stack. The
 * get-started button records in settings that consent was shown, pops the back stack and then runs
 * the optional callback supplied by the creator.
 */
package com.evroria.vpn.fragments.consentscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.databinding.FragmentConsentScreenBinding

import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
class ConsentScreenFragment(
    private val acceptedCompletion: (() -> Unit)? = null
): Fragment() {

    /**
     * Holds views only between onCreateView and onDestroyView, so it is cleared there and the
     * fragment keeps no destroyed views.
     */
    private var binding: FragmentConsentScreenBinding? = null

    private fun acceptAndClose() {
        MainApplication.instance?.settingsManager?.updateConsentScreenShown(true)
        close()
        acceptedCompletion?.invoke()
    }

    /**
     * Does nothing unless the host is MainActivity, because the safe cast yields null otherwise.
     */
    private fun close() {
        (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConsentScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener { close() }
        binding?.btnGetStarted?.setOnClickListener { acceptAndClose() }
    }
}
