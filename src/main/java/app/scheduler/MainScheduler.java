package app.scheduler;

import io.reactivex.Scheduler;

/**
 * Declares no members beyond those of Scheduler.
 */
public final class MainScheduler extends Scheduler {}
