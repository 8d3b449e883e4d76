package com.gartetra.radiocapital.ui

import androidx.fragment.app.DialogFragment
import com.gartetra.radiocapital.R

/**
 * Base of the app's dialogs (navigation <dialog> destinations): the dialog window takes the app's
 * dialog background, and the subclasses inflate their content in onCreateView.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_dialog)
    }
}
