// Stand-in for kotlinx.coroutines' MainDispatcherLoader as seen from Java.
package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainLoader {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
