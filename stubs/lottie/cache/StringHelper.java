// Stand-in for Lottie's string concatenation helper.
package lottie.cache;

public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
