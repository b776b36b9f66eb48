/*
 * A function object that always returns the fragment it was built with.
 */
package com.lanvetor.promicrophone.presentation.lopper

import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
