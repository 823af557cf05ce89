// Stand-in for Kotlin's SuspendLambda as seen from Java (second name of coroutines.SuspendBlock).
package suspendable;

import continuation.Resumable;
import continuations.SuspendContinuation;

public abstract class SuspendBlock extends coroutines.SuspendBlock implements SuspendContinuation {
    public SuspendBlock(int arity, SuspendContinuation completion) {
        super(arity, completion);
    }

    public abstract SuspendContinuation create(SuspendContinuation completion, Object value);

    public abstract Object invokeBlock(Object scope, Object completion);

    @Override
    public Resumable create(Resumable completion, Object value) {
        return create((SuspendContinuation) completion, value);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invokeBlock(scope, completion);
    }
}
