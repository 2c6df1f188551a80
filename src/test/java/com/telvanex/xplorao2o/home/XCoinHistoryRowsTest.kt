/*
 * Renders single coin-history entries through the real list adapter under Robolectric and reads
 * the text views it binds. Each JSON object becomes one XPHistoryCoin. row() binds that entry at
 * position 0, so the assertions see exactly what the list would show for it.
 */
package com.telvanex.xplorao2o.home

import android.widget.FrameLayout
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.fragment.home.common.adapter.XCoinUsageListAdapter
import com.telvanex.xplorao2o.model.XPHistoryCoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rows of the coin history: what each entry of the server's coin history shows. */
@RunWith(RobolectricTestRunner::class)
class XCoinHistoryRowsTest {
    /**
     * Builds a one-entry adapter with a click handler that does nothing. It then creates a holder
     * under a throwaway FrameLayout parent with view type 0 and binds position 0; no RecyclerView
     * is involved.
     */
    private fun row(json: String): XCoinUsageListAdapter.ViewHolder {
        val context = RuntimeEnvironment.getApplication()
        val adapter = XCoinUsageListAdapter(context, arrayListOf(XPHistoryCoin(JsonParser.parseString(json).asJsonObject))) {}
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun sentCoinsAreTakenOffWithTheReceiversNameAndReceivedCoinsAddedWithTheSendersName() {
        // Worked case: a send of 1200 with a total of 3400 shows "-1,200" and "3,400", with
        // thousands grouped and a minus sign for coins taken off. The received entry below has no
        // "create" field, and its date column shows "-".
        val sent = row("""{"type":"COIN_SEND","coin":1200,"totalCoin":3400,"destUser":{"name":"Mia"},"create":1700000000}""")
        assertEquals("-1,200", sent.tvChange.text.toString())
        assertTrue(sent.tvTitle.text.toString().contains("Mia"))
        assertEquals("3,400", sent.tvTotal.text.toString())
        val received = row("""{"type":"COIN_RECV","coin":5,"totalCoin":5,"srcUser":{"name":"Leo"}}""")
        assertEquals("+5", received.tvChange.text.toString())
        assertTrue(received.tvTitle.text.toString().contains("Leo"))
        assertEquals("-", received.tvDate.text.toString())
        // a name with a percent sign is shown as it is
        assertTrue(row("""{"type":"COIN_SEND","coin":1,"totalCoin":1,"destUser":{"name":"Mia 100%"}}""").tvTitle.text.toString().contains("Mia 100%"))
        assertTrue(row("""{"type":"COIN_RECV","coin":1,"totalCoin":1,"srcUser":{"name":"Leo 5% club"}}""").tvTitle.text.toString().contains("Leo 5% club"))
    }

    @Test
    fun aZeroChangeShowsZeroWithoutASign() {
        // The change column signs only non-zero amounts, so 0 shows bare while the total of 10 is
        // still present in the entry.
        assertEquals("0", row("""{"type":"CONV_STEP_TO_COIN","coin":0,"totalCoin":10}""").tvChange.text.toString())
    }
}
