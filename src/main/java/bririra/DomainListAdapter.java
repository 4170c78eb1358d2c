/*
 * Lists domain names in a RecyclerView, each row with a delete button. A click hands that row's
 * DomainItem to the onRowDeletion callback through k, and the adapter keeps no deletion state of
 * its own. updateItems swaps in a new list and calls h(), and c() reports that list's size.
 */
package bririra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DomainRowBinding;

import com.evroria.vpn.domain.model.bririra.DomainItem;

import d3.l_2;

import e3.m_2;

import java.util.List;

public final class DomainListAdapter extends RecyclerView.g_2 {

    public static final class DomainViewHolder extends RecyclerView.D_2 {
        private final DomainRowBinding binding;

        public DomainViewHolder(DomainRowBinding domainRowBinding) {
            super(domainRowBinding.getRoot());
            m_2.g(domainRowBinding, "binding");
            this.binding = domainRowBinding;
        }

        private static final void bind$lambda$0(l_2 onRowDeletion, DomainItem domainItem, View view) {
            onRowDeletion.k(domainItem);
        }

        /**
         * A new click listener replaces the old one on every bind, so a recycled row always passes
         * its current item and not the one it showed before.
         */
        public final void bind(final DomainItem domainItem, final l_2 onRowDeletion) {
            m_2.g(domainItem, "domainItem");
            m_2.g(onRowDeletion, "onRowDeletion");
            this.binding.domainText.setText(domainItem.getDomainName());
            this.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DomainViewHolder.bind$lambda$0(onRowDeletion, domainItem, view);
                }
            });
        }
    }

    /**
     * Replaced, never changed in place, by updateItems. c() and onBindViewHolder both read this
     * field, so they always see the same list.
     */
    private List<DomainItem> items;
    private final l_2 onRowDeletion;

    public DomainListAdapter(List<DomainItem> items, l_2 onRowDeletion) {
        super();
        m_2.g(items, "items");
        m_2.g(onRowDeletion, "onRowDeletion");
        this.items = items;
        this.onRowDeletion = onRowDeletion;
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void j(RecyclerView.D_2 holder, int position) {
        onBindViewHolder((DomainViewHolder) holder, position);
    }

    /**
     * The position indexes the current list directly, so it must be below the size that c()
     * returned.
     */
    public void onBindViewHolder(DomainViewHolder holder, int position) {
        m_2.g(holder, "holder");
        holder.bind(this.items.get(position), this.onRowDeletion);
    }

    /**
     * The row is inflated into the parent but not attached to it (false), as RecyclerView attaches
     * rows itself.
     */
    @Override
    public DomainViewHolder l(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        DomainRowBinding inflate = DomainRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(inflate, "inflate(...)");
        return new DomainViewHolder(inflate);
    }

    /**
     * Takes the caller's list as is, without copying it.
     */
    public final void updateItems(List<DomainItem> newItems) {
        m_2.g(newItems, "newItems");
        this.items = newItems;
        h();
    }
}
