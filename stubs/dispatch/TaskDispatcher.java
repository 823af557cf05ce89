// Stand-in for kotlinx.coroutines' DefaultScheduler as seen from Java (second name of WorkScheduler).
package dispatch;

public class TaskDispatcher extends scheduler.WorkScheduler {
}
