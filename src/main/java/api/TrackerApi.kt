package api

/**
 * The tracker server's REST API, which Retrofit builds against the REST tracker URL
 * (app.di23.TrackerApiFactory). Nothing calls an endpoint on it yet, so it declares none.
 */
interface TrackerApi
