/*
 * Checks AsyncQueue through its package-visible fields. Items must be consumed in order on a
 * thread other than the caller's, and a null item must not be passed on. After an idle wait the
 * worker must let go, and a later item must start a new one. An item whose consumer throws must
 * not stop the next.
 */
package com.cm.base.infoc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncQueueTest {

    @Test
    public void consumesInOrderAndRestartsWorkerAfterIdle() throws Exception {
        final List<String> items = new ArrayList<String>();
        final List<Thread> threads = new ArrayList<Thread>();
        // Four counts cover a, b, c and d; the null item is expected never to reach the consumer.
        final CountDownLatch latch = new CountDownLatch(4);
        AsyncQueue.Builder<String> builder = new AsyncQueue.Builder<String>();
        builder.consumer = new AsyncQueue.Consumer<String>() {
            public void accept(String item) {
                items.add(item);
                threads.add(Thread.currentThread());
                latch.countDown();
            }
        };
        AsyncQueue<String> queue = builder.build();
        queue.waitTimeout = 50;

        queue.enqueue("a");
        queue.enqueue(null);
        queue.enqueue("b");
        queue.enqueue("c");
        // Polls for up to about ten seconds, 100 rounds of 100 ms, until the 50 ms idle wait has
        // let the worker field clear.
        for (int i = 0; i < 100 && workerOf(queue) != null; i++) {
            Thread.sleep(100);
        }
        assertEquals(null, workerOf(queue));
        assertEquals(3, items.size());
        queue.enqueue("d");
        assertTrue(latch.await(5, TimeUnit.SECONDS));

        assertEquals("[a, b, c, d]", items.toString());
        assertNotSame(Thread.currentThread(), threads.get(0));
        // The first and last items ran on different threads, so d needed a fresh worker.
        assertNotSame(threads.get(0), threads.get(3));
    }

    @Test
    public void itemAfterAFailingOneIsStillConsumed() throws Exception {
        final CountDownLatch latch = new CountDownLatch(1);
        AsyncQueue.Builder<String> builder = new AsyncQueue.Builder<String>();
        builder.consumer = new AsyncQueue.Consumer<String>() {
            public void accept(String item) {
                if (item.equals("bad")) {
                    throw new IllegalStateException(item);
                }
                latch.countDown();
            }
        };
        AsyncQueue<String> queue = builder.build();
        queue.firstRun = false;

        queue.enqueue("bad");
        queue.enqueue("good");
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    private static Thread workerOf(AsyncQueue<String> queue) {
        // Reads the field while holding queue.queue's monitor, so the value is seen in step with
        // code that holds the same lock.
        synchronized (queue.queue) {
            return queue.worker;
        }
    }
}
