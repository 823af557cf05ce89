/*
 * Abstract RecyclerView adapter base whose rows all use ItemHolder.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

abstract class FunctionBase : RecyclerView.Adapter<ItemHolder>()
