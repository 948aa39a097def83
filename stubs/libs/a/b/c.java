/*
 * Stand-in for the obfuscated background-task library that GraficoActivity calls: the completion
 * that e.a calls on the main thread with the work's result or its exception.
 */
package a.b;

import android.content.Context;

public abstract class c<T> {

    public abstract void a(Context context, Exception exception);

    public abstract void a(Context context, T result);
}
