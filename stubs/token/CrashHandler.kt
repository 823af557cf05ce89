// Stand-in for Facebook SDK's access-token cache interfaces.
package token

interface TokenHolder

interface CrashHandler {
    fun getTokenHolder(): TokenHolder
}
