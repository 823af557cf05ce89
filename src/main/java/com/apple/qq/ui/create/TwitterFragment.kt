/*
 * Takes a username from one text field, writes it as "Username: <text>" into a CreateBean supplied
 * through the arguments, and passes the bean to the hosting ConsentActivity's startCreateTask.
 * onCreateView inflates the layout and binds its three required children by hand, throwing when
 * one is missing. onViewCreated then loads the bean and runs initView to hook up clearing, the
 * create button and the keyboard Go action. The binding is only valid between view creation and
 * onDestroyView. Companion functions expose the same clear and submit steps statically, with the
 * fragment and activity given explicitly.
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
import databinding.TwitterBinding
import views.ViewFinder

class TwitterFragment : Fragment() {

    private var _binding: TwitterBinding? = null
    /**
     * Throws outside the view lifetime, since _binding is null before onCreateView and after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Null unless the arguments hold a CreateBean under "args1"; with null, submits write nothing
     * and hand null to startCreateTask.
     */
    private var createBean: CreateBean? = null

    private fun initView() {
        // Null when the host activity is not a ConsentActivity, so no task starts, though the bean
        // is still written.
        val factory = activity as? ConsentActivity
        binding.deleteEditText.setOnClickListener { binding.editText.setText("") }
        // The handler returns true for all action ids, so even non-Go actions are consumed.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // The input alice becomes "Username: alice".
                val createContent = "Username: ${binding.editText.text}"
                createBean?.createContent = createContent
                factory?.startCreateTask(createBean)
            }
            return@setOnEditorActionListener true
        }
        binding.create.setOnClickListener {
            val createContent = "Username: ${binding.editText.text}"
            createBean?.createContent = createContent
            factory?.startCreateTask(createBean)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_twitter, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.create
        // missingId is set before each lookup, so the thrown message names the first of create,
        // delete_edit_text, edit_text that is absent.
        val create = ViewFinder.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            missingId = R.id.delete_edit_text
            val deleteEditText = ViewFinder.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                missingId = R.id.edit_text
                val editText = ViewFinder.findChildViewById(R.id.edit_text, view) as EditText?
                if (editText != null) {
                    // Requires a LinearLayout root; otherwise the cast throws a
                    // ClassCastException.
                    _binding = TwitterBinding(view as LinearLayout, create, deleteEditText, editText)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the destroyed hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initView so that the handlers it installs use this bean.
        createBean = arguments?.getSerializable("args1") as? CreateBean
        initView()
    }

    companion object {
        @JvmStatic
        fun onTwitterClearClick(fragment: TwitterFragment, view: View) {
            fragment.binding.editText.setText("")
        }

        @JvmStatic
        fun onTwitterSubmitClick(fragment: TwitterFragment, activity: ConsentActivity?, view: View) {
            // Matches the initView format; with a null activity only the bean changes.
            fragment.createBean?.createContent = "Username: ${fragment.binding.editText.text}"
            activity?.startCreateTask(fragment.createBean)
        }

        @JvmStatic
        fun onInputEditorAction(fragment: TwitterFragment, activity: ConsentActivity?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onTwitterSubmitClick(fragment, activity, view)
            }
            // Always true, matching the initView listener.
            return true
        }
    }
}
