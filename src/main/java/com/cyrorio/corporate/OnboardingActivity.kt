/*
 * Runs a three-page onboarding pager whose title, description and page indicator follow the
 * selected page, then hands off to StartActivity. onCreate wires the fade animations, the image
 * adapter and a page-change callback that routes every selection through selectIndex. selectIndex
 * swaps the text and plays animated vectors on the old and new indicators, and it blocks swiping
 * until the new one finishes. Both buttons record the tour as seen before launching the start
 * screen and finishing.
 */
package com.cyrorio.corporate

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2

import com.cyrorio.corporate.databinding.ActivityOnboardingBinding
import com.cyrorio.corporate.utils.PreferenceHelper

class OnboardingActivity : AppCompatActivity() {

    lateinit var bindng:ActivityOnboardingBinding

    /**
     * Indexed by pager position, so it needs one entry per page; a position with no entry makes
     * selectIndex throw.
     */
    var titles= arrayListOf<String>("Reserve a Seat", "Easy Payment", "Ticket Receipt")

    /**
     * The concatenations still leave exactly three strings, aligned by index with titles.
     */
    var descriptions = arrayListOf<String>("Book a seat for employees of your " +
            "company", "We provide several modes of payment to give you a seamless experience " +
            "", "The company and the traveller gets a copy of the bus ticket after each booking.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindng = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(bindng.root)

        // A single Animation instance is shared by title and description.
        AnimationUtils.loadAnimation(this, android.R.anim.fade_in).also { inAnim ->
            bindng.title.inAnimation = inAnim
            bindng.description.inAnimation = inAnim
        }


        AnimationUtils.loadAnimation(this, android.R.anim.fade_out).also { outAnim ->
            bindng.title.outAnimation = outAnim
            bindng.description.outAnimation = outAnim
        }


        bindng.viewPager.adapter = ViewAdapter()
        // Page 0 is selected after 100 ms; because currentIndex is also 0 then, indOne plays
        // step_two and then step_one.
        bindng.root.postDelayed({
            selectIndex(0)
        }, 100)

        bindng.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectIndex(position)
            }
        })

        // Marks the tour as done, opens login with a fade, and finishes so Back does not return
        // here.
        bindng.signIn.setOnClickListener {
            PreferenceHelper.getInstance(this@OnboardingActivity).putAppTour(true)
            StartActivity.launch(this@OnboardingActivity, StartActivity.Type.login)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }

        // Same steps as sign-in, but opens the sign-up screen.
        bindng.register.setOnClickListener {
            PreferenceHelper.getInstance(this@OnboardingActivity).putAppTour(true)
            StartActivity.launch(this@OnboardingActivity, StartActivity.Type.signUp)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }

        resetIndicator()

    }

    /**
     * Same result as sign-in, except the transition override is called before the launch.
     */
    fun proceedToStartPage() {
        PreferenceHelper.getInstance(this@OnboardingActivity).putAppTour(true)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        StartActivity.launch(this@OnboardingActivity, StartActivity.Type.login)
        finish()
    }


    private var currentIndex = 0


    /**
     * Example for moving from 0 to 1: indOne plays step_two, currentIndex becomes 1, and indTwo
     * plays step_one; swiping is re-enabled only when step_one ends.
     */
    private fun selectIndex(position: Int) {
        bindng.title.setText(titles[position])
        bindng.description.setText(descriptions[position])
        bindng.viewPager.isUserInputEnabled = false

        // This must use currentIndex before it is updated, or the new indicator would get both
        // drawables.
        setAndPlay(getImageView(currentIndex)!!, R.drawable.step_two) {}
        currentIndex = position
        setAndPlay(getImageView(position)!!, R.drawable.step_one) {
            bindng.viewPager.isUserInputEnabled = true
        }

    }

    /**
     * Each call builds a new drawable and runs task when its animation ends; if create returns
     * null nothing is shown and task never runs.
     */
    private fun setAndPlay(scene: ImageView, value: Int, task: Runnable) {
        AnimatedVectorDrawableCompat.create(this, value)?.also { drawable ->
            drawable.registerAnimationCallback(object :
                Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    task.run()
                }
            })
            scene.setImageDrawable(drawable)
            drawable.start()
        }
    }

    /**
     * Positions outside 0..2 return null, which the !! in selectIndex turns into an exception.
     */
    fun getImageView(position: Int) = when (position) {
        0 -> bindng.indOne
        1 -> bindng.indTwo
        2 -> bindng.indThree
        else -> null
    }


    private fun resetIndicator() {
    }



    /**
     * Serves a fixed set of pages, with images indexed by position.
     */
    inner class ViewAdapter : RecyclerView.Adapter<ViewAdapter.VViewHolder>() {

        val images = listOf(R.drawable.onboarding_image_one, R.drawable.onboarding_image_two, R.drawable.onboarding_image_three)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VViewHolder {
            return VViewHolder(
                LayoutInflater.from(this@OnboardingActivity).inflate(
                    R.layout.image_view_layout,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: VViewHolder, position: Int) {
            holder.imageView.setImageResource(images[position])
        }



        override fun getItemCount(): Int {
            // The count is fixed at 3, so images, titles, descriptions and the indicator mapping
            // must all cover positions 0 to 2.
            return 3
        }

        inner class VViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)
        }

    }
}
