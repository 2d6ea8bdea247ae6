/*
 * Provides the shared shell for a story page view: text and button binders, listener slots that
 * default to no-ops, abstract render and content hooks, and a 15-second loading timeout.
 * Subclasses call startTimeout when a load begins and cancelTimeout when it ends. If neither a
 * cancel nor a detach comes first, the main-thread handler invokes onPageLoadingErrorCallback.
 */
package stories.page

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.factory.ButtonBinder
import app.factory.TextBinder
import story.ItemAction
import story.Page2

@SuppressLint("ViewConstructor")
abstract class BaseStoriesView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	val storiesTextBinder = TextBinder()
	val buttonDataBinder = ButtonBinder()
	var buttonListener: (ItemAction) -> Unit = {}
	var onPageReadyCallback: (Page2, Boolean) -> Unit = { _, _ -> }
	var onPageLoadingErrorCallback: () -> Unit = {}
	var closeIconListener: () -> Unit = {}

	abstract fun render()
	abstract fun updateContent()
	abstract fun getVisibleViews(): List<View>
	abstract fun isOverlay(): Boolean
	open fun release() {}

	open fun shouldInterceptTouch(event: MotionEvent): Boolean = false

	/**
	 * Bound to the main looper, so the error callback always runs on the UI thread; messages with
	 * any other what value are ignored.
	 */
	private val handler = object: Handler(Looper.getMainLooper()) {
		override fun handleMessage(msg: Message) {
			if (msg.what == LOADING_ERROR_MESSAGE_ID) {
				onPageLoadingErrorCallback.invoke()
			}
		}
	}

	fun cancelTimeout() {
		handler.removeMessages(LOADING_ERROR_MESSAGE_ID)
	}

	/**
	 * Each call queues another delayed message, but cancelTimeout removes every one of them at
	 * once because they share the same id.
	 */
	fun startTimeout() {
		handler.sendEmptyMessageDelayed(LOADING_ERROR_MESSAGE_ID, 15_000L)
	}

	/**
	 * Drops any pending timeout so that a page already removed from the window cannot report a
	 * loading error.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		cancelTimeout()
	}

	companion object {
		const val LOADING_ERROR_MESSAGE_ID = 1001
	}
}
