/*
 * Holds one DataRepository, set at construction, with no behaviour of its own.
 */
package app.repository

import data.DataRepository

class RepositoryHolder(val repository: DataRepository)
