/*
 * Merges ResultListener and ListObserver into one type, so one object handles both.
 */
package app.listeners

interface CombinedListener : ResultListener, ListObserver
