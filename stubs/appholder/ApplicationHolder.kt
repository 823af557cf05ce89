// Stand-in for Firebase's application holder.
package appholder

interface ApplicationHolder {
    val application: Any?
}
