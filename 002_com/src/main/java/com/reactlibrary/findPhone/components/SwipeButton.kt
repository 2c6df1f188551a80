/*
 * A swipe-to-confirm control: the user drags an icon horizontally, and on release it either slides
 * back or plays a completion animation and then notifies a listener. Touch events go from
 * buttonTouchListener to runMovementLogic while dragging and to runReleaseLogic when the finger
 * lifts. The active flag and initialButtonWidth are shared by the release, expand and collapse
 * paths: expandButton sets active when it finishes, and the next release then collapses instead of
 * checking the drag distance. init binds every lateinit view field, so it must run before any
 * touch arrives.
 */
package com.reactlibrary.findPhone.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.reactlibrary.R

class SwipeButton : RelativeLayout {
  private lateinit var backgroundView: View
  private lateinit var slidingIcon: View
  private lateinit var slidingIconConstraint: ConstraintLayout
  private lateinit var checkMark: ImageView
  private lateinit var centerText: TextView
  private lateinit var checkMarkAnimation: AnimatedVectorDrawable

  /**
   * True from the end of the expand animation until the collapse animation ends; while true, a
   * release collapses rather than judging the drag.
   */
  private var active = false
  /**
   * Icon width captured at each release made while not active; collapseButton animates the icon's
   * width back to this value.
   */
  private var initialButtonWidth = 0

  var onSwipeCompletedListener: OnSwipeCompletedListener? = null

  /**
   * ACTION_DOWN returns true so this view keeps receiving the MOVE and UP events that follow;
   * other actions, ACTION_CANCEL included, return false and run no release logic.
   */
  private val buttonTouchListener = object : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
      when (motionEvent.action) {
        MotionEvent.ACTION_DOWN -> {
            return true
          }
          MotionEvent.ACTION_MOVE -> {
            runMovementLogic(motionEvent)
            return true
          }
          MotionEvent.ACTION_UP -> {
            runReleaseLogic()
            return true
          }
          else -> {
          }
          }
          return false
      }
  }

  constructor(context: Context) : super(context) {
    // The -1 style values have no effect, since init never reads defStyleAttr or defStyleRes.
    init(context, null, -1, -1)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs, -1, -1)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    init(context, attrs, defStyleAttr, -1)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
  ) {
    init(context, attrs, defStyleAttr, defStyleRes)
  }

  interface OnSwipeCompletedListener {
    fun onCompleted()
  }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(
          attrs,
          R.styleable.SwipeButton,
        )
        try {
          // The layout comes from the customLayout attribute, or the library's default layout when
          // it is unset, and is inflated into this view so the findViewById calls below search it.
          inflate(context, typedArray.getResourceId(R.styleable.SwipeButton_customLayout, R.layout.swipe_button_mormaii), this)
        } finally {
          typedArray.recycle()
        }
        checkMark = findViewById(R.id.check_mark)
        backgroundView = findViewById(R.id.background)
        slidingIcon = findViewById(R.id.icon)
        slidingIconConstraint = findViewById(R.id.iconConstraint)
        centerText = findViewById(R.id.textView)
        // The cast throws unless the check mark's drawable is an AnimatedVectorDrawable; reset
        // returns it to its starting state until completion starts it.
        checkMarkAnimation = checkMark.drawable as AnimatedVectorDrawable
        checkMarkAnimation.reset()
        loadAttributes(context, attrs)
        loadSlidingIconHeight()
        setOnTouchListener(buttonTouchListener)
    }

    // Drags the icon with the finger, keeping it between the left edge and the constraint's right padding,
    // and fades the label as the icon moves right.
    private fun runMovementLogic(motionEvent: MotionEvent) {
      val width: Int = getWidth()
      val targetWidth: Int = width - slidingIconConstraint.paddingRight
      // The icon follows only when the finger is right of the icon's centre and half an icon short
      // of targetWidth; the new centre is the finger, so this branch only ever moves the icon
      // right.
      if (motionEvent.x > slidingIcon.x + slidingIcon.width / 2.0 && motionEvent.x + slidingIcon.width / 2.0 < targetWidth) {
        slidingIcon.x = motionEvent.x - slidingIcon.width / 2.0f
        // Example: width 400, icon 100 wide at x 100 gives alpha 1 - 1.3 * 200 / 400 = 0.35; alpha
        // reaches 0 once the icon's right edge passes about 77% of the width.
        centerText.alpha = 1.0f - 1.3f * (slidingIcon.x + slidingIcon.width) / getWidth()
      }
      // A finger past the right edge snaps the icon to its rightmost spot, right edge at
      // targetWidth.
      if (motionEvent.x + slidingIcon.width / 2.0 > getWidth()) {
        if (slidingIcon.x + slidingIcon.width / 2.0 < targetWidth) {
          slidingIcon.x = (targetWidth - slidingIcon.width).toFloat()
        }
      }
      // A finger within half an icon of the left edge snaps the icon to x 0; this is the only way
      // the icon moves left during a drag.
      if (motionEvent.x < slidingIcon.width / 2.0) {
        if (slidingIcon.x > 0) {
          slidingIcon.x = 0.0f
        }
      }
    }

    // A swipe counts as completed once the icon's right edge passes 85% of the button width.
    private fun runReleaseLogic() {
        if (active) {
          collapseButton()
        } else {
          initialButtonWidth = slidingIcon.width
          // Example: width 400, icon 100 gives threshold 340, so the icon's x must exceed 240 to
          // expand.
          if (slidingIcon.x + slidingIcon.width > getWidth() * 0.85) expandButton() else moveButtonBack()
        }
    }

    private fun expandButton() {
      val alphaDown = ValueAnimator.ofFloat(1.0f, 0.0f)
      alphaDown.duration = 100
      alphaDown.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        slidingIcon.alpha = value
      }
      // Runs after the icon fades, shrinking the background's width from this view's width to its
      // height.
      val extendBackground = ValueAnimator.ofInt(width, height)
      extendBackground.addUpdateListener { animation ->
          val layoutParams = backgroundView.layoutParams
          layoutParams.width = animation.animatedValue as Int
          backgroundView.layoutParams = layoutParams
      }
      val expandAnimationSet = AnimatorSet()
      expandAnimationSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          // Set only after both animations end, so a release during them still goes through the
          // drag check.
          active = true
          checkMarkAnimation.start()
          val handler = Handler(Looper.getMainLooper())
          // The listener is read when the delay expires, 500 ms after the animation, so one set or
          // cleared meanwhile is the one that counts.
          handler.postDelayed(Runnable {
            if (onSwipeCompletedListener != null) {
              onSwipeCompletedListener!!.onCompleted()
            }
          }, 500)
        }
      })
      expandAnimationSet.playSequentially(alphaDown, extendBackground)
      expandAnimationSet.start()
    }

    private fun collapseButton() {
      // Animates the sliding icon's width, not backgroundView's, from its current width back to
      // initialButtonWidth.
      val contractBackground = ValueAnimator.ofInt(slidingIcon.width, initialButtonWidth)
      contractBackground.addUpdateListener { animation ->
          val layoutParams = slidingIcon.layoutParams
          layoutParams.width = animation.animatedValue as Int
          slidingIcon.layoutParams = layoutParams
      }
      contractBackground.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          active = false
        }
      })
      // With only an end value, the text fades from its current alpha to fully opaque.
      val fadeInText = ObjectAnimator.ofFloat(centerText, "alpha", 1.0f)
      val collapseAnimationSet = AnimatorSet()
      slidingIcon.x = 0.0f
      val fadeInIcon = ObjectAnimator.ofFloat(slidingIcon, "alpha", 1.0f)
      val restoreBackground = ValueAnimator.ofInt(backgroundView.width, width)
      restoreBackground.addUpdateListener { animation ->
          val layoutParams = backgroundView.layoutParams
          layoutParams.width = animation.animatedValue as Int
          backgroundView.layoutParams = layoutParams
      }
      collapseAnimationSet.playTogether(fadeInText, contractBackground, fadeInIcon, restoreBackground)
      collapseAnimationSet.start()
    }

    private fun moveButtonBack() {
      // Slides the icon from where it was released back to x 0 over 200 ms while the label fades
      // in.
      val moveBackAnimation = ValueAnimator.ofFloat(slidingIcon.x, 0.0f)
      moveBackAnimation.interpolator = AccelerateDecelerateInterpolator()
      moveBackAnimation.addUpdateListener { animation ->
        slidingIcon.x = moveBackAnimation.animatedValue as Float
      }
      val fadeInText = ObjectAnimator.ofFloat(centerText, "alpha", 1.0f)
      moveBackAnimation.duration = 200
      val collapseAnimationSet = AnimatorSet()
      collapseAnimationSet.playTogether(fadeInText, moveBackAnimation)
      collapseAnimationSet.start()
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
      val typedArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.SwipeButton
      )
      try {
        centerText.text = typedArray.getText(R.styleable.SwipeButton_text)
      } finally {
        typedArray.recycle()
      }
    }

    // Makes the sliding icon square, sized to the button height once the first layout pass is done.
    private fun loadSlidingIconHeight() {
      // Captured because inside the anonymous listener this refers to the listener, which the
      // removal call needs.
      val outerThis = this
      viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          slidingIcon.layoutParams.height = outerThis.height
          slidingIcon.layoutParams.width = outerThis.height
          // Removal after the first call makes the sizing one-time; later height changes do not
          // resize the icon.
          outerThis.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      })
    }
  }
