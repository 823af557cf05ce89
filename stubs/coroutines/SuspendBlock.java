// Stand-in for Kotlin's SuspendLambda as seen from Java; scope.Launcher runs it.
package coroutines;

import continuation.Resumable;
import kotlin.jvm.functions.Function2;

public abstract class SuspendBlock implements Resumable, Function2 {
    public final int arity;
    public final Resumable completion;

    public SuspendBlock(int arity, Resumable completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Resumable create(Resumable completion, Object value);

    public abstract Object invokeSuspend(Object result);

    public abstract Object invoke(Object scope, Object completion);
}
