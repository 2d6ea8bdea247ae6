package graph

/** The graph DependencyProviderFactory.provideGraph hands out (kind 3). */
interface Graph
