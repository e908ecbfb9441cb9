package com.renritec.passenger.jobs;

import com.renritec.passenger.AppHost;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The clock of the screens' poll timers (Observable.interval on the computation scheduler): a
 * 15 s poll is one elapse(15). The requests still run on the io threads.
 */
public final class PollClock {
    private final TestScheduler clock = new TestScheduler();
    private final AtomicInteger timers = new AtomicInteger();

    public PollClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return clock.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long delay, long period, TimeUnit unit) {
                Disposable d = super.schedulePeriodicallyDirect(run, delay, period, unit);
                timers.incrementAndGet();
                return d;
            }
        });
    }

    /** Lets the seconds pass once a screen's timer (subscribed on an io thread) is set. */
    public void elapse(long seconds) {
        awaitTimers(1);
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
    }

    /** Waits until the screens started so far have set this many timers. */
    public void awaitTimers(int count) {
        AppHost.waitUntil(count + " poll timers", () -> timers.get() >= count);
    }

    public static void reset() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }
}
