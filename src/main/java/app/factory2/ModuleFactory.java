/*
 * Builds one of nine objects on demand, chosen by an integer kind fixed at construction, each from
 * the single value its one Provider supplies. The constructor only records the provider and the
 * kind. get() asks the provider for a value on every call, casts it to the type that kind needs
 * and wraps it in a new instance, so repeated calls return distinct objects. Kinds 4, 5 and 6
 * build the redirect tracker and the two route mappers that OrderFeatureFactory kind 9 reads, and
 * kinds 5 and 6 take the LocationTracker that its kind 5 builds.
 */
package app.factory2;

import android.content.Context;

import javax.inject.Provider;

import driver.session.BannerHost;

import app.context.ContextHolder;

import app.driver.support.ClipboardHolder;

import app.packages.PackageChecker;

import app.wrappers.PackageManagerHolder;

import navigation.YandexRedirectTracker;

import app.location3.LocationTracker;

import route.AcceptedOrdersRouteMapper;

import route.TaxiHouseRouteMapper;

import schedulers.SchedulerProvider;

import map.BaseViewModel;

import app.pipeline2.Converter;

import app.robot.control.RobotCommandHandler;

import app.prefs.KeyValueStorage;

public final class ModuleFactory implements fj.d_2 {
    public final int kind;
    public final Provider provider;

    /**
     * Every branch, default included, stores the same provider, so the kind has no effect here and
     * matters only in get(); kind 0 goes through default.
     */
    public ModuleFactory(Provider provider, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.provider = provider;
                return;
            case 2:
                this.provider = provider;
                return;
            case 3:
                this.provider = provider;
                return;
            case 4:
                this.provider = provider;
                return;
            case 5:
                this.provider = provider;
                return;
            case 6:
                this.provider = provider;
                return;
            case 7:
                this.provider = provider;
                return;
            case 8:
                this.provider = provider;
                return;
            default:
                this.provider = provider;
                return;
        }
    }

    @Override
    public Object get() {
        // Any kind outside 0 to 7, such as 8, 42 or -1, falls to default and builds a
        // RobotCommandHandler, so its provider must yield a Converter, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return new UrlSettings((KeyValueStorage) this.provider.get());
            case 1:
                return new ContextHolder((Context) this.provider.get());
            case 2:
                return new ClipboardHolder((Context) this.provider.get());
            case 3:
                return new PackageManagerHolder((PackageChecker) this.provider.get());
            case 4:
                return new YandexRedirectTracker((BannerHost) this.provider.get());
            case 5:
                return new AcceptedOrdersRouteMapper((LocationTracker) this.provider.get());
            case 6:
                return new TaxiHouseRouteMapper((LocationTracker) this.provider.get());
            case 7:
                return new BaseViewModel((SchedulerProvider) this.provider.get());
            default:
                return new RobotCommandHandler((Converter) this.provider.get());
        }
    }
}
