package storage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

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

    /**
     * The store's contents. A backup left by an unfinished write is the last good copy: it
     * replaces the file first, as AtomicFile reads do.
     */
    public byte[] readBytes() throws IOException {
        if (backupFile.exists()) {
            baseFile.delete();
            backupFile.renameTo(baseFile);
        }
        try (FileInputStream in = new FileInputStream(baseFile)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
