package database

/** The module type app.di23.ServiceProvidersFactory's second constructor (the viewed orders' store) takes; it holds nothing. */
class DatabaseModule
