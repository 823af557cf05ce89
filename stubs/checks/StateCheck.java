// Stand-in for Google Play services' Preconditions.checkState.
package checks;

public final class StateCheck {
    private StateCheck() {
    }

    public static void check(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
