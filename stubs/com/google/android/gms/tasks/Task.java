// Stand-in for Google Play services' Task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean YYSYQYNY();

    public abstract Task<Object> QYYYYS(Executor executor, Object continuation);
}
