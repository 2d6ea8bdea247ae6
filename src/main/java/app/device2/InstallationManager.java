/*
 * Keeps a process-wide installation id, a lazily created file named NOTIFY_INSTALLATION in the
 * app's no-backup directory, and a shared status holder. resetInstallation sets the status to
 * RESETTING, clears the id and deletes the base, new and backup files that DisplayState reports
 * for that path.
 */
package app.device2;

import android.content.Context;

import java.io.File;

import storage.DisplayState;

public final class InstallationManager {
    public static String installationId;
    public static File installationFile;
    public static final SharedState stateHolder = new SharedState();

    public static File getInstallationFile(Context context) {
        if (installationFile == null) {
            installationFile = new File(context.getNoBackupFilesDir(), "NOTIFY_INSTALLATION");
        }
        return installationFile;
    }

    public static synchronized void resetInstallation(Context context) {
        try {
            stateHolder.state.set(SharedState.Status.RESETTING);
            installationId = null;
            DisplayState persistentState = new DisplayState(getInstallationFile(context), 0);
            ((File) persistentState.baseFile).delete();
            ((File) persistentState.newFile).delete();
            ((File) persistentState.backupFile).delete();
        } catch (Throwable e) {
            // The catch also ends at NO_INSTALLATION, so the status does not stay at RESETTING
            // after a failed delete.
            stateHolder.state.set(SharedState.Status.NO_INSTALLATION);
            return;
        }
        stateHolder.state.set(SharedState.Status.NO_INSTALLATION);
    }
}
