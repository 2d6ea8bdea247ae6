/*
 * One Observer class serves three ChatFragment LiveData streams, with kind choosing the branch: 0
 * for the message list, 1 for an image URL to open, and any other value for a request to pick an
 * image. The list branch replaces the adapter's items. It then either keeps the reader's place or
 * scrolls to the end, depending on the view model's keepScrollPosition. The pick branch starts the
 * gallery, whose result returns to ChatFragment.onActivityResult.
 */
package chat2

import android.content.Intent
import android.provider.MediaStore
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.items.IdentifiedItem
import app.tasks.DispatchRunnable
import ru.zennomex.driver.screen.image_viewer.ImageViewerActivity

class ChatEventObserver(
    private val chatFragment: ChatFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = chatFragment
                // A null list is ignored and leaves the shown items unchanged.
                val list = value as List<IdentifiedItem>?
                val index = ChatFragment.DEFAULT_INDEX
                t11.a_2.a.a("New chat messages $list")
                if (list != null) {
                    val currentAdapter = fragment.adapter
                    // The item count and last visible position are read before the items are
                    // replaced, so their difference gives the added items. Example: 20 items
                    // before and 23 after, with item 19 last visible, passes 19 and 3 to
                    // ScrollRunnable.
                    val itemCountBefore: Int = currentAdapter.getItemCount()
                    // This throws if the fragment's recyclerView has already been cleared.
                    val recyclerView = requireNotNull(fragment.recyclerView)
                    val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val messagesAdapter = fragment.adapter
                    messagesAdapter.items.clear()
                    messagesAdapter.items.addAll(list)
                    messagesAdapter.notifyDataSetChanged()
                    // An empty list clears the items but posts no scroll.
                    if (!list.isEmpty()) {
                        val viewModel = fragment.viewModel
                        if (viewModel.keepScrollPosition) {
                            // The scroll work is posted to run later on the view's thread rather
                            // than inside this callback.
                            recyclerView.post(
                                ScrollRunnable(
                                    recyclerView,
                                    lastVisibleItem,
                                    fragment.adapter.getItemCount() - itemCountBefore
                                )
                            )
                        } else {
                            t11.a_2.a.a("Scrolling to end")
                            recyclerView.post(DispatchRunnable(recyclerView, list))
                        }
                    }
                }
            }
            1 -> {
                val fragment = chatFragment
                // A null URL opens nothing.
                val url = value as String?
                val index = ChatFragment.DEFAULT_INDEX
                if (url != null) {
                    val intent = Intent(fragment.context, ImageViewerActivity::class.java)
                    intent.putExtra("ru.zennomex.driver.EXTRA_URL", url)
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val fragment = chatFragment
                // The value is not checked, so the picker opens on every emission, whatever its
                // value.
                val pickRequested = value as Boolean?
                val index = ChatFragment.DEFAULT_INDEX
                val intent = Intent(
                    "android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.type = "image/*"
                // Request code 5 matches REQUEST_CODE_IMAGE, which ChatFragment.onActivityResult
                // checks before handling the picked image.
                fragment.startActivityForResult(intent, 5)
            }
        }
    }
}
