package chain;

/**
 * CameraX's CameraEventCallback (gone from the served camera-camera2) under its shortened name: the element type of {@link ItemList}. No caller
 * in the tree calls a member of it.
 */
public abstract class b_2 {
}
