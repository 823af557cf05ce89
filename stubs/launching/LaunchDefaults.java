// Stand-in for kotlinx.coroutines' MainDispatcherLoader as seen from Java (third name of dispatch.MainLoader).
package launching;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LaunchDefaults {
    public static final MainCoroutineDispatcher context = dispatch.MainLoader.dispatcher;
}
