/*
 * Collects free text from one input field, stores it as "Text: <text>" in a CreateBean read from
 * the arguments, and passes the bean to the hosting ConsentActivity's startCreateTask. Inflation
 * and manual binding happen in onCreateView, which throws if a required child view is absent.
 * onViewCreated loads the bean and then runs initView, which attaches the clear, create and Go-key
 * handlers. The binding is valid only until onDestroyView. Static companion functions offer the
 * same clear and submit behaviour with the fragment and activity passed as parameters.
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
import databinding.TextBinding
import views.ViewFinder

class TextFragment : Fragment() {

    private var _binding: TextBinding? = null
    /**
     * Non-null access that throws once _binding has been cleared or before it is set.
     */
    private val binding get() = _binding!!
    /**
     * Null if "args1" is absent or not a CreateBean, in which case content is never stored and
     * startCreateTask receives null.
     */
    private var createBean: CreateBean? = null

    private fun initView() {

        // A host that is not a ConsentActivity yields null here, so submits update the bean
        // without starting a task.
        val factory = activity as? ConsentActivity

        binding.deleteEditText.setOnClickListener {
            binding.editText.setText("")
        }

        // Every action id returns true, so the listener claims all editor actions, not only Go.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Entering hello gives "Text: hello".
                val createContent = "Text: ${binding.editText.text}"
                createBean?.createContent = createContent
                factory?.startCreateTask(createBean)
            }
            return@setOnEditorActionListener true
        }


        binding.create.setOnClickListener {
            val createContent = "Text: ${binding.editText.text}"
            createBean?.createContent = createContent
            factory?.startCreateTask(createBean)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_text, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.create
        // Each lookup first sets missingId, so a failure reports the first absent view in the
        // order create, delete_edit_text, edit_text.
        val create = ViewFinder.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            missingId = R.id.delete_edit_text
            val deleteEditText = ViewFinder.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                missingId = R.id.edit_text
                val editText = ViewFinder.findChildViewById(R.id.edit_text, view) as EditText?
                if (editText != null) {
                    // Assumes the layout root is a LinearLayout; any other root type makes the
                    // cast throw.
                    _binding = TextBinding(view as LinearLayout, create, deleteEditText, editText)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here lets the old view tree be collected; binding access afterwards throws.
        _binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Read ahead of initView so the click and editor listeners see the bean.
        createBean = arguments?.getSerializable("args1") as? CreateBean
        initView()
    }

    companion object {
        @JvmStatic
        fun onTextClearClick(fragment: TextFragment, view: View) {
            fragment.binding.editText.setText("")
        }

        @JvmStatic
        fun onTextSubmitClick(fragment: TextFragment, activity: ConsentActivity?, view: View) {
            // Builds the same "Text: " string as the initView handlers; a null activity leaves the
            // bean updated but starts nothing.
            fragment.createBean?.createContent = "Text: ${fragment.binding.editText.text}"
            activity?.startCreateTask(fragment.createBean)
        }

        @JvmStatic
        fun onInputEditorAction(fragment: TextFragment, activity: ConsentActivity?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onTextSubmitClick(fragment, activity, view)
            }
            // True is returned for every action id.
            return true
        }
    }
}
