package app.mapper

import mapping.BaseMapper

/** The class form of BaseMapper that the registration mappers extend. */
abstract class RegistrationMessageMapper<From, To> : BaseMapper<From, To>
