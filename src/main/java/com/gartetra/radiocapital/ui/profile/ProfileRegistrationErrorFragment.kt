/*
 * Shows a registration error as a dialog with a fixed header and action label, and a body taken
 * from the required "error" navigation argument. The action button pops the back stack to close
 * the dialog.
 */
package com.gartetra.radiocapital.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.DialogProfileGenericBinding
import com.gartetra.radiocapital.ui.BaseDialogFragment

class ProfileRegistrationErrorFragment : BaseDialogFragment() {
    private lateinit var binding: DialogProfileGenericBinding
    private val args: ProfileRegistrationErrorFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProfileGenericBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Reading args here is the first access to the lazy navArgs, which fails with
     * IllegalArgumentException if the "error" argument is absent or null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.profileDialogHeader.setText(R.string.profile_registration_error_header)
        binding.profileDialogBody.setText(args.error)
        binding.profileDialogAction.setText(R.string.profile_registration_unsupported_action)
        binding.profileDialogAction.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
