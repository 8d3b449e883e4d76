/*
 * Shows the signed-in user's profile area: a toolbar, the user's name, logout and delete buttons,
 * and a tab pager of personal favourites. The nested ViewModel starts loading favourites when it
 * is created and exposes them, along with a display name built from the account that the fragment
 * pushes in once loginManager answers. Selecting or reselecting tab 0 or 1 opens a one-time
 * instructions screen if local storage says it has not been shown. A failed account lookup or a
 * successful logout leaves the area through the activity's back handling.
 */
package com.gartetra.radiocapital.ui.profile

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gigya.android.sdk.account.models.GigyaAccount
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentProfileHomeBinding
import com.gartetra.radiocapital.loginManager
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.profile.ParseHelper
import com.gartetra.radiocapital.profile.PersonalFavourites
import com.gartetra.radiocapital.ui.BaseTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileHomeFragment : BaseTabFragment(), TabLayout.OnTabSelectedListener {
    class ViewModel(val app: Application) : AndroidViewModel(app) {
        /**
         * Although lazy, this is resolved during construction because the contents initializer
         * below reads it.
         */
        internal val parseHelper: ParseHelper by lazy {
            RadioCapitalApp.instance.appManager.parseHelper
        }

        private val _gigyaAccount = MutableStateFlow<GigyaAccount?>(null)
        /**
         * Each read builds a new LiveData. Nothing is emitted until an account with a non-null
         * profile is set; for example, firstName "X" and lastName "Y" give "X Y".
         */
        val displayName: LiveData<String>
            get() = _gigyaAccount
                .map { it?.profile }
                .filterNotNull()
                .map { it.firstName + " " + it.lastName }
                .asLiveData()

        /**
         * Set to true when logout is clicked and reset to false only on the failure path.
         */
        val logoutOngoing = MutableLiveData(false)

        /**
         * Null content is skipped, so observers see nothing until the helper has loaded
         * favourites.
         */
        val contents: LiveData<PersonalFavourites> = parseHelper.content
                .filterNotNull()
                .asLiveData()

        /**
         * Runs on the Default dispatcher inside viewModelScope, so it is cancelled when the
         * ViewModel is cleared. Results arrive through parseHelper.content, not through a return
         * value.
         */
        init {
            viewModelScope.launch(Dispatchers.Default) {
                launch(Dispatchers.Default) {
                    parseHelper.getFavouriteContents()
                }
            }
        }

        fun setGigyaAccount(account: GigyaAccount?) {
            // A StateFlow ignores a value equal to the current one, so setting the same account
            // again does not rebuild the name.
            _gigyaAccount.update { account }
        }
    }

    internal val viewModel by viewModels<ViewModel>()

    private lateinit var binding: FragmentProfileHomeBinding

    private var localStorage: LocalStorage? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        // The view lifecycle owner stops bound LiveData observations when the view is destroyed,
        // even if the fragment survives.
        binding.lifecycleOwner = viewLifecycleOwner

        // Toolbar
        val navController = findNavController()
        // No drawer is attached, and a fallback that returns false leaves unhandled up-navigation
        // unconsumed.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.profileHomeToolbar.setupWithNavController(navController, appBarConfiguration)

        localStorage = LocalStorage(view.context)

        // Carga la cuenta del usuario; sin cuenta se cierra el área de perfil.
        loginManager.getAccount { result ->
            if (result is Result.Error || result is Result.NoContent) { // error
                // An error or an empty result both close the area; any other result type is
                // ignored.
                closeProfileArea()
            } else if (result is Result.Success) {
                viewModel.setGigyaAccount(result.data)
            }
        }

        binding.profileHomeLogout.setOnClickListener { view ->
            viewModel.logoutOngoing.postValue(true)
            // On success, the parse manager, if present, is cleaned before closing. On failure,
            // showLogoutError resets the ongoing flag.
            loginManager.logout(view.context) { success ->
                if (success) {
                    parseManager?.clean()
                    closeProfileArea()
                } else { // mostrar logout error
                    showLogoutError()
                }
            }
        }

        binding.profileHomeDelete.setOnClickListener {
            loginManager.deleteAccount(it.context)
        }

        // Added on every view creation and removed in onDestroyView, so listeners do not pile up
        // across view recreations.
        binding.profileHomeTabs.addOnTabSelectedListener(this)

        // Pager y mediator
        val tabsPagerAdapter = TabAdapter(this@ProfileHomeFragment)
        binding.profileContentsPager.adapter = tabsPagerAdapter
        // Tab labels come from the adapter by position, keeping tabs and pages in the same order.
        TabLayoutMediator(
            binding.profileHomeTabs,
            binding.profileContentsPager
        ) { tab, pos -> tab.setText(tabsPagerAdapter.getItemLabel(pos)) }.attach()
    }

    internal fun closeProfileArea() {
        // Does nothing if the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    private fun showWelcome() {
        findNavController().navigate(ProfileHomeFragmentDirections.actionProfileHomeToWelcome())
    }

    private fun showPlaylistInstructions() {
        findNavController().navigate(ProfileHomeFragmentDirections.actionProfileHomeToPlaylistsInstructions())
    }

    internal fun showLogoutError() {
        // postValue can be called from any thread, so it can be used from the logout callback.
        viewModel.logoutOngoing.postValue(false)
        findNavController().navigate(ProfileHomeFragmentDirections.actionProfileHomeToLogoutFailed())
    }

    /**
     * localStorage is null until onViewCreated runs, and tab positions other than 0 and 1 do
     * nothing.
     */
    private fun checkInstructionsCondition(tab: TabLayout.Tab) {
        localStorage?.let { prefs ->
            when (tab.position) {
                0 -> {
                    if (!prefs.hasShownProfileWelcome()) {
                        showWelcome()
                    }
                }
                1 -> {
                    if (!prefs.hasShownProfilePlaylistsInstructions()) {
                        showPlaylistInstructions()
                    }
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) = checkInstructionsCondition(tab)

    override fun onTabReselected(tab: TabLayout.Tab) = checkInstructionsCondition(tab)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding.profileHomeTabs.removeOnTabSelectedListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Reported on every start, including returns from the instruction screens.
        analytics.trackScreenViewed(Screen.profile)
    }
}
