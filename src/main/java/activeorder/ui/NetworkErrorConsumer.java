/*
 * Routes errors for DeliveryCodeViewModel. Type 0 inspects the ErrorResponse code of a
 * NetworkException: code 1000 raises closeSignal, and code 1002 sends the server message to
 * errorMessages. Anything else goes to handleError, including errors that are not NetworkException
 * and a missing response or code. Any other type sends every error straight to handleError.
 */
package activeorder.ui;

import app.livedata.SingleEventLiveData;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import ru.zennomex.api.v2.model.ErrorResponse;
import ru.zennomex.driver.core.network.exceptions.NetworkException;

public final class NetworkErrorConsumer implements Consumer {
  public final int type;
  public final DeliveryCodeViewModel viewModel;
  
  @Override
  public final void accept(Object obj) {
    switch (type) {
    case 0: {
      Throwable error = (Throwable) obj;
      // Set to 1 when the server error code was handled here.
      int handled;
      if (error instanceof NetworkException) {
        NetworkException networkException = (NetworkException) error;
        ErrorResponse errorResponse = networkException.errorResponse;
        Integer code;
        if (errorResponse == null) {
          code = null;
        } else {
          code = errorResponse.getCode();
        }
        // Assumed handled here, and reset below when the code matches neither value.
        handled = 1;
        if (code != null && code.intValue() == 1000) {
          viewModel.closeSignal.k(Unit.INSTANCE);
        } else if (code != null && code.intValue() == 1002) {
          SingleEventLiveData<String> errorMessages = viewModel.errorMessages;
          ErrorResponse response = networkException.errorResponse;
          String message;
          // A missing response or message sends an empty string instead of null.
          if (response == null || (message = response.getMessage()) == null) {
            message = "";
          }
          errorMessages.k(message);
        } else {
          // A null code also ends up here.
          handled = 0;
        }
      } else {
        handled = 0;
      }
      if (handled == 0) {
        viewModel.handleError(error);
      }
      break;
    }
    default:
      viewModel.handleError((Throwable) obj);
      break;
    }
  }
  
  public NetworkErrorConsumer(DeliveryCodeViewModel viewModel, int type) {
    this.type = type;
    this.viewModel = viewModel;
  }
}
