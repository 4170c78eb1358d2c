package com.evroria.vpn.fragments.settings.bririra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evroria.vpn.databinding.DomainItemBinding
import com.evroria.vpn.domain.model.bririra.DomainItem

class DomainsListAdapter(
    private var items: List<DomainItem>,
    private val onRowDeletion: (DomainItem) -> Unit // Callback to handle row deletion
) : RecyclerView.Adapter<DomainsListAdapter.DomainItemViewHolder>() {
    class DomainItemViewHolder(private val binding: DomainItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(domainItem: DomainItem, onRowDeletion: (DomainItem) -> Unit) {
            binding.domainName.text = domainItem.address
            // The listener captures the item bound now. Rebinding a recycled holder replaces it,
            // so deletion always targets the row as shown.
            binding.trashImage.setOnClickListener {
                onRowDeletion(domainItem)
            }
        }
    }

    // Call this method to update the list
    fun updateItems(newItems: List<DomainItem>) {
        items = newItems
        // Rebinds every row. A single removal is not animated.
        notifyDataSetChanged() // Notify RecyclerView to refresh
    }

    // Inflate and create a new ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainItemViewHolder {
        val binding = DomainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DomainItemViewHolder(binding)
    }

    // Bind the data to the ViewHolder
    override fun onBindViewHolder(holder: DomainItemViewHolder, position: Int) {
        holder.bind(items[position], onRowDeletion)
    }

    // Return the size of the list
    override fun getItemCount(): Int = items.size
}
