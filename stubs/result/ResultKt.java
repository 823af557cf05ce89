// Stand-in for Kotlin's ResultKt.throwOnFailure as seen from Java (third name of results.ResultCheck).
package result;

public final class ResultKt {
    public static void throwOnFailure(Object result) {
        results.ResultCheck.checkResult(result);
    }
}
