/*
 * Fixed pool of 20 threads whose workers block before each task while paused is true, until
 * unpaused is signalled. Code that clears paused must hold pauseLock and signal unpaused, or the
 * waiting workers stay blocked.
 */
package app.core2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PausableThreadPool extends ThreadPoolExecutor {
    public final ReentrantLock pauseLock = new ReentrantLock();
    public final Condition unpaused = pauseLock.newCondition();
    public boolean paused;

    public PausableThreadPool() {
        // Core and max are both 20 and the queue is unbounded. Extra tasks therefore queue up
        // instead of adding threads, and the 0 keep-alive never ends a core thread.
        super(20, 20, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);

        // Hold each task back while the pool is paused.
        ReentrantLock lock = pauseLock;
        lock.lock();
        try {
            // The loop rechecks the flag after every wakeup, including spurious ones.
            while (paused)
                unpaused.await();
        } catch (InterruptedException ie) {
            // The interrupt flag is set again so the thread keeps it, and the task still runs
            // afterwards.
            t.interrupt();
        } finally {
            lock.unlock();
        }
    }
}
