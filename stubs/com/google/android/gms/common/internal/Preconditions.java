// Stand-in for Google Play services' Preconditions.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Never throws in this stub, while the library throws off the main thread.
     */
    public static void checkMainThread(String message) {
    }
}
