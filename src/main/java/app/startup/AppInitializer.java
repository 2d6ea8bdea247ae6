/*
 * Builds and caches components from androidx.startup Initializer classes on one shared instance.
 * getInstance creates that instance lazily with double-checked locking on sLock and keeps only the
 * application context. doInitialize instantiates an initializer through its no-argument
 * constructor, first initializing each listed dependency recursively, then stores the created
 * result so later calls return it. The initializing set passed down tracks the current chain to
 * detect cycles, and all of this runs under sLock.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.startup.Initializer;

/**
 * Initializes components in an application.
 */
public final class AppInitializer {

    public static final Object sLock = new Object();
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer sInstance;
    public final Context mContext;
    public final Set<Class<? extends Initializer<?>>> mDiscovered;
    /**
     * Maps each initializer class to the value its create returned; filled only after a successful
     * create.
     */
    public final Map<Class<?>, Object> mInitialized;

    public AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Gets singleton instance of this{@link AppInitializer}.
     */
    public static AppInitializer getInstance(Context context) {
        // 单例模式
        if (sInstance == null) {
            synchronized (sLock) {
                // Checked again under the lock so threads racing past the first check create one
                // instance; contexts passed later are ignored.
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public <T> T doInitialize(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
        synchronized (sLock) {
            // 逐一初始化component，初始完则从initializing移除，并将结果放入mInitialized中
            boolean traceEnabled = androidx.tracing.Trace.isEnabled();
            T result;
            try {
                if (traceEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }

                // A class already in the current chain means a dependency leads back to it, as
                // when A needs B and B needs A.
                if (initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }

                // 如果之前还没有初始化和成功，则尝试初始化
                if (!mInitialized.containsKey(component)) {
                    // 添加到初始列表
                    initializing.add(component);
                    try {
                        Initializer<?> initializer = component.getDeclaredConstructor().newInstance();

                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                // 如果该依赖没有初始化，递归初始化
                                if (!mInitialized.containsKey(clazz)) {
                                    // The recursion shares the same set, and the lock is
                                    // reentrant, so the nested call does not block.
                                    doInitialize(clazz, initializing);
                                }
                            }
                        }

                        // 创建实例
                        result = (T) initializer.create(mContext);
                        // 从正在初始化的集合中移除
                        initializing.remove(component);
                        mInitialized.put(component, result);
                    } catch (Throwable throwable) {
                        // Any failure, including a cycle found deeper in the chain, is wrapped in
                        // StartupException, and the class stays in initializing.
                        throw new StartupException(throwable);
                    }
                } else {
                    // 说明已经初始化完
                    result = (T) mInitialized.get(component);
                }
            } finally {
                Trace.endSection();
            }
            return result;
        }
    }

}
