package component

import app.di26.ComponentDependency
import graph.Graph

/** The graph as the application's component registry keeps it (DependencyProviderFactory.provideGraph). */
interface GraphComponent : Graph, ComponentDependency
