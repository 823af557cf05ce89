/*
 * Collects free text for one barcode format, shows that format's length limit, and hands the
 * entered content to the hosting ConsentActivity to build the code. onCreateView finds four child
 * views and wraps them in a binding. onViewCreated reads the CreateBean from the arguments before
 * initView wires the listeners, so the format title is known when the limit is picked. The
 * companion functions repeat the clear and submit steps for callers that pass the fragment in, and
 * they need the view to still exist.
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
import androidx.lifecycle.lifecycleScope
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import databinding.FragmentBarcodeBinding
import inputlimit.InputLengthLimit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewutil.ChildViews
import ZALTEDEX.BarcodeTextWatcher

class BarcodeFragment : Fragment() {

    /**
     * Set from the "args1" argument in onViewCreated. It stays null if the argument is absent or
     * is not a CreateBean; then entered text is not stored and null is passed to startCreateTask.
     */
    private var createBean: CreateBean? = null

    private var _binding: FragmentBarcodeBinding? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it, so
     * listeners and companion helpers must run only while the view exists.
     */
    val binding get() = _binding!!

    private fun initView() {
        // Resolved once here; if the host is not a ConsentActivity, GO and the create button still
        // store the text but start nothing.
        val activity = activity as? ConsentActivity

        binding.deleteEditText.setOnClickListener {
            binding.editText.setText("")
        }

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val content = binding.editText.text.toString()

                createBean?.createContent = content

                if (activity != null) {
                    // The bean reference is taken before launching, and the job starts on IO only
                    // to switch straight to Main, so startCreateTask runs on the main thread
                    // inside the activity's lifecycle scope.
                    val bean = createBean
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            activity.startCreateTask(bean)
                        }
                    }
                }
            }
            // Returning true for every action id, not only GO, marks each editor action handled,
            // so the keyboard's default handling for other actions is skipped.
            true
        }

        observerLength()

        // Same submit path as the GO action above, started from the create button instead.
        binding.create.setOnClickListener {
            val content = binding.editText.text.toString()

            createBean?.createContent = content

            if (activity != null) {
                val bean = createBean
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        activity.startCreateTask(bean)
                    }
                }
            }
        }
    }

    // Sets the maximum content length for the selected barcode format and tracks input against it
    private fun observerLength() {
        // The 1000 set here stays when the title is null or matches none of the cases below.
        val limit = InputLengthLimit(0)
        limit.limit = 1000

        // Compared against the bean's title string exactly; for example "EAN_13" sets 12 and "ITF"
        // sets 16.
        when (createBean?.createTitle) {
            "DATA_MATRIX" -> limit.limit = 256

            "CODE_128" -> limit.limit = 79

            "PDF-417" -> limit.limit = 1000

            "ITF" -> limit.limit = 16

            "AZTEC" -> limit.limit = 1000

            "EAN_8" -> limit.limit = 7

            "UPC_A" -> limit.limit = 11

            "UPC_E" -> limit.limit = 7

            "CODABAR" -> limit.limit = 100

            "CODE_39" -> limit.limit = 79

            "CODE_93" -> limit.limit = 79

            "EAN_13" -> limit.limit = 12

        }

        // Shows a starting count of 0 against the chosen limit before any typing, e.g. 0 and 12
        // for EAN_13.
        binding.codeLength.text = MyGlobalContext.appContext.getString(R.string.code_bar_length, 0, limit.limit)

        // The watcher receives this same limit object, holding the value chosen above, together
        // with the fragment.
        binding.editText.addTextChangedListener(BarcodeTextWatcher(limit, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bar_code, container, false)
        // Holds the ID of the view being looked up, so when a lookup returns null the exception
        // below names that first missing view.
        var id = R.id.code_length
        val codeLength = ChildViews.findChildViewById(R.id.code_length, view) as TextView?
        if (codeLength != null) {
            id = R.id.create
            val create = ChildViews.findChildViewById(R.id.create, view) as TextView?
            if (create != null) {
                id = R.id.delete_edit_text
                val deleteEditText = ChildViews.findChildViewById(R.id.delete_edit_text, view) as ImageView?
                if (deleteEditText != null) {
                    id = R.id.edit_text
                    val editText = ChildViews.findChildViewById(R.id.edit_text, view) as EditText?
                    if (editText != null) {
                        // Reached only when all four views were found; the root is cast to
                        // LinearLayout, so a different root type in the layout throws
                        // ClassCastException.
                        _binding = FragmentBarcodeBinding(view as LinearLayout, codeLength, create, deleteEditText, editText)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy while the fragment lives on;
        // binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before initView because observerLength picks the length limit from this bean's
        // title.
        createBean = arguments?.getSerializable("args1") as? CreateBean

        initView()
    }

    companion object {
        @JvmStatic
        fun onClearClick(fragment: BarcodeFragment, view: View) {
            fragment.binding.editText.setText("")
        }

        @JvmStatic
        fun onSubmitClick(fragment: BarcodeFragment, activity: ConsentActivity?, view: View) {
            fragment.createBean?.createContent = fragment.binding.editText.text.toString()
            activity?.startCreateTask(fragment.createBean)
        }

        @JvmStatic
        fun onInputEditorAction(fragment: BarcodeFragment, activity: ConsentActivity?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onSubmitClick(fragment, activity, view)
            }
            return true
        }
    }
}
