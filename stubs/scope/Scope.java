// Stand-in for kotlinx.coroutines' CoroutineScope as seen from Java.
package scope;

public interface Scope extends kotlinx.coroutines.CoroutineScope {
}
