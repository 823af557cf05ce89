// Stand-in for AndroidX WebKit's statics source.
package webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

public interface StaticsSource {
    StaticsBoundaryInterface getStatics();
}
