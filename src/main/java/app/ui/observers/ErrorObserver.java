package app.ui.observers;

import kotlin.NoWhenBranchMatchedException;

import navigator.NavigatorApp;
import navigator.NavigatorChoice;
import navigator.NavigatorSelected;
import navigator.NoNavigator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * App UI observers
 * Инкапсулируют в себе логику обработки изменений UI
 */
public final class ErrorObserver implements Consumer {
    /**
     * Type 0 handles a navigator choice. Any other type treats the value as a Throwable for
     * handleError.
     */
    public final int type;
    public final NavigatorViewModel owner;

    @SuppressWarnings({"unchecked"})
    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0 :
                NavigatorViewModel viewModel = this.owner;
                NavigatorChoice navigatorChoice = (NavigatorChoice) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(navigatorChoice, "it");
                // A selected navigator becomes the default; NoNavigator posts a null finish event.
                // Any other choice type throws.
                if (navigatorChoice instanceof NavigatorSelected) {
                    NavigatorApp type = ((NavigatorSelected) navigatorChoice).navigator;
                    Intrinsics.checkNotNullParameter(type, "type");
                    viewModel.defaultNavigatorType.setValue(type);
                } else if (Intrinsics.areEqual(navigatorChoice, NoNavigator.INSTANCE)) {
                    viewModel.finishEvent.k((Object) null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            default :

                // A value that is not a Throwable fails here with ClassCastException.
                this.owner.handleError((Throwable) value);
                return;
        }
    }

    public ErrorObserver(NavigatorViewModel navigatorViewModel, int i) {
        this.type = i;
        this.owner = navigatorViewModel;
    }
}
