// Stand-in for Room's Migration.
package migration

abstract class Migration(val startVersion: Int, val endVersion: Int)
