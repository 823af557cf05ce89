// Stand-in for Room's migration helpers.
package helpers

open class MigrationHelper(val owner: Any)

class MigrationHelperApi26(owner: Any) : MigrationHelper(owner)

class MigrationHelperLegacy(owner: Any) : MigrationHelper(owner)
