// Stand-in for kotlinx.coroutines' Dispatchers.Default holder as seen from Java.
package tasks;

import dispatch.TaskDispatcher;

public final class DispatcherHolder {
    public static final TaskDispatcher dispatcher = new TaskDispatcher();
}
