package core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in (app.camera2.TaskRunnable kind 1): CameraX's LiveDataObservable as the copied library code
 * names it: observable its LiveData (package-private in the library), ListenerEntry its private
 * observer adapter. CameraX runs its own; nothing in the app builds this.
 */
public class ListenerSet {
    public final MutableLiveData<Object> observable = new MutableLiveData<>();

    public abstract static class ListenerEntry implements Observer<Object> {
    }
}
