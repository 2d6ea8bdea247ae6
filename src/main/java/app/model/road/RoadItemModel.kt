package app.model.road

/** An item of the order's road list: a whole order or one of its addresses. */
interface RoadItemModel
