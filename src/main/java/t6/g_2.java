package t6;

/**
 * The app's marker type under a shortened name whose only use is to pick
 * app.di23.InteractorFactory's second constructor (the feature toggles' factory), as a generated
 * component's synthetic constructor marker does. It holds nothing.
 */
public final class g_2 {
}
