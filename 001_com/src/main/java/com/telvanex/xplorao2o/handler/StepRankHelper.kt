/*
 * Maps a step count called rank onto tier artwork, titles and tier limits, using one ladder of
 * thresholds: below 50,000, then 100,000, 250,000, 500,000, 1,000,000, 1,500,000, 2,000,000,
 * 3,000,000, 3,500,000 and 4,000,000. Each function is a pure chain of half-open range checks, so
 * callers can combine the results for the same rank in any order. Only getRankTitle needs a
 * Context and writes to the log.
 */
package com.telvanex.xplorao2o.handler

import android.content.Context

import com.telvanex.xplorao2o.R
import com.telvanex.xpushapi.common.AppLog

object StepRankHelper {
    /**
     * Shared logger instance; within this object only getRankTitle uses it.
     */
    val appLog: AppLog = AppLog.getInstance()

    /**
     * Get the icon for the user's step rank
     * @param rank User's step rank
     */
    fun getRankIcon(rank: Long): Int =
        if (0 <= rank && rank < 50000) {
            R.drawable.ic_rank_iron
        } else if (50000 <= rank && rank < 100000) {
            R.drawable.ic_rank_bronze
        } else if (100000 <= rank && rank < 250000) {
            R.drawable.ic_rank_silver
        } else if (250000 <= rank && rank < 500000) {
            R.drawable.ic_rank_gold
        } else if (500000 <= rank && rank < 1000000) {
            R.drawable.ic_rank_platinum
        } else if (1000000 <= rank && rank < 1500000) {
            R.drawable.ic_rank_platinum_plus
        } else if (1500000 <= rank && rank < 2000000) {
            R.drawable.ic_rank_diamond
        } else if (2000000 <= rank && rank < 3000000) {
            R.drawable.ic_rank_diamond_plus
        } else if (3000000 <= rank && rank < 3500000) {
            R.drawable.ic_rank_black_diamond
        } else {
            R.drawable.ic_rank_black_diamond_plus
        }

    /**
     * Get the locked icon for the user's step rank
     * @param rank User's step rank
     */
    fun getRankLockIcon(rank: Long): Int =
        if (0 <= rank && rank < 50000) {
            R.drawable.badges_empty
        } else if (50000 <= rank && rank < 100000) {
            R.drawable.ic_rank_iron_lock
        } else if (100000 <= rank && rank < 250000) {
            R.drawable.ic_rank_bronze_lock
        } else if (250000 <= rank && rank < 500000) {
            R.drawable.ic_rank_silver_lock
        } else if (500000 <= rank && rank < 1000000) {
            R.drawable.ic_rank_gold_lock
        } else if (1000000 <= rank && rank < 1500000) {
            R.drawable.ic_rank_platinum_lock
        } else if (1500000 <= rank && rank < 2000000) {
            R.drawable.ic_rank_platinum_plus_lock
        } else if (2000000 <= rank && rank < 3000000) {
            R.drawable.ic_rank_diamond_lock
        } else if (3000000 <= rank && rank < 3500000) {
            R.drawable.ic_rank_diamond_plus_lock
        } else if (3500000 <= rank && rank < 4000000) {
            R.drawable.ic_rank_black_diamond_lock
        } else if (4000000 <= rank && rank <= Int.MAX_VALUE) {
            R.drawable.ic_rank_black_diamond_plus_lock
        } else {
            R.drawable.ic_rank_black_diamond_plus
        }

    /**
     * Get the badge icon for the user's step rank
     * @param rank User's step rank
     */
    fun getRankBadge(rank: Long): Int =
        if (0 <= rank && rank < 50000) {
            R.drawable.badges_empty
        } else if (50000 <= rank && rank < 100000) {
            R.drawable.ic_rank_iron
        } else if (100000 <= rank && rank < 250000) {
            R.drawable.ic_rank_bronze
        } else if (250000 <= rank && rank < 500000) {
            R.drawable.ic_rank_silver
        } else if (500000 <= rank && rank < 1000000) {
            R.drawable.ic_rank_gold
        } else if (1000000 <= rank && rank < 1500000) {
            R.drawable.ic_rank_platinum
        } else if (1500000 <= rank && rank < 2000000) {
            R.drawable.ic_rank_platinum_plus
        } else if (2000000 <= rank && rank < 3000000) {
            R.drawable.ic_rank_diamond
        } else if (3000000 <= rank && rank < 3500000) {
            R.drawable.ic_rank_diamond_plus
        } else if (3500000 <= rank && rank < 4000000) {
            R.drawable.ic_rank_black_diamond
        } else {
            R.drawable.ic_rank_black_diamond_plus
        }

    /**
     * Get the upper bound step of the user's step rank
     * @param rank User's step rank
     */
    fun getRankUpperBound(rank: Long): Int =
        if (0 <= rank && rank < 50000) {
            49999
        } else if (50000 <= rank && rank < 100000) {
            99999
        } else if (100000 <= rank && rank < 250000) {
            249999
        } else if (250000 <= rank && rank < 500000) {
            499999
        } else if (500000 <= rank && rank < 1000000) {
            999999
        } else if (1000000 <= rank && rank < 1500000) {
            1499999
        } else if (1500000 <= rank && rank < 2000000) {
            1999999
        } else if (2000000 <= rank && rank < 3000000) {
            2999999
        } else if (3000000 <= rank && rank < 3500000) {
            3499999
        } else if (3500000 <= rank && rank < 4000000) {
            3999999
        } else {
            // Ranks of 4,000,000 or more and negative ranks all get 4,000,000, not a bracket end
            // minus one.
            4000000
        }

    /**
     * Get the title of the user's step rank
     * @param context Calling context
     * @param rank User's step rank
     */
    fun getRankTitle(context: Context, rank: Long): String {
        // Defaults to the top title so that the if-chain only needs to handle lower brackets.
        // Ranks of 4,000,000 or more and negative ranks keep this default.
        var title: String = context.getString(R.string.rank_black_diamond_plus)

        if (0 <= rank && rank < 50000) {
            // Below 50,000 no tier is earned, which matches the empty badge from getRankBadge.
            title = context.getString(R.string.rank_None)
        } else if (50000 <= rank && rank < 100000) {
            title = context.getString(R.string.rank_iron)
        } else if (100000 <= rank && rank < 250000) {
            title = context.getString(R.string.rank_bronze)
        } else if (250000 <= rank && rank < 500000) {
            title = context.getString(R.string.rank_silver)
        } else if (500000 <= rank && rank < 1000000) {
            title = context.getString(R.string.rank_gold)
        } else if (1000000 <= rank && rank < 1500000) {
            title = context.getString(R.string.rank_platinum)
        } else if (1500000 <= rank && rank < 2000000) {
            title = context.getString(R.string.rank_platinum_plus)
        } else if (2000000 <= rank && rank < 3000000) {
            title = context.getString(R.string.rank_diamond)
        } else if (3000000 <= rank && rank < 3500000) {
            title = context.getString(R.string.rank_diamond_plus)
        } else if (3500000 <= rank && rank < 4000000) {
            title = context.getString(R.string.rank_black_diamond)
        }
        appLog.v("StepRankHandler", "getRankTitle=$title")
        return title
    }
}
