package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation implementation that re-invokes a {@link SuspendBlock} with a result.
 */
public final class ResumeContinuation extends ContinuationImpl {

    /** State flags; the high bit is set on resume. */
    public int resumeFlags;

    public Object pendingValue;

    /** Result passed to the last resume. */
    public Object result;

    /** The suspend block that owns this continuation chain. */
    public final SuspendBlock owner;

    /** @param owner the block to re-invoke on resume */
    public ResumeContinuation(SuspendBlock owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stored before re-entry so the owner block can read the resumed value through this
        // continuation.
        this.result      = value;
        // Sets the sign bit and keeps the other flag bits, marking this call as a resume.
        this.resumeFlags |= Integer.MIN_VALUE;
        Object ignored = owner.invoke(null, this);   // re-enters block
        return ignored;
    }
}
