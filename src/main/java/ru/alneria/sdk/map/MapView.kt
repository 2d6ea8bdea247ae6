package ru.alneria.sdk.map

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.lang.ref.WeakReference

import ru.alneria.sdk.DGis
import ru.alneria.sdk.Future
import ru.alneria.sdk.ReadyFuture
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.StatefulChannel

/**
 * Управляет отображением карты.
 *
 * MapView может быть создан в Xml.
 *
 * Доступ к карте осуществляется с помощью [getMapAsync].
 */
open class MapView : FrameLayout, LifecycleObserver {
    constructor(context: Context) : super(context) {
        init(MapOptions())
    }

    /**
     * MapOptions создаются из атрибутов, переданных в XML
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // `MapOptions` are read from the same attributes; `attrs` is also passed on so an XML
        // `android:background` can be detected.
        init(MapOptions.fromAttributes(context, attrs), attrs)
    }

    constructor(context: Context, options: MapOptions) : super(context) {
        init(options)
    }

    private fun getThemeName(nightMode: Boolean): String {
        // A night-mode configuration selects the dark theme name from the options, and any other
        // mode selects the light one.
        return if (nightMode) mapOptions.darkTheme else mapOptions.lightTheme
    }

    /**
     * Создается MapView в командном режиме (не XML) с MapOptions по умолчанию.
     *
     * @param map Карта, которая будет отображаться во view -- shared instance
     */
    constructor(
        context: Context,
        map: Map
    ) : super(context) {
        // Kotlin runs property initializers before this body, so this assignment is not
        // overwritten; `onAttachedToWindow` later clones this map instead of building one.
        sharedMap = map
        init(MapOptions())
    }

    private fun init(mapOptions: MapOptions, attrs: AttributeSet? = null) {
        // The cover is added first at match-parent size; the surface is then inserted at index 0,
        // so the cover hides it until the first frame is rendered.
        coverView = View(context).also { addView(it, LinearLayout.LayoutParams(-1, -1)) }

        // Чтобы избежать промаргивания белого цвета в момент загрузки карты,
        // устанавливаем фон перед её загрузкой
        val noBackgroundAttr = attrs == null || !setBackgroundAttributeColor(attrs)
        // With no XML background, a default colour for the current night mode is used; the
        // overridden `setBackgroundColor` also paints the cover.
        if (noBackgroundAttr) {
            val configuration = resources.configuration
            setBackgroundColor(getDefaultBackgoundColor(configuration.getNightMode()))
        }

        surfaceView = if (mapOptions.renderMode == MapRenderMode.SURFACE) {
            MapSurfaceView(context)
        } else {
            MapTextureView(context)
        }

        // surfaceView добавляется под всеми остальными view
        addView(surfaceView.getView(), 0)

        dgisCopyrightView = DGisCopyrightView(context).also(::addView)
        setCopyrightGravity(Gravity.BOTTOM or Gravity.END)
        ViewCompat.setOnApplyWindowInsetsListener(dgisCopyrightView, ::onApplyCopyrightWindowInsets)

        showApiVersionInCopyrightView = false

        this.mapOptions = mapOptions
        // The FPS setters run `updateRendererFps`, which returns early while no renderer exists;
        // `onMapReady` applies the stored values later.
        maxFps = mapOptions.maxFps
        powerSavingMaxFps = mapOptions.powerSavingMaxFps
    }

    private fun initMap() {
        val context = DGis.context()
        val mapBuilder = MapBuilder()

        // Uses the source from the options if there is one, otherwise creates an online source
        // here.
        val source = mapOptions.source ?: run {
            DgisSource.createOnlineDgisSource(context)
        }
        mapBuilder.addSource(source)
        // Only a source created in this method is closed after it is added to the builder; a
        // source taken from the options is not closed here.
        if (mapOptions.source == null) {
            source.close()
        }

        mapBuilder.setDevicePpi(
            DevicePpi(resources.displayMetrics.densityDpi.toFloat()),
            DeviceDensity(resources.displayMetrics.density)
        )
        mapBuilder.setAttribute("theme", AttributeValue(getThemeName(resources.configuration.getNightMode())))

        val systemFontIconSizeMultiplier = resources.configuration.fontScale
        mapBuilder.setSystemFontIconSizeMultiplier(systemFontIconSizeMultiplier)

        // Only a plain colour background is passed to the map builder; other drawable types are
        // ignored.
        background?.let {
            if (it is ColorDrawable) {
                val color = Color(it.color)
                mapBuilder.setBackgroundColor(color)
            }
        }

        mapOptions.styleFile?.let {
            mapBuilder.setStyle(context, it)
        }

        mapBuilder.setPosition(mapOptions.position)
        mapBuilder.setAttributes(mapOptions.mapAttributes)
        mapOptions.fontIconSizeMultiplier?.let { scale->
            mapBuilder.setFontIconSizeMultiplier(scale.toFloat())
        }

        // On success the created map becomes `sharedMap`, and the view itself works on a clone;
        // `getMapAsync` callbacks and `SavedState` see the shared instance.
        val future = mapBuilder.createMap(context)
        future
            .onComplete(
                {
                    sharedMap = it
                    map = it.clone()
                    onMapReady()
                },
                {
                    Log.e("dgis", "Failed to create Map:", it)
                }
            )
        // The future is kept so that detaching before completion can close it.
        createMapFuture = future
    }

    private var coverView: View? = null
    private var map: Map? = null
    private var renderer: MapRenderer? = null
    private var surfaceProvider: MapSurfaceProvider? = null

    // Future for initialization
    private var createMapFuture: Future<Map>? = null

    /**
     * Callbacks registered before the map exists; `onMapReady` runs each one once and then clears
     * the list.
     */
    private val readyMapCallbacks = mutableListOf<(Map) -> Unit>()

    private var interactivityChangedCloseable: AutoCloseable? = null
    /**
     * This starts as true, so a view that is never registered as a lifecycle observer counts as
     * started.
     */
    private var activityIsStarted = true
    private var attachedToWindow = false

    private lateinit var dgisCopyrightView: DGisCopyrightView
    private var copyrightMargins = Margins()
    private var copyrightInsets = Margins()

    private val gestureRecognitionManager = MapGestureRecognitionManager()

    lateinit var mapOptions: MapOptions
        private set

    private lateinit var surfaceView: MapViewImpl
    private var sharedMap: Map? = null

    /**
     * Показывать версию API в копирайте.
     */
    var showApiVersionInCopyrightView: Boolean = false
        set(value) {
            field = value
            dgisCopyrightView.showApiVersionInCopyrightView(value)
        }

    private fun onApplyCopyrightWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // A null side set means all four sides; a set with none of the four bits leaves the insets
        // unused and the margins unchanged.
        val sides = mapOptions.copyrightInsetsSides ?: CopyrightInsetsSide.all()
        if (sides and CopyrightInsetsSide.all() == 0) {
            return windowInsets
        }
        // Only the selected sides are overwritten, so an unselected side keeps its earlier value
        // (0 at first). For example, with BOTTOM only, a bottom inset of 48 and a bottom margin of
        // 16 give a bottom layout margin of 64.
        if (sides and CopyrightInsetsSide.LEFT.value != 0) {
            copyrightInsets.left = windowInsets.systemWindowInsetLeft
        }
        if (sides and CopyrightInsetsSide.TOP.value != 0) {
            copyrightInsets.top = windowInsets.systemWindowInsetTop
        }
        if (sides and CopyrightInsetsSide.RIGHT.value != 0) {
            copyrightInsets.right = windowInsets.systemWindowInsetRight
        }
        if (sides and CopyrightInsetsSide.BOTTOM.value != 0) {
            copyrightInsets.bottom = windowInsets.systemWindowInsetBottom
        }

        updateCopyrightMargins()
        return windowInsets
    }

    private fun onMapReady() {
        // Clearing the future first means a later detach will not close a future that has already
        // completed.
        createMapFuture = null
        val map = map ?: error("there is no map available")

        // The camera size is set only once the view has been laid out; `use` closes the camera
        // object afterwards.
        map.camera.use { camera ->
            if (width > 0 && height > 0) {
                camera.size = ScreenSize(width, height)
            }
        }

        surfaceProvider = MapSurfaceProvider.get(map)
        renderer = MapRenderer.create(map)
        // The renderer now exists, so the FPS limits stored earlier take effect here.
        updateRendererFps()
        gestureRecognitionManager.attachToMap(map)
        // The gesture manager is attached to the map before it is handed to the surface view.
        surfaceView.attachToMap(surfaceProvider!!, gestureRecognitionManager)

        // Visibility is pushed again because the surface provider did not exist during earlier
        // updates.
        updateMapVisibility()

        val configuration = resources.configuration
        // The theme is applied again because the configuration may have changed since the map was
        // built.
        setTheme(map, getThemeName(configuration.getNightMode()))
        map.setSystemFontIconSizeMultiplier(resources.configuration.fontScale)
        interactivityChangedCloseable = map.interactiveChannel.connect {
            dgisCopyrightView.interactive = it
        }

        // Callbacks receive the shared map, not the view's clone.
        val availableMap = sharedMap ?: error("map cannot be returned")
        for (callback in readyMapCallbacks) {
            callback(availableMap)
        }
        readyMapCallbacks.clear()

        val hideCover = {
            removeView(coverView)
            coverView = null
        }

        // The cover is removed after the first rendering, whether that rendering succeeds or
        // fails.
        renderer!!
            .waitForRendering()
            .onComplete(
                {
                    hideCover()
                },
                {
                    Log.e("dgis", "MapView.waitForRendering error:", it)
                    hideCover()
                }
            )
    }

    /**
     * Reports whether the XML sets `android:background`. When it does, the superclass constructor
     * has already applied that background, and this copies it onto the cover.
     */
    private fun setBackgroundAttributeColor(attrs: AttributeSet): Boolean {
        val attrsArray = intArrayOf(android.R.attr.background)
        val ta = context.obtainStyledAttributes(attrs, attrsArray)
        // The array holds a single attribute, so this index is 0.
        val hasValue = ta.hasValue(attrsArray.indexOf(android.R.attr.background))
        if (hasValue) {
            coverView?.background = background
        }
        // The typed array is recycled on both paths, after the check has been made.
        ta.recycle()
        return hasValue
    }

    /**
     * Показать надпись о том, что данные OpenStreetMap.
     *
     * @param delay Длительность отображения строки в мс. По умолчанию - 2000
     */
    @JvmOverloads
    fun showOsmCopyright(delay: Long = 2000L) {
        dgisCopyrightView.showOsmString(delay)
    }

    //region Activity lifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun start() {
        // `start` and `stop` run only when this view is registered as an observer of a
        // `Lifecycle`.
        activityIsStarted = true
        updateMapVisibility()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        activityIsStarted = false
        updateMapVisibility()
    }
    //endregion

    /**
     * Сделать снимок камеры (то есть видимой области) карты.
     *
     * @param copyrightPosition позиционирование копирайта,
     * по умолчанию [Alignment.BOTTOM_RIGHT] - справа внизу
     * @return future с [ImageData] содержимым снимка
     */
    @JvmOverloads
    fun takeSnapshot(copyrightPosition: Alignment = Alignment.BOTTOM_RIGHT): Future<ImageData> {
        // This throws `IllegalStateException` until `onMapReady` has created the renderer, and
        // again after a detach.
        val renderer = renderer ?: error("DGis MapRenderer must be ready")
        return renderer.takeSnapshot(copyrightPosition)
    }

    private fun updateCopyrightMargins() {
        (dgisCopyrightView.layoutParams as LayoutParams).apply {
            // Each side is the window inset plus the user margin, so the two can be changed
            // independently.
            setMargins(
                copyrightInsets.left + copyrightMargins.left,
                copyrightInsets.top + copyrightMargins.top,
                copyrightInsets.right + copyrightMargins.right,
                copyrightInsets.bottom + copyrightMargins.bottom
            )
            // The params are assigned back so that the layout change is applied.
            dgisCopyrightView.layoutParams = this
        }
    }

    private fun updateMapVisibility() {
        // The map counts as visible only if the activity is started, the view is attached to a
        // window and its own visibility is VISIBLE.
        val isVisible = activityIsStarted && attachedToWindow && visibility == VISIBLE
        surfaceProvider?.setActive(isVisible)
        map?.mapVisibilityState = if (isVisible) MapVisibilityState.VISIBLE else MapVisibilityState.HIDDEN
    }

    /**
     * Устанавливает максимальное количество кадров в секунду при обычном режиме работы.
     */
    var maxFps: Fps? = null
        set(value) {
            field = value
            updateRendererFps()
        }
    /**
     * Устанавливает максимальное количество кадров в секунду при включенном power-saving-е.
     */
    var powerSavingMaxFps: Fps? = null
        set(value) {
            field = value
            updateRendererFps()
        }

    private fun updateRendererFps() {
        // Before `onMapReady` or after a detach there is no renderer, and the values only stay
        // stored.
        val renderer = renderer ?: return
        renderer.setMaxFps(maxFps, powerSavingMaxFps)
    }

    /**
     * Получить канал [StatefulChannel] с количеством отрисованных фреймов.
     *
     * Карта должна быть проинициализирована (callback в getMapAsync выполнился),
     * иначе вылетит исключение.
     */
    fun getFpsChannel(): StatefulChannel<Fps> {
        // This throws `IllegalArgumentException` when no renderer exists.
        return renderer?.fpsChannel ?: throw IllegalArgumentException(
            "Map must be initialized (getMapAsync completed) before getting MapView.fpsChannel"
        )
    }


    val gestureManager: GestureManager?
        get() = gestureRecognitionManager.gestureManager

    //region Sdk ready callback

    /**
     * Установить Kotlin-callback для получения ссылки на [Map]
     * @param callback вызывается сразу или позже, если нужно ждать инициализации [Map]
     */
    fun getMapAsync(callback: (Map) -> Unit) {
        // Once a shared map exists, the callback is posted to the main looper, so it never runs
        // inside this call.
        if (sharedMap != null) {
            // карта уже есть: callback вызывается асинхронно в главном потоке
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                callback.invoke(sharedMap!!)
            }
            return
        }
        // The callback waits until `onMapReady` runs it.
        readyMapCallbacks.add(callback)
    }
    //endregion

    fun getRenderView(): View = surfaceView.getView()

    //region View Lifecycle
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        attachedToWindow = true

        // A valid shared map is cloned and reused, so no new map is built. `onMapReady` is posted,
        // and the null check skips it if the view was detached in the meantime.
        val savedMap = sharedMap?.clone()
        if (savedMap?.isValid() == true) {
            map = savedMap
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                if (map != null) {
                    onMapReady()
                }
            }
        } else {
            // On first attach, or when the shared map is missing or invalid, a new map is built.
            initMap()
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Set a platform theme for MapView to auto switch between themes
        map?.let {
            setTheme(it, getThemeName(newConfig.getNightMode()))
        }
        map?.setSystemFontIconSizeMultiplier(newConfig.fontScale)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // This is cleared before `updateMapVisibility` runs below, so the map is reported HIDDEN.
        attachedToWindow = false

        // A build that has not finished is closed, so `onMapReady` is not reached for it.
        createMapFuture?.close()
        createMapFuture = null

        surfaceView.detachFromMap()
        gestureRecognitionManager.detachFromMap()

        interactivityChangedCloseable?.close()
        interactivityChangedCloseable = null

        renderer?.close()
        renderer = null
        // This runs after the renderer is gone but before the surface provider and map are
        // cleared, so both still receive the hidden state before they are closed.
        updateMapVisibility()

        surfaceProvider?.close()
        surfaceProvider = null

        // Only the view's clone is closed; `sharedMap` is kept so that a later attach can clone it
        // again.
        map?.close()
        map = null
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state != null) {
            state as SavedState
            super.onRestoreInstanceState(state.superState)
            // A shared map passed to the constructor takes precedence. The restored map is null if
            // its weak reference was cleared or the map is no longer valid.
            if (sharedMap == null) {
                sharedMap = state.map
            }
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(this, superState)
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateMapVisibility()
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        // The superclass constructor can call this before the field is initialized, when
        // `coverView` is still null, so the safe call skips it. After the first render the cover
        // is gone, and only this view changes.
        coverView?.background = background
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        coverView?.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        coverView?.setBackgroundResource(resid)
    }
    //endregion

    fun setCopyrightGravity(gravity: Int) {
        val absoluteGravity = gravity and Gravity.HORIZONTAL_GRAVITY_MASK and
            (Gravity.LEFT or Gravity.RIGHT or
                Gravity.START or Gravity.END)
        dgisCopyrightView.setLayoutDirection(
            when (absoluteGravity) {
                Gravity.LEFT -> LAYOUT_DIRECTION_RTL
                Gravity.START -> LAYOUT_DIRECTION_RTL
                else -> LAYOUT_DIRECTION_LTR
            }
        )
        val copyrightLayoutParams = dgisCopyrightView.layoutParams as LayoutParams
        copyrightLayoutParams.gravity = gravity
        dgisCopyrightView.layoutParams = copyrightLayoutParams
    }

    /** Устанавливает отступы для копирайта (левый, верхний, правый, нижний). */
    fun setCopyrightMargins(left: Int, top: Int, right: Int, bottom: Int) {
        copyrightMargins = Margins(left, top, right, bottom)
        updateCopyrightMargins()
    }

    /**
     * Задать светлую и темную темы
     */
    fun setTheme(light: String, dark: String) {
        // The light and dark names are stored in `mapOptions`; if the map exists, the one matching
        // the current night mode is applied right away.
        mapOptions.setTheme(dark, light)
        map?.let {
            setTheme(it, getThemeName(resources.configuration.getNightMode()))
        }
    }

    private fun setTheme(map: Map, name: String) {
        // The theme is the map attribute named "theme", the same attribute that `initMap` sets at
        // build time.
        map.attributes.setAttributeValue("theme", AttributeValue(name))
    }

    /**
     * Задать одну тему для светлого и темного режимов
     */
    fun setTheme(name: String) {
        setTheme(name, name)
    }

    /**
     * Наблюдение за событиями касания, поступающими в MapView
     */
    fun setTouchEventsObserver(observer: TouchEventsObserver?) {
        gestureRecognitionManager.touchEventsObserver = observer
    }

    /**
     * Задать обработчик открытия ссылок из копирайта
     */
    fun setUriOpener(uriOpener: (String) -> Unit) {
        dgisCopyrightView.uriOpener = uriOpener
    }

    /**
     * Позволяет использовать собственный класс, отвечающий за обработку событий в [MapView]
     */
    fun useCustomGestureRecognitionEngine(customGestureRecognitionEngine: MapGestureRecognitionEngine) {
        gestureRecognitionManager.useCustomGestureRecognitionEngine(customGestureRecognitionEngine)
    }

    /**
     * Возвращает [MapView] к использованию дефолтного обработчика событий
     */
    fun useDefaultGestureRecognitionEngine() {
        gestureRecognitionManager.useDefaultGestureRecognitionEngine()
    }

    internal fun waitForLoading(): Future<Boolean> {
        // With no renderer this returns an already completed future holding false.
        return renderer?.waitForLoading() ?: ReadyFuture(false)
    }

    /**
     * The fields are mutable because `onApplyCopyrightWindowInsets` updates the inset copy side by
     * side.
     */
    data class Margins(
        var left: Int = 0,
        var top: Int = 0,
        var right: Int = 0,
        var bottom: Int = 0
    )

    /**
     * Only a map id is written to the parcel. The map itself is found through a static map of weak
     * references, so restoring works only while the same process still holds that map.
     */
    class SavedState : BaseSavedState {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Entries are keyed by map id and are not removed here; the weak values do not keep
             * maps alive.
             */
            private val maps: MutableMap<MapId, WeakReference<Map>> = mutableMapOf()
        }

        /**
         * MapId(0) stays in place when the view had no map at save time.
         */
        private var mapId = MapId(0)

        constructor(mapView: MapView, superState: Parcelable?) : super(superState) {
            val map = mapView.map
            if (map != null) {
                mapView.sharedMap?.let {
                    // The key is the id of the view's own clone, while the stored value is the
                    // shared map.
                    mapId = map.id
                    maps[mapId] = WeakReference(it)
                }
            }
        }

        private constructor(parcel: Parcel) : super(parcel) {
            mapId = MapId(parcel.readInt())
        }

        /**
         * This returns null when the entry is missing, the referent has been collected or the map
         * is no longer valid.
         */
        val map: Map?
            get() = maps[mapId]?.get()?.let { if (it.isValid()) it else null }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(mapId.value)
        }
    }

}
