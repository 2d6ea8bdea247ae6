package app.common

import app.di26.ComponentDependencies

/** The application component's common bindings, as a feature component takes them in. */
interface CommonDependencies : ComponentDependencies
