// Stand-in for Firebase's context provider module.
package appcontext

interface ContextModule {
    val context: Any?
}
