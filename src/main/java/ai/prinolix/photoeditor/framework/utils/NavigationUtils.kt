/*
 * Finds the nav controller of the fragment's nearest navigation host and follows the directions;
 * it throws if the fragment sits under no NavHostFragment.
 */
package ai.prinolix.photoeditor.framework.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates from the fragment's nav controller with the given directions.
 */
fun navigate(fragment: Fragment, directions: NavDirections) {
    NavHostFragment.findNavController(fragment).navigate(directions)
}
