/*
 * Presents an event form with five text fields, a delete icon for each, and a create button, and
 * turns the typed values into one labelled string. onCreateView binds every required child or
 * throws an exception naming the first one missing. onViewCreated then reads a CreateBean from the
 * arguments and attaches the click listeners. The public clear and submit methods all read the
 * binding, so they work only between onCreateView and onDestroyView. submitEvent stores the string
 * on the shared CreateBean and passes it to the hosting ConsentActivity.
 */
package com.apple.qq.ui.create

import ZALTEDEX.EventClickListener
import databinding.EventBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import bindingutils.ViewLookup
import app.ui.handlers.CreateOptionClickListener
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R

/**
 * events fragment
 */
class EventFragment : Fragment() {

    private var _binding: EventBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has bound the views or after
     * onDestroyView has cleared them, so every clear and submit call must happen while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Set from the fragment arguments in onViewCreated. It stays null when no CreateBean was
     * stored under ARG_PARAM1, and submitEvent then passes null on.
     */
    private var createBean:CreateBean? = null

    /**
     * The host is kept only if it is a ConsentActivity; any other host leaves consentAc null, and
     * the create listener receives that null as it is.
     */
    private fun initView() {
        val activity = activity
        var consentAc: ConsentActivity? = null
        if (activity is ConsentActivity) {
            consentAc = activity
        }

        // Each delete icon gets its own EventClickListener with a distinct index, 0 to 4, in field
        // order.
        binding.deleteEditText.setOnClickListener(EventClickListener(this,0))
        binding.deleteEditText2.setOnClickListener(EventClickListener(this,1))
        binding.deleteEditText3.setOnClickListener(EventClickListener(this,2))
        binding.deleteEditText4.setOnClickListener(EventClickListener(this,3))
        binding.deleteEditText5.setOnClickListener(EventClickListener(this,4))
        // The number 4 given here differs from the 5, 6 and 7 that the sibling create fragments
        // pass.
        binding.create.setOnClickListener(CreateOptionClickListener(this,4,consentAc))
    }

    /**
     * Setting an empty string empties the field; the four clear methods that follow do the same,
     * each for its own field.
     */
    fun clearEventName(){
        binding.editText.setText("")
    }

    fun clearStartDate(){
        binding.editText2.setText("")
    }

    fun clearEndDate(){
        binding.editText3.setText("")
    }

    fun clearLocation(){
        binding.editText4.setText("")
    }

    fun clearDescription(){
        binding.editText5.setText("")
    }

    fun submitEvent(consentAc: ConsentActivity?){
        // Joins the five fields in a fixed order, with labels and spaces between them. An empty
        // field still leaves its label, so a name of Party with every other field empty gives
        // Event Name: Party Start Date and Time:  End Date and Time:  Event Location:
        // Description: .
        val calendarContent = "Event Name: ${binding.editText.text} Start Date and Time: ${binding.editText2.text}" +
                " End Date and Time: ${binding.editText3.text} Event Location: ${binding.editText4.text}" +
                " Description: ${binding.editText5.text}"
        // With a null createBean the assignment is skipped, yet startCreateTask still runs and
        // receives null; a null consentAc skips the call entirely.
        createBean?.createContent = calendarContent
        consentAc?.startCreateTask(createBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_event, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.create
        // The lookups run in a fixed order, and id is updated before each one, so a failure
        // reports that view. For example, if create and delete_edit_text exist but
        // delete_edit_text2 does not, the message names delete_edit_text2.
        val create = ViewLookup.findChildViewById(R.id.create, view) as TextView?
        if (create != null) {
            id = R.id.delete_edit_text
            val deleteEditText = ViewLookup.findChildViewById(R.id.delete_edit_text, view) as ImageView?
            if (deleteEditText != null) {
                id = R.id.delete_edit_text2
                val deleteEditText2 = ViewLookup.findChildViewById(R.id.delete_edit_text2, view) as ImageView?
                if (deleteEditText2 != null) {
                    id = R.id.delete_edit_text3
                    val deleteEditText3 = ViewLookup.findChildViewById(R.id.delete_edit_text3, view) as ImageView?
                    if (deleteEditText3 != null) {
                        id = R.id.delete_edit_text4
                        val deleteEditText4 = ViewLookup.findChildViewById(R.id.delete_edit_text4, view) as ImageView?
                        if (deleteEditText4 != null) {
                            id = R.id.delete_edit_text5
                            val deleteEditText5 = ViewLookup.findChildViewById(R.id.delete_edit_text5, view) as ImageView?
                            if (deleteEditText5 != null) {
                                id = R.id.edit_text
                                val editText = ViewLookup.findChildViewById(R.id.edit_text, view) as EditText?
                                if (editText != null) {
                                    id = R.id.edit_text2
                                    val editText2 = ViewLookup.findChildViewById(R.id.edit_text2, view) as EditText?
                                    if (editText2 != null) {
                                        id = R.id.edit_text3
                                        val editText3 = ViewLookup.findChildViewById(R.id.edit_text3, view) as EditText?
                                        if (editText3 != null) {
                                            id = R.id.edit_text4
                                            val editText4 = ViewLookup.findChildViewById(R.id.edit_text4, view) as EditText?
                                            if (editText4 != null) {
                                                id = R.id.edit_text5
                                                val editText5 = ViewLookup.findChildViewById(R.id.edit_text5, view) as EditText?
                                                if (editText5 != null) {
                                                    // Built only once all eleven children exist. The
                                                    // cast requires the inflated root to be a
                                                    // RelativeLayout and throws ClassCastException
                                                    // otherwise.
                                                    _binding = EventBinding(view as RelativeLayout, create, deleteEditText,
                                                        deleteEditText2, deleteEditText3, deleteEditText4, deleteEditText5,
                                                        editText, editText2, editText3, editText4, editText5)
                                                    return binding.rootView
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference means the fragment no longer holds the destroyed views; any later
        // binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call gives null when no arguments Bundle was set, and the type check also
        // leaves createBean null for any value that is not a CreateBean.
        val createableSerializable = arguments?.getSerializable(ARG_PARAM1)
        createBean = if (createableSerializable is CreateBean)  createableSerializable else null
        // Called after onCreateView has set the binding, which initView needs to attach the
        // listeners.
        initView()
    }

    companion object {
        /**
         * The CreateBean must be stored in the arguments under this key; any other key leaves
         * createBean null.
         */
        private const val ARG_PARAM1 = "args1"
    }
}
