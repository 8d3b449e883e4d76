/*
 * Feedback dialog with three answers. Yes opens the store listing, no opens an email client to the
 * configured support address, and the third only closes the dialog. The first two also record in
 * LocalStorage that feedback was given. Every path ends by popping the dialog off the navigation
 * back stack.
 */
package com.gartetra.radiocapital.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.config.ConfigKey
import com.gartetra.radiocapital.databinding.DialogFeedbackBinding
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.ui.BaseDialogFragment

class FeedbackDialogFragment : BaseDialogFragment() {
    private lateinit var binding : DialogFeedbackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val storage = LocalStorage(view.context)
        // feedbackGiven runs after openAppStore returns, and by then the dialog has already been
        // popped.
        binding.feedbackDialogActionYes.setOnClickListener { openAppStore(); storage.feedbackGiven() }
        binding.feedbackDialogActionNo.setOnClickListener { openEmailClient(view.context); storage.feedbackGiven() }
        // This answer closes the dialog without calling feedbackGiven.
        binding.feedbackDialogActionUnknown.setOnClickListener { closeFeedback() }
    }

    private fun openEmailClient(context: Context) {
        try {
            // If SupportEmail has no value, no intent is started, but the finally block still
            // closes the dialog.
            RadioCapitalApp.getInstance().getConfigurationValue<String>(ConfigKey.SupportEmail)?.let {
                val intent = Intent(Intent.ACTION_SENDTO); intent.data = Uri.parse("mailto:$it")
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // Shown when no app handles mailto.
            Toast.makeText(context, "Non ci sono app email installate.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        } finally {
            // The dialog closes whether the email app opened, failed, or no address was
            // configured.
            closeFeedback()
        }
    }

    private fun openAppStore() {
        try {
            // The market scheme opens the store app. If no app handles it, this falls back to the
            // web store page; with no app for that either, the dialog just closes.
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gartetra.radiocapital"))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gartetra.radiocapital"))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        } catch (e: Exception) {
        } finally {
            closeFeedback()
        }
    }

    private fun closeFeedback() {
        // Pops this dialog's destination off the back stack.
        findNavController().popBackStack()
    }
}
