/*
 * Builds contact content from three text inputs and hands it to the hosting ConsentActivity for
 * code creation. onCreateView finds seven child views and wraps them in a binding, and
 * onViewCreated loads the CreateBean from the "args1" argument. initView then wires one clear icon
 * per input plus the create button. The companion functions offer the same clear and submit steps
 * with the fragment passed in; they read the binding, so they need the view to exist.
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
import databinding.FragmentContactBinding
import viewutil.ChildViews

class ContactFragment : Fragment() {

    /**
     * Null when the argument is missing or is not a CreateBean; the joined text is then dropped,
     * and null is passed on to startCreateTask.
     */
    private var createBean: CreateBean? = null

    private var _binding: FragmentContactBinding? = null

    /**
     * Throws outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private fun initView() {
        // Captured once; if the host is not a ConsentActivity, the create button only sets the
        // content.
        val activity = activity as? ConsentActivity

        // Each icon clears only its own input: this one editText, and the next two editText2 and
        // editText3.
        binding.deleteEditText.setOnClickListener {
            binding.editText.setText("")
        }

        binding.deleteEditText2.setOnClickListener {
            binding.editText2.setText("")
        }

        binding.deleteEditText3.setOnClickListener {
            binding.editText3.setText("")
        }

        binding.create.setOnClickListener {
            // Joins the three inputs in order with single spaces after a fixed prefix, e.g. "Ann",
            // "Lee", "555" gives "Contact: Ann Lee 555". Empty inputs still leave their spaces, so
            // three empty inputs give "Contact:" followed by three spaces.
            createBean?.createContent =
                "Contact: " + binding.editText.text.toString() + " " + binding.editText2.text.toString() + " " + binding.editText3.text.toString()

            activity?.startCreateTask(createBean)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_contact, container, false)
        // Tracks the ID of the current lookup, so the exception names the first view, in the order
        // of the nested ifs, that was not found.
        var id = R.id.create
        val create = ChildViews.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            id = R.id.delete_edit_text
            val deleteEditText = ChildViews.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                id = R.id.delete_edit_text2
                val deleteEditText2 = ChildViews.findChildViewById(R.id.delete_edit_text2, view) as ImageView?
                if (deleteEditText2 != null) {
                    id = R.id.delete_edit_text3
                    val deleteEditText3 = ChildViews.findChildViewById(R.id.delete_edit_text3, view) as ImageView?
                    if (deleteEditText3 != null) {
                        id = R.id.edit_text
                        val editText = ChildViews.findChildViewById(R.id.edit_text, view) as EditText?
                        if (editText != null) {
                            id = R.id.edit_text2
                            val editText2 = ChildViews.findChildViewById(R.id.edit_text2, view) as EditText?
                            if (editText2 != null) {
                                id = R.id.edit_text3
                                val editText3 = ChildViews.findChildViewById(R.id.edit_text3, view) as EditText?
                                if (editText3 != null) {
                                    // The root must be a LinearLayout, or this cast throws.
                                    _binding = FragmentContactBinding(
                                        view as LinearLayout, create, deleteEditText, deleteEditText2,
                                        deleteEditText3, editText, editText2, editText3
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; binding throws if read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createBean = arguments?.getSerializable("args1") as? CreateBean

        initView()
    }

    companion object {
        @JvmStatic
        fun onClearClick(fragment: ContactFragment, view: View) {
            // Unlike the per-input icons, this clears all three inputs at once.
            fragment.binding.editText.setText("")
            fragment.binding.editText2.setText("")
            fragment.binding.editText3.setText("")
        }

        @JvmStatic
        fun onSubmitClick(fragment: ContactFragment, activity: ConsentActivity?, view: View) {
            // Uses the same joined format as the create button in initView, runs on the caller's
            // thread, and starts nothing when activity is null.
            fragment.createBean?.createContent =
                "Contact: " + fragment.binding.editText.text.toString() + " " + fragment.binding.editText2.text.toString() + " " + fragment.binding.editText3.text.toString()
            activity?.startCreateTask(fragment.createBean)
        }

        @JvmStatic
        fun onCreateClick(fragment: ContactFragment, view: View) {
            // Resolves the activity from the fragment itself at call time, so callers pass only
            // the fragment.
            onSubmitClick(fragment, fragment.activity as? ConsentActivity, view)
        }
    }
}
