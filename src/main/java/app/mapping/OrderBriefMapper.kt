package app.mapping

import by0.DistanceCalculator

/** The assigned-orders screen builds one and hands it to OrdersPresenter as its DistanceCalculator. */
class OrderBriefMapper : DistanceCalculator
