package app.countries.deps

import app.network.api.CountriesApi

/** What the country picker takes from the host. */
interface CountriesDependencies {
    fun countriesApi(): CountriesApi
}
