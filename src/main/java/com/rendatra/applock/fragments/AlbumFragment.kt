/*
 * Shows a three-column grid of image or video albums and passes album taps to the host
 * AddImageVideoActivity. newInstance stores the category in the arguments, and onCreate reads it
 * back. onViewCreated sets up the grid and adapter, then starts an IO coroutine that asks the host
 * to show its loading view and collects albums from FileUtils. When that job ends, the UI thread
 * hides the loading view and hands the list to the adapter.
 */
package com.rendatra.applock.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.rendatra.applock.activities.vault.AddImageVideoActivity
import com.rendatra.applock.adapters.AlbumAdapter
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.FragmentAlbumBinding
import com.rendatra.applock.models.Album
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumFragment : Fragment(), AlbumAdapter.AlbumClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var _binding: FragmentAlbumBinding? = null
    /**
     * Throws if it is read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * "categoryImage" or "categoryVideo" chooses which albums load. Any other value, or null,
     * leaves the list empty.
     */
    private var category: String? = null

    /**
     * Assigned only inside the context?.let block of onViewCreated, yet the completion handler
     * reads it.
     */
    private lateinit var adapter: AlbumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getString("extraFileCategory")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlbumBinding.inflate(layoutInflater, container, false)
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
            // Three columns per row.
            binding.rvListFile.layoutManager = layoutManager

            // Set Adapter
            adapter = AlbumAdapter(context, this)
            binding.rvListFile.adapter = adapter
        }
        // Filled on the IO thread and read only after the job has completed, on the UI thread.
        val listAlbum = ArrayList<Album>()
        // Load the albums off the main thread, showing the loading view meanwhile
        val job = CoroutineScope(Dispatchers.IO).launch {
            // The coroutine runs on IO, so it switches to Main to touch the activity's loading
            // view.
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(activity)) {
                    (activity as AddImageVideoActivity).showLoadingView()
                }
            }
            // For example, "categoryVideo" appends the video albums. An unmatched category adds
            // nothing, and the adapter receives an empty list.
            when (category) {
                "categoryImage" -> {
                    listAlbum.addAll(FileUtils.getListImageAlbum(context))
                }
                "categoryVideo" -> {
                    listAlbum.addAll(FileUtils.getListVideoAlbum(context))
                }
            }
        }
        // Runs whether the job finished normally or failed, on whichever thread ended it, so the
        // UI work is posted through runOnUiThread. After a failure, the adapter still receives
        // whatever the list holds.
        job.invokeOnCompletion { cause ->
            if (Utils.isActivityValid(activity)) {
                activity?.runOnUiThread {
                    (activity as AddImageVideoActivity).hideLoadingView()
                    adapter.setItems(listAlbum)
                }
            }
        }
    }

    override fun onAlbumClick(album: Album) {
        if (Utils.isActivityValid(activity)) {
            (activity as AddImageVideoActivity).showAlbumImage(album)
        }
    }

    companion object {

        /**
         * Keeps the category in the arguments Bundle so that it is restored when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(category: String) =
            AlbumFragment().apply {
                arguments = Bundle().apply {
                    putString("extraFileCategory", category)
                }
            }
    }
}
