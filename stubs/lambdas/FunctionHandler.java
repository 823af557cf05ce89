// Stand-in for Kotlin's Lambda base class (third name of functions.FunctionHandler).
package lambdas;

public abstract class FunctionHandler extends functions.FunctionHandler {
    public FunctionHandler(int arity) {
        super(arity);
    }
}
