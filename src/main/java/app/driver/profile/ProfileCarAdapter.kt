/*
 * Binds ProfileCarViewModel rows to AbstractPairBinding views, with the row model in first and a
 * CarClickListener in second. The fragment fills cars and notifies the adapter. A row click clears
 * selected on every row, sets it on the clicked row and passes that car's id to
 * carSelectionListener.
 */
package app.driver.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractPairBinding
import resources2.StringResolver

/**
 * Adapter for driver cars in profile screen.
 */
class ProfileCarAdapter(
    val carSelectionListener: CarSelectionListener,
    val resources: StringResolver
) : RecyclerView.Adapter<ProfileCarAdapter.ProfileCarViewHolder>() {

    /**
     * Public and filled from outside the adapter, so any change to it must be followed by a notify
     * call.
     */
    val cars: MutableList<ProfileCarViewModel> = ArrayList()

    override fun getItemCount(): Int = cars.size

    override fun onBindViewHolder(holder: ProfileCarViewHolder, position: Int) {
        val model = cars[position]
        holder.binding.first = model
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileCarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AbstractPairBinding.inflate(inflater, parent, false)
        return ProfileCarViewHolder(binding)
    }

    inner class ProfileCarViewHolder(val binding: AbstractPairBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder and reads first only when clicked, so after rebinding it acts on
            // the new row. A row must already be bound before it is clicked.
            binding.second = object : CarClickListener {
                override fun onClick() {
                    for(car in cars) {
                        car.selected.set(false)
                    }
                    val model = binding.first!!
                    model.selected.set(true)
                    val selectedCar = model.profileCar.get()!!
                    carSelectionListener.onCarSelected(selectedCar.id)
                }
            }
        }
    }

}
