package componentmodule

/** The module type app.di23.ProviderFactory's dependent-component constructor (kind 4) takes; it holds nothing. */
class ComponentModule
