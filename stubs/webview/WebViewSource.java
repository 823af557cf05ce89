// Stand-in for AndroidX WebKit's WebView provider source.
package webview;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewSource {
    WebViewProviderBoundaryInterface createWebView(WebView webView);
}
