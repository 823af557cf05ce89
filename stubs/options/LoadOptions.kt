// Stand-in for Glide's Options.
package options

class LoadOptions
