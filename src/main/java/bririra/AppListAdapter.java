/*
 * Shows installed apps in a RecyclerView, one row per AppItem, with the app icon, a colored name
 * and a selection switch. Each bind builds the name text from the item's deleted flag and the
 * adapter's current search query, and reports switch changes to onAppSelected through i(item,
 * checked). The Context used for colors and strings is taken from the parent in l, so rows are
 * bound only after l has run. updateItems swaps the list and the query together, then calls h().
 */
package bririra;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import databinding.AppRowBinding;

import com.evroria.vpn.domain.model.bririra.AppItem;

import d3.p_2;

import e3.m_2;

import java.util.List;

import m3.h_2;

public final class AppListAdapter extends RecyclerView.g_2 {

    public static final class AppViewHolder extends RecyclerView.D_2 {
        private final AppRowBinding binding;

        public AppViewHolder(AppRowBinding appRowBinding) {
            super(appRowBinding.getRoot());
            m_2.g(appRowBinding, "binding");
            this.binding = appRowBinding;
        }

        private static final void bind$lambda$0(p_2 onAppSelected, AppItem appItem, CompoundButton compoundButton, boolean isChecked) {
            onAppSelected.i(appItem, isChecked);
        }

        /**
         * The switch listener is removed, the state applied, then the listener attached again, so
         * setting the state never reports a change for a row being recycled.
         */
        public final void bind(final AppItem appItem, String searchQuery, Context context, final p_2 onAppSelected) {
            int nameColor;
            String suffix;
            m_2.g(appItem, "appItem");
            m_2.g(searchQuery, "searchQuery");
            m_2.g(context, "context");
            m_2.g(onAppSelected, "onAppSelected");
            this.binding.appIcon.setImageDrawable(appItem.getIcon());
            // Without this, setChecked could fire the listener left from the item this holder
            // showed before, reporting a change to the wrong AppItem.
            this.binding.selectSwitch.setOnCheckedChangeListener(null);
            this.binding.selectSwitch.setChecked(appItem.isSelected());
            String appName = appItem.getAppName();
            // Deleted apps take a different color resource and a localized suffix; other apps use
            // an empty suffix.
            if (appItem.isDeleted()) {
                nameColor = androidx.core.content.a_2.b(context, 2131099768);
                suffix = context.getString(2131887179);
                m_2.f(suffix, "getString(...)");
            } else {
                nameColor = androidx.core.content.a_2.b(context, 2131100518);
                suffix = "";
            }
            // A space always follows the name, so "Maps" with no suffix becomes "Maps " with
            // length 5.
            SpannableString spannableString = new SpannableString(appName + " " + suffix);
            // Bold the part of the name that matches the search query
            if (searchQuery.length() > 0 && h_2.M(appName, searchQuery, true)) {
                // If the match starts at 1, as for query "ai" in "Mail", the bold span below
                // covers indexes 1 to 3.
                int matchStart = h_2.Y(appName, searchQuery, 0, true, 2, null);
                // Style 1 is bold, and flag 33 makes the span exclusive at both ends, so it does
                // not grow if text is inserted at its edges.
                spannableString.setSpan(new StyleSpan(1), matchStart, searchQuery.length() + matchStart, 33);
            }
            // The name color covers only the name, indexes 0 up to its length, and never the space
            // or the suffix.
            spannableString.setSpan(new ForegroundColorSpan(nameColor), 0, appName.length(), 33);
            // The suffix starts one past the name, after the space. For "Mail" with a
            // nine-character suffix, this covers 5 to 14. With an empty suffix, start equals the
            // length and the span is empty.
            spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.a_2.b(context, 2131100518)), appName.length() + 1, spannableString.length(), 33);
            this.binding.appNameText.setText(spannableString);
            this.binding.selectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    AppViewHolder.bind$lambda$0(onAppSelected, appItem, compoundButton, isChecked);
                }
            });
        }
    }

    /**
     * Set only in l, from the parent view, and read in every bind.
     */
    private Context context;
    private List<AppItem> items;
    private final p_2 onAppSelected;
    /**
     * Starts empty, so nothing is bolded until updateItems supplies a query.
     */
    private String searchQuery;

    public AppListAdapter(List<AppItem> items, p_2 onAppSelected) {
        super();
        m_2.g(items, "items");
        m_2.g(onAppSelected, "onAppSelected");
        this.items = items;
        this.onAppSelected = onAppSelected;
        this.searchQuery = "";
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void j(RecyclerView.D_2 holder, int position) {
        onBindViewHolder((AppViewHolder) holder, position);
    }

    /**
     * Reads the item at the position from the current list and passes the adapter's query, context
     * and callback. If l has not yet set the context, m_2.u is called with the field name.
     */
    public void onBindViewHolder(AppViewHolder holder, int position) {
        m_2.g(holder, "holder");
        AppItem appItem = this.items.get(position);
        String query = this.searchQuery;
        Context context = this.context;
        if (context == null) {
            m_2.u("context");
            context = null;
        }
        holder.bind(appItem, query, context, this.onAppSelected);
    }

    @Override
    public AppViewHolder l(ViewGroup parent, int viewType) {
        m_2.g(parent, "parent");
        Context context = parent.getContext();
        m_2.f(context, "getContext(...)");
        // The context is stored before the row is inflated, so the holder returned here can be
        // bound right away.
        this.context = context;
        AppRowBinding inflate = AppRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m_2.f(inflate, "inflate(...)");
        return new AppViewHolder(inflate);
    }

    /**
     * The query and list are replaced together before h(), so no bind mixes a new list with an old
     * query.
     */
    public final void updateItems(List<AppItem> newItems, String searchQuery) {
        m_2.g(newItems, "newItems");
        m_2.g(searchQuery, "searchQuery");
        this.searchQuery = searchQuery;
        this.items = newItems;
        h();
    }
}
