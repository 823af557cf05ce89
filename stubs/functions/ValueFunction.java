// Stand-in for AndroidX arch's Function.
package functions;

public interface ValueFunction {
    Object compute(Object input);
}
