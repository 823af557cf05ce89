// Stand-in for a consent SDK's consent type.
package consent;

public enum PolicyKey {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
