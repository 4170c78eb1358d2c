/*
 * Provides UI helpers: opening a URL through a view intent, turning parts of a TextView's text
 * into coloured clickable links, showing a "Device limit reached" dialog whose message links to
 * the streaming rules page, and colouring one substring orange. The helpers live in a companion
 * object, so callers use them as Utils.name without an instance. The link and dialog helpers build
 * a SpannableString, attach ClickableSpan and colour spans at indexOf positions, and then set
 * LinkMovementMethod on the TextView, since a ClickableSpan gets no taps without it.
 */
package com.evroria.vpn

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evroria.vpn.fragments.settings.SettingsURL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Utils {
    companion object {
        fun openURL(fragment: Fragment, url: String) {
            // ACTION_VIEW lets the system choose an app that can handle the parsed URI, such as a
            // browser for an http link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.startActivity(intent)
        }

        /**
         * Only the first occurrence of each part is linked, because indexOf returns the earliest
         * match. For example, with text "Accept Terms" and part "Terms", startIndex is 7 and the
         * span covers 7 to 12.
         */
        fun TextView.setTextWithLinks(originalText: String, vararg links: Pair<String, () -> Unit>) {
            // Set the original text
            text = originalText

            // Create a SpannableString from the original text
            val spannableString = SpannableString(text)

            // Each pair's lambda is wrapped by clickableSpan, so every link runs its own callback.
            for ((part, clickListener) in links) {
                // Find the index position of the part to be clickable
                val startIndex = text.toString().indexOf(part)

                // Create a ClickableSpan with a click listener
                val clickableSpan = clickableSpan(clickListener)

                // Set the color span for the clickable text
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(MainApplication.applicationContext(), R.color.textColorAlternative))

                // Apply the clickable and color spans to the clickable part
                spannableString.setSpan(clickableSpan, startIndex, startIndex + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(colorSpan, startIndex, startIndex + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Apply the movement method and set the new text
            movementMethod = LinkMovementMethod.getInstance()
            // BufferType.SPANNABLE keeps the text as a Spannable, so the spans set above stay on
            // it.
            setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        fun showConnectionLimitAlert(fragment: Fragment, message: String) {
            // The work runs on the Main dispatcher because the dialog and its views must be built
            // on the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                // A detached fragment has no context, so the dialog is skipped without any
                // message.
                val context = fragment.context ?: return@launch

                // The trailing space holds the link icon. For message "Hi" the text is 25
                // characters long, "Streaming Rules" spans 9 to 24, and the icon takes index 24.
                val fullText = "$message\n\nRead Streaming Rules "
                val spannable = SpannableString(fullText)

                val linkText = "Streaming Rules"
                val start = fullText.indexOf(linkText)
                val end = start + linkText.length

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Utils.openURL(fragment, SettingsURL.STREAMING_RULES.URL)
                    }

                    // This overrides the default link drawing so the link shows underlined and
                    // orange.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = ContextCompat.getColor(context, R.color.orange)
                    }
                }

                val orangeColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange))
                val linkStart = fullText.indexOf(linkText)
                val linkEnd = linkStart + linkText.length
                // The colour span is added only when the link text is found.
                if (linkStart >= 0) {
                    spannable.setSpan(orangeColorSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_external_link)
                // The left bound is 6 rather than 0, so the drawn icon starts 6 pixels into its
                // box.
                drawable?.setBounds(6, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                // ALIGN_CENTER exists only from API 29 (Q), so older versions fall back to
                // baseline alignment.
                val align = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    DynamicDrawableSpan.ALIGN_CENTER
                } else {
                    DynamicDrawableSpan.ALIGN_BASELINE
                }

                // The external link icon sits on the trailing space after the link text
                val imageSpan = ImageSpan(drawable!!, align)
                // The icon replaces the one trailing space at end, so it shows right after the
                // link text.
                spannable.setSpan(imageSpan, end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle("Device limit reached")
                    .setMessage(spannable)
                    .setPositiveButton("I understand", null)
                    .create()

                alertDialog.show()

                // This runs after show(), once the dialog's message view exists; without
                // LinkMovementMethod the "Streaming Rules" link would not respond to taps.
                alertDialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        /**
         * Colours only the first match of orangeText. With a null context, or when orangeText is
         * not in text, the builder comes back with no spans.
         */
        fun spannableOrangeString(context: Context?, text: String, orangeText: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)

            context?.apply {
                val orangeColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange))
                val linkStart = text.indexOf(orangeText)
                if (linkStart >= 0) {
                    builder.setSpan(orangeColorSpan, linkStart, linkStart.plus(orangeText.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            return builder
        }

        /**
         * Wraps a plain callback in a ClickableSpan with default link drawing, for use by
         * setTextWithLinks.
         */
        private fun clickableSpan(callback: () -> Unit) = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback.invoke()
            }
        }
    }
}
