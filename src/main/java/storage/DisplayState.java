package storage;

import java.io.File;

/**
 * The files of one store that is written atomically (as androidx.core.util.AtomicFile keeps them):
 * the file itself, the ".new" copy being written and the ".bak" copy of the last good one.
 * app.device2.InstallationManager deletes all three to reset the notify installation.
 */
public final class DisplayState {
    public final File baseFile;
    public final File newFile;
    public final File backupFile;
    public final int mode;

    public DisplayState(File baseFile, int mode) {
        this.baseFile = baseFile;
        this.newFile = new File(baseFile.getPath() + ".new");
        this.backupFile = new File(baseFile.getPath() + ".bak");
        this.mode = mode;
    }
}
