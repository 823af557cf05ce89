/*
 * Shows a one-field form for a WhatsApp number and hands the typed value to the hosting
 * ConsentActivity as a create request. onCreateView inflates the layout and checks each required
 * child view, and it builds the binding only when all three are found. onViewCreated then reads
 * the CreateBean from the "args1" argument and wires the listeners in initView. The keyboard Go
 * action and the create button both write a labelled string into the bean's createContent and pass
 * the bean to startCreateTask.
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
import bindings.WhatsAppBinding
import views.ViewLookup

class WhatsAppFragment : Fragment() {

    private var _binding: WhatsAppBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; outside that
     * window it throws NullPointerException.
     */
    private val binding get() = _binding!!
    private var createBean: CreateBean? = null

    companion object {
        @JvmStatic
        fun onClearInputClick(fragment: WhatsAppFragment, view: View) {
            fragment.binding.editText.setText("")
        }

        @JvmStatic
        fun onEditorAction(fragment: WhatsAppFragment, activity: ConsentActivity?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Actions other than IME_ACTION_GO do nothing, but the true below still reports every
            // action as handled.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // For a typed 12345 the content becomes "WhatsApp Number: 12345"; with a null
                // createBean nothing is written and null is passed on.
                fragment.createBean?.createContent = "WhatsApp Number: ${fragment.binding.editText.text}"
                activity?.startCreateTask(fragment.createBean)
            }
            return true
        }

        @JvmStatic
        fun onCreateClick(fragment: WhatsAppFragment, activity: ConsentActivity?, view: View) {
            fragment.createBean?.createContent = "WhatsApp Number: ${fragment.binding.editText.text}"
            activity?.startCreateTask(fragment.createBean)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_whats_app, container, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var id = R.id.create
        val create = ViewLookup.findChildView(R.id.create, view) as TextView?
        if (create != null) {
            id = R.id.delete_edit_text
            val deleteEditText = ViewLookup.findChildView(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                id = R.id.edit_text
                val editText = ViewLookup.findChildView(R.id.edit_text, view) as EditText?
                if (editText != null) {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    _binding = WhatsAppBinding(view as LinearLayout, create, deleteEditText, editText)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached when any lookup returns null, with id holding the first missing one; for
        // example, if create is found but the clear icon is not, R.id.delete_edit_text is
        // reported.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of another type, leaves createBean null.
        createBean = arguments?.getSerializable("args1") as? CreateBean
        initView()
    }

    private fun initView() {
        // Resolved once per view creation; when the host is not a ConsentActivity the handlers get
        // null and no task is started.
        val activity = this.activity as? ConsentActivity
        binding.deleteEditText.setOnClickListener { onClearInputClick(this, it) }
        binding.editText.setOnEditorActionListener { v, actionId, event -> onEditorAction(this, activity, v, actionId, event) }
        binding.create.setOnClickListener { onCreateClick(this, activity, it) }
    }
}
