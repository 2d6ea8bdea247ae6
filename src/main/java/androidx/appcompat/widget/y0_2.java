package androidx.appcompat.widget;

import android.app.Activity;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import app.citylist.CityListViewModel.CityListAction;
import app.citylist.CityListFragment;
import app.dashboard.ui.RecentOrderMapFragment;
import diagnostics.DiagnosticsCheckFragment;
import format.time.EmittingLiveObserver;
import app.orderoffer2.OrderOffer2;
import app.orderoffer2.OrderOfferView;
import app.auth.phone.PhoneAuthFragment;
import app.auth.phone2.PhoneInputViewModel;
import app.spin.GardaVioFragment;
import kotlin.jvm.internal.Ref;
import stories.page.BaseStoriesView;
import stories.page.StoriesPageView2;
import stories.page.StoryPageWithImageView;




import ru.zennomex.driver.wilhelm.design.system.buttons.TimerButtonView;

/**
 * Shared Runnable for many posted actions; a_5 selects the action that runs on b.
 * Kinds 0-3, 5 and 7-18 copied the libraries' own code (AppCompat's Toolbar, Camera2 sessions,
 * concurrent futures, EmojiCompat's font loader, ExoPlayer's DRM and UI, MyTracker internals,
 * and cg.c_2, a shortened class that only this file names);
 * no file of this project builds those kinds and the served libraries run that code themselves,
 * so their constructors and cases are gone.
 */
public final class y0_2 implements Runnable 
{
	/**
	 * Fixed per constructor and never changed, so each instance always runs the same branch; the
	 * tag must match the type stored in b, or the cast in run() throws ClassCastException.
	 */
	public final int a_5;

	public final Object b;

	public y0_2(HandlerThread target)
	{
		this.a_5 = 4;
		this.b = target;
	}

	public y0_2(View target)
	{
		this.a_5 = 23;
		this.b = target;
	}

	public y0_2(ContentLoadingProgressBar target)
	{
		this.a_5 = 6;
		this.b = target;
	}

	public y0_2(EmittingLiveObserver target)
	{
		this.a_5 = 19;
		this.b = target;
	}

	public y0_2(StoryPageWithImageView target)
	{
		this.a_5 = 28;
		this.b = target;
	}

	public y0_2(StoriesPageView2 target)
	{
		this.a_5 = 29;
		this.b = target;
	}

	public y0_2(CityListFragment target)
	{
		this.a_5 = 27;
		this.b = target;
	}

	public y0_2(OrderOfferView target)
	{
		this.a_5 = 25;
		this.b = target;
	}

	public y0_2(DiagnosticsCheckFragment target)
	{
		this.a_5 = 22;
		this.b = target;
	}

	public y0_2(TimerButtonView target)
	{
		this.a_5 = 24;
		this.b = target;
	}

	public y0_2(PhoneAuthFragment target)
	{
		this.a_5 = 20;
		this.b = target;
	}

	public y0_2(Ref.ObjectRef target)
	{
		this.a_5 = 21;
		this.b = target;
	}

	public y0_2(GardaVioFragment target)
	{
		this.a_5 = 26;
		this.b = target;
	}

	@Override
	public final void run() 
	{
		switch((this.a_5))
		{
			case 4:

				((HandlerThread) this.b).quitSafely();

			break;

			case 6:

				ProgressBar bar = (ContentLoadingProgressBar) this.b;
				bar.setVisibility(View.VISIBLE);

			break;

			case 19:

				EmittingLiveObserver emittingLiveObserver = (EmittingLiveObserver) this.b;

				emittingLiveObserver.liveData.observeForever(emittingLiveObserver);

			break;

			case 20:

				PhoneAuthFragment authFragment = (PhoneAuthFragment) this.b;

				authFragment.getPhoneInputViewModel().handleAction(PhoneInputViewModel.PhoneInputAction.HintsRequestedAction.INSTANCE);

			break;

			case 21:

				Ref.ObjectRef fragmentRef = (Ref.ObjectRef) this.b;

				RecentOrderMapFragment tmpMapFragment = (RecentOrderMapFragment) fragmentRef.element;
				View tmpView = tmpMapFragment.getView();
				// getView() is null when the fragment has no view; the call is logged and nothing
				// is hidden.
				if (tmpView == null) {

					t11.a_2.a.t("\u041d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0439 \u0432\u044b\u0437\u043e\u0432 \u043c\u0435\u0442\u043e\u0434\u0430: view = null", new Object[0]);

				}
				else {
					// The flag is cleared before the view is hidden, so it reads false as soon as
					// the view goes invisible.
					tmpMapFragment.isShown = false;

					tmpView.setVisibility(View.INVISIBLE);
				}

			break;

			case 22:

				DiagnosticsCheckFragment fragment = (DiagnosticsCheckFragment) this.b;

				// The activity is finished only when a router has been set.
				if (fragment.router != null)	{

					Activity act = fragment.requireActivity();

					act.finish();
				}
				else wk.j_2.l("router");

			break;

			case 23:

				((View) this.b).setVisibility(View.VISIBLE);

			break;

			case 24:

				((TimerButtonView) this.b).setVisibility(View.VISIBLE);

			break;

			case 25:

				OrderOfferView offerView = (OrderOfferView) this.b;
				OrderOffer2 pendingOffer = offerView.getOrderOffer();
				// With no pending offer there is nothing to show, so this run does nothing.
				if (pendingOffer != null) {

					offerView.showOfferFrame();
				}

			break;

			case 26:

				GardaVioFragment spinFragment = (GardaVioFragment) this.b;
				// The one action GardaVioFragment posts: the activity finishes after the prize screen opens.
				spinFragment.requireActivity().finish();

			break;

			case 27:

				CityListFragment cityListFragment = (CityListFragment) this.b;

				cityListFragment.cityListViewModel.handleAction(CityListAction.Load.INSTANCE);

			break;

			case 28:

				// StoryPageWithImageView is used through its BaseStoriesView type to reach the
				// error callback.
				BaseStoriesView imagePage = (StoryPageWithImageView) this.b;
				imagePage.getOnPageLoadingErrorCallback().invoke();

			break;

			// Handles tag 29 (StoriesPageView2) and any tag without its own case, so a new
			// constructor needs a matching case before this one.
			default:

				BaseStoriesView page = (StoriesPageView2) this.b;
				page.getOnPageLoadingErrorCallback().invoke();

			break;
		}
	}
}
