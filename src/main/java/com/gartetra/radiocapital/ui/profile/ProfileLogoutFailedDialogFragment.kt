/*
 * Shows a one-button dialog saying that logout failed, using the generic profile dialog layout.
 * The binding is inflated in onCreateView and filled in onViewCreated. Unlike the instruction
 * dialogs, the button stores nothing and only pops the dialog.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.DialogProfileGenericBinding
import com.gartetra.radiocapital.ui.BaseDialogFragment

class ProfileLogoutFailedDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogProfileGenericBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogProfileGenericBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            profileDialogHeader.setText(R.string.profile_logout_failed_header)
            profileDialogBody.setText(R.string.profile_logout_failed_body)
            profileDialogAction.setText(R.string.profile_logout_failed_action)
            profileDialogAction.setOnClickListener {
                // Pops the dialog and leaves the previous screen as it was.
                findNavController().popBackStack()
            }
        }
    }
}
