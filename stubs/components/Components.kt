// Stand-in for Firebase's component runtime: components, their factories and container.
package components

interface ComponentContainer {
    fun get(type: Class<*>): Any?
}

interface ComponentFactory {
    fun getAppContext(container: ComponentContainer): Any?
}

interface Component {
    val factory: ComponentFactory
}
