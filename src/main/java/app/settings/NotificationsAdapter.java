/*
 * Binds a list of notification rows into RecyclerView items: each row's title, date shortened to
 * day/month, and description go into cached TextViews, and rows of type SUBSCRIPTION_EXP also show
 * a button container whose click goes to the optional NotificationClickListener. The list is held
 * untyped and cast to NotificationRow per position, and parse and binding errors are reported to
 * Bugsnag instead of being thrown.
 */
package app.settings;

import app.ui.binding.NotificationItemBinding;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bugsnag.android.Bugsnag;

import j$.time.OffsetDateTime;
import j$.time.format.DateTimeFormatter;
import j$.time.format.DateTimeParseException;

import java.util.List;

import m3.h_2;

public final class NotificationsAdapter extends RecyclerView.Adapter {
   /**
    * Stored by reference; getItemCount and onBindViewHolder read it directly.
    */
   private final List notifications;
   /**
    * Null when the one-argument constructor is used, and subscription-button clicks then do
    * nothing.
    */
   private NotificationClickListener clickListener;

   public NotificationsAdapter(List notifications) {
      super();
      this.notifications = notifications;
   }

   public NotificationsAdapter(List notifications, NotificationClickListener clickListener) {
      this(notifications);
      this.clickListener = clickListener;
   }

   /**
    * Parses an ISO offset date-time and formats it with pattern dd/MM, two-digit day then
    * two-digit month. On API levels below 26, or on a parse error that is reported to Bugsnag, it
    * returns an empty string; other exceptions reach the caller.
    */
   private final String formatDate(String date) {
      String formatted;
      try {
         if (Build.VERSION.SDK_INT >= 26) {
            formatted = OffsetDateTime.parse(date).toZonedDateTime().format(DateTimeFormatter.ofPattern("dd/MM"));
            return formatted;
         }
      } catch (DateTimeParseException e) {
         Bugsnag.notify(e);
      }

      return "";
   }

   private static final void notifyClickListener(NotificationsAdapter adapter, View view) {
      NotificationClickListener listener = adapter.clickListener;
      if (listener != null) {
         listener.onNotificationClick();
      }
   }

   @Override
   public int getItemCount() {
      return this.notifications.size();
   }

   // Forwards the untyped callback to the typed overload below.
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((NotificationViewHolder) holder, position);
   }

   public void onBindViewHolder(NotificationsAdapter.NotificationViewHolder holder, int position) {
      // A position at or past the list end clears all three texts instead of reading the list,
      // e.g. position 3 with a list of size 3.
      if (this.notifications.size() <= position) {
         holder.getTitleView().setText("");
         holder.getDateView().setText("");
         holder.getDescriptionView().setText("");
      } else {
         try {
            // A failure at any step here is reported to Bugsnag; views not yet set by then keep
            // whatever the recycled holder showed before.
            NotificationRow row = (NotificationRow) this.notifications.get(position);
            holder.getTitleView().setText(row.getTitle());
            holder.getDateView().setText(this.formatDate(row.getDate()));
            // Turns escaped line breaks into real ones.
            holder.getDescriptionView().setText(h_2.B(row.getDescription(), "\\n", "\n", false, 4, null));
            if (row.getType() == NotificationType.SUBSCRIPTION_EXP) {
               // 0 and 8 are View.VISIBLE and View.GONE; the listener is reattached on each bind
               // because holders are reused across rows.
               holder.getSubscriptionButtonContainer().setVisibility(0);
               holder.getSubscriptionButtonContainer().setOnClickListener(view -> notifyClickListener(this, view));
            } else {
               holder.getSubscriptionButtonContainer().setVisibility(8);
            }
         } catch (Exception e) {
            Bugsnag.notify(e);
         }

      }
   }

   @Override
   public NotificationsAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      NotificationItemBinding binding = NotificationItemBinding.inflate(inflater, parent, false);
      return new NotificationsAdapter.NotificationViewHolder(binding);
   }

   /**
    * Looks up the four views once per holder so each bind reuses them instead of reading the
    * binding again.
    */
   public final class NotificationViewHolder extends RecyclerView.ViewHolder {
      private final ConstraintLayout subscriptionButtonContainer;
      private final TextView dateView;
      private final TextView descriptionView;
      private final TextView titleView;

      public NotificationViewHolder(NotificationItemBinding itemView) {
         super(itemView.getRoot());
         TextView textView = itemView.notificationsTitle;
         this.titleView = textView;
         textView = itemView.notificationsDate;
         this.dateView = textView;
         textView = itemView.notificationsDescription;
         this.descriptionView = textView;
         ConstraintLayout container = itemView.subscriptionButtonContainer;
         this.subscriptionButtonContainer = container;
      }

      public final ConstraintLayout getSubscriptionButtonContainer() {
         return this.subscriptionButtonContainer;
      }

      public final TextView getDateView() {
         return this.dateView;
      }

      public final TextView getDescriptionView() {
         return this.descriptionView;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }
   }
}
