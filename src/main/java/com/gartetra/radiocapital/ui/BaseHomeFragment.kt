package com.gartetra.radiocapital.ui

import com.gartetra.radiocapital.ui.main.HomeFragment

open class BaseHomeFragment : BaseTabFragment() {

    // The HomeFragment sits four levels up in the fragment hierarchy
    override val homeFragment: HomeFragment get() {
        // Throws if any ancestor is missing or the fourth one is not a HomeFragment.
        return requireParentFragment().requireParentFragment().requireParentFragment().requireParentFragment() as HomeFragment
    }
}
