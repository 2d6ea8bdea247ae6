package app.driver.view;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.chat.callbacks.CallbackDispatcher;
import app.ride.timer.ScheduledTask;
import app.ride.timer.TaskScheduler;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * The screens' priority queue (the primary screens' TaskScheduler). Each source posts one task per
 * answer: a task that carries something to show (its action or cancel action), or a bare task that
 * says the source has nothing to show now, which drops that source's waiting task. Tasks wait in
 * the order of their type codes, one per type, and are launched one at a time, each after its
 * own delay (CallbackDispatcher kind 7; while the queue is stopped the launch waits for start()).
 * A special task (ScheduledTask.isSpecialTask, such as the FenteNor sheet's) holds the queue from
 * its launch until its screen removes its type; after any other the next task follows at once.
 */
public final class OrderedActionQueue implements TaskScheduler {
    /** Set between stop() and start(): a launch that comes due meanwhile is only marked pending. */
    public boolean paused;
    /** A launch came due while paused; start() runs it. */
    public boolean launchPending;

    private final Scheduler mainThread;
    private final TreeMap<Integer, ScheduledTask> waiting = new TreeMap<>();
    private ScheduledTask current;
    /** The current task ran (only a special one stays current then). */
    private boolean currentShown;
    private Disposable launch;

    public OrderedActionQueue(Scheduler mainThread) {
        this.mainThread = mainThread;
    }

    @Override
    public void reset() {
        cancel();
        waiting.clear();
        paused = false;
    }

    @Override
    public void addTask(ScheduledTask task) {
        int type = task.getType();
        // A newer answer of a source replaces its older one, also one still waiting for its launch.
        if (current != null && current.getType() == type && !currentShown) {
            dropCurrent();
        }
        if (task.getEnabled() || (task.getAction() == null && task.getCancelAction() == null)) {
            waiting.remove(type);
        } else {
            waiting.put(type, task);
            // A task that comes first in the order goes before one still waiting for its launch.
            ScheduledTask due = current;
            if (due != null && !currentShown && type < due.getType()) {
                dropCurrent();
                waiting.putIfAbsent(due.getType(), due);
            }
        }
        next();
    }

    @Override
    public void removeTask(ScheduledTask task) {
        if (task == null) {
            return;
        }
        int type = task.getType();
        waiting.remove(type);
        if (current != null && current.getType() == type) {
            dropCurrent();
        }
        next();
    }

    @Override
    public void cancel() {
        dropCurrent();
    }

    @Override
    public void start() {
        paused = false;
        ScheduledTask task = current;
        if (launchPending && task != null) {
            launchPending = false;
            task.launch();
            launched(task);
        }
        next();
    }

    @Override
    public void stop() {
        paused = true;
    }

    private void launched(ScheduledTask task) {
        if (current != task) {
            return;
        }
        if (task.isSpecialTask()) {
            currentShown = true;
        } else {
            current = null;
            next();
        }
    }

    private void next() {
        if (current != null || waiting.isEmpty()) {
            return;
        }
        ScheduledTask task = waiting.pollFirstEntry().getValue();
        current = task;
        currentShown = false;
        CallbackDispatcher dueLaunch = new CallbackDispatcher(this, task);
        launch = Observable.timer(task.getDelayMillis(), TimeUnit.MILLISECONDS, mainThread)
                .subscribe(tick -> {
                    dueLaunch.accept(tick);
                    // Kind 7 ran the task unless the queue is paused (then start() runs it).
                    if (!paused) {
                        launched(task);
                    }
                });
    }

    private void dropCurrent() {
        if (launch != null) {
            launch.dispose();
            launch = null;
        }
        current = null;
        currentShown = false;
        launchPending = false;
    }
}
