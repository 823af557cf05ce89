/*
 * Zero-argument Kotlin function object whose shared instance builds a fresh AdEventTracker on
 * every call.
 */
package app.fetch;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/** Supplier that creates a new {@link AdEventTracker}. */
public final class FetchInfoSupplier extends Lambda implements Function0 {
    public static final FetchInfoSupplier instance = new FetchInfoSupplier(0);

    public FetchInfoSupplier(int arity) { super(arity); }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke returns a separate tracker.
        return new AdEventTracker();
    }
}
