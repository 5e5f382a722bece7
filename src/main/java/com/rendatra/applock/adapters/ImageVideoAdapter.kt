/*
 * Shows selectable ItemFile entries as image and video thumbnails and keeps the selection in each
 * ItemFile's isChecked flag. onBindViewHolder draws the check mark from that flag and wires up a
 * toggle. The toggle flips the flag and reports onFileSelected or onFileUnselected to the
 * FileListener. The host can then clear a selection with unselectItem, replace an entry with
 * updateItem or drop one with removeItem, and each of these sends a targeted notify call so that
 * only that row is redrawn.
 */
package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rendatra.applock.R
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ItemImageVideoFileBinding
import com.rendatra.applock.models.ItemFile

class ImageVideoAdapter(
    private val context: Context,
    private val listener: FileListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listFile: ArrayList<ItemFile> = arrayListOf()

    /**
     * onFileSelected receives the row position and the entry, while onFileUnselected carries
     * neither a position nor an entry.
     */
    interface FileListener {
        fun onFileSelected(adapterPosition: Int, file: ItemFile)
        fun onFileUnselected()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemImageVideoFileBinding.inflate(inflater, parent, false)
        return ImageVideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = listFile[position]
        val binding = (holder as ImageVideoViewHolder).binding
        binding.tvFileName.text = file.name
        val placeholder = when(file.category) {
            "categoryImage" -> R.drawable.ic_image_default
            else -> R.drawable.ic_video_default
        }
        Glide.with(context)
            .load(file.path)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(Utils.dpToPx(context, 10f))))
            .placeholder(placeholder)
            .error(placeholder)
            .into(binding.ivThumbnail)
        LogUtil.d("aaaaaaaaaa", file.path)
        if (file.category == "categoryVideo") {
            binding.tvDuration.visibility = View.VISIBLE
            binding.tvDuration.text = Utils.getFormattedVideoDuration(file.duration)
        } else binding.tvDuration.visibility = View.INVISIBLE
        // The check icon is set in both branches, so a recycled row shows this entry's state
        // rather than the previous entry's.
        if (!file.isChecked) {
            binding.ivChecked.visibility = View.GONE
        } else {
            binding.ivChecked.visibility = View.VISIBLE
            binding.ivChecked.setImageResource(R.drawable.ic_checked2)
        }
        // The toggle changes the same ItemFile object that listFile holds, so the new state
        // survives a later rebind without any notify call.
        binding.ivChecked.setOnClickListener {
            if (!file.isChecked) {
                binding.ivChecked.visibility = View.VISIBLE
                binding.ivChecked.setImageResource(R.drawable.ic_checked2)
                file.isChecked = true
                // The holder's current adapter position is read at click time.
                listener.onFileSelected(holder.adapterPosition, file)
            } else {
                LogUtil.d("aaaaaaaaaaaaa", "uncheck")
                binding.ivChecked.visibility = View.GONE
                file.isChecked = false
                listener.onFileUnselected()
            }
        }
        // Tapping the whole item toggles the selection like the check icon
        binding.clFile.setOnClickListener {
            binding.ivChecked.performClick()
        }
    }

    override fun getItemCount(): Int {
        return listFile.size
    }

    fun setItems(list: List<ItemFile>) {
        listFile.clear()
        listFile.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clears the entry's flag and rebinds its row, which hides the check icon through
     * onBindViewHolder; like updateItem and removeItem, it throws if position is outside listFile.
     */
    fun unselectItem(position: Int) {
        val item = listFile[position]
        item.isChecked = false
        listFile[position] = item
        notifyItemChanged(position)
    }

    fun updateItem(position: Int, updatedItem: ItemFile) {
        listFile[position] = updatedItem
        notifyItemChanged(position)
    }

    /**
     * After notifyItemRemoved the following rows shift up; their click handlers still act on the
     * right entries because they capture the ItemFile itself and read the position from the holder
     * at click time.
     */
    fun removeItem(position: Int) {
        listFile.removeAt(position)
        notifyItemRemoved(position)
    }

    class ImageVideoViewHolder(val binding: ItemImageVideoFileBinding) : RecyclerView.ViewHolder(binding.root)
}
