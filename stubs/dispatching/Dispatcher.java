// Stand-in for kotlinx.coroutines' DefaultScheduler as seen from Java (third name of scheduler.WorkScheduler).
package dispatching;

public class Dispatcher extends dispatch.TaskDispatcher {
}
