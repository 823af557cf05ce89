// Stand-in for the permission helpers' checkSelfPermission: AndroidX core's ContextCompat does it.
package permission

typealias PermissionChecker = androidx.core.content.ContextCompat
typealias PermissionHelper = androidx.core.content.ContextCompat
