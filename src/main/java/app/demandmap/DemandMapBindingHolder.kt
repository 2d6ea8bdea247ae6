package app.demandmap

/** The demand map layout's listener variable. */
interface DemandMapBindingHolder
