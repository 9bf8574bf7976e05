// Stands in for LitePal's async executors: runs one database job on its own thread at once and
// hands its result to the listener on the main thread, whether listen comes before or after the
// job ends.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

abstract class AsyncExecutor<R> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean done;
    private R result;
    private Consumer<R> listener;

    AsyncExecutor(final Callable<R> job) {
        // The job starts here, when the executor is built, whether or not listen is ever called;
        // LitePal's executors start theirs only when listen is called.
        new Thread(() -> {
            R value = null;
            try {
                value = job.call();
            } catch (Exception e) {
                Log.e("LitePal", "async job failed", e);
            }
            final R out = value;
            mainHandler.post(() -> {
                synchronized (this) {
                    result = out;
                    done = true;
                }
                deliver();
            });
        }).start();
    }

    final void setListener(Consumer<R> listener) {
        synchronized (this) {
            this.listener = listener;
            if (!done) {
                return;
            }
        }
        mainHandler.post(this::deliver);
    }

    private void deliver() {
        Consumer<R> l;
        synchronized (this) {
            if (!done || listener == null) {
                return;
            }
            l = listener;
            listener = null;
        }
        l.accept(result);
    }
}
