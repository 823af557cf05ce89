// Stand-in for Kotlin's SuspendLambda as seen from Java (third name of coroutines.SuspendBlock).
package coroutineimpl;

import continuation.Resumable;
import coroutine.Continuation;

public abstract class SuspendLambda extends coroutines.SuspendBlock implements Continuation {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Resumable create(Resumable completion, Object value) {
        return create((Continuation) completion, value);
    }
}
