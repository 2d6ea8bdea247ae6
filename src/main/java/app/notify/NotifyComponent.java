/*
 * Exposes the NotifyApi plus places to register push, banner and in-app logic state factories and
 * a NotifyLogic handler.
 */
package app.notify;

import app.notify5.NotifyLogic;
import notify.logic.BannerLogicStateFactory;
import notify.logic.InAppLogicStateFactory;
import notify.logic.PushLogicStateFactory;

public interface NotifyComponent {
	NotifyApi get();
	
	void addDataListener(PushLogicStateFactory listener);
	
	void addErrorListener(BannerLogicStateFactory listener);
	
	void addMessageHandler(NotifyLogic handler);
	
	void addStateListener(InAppLogicStateFactory listener);
}
