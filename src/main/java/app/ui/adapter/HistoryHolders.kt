/*
 * Two recycler holders, one for scan history rows and one for create history rows. Each gets its
 * HistoryItemBinding after construction, and reading it earlier throws.
 */
package app.ui.adapter

import android.widget.RelativeLayout
import bindings.HistoryItemBinding
import recycler.ItemHolder

class ScanHistoryHolder(root: RelativeLayout) : ItemHolder(root) {
    lateinit var binding: HistoryItemBinding
}

class CreateHistoryHolder(root: RelativeLayout) : ItemHolder(root) {
    lateinit var binding: HistoryItemBinding
}
