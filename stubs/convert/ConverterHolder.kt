// Stand-in for Glide's model-loader converter holder.
package convert

class ConverterHolder(val kind: Int)
