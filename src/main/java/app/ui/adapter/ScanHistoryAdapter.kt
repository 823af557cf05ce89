/*
 * Shows scan history rows in the same HistoryItemBinding layout that CreateHistoryAdapter uses,
 * with each ScanBean's scanResult as content, a fixed "QR" title and the scan time formatted as
 * yyyy-MM-dd HH:mm. onCreateViewHolder stores the binding on a ScanHistoryHolder, which
 * onBindViewHolder casts back to, and each row's click hands the bean to
 * CreateOptionClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.handlers.CreateOptionClickListener
import bindings.HistoryItemBinding
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.ScanBean
import recycler.FunctionBase
import recycler.ItemHolder
import java.text.SimpleDateFormat
import java.util.Date

class ScanHistoryAdapter : FunctionBase() {
    var activity: ConsentActivity? = null
    /**
     * Elements are cast to ScanBean at bind time; a null list gives no rows.
     */
    var items: List<*>? = null
    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(viewHolder: ItemHolder, i: Int) {
        val scanHistoryHolder = viewHolder as ScanHistoryHolder
        // A null bean leaves the content empty and shows the current time, because the time falls
        // back to System.currentTimeMillis().
        val scanBean = if (items != null) items!![i] as ScanBean? else null
        (scanHistoryHolder.binding.content as TextView).text = scanBean?.scanResult
        (scanHistoryHolder.binding.title as TextView).text = "QR"
        (scanHistoryHolder.binding.time as TextView).text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(
            Date(
                scanBean?.time ?: System.currentTimeMillis()
            )
        )
        (scanHistoryHolder.binding.root as RelativeLayout).setOnClickListener(
            CreateOptionClickListener(
                this,
                16,
                scanBean
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemHolder {
        val historyCreateBinding = HistoryItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        val root = historyCreateBinding.root as RelativeLayout
        val scanHistoryHolder = ScanHistoryHolder(root)
        scanHistoryHolder.binding = historyCreateBinding
        return scanHistoryHolder
    }
}
