/*
 * Dispatches runnables either to the main thread or to one shared background thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on the main thread or on a worker thread. */
public class TaskExecutor {
    /**
     * A single daemon thread runs queued work one task at a time in submission order. It does not
     * keep the process alive.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ad-worker");
        thread.setDaemon(true);
        return thread;
    });

    /** On the main thread: at once when called there. */
    public static void execute(Runnable task) {
        execute(task, true);
    }

    public static void execute(Runnable task, boolean onMainThread) {
        if (!onMainThread) {
            WORKER.execute(task);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    /** Later, on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
