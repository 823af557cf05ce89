// Stand-in for Kotlin's ResultKt.throwOnFailure as seen from Java (second name of ResultCheck).
package results;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultCheck.checkResult(result);
    }
}
