/*
 * Presents a single username field with a delete icon and a create button, and sends the text to
 * the hosting ConsentActivity as a labelled string on the shared CreateBean. The text can be
 * submitted through submitUsername or through the keyboard's Go action in onUsernameEditorAction;
 * both write the same Username: format. onCreateView binds the three required views or throws an
 * exception naming the first one missing. onViewCreated then reads the CreateBean argument and
 * attaches the listeners. The binding is valid only between onCreateView and onDestroyView.
 */
package com.apple.qq.ui.create

import databinding.InstagramBinding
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
import bindingutils.ViewLookup
import app.ui.handlers.CreateOptionClickListener
import app.ui.listeners.ClickDispatcher
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import ZALTEDEX.FragmentEditorActionListener

class InstagramFragment : Fragment() {

    private var _binding: InstagramBinding? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, which
     * covers clearUsername and both submit paths.
     */
    private val binding get() = _binding!!
    private var createBean:CreateBean? = null

    private fun initView() {
        val activity = activity
        var consentAc: ConsentActivity? = null
        if (activity is ConsentActivity) {
            consentAc = activity
        }

        binding.deleteEditText.setOnClickListener(ClickDispatcher(9,this))

        // The editor listener receives consentAc and the value 2, and the create listener below
        // receives 5.
        binding.editText.setOnEditorActionListener(
            FragmentEditorActionListener(this,consentAc,2))
        binding.create.setOnClickListener(CreateOptionClickListener(this,5,consentAc))
    }

    fun clearUsername(){
        binding.editText.setText("")
    }

    /**
     * Only IME_ACTION_GO builds and submits the content, but every call returns true, so all
     * editor actions, Go or not, are reported as handled.
     */
    fun onUsernameEditorAction(consentAc: ConsentActivity?,textView: TextView,actionId: Int, keyEvent: KeyEvent?):Boolean{
        if (actionId == EditorInfo.IME_ACTION_GO){
            val username = binding.editText.text.toString()
            // For the input alice, the content becomes Username: alice.
            val content = "Username: $username"
            createBean?.createContent = content
            // A null createBean still reaches startCreateTask as null, while a null consentAc
            // skips the call.
            consentAc?.startCreateTask(createBean)
        }

        return true
    }

    fun submitUsername(consentAc: ConsentActivity?){
        // Uses the same format as the Go path and has the same null handling for createBean and
        // consentAc.
        val content = "Username: ${binding.editText.text}"
        createBean?.createContent = content
        consentAc?.startCreateTask(createBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_instagram, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.create
        // id follows each lookup, so the exception names the first view missing. If create exists
        // but delete_edit_text does not, the message reports delete_edit_text.
        val create = ViewLookup.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            id = R.id.delete_edit_text
            val deleteEditText = ViewLookup.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                id = R.id.edit_text
                val editText = ViewLookup.findChildViewById(R.id.edit_text, view) as EditText?
                if (editText != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    _binding = InstagramBinding(view as LinearLayout, create, deleteEditText, editText)
                    return binding.rootView
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, clearUsername and both submit paths throw from the binding getter.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No arguments, or a value that is not a CreateBean under args1, leaves createBean null.
        val createableSerializable = arguments?.getSerializable(ARG_PARAM1)
        createBean = if (createableSerializable is CreateBean)  createableSerializable else null
        initView()
    }

    companion object {
        private const val ARG_PARAM1 = "args1"
    }
}
