/*
 * Thread-safe FIFO in which one lock guards the queue and the running flag. Consumers block in
 * dequeue until an item arrives or stop is called. No method sets the flag back to true after
 * stop.
 */
package com.soldafen.nwble;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BleDataQueue<T> {
    private final Queue<T> mQueue = new LinkedList<>();
    private final Lock mLock = new ReentrantLock();
    private final Condition mCondition = mLock.newCondition();
    private boolean mIsRunning = true;

    public void enqueue(T packet) {
        mLock.lock();
        try {
            mQueue.offer(packet);
            // signal wakes one waiting consumer, which is enough because each enqueue adds one
            // item.
            mCondition.signal();
        } finally {
            mLock.unlock();
        }
    }

    public T dequeue() throws InterruptedException {
        mLock.lock();
        try {
            // The loop re-checks after every wake-up. After stop it returns pending items in
            // order, then null once the queue is empty.
            while (mQueue.isEmpty() && mIsRunning) {
                mCondition.await();
            }
            return mQueue.poll();
        } finally {
            mLock.unlock();
        }
    }

    public void clear() {
        mLock.lock();
        try {
            mQueue.clear();
        } finally {
            mLock.unlock();
        }
    }

    public void stop() {
        mLock.lock();
        try {
            mIsRunning = false;
            // signalAll wakes every blocked consumer, so each can see the stopped state.
            mCondition.signalAll();
        } finally {
            mLock.unlock();
        }
    }

    public boolean isEmpty() {
        mLock.lock();
        try {
            return mQueue.isEmpty();
        } finally {
            mLock.unlock();
        }
    }
}
