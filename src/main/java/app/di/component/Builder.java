package app.di.component;

/**
 * NavigationComponent's builder: the component takes all it needs from its parent, so it holds nothing.
 */
public final class Builder {
}
