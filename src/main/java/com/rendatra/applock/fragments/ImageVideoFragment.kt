/*
 * Shows a three-column grid of image or video files, either the whole category or only one album,
 * and relays selection changes to the host AddImageVideoActivity. newInstance stores the category
 * and an optional album in the arguments, and onCreate reads them back. onViewCreated sets up the
 * grid and adapter, then loads the files in an IO coroutine that first shows the host's loading
 * view. When that job completes, the UI thread hides the loading view, fills the adapter and
 * toggles the empty-list layout. The adapter reports selections through the FileListener
 * callbacks, and unselectItem lets the activity clear one item.
 */
package com.rendatra.applock.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.rendatra.applock.R
import com.rendatra.applock.activities.vault.AddImageVideoActivity
import com.rendatra.applock.adapters.ImageVideoAdapter
import com.rendatra.applock.base.App
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.FragmentImageVideoBinding
import com.rendatra.applock.models.Album
import com.rendatra.applock.models.ItemFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageVideoFragment : Fragment(), ImageVideoAdapter.FileListener {

    private var _binding: FragmentImageVideoBinding? = null
    private val binding get() = _binding!!
    private var category: String? = null
    /**
     * When null, the full list for the category is loaded. Otherwise only files from the album
     * with this name are loaded.
     */
    private var album: Album? = null

    /**
     * Assigned in onViewCreated only when a context exists. If unselectItem runs before that, its
     * catch block handles the access.
     */
    private lateinit var adapter: ImageVideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getString("extraFileCategory")
            // The nullable cast makes a missing "extraAlbum" entry yield null instead of throwing.
            album = it.getSerializable("extraAlbum") as Album?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { context ->
            // Set LayoutManager
            val layoutManager = GridLayoutManager(context, 3)
            binding.rvListFile.layoutManager = layoutManager

            // Set Adapter
            adapter = ImageVideoAdapter(context, this)
            binding.rvListFile.adapter = adapter

            // Filled on the IO thread and read only after the job has completed, on the UI thread.
            val listFile = ArrayList<ItemFile>()

            // Load the files off the main thread, showing the loading view meanwhile
            val job = CoroutineScope(Dispatchers.IO).launch {

                withContext(Dispatchers.Main) {
                    // The type check keeps the cast from failing when the host is some other
                    // activity.
                    if (Utils.isActivityValid(activity) && activity is AddImageVideoActivity) {
                        (activity as AddImageVideoActivity).showLoadingView()
                    }
                }
                // The category chooses image or video, and album chooses the full list or one
                // album. For example, "categoryImage" with a null album calls getListImage, while
                // "categoryImage" with an album calls getListImageFromAlbum with album.name. Any
                // other category leaves the list empty.
                when (category) {
                    "categoryImage" -> {
                        if (album == null)
                            listFile.addAll(FileUtils.getListImage(this@ImageVideoFragment.context))
                        else {
                            listFile.addAll(
                                FileUtils.getListImageFromAlbum(
                                    this@ImageVideoFragment.context,
                                    album!!.name
                                )
                            )
                        }
                    }
                    "categoryVideo" -> {
                        if (album == null)
                            listFile.addAll(FileUtils.getListVideo(this@ImageVideoFragment.context))
                        else {
                            listFile.addAll(
                                FileUtils.getListVideoFromAlbum(
                                    this@ImageVideoFragment.context,
                                    album!!.name
                                )
                            )
                        }
                    }
                }
            }
            // Runs whether the job finished normally or failed, on whichever thread ended it, so
            // the UI work is posted to the UI thread.
            job.invokeOnCompletion { cause ->
                if (Utils.isActivityValid(activity)) {
                    activity?.runOnUiThread {
                        (activity as AddImageVideoActivity).hideLoadingView()
                        adapter.setItems(listFile)
                        // The view may have been destroyed during loading. Returning here stops
                        // binding from throwing on a null _binding.
                        if (_binding == null) return@runOnUiThread
                        // Any file hides the empty-state layout, and INVISIBLE keeps its space.
                        // Zero files shows the layout.
                        if (listFile.size > 0) {
                            binding.layoutEmptyList.clEmptyList.visibility = View.INVISIBLE
                        } else {
                            binding.layoutEmptyList.clEmptyList.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapter selection callbacks are passed straight through to the host activity when
     * Utils.isActivityValid allows it.
     */
    override fun onFileSelected(adapterPosition: Int, file: ItemFile) {
        if (Utils.isActivityValid(activity)) {
            (activity as AddImageVideoActivity).onFileSelected(adapterPosition, file)
        }
    }

    override fun onFileUnselected() {
        if (Utils.isActivityValid(activity)) {
            (activity as AddImageVideoActivity).onFileUnselected()
        }
    }

    /**
     * Clears the selection at position. Any exception, including an adapter that was never
     * assigned, becomes a short error toast built with App's context.
     */
    fun unselectItem(position: Int) {
        try {
            adapter.unselectItem(position)
        } catch (e: Exception) {
            Toast.makeText(App.getAppContext(), App.getAppContext().getString(R.string.error_try_again), Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(category: String, album: Album?) =
            ImageVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("extraFileCategory", category)
                    // album may be null, and it is then stored as null and read back as null in
                    // onCreate.
                    putSerializable("extraAlbum", album)
                }
            }
    }
}
