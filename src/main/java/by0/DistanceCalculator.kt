package by0

/**
 * What the assigned-orders presenter is handed for order distances (OrdersPresenter keeps it;
 * the distances themselves come from the offer manager's cache).
 */
interface DistanceCalculator
