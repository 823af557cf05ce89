// Stand-in for AndroidX WebKit's supported features source.
package webview;

public interface FeatureSource {
    String[] getSupportedFeatures2();
}
