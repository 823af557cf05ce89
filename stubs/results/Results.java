// Stand-in for Kotlin's Result.
package results;

public final class Results {
    public static final ResultCompanion companion = new ResultCompanion();

    private Results() {
    }
}
