/*
 * Shows a one-button welcome dialog for the profile area, reusing the generic profile dialog
 * layout with the welcome texts. The binding is created in onCreateView and filled in
 * onViewCreated. The button marks the welcome as shown in LocalStorage and then pops the dialog.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.DialogProfileGenericBinding
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.ui.BaseDialogFragment

class ProfileInstructionsWelcomeDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogProfileGenericBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogProfileGenericBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        // A LocalStorage is built from the view's context on each view creation, and the click
        // listener captures it.
        val localStorage = LocalStorage(context)
        with(binding) {
            profileDialogHeader.setText(R.string.profile_instructions_welcome_header)
            profileDialogBody.setText(R.string.profile_instructions_welcome_body)
            profileDialogAction.setText(R.string.profile_instructions_welcome_action)
            profileDialogAction.setOnClickListener {
                // Storing the flag before popBackStack means it is kept even though the dialog
                // leaves the screen immediately.
                localStorage.shownProfileWelcome()
                findNavController().popBackStack()
            }
        }
    }
}
