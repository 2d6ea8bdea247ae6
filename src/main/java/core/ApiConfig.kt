package core

/** The API settings that the bill gateway's holder is built with (it keeps none of them). */
class ApiConfig
