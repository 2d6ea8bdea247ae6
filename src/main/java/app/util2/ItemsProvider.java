/*
 * Single-method contract that hands back a list of camera CaptureStage objects.
 */
package app.util2;

import java.util.List;

public interface ItemsProvider {
    List<androidx.camera.core.impl.CaptureStage> getItems();
}
