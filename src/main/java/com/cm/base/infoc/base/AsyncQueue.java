/*
 * Buffers items in a first-in, first-out queue and hands each to the consumer on a background
 * thread that is started only when needed. enqueue adds the item under the queue lock, starts the
 * worker if none is running, then notifies it. The worker takes items under the same lock and
 * calls the consumer outside it. On its first run only, the worker sleeps 3 s before taking items.
 * After waitTimeout ms with nothing queued it clears worker and exits, so a later enqueue starts a
 * new thread.
 */
package com.cm.base.infoc.base;

import com.cm.base.infoc.util.Logger;

import java.util.LinkedList;
import java.util.Queue;

public final class AsyncQueue<E> {
  public interface Consumer<E> {
    public void accept(E element);
  }

  static final class Builder<E> {
    Consumer<E> consumer = null;

    AsyncQueue<E> build() {
      return new AsyncQueue<E>(this);
    }
  }
  final Consumer<E> consumer;
  /**
   * Idle time in ms the worker waits on an empty queue before it exits.
   */
  int waitTimeout = 17000; // in ms
  boolean firstRun = true;
  Thread worker = null;
  final Queue<E> queue = new LinkedList<E>();

  private AsyncQueue(final Builder<E> builder) {
    consumer = builder.consumer;
  }

  public final void enqueue(final E item) {
    if (item == null) {
      return;
    }
    synchronized (queue) {
      queue.offer(item);

      // worker is only read or cleared while holding the queue lock. A worker exiting on timeout
      // and a new enqueue therefore cannot miss each other: either the worker sees the new item,
      // or enqueue sees worker as null and starts a fresh thread.
      if (worker == null) {
        worker = new Thread() {
          @Override
          public final void run() {
            Logger.log("创建消费队列线程");
            if (firstRun) {
              firstRun = false;
              try {
                sleep(3000);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            }

            // consumer thread loop
            while (true) {
              // get item from queue
              E item;
              synchronized (queue) {
                if (queue.isEmpty()) {
                  try {
                    queue.wait(waitTimeout);
                    if (!queue.isEmpty()) {
                      item = queue.poll();
                    } else {
                      // timeout, quit worker thread
                      worker = null;
                      return;
                    }
                  } catch (InterruptedException e) {
                    worker = null;
                    return;
                  }
                } else {
                  item = queue.poll();
                }
              }

              // call consumer
              if (consumer != null) {
                // Runs outside the lock, so enqueue is not blocked while the consumer works. A
                // failing item is dropped and the worker goes on.
                try {
                  consumer.accept(item);
                } catch (RuntimeException e) {
                  e.printStackTrace();
                }
              }
            }
          }
        };
        worker.start();
      }

      queue.notify();
    }
  }
}
