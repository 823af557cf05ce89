// Stand-in for Kotlin's Lambda base class as compiled lambdas extend it; hands on to kotlin.jvm.internal.Lambda.
package functions;

@SuppressWarnings("rawtypes")
public abstract class FunctionHandler extends kotlin.jvm.internal.Lambda {
    public FunctionHandler(int arity) {
        super(arity);
    }
}
