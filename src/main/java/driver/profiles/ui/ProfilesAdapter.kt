/*
 * Shows ProfileItemViewModel rows in a RecyclerView through CallSignBaseBinding and reports taps
 * to a ProfileSelectedCallback. The owner fills the public items list and calls
 * notifyDataSetChanged itself. Each holder gets one click handler when it is created, and binding
 * only swaps the item the holder shows.
 */
package driver.profiles.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.binding.CallSignBaseBinding

internal class ProfilesAdapter(
    private val listener: ProfileSelectedCallback
) : RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder>() {

    var items: MutableList<ProfileItemViewModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CallSignBaseBinding.inflate(layoutInflater, parent, false)
        return ProfileViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val profileItem = items[position]
        holder.binding.setItem(profileItem)
        t11.a_2.a.o(
            "Bind view holder to profile [%s]",
            profileItem.profile.get()
        )
    }

    inner class ProfileViewHolder(val binding: CallSignBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder: the handler reads binding.item at tap time, so it follows whatever
         * row the holder was last bound to.
         */
        init {
            binding.setCallback(
                ProfileClickHandler(
                    this@ProfilesAdapter,
                    this
                )
            )
        }

        private inner class ProfileClickHandler(
            private val adapter: ProfilesAdapter,
            private val holder: ProfileViewHolder
        ): OnSelectedCallback {
            override fun onSelected() {
                // Clearing every flag before setting this one keeps at most one row selected; for
                // example, tapping row 2 after row 0 unsets row 0.
                adapter.items.forEach { it.selected.set(false) }

                val profileItem = holder.binding.item!!
                profileItem.selected.set(true)

                val profile = profileItem.profile.get()!!
                adapter.listener.onProfileSelected(profile)
            }
        }
    }
}
