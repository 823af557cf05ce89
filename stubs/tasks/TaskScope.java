// Stand-in for kotlinx.coroutines' CoroutineScope as seen from Java (second name of scope.Scope).
package tasks;

public interface TaskScope extends scope.Scope {
}
