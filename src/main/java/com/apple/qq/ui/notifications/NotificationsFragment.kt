/*
 * Inflates the notifications layout, binds its single TextView and copies the text LiveData from
 * NotificationsViewModel into it for as long as the view exists.
 */
package com.apple.qq.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import notificationsmodel.NotificationsViewModel

import androidx.lifecycle.ViewModelProvider

import databinding.FragmentNotificationsBinding

import views.ViewLookup

import com.breeze.code.cool.R

class NotificationsFragment : Fragment() {

    private var _binding: FragmentNotificationsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment's store, so the model survives configuration changes.
        val notificationsViewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
                .get(NotificationsViewModel::class.java) as NotificationsViewModel

        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        // If the view is missing, this throws a NullPointerException that names its resource.
        val textNotifications = ViewLookup.findChildViewById(R.id.text_notifications, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_notifications)
            )
        _binding = FragmentNotificationsBinding(view as ConstraintLayout, textNotifications)
        val root: View = binding.root

        val textView: TextView = binding.textNotifications
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so no update
        // reaches a released TextView.
        notificationsViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
