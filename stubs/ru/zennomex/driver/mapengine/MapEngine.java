package ru.zennomex.driver.mapengine;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import ru.alneria.sdk.ApiKeys;
import ru.alneria.sdk.Context;
import ru.alneria.sdk.Duration;
import ru.alneria.sdk.Future;
import ru.alneria.sdk.FutureImpl;
import ru.alneria.sdk.Global;
import ru.alneria.sdk.HttpOptions;
import ru.alneria.sdk.LogOptions;
import ru.alneria.sdk.MutableStatefulChannel;
import ru.alneria.sdk.MutableStatefulChannelKt;
import ru.alneria.sdk.NativeObject;
import ru.alneria.sdk.PersonalDataCollectionConsent;
import ru.alneria.sdk.ReadyFuture;
import ru.alneria.sdk.StatefulChannel;
import ru.alneria.sdk.VendorAppInfo;
import ru.alneria.sdk.VendorConfig;
import ru.alneria.sdk.map.Attributes;
import ru.alneria.sdk.map.Camera;
import ru.alneria.sdk.map.CameraAnimatedMoveResult;
import ru.alneria.sdk.map.CameraAnimationType;
import ru.alneria.sdk.map.CameraPosition;
import ru.alneria.sdk.map.CameraState;
import ru.alneria.sdk.map.DevicePpi;
import ru.alneria.sdk.map.DgisSource;
import ru.alneria.sdk.map.Image;
import ru.alneria.sdk.map.ImageLoader;
import ru.alneria.sdk.map.Map;
import ru.alneria.sdk.map.MapBuilder;
import ru.alneria.sdk.map.MapRenderer;
import ru.alneria.sdk.map.MapSurfaceProvider;
import ru.alneria.sdk.map.Source;
import ru.alneria.sdk.navigation.MapManager;
import ru.alneria.sdk.navigation.NavigationManager;

/**
 * Stand-in for the map SDK's native engine (its library is not served, and a renderer is not rebuilt) on the
 * Robolectric host: robolectric.properties instruments the SDK's package, so its `external` methods come to these
 * shadows (or, where none is written, answer nothing). The engine keeps its objects by the pointers it hands the
 * Kotlin wrapper: the SDK's context and the maps a map builder makes (the camera's position and state, the device's
 * pixel density, interactivity). A camera move ends at once at its position. It draws nothing: a map never finishes
 * its first frame, so the map view's cover stays.
 */
public final class MapEngine {
  private static final java.util.Map<Long, Object> objects = new ConcurrentHashMap<>();
  private static final AtomicLong lastPointer = new AtomicLong();

  private MapEngine() {}

  static long keep(Object engineObject) {
    long pointer = lastPointer.incrementAndGet();
    objects.put(pointer, engineObject);
    return pointer;
  }

  static long pointer(NativeObject handle) {
    return ReflectionHelpers.getField(handle, "nativePtr");
  }

  @SuppressWarnings("unchecked")
  static <T> T of(NativeObject handle) {
    return (T) objects.get(pointer(handle));
  }

  static void bind(NativeObject handle, Object engineObject) {
    ReflectionHelpers.setField(handle, "nativePtr", keep(engineObject));
  }

  /** A map: its camera and interactivity. */
  static final class MapState {
    final MutableStatefulChannel<CameraPosition> position;
    final MutableStatefulChannel<CameraState> state = MutableStatefulChannelKt.MutableStatefulChannel(CameraState.FREE);
    final MutableStatefulChannel<DevicePpi> devicePpi;
    final MutableStatefulChannel<Boolean> interactive = MutableStatefulChannelKt.MutableStatefulChannel(true);

    MapState(CameraPosition position, DevicePpi devicePpi) {
      this.position = MutableStatefulChannelKt.MutableStatefulChannel(position);
      this.devicePpi = MutableStatefulChannelKt.MutableStatefulChannel(devicePpi);
    }
  }

  @Implements(NativeObject.class)
  public static class ShadowNativeObject {
    /** A copy of a handle names the same engine object. */
    @Implementation
    protected static long clone(long nativePtr) {
      return nativePtr;
    }

    @Implementation
    protected static long getValue(long nativePtr) {
      return nativePtr;
    }
  }

  @Implements(Global.class)
  public static class ShadowGlobal {
    @Implementation
    protected static Context $createContext(Object applicationContext, ApiKeys apiKeys, VendorAppInfo appInfo,
        HttpOptions httpOptions, LogOptions logOptions, VendorConfig vendorConfig,
        PersonalDataCollectionConsent dataCollectionConsent) {
      return new Context(keep(applicationContext));
    }
  }

  @Implements(DgisSource.class)
  public static class ShadowDgisSource {
    /** The online source of the SDK's server: it loads nothing here. */
    @Implementation
    protected static Source createOnlineDgisSource(Context context) {
      return new Source(keep(context));
    }
  }

  @Implements(className = "ru.alneria.sdk.map.MapGlobal")
  public static class ShadowMapGlobal {
    /** An image the engine would load with [loader] when it draws it (it draws nothing). */
    @Implementation
    protected static Image $createImage(Context context, ImageLoader loader) {
      return new Image();
    }
  }

  @Implements(MapBuilder.class)
  public static class ShadowMapBuilder {
    @RealObject MapBuilder builder;
    private CameraPosition position;
    private DevicePpi devicePpi;

    @Implementation
    protected void _constructor() {
      bind(builder, this);
    }

    @Implementation
    protected MapBuilder setPosition(CameraPosition position) {
      this.position = position;
      return builder;
    }

    @Implementation
    protected MapBuilder setDevicePpi(DevicePpi devicePpi, ru.alneria.sdk.map.DeviceDensity deviceDensity) {
      this.devicePpi = devicePpi;
      return builder;
    }

    /** The map is made at once, with the builder's camera position. */
    @Implementation
    protected Future<Map> createMap(Context context) {
      return new ReadyFuture<>(new Map(keep(new MapState(position, devicePpi))));
    }
  }

  @Implements(Map.class)
  public static class ShadowMap {
    @RealObject Map map;

    /** The map's camera is a handle on the same engine object. */
    @Implementation
    protected Camera _camera() {
      return new Camera(pointer(map));
    }

    @Implementation
    protected Attributes _attributes() {
      return new Attributes(pointer(map));
    }

    @Implementation
    protected StatefulChannel<Boolean> _interactiveChannel() {
      return ((MapState) of(map)).interactive;
    }

    @Implementation
    protected boolean _interactive() {
      return ((MapState) of(map)).interactive.getValue();
    }

    @Implementation
    protected void _setInteractive(boolean interactive) {
      ((MapState) of(map)).interactive.setValue(interactive);
    }
  }

  @Implements(Camera.class)
  public static class ShadowCamera {
    @RealObject Camera camera;

    private MapState state() {
      return of(camera);
    }

    /** The camera is at [position] at once: no frames are drawn in between. */
    @Implementation
    protected Future<CameraAnimatedMoveResult> move(CameraPosition position, Duration time,
        CameraAnimationType animationType) {
      state().position.setValue(position);
      return new ReadyFuture<>(CameraAnimatedMoveResult.FINISHED);
    }

    @Implementation
    protected CameraPosition _position() {
      return state().position.getValue();
    }

    @Implementation
    protected StatefulChannel<CameraPosition> _positionChannel() {
      return state().position;
    }

    @Implementation
    protected StatefulChannel<CameraState> _stateChannel() {
      return state().state;
    }

    @Implementation
    protected CameraState _state() {
      return state().state.getValue();
    }

    @Implementation
    protected DevicePpi _devicePpi() {
      return state().devicePpi.getValue();
    }

    @Implementation
    protected StatefulChannel<DevicePpi> _devicePpiChannel() {
      return state().devicePpi;
    }
  }

  @Implements(MapSurfaceProvider.class)
  public static class ShadowMapSurfaceProvider {
    @Implementation
    protected static MapSurfaceProvider get(Map map) {
      return new MapSurfaceProvider(pointer(map));
    }
  }

  @Implements(MapRenderer.class)
  public static class ShadowMapRenderer {
    @Implementation
    protected static MapRenderer create(Map map) {
      return new MapRenderer(pointer(map));
    }

    /** Nothing is drawn, so the first frame never comes. */
    @Implementation
    protected Future<Boolean> waitForRendering() {
      return new FutureImpl<>(0L);
    }
  }

  @Implements(NavigationManager.class)
  public static class ShadowNavigationManager {
    @RealObject NavigationManager navigation;

    /** The navigator is not rebuilt: its map manager takes maps and does nothing with them. */
    @Implementation
    protected MapManager _mapManager() {
      return new MapManager(pointer(navigation));
    }
  }
}
