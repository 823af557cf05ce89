// Stand-in for Kotlin's StringsKt.equals(String, String, ignoreCase) as seen from Java.
package kotlin.text;

public final class NQYN_2 {
    public static boolean QSYNY(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
