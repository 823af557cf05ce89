// Stand-in for Glide's encoder type.
package adapter

interface TypeAdapter<T>
