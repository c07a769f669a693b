package app.scheduler;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Declares no public members beyond those of Scheduler; its workers run tasks on the main looper.
 */
public final class MainScheduler extends Scheduler {
    private final Scheduler looperScheduler = AndroidSchedulers.from(Looper.getMainLooper());

    @Override
    public Worker createWorker() {
        return looperScheduler.createWorker();
    }
}
