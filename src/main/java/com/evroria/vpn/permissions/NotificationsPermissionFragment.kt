/*
 * Shows a notification-permission screen whose button asks PermissionsManager for
 * POST_NOTIFICATIONS. The result callback registered in onCreate pops this fragment off the
 * activity back stack whatever the outcome, because the handler ignores the result.
 */
package com.evroria.vpn.permissions

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.databinding.FragmentNotificationsPermissionBinding

class NotificationsPermissionFragment : Fragment() {

    var binding: FragmentNotificationsPermissionBinding? = null

    private fun permissionResultHandler() {
        close()
    }

    private fun close() {
        (activity as? MainActivity)?.supportFragmentManager?.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists, so the launcher is ready by the time the
        // button can be tapped.
        PermissionsManager.registerPermissionsLauncher(this) {
            permissionResultHandler()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationsPermissionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.mainActionButton?.setOnClickListener {
            PermissionsManager.checkAndAskForPermission(this, Manifest.permission.POST_NOTIFICATIONS, false)
        }
    }
}
