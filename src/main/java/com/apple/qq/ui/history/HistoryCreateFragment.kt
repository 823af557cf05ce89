/*
 * Lists the saved create history and offers a button that opens CreateActivity and may show an ad.
 * Every entry in the "create_history_name" SharedPreferences file is parsed from JSON into a
 * CreateBean. Whether that list is empty decides whether the RecyclerView or the toolbar's empty
 * view is shown. initView fills the list when the view is created, and onResume reads the
 * preferences again so the display reflects the stored state each time the fragment resumes. The
 * adapter is kept across refreshes and is given the current activity and items each time.
 */
package com.apple.qq.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.show.AdShowHelper
import app.ui.adapter.CreateHistoryAdapter
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.ShowBean
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import bindings.HistoryCreateBinding

class HistoryCreateFragment : Fragment() {

    private var _binding: HistoryCreateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Stays null while the history is empty; refreshView creates it on the first read that finds
     * entries.
     */
    private var createHistoryAdapter: CreateHistoryAdapter? = null

    companion object {
        @JvmStatic
        fun onCreateButtonClick(fragment: HistoryCreateFragment, view: View) {
            val appCompatActivity = fragment.activity as? ConsentActivity
            // CreateActivity is started first; the ad helper then gets the host cast to
            // ConsentActivity, or null for any other host.
            fragment.startActivity(Intent(fragment.context, CreateActivity::class.java))
            AdShowHelper.showInlayAdIfAvailable(
                appCompatActivity,
                ShowBean().apply {
                    adSlotId = 1836295960156966912L
                    byCover = true
                    canContinueApply = true
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HistoryCreateBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so on first display the preferences are read twice: once
        // in initRecycleView and once here.
        refreshView()
    }

    private fun getCreateHistoryList(): List<CreateBean> {
        val createHistoryList = ArrayList<CreateBean>()
        try {
            val sharedPreferences = MyGlobalContext.appContext
                .getSharedPreferences("create_history_name", Context.MODE_PRIVATE)
            // Keys are ignored and only the values are parsed; the map returned by all has no
            // guaranteed order, so the items may appear in any order.
            sharedPreferences?.all?.forEach {
                // Each value is converted with toString first, so non-string entries are parsed
                // from their string form.
                val createBean = Gson().fromJson(it.value.toString(), CreateBean::class.java)
                if (createBean != null) {
                    createHistoryList.add(createBean)
                }
            }
        } catch (e: Exception) {
            // Unreadable history stops the scan; entries read so far are kept
        }
        // The result is empty when the file has no entries or when the very first entry fails to
        // parse.
        return createHistoryList
    }

    private fun refreshView() {
        val historyList = getCreateHistoryList()
        if (historyList.isEmpty()) {
            // With no entries the list is hidden and the toolbar's empty view is shown in its
            // place.
            binding.recyclerView.visibility = View.GONE
            binding.toolbar.emptyView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.toolbar.emptyView.visibility = View.GONE
            val appCompatActivity = this.activity as? ConsentActivity
            // History may have been empty when the view was first set up
            if (createHistoryAdapter == null) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                createHistoryAdapter = CreateHistoryAdapter()
            }
            // The adapter is reattached on every refresh, even when it is already set.
            binding.recyclerView.adapter = createHistoryAdapter
            createHistoryAdapter?.apply {
                // The activity is reassigned on each refresh and is null when the host is not a
                // ConsentActivity.
                this.activity = appCompatActivity
                items = historyList
            }
        }
    }

    private fun initView() {
        initRecycleView()
        (binding.toolbar.titleText as MaterialTextView).text = "Create"
        binding.toolbar.createButton.setOnClickListener { onCreateButtonClick(this, it) }
    }

    private fun initRecycleView() {
        val historyList = getCreateHistoryList()
        if (historyList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.toolbar.emptyView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.toolbar.emptyView.visibility = View.GONE
            val appCompatActivity = this.activity as? ConsentActivity
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // When history exists, a fresh adapter is always built here and replaces any earlier
            // one, unlike refreshView, which only builds one when none exists.
            createHistoryAdapter = CreateHistoryAdapter()
            binding.recyclerView.adapter = createHistoryAdapter
            createHistoryAdapter?.apply {
                this.activity = appCompatActivity
                items = historyList
            }
        }
    }
}
