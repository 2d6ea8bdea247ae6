// Stand-in for the analytics SDK's billing monitor (its billing module is not served; the app holds the
// monitor's tasks in app.billing): the base of its tasks, a Runnable whose work is runTask(). A failing task
// is logged, not thrown, so it does not end the executor's thread.
package si;

public abstract class BaseTask implements Runnable {
    public abstract void runTask() throws Throwable;

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable error) {
            t11.a_2.a.e(error);
        }
    }
}
