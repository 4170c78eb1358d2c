/*
 * Shows a list of NotificationRow items as RecyclerView rows. onCreateViewHolder inflates a row,
 * and the view holder keeps references to its views. onBindViewHolder fills those views from the
 * item at that position: it reformats the date and turns literal backslash-n sequences into line
 * breaks. Only subscription-expiry items show the action section, and a tap on it goes to the
 * optional NotificationClickListener.
 */
package com.evroria.vpn.fragments.settings

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evroria.vpn.databinding.NotificationItemBinding

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
class NotificationsListAdapter(private val notifications: List<NotificationRow>) : RecyclerView.Adapter<NotificationsListAdapter.NotificationViewHolder>() {
    /**
     * Stays null when the single-argument constructor is used, so a tap on the action section then
     * does nothing.
     */
    private var clickListener: NotificationClickListener? = null

    constructor (notifications: List<NotificationRow>, clickListener: NotificationClickListener) : this(notifications) {
        this.clickListener = clickListener
    }

    // Formats an ISO offset date-time as "dd/MM"; returns null below API 26 or on unparsable input.
    private fun convertDateString(dateTime: String): String? {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return OffsetDateTime.parse(dateTime).toZonedDateTime().format(DateTimeFormatter.ofPattern("dd/MM"))
            }
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }
        return null
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItemCount returns the list size, so RecyclerView should not ask for a position past
        // the end; if it does, the row's text is cleared.
        if (notifications.size <= position) {
            holder.notificationsTitle.text = ""
            holder.notificationsDate.text = ""
            holder.notificationsDescription.text = ""
        } else {
            val notification = notifications[position]
            holder.notificationsTitle.text = notification.title
            // When convertDateString returns null, the date view shows no text.
            holder.notificationsDate.text = convertDateString(notification.date)
            // Descriptions may hold a backslash followed by n as two characters; here these become
            // real line breaks.
            holder.notificationsDescription.text = notification.description.replace("\\n", "\n")
            // Visibility is set in both branches because recycled holders keep the previous row's
            // state; an unknown type code gives null and hides the section.
            if (notification.getNotificationType() === NotificationType.SUBSCRIPTION_EXP) {
                holder.notificationSubscriptionSection.visibility = View.VISIBLE
                // The listener is read when the tap happens, so a null listener makes the tap do
                // nothing.
                holder.notificationSubscriptionSection.setOnClickListener { clickListener?.onActionButtonClick() }
            } else {
                holder.notificationSubscriptionSection.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // The last argument is false because RecyclerView attaches the row to its parent itself.
        return NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = notifications.size

    /**
     * Looks up the row's views once per holder, so each bind reuses them.
     */
    inner class NotificationViewHolder(itemView: NotificationItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val notificationsTitle: TextView = itemView.notificationsTitle
        val notificationsDate: TextView = itemView.notificationsDate
        val notificationsDescription: TextView = itemView.notificationsDescription
        val notificationSubscriptionSection: ConstraintLayout = itemView.subscriptionButtonContainer
    }
}
