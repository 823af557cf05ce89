// Stand-in for the scan library's resolution filter built from its camera config.
package scanconfig

class SizeFilter(val config: Any?, val kind: Int)
