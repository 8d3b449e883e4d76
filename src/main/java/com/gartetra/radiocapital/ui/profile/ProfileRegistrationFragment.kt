/*
 * Runs the profile registration screen: when the view is created it looks up an existing account
 * and goes straight to profile home if there is one, otherwise it wires up the register and cancel
 * buttons. A sign-in attempt goes through loginManager and ends either at profile home or at an
 * error dialog destination carrying a message. The nested view model holds one flag,
 * signInOngoing, which the layout reads through data binding. The flag is set true while a lookup
 * or sign-in runs, and set false when the controls are shown, on an error and on every resume.
 */
package com.gartetra.radiocapital.ui.profile

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentProfileRegistrationBinding
import com.gartetra.radiocapital.loginManager
import com.gartetra.radiocapital.ui.BaseTabFragment

class ProfileRegistrationFragment : BaseTabFragment() {

    private lateinit var binding: FragmentProfileRegistrationBinding
    /**
     * viewModels() scopes the instance to this fragment, so the flag outlives view recreation.
     */
    private val viewModel: ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        // Without a lifecycle owner the binding would not observe signInOngoing, and the layout
        // would never see its updates.
        binding.setLifecycleOwner(viewLifecycleOwner)

        val navController = findNavController()
        // The fallback returns false, so an up action the controller cannot handle is reported as
        // not handled.
        val appBarConf = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.profileToolbar.setupWithNavController(navController, appBarConf)

        // Marks work as ongoing before the account lookup, which ends in either
        // setupRegistrationControls or showProfileHome.
        viewModel.signInOngoing.postValue(true)
        loginManager.getAccount { account ->
            if (account is Result.Error || account is Result.NoContent) {
                setupRegistrationControls(view.context)
            } else if (account is Result.Success) {
                showProfileHome()
            }
        }
    }

    private fun setupRegistrationControls(context: Context) {
        viewModel.signInOngoing.postValue(false)

        binding.profileRegistration.setOnClickListener { signIn(context) }
        binding.profileRegistrationCancel.setOnClickListener { activity?.onBackPressed() }
    }

    private fun signIn(context: Context) {
        viewModel.signInOngoing.postValue(true)
        // The returned flag is separate from the callback: false means sign-in could not start, so
        // the unsupported message is shown at once.
        val success = loginManager.signInOrLogin(context) { account ->
            if (account is Result.Error || account is Result.NoContent) {
                showProfileError(R.string.profile_registration_login_failed)
            } else if (account is Result.Success) {
                showProfileHome()
            }
        }
        if (!success) {
            showProfileError(R.string.profile_registration_error_unsupported)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag on every resume, for example after coming back from the error dialog.
        viewModel.signInOngoing.postValue(false)
    }

    private fun showProfileHome() {
        // Queues removal of a dialog left by an earlier failed attempt; the pop runs only once the
        // fragment is resumed.
        checkExistingErrorDialog()
        val action = ProfileRegistrationFragmentDirections.actionProfileRegistrationToHome()
        findNavController().navigate(action)
    }

    private fun showProfileError(@StringRes errorId: Int) {
        viewModel.signInOngoing.postValue(false)
        checkExistingErrorDialog()
        val action = ProfileRegistrationFragmentDirections.actionProfileHomeToRegistrationError(
            activity?.getString(errorId) ?: "")
        findNavController().navigate(action)
    }

    // Once resumed, closes the registration error dialog if it is the current destination
    private fun checkExistingErrorDialog() {
        // The block is suspended until the lifecycle reaches RESUMED, so the back stack is not
        // changed while the fragment is stopped.
        lifecycleScope.launchWhenResumed {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.profile_registration_error_dialog) {
                navController.popBackStack()
            }
        }
    }

    /**
     * Inside this fragment the name ViewModel refers to this nested class, not the androidx type.
     */
    class ViewModel(val app: Application): AndroidViewModel(app) {

        val signInOngoing = MutableLiveData(false)

    }
}
