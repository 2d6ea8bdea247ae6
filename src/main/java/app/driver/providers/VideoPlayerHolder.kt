package app.driver.providers

/**
 * A type the driver component (app.driver.di.DriverComponent) hands out; nothing calls a member
 * of it yet.
 */
interface VideoPlayerHolder
