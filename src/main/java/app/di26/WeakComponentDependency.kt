package app.di26

/**
 * A component that ComponentRegistry keeps only while something else holds it.
 */
interface WeakComponentDependency
