package base

import dagger.android.DaggerService

/** The app's services: each is injected from the application's injector when it is created. */
abstract class BaseService : DaggerService()
