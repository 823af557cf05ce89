/*
 * Shows a two-field form for a network name and password and passes them to the hosting
 * ConsentActivity as one labelled string. onCreateView checks five child views in a fixed order
 * and builds the binding only when every one is found; otherwise it throws with the name of the
 * first missing id. onViewCreated reads the CreateBean from the "args1" argument and wires the two
 * clear icons and the create button. Only the create button starts a task, because no keyboard
 * action listener is set here.
 */
package com.apple.qq.ui.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import bindings.WifiBinding
import views.ViewLookup

class WifiFragment : Fragment() {

    private var _binding: WifiBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any handler that runs outside that window
     * throws through this getter.
     */
    private val binding get() = _binding!!
    private var createBean: CreateBean? = null

    companion object {
        @JvmStatic
        fun onClearNetworkClick(fragment: WifiFragment, view: View) {
            // Each clear icon empties only its own field and leaves the other one untouched.
            fragment.binding.networkEdit.setText("")
        }

        @JvmStatic
        fun onClearPasswordClick(fragment: WifiFragment, view: View) {
            fragment.binding.passwordEdit.setText("")
        }

        @JvmStatic
        fun onCreateClick(fragment: WifiFragment, activity: ConsentActivity?, view: View) {
            // Both fields are joined into one line; for example, network Home and password abc
            // give "Network: Home Password: abc", and an empty field leaves its label followed by
            // nothing.
            fragment.createBean?.createContent = "Network: ${fragment.binding.networkEdit.text} Password: ${fragment.binding.passwordEdit.text}"
            activity?.startCreateTask(fragment.createBean)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wifi, container, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var id = R.id.create
        val create = ViewLookup.findChildView(R.id.create, view) as TextView?
        if (create != null) {
            id = R.id.delete_edit_text
            val deleteEditText = ViewLookup.findChildView(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                id = R.id.delete_edit_text2
                val deleteEditText2 = ViewLookup.findChildView(R.id.delete_edit_text2, view) as ImageView?
                if (deleteEditText2 != null) {
                    id = R.id.edit_text
                    val editText = ViewLookup.findChildView(R.id.edit_text, view) as EditText?
                    if (editText != null) {
                        id = R.id.edit_text2
                        val editText2 = ViewLookup.findChildView(R.id.edit_text2, view) as EditText?
                        if (editText2 != null) {
                            // Arguments follow the binding constructor's order: root, create, the
                            // two clear icons, then the two text fields.
                            _binding = WifiBinding(view as LinearLayout, create, deleteEditText, deleteEditText2, editText, editText2)
                            return binding.root
                        }
                    }
                }
            }
        }
        // At this point id holds the id whose lookup failed, and getResourceName turns it into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or non-CreateBean argument leaves createBean null, so a create click writes
        // nothing and passes null to startCreateTask.
        createBean = arguments?.getSerializable("args1") as? CreateBean
        initView()
    }

    private fun initView() {
        // Captured once per view creation; with a host of another type, every create click does
        // nothing.
        val activity = this.activity as? ConsentActivity
        binding.deleteNetwork.setOnClickListener { onClearNetworkClick(this, it) }
        binding.deletePassword.setOnClickListener { onClearPasswordClick(this, it) }
        binding.create.setOnClickListener { onCreateClick(this, activity, it) }
    }
}
