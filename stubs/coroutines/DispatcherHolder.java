// Stand-in for kotlinx.coroutines' Dispatchers.Default holder as seen from Java (third name of tasks.DispatcherHolder).
package coroutines;

import dispatching.Dispatcher;

public final class DispatcherHolder {
    public static final Dispatcher dispatcher = new Dispatcher();
}
