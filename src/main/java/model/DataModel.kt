package model

/** A value that screens hand around as one piece of data (PriroVio, the taxi houses' list). */
interface DataModel
