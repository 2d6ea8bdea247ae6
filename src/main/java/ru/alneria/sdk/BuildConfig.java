package ru.alneria.sdk;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DGIS_API_VERSION = "2.4.1";
    public static final String FLAVOR = "full";
    public static final String LIBRARY_PACKAGE_NAME = "ru.alneria.sdk";
}
