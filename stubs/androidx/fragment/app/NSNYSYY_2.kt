// Stand-in for an obfuscated androidx.fragment host whose options menu is invalidated.
package androidx.fragment.app

interface NSNYSYY_2 {
    fun invalidateOptionsMenu()
}
