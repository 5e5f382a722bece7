package com.rendatra.applock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.applock.R
import com.rendatra.applock.databinding.ItemBackupFileProgressBinding
import com.rendatra.applock.models.HiddenFile

/**
 * The rows of the transfer sheet, one per item sent or fetched. A new row is running (its spinner
 * shows); updateItemState ends it: 2 completed, 3 failed, 4 not enough space on Drive.
 */
class BackupProgressAdapter(private val context: Context) :
    RecyclerView.Adapter<BackupProgressAdapter.ProgressViewHolder>() {

    private val items: ArrayList<HiddenFile> = arrayListOf()
    private val states: ArrayList<Int> = arrayListOf()

    class ProgressViewHolder(val binding: ItemBackupFileProgressBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder =
        ProgressViewHolder(ItemBackupFileProgressBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val hiddenFile = items[position]
        val state = states[position]
        val binding = holder.binding
        binding.tvFileName.text = BackupFileAdapter.nameOf(hiddenFile)
        binding.ivFileIcon.setImageResource(BackupFileAdapter.iconOf(hiddenFile))
        binding.ivVideo.visibility = if (hiddenFile.fileCategory == "categoryVideo") View.VISIBLE else View.GONE
        binding.pbLoadingView.visibility = if (state < 2) View.VISIBLE else View.GONE
        binding.ivState.visibility = if (state < 2) View.GONE else View.VISIBLE
        binding.ivState.setImageResource(if (state == 2) R.drawable.ic_complete else R.drawable.ic_error)
        binding.tvFileDescription.visibility = if (state == 4) View.VISIBLE else View.GONE
        binding.tvFileDescription.setText(R.string.not_enough_free_space)
        binding.tvDivider.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size

    fun addItem(hiddenFile: HiddenFile) {
        items.add(hiddenFile)
        states.add(1)
        notifyItemInserted(items.size - 1)
        if (items.size > 1) notifyItemChanged(items.size - 2)
    }

    fun setItems(list: ArrayList<HiddenFile>) {
        items.clear()
        items.addAll(list)
        states.clear()
        list.forEach { _ -> states.add(1) }
        notifyDataSetChanged()
    }

    fun updateItemState(position: Int, state: Int) {
        states[position] = state
        notifyItemChanged(position)
    }
}
