// Stand-in for AndroidX WebKit's BoundaryInterfaceReflectionUtil.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static Object castTo(Class<?> type, Object handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (InvocationHandler) handler);
    }
}
