/*
 * Binds LocationRow items to list rows, each with a name, an icon and a favorite star. The icon
 * shows connection status when the row's pop matches the activity's selected pop, and a country
 * flag otherwise. Taps on the name or the star pass the adapter position and the tapped view to
 * the listener, which tells them apart by view. The favorites list is read from settings on every
 * bind, and streaming mode, read once per holder, hides the star.
 */
package com.evroria.vpn.fragments.locationslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvano.vpn.sdk.model.VpnPop
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.FastVpnState
import com.evroria.vpn.consumer.FastVpnStateManager
import com.evroria.vpn.databinding.LocationItemBinding

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
class LocationsListAdapter internal constructor(
    private val locationsList: List<LocationRow>,
    private val mainActivity: MainActivity,
    private val listener: OnLocationClickListener
) : RecyclerView.Adapter<LocationsListAdapter.LocationViewHolder>() {
    /**
     * Replaced with the settings copy on every existInFavorites call, so it only mirrors the
     * latest read.
     */
    private var mFavoriteList = ArrayList<String>()

    inner class LocationViewHolder internal constructor(itemView: LocationItemBinding) : RecyclerView.ViewHolder(itemView.root), View.OnClickListener {
        val flagImage: ImageView = itemView.flagImage
        val locationName: TextView = itemView.locationName
        val favoriteImage: ImageView = itemView.favoriteImage
        override fun onClick(v: View?) {
            val position = adapterPosition
            // Ignore clicks while the holder has no adapter position
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(position, v)
        }
        // Streaming mode is read only when a holder is created, so holders made earlier keep their
        // star visibility.
        init {
            locationName.setOnClickListener(this)
            favoriteImage.setOnClickListener(this)
            when (MainApplication.instance?.settingsManager?.streamingModePref ?: false) {
                true -> favoriteImage.visibility = View.GONE
                false -> favoriteImage.visibility = View.VISIBLE
            }
        }
    }

    interface OnLocationClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    /**
     * Loads a new animation on each call, and clearing it lets a recycled icon stop spinning.
     */
    private fun animateSpinner(animate: Boolean, flagImage : ImageView) {
        if (animate) {
            val anim: Animation = AnimationUtils.loadAnimation(MainApplication.applicationContext(), R.anim.spinner_animation)
            anim.interpolator = LinearInterpolator()
            flagImage.startAnimation(anim)
        } else {
            flagImage.clearAnimation()
        }
    }

    private fun existInFavorites(row: LocationRow): Boolean {
        mFavoriteList = MainApplication.instance?.settingsManager?.favorites!!
        // The key is the lowercase country code and city joined by "_", so a pop with country code
        // "US" and city "Paris" gives "us_paris". A row with no pop uses the lowercased
        // ba_location string instead.
        val name_list = row.popLocation?.let { locationName(it) } ?: mainActivity.resources.getString(R.string.ba_location).lowercase()
        return mFavoriteList.contains(name_list)
    }

    private fun getFlagId(currentItem: LocationRow): Int {
        val state = FastVpnStateManager.getCurrentState()
        // Matches on city and country code. If both the selected pop and the row's pop are null,
        // both sides compare null with null, so that row also gets the status icon.
        if (mainActivity.selectedPop?.city == currentItem.popLocation?.city && mainActivity.selectedPop?.countryCode == (currentItem.popLocation?.countryCode ?: null)) {
            // Any other state falls through to the flag lookup below.
            when (state) {
                FastVpnState.CONNECTING -> return R.drawable.spinner_orange
                FastVpnState.FAILED -> return R.drawable.error_red
                FastVpnState.CONNECTED -> return R.drawable.success
                else -> {}
            }
        }

        return currentItem.popLocation?.countryCode?.let {
            // The drawable is looked up by name at runtime, so "DE" resolves to the resource named
            // "ic_de".
            val flagId = "ic_${it.lowercase()}"
            return mainActivity.resources.getIdentifier(flagId, "drawable", mainActivity.packageName)
        } ?: R.drawable.location_icon
    }

    private fun locationName(popLocation: VpnPop) : String {
        return popLocation.countryCode.lowercase(Locale.ROOT) + "_" + popLocation.city.lowercase(Locale.ROOT)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // A position past the end of the list gets a blank placeholder row with the default icon
        // and an unselected star.
        if (locationsList.size > position) {
            val currentItem = locationsList[position]
            holder.locationName.text = locationsList[position].name
            val flagId = getFlagId(currentItem)
            holder.flagImage.setImageResource(flagId)
            // Holders are recycled, so a spinner animation started on a connecting row is cleared
            // once that row shows anything else.
            when (flagId) {
                R.drawable.spinner_orange -> {
                    animateSpinner(true, holder.flagImage)
                }
                else -> {
                    animateSpinner(false, holder.flagImage)
                }
            }
            // Shows the selected star only when the row's key is in the favorites list just read
            // from settings.
            holder.favoriteImage.setImageResource(existInFavorites(currentItem).let { exists ->
                if (exists) R.drawable.favorite_selected
                else R.drawable.favorite_regular
            })
        } else {
            holder.favoriteImage.setImageResource(R.drawable.favorite_regular)
            holder.flagImage.setImageResource(R.drawable.location_icon)
            holder.locationName.text = ""
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return locationsList.size
    }
}
