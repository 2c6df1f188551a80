/*
 * Maps a cumulative step total to a rank tier and to the tier after it, giving the badge drawable,
 * the localized title and the step bounds for each. Eleven tiers are set by START/END constants
 * that cover every total from 0 upward with no gaps, and the top tier has only a start. Every
 * lookup uses the same if-else chain, which tests inclusive ranges in ascending order and returns
 * on the first match, so the methods agree with each other only while each chain lists the same
 * ranges in the same order. The goal methods return the next tier's data.
 */
package com.telvanex.xplorao2o.handler

import android.content.Context

import com.telvanex.xplorao2o.R
import com.telvanex.xpushapi.common.AppLog

/**
 * 누적 걸음 수에 따른 등급 정보
 */
object StepRankHandler {
    /**
     * AppLog instance whose v method the two title methods call with TAG to log the chosen title.
     */
    val Log = AppLog.getInstance()
    const val TAG = "StepRankHandler"

    /**
     * Bounds are inclusive at both ends, and each END is one less than the next START (49999 then
     * 50000). Moving a boundary therefore means changing both constants, or some totals fall into
     * a gap or into two tiers at once.
     */
    const val NONE_START     = 0
    const val NONE_END       = 49999      //50000

    const val IRON_START     = 50000
    const val IRON_END       = 99999     //50000

    const val BRONZE_START   = 100000
    const val BRONZE_END     = 249999   //150000

    const val SILVER_START   = 250000
    const val SILVER_END     = 499999   //250000

    const val GOLD_START     = 500000
    const val GOLD_END       = 999999   // 500000

    const val PLATINUM_START = 1000000
    const val PLATINUM_END   = 1499999    //500000

    const val PLATINUM_PLUS_START   = 1500000
    const val PLATINUM_PLUS_END     = 1999999

    const val DIAMOND_START  = 2000000
    const val DIAMOND_END    = 2999999    //1000000

    const val DIAMOND_PLUS_START      = 3000000
    const val DIAMOND_PLUS_END        = 3499999

    const val BLACK_DIAMOND_START     = 3500000
    const val BLACK_DIAMOND_END       = 3999999

    /**
     * Open-ended top tier: there is no END constant, so any total from 4000000 up lands here
     * through the final else branches and through isMax.
     */
    const val BLACK_DIAMOND_PLUS_START = 4000000

    //step rank icon
    fun getRankImage(totalStep: Long): Int {
        // Picks the badge for the current tier. For example, 120000 fails the None and Iron ranges
        // and matches Bronze (100000 to 249999). Totals above 3999999 match no range and reach the
        // final else, the BlackDiamond+ badge, and so do negative totals.
        return if (NONE_START <= totalStep && NONE_END >= totalStep) {
            R.drawable.badges_empty     // 등급 없음.
        } else if (IRON_START <= totalStep && IRON_END >= totalStep) {
            R.drawable.ic_rank_iron     // Iron
        } else if (BRONZE_START <= totalStep && BRONZE_END >= totalStep) {
            R.drawable.ic_rank_bronze   // Bronze
        } else if (SILVER_START <= totalStep && SILVER_END >= totalStep) {
            R.drawable.ic_rank_silver   // Silver
        } else if (GOLD_START <= totalStep && GOLD_END >= totalStep) {
            R.drawable.ic_rank_gold     // Gold
        } else if (PLATINUM_START <= totalStep && PLATINUM_END >= totalStep) {
            R.drawable.ic_rank_platinum     // Platinum
        } else if (PLATINUM_PLUS_START <= totalStep && PLATINUM_PLUS_END >= totalStep) {
            R.drawable.ic_rank_platinum_plus    // Platinum+
        } else if (DIAMOND_START <= totalStep && DIAMOND_END >= totalStep) {
            R.drawable.ic_rank_diamond          // Diamond
        } else if (DIAMOND_PLUS_START <= totalStep && DIAMOND_PLUS_END >= totalStep) {
            R.drawable.ic_rank_diamond_plus     // Diamond+
        } else if (BLACK_DIAMOND_START <= totalStep && BLACK_DIAMOND_END >= totalStep) {
            R.drawable.ic_rank_black_diamond    // BlackDiamond
        } else {
            R.drawable.ic_rank_black_diamond_plus    // BlackDiamond+
        }
    }

    //step rank title
    fun getRankTitle(context: Context, totalStep: Long): String {
        // Uses the same chain as getRankImage but returns the tier's string resource, resolved
        // through context.
        var title:String =  if (NONE_START <= totalStep && NONE_END >= totalStep) {
            context.getString(R.string.rank_None)     // 등급 없음.
        } else if (IRON_START <= totalStep && IRON_END >= totalStep) {
            context.getString(R.string.rank_iron)     // Iron
        } else if (BRONZE_START <= totalStep && BRONZE_END >= totalStep) {
            context.getString(R.string.rank_bronze)   // Bronze
        } else if (SILVER_START <= totalStep && SILVER_END >= totalStep) {
            context.getString(R.string.rank_silver)   // Silver
        } else if (GOLD_START <= totalStep && GOLD_END >= totalStep) {
            context.getString(R.string.rank_gold)     // Gold
        } else if (PLATINUM_START <= totalStep && PLATINUM_END >= totalStep) {
            context.getString(R.string.rank_platinum)     // Platinum
        } else if (PLATINUM_PLUS_START <= totalStep && PLATINUM_PLUS_END >= totalStep) {
            context.getString(R.string.rank_platinum_plus)    // Platinum+
        } else if (DIAMOND_START <= totalStep && DIAMOND_END >= totalStep) {
            context.getString(R.string.rank_diamond)          // Diamond
        } else if (DIAMOND_PLUS_START <= totalStep && DIAMOND_PLUS_END >= totalStep) {
            context.getString(R.string.rank_diamond_plus)     // Diamond+
        } else if (BLACK_DIAMOND_START <= totalStep && BLACK_DIAMOND_END >= totalStep) {
            context.getString(R.string.rank_black_diamond)    // BlackDiamond
        } else {
            context.getString(R.string.rank_black_diamond_plus)    // BlackDiamond+
        }
        // The logged text is the resolved string, so it appears in the device's current locale.
        Log.v(TAG, "getRankTitle=$title")
        return title

    }

    fun getGoalRankTitle(context: Context, totalStep: Long): String {
        // Returns the title of the next tier up, one step ahead of getRankTitle: 60000 is in Iron,
        // so this gives Bronze.
        var title:String =  if (NONE_START <= totalStep && NONE_END >= totalStep) {
            context.getString(R.string.rank_iron)     // Iron
        } else if (IRON_START <= totalStep && IRON_END >= totalStep) {
            context.getString(R.string.rank_bronze)   // Bronze
        } else if (BRONZE_START <= totalStep && BRONZE_END >= totalStep) {
            context.getString(R.string.rank_silver)   // Silver
        } else if (SILVER_START <= totalStep && SILVER_END >= totalStep) {
            context.getString(R.string.rank_gold)     // Gold
        } else if (GOLD_START <= totalStep && GOLD_END >= totalStep) {
            context.getString(R.string.rank_platinum)     // Platinum
        } else if (PLATINUM_START <= totalStep && PLATINUM_END >= totalStep) {
            context.getString(R.string.rank_platinum_plus)    // Platinum+
        } else if (PLATINUM_PLUS_START <= totalStep && PLATINUM_PLUS_END >= totalStep) {
            context.getString(R.string.rank_diamond)          // Diamond
        } else if (DIAMOND_START <= totalStep && DIAMOND_END >= totalStep) {
            context.getString(R.string.rank_diamond_plus)     // Diamond+
        } else if (DIAMOND_PLUS_START <= totalStep && DIAMOND_PLUS_END >= totalStep) {
            context.getString(R.string.rank_black_diamond)    // BlackDiamond
        } else if (BLACK_DIAMOND_START <= totalStep && BLACK_DIAMOND_END >= totalStep) {
            // BlackDiamond's goal is BlackDiamond+, and the else branch repeats it, so at 4000000
            // and above the goal is the tier already held.
            context.getString(R.string.rank_black_diamond_plus)    // BlackDiamond+
        } else {
            context.getString(R.string.rank_black_diamond_plus)    // BlackDiamond+
        }
        Log.v(TAG, "getRankTitle=$title")
        return title
    }

    fun getRankMax(totalStep: Long): Int {
        // Returns the END of the current tier, so 120000 gives 249999. The top tier has no END, so
        // totals from 4000000 up get BLACK_DIAMOND_PLUS_START, which is at or below the total
        // itself (4200000 gives 4000000).
        return if (NONE_START <= totalStep && NONE_END >= totalStep) {
            NONE_END     // 등급 없음.
        } else if (IRON_START <= totalStep && IRON_END >= totalStep) {
            IRON_END     // Iron
        } else if (BRONZE_START <= totalStep && BRONZE_END >= totalStep) {
            BRONZE_END   // Bronze
        } else if (SILVER_START <= totalStep && SILVER_END >= totalStep) {
            SILVER_END   // Silver
        } else if (GOLD_START <= totalStep && GOLD_END >= totalStep) {
            GOLD_END     // Gold
        } else if (PLATINUM_START <= totalStep && PLATINUM_END >= totalStep) {
            PLATINUM_END     // Platinum
        } else if (PLATINUM_PLUS_START <= totalStep && PLATINUM_PLUS_END >= totalStep) {
            PLATINUM_PLUS_END    // Platinum+
        } else if (DIAMOND_START <= totalStep && DIAMOND_END >= totalStep) {
            DIAMOND_END          // Diamond
        } else if (DIAMOND_PLUS_START <= totalStep && DIAMOND_PLUS_END >= totalStep) {
            DIAMOND_PLUS_END     // Diamond+
        } else if (BLACK_DIAMOND_START <= totalStep && BLACK_DIAMOND_END >= totalStep) {
            BLACK_DIAMOND_END    // BlackDiamond
        } else {
            BLACK_DIAMOND_PLUS_START    // BlackDiamond+
        }
    }

    fun getGoalRankImage(totalStep: Long): Int {
        // Returns the next tier's badge and mirrors getGoalRankTitle branch by branch; from
        // 3500000 up, and for negative totals, the result is the BlackDiamond+ badge.
        return if (NONE_START <= totalStep && NONE_END >= totalStep) {
            R.drawable.ic_rank_iron     // Iron
        } else if (IRON_START <= totalStep && IRON_END >= totalStep) {
            R.drawable.ic_rank_bronze   // Bronze
        } else if (BRONZE_START <= totalStep && BRONZE_END >= totalStep) {
            R.drawable.ic_rank_silver   // Silver
        } else if (SILVER_START <= totalStep && SILVER_END >= totalStep) {
            R.drawable.ic_rank_gold     // Gold
        } else if (GOLD_START <= totalStep && GOLD_END >= totalStep) {
            R.drawable.ic_rank_platinum     // Platinum
        } else if (PLATINUM_START <= totalStep && PLATINUM_END >= totalStep) {
            R.drawable.ic_rank_platinum_plus    // Platinum+
        } else if (PLATINUM_PLUS_START <= totalStep && PLATINUM_PLUS_END >= totalStep) {
            R.drawable.ic_rank_diamond          // Diamond
        } else if (DIAMOND_START <= totalStep && DIAMOND_END >= totalStep) {
            R.drawable.ic_rank_diamond_plus     // Diamond+
        } else if (DIAMOND_PLUS_START <= totalStep && DIAMOND_PLUS_END >= totalStep) {
            R.drawable.ic_rank_black_diamond    // BlackDiamond
        } else if (BLACK_DIAMOND_START <= totalStep && BLACK_DIAMOND_END >= totalStep) {
            R.drawable.ic_rank_black_diamond_plus    // BlackDiamond+
        } else {
            R.drawable.ic_rank_black_diamond_plus
        }
    }

    fun getGoalRankMin(totalStep: Long): Int {
        // Returns the START of the next tier, which below the top equals getRankMax plus one:
        // 120000 gives 250000, against a max of 249999. From 3500000 up the result stays at
        // 4000000.
        return if (NONE_START <= totalStep && NONE_END >= totalStep) {
            IRON_START     // Iron
        } else if (IRON_START <= totalStep && IRON_END >= totalStep) {
            BRONZE_START   // Bronze
        } else if (BRONZE_START <= totalStep && BRONZE_END >= totalStep) {
            SILVER_START   // Silver
        } else if (SILVER_START <= totalStep && SILVER_END >= totalStep) {
            GOLD_START     // Gold
        } else if (GOLD_START <= totalStep && GOLD_END >= totalStep) {
            PLATINUM_START     // Platinum
        } else if (PLATINUM_START <= totalStep && PLATINUM_END >= totalStep) {
            PLATINUM_PLUS_START    // Platinum+
        } else if (PLATINUM_PLUS_START <= totalStep && PLATINUM_PLUS_END >= totalStep) {
            DIAMOND_START          // Diamond
        } else if (DIAMOND_START <= totalStep && DIAMOND_END >= totalStep) {
            DIAMOND_PLUS_START     // Diamond+
        } else if (DIAMOND_PLUS_START <= totalStep && DIAMOND_PLUS_END >= totalStep) {
            BLACK_DIAMOND_START    // BlackDiamond
        } else if (BLACK_DIAMOND_START <= totalStep && BLACK_DIAMOND_END >= totalStep) {
            BLACK_DIAMOND_PLUS_START    // BlackDiamond+
        } else {
            BLACK_DIAMOND_PLUS_START
        }
    }

    fun isMax(totalStep: Long): Boolean {
        // True from 4000000, the same point where the chains reach their else branch; negative
        // totals also reach that else but give false here.
        return totalStep >= BLACK_DIAMOND_PLUS_START
    }
}
