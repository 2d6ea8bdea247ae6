package app.di.factories;

/**
 * Marks the order's client phone call as emphasized (PhoneCallEmphasisViewModel's
 * markPhoneCallAsEmphasizedUseCase). Nothing in the tree calls a member of it yet.
 */
public interface ChatMessageAction {
}
