/*
 * Shows a mixed list of HiddenFile records in a RecyclerView, choosing one of five row layouts for
 * each record from its fileCategory string. getItemViewType turns the category into a view-type
 * constant, and onCreateViewHolder inflates the matching binding and holder for it.
 * onBindViewHolder then casts the holder back using that same constant and fills the row. Rows are
 * read from the adapter's own listHiddenFile, which setItems replaces as a whole, and every row
 * tap reports the record and a position to the HiddenFileListener.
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
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ItemAudioFileBinding
import com.rendatra.applock.databinding.ItemHiddenContactBinding
import com.rendatra.applock.databinding.ItemImageVideoFileBinding
import com.rendatra.applock.databinding.ItemNoteBinding
import com.rendatra.applock.models.HiddenFile

class HiddenFileAdapter(
    private val context: Context,
    private val listener: HiddenFileListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type constants shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * three must agree, because onBindViewHolder casts the holder according to itemViewType and a
     * mismatch would throw ClassCastException.
     */
    companion object {
        private const val VIEW_TYPE_IMAGE_VIDEO = 0
        private const val VIEW_TYPE_AUDIO = 1
        private const val VIEW_TYPE_CONTACT = 2
        private const val VIEW_TYPE_NOTE = 3
        private const val VIEW_TYPE_LINK = 4
    }

    /**
     * Owned by the adapter and changed only by setItems; it starts empty, so getItemCount returns
     * 0 until the first setItems call.
     */
    private val listHiddenFile: ArrayList<HiddenFile> = arrayListOf()

    /**
     * Implemented by the hosting screen, which receives the tapped record together with a row
     * position.
     */
    interface HiddenFileListener {
        fun onClickHiddenFile(hiddenFile: HiddenFile, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Unknown view types fall to the image/video layout, matching the default in
        // getItemViewType, so every type it returns has a holder.
        return when (viewType) {
            VIEW_TYPE_AUDIO -> {
                val binding = ItemAudioFileBinding.inflate(inflater, parent, false)
                HiddenAudioViewHolder(binding)
            }
            VIEW_TYPE_CONTACT -> {
                val binding = ItemHiddenContactBinding.inflate(inflater, parent, false)
                HiddenContactViewHolder(binding)
            }
            VIEW_TYPE_NOTE -> {
                val binding = ItemNoteBinding.inflate(inflater, parent, false)
                HiddenNoteViewHolder(binding)
            }
            // Links reuse the note layout but get their own holder class, so onBindViewHolder can
            // still tell the two apart by itemViewType.
            VIEW_TYPE_LINK -> {
                val binding = ItemNoteBinding.inflate(inflater, parent, false)
                HiddenLinkViewHolder(binding)
            }
            else -> {
                val binding = ItemImageVideoFileBinding.inflate(inflater, parent, false)
                HiddenImageVideoViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hiddenFile = listHiddenFile[position]
        // holder.itemViewType is the value getItemViewType returned when this holder was created,
        // so each cast below matches the binding that was inflated for it.
        when (holder.itemViewType) {
            VIEW_TYPE_AUDIO -> {
                val binding = (holder as HiddenAudioViewHolder).binding
                binding.ivFileIcon.setImageResource(R.drawable.ic_audio_file)
                binding.tvFileName.text = hiddenFile.fileOriginName
                // Builds a line such as "<size>  |  <date>", with two spaces on each side of the
                // bar, from the FileUtils and Utils formatters.
                val infoContent = "${
                    FileUtils.getFormattedFileSize(
                        context,
                        hiddenFile.fileSize
                    )
                }  |  ${Utils.getFullFormattedDate(context, hiddenFile.fileDate)}"
                binding.tvContent.text = infoContent
                // Audio rows never show the selection check, and GONE also removes the space it
                // would take.
                binding.ivChecked.visibility = View.GONE
                // Unlike the other row types, which read holder.layoutPosition when tapped, this
                // reports the position passed to this bind call.
                binding.clFile.setOnClickListener {
                    listener.onClickHiddenFile(hiddenFile, position)
                }
            }

            VIEW_TYPE_CONTACT -> {
                val binding = (holder as HiddenContactViewHolder).binding
                // An empty contact title shows the name_unknown string resource instead of a blank
                // name.
                if (hiddenFile.fileTitle.isEmpty()) {
                    binding.tvContactName.setText(R.string.name_unknown)
                } else {
                    binding.tvContactName.text = hiddenFile.fileTitle
                }
                binding.tvContent.text = hiddenFile.fileDescription
                binding.clContact.setOnClickListener {
                    listener.onClickHiddenFile(
                        hiddenFile,
                        holder.layoutPosition
                    )
                }
            }

            VIEW_TYPE_NOTE -> {
                val binding = (holder as HiddenNoteViewHolder).binding
                // An empty note title falls back to the no_title string resource.
                if (hiddenFile.fileTitle.isEmpty()) {
                    binding.tvName.setText(R.string.no_title)
                } else {
                    binding.tvName.text = hiddenFile.fileTitle
                }
                binding.tvContent.text = hiddenFile.fileDescription
                binding.tvDate.text = Utils.getFullFormattedDate(context, hiddenFile.fileDate)
                binding.clNote.setOnClickListener {
                    listener.onClickHiddenFile(hiddenFile, holder.layoutPosition)
                }
            }

            // Fills the same fields as the note branch, because both row types inflate
            // ItemNoteBinding.
            VIEW_TYPE_LINK -> {
                val binding = (holder as HiddenLinkViewHolder).binding
                if (hiddenFile.fileTitle.isEmpty()) {
                    binding.tvName.setText(R.string.no_title)
                } else {
                    binding.tvName.text = hiddenFile.fileTitle
                }
                binding.tvContent.text = hiddenFile.fileDescription
                binding.tvDate.text = Utils.getFullFormattedDate(context, hiddenFile.fileDate)
                binding.clNote.setOnClickListener {
                    listener.onClickHiddenFile(hiddenFile, holder.layoutPosition)
                }
            }

            VIEW_TYPE_IMAGE_VIDEO -> {
                val binding = (holder as HiddenImageVideoViewHolder).binding
                binding.tvFileName.text = hiddenFile.fileOriginName
                // Only "categoryImage" gets the image placeholder; videos and any other category
                // routed here get the video one, which is shown both while loading and if the load
                // fails.
                val placeholder = when (hiddenFile.fileCategory) {
                    "categoryImage" -> R.drawable.ic_image_default
                    else -> R.drawable.ic_video_default
                }
                // Loads the thumbnail center-cropped, with corners rounded by 10 dp converted to
                // pixels through Utils.dpToPx.
                Glide.with(context)
                    .load(hiddenFile.thumbnail)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(Utils.dpToPx(context, 10f))
                            )
                    )
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(binding.ivThumbnail)
                // Visibility is set in both branches so that a recycled holder that last showed a
                // video does not keep a stale duration; INVISIBLE keeps the label's layout space.
                if (hiddenFile.fileCategory == "categoryVideo") {
                    binding.tvDuration.visibility = View.VISIBLE
                    binding.tvDuration.text =
                        Utils.getFormattedVideoDuration(hiddenFile.fileDuration)
                } else binding.tvDuration.visibility = View.INVISIBLE
                // The check mark stays hidden but keeps its space, since this adapter holds no
                // selection state.
                binding.ivChecked.visibility = View.INVISIBLE
                binding.clFile.setOnClickListener {
                    listener.onClickHiddenFile(
                        hiddenFile,
                        holder.layoutPosition
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listHiddenFile.size
    }

    /**
     * Replaces the whole list and redraws every row; only the elements are copied in, so later
     * changes to the caller's list object do not reach the adapter.
     */
    fun setItems(list: List<HiddenFile>) {
        listHiddenFile.clear()
        listHiddenFile.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * For example, "categoryImage" matches no case and falls to else, giving VIEW_TYPE_IMAGE_VIDEO
     * (0); it then shares the video layout, and onBindViewHolder gives it the image placeholder
     * and hides the duration. This throws if position is outside listHiddenFile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listHiddenFile[position].fileCategory) {
            "categoryVideo" -> HiddenFileAdapter.VIEW_TYPE_IMAGE_VIDEO
            "categoryNote" -> HiddenFileAdapter.VIEW_TYPE_NOTE
            "categoryLink" -> HiddenFileAdapter.VIEW_TYPE_LINK
            "categoryAudio" -> HiddenFileAdapter.VIEW_TYPE_AUDIO
            "categoryContact" -> HiddenFileAdapter.VIEW_TYPE_CONTACT
            else -> HiddenFileAdapter.VIEW_TYPE_IMAGE_VIDEO
        }
    }

    /**
     * Each holder only carries its binding; all filling of the row happens in onBindViewHolder.
     */
    class HiddenImageVideoViewHolder(val binding: ItemImageVideoFileBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HiddenNoteViewHolder(val binding: ItemNoteBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HiddenLinkViewHolder(val binding: ItemNoteBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HiddenAudioViewHolder(val binding: ItemAudioFileBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HiddenContactViewHolder(val binding: ItemHiddenContactBinding) :
        RecyclerView.ViewHolder(binding.root)
}
