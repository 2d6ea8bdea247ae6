/*
 * Contract for scheduling and cancelling verification work identified by an instance id.
 */
package app.device2;

public interface VerificationScheduler {
    void cancel(Object verificationInstanceId);

    void schedule(Object verificationInstanceId, boolean useWaleLock, int verificationDelay);
}
