package offer

/** The details of an offer, paired with its id by ResultMapFunction (case 2); no member is read. */
class OfferDetails
