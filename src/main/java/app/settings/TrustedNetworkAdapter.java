/*
 * Shows a list of network names in a RecyclerView, one row per entry, with each row built from
 * NetworkItemBinding. Binding a row writes its name, puts the wifi icon on the row equal to the
 * current network, hides the last row's divider and turns an empty name into placeholder text with
 * no icons. Trash-icon clicks go back through the Listener with the row position, and the Listener
 * also supplies the Context for the placeholder text.
 */
package app.settings;

import app.ui.binding.NetworkItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;

import java.util.ArrayList;
import java.util.Objects;

public final class TrustedNetworkAdapter extends RecyclerView.Adapter {
   /**
    * Kept as the caller's list reference; the item count and every row are read from it.
    */
   private final ArrayList trustedNetworks;
   private final String currentNetwork;
   private final Listener listener;

   public final void onBindViewHolder(NetworkViewHolder holder, int position) {
      // A position at or past the list size gets a blank name and a hidden icon instead of an
      // index error.
      if (this.trustedNetworks.size() <= position) {
         holder.getNetworkName().setText("");
         holder.getWifiImage().setVisibility(4);
      } else {
         // The last row hides its divider with INVISIBLE (4), which keeps its space; the other
         // rows show it (0, VISIBLE).
         if (position == this.trustedNetworks.size() - 1) {
            holder.getDivider().setVisibility(4);
         } else {
            holder.getDivider().setVisibility(0);
         }

         String name = (String) this.trustedNetworks.get(position);
         holder.getNetworkName().setText(name);
         // currentNetwork may be null, and Objects.equals then matches no row.
         if (Objects.equals(this.currentNetwork, name)) {
            holder.getWifiImage().setVisibility(0);
         } else {
            holder.getWifiImage().setVisibility(4);
         }

         // an empty name is the placeholder row shown when no network is trusted
         TextView networkNameView;
         if (name.length() == 0) {
            // GONE (8) overrides the icon choice above and removes its space, and the hidden trash
            // icon leaves the placeholder with nothing to click.
            holder.getWifiImage().setVisibility(8);
            networkNameView = holder.getNetworkName();
            Context context = this.listener.getContext();
            networkNameView.setText(" " + (context != null ? context.getText(2131887161) : null));
            holder.getTrashImage().setVisibility(4);
         } else {
            holder.getTrashImage().setVisibility(0);
         }
      }
   }

   @Override
   public int getItemCount() {
      return this.trustedNetworks.size();
   }

   public TrustedNetworkAdapter(ArrayList trustedNetworks, String currentNetwork, Listener listener) {
      super();
      this.trustedNetworks = trustedNetworks;
      this.currentNetwork = currentNetwork;
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holders always come from onCreateViewHolder below, so the cast holds.
      this.onBindViewHolder((NetworkViewHolder) holder, position);
   }

   @Override
   public NetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      NetworkItemBinding binding = NetworkItemBinding.inflate(inflater, parent, false);
      return new NetworkViewHolder(binding);
   }

   public interface Listener {
      void onItemClick(int position, View view);

      Context getContext();
   }

   /**
    * Inner class so that onClick can reach the adapter's listener.
    */
   public final class NetworkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private final TextView networkName;
      private final ImageView wifiImage;
      private final ImageView trashImage;
      private final MaterialDivider divider;

      public NetworkViewHolder(NetworkItemBinding itemView) {
         super(itemView.getRoot());
         this.networkName = itemView.networkName;
         this.wifiImage = itemView.wifiImage;
         this.trashImage = itemView.trashImage;
         this.divider = itemView.divider;
         // Only the trash icon reports clicks; the row itself gets no listener here.
         this.trashImage.setOnClickListener(this);
      }

      public final TextView getNetworkName() {
         return this.networkName;
      }

      public final ImageView getWifiImage() {
         return this.wifiImage;
      }

      public final ImageView getTrashImage() {
         return this.trashImage;
      }

      public final MaterialDivider getDivider() {
         return this.divider;
      }

      @Override
      public void onClick(View view) {
         int position = this.j();
         // -1 means the holder has no adapter position
         if (position != -1) {
            TrustedNetworkAdapter.this.listener.onItemClick(position, view);
         }
      }
   }
}
