/*
 * Feeds a RecyclerView of app rows, each with an icon, a checkbox set from the item's selection,
 * and a name with the current search match in bold. updateItems swaps the list and query together
 * and redraws every row, and each bind reads the stored query. Checkbox changes go only to
 * onAppSelected; the adapter never writes them to the items, so a rebind resets the box to
 * appItem.isSelected.
 */
package com.evroria.vpn.fragments.settings.bririra

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evroria.vpn.R
import com.evroria.vpn.databinding.AppItemBinding
import com.evroria.vpn.domain.model.bririra.AppItem

class AppsListAdapter(
    private var items: List<AppItem>,
    private val onAppSelected: (AppItem, Boolean) -> Unit // Callback to handle app selection
) : RecyclerView.Adapter<AppsListAdapter.AppItemViewHolder>() {
    private var currentSearchQuery: String = ""
    /**
     * Set in onCreateViewHolder, which always runs before a holder reaches onBindViewHolder, so
     * bind never reads it uninitialized.
     */
    private lateinit var context: Context
    // ViewHolder class for efficient view reuse
    class AppItemViewHolder(private val binding: AppItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(appItem: AppItem, searchQuery: String, context: Context, onAppSelected: (AppItem, Boolean) -> Unit) {
            binding.appIcon.setImageDrawable(appItem.icon)
            binding.appSelected.run {
                // Detaches the previous row's listener before setting isChecked, since a recycled
                // holder would otherwise report this programmatic change for the old item.
                setOnCheckedChangeListener(null)
                isChecked = appItem.isSelected
            }

            val appName = appItem.appName
            val deletedStatus: String
            val spannableColor: Int
            if (appItem.isDeleted) {
                deletedStatus = context.getString(R.string.settings_bririRa_deleted)
                spannableColor = ContextCompat.getColor(context, R.color.disabled_button_text_color)
            } else {
                deletedStatus = ""
                spannableColor = ContextCompat.getColor(context, R.color.textColorMain)
            }

            // A space is always appended, so a non-deleted "Maps" becomes "Maps " and the status
            // span below runs from 5 to 5, covering nothing.
            val composedAppName = "$appName $deletedStatus"
            val spannableString = SpannableString(composedAppName)
            //Highlight a search part if a search query is provided
            if (searchQuery.isNotEmpty() && appName.contains(searchQuery, ignoreCase = true)) {
                // Only the first case-insensitive match in the name is bolded; for example, query
                // "ma" in "Maps" spans 0 to 2, and the status text is never searched.
                val startIndex = appName.indexOf(searchQuery, ignoreCase = true)
                //Make the matching part of the string bold
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + searchQuery.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The name is grey when the item is deleted and the main text color otherwise.
            spannableString.setSpan(
                ForegroundColorSpan(spannableColor),
                0,
                appName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //setting app deleted status color
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorMain)),
                appName.length + 1,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.appName.text = spannableString
            // Set last, after isChecked, so only user taps reach the callback.
            binding.appSelected.setOnCheckedChangeListener { _, isChecked ->
                onAppSelected(appItem, isChecked)
            }
        }
    }

    // Call this method to update the list when search results change
    fun updateItems(newItems: List<AppItem>, searchQuery: String) {
        currentSearchQuery = searchQuery
        items = newItems
        notifyDataSetChanged() // Notify RecyclerView to refresh
    }

    // Inflate and create a new ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemViewHolder {
        this.context = parent.context
        val binding = AppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppItemViewHolder(binding)
    }

    // Bind the data to the ViewHolder
    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
        holder.bind(items[position], currentSearchQuery, context, onAppSelected)
    }

    // Return the size of the list
    override fun getItemCount(): Int = items.size
}
