/*
 * Lists audio files with their name, size and modified date, lets the user toggle a check mark on
 * each, and narrows the list by name as the user searches. Two lists are kept: listFileFull holds
 * everything from setItems, and listFile holds the rows shown, which the Filter rebuilds on each
 * query. Both lists hold the same ItemFile objects, so a check set while a filtered view is shown
 * stays set on the full list. Selection changes go to FileListener and search outcomes go to
 * SearchListener.
 */
package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.applock.R
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.Utils
import com.rendatra.applock.base.VnCharUtil
import com.rendatra.applock.databinding.ItemAudioFileBinding
import com.rendatra.applock.models.ItemFile
import java.util.Locale

class AudioAdapter(
    private val context: Context,
    private val listener: ImageVideoAdapter.FileListener,
    private val searchListener: SearchListener
) : RecyclerView.Adapter<AudioAdapter.AudioViewHolder>(), Filterable {

    /**
     * Rows currently displayed; indices passed to unselectItem and reported by onFileSelected
     * refer to this list, not to the full one.
     */
    private val listFile = mutableListOf<ItemFile>()
    /**
     * Unfiltered source for every filter pass; only setItems changes its contents.
     */
    private val listFileFull = mutableListOf<ItemFile>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        val binding = ItemAudioFileBinding.inflate(LayoutInflater.from(context), parent, false)
        return AudioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        if (listFile.size > 0) {
            val binding = holder.binding
            val file = listFile[position]
            binding.tvFileName.text = file.name
            binding.tvContent.text = FileUtils.getFormattedFileSize(context, file.size) + "  |  " + Utils.getFullFormattedDate(context, file.lastModified)
            if (!file.isChecked) {
                binding.ivChecked.visibility = View.GONE
            } else {
                binding.ivChecked.visibility = View.VISIBLE
                binding.ivChecked.setImageResource(R.drawable.ic_checked2)
            }

            // Row taps go through the icon's handler; performClick runs that listener even while
            // the icon is GONE, so a row tap both selects and unselects.
            binding.clFile.setOnClickListener {
                binding.ivChecked.performClick()
            }

            binding.ivChecked.setOnClickListener {
                if (!file.isChecked) {
                    binding.ivChecked.visibility = View.VISIBLE
                    binding.ivChecked.setImageResource(R.drawable.ic_checked2)
                    file.isChecked = true
                    // The position is read from the holder at click time rather than captured at
                    // bind time.
                    listener.onFileSelected(holder.layoutPosition, file)
                } else {
                    LogUtil.d("adadsss", "uncheck")
                    binding.ivChecked.visibility = View.GONE
                    file.isChecked = false
                    listener.onFileUnselected()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listFile.size
    }

    fun setItems(list: List<ItemFile>) {
        listFile.clear()
        listFile.addAll(list)
        listFileFull.clear()
        listFileFull.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clears the check on the row at this index of the shown list and rebinds it so the icon
     * hides; no unselect callback is sent to the listener.
     */
    fun unselectItem(position: Int) {
        val file = listFile[position]
        file.isChecked = false
        listFile[position] = file
        notifyItemChanged(position)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a Filter worker thread; an empty query returns the whole full list, which
             * restores the unfiltered view.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val list = mutableListOf<ItemFile>()
                if (charSequence.isEmpty()) {
                    list.addAll(listFileFull)
                } else {
                    // Case- and accent-insensitive substring match on the file name
                    listFileFull.forEach { file ->
                        if (VnCharUtil.removeAccent(file.name.lowercase(Locale.getDefault())).contains(VnCharUtil.removeAccent(charSequence.toString().lowercase(Locale.getDefault())))) {
                            list.add(file)
                        }
                    }
                }

                return FilterResults().apply {
                    values = list
                }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                try {
                    // Runs on the main thread; an exception from the cast or the list updates is
                    // caught and ignored.
                    val list = filterResults.values as MutableList<ItemFile>
                    listFile.clear()
                    listFile.addAll(list)
                    notifyDataSetChanged()
                    if (list.size == 0) {
                        searchListener.onNoResultsFound()
                    } else {
                        searchListener.onShowSearchResults()
                    }
                } catch (_: Exception) {}
            }
        }
    }

    class AudioViewHolder(val binding: ItemAudioFileBinding) : RecyclerView.ViewHolder(binding.root)

    interface SearchListener {
        fun onShowSearchResults()
        fun onNoResultsFound()
    }
}
