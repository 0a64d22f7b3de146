// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks): creates a Task
// and completes it. Listeners run on the main thread, after the call that added or completed them.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final SourceTask<TResult> task = new SourceTask<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!task.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private static final class SourceTask<TResult> extends Task<TResult> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        synchronized boolean complete(TResult value, Exception e) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            for (Runnable r : pending) {
                MAIN.post(r);
            }
            pending.clear();
            return true;
        }

        private synchronized Task<TResult> listen(Activity activity, Runnable call) {
            Runnable r = () -> {
                if (activity == null || !activity.isDestroyed()) {
                    call.run();
                }
            };
            if (complete) {
                MAIN.post(r);
            } else {
                pending.add(r);
            }
            return this;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            if (exception != null && exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            return getResult();
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return addOnCompleteListener(null, listener);
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            return listen(activity, () -> listener.onComplete(this));
        }

        @Override
        public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
            return listen(activity, () -> {
                if (exception == null) {
                    listener.onSuccess(result);
                }
            });
        }
    }
}
