/*
 * Stand-in for the obfuscated background-task library that GraficoActivity calls: runs the work on
 * a new thread and hands its result, or its exception, to the completion on the main thread.
 */
package a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class e {

    public static <T> void a(final Context context, final b<T> work, final c<T> completion) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            public void run() {
                try {
                    final T result = work.a();
                    main.post(new Runnable() {
                        public void run() {
                            completion.a(context, result);
                        }
                    });
                } catch (final Exception ex) {
                    main.post(new Runnable() {
                        public void run() {
                            completion.a(context, ex);
                        }
                    });
                }
            }
        }.start();
    }
}
