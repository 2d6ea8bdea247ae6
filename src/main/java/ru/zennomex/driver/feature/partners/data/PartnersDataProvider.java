/*
 * Dagger factory whose get returns a new PartnersMapper on every call; PartnersDataHolder holds
 * one shared factory instance.
 */
package ru.zennomex.driver.feature.partners.data;

import dagger.internal.Factory;

public final class PartnersDataProvider implements Factory {

    public static final class PartnersDataHolder {
        public static final PartnersDataProvider instance = new PartnersDataProvider();
    }

    @Override
    public Object get() {
        return new PartnersMapper();
    }
}
