/*
 * Static text and dialog helpers that turn plain strings into styled, clickable spans and show
 * alert dialogs from fragments. setTextWithLinks colors and links labels inside a TextView and
 * sets LinkMovementMethod so taps reach each callback. The dialog helpers launch on the main
 * dispatcher and return without showing anything when the fragment has no context. Otherwise they
 * build their message and show an AlertDialog with the app's dialog theme. StreamingRulesSpan and
 * openUrl connect the error dialog's link to an external viewer, and highlightText colors one
 * substring without making it clickable.
 */
package com.evroria.vpn

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.settings.SupportLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class LinkTextHelper {

    companion object {

        /**
         * For each label and callback pair, only the first occurrence of the label gets a click
         * span and an info1 color span. For example, in "Read the Terms" the label "Terms" covers
         * indices 9 to 14. Pairs that share the same label text all land on that same first
         * occurrence.
         */
        fun TextView.setTextWithLinks(originalText: String, vararg links: Pair<String, () -> Unit>) {
            this.text = originalText
            val ssTitle = SpannableString(this.text)
            links.forEach {
                val startIndex = this.text.toString().indexOf(it.first)
                val endIndex = startIndex + it.first.length
                val colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(MainApplication.instance, R.color.info1))
                val clickSpan: ClickableSpan =
                    makeClickableSpan(it.second)
                ssTitle.setSpan(clickSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssTitle.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod the TextView would not route touches to the
            // ClickableSpans, and the callbacks would never run.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.setText(ssTitle, TextView.BufferType.SPANNABLE)
        }

        private fun makeClickableSpan(callback: () -> Unit): ClickableSpan {
            return CallbackClickSpan(callback)
        }

        /**
         * Wraps a plain lambda as a ClickableSpan; the default ClickableSpan drawing underlines
         * the text.
         */
        class CallbackClickSpan(private val callback: () -> Unit) : ClickableSpan() {
            override fun onClick(view: View) {
                callback()
            }
        }

        fun openUrl(fragment: Fragment, url: String) {
            // ACTION_VIEW lets the system pick an app that handles the URL. The activity is
            // started from the fragment, so the fragment must be attached.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.startActivity(intent)
        }

        fun showErrorDialog(fragment: Fragment, message: String) {
            // Dialog work is posted to the main dispatcher, so callers may invoke this from any
            // thread. A fragment without a context, such as one already detached, shows nothing.
            CoroutineScope(Dispatchers.Main).launch {
                val context = fragment.context ?: return@launch

                // The trailing space is the character the icon span covers, which keeps linkEnd +
                // 1 inside the string. For the message "Limit", the full text has length 28, the
                // link spans 12 to 27 and the icon spans 27 to 28.
                val fullMessage = "$message\n\nRead Streaming Rules "
                val spannable = SpannableString(fullMessage)
                val linkStart = fullMessage.indexOf("Streaming Rules")
                val linkEnd = linkStart + "Streaming Rules".length

                val linkSpan = StreamingRulesSpan(fragment, context)

                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.info2)
                )
                val colorStart = fullMessage.indexOf("Streaming Rules")
                if (colorStart >= 0) {
                    spannable.setSpan(
                        colorSpan, colorStart, colorStart + "Streaming Rules".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                spannable.setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_external_link)
                // The left bound of 6 leaves a small gap between the link text and the icon.
                drawable?.setBounds(6, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                // ImageSpan.ALIGN_CENTER exists only from Android 10, so older versions align the
                // icon to the baseline.
                val imageAlignment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSpan.ALIGN_CENTER
                } else {
                    ImageSpan.ALIGN_BASELINE
                }
                val imageSpan = ImageSpan(drawable!!, imageAlignment)

                // The icon replaces the character right after the link text
                spannable.setSpan(
                    imageSpan,
                    linkEnd,
                    linkEnd + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val alertDialog = AlertDialog.Builder(context, R.style.AppAlertDialogTheme)
                    .setTitle("Device limit reached")
                    .setMessage(spannable)
                    .setPositiveButton("I understand", null)
                    .create()

                alertDialog.show()
                // The message TextView is looked up after show, once the dialog has set up its
                // content. It gets LinkMovementMethod so the span reacts to taps.
                alertDialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
                    LinkMovementMethod.getInstance()
            }
        }

        /**
         * Opens the streaming rules support page on click and draws itself underlined in info2,
         * which replaces the default link color. The context is used only to resolve that color.
         */
        class StreamingRulesSpan(private val fragment: Fragment, private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                LinkTextHelper.openUrl(fragment, SupportLink.STREAMING_RULES.url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(context, R.color.info2)
            }
        }

        /**
         * Returns the text with the first occurrence of orangeText colored info2. A null context
         * or a missing substring gives the plain text. For "Go Pro now" and "Pro", the span covers
         * indices 3 to 6.
         */
        fun highlightText(context: Context?, text: String, orangeText: String): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(text)
            context?.let {
                val color = ForegroundColorSpan(ContextCompat.getColor(it, R.color.info2))
                val startIndex = text.indexOf(orangeText)
                if (startIndex >= 0) {
                    spannable.setSpan(color, startIndex, startIndex + orangeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }

        fun showMessageDialog(fragment: Fragment, title: String, message: String) {
            // Uses the same main-dispatcher launch and detached-fragment check as showErrorDialog,
            // but shows a plain message with an OK button that only dismisses.
            CoroutineScope(Dispatchers.Main).launch {
                val context = fragment.context ?: return@launch

                AlertDialog.Builder(context, R.style.AppAlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", null)
                    .create()
                    .show()
            }
        }
    }
}
