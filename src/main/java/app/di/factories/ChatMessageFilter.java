package app.di.factories;

/**
 * Tells whether the order's client phone call needs emphasis (PhoneCallEmphasisViewModel's
 * checkIfNeedToEmphasizePhoneCallUseCase). Nothing in the tree calls a member of it yet.
 */
public interface ChatMessageFilter {
}
