/*
 * Static mutable fields hold fetch data shared across the process; with no locking, callers must
 * coordinate their own access.
 */
package app.fetch;

import com.apple.qq.ui.bean.FetchBean;

import java.util.List;

/** Shared fetch state. */
public abstract class FetchState {

    public static long cachedTime;

    public static long expiresAt;

    public static FetchBean.FetchInfo fetchInfo;

    public static String cacheKey;

    public static List pages;
}
