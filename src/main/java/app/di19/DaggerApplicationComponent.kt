package app.di19

/**
 * The application component's builder, as DaggerAppComponent's constructor takes it (it reads nothing from it).
 */
class DaggerApplicationComponent {
    class Builder
}
