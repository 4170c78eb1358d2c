/*
 * Binds a list of location rows in a RecyclerView, each with a name, an icon and a favourite
 * marker. The icon comes from the current connection state in ConnectionManager and from whether
 * the row's pop matches the selected pop, and the connecting icon spins. Favourite status is
 * re-read from the application settings on every bind. Taps on the name or the favourite icon go
 * to the listener with the holder's position.
 */
package app.locations

import app.ui.binding.ItemLocationBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvano.vpn.sdk.model.VpnPop
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.ConnectionManager
import com.evroria.vpn.consumer.VpnState2
import java.util.Locale

class LocationAdapter(private val locationsList: List<LocationItem>, private val mainActivity: MainActivity, private val listener: OnLocationClickListener, private val selectedPop: VpnPop?) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    /**
     * Overwritten with the settings' favourites list on each isFavorite call, so it only holds the
     * last list read.
     */
    private var popNames: ArrayList<String> = ArrayList()

    interface OnLocationClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun getItemCount(): Int {
        return locationsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = ItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // A position past the end of the list gets a blank row with default images instead of an
        // index error.
        if (this.locationsList.size <= position) {
            holder.favoriteImage.setImageResource(R.drawable.ic_favourite_unselected)
            holder.flagImage.setImageResource(R.drawable.default_flag)
            holder.locationName.text = ""
            return
        }
        val location = this.locationsList[position]
        holder.locationName.text = location.name
        val iconResId = getIconResource(location, this.selectedPop)
        holder.flagImage.setImageResource(iconResId)
        // A connecting row spins its flag, and any other row stops any spin left on a reused
        // view.
        when (iconResId) {
            R.drawable.ic_connecting -> {
                this.animateFlag(true, holder.flagImage)
            }
            else -> {
                this.animateFlag(false, holder.flagImage)
            }
        }
        holder.favoriteImage.setImageResource(if (this.isFavorite(location)) R.drawable.ic_favourite_selected else R.drawable.ic_favourite_unselected)
    }

    inner class LocationViewHolder(itemView: ItemLocationBinding) : RecyclerView.ViewHolder(itemView.root), View.OnClickListener {
        val flagImage: ImageView
        val locationName: TextView
        val favoriteImage: ImageView

        override fun onClick(view: View?) {
            // A position of NO_POSITION is dropped, so the listener never receives it.
            val position = j()
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position, view)
            }
        }

        init {
            flagImage = itemView.flagImage
            locationName = itemView.locationName
            favoriteImage = itemView.favoriteImage
            locationName.setOnClickListener(this)
            favoriteImage.setOnClickListener(this)

            // Streaming mode is read once, when the holder is created, so a reused holder keeps
            // the visibility it was given then even if the setting later changes.
            if (MainApplication.getInstance()?.settings?.isStreamingModeEnabled == true) {
                this.favoriteImage.visibility = View.GONE
            } else {
                this.favoriteImage.visibility = View.VISIBLE
            }
        }
    }

    private fun animateFlag(animate: Boolean, view: ImageView) {
        if (animate) {
            // A new rotate animation is loaded on each call, and the linear interpolator keeps the
            // spin at a constant speed.
            val startAnimation = AnimationUtils.loadAnimation(MainApplication.appContext, R.anim.rotate)
            startAnimation.interpolator = LinearInterpolator()
            view.startAnimation(startAnimation)
            return
        }
        view.clearAnimation()
    }

    private fun isFavorite(locationItem: LocationItem): Boolean {
        popNames = MainApplication.getInstance()?.settings?.favoriteLocations as ArrayList<String>
        // A row without a pop is keyed by the lowercased fastest-server string and other rows by
        // getPopKey, and that key is looked up in the favourites list.
        return popNames.contains(if (locationItem.pop == null) mainActivity.resources.getString(R.string.fastest_server).lowercase(Locale.ROOT) else locationItem.pop?.let { getPopKey(it) })
    }

    private fun getIconResource(locationItem: LocationItem, selectedPop: VpnPop?): Int {
        // Only CONNECTING, CONNECTED and FAILED mark the row whose pop equals selectedPop on both
        // g() and i(). Two null pops also compare equal, so with no selected pop a row without a
        // pop gets the state icon.
        return when (ConnectionManager.getState(true)) {
            VpnState2.CONNECTING -> {
                if (selectedPop?.g() == locationItem.pop?.g() && selectedPop?.i() == locationItem.pop?.i()) {
                    R.drawable.ic_connecting
                } else {
                    getDefaultIconResource(locationItem)
                }
            }
            VpnState2.CONNECTED -> {
                if (selectedPop?.g() == locationItem.pop?.g() && selectedPop?.i() == locationItem.pop?.i()) {
                    R.drawable.ic_connected
                } else {
                    getDefaultIconResource(locationItem)
                }
            }
            VpnState2.FAILED -> {
                if (selectedPop?.g() == locationItem.pop?.g() && selectedPop?.i() == locationItem.pop?.i()) {
                    R.drawable.ic_disconnect
                } else {
                    getDefaultIconResource(locationItem)
                }
            }
            VpnState2.DISCONNECTED, VpnState2.DISCONNECTING -> getDefaultIconResource(locationItem)
        }
    }

    private fun getDefaultIconResource(locationItem: LocationItem): Int {
        val countryCode = locationItem.pop?.i()
        // The drawable name is ic_ plus the lowercased i() value, so "AB" looks up ic_ab.
        // getIdentifier returns 0 when no such drawable exists.
        return if (countryCode != null) mainActivity.resources.getIdentifier("ic_${countryCode.lowercase()}", "drawable", mainActivity.packageName) else R.drawable.default_flag
    }

    private fun getPopKey(pop: VpnPop): String {
        // i() comes first, then g(), both lowercased and joined by an underscore, so "AB" and
        // "Main" give "ab_main". isFavorite compares this against the stored favourites.
        return "${pop.i().lowercase()}_${pop.g().lowercase()}"
    }
}
