// Stand-in for Kotlin's Lambda base class (second name of functions.FunctionHandler).
package lambda;

public abstract class FunctionHandler extends functions.FunctionHandler {
    public FunctionHandler(int arity) {
        super(arity);
    }
}
