// Stand-in for kotlinx.coroutines' MainDispatcherLoader as seen from Java (second name of MainLoader).
package launchcontext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LaunchContextHolder {
    public static final MainCoroutineDispatcher context = dispatch.MainLoader.dispatcher;
}
