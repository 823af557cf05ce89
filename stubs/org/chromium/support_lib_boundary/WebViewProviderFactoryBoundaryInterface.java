// Stand-in for the WebView support library's WebViewProviderFactoryBoundaryInterface.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Declares fewer methods than the real interface, which also has converter and controller getters.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();
}
