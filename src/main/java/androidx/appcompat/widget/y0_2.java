package androidx.appcompat.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.View;
import android.widget.ProgressBar;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.widget.ContentLoadingProgressBar;

import app.citylist.CityListViewModel.CityListAction;
import app.citylist.CityListFragment;
import app.dashboard.ui.RecentOrderMapFragment;
import diagnostics.DiagnosticsCheckFragment;
import format.time.EmittingLiveObserver;
import offers.OfferModel;
import app.orderoffer2.OrderOfferView;
import app.auth.phone.PhoneAuthFragment;
import app.auth.phone2.PhoneInputViewModel;
import app.spin.GardaVioFragment;
import stories.page.StoriesPageView;
import stories.page.StoriesPageView2;
import stories.page.StoryPageWithImageView;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.my.tracker.recsys.OfferRequest;

import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.Set;

import app.camera2.l1_2;

import ru.zennomex.driver.wilhelm.design.system.buttons.TimerButtonView;

/**
 * Shared Runnable for many posted actions; a_5 selects the action that runs on b.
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

	public y0_2(Toolbar target)
	{
		this.a_5 = 0;
		this.b = target;
	}

	public y0_2(CallbackToFutureAdapter.a_2 target)
	{
		this.a_5 = 3;
		this.b = target;
	}

	public y0_2(ContentLoadingProgressBar target)
	{
		this.a_5 = 6;
		this.b = target;
	}

	public y0_2(androidx.emoji2.text.i_2.b_2 target)
	{
		this.a_5 = 7;
		this.b = target;
	}

	public y0_2(cg.c_2 target)
	{
		this.a_5 = 12;
		this.b = target;
	}

	public y0_2(DefaultDrmSessionManager.d_2 target)
	{
		this.a_5 = 9;
		this.b = target;
	}

	public y0_2(com.google.android.exoplayer2.source.k_2 target)
	{
		this.a_5 = 10;
		this.b = target;
	}

	public y0_2(com.google.android.exoplayer2.ui.c_2 target)
	{
		this.a_5 = 11;
		this.b = target;
	}

	public y0_2(com.my.tracker.obfuscated.b0_2 target)
	{
		this.a_5 = 13;
		this.b = target;
	}

	public y0_2(com.my.tracker.obfuscated.d0_2 target)
	{
		this.a_5 = 14;
		this.b = target;
	}

	public y0_2(com.my.tracker.obfuscated.p_2 target)
	{
		this.a_5 = 15;
		this.b = target;
	}

	public y0_2(com.my.tracker.obfuscated.w0_2 target)
	{
		this.a_5 = 17;
		this.b = target;
	}

	public y0_2(com.my.tracker.obfuscated.w_2 target)
	{
		this.a_5 = 16;
		this.b = target;
	}

	public y0_2(OfferRequest target)
	{
		this.a_5 = 18;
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

	public y0_2(LinkedHashSet target)
	{
		this.a_5 = 2;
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

	public y0_2(q.w_2.g_2.b_2 target)
	{
		this.a_5 = 1;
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

	public y0_2(wk.y_2 target)
	{
		this.a_5 = 21;
		this.b = target;
	}

	public y0_2(x0.n_2 target)
	{
		this.a_5 = 5;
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
			case 0:

				((Toolbar)(this.b)).o();

			break;

			case 1:

				q.w_2.g_2.b_2 cameraTask = (q.w_2.g_2.b_2) (this.b);
				// Does nothing once b is set on the task.
				if (!cameraTask.b) {

					z2.g_2.m(cameraTask.this$1.this$0.d_4 == q.w_2.f_2.REOPENING, null);
					cameraTask.this$1.this$0.A(true);
				}

			break;

			case 2:

				final Set<l1_2> set = (LinkedHashSet) this.b;

				// LinkedHashSet keeps insertion order, so tags are handled in the order they were
				// added.
				for (l1_2 nextTag : set) {

					nextTag.b().n(nextTag);
				}

			break;

			case 3:

				((CallbackToFutureAdapter.a_2) this.b).a(null);

			break;

			case 4:

				((HandlerThread) this.b).quitSafely();

			break;

			case 5:

				x0.n_2.a((x0.n_2) this.b);

			break;

			case 6:

				ProgressBar bar = (ContentLoadingProgressBar) this.b;
				bar.setVisibility(View.VISIBLE);

			break;

			case 7:

				androidx.emoji2.text.i_2.b_2 bridgeType = (androidx.emoji2.text.i_2.b_2) this.b;

				// With no load callback registered, nothing is fetched and the font request is
				// skipped.
				synchronized(bridgeType.d) {
					if (bridgeType.h == null) {
						return;
					}
				}

				try {

					s3.m_2 result = bridgeType.d();
					int resultCode = result.e;

					if (resultCode == 2) {
						synchronized(bridgeType.d) {
						}
					}

					// Any nonzero result is thrown here so the catch below reports it through the
					// callback's failure path.
					if (resultCode != 0) {
						throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
					}

					androidx.emoji2.text.k_2 repo;
					try {
						// Sections nest, and each finally closes its own, so Trace stays balanced
						// even when building the typeface or metadata throws.
						Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

						Typeface typeface = n3.e_2.a.b(bridgeType.a, null, new s3.m_2[]{result}, 0);
						ByteBuffer byteBuffer = n3.l_2.d(bridgeType.a, null, result.a);
						// Both the typeface and the font buffer are needed to build the metadata
						// repo; a missing one is treated as a load failure.
						if (byteBuffer == null || typeface == null) {
							throw new RuntimeException("Unable to open file.");
						}

						try {
							Trace.beginSection("EmojiCompat.MetadataRepo.create");
							repo = new androidx.emoji2.text.k_2(typeface, androidx.emoji2.text.j_2.a(byteBuffer));
						} finally {
							Trace.endSection();
						}
					} finally {
						Trace.endSection();
					}

					// The callback is read again under the lock because it may have been cleared
					// while the font was loading unlocked.
					synchronized(bridgeType.d) {
						androidx.emoji2.text.d_2.h_2 loadCallback = bridgeType.h;
						if (loadCallback != null) {
							loadCallback.b(repo);
						}
					}

					// Called on both the success and failure paths, after the callback has been
					// notified.
					bridgeType.b();
				}

				catch (Throwable error) {

					synchronized(bridgeType.d) {
						androidx.emoji2.text.d_2.h_2 loadCallback = bridgeType.h;
						if (loadCallback != null) {
							loadCallback.a(error);
						}
					}

					bridgeType.b();
				}

			break;

			case 8:

				r4.l_2 pendingCall = (r4.l_2) this.b;
				pendingCall.a.a(pendingCall.b, pendingCall.c);

			break;

			case 9:

				DefaultDrmSessionManager.d_2 sessionReference = (DefaultDrmSessionManager.d_2) this.b;
				// Flag c makes this release happen at most once, even if the runnable is posted or
				// run twice.
				if (!sessionReference.c) {

					DrmSession tmpDrmSession = sessionReference.b;
					// The session may never have been acquired, in which case only the bookkeeping
					// below is done.
					if (tmpDrmSession != null) tmpDrmSession.b(sessionReference.a);

					sessionReference.this$0.n.remove(sessionReference);

					sessionReference.c = true;
				}

			break;

			case 10:

				com.google.android.exoplayer2.source.k_2 capabilitiesListener = (com.google.android.exoplayer2.source.k_2) this.b;

				capabilitiesListener.x();

			break;

			case 11:

				((com.google.android.exoplayer2.ui.c_2) this.b).m();

			break;

			case 12:

				((cg.c_2) this.b).b(false);

			break;

			case 13:

				((com.my.tracker.obfuscated.b0_2) this.b).a();

			break;

			case 14:

				com.my.tracker.obfuscated.d0_2.a((com.my.tracker.obfuscated.d0_2) this.b);

			break;

			case 15:

				com.my.tracker.obfuscated.p_2.o((com.my.tracker.obfuscated.p_2) this.b);

			break;

			case 16:

				com.my.tracker.obfuscated.w_2 runnable = (com.my.tracker.obfuscated.w_2) this.b;
				com.my.tracker.obfuscated.w_2.b(runnable);

			break;

			case 17:

				com.my.tracker.obfuscated.w0_2.a((com.my.tracker.obfuscated.w0_2) this.b);

			break;

			case 18:

				OfferRequest offerRequest = (OfferRequest) this.b;

				OfferRequest.c(offerRequest);

			break;

			case 19:

				EmittingLiveObserver emittingLiveObserver = (EmittingLiveObserver) this.b;

				emittingLiveObserver.liveData.g(emittingLiveObserver);

			break;

			case 20:

				PhoneAuthFragment authFragment = (PhoneAuthFragment) this.b;

				authFragment.getPhoneInputViewModel().handleAction(PhoneInputViewModel.PhoneInputAction.HintsRequestedAction.INSTANCE);

			break;

			case 21:

				wk.y_2 fragmentRef = (wk.y_2) this.b;

				RecentOrderMapFragment tmpMapFragment = (RecentOrderMapFragment) fragmentRef.a;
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
				OfferModel.Offer pendingOffer = offerView.pendingOffer;
				// With no pending offer there is nothing to show, so this run does nothing.
				if (pendingOffer != null) {

					offerView.showOffer(pendingOffer);
				}

			break;

			case 26:

				GardaVioFragment spinFragment = (GardaVioFragment) this.b;
				GardaVioFragment.applyPostedUpdate(spinFragment);

			break;

			case 27:

				CityListFragment cityListFragment = (CityListFragment) this.b;

				cityListFragment.cityListViewModel.handleAction(CityListAction.Load.INSTANCE);

			break;

			case 28:

				// StoryPageWithImageView is used through its StoriesPageView type to reach the
				// error callback.
				StoriesPageView imagePage = (StoryPageWithImageView) this.b;
				imagePage.getOnPageLoadingErrorCallback().invoke();

			break;

			// Handles tag 29 (StoriesPageView2) and any tag without its own case, so a new
			// constructor needs a matching case before this one.
			default:

				StoriesPageView page = (StoriesPageView2) this.b;
				page.getOnPageLoadingErrorCallback().invoke();

			break;
		}
	}
}
