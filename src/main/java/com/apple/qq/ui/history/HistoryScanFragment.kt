/*
 * Shows saved scan history, loaded from shared preferences, in a RecyclerView, with an empty-state
 * layout in its place when nothing is stored, plus a header action that requests an inlay ad.
 * onViewCreated builds the list once through initRecycleView, and every onResume rereads the
 * preferences through refreshView, reusing the adapter when one exists. getScanHistoryList parses
 * each stored value as JSON into a ScanBean. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.apple.qq.ui.history

import app.ads.show.AdShowHelper
import app.ui.adapter.ScanHistoryAdapter
import appcontext.AppContextHolder
import app.ui.scan.ScanHandler
import databinding.HistoryCreateBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.ScanBean
import com.apple.qq.ui.bean.ShowBean
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson

class HistoryScanFragment : Fragment() {

    private var _binding: HistoryCreateBinding? = null
    private val binding get() = _binding!!

    /**
     * Not cleared in onDestroyView, so a recreated view gets this same adapter reattached in
     * refreshView.
     */
    private var scanHistoryAdapter: ScanHistoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HistoryCreateBinding.inflate(inflater, container)
        val root: View = binding.root
        return root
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
        refreshView()
    }

    private fun initRecycleView() {
        // Because onResume follows onViewCreated, the stored history is read here and again in
        // refreshView on first display.
        val scanHistoryList = getScanHistoryList()
        if (scanHistoryList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.header.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.header.emptyLayout.visibility = View.GONE

            val activity: ConsentActivity?
            activity = getActivity() as? ConsentActivity
            val layoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
            // A new adapter is created on every call, replacing any earlier one.
            scanHistoryAdapter = ScanHistoryAdapter()
            binding.recyclerView.adapter = scanHistoryAdapter
            scanHistoryAdapter?.let { it ->
                it.activity = activity
                it.items = scanHistoryList
            }
        }
    }

    private fun getScanHistoryList(): MutableList<ScanBean> {
        val scanList: MutableList<ScanBean> = mutableListOf()
        try {
            val context = MyGlobalContext.appContext
            // Every entry in this preferences file is read; the keys are ignored and only the
            // values are used.
            val sp = AppContextHolder.getContext().getSharedPreferences("scan_history_name", Context.MODE_PRIVATE)
            val all = sp?.all


            if (all != null) {
                for (item in all) {
                    // The string template turns any stored value into text; a null value becomes
                    // "null", which Gson parses to null, so it is skipped below.
                    val json = "${item.value}"
                    val scanBean = Gson().fromJson(json, ScanBean::class.java)
                    if (scanBean != null) scanList.add(scanBean)
                }
            }
        } catch (_: Exception) {
        }
        return scanList
    }

    private fun initView() {
        initRecycleView()
        (binding.header.titleText as MaterialTextView).text = "Scan"
        // These casts throw if the header views are of other types.
        val actionLayout = binding.header.actionLayout as LinearLayout
        actionLayout.setOnClickListener { showScanAd(this, it) }
    }

    companion object {
        @JvmStatic
        fun showScanAd(fragment: HistoryScanFragment, view: View) = with(fragment) {
            val activity: ConsentActivity?
            activity = getActivity() as? ConsentActivity
            val showBean = ShowBean()
            showBean.adSlotId = 1836295350120484864L
            showBean.byCover = true
            showBean.canContinueApply = true
            // The handler receives the code 7 and this fragment.
            showBean.showListener = ScanHandler(7, this)
            AdShowHelper.showInlayAdIfAvailable(activity, showBean)
        }
    }

    private fun refreshView() {
        val scanHistoryList = getScanHistoryList()
        if (scanHistoryList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.header.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.header.emptyLayout.visibility = View.GONE

            val activity: ConsentActivity?
            activity = getActivity() as? ConsentActivity
            // History may have been empty when the view was first set up
            if (scanHistoryAdapter == null) {
                // The layout manager is set only when the adapter is first made here; otherwise
                // initRecycleView has already set it.
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                scanHistoryAdapter = ScanHistoryAdapter()
            }
            // The adapter is attached on every refresh because a recreated view starts without one
            // while the field keeps the old adapter.
            binding.recyclerView.adapter = scanHistoryAdapter
            scanHistoryAdapter?.let { it ->
                it.activity = activity
                it.items = scanHistoryList
            }
        }
    }
}
