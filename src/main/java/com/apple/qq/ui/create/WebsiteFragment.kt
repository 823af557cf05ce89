/*
 * Takes a URL from one text field, saves it as "Url: <text>" in a CreateBean read from the
 * arguments, and gives the bean to the hosting ConsentActivity's startCreateTask. onCreateView
 * inflates the layout and binds its three required views manually, throwing with the resource name
 * of the first one missing. After that, onViewCreated fetches the bean and calls initView, which
 * sets up the clear button, the create button and the Go key. The binding lives only until
 * onDestroyView. The companion object offers static versions of the clear and submit actions that
 * receive the fragment and activity.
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
import databinding.WebsiteBinding
import views.ViewFinder

class WebsiteFragment : Fragment() {
    private var _binding: WebsiteBinding? = null
    /**
     * Throws if used while _binding is null, that is, before view creation or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Null when "args1" is missing or of another type; submits then store nothing and pass null
     * onward.
     */
    private var createBean: CreateBean? = null

    private fun initView() {
        // If the host is not a ConsentActivity this is null, and submits only update the bean.
        val factory = activity as? ConsentActivity
        binding.deleteEditText.setOnClickListener {
            binding.editText.setText("")
        }
        // Returns true for every action id, so all editor actions are treated as handled.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Typing example.org yields "Url: example.org".
                val createContent = "Url: ${binding.editText.text}"
                createBean?.createContent = createContent
                factory?.startCreateTask(createBean)
            }
            return@setOnEditorActionListener true
        }
        binding.create.setOnClickListener {
            val createContent = "Url: ${binding.editText.text}"
            createBean?.createContent = createContent
            factory?.startCreateTask(createBean)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_website, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.create
        // The lookup order is create, delete_edit_text, edit_text, and missingId moves ahead first
        // each time so the error names the first one not found.
        val create = ViewFinder.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            missingId = R.id.delete_edit_text
            val deleteEditText = ViewFinder.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                missingId = R.id.edit_text
                val editText = ViewFinder.findChildViewById(R.id.edit_text, view) as EditText?
                if (editText != null) {
                    // Casting the root to LinearLayout throws if the layout uses another root
                    // type.
                    _binding = WebsiteBinding(view as LinearLayout, create, deleteEditText, editText)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the old view tree be collected; later binding access throws.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before initView so the listeners capture the bean rather than null.
        createBean = arguments?.getSerializable("args1") as? CreateBean
        initView()
    }

    companion object {
        @JvmStatic
        fun onWebsiteClearClick(fragment: WebsiteFragment, view: View) {
            fragment.binding.editText.setText("")
        }

        @JvmStatic
        fun onWebsiteSubmitClick(fragment: WebsiteFragment, activity: ConsentActivity?, view: View) {
            // Same "Url: " format as initView; a null activity leaves only the bean updated.
            fragment.createBean?.createContent = "Url: ${fragment.binding.editText.text}"
            activity?.startCreateTask(fragment.createBean)
        }

        @JvmStatic
        fun onInputEditorAction(fragment: WebsiteFragment, activity: ConsentActivity?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onWebsiteSubmitClick(fragment, activity, view)
            }
            // True for every action id, as in the initView listener.
            return true
        }
    }
}
