package y9;

import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.tiff.DirectoryTiffHandler;

/**
 * Bridge: metadata-extractor's DirectoryTiffHandler under its shortened name. The TIFF reader
 * merged into androidx.camera.core.i_2 reads the current directory (c) and pushes the next one (e),
 * which the library keeps protected.
 */
public abstract class a_2 extends DirectoryTiffHandler {

    protected a_2(Metadata metadata, Directory parentDirectory) {
        super(metadata, parentDirectory);
    }

    public Directory getC() {
        return _currentDirectory;
    }

    public void e(Class<? extends Directory> directoryClass) {
        pushDirectory(directoryClass);
    }
}
