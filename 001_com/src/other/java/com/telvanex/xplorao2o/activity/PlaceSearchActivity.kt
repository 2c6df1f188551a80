package com.telvanex.xplorao2o.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvanex.xplorao2o.databinding.ActivityPlaceSearchBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.device.location.PlaceSearchSettings
import com.telvanex.xplorao2o.fragment.home.device.location.adapter.PlaceAutoCompleteAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.XPPlaces
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URLEncoder

/**
 * Screen that searches places by free text and returns the chosen one as JSON under
 * "search_result".
 */
class PlaceSearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlaceSearchBinding
    lateinit var adapter: PlaceAutoCompleteAdapter

    companion object {
        @JvmStatic
        fun onSearchTextChanged(activity: PlaceSearchActivity, text: CharSequence) {
            activity.fetchPlaces(text.toString())
        }

        @JvmStatic
        fun cancelAndFinish(activity: PlaceSearchActivity) {
            activity.setResult(Activity.RESULT_CANCELED, Intent())
            activity.finish()
        }

        const val TAG = "PlaceSearchActivity"

        /**
         * Reads back the result set by the adapter click handler; the extra must be present, as
         * JSON.parse gets the raw string.
         */
        fun getPlace(data: Intent): XPPlaces {
            return JSON.parse(data.getStringExtra("search_result"), XPPlaces::class.java) as XPPlaces
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(this, TAG)

        binding = ActivityPlaceSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On a tap the place is serialized to JSON and returned with RESULT_OK, so callers decode
        // it with getPlace.
        adapter = PlaceAutoCompleteAdapter(ArrayList()) { place ->
            val json: String = JSON.stringify(place)
            val intent = Intent().apply {
                putExtra("search_result", json)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.searchView.run {
            setQueryListener { text -> onSearchTextChanged(this@PlaceSearchActivity, text) }
            setBackButtonListener { cancelAndFinish(this@PlaceSearchActivity) }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun fetchPlaces(query: String) {
        // Queries made only of spaces count as empty: the list is cleared and no request is sent.
        if (query.replace(" ", "").isEmpty()) {
            adapter.setData(ArrayList())
            return
        }

        // The query is URL-encoded so spaces and symbols survive in the q parameter, e.g. "main
        // st" becomes "main+st".
        val encodedQuery = URLEncoder.encode(query, "UTF-8")
        val request = Request.Builder()
            .url(PlaceSearchSettings.searchUrl(encodedQuery))
            .get()
            .build()
        val client = OkHttpClient()
        // The call runs off the main thread; results come back through PlaceSearchCallback, which
        // switches to the UI thread.
        client.newCall(request).enqueue(PlaceSearchCallback(this))
    }
}
