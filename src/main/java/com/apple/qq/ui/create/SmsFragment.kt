/*
 * Presents an SMS form with a phone number field and a message field, a delete icon for each, and
 * a create button, and passes the two values to the hosting ConsentActivity as one labelled string
 * on the shared CreateBean. onCreateView binds the five required views or throws an exception
 * naming the first one missing. onViewCreated then reads the CreateBean argument and attaches the
 * listeners. Every clear and submit method reads the binding, so they work only between
 * onCreateView and onDestroyView.
 */
package com.apple.qq.ui.create

import ZALTEDEX.SmsClickListener
import databinding.SmsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import bindingutils.ViewLookup
import app.ui.handlers.CreateOptionClickListener
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R

/**
 * create SMS fragment
 */
class SmsFragment : Fragment() {

    private var _binding: SmsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var createBean:CreateBean? = null

    /**
     * The host is kept only if it is a ConsentActivity; otherwise the create listener receives
     * null.
     */
    private fun initView() {
        val activity = activity
        var consentAc: ConsentActivity? = null
        if (activity is ConsentActivity) {
            consentAc = activity
        }

        // The two delete icons get SmsClickListener indices 0 and 1 in field order, and the create
        // button gets the value 7.
        binding.deleteEditText.setOnClickListener(SmsClickListener(this,0))
        binding.deleteEditText2.setOnClickListener(SmsClickListener(this,1))
        binding.create.setOnClickListener(CreateOptionClickListener(this,7,consentAc))
    }

    fun clearPhoneNumber(){
        binding.editText.setText("")
    }

    fun clearMessage(){
        binding.editText2.setText("")
    }

    fun submitSms(consentAc: ConsentActivity?){
        // The number and message are inserted as typed. A number of 5550100 and a message of hi
        // give SMS: 5550100 Text message: hi.
        val smsContent = "SMS: ${binding.editText.text} Text message: ${binding.editText2.text}"
        // A null createBean skips the assignment but still reaches startCreateTask as null; a null
        // consentAc skips the call.
        createBean?.createContent = smsContent
        consentAc?.startCreateTask(createBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_sms, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.create
        // id follows each lookup, so the message names the first view missing. If both delete
        // icons exist but edit_text does not, it reports edit_text.
        val create = ViewLookup.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            id = R.id.delete_edit_text
            val deleteEditText = ViewLookup.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                id = R.id.delete_edit_text2
                val deleteEditText2 = ViewLookup.findChildViewById(R.id.delete_edit_text2, view) as ImageView?
                if (deleteEditText2 != null) {
                    id = R.id.edit_text
                    val editText = ViewLookup.findChildViewById(R.id.edit_text, view) as EditText?
                    if (editText != null) {
                        id = R.id.edit_text2
                        val editText2 = ViewLookup.findChildViewById(R.id.edit_text2, view) as EditText?
                        if (editText2 != null) {
                            // Built only once all five children exist. The root must be a
                            // LinearLayout, or the cast throws ClassCastException.
                            _binding = SmsBinding(view as LinearLayout, create, deleteEditText, deleteEditText2,
                                editText, editText2)
                            return binding.rootView
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this runs, the clear and submit methods throw from the binding getter.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No arguments, or a value that is not a CreateBean under args1, leaves createBean null.
        val createableSerializable = arguments?.getSerializable(ARG_PARAM1)
        createBean = if (createableSerializable is CreateBean)  createableSerializable else null
        // Called after the binding exists, because initView reads it to attach the listeners.
        initView()
    }

    companion object {
        private const val ARG_PARAM1 = "args1"
    }
}
