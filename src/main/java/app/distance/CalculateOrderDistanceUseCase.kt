package app.distance

/** The orders list's distance step; OrdersListViewModel takes it and calls no member. */
class CalculateOrderDistanceUseCase
