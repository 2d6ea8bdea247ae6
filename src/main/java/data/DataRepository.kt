package data

/** The data repository that app.repository.RepositoryHolder carries as one value. */
interface DataRepository
