/*
 * Takes one line of input, prefixes it with "Email: ", and hands the result to the hosting
 * ConsentActivity to build a code, from either the keyboard's GO action or the create button.
 * onCreateView binds three child views, onViewCreated loads the CreateBean from the arguments, and
 * initView then wires the listeners. The companion functions repeat the clear and submit steps for
 * a fragment passed in.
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
import databinding.FragmentEmailBinding
import viewutil.ChildViews

class EmailFragment : Fragment() {

    /**
     * Stays null when "args1" is missing or is not a CreateBean; the content is then not stored.
     */
    private var createBean: CreateBean? = null

    private var _binding: FragmentEmailBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; throws otherwise.
     */
    private val binding get() = _binding!!

    private fun initView() {

        // Captured once; a host that is not a ConsentActivity gets no startCreateTask call.
        val activity = activity as? ConsentActivity

        binding.deleteEditText.setOnClickListener {
            binding.editText.setText("")
        }

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                createBean?.createContent = "Email: " + binding.editText.text.toString()

                activity?.startCreateTask(createBean)
            }
            true
        }

        binding.create.setOnClickListener {
            createBean?.createContent = "Email: " + binding.editText.text.toString()

            activity?.startCreateTask(createBean)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_email, container, false)
        // Records the ID being looked up, so a null result is reported by that view's name in the
        // exception.
        var id = R.id.create
        val create = ChildViews.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            id = R.id.delete_edit_text
            val deleteEditText = ChildViews.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                id = R.id.edit_text
                val editText = ChildViews.findChildViewById(R.id.edit_text, view) as EditText?
                if (editText != null) {
                    // The root must be a LinearLayout, or the cast throws.
                    _binding = FragmentEmailBinding(view as LinearLayout, create, deleteEditText, editText)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createBean = arguments?.getSerializable("args1") as? CreateBean

        initView()
    }

    companion object {
        @JvmStatic
        fun onClearClick(fragment: EmailFragment, view: View) {
            fragment.binding.editText.setText("")
        }

        @JvmStatic
        fun onSubmitClick(fragment: EmailFragment, activity: ConsentActivity?, view: View) {
            // Same prefix format as initView; when activity is null, the content is still stored
            // but nothing starts.
            fragment.createBean?.createContent = "Email: " + fragment.binding.editText.text.toString()
            activity?.startCreateTask(fragment.createBean)
        }

        @JvmStatic
        fun onInputEditorAction(fragment: EmailFragment, activity: ConsentActivity?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only GO submits, but every action id is reported as handled.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onSubmitClick(fragment, activity, view)
            }
            return true
        }
    }
}
