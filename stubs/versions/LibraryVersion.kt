// Stand-in for Firebase's library-version component.
package versions

class LibraryVersion(val name: String?, val version: String)
