// Stand-in for Glide's converting model loader and a Firebase entry adapter/item.
package adapters

import convert.ConverterHolder
import loader.DataAdapter
import model.Entry

class ConvertingAdapter(val converter: ConverterHolder?) : DataAdapter

class EntryAdapter

class EntryItem(val adapter: EntryAdapter, val entry: Entry)
