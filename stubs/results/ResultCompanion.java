// Stand-in for Kotlin's Result.Companion.
package results;

public final class ResultCompanion {
}
