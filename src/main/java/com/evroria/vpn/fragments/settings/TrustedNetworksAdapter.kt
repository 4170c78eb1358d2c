/*
 * Renders trusted network names in a RecyclerView, one row per list entry, and reports trash-icon
 * taps to the listener by adapter position. An empty-string entry is drawn as the "no networks"
 * row without icons. The row whose name equals currentNetworkName shows the Wi-Fi icon, and the
 * last row hides its divider. The list is held by reference, so changes made by the owner appear
 * after a notify.
 */
package com.evroria.vpn.fragments.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.divider.MaterialDivider
import com.evroria.vpn.R
import com.evroria.vpn.databinding.TrustedNetworkItemBinding

class TrustedNetworksAdapter(
    trustedNetworks: ArrayList<String>,
    currentNetworkName: String?,
    private val listener: TrustedNetworkClickListener,
) : RecyclerView.Adapter<TrustedNetworksAdapter.TrustedNetworksViewHolder>() {
    private val trustedNetworks: ArrayList<String>
    private val currentNetworkName: String?

    init {
        this.trustedNetworks = trustedNetworks
        this.currentNetworkName = currentNetworkName
    }

    override fun onBindViewHolder(holder: TrustedNetworksViewHolder, position: Int) {
        // getItemCount returns the list size, so this branch runs only if the list shrank after
        // the count was taken.
        if (trustedNetworks.size <= position) {
            holder.networkName.text = ""
            holder.wifiImage.visibility = View.INVISIBLE
        } else {
            // Example: with three entries, position 2 hides its divider and positions 0 and 1 show
            // it.
            holder.divider.visibility = if (position == trustedNetworks.size - 1) View.INVISIBLE else View.VISIBLE

            val networkName = trustedNetworks[position]
            holder.networkName.text = networkName

            // A null currentNetworkName never matches, so no icon is shown then.
            if (currentNetworkName == networkName.toString()) {
                holder.wifiImage.visibility = View.VISIBLE
            } else {
                holder.wifiImage.visibility = View.INVISIBLE
            }

            // The placeholder overrides the icon choice above; GONE also frees the icon's space in
            // the row.
            if (networkName.isEmpty()) {
                holder.wifiImage.visibility = View.GONE
                holder.networkName.text = " " + holder.itemView.context.getText(R.string.settings_no_networks)
                holder.trashImage.visibility = View.INVISIBLE
            } else {
                holder.trashImage.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustedNetworksViewHolder {
        val binding = TrustedNetworkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrustedNetworksViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return trustedNetworks.size
    }

    inner class TrustedNetworksViewHolder(itemView: TrustedNetworkItemBinding): RecyclerView.ViewHolder(itemView.root), View.OnClickListener {
        val networkName: TextView = itemView.networkName
        val wifiImage: ImageView = itemView.wifiImage
        val trashImage: ImageView = itemView.trashImage
        val divider: MaterialDivider = itemView.divider

        init {
            // Only the trash icon takes clicks; tapping the rest of the row does nothing.
            trashImage.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // NO_POSITION means the row is not bound to an item at the moment, so no callback is
            // made.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterPosition, v)
            }
        }
    }

    interface TrustedNetworkClickListener {
        fun onItemClick(position: Int, v: View?)
        /**
         * The fragment meets this with Fragment's own getContext.
         */
        fun getContext(): Context?
    }
}
