/*
 * Static helpers that run tasks on two lazily created pools. execute and submit use a cached
 * thread pool whose threads come from DefaulyThreadFactory, and schedule and scheduleAtFixedRate
 * use a five-thread scheduled pool. prepare rebuilds the cached pool whenever it is missing or
 * shut down, so tasks submitted after shutdownPool get a fresh pool. shutdownPool stops both pools
 * and nulls them.
 */
package com.lib.app.core.net;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;


public class ThreadUtil {

  private static ExecutorService executor;
  private static ScheduledExecutorService scheduler;

  /**
   * Synchronized, so concurrent first calls build only one pool. The second caller sees a non-null
   * pool that is not shut down.
   */
  private static synchronized void prepare() {
    if (executor == null || executor.isShutdown()) {
      if (executor != null) {
        executor = null;
      }
      executor = Executors.newCachedThreadPool(new DefaulyThreadFactory());

    }
  }

  /**
   * Running executor tasks are interrupted through shutdownNow. The scheduler only gets shutdown,
   * which refuses new tasks without interrupting a task that is running.
   */
  public static synchronized void shutdownPool() {
    if (executor != null) {
      if (!executor.isShutdown()) {
        executor.shutdownNow();
      }
      executor = null;
    }

    if (scheduler != null) {
      scheduler.shutdown();
      scheduler = null;
    }
  }


  public static void execute(Runnable task) {
    prepare();
    executor.execute(task);
  }

  /**
   * The returned Future is dropped, so an exception thrown by the task is kept inside it and never
   * reaches the thread's uncaught handler.
   */
  public static void submit(Runnable task) {
    prepare();
    executor.submit(task);
  }

  public static Future<?> submit(Callable<?> task) {
    prepare();
    return executor.submit(task);
  }

  /**
   * The scheduler is recreated if it is missing or shut down, and the delay is counted in the
   * given unit.
   */
  public static ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    if (scheduler == null || scheduler.isShutdown()) {
      scheduler = Executors.newScheduledThreadPool(5);
    }
    return scheduler.schedule(command, delay, unit);
  }

  /**
   * Runs the command every period after initialDelay. Under standard ScheduledExecutorService
   * rules, a run that throws stops all later runs.
   */
  public static ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay,
      long period, TimeUnit unit) {
    if (scheduler == null) {
      scheduler = Executors.newScheduledThreadPool(5);
    }
    return scheduler.scheduleAtFixedRate(command, initialDelay, period, unit);
  }

  /**
   * Names threads pooled-thread-0, pooled-thread-1 and so on from a static counter shared by every
   * factory instance.
   */
  private static final class DefaulyThreadFactory implements ThreadFactory {

    private static final AtomicInteger counter = new AtomicInteger();
    private static final String PREFIX = "pooled-thread-";

    @Override
    public Thread newThread(Runnable r) {
      Thread thread = new Thread(Thread.currentThread().getThreadGroup(), r,
          PREFIX + counter.getAndIncrement());
      // This handler only prints the stack trace. A task passed to execute that throws ends its
      // own thread without reaching the default handler.
      thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

        @Override
        public void uncaughtException(Thread t, Throwable e) {
          e.printStackTrace();
        }
      });
      return thread;
    }
  }

}
