package com.evroria.vpn.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.databinding.FragmentNoNetworkBinding

/** Shown while there is no network; the main screen takes it away when the network is back. */
class NoNetworkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNoNetworkBinding.inflate(inflater, container, false).root
}
