package subjectmodule

/** The module type app.di23.ProviderFactory's value setter constructor (kind 3) takes; it holds nothing. */
class SubjectModule
