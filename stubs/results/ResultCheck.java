// Stand-in for Kotlin's ResultKt.throwOnFailure as seen from Java.
package results;

public final class ResultCheck {
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
