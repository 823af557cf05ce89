/*
 * Collects a phone number from one text field, stores it as "Phone Number: <text>" in a CreateBean
 * taken from the arguments, and hands the bean to the hosting ConsentActivity's startCreateTask.
 * onCreateView inflates the layout and binds three required child views by hand, throwing if any
 * is missing. onViewCreated then reads the bean and calls initView, which wires the clear button,
 * the create button and the keyboard Go action. The binding exists only between onCreateView and
 * onDestroyView. The companion functions repeat the clear and submit logic as static entry points
 * that take the fragment and activity explicitly.
 */
package com.apple.qq.ui.create

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import databinding.TelephoneBinding
import views.ViewFinder

class TelephoneFragment : Fragment() {

    private var _binding: TelephoneBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when the arguments lack "args1" or hold another type; submits then set no content
     * and pass null to startCreateTask.
     */
    private var createBean: CreateBean? = null

    private fun initView() {
        // Looked up once per view; if the host is not a ConsentActivity, submits still update the
        // bean but start no task.
        val factory = activity as? ConsentActivity
        binding.deleteEditText.setOnClickListener { binding.editText.setText("") }
        // Returns true for every action id, not only Go, so every editor action counts as handled.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // For the input 12345 this gives "Phone Number: 12345".
                val createContent = "Phone Number: ${binding.editText.text}"
                createBean?.createContent = createContent
                factory?.startCreateTask(createBean)
            }
            return@setOnEditorActionListener true
        }
        binding.create.setOnClickListener {
            val createContent = "Phone Number: ${binding.editText.text}"
            createBean?.createContent = createContent
            factory?.startCreateTask(createBean)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_telephone, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.create
        // Lookups run in the order create, delete_edit_text, edit_text, and missingId moves ahead
        // before each one, so the error names the first view not found.
        val create = ViewFinder.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            missingId = R.id.delete_edit_text
            val deleteEditText = ViewFinder.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                missingId = R.id.edit_text
                val editText = ViewFinder.findChildViewById(R.id.edit_text, view) as EditText?
                if (editText != null) {
                    // Casts the inflated root to LinearLayout, which throws a ClassCastException
                    // if the layout root is any other type.
                    _binding = TelephoneBinding(view as LinearLayout, create, deleteEditText, editText)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the hierarchy can be freed while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The bean is read before initView so the listeners capture it, and initView relies on the
        // binding set earlier in onCreateView.
        createBean = arguments?.getSerializable("args1") as? CreateBean
        initView()
    }

    companion object {
        @JvmStatic
        fun onPhoneClearClick(fragment: TelephoneFragment, view: View) {
            fragment.binding.editText.setText("")
        }

        @JvmStatic
        fun onPhoneSubmitClick(fragment: TelephoneFragment, activity: ConsentActivity?, view: View) {
            // Uses the same content format as initView; the activity is passed in, so a null
            // activity only updates the bean.
            fragment.createBean?.createContent = "Phone Number: ${fragment.binding.editText.text}"
            activity?.startCreateTask(fragment.createBean)
        }

        @JvmStatic
        fun onInputEditorAction(fragment: TelephoneFragment, activity: ConsentActivity?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onPhoneSubmitClick(fragment, activity, view)
            }
            // Reports the action as handled whether or not it was Go.
            return true
        }
    }
}
