// Stand-in for kotlinx.coroutines' Dispatchers.Default holder as seen from Java (second name of DispatcherHolder).
package scope;

import scheduler.WorkScheduler;

public final class Dispatch {
    public static final WorkScheduler scheduler = tasks.DispatcherHolder.dispatcher;
}
