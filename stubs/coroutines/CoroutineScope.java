// Stand-in for kotlinx.coroutines' CoroutineScope as seen from Java (third name of scope.Scope).
package coroutines;

public interface CoroutineScope extends tasks.TaskScope {
}
