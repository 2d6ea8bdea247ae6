package app.rating

import javax.inject.Inject

/**
 * The rating quiz's local side, handed to the rating repository; the repository keeps the last
 * status itself.
 */
class RatingLocalStorage @Inject constructor()
