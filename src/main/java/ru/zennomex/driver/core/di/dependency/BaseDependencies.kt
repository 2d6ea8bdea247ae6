package ru.zennomex.driver.core.di.dependency

/**
 * What every feature's dependencies share; app.di.ComponentDependencies adds its own on top.
 */
interface BaseDependencies
