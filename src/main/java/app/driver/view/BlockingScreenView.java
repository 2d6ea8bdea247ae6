/*
 * Declares what a blocking screen can be told to do: show blocking data, banners, dialogs,
 * promotions and text; control the progress indicator and the button state; open URLs; finish; and
 * save its state. It extends MvpPresenter parameterized with DriverScreenView, so implementers
 * carry that contract as well.
 */
package app.driver.view;

import android.os.Bundle;

import app.banner.ActionBanner;
import app.lifecycle2.MvpPresenter;
import blocking.BlockingData;
import robot.state.RobotChangeSource;
import selfemployed.blocking.BlockingAction;

public abstract interface BlockingScreenView
  extends MvpPresenter<DriverScreenView>
{
  public abstract void finishScreen();
  
  public abstract void hideProgress();
  
  public abstract void onSaveInstanceState(Bundle paramBundle);
  
  public abstract void openUrl(String paramString);
  
  public abstract void setButtonEnabled(boolean paramBoolean);
  
  public abstract void setProgressVisible(boolean paramBoolean);
  
  public abstract void showBanner(BlockingAction paramBlockingAction);
  
  public abstract void showBlockingData(BlockingData paramBlockingData);
  
  public abstract void showDialog(ActionBanner paramActionBanner);
  
  public abstract void showEmptyState();
  
  public abstract void showMessage(String paramString);
  
  public abstract void showPromotion(RobotChangeSource paramRobotChangeSource);
  
  public abstract void showTitle(String paramString);
  
  public abstract void showToast(String paramString);
}
