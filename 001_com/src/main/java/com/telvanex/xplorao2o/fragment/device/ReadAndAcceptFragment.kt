/*
 * Shows a read-and-accept instructions screen whose text is one spanned string with bold numbering
 * and red, underlined links that open a browser. The action bar title is set when the view is
 * created and again whenever a "page-selected" notification arrives. The Next button posts a
 * menu-click message to the host activity. The "num" argument travels from newInstance through the
 * arguments bundle into the companion field mNum, which all instances share.
 */
package com.telvanex.xplorao2o.fragment.device

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentReadAcceptBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class ReadAndAcceptFragment : RasBaseFragment() {
    lateinit var binding: FragmentReadAcceptBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Wraps the comment as the id of a "menu-click" notification with "_must" set to "Y", then
     * posts it to the host activity under code 9904. It does nothing when the fragment is detached
     * and the activity is null.
     */
    private fun sendMenuClick(comment: String?) {
        val message = LogHelper.createNotifyDataWithType("menu-click", "id", comment, "_must", "Y")
        val ctx: RasBaseFragmentActivity? = getActivity() as RasBaseFragmentActivity?
        if (null == ctx) {
            return
        }
        ctx.postMessage(9904, message, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReadAcceptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarOn()
        setupLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // Falls back to 1 only when there is no arguments bundle at all; a bundle without "num"
        // yields getInt's default of 0.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        val type = data?.type
        if (type == "page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Only the "n. " prefix is bolded, because start is captured before appending it. For example,
     * at builder length 40, "2. " is bolded over 40..43 and the text after it stays plain.
     */
    private fun appendBullet(builder: SpannableStringBuilder, index: Int, text: String) {
        val boldStyle = StyleSpan(Typeface.BOLD)
        val start = builder.length
        builder.append("$index. ")
        builder.setSpan(boldStyle, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(text)
    }

    /**
     * The prefix is searched across the whole builder, not just the newly appended text, so the
     * first match anywhere becomes the link start.
     */
    private fun appendWithLink(builder: SpannableStringBuilder, text: String, linkPrefix: String, color: Int) {
        builder.append(text)
        val linkStart = builder.indexOf(linkPrefix)

        var space = builder.indexOf(' ', linkStart)
        if (space == -1) space = builder.length - 1 + 1

        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    // The URL is read from the builder at tap time. Later appends only add to the
                    // end, so these indices still cover the same characters.
                    val url = builder.subSequence(linkStart, space).toString()
                    val fullUrl = if (url.startsWith("https")) url else "https://$url"

                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(fullUrl)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        builder.setSpan(clickable, linkStart, space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(UnderlineSpan(), linkStart, space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(color), linkStart, space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setActionBarOn() {
        // Returns silently when the fragment is not attached to a RasBaseFragmentActivity.
        val ctx = activity as RasBaseFragmentActivity? ?: return
        val barData = AppNotifyData()
        barData.setParam("title", getString(R.string.enroll_tutorial_2_title))
        ctx.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", barData)
    }

    private fun setupLayout() = with(binding) {
        btnNext.setOnClickListener {
            sendMenuClick("EnrollTutorial2Fragment")
        }
        //Disable Text Selection
        tvContent.setHighlightColor(Color.TRANSPARENT)
        //Clickable Link
        val textView = tvContent

        val value = SpannableStringBuilder()

        // Help title
        value.append(getString(R.string.read_and_accept_to_continue_help))
            .append("\n\n")

        // Tutorial text
        value.append(getString(R.string.read_and_accept_to_continue_decs_title))
            .append("\n\n")

        // List items with TextView-like bold numbers
        appendBullet(value, 1, getString(R.string.read_and_accept_to_continue_decs_1))
        value.append("\n")

        appendBullet(value, 2, getString(R.string.read_and_accept_to_continue_decs_2))
        value.append("\n")

        // The arguments are evaluated left to right, so value.length is read before append runs
        // and the second argument is the length after "3. " is added. At length 200, the bold span
        // covers 200..203.
        value.setSpan(
            StyleSpan(Typeface.BOLD),
            value.length,
            value.append("3. ").length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        appendWithLink(
            value,
            getString(R.string.read_and_accept_to_continue_decs_3),
            "www",
            Color.RED
        )

        // Last paragraph inside Spannable
        value.append("\n\n")
        // This link starts at the first "https:" anywhere in the builder.
        appendWithLink(
            value,
            getString(R.string.read_and_accept_to_continue_footer),
            "https:",
            Color.RED
        )
        value.append("\n\n\n")

        // ClickableSpan only receives taps when a LinkMovementMethod is installed on the TextView.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        textView.text = SpannedString(value)
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    companion object {
        /**
         * One value is shared by every instance; both newInstance and onCreate overwrite it.
         */
        var mNum = 0
        const val TAG = "ReadAndAcceptFragment"

        /**
         * Stores num in the arguments bundle so it is available again when the fragment is
         * recreated, and also writes it to the shared mNum.
         */
        fun newInstance(num: Int): ReadAndAcceptFragment {
            val fragment = ReadAndAcceptFragment()
            val b = Bundle()
            b.putInt("num", num)
            mNum = num
            fragment.arguments = b
            return fragment
        }
    }
}
