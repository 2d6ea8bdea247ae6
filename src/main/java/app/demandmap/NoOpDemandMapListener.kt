/*
 * Binding listener the fragment attaches to its layout; it declares no members of its own.
 */
package app.demandmap

class NoOpDemandMapListener(fragment: DemandMapFragment) : DemandMapBindingHolder
