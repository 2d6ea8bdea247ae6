/*
 * Builds a QualityComponent from a QualityDependencies provider. Both component providers wrap the
 * same dependencies, and two ServiceProviderFactory instances that differ only in mode produce the
 * RouterHolder and ReportSource it needs.
 */
package app.dependency;

import app.report.ReportSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import orders.events.ServiceProviderFactory;

import app.routing2.RouterHolder;

import qualitycomponent.QualityComponent;

import app.di.providers2.HrComponentProvider;
import app.di.providers2.PrComponentProvider;

public final class DependencyComponentFactory implements Factory {
    public final Provider<QualityDependencies> dependenciesProvider;

    public DependencyComponentFactory(Provider<QualityDependencies> dependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public Object get() {
        // Fetched once per get(), so both component providers share a single dependencies
        // instance.
        QualityDependencies dependencies = this.dependenciesProvider.get();
        HrComponentProvider hrComponentProvider = new HrComponentProvider(dependencies);
        PrComponentProvider prComponentProvider = new PrComponentProvider(dependencies);
        // Modes 3 and 4 choose the product; the results are cast to RouterHolder and
        // ReportSource below.
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(hrComponentProvider, prComponentProvider, 3);
        // DoubleCheck caches the first result, but these wrappers are rebuilt on each get(), so
        // the caching lasts only for this call.
        Provider qualityProvider = DoubleCheck.provider(serviceProviderFactory);
        ServiceProviderFactory serviceProviderFactory1 = new ServiceProviderFactory(hrComponentProvider, prComponentProvider, 4);
        Provider reportProvider = DoubleCheck.provider(serviceProviderFactory1);
        // A mode whose product isn't of the cast type fails here with ClassCastException.
        return new QualityComponent((RouterHolder) qualityProvider.get(), (ReportSource) reportProvider.get());
    }
}
