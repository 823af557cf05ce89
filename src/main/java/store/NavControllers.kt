/*
 * Gets a NavController by first looking for a NavHostFragment with the given id in a
 * FragmentActivity. Otherwise it asks Navigation to find one from the view with that id, which
 * throws IllegalStateException if that view has no controller.
 */
package store

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

object NavControllers {
    @JvmStatic
    fun findNavController(activity: Activity, id: Int): NavController {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(id) as? NavHostFragment
        return host?.navController ?: Navigation.findNavController(activity, id)
    }
}
