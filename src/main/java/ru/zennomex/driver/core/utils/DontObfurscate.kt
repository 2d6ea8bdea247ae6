package ru.zennomex.driver.core.utils

/** Marks a class that Gson fills by field name, so a shrinker must keep its names. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DontObfurscate
