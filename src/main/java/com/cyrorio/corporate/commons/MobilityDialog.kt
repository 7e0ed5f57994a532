/*
 * Shows the app's dialogs: a translucent full-screen dialog that can display a loading state, a
 * text alert or an icon message, plus a three-button modal and bottom-sheet status messages. It
 * also has screenshot and blur helpers. The loading, alert, message and modal paths all store
 * their dialog in one companion field, so only one of them is referenced at a time. The companion
 * factories create an instance, which builds on a fresh Dialog from initDialog and shows it
 * through showDialogNow. Bottom sheets are created on each call and never use that shared field.
 */
package com.cyrorio.corporate.commons

import android.app.Activity
import android.content.DialogInterface
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.transition.TransitionManager

import com.cyrorio.corporate.R
import com.cyrorio.corporate.databinding.BottomSheetCheckinStatusBinding
import com.cyrorio.corporate.font.RobotoTextView
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Instances hold no properties of their own. Every dialog-building method reads and writes the
 * companion's shared dialog, so the factories can return the instance or throw it away.
 */
class MobilityDialog {

    inner class MobilityDialogBuilder {
        var context: AppCompatActivity?=null
        var message:String?=null
        var actionText:String?=null
        var eventCallback:DialogEventCallback?=null
    }

    interface DialogEventCallback{
        fun onDismiss()
    }

    /**
     * Any exception thrown by dismiss is swallowed, so closing or replacing a dialog never passes
     * an error to the caller. The shared reference is cleared by the dismiss listener, not here.
     */
    private fun closeDialog(){
        if(dialog!=null){
            try{
                dialog?.dismiss()
            }catch (e:Exception){

            }
        }
    }

    /**
     * Recreates the shared dialog and switches loading_screen to its text alert section, hiding
     * the loading and image sections. The button only closes the dialog and reports nothing back.
     * cancellable decides whether Back closes it; touches outside never do.
     */
    private fun buildAlert(context: AppCompatActivity,title:String,message:String,action:String){
        initDialog(context)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(cancellable)
        val alertTitle = dialog!!.findViewById<TextView>(R.id.alertTitle)
        val contentFull = dialog!!.findViewById<TextView>(R.id.contentFull)
        val alertAction = dialog!!.findViewById<AppCompatButton>(R.id.alertAction)
        alertTitle.text = title
        contentFull.text = message
        alertAction.text = action
        // A delayed transition on the parent makes the visibility changes below animate instead of
        // snapping.
        TransitionManager.beginDelayedTransition(dialog!!.findViewById(R.id.parent) as ViewGroup)
        dialog!!.findViewById<Group>(R.id.loadingViewGroup).visibility = View.GONE
        dialog!!.findViewById<LinearLayout>(R.id.alertViewImageTitle).visibility = View.GONE
        dialog!!.findViewById<LinearLayout>(R.id.alertView).visibility = View.VISIBLE

        val action = dialog?.findViewById<AppCompatButton>(R.id.alertAction)
        action?.setOnClickListener {
            closeDialog()
        }
        showDialogNow()
    }

    /**
     * Follows the same flow as buildAlert but reveals the image-and-text section. The icon comes
     * from image(status); for example, Status.Warning shows warning_icon.
     */
    private fun buildMessage(context: AppCompatActivity, status:Status, message:String, action:String){
        initDialog(context)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(cancellable)
        val image = dialog!!.findViewById<AppCompatImageView>(R.id.image)
        val contentEventStatus = dialog!!.findViewById<TextView>(R.id.contentEventStatusFull)
        val event = dialog!!.findViewById<AppCompatButton>(R.id.action)
        image.setImageResource(this.image(status))
        contentEventStatus.text = message
        event.text = action

        TransitionManager.beginDelayedTransition(dialog!!.findViewById(R.id.parent) as ViewGroup)
        dialog!!.findViewById<Group>(R.id.loadingViewGroup).visibility = View.GONE
        dialog!!.findViewById<LinearLayout>(R.id.alertView).visibility = View.GONE
        dialog!!.findViewById<LinearLayout>(R.id.alertViewImageTitle).visibility = View.VISIBLE

        val action = dialog?.findViewById<AppCompatButton>(R.id.action)
        action?.setOnClickListener {
          closeDialog()
        }
        showDialogNow()
    }

    /**
     * Shows only the loading group with the given text and adds no button. The overlay stays until
     * clearIfOpen runs, another call goes through initDialog, or Back is pressed while cancellable
     * is true.
     */
    private fun buildOverlay(context: AppCompatActivity,title:String ){
        initDialog(context)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(cancellable)
        val mTitle = dialog!!.findViewById<TextView>(R.id.message)
        mTitle.text = title
        TransitionManager.beginDelayedTransition(dialog!!.findViewById(R.id.parent) as ViewGroup)
        dialog!!.findViewById<Group>(R.id.loadingViewGroup).visibility = View.VISIBLE
        showDialogNow()
    }

    /**
     * Inflates viewRes, or three_button_dialog_layout when it is null; a custom layout must
     * contain the same title, text and button ids. Each button reports its fixed ACTION code to
     * clickListener, along with whatever the shared dialog holds at click time. The buttons
     * dismiss nothing themselves, so the listener has to.
     */
    private fun showModal(context: AppCompatActivity, @LayoutRes viewRes: Int? = null, title: String?, desc: String?, action1: String?, action2: String?, action3: String?, cancelable: Boolean, clickListener: DialogInterface.OnClickListener){
        val layout: View = context.layoutInflater.inflate(viewRes ?: R.layout.three_button_dialog_layout, null)

        val mTitle = layout.findViewById<AppCompatTextView>(R.id.three_button_dialog_title)
        mTitle.text = title ?: ""

        val mDesc = layout.findViewById<RobotoTextView>(R.id.three_button_dialog_text_view)
        mDesc.text = desc ?: ""

        val action1Button = layout.findViewById<AppCompatButton>(R.id.three_button_dialog_first_button)
        action1Button.setOnClickListener {
            clickListener.onClick(dialog, ACTION1)
        }
        action1Button.text = action1 ?: ""

        val action2Button = layout.findViewById<AppCompatButton>(R.id.three_button_dialog_second_button)
        action2Button.text = action2 ?: ""
        action2Button.setOnClickListener {
            clickListener.onClick(dialog, ACTION2)
        }

        val action3Button = layout.findViewById<AppCompatButton>(R.id.three_button_dialog_third_button)
        action3Button.setOnClickListener {
            clickListener.onClick(dialog, ACTION3)
        }
        action3Button.text = action3 ?: ""

        // A null or empty label hides its button. For example, action2 = "" leaves only the first
        // and third buttons.
        if (TextUtils.isEmpty(action1)) {
            action1Button.visibility = View.GONE
        }
        if (TextUtils.isEmpty(action2)) {
            action2Button.visibility = View.GONE
        }
        if (TextUtils.isEmpty(action3)) {
            action3Button.visibility = View.GONE
        }

        dialog = AlertDialog.Builder(context)
            .setView(layout)
            .create()
        dialog?.setCancelable(cancelable)
        dialog?.setOnDismissListener { if (dialog === it) dialog = null }
        // With every button hidden the modal would offer no way out, so it is made cancelable
        // whatever the cancelable argument says.
        if (action3Button.visibility == View.GONE && action2Button.visibility == View.GONE && action1Button.visibility == View.GONE) {
            dialog?.setCancelable(true)
        }

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        BounceView.addAnimTo(dialog)
        dialog?.show()
    }

    /**
     * Dismisses any current shared dialog, then builds a new one on a translucent no-title theme
     * with loading_screen as content. The window gets DialogAnimation and centre gravity.
     * FLAG_DIM_BEHIND is cleared by masking the flags with its inverse, so the screen behind is
     * not darkened. Every build path dereferences dialog with !!, so this must run first.
     */
    private  fun initDialog(context: AppCompatActivity){
        if(dialog!=null)
            closeDialog()

        dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.loading_screen)
        // Dismiss listeners may run after a replacement has already been assigned. The identity
        // check stops an old dialog from clearing the reference to a newer one.
        dialog!!.setOnDismissListener { if (dialog === it) dialog = null }
        val window = dialog!!.window
        val wlp = window!!.attributes
        // wlp is the window's own attributes object, so this animation and the changes below take
        // effect when it is assigned back to the window.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        wlp.gravity = Gravity.CENTER
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = wlp
    }

    /**
     * The when is exhaustive, so any new Status value needs a branch here.
     */
    fun image(status: Status): Int {
        return when (status) {
            Status.Success -> R.drawable.success_icon
            Status.Warning -> R.drawable.warning_icon
            Status.Failed -> R.drawable.ic_cancel_24
        }
    }

    enum class Status{
        Success,Failed,Warning
    }

    companion object{
        /**
         * Cleared only by a dismiss listener that still finds its own dialog stored here.
         */
        private var dialog:Dialog?=null  //to make it a singleton
        /**
         * Read when buildAlert, buildMessage and buildOverlay run, so it must be set before the
         * show call. It stays in effect for later dialogs until changed.
         */
        var cancellable:Boolean = false

        /**
         * The title and button text fall back to "Alert" and "Close" when Kotlin callers omit
         * them.
         */
        fun showAlert(context: AppCompatActivity, title: String="Alert", message:String, action: String="Close"):MobilityDialog{
            val mDialog = MobilityDialog()
            mDialog.initDialog(context)
            mDialog.buildAlert(context, title, message , action)
            return mDialog
        }

        @JvmStatic
        @JvmOverloads
        fun showOverlay(context: AppCompatActivity, title:String?=null):MobilityDialog{
            val mDialog =  MobilityDialog()
            mDialog.initDialog(context)
            // A null title falls back to the default loading text.
            mDialog.buildOverlay(context,title ?: "loading, Please wait")
            return mDialog
        }

        @JvmStatic
        fun showMessage(context: AppCompatActivity, status:Status, message:String, action:String):MobilityDialog{
            val mDialog =  MobilityDialog()
            mDialog.initDialog(context)
            mDialog.buildMessage(context,status,message,action)
            return mDialog
        }

        /**
         * Dismisses the dialog only if it is showing. The reference is cleared afterwards by the
         * dismiss listener.
         */
        @JvmStatic
        fun clearIfOpen(){
            if (dialog!=null) {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
            }
        }

        /**
         * Skips show when the shared dialog is missing or already visible.
         */
        private fun showDialogNow(){
            if (dialog!=null) {
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }
            }
        }

        /**
         * Entry point for Java callers that uses the default three-button layout.
         */
        @JvmStatic
        fun showModal(context: AppCompatActivity, title: String?, desc: String?, action1: String?, action2: String?, action3: String?, cancelable: Boolean, clickListener: DialogInterface.OnClickListener){
            MobilityDialog().showModal(context, null, title, desc, action1, action2, action3, cancelable, clickListener)
        }

        /**
         * Same as showModal, but view picks the layout; null falls back to the default.
         */
        @JvmStatic
        fun showModal2(context: AppCompatActivity, @LayoutRes view: Int?, title: String?, desc: String?, action1: String?, action2: String?, action3: String?, cancelable: Boolean, clickListener: DialogInterface.OnClickListener){
            MobilityDialog().showModal(context, view, title, desc, action1, action2, action3, cancelable, clickListener)
        }

        /**
         * Success or failure sheet with the default "Close" label and no cancel button.
         */
        fun showBottomSheetStatusMessage(activity: AppCompatActivity, isSuccess: Boolean, title:String, description:String, onAction: UtilityLoaders.Task){
            with(MobilityDialog()){
                mShowBottomSheet(activity, isSuccess, title, description, onAction = onAction)
            }
        }

        /**
         * Custom action label; the cancel button appears only when onDismiss is given.
         */
        fun showBottomSheetStatusMessage2(activity: AppCompatActivity, isSuccess: Boolean, title:String, description:String, actionText: String, onAction: UtilityLoaders.Task, onDismiss: UtilityLoaders.Task? = null){
            with(MobilityDialog()){
                mShowBottomSheet(activity, isSuccess, title, description, actionText, onAction, onDismiss)
            }
        }

        /**
         * Same as showBottomSheetStatusMessage2, but with any drawable instead of the success or
         * failure icon.
         */
        fun showBottomSheetStatusMessage3(activity: AppCompatActivity, @DrawableRes res: Int, title:String, description:String, actionText: String, onAction: UtilityLoaders.Task, onDismiss: UtilityLoaders.Task? = null){
            with(MobilityDialog()){
                mShowBottomSheet(activity, res, title, description, actionText, onAction, onDismiss)
            }
        }

        /**
         * These are the which values passed to clickListener.onClick. ACTION1 is a compile-time
         * constant, while ACTION2 and ACTION3 reach Java as static getters.
         */
        const val ACTION1 = 1
        @JvmStatic
        val ACTION2 = 2
        @JvmStatic
        val ACTION3 = 3
    }

    /**
     * Builds a bitmap from the decor view's drawing cache and crops off the status bar. The
     * visible frame's top is taken as the status bar height and the display size as the full area.
     * For a 1080x2340 display with frame.top 63, the result is 1080x2277, starting at y = 63. The
     * cache is destroyed once the crop is made.
     */
    fun takeScreenShot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val cacheBitmap = view.drawingCache
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        val statusBarHeight = frame.top
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        val screenshot = Bitmap.createBitmap(cacheBitmap, 0, statusBarHeight, width, height - statusBarHeight)
        view.destroyDrawingCache()
        return screenshot
    }

    /**
     * Downscales by scale, then blurs in two passes, first along each row and then down each
     * column. Each pixel becomes a triangular-weighted average of radius pixels on either side.
     * For example, 800x400 at scale 0.25 becomes 200x100 before blurring. The input is left
     * unchanged, and the method returns null when radius < 1.
     */
    fun fastblur(sentBitmap: Bitmap, scale: Float, radius: Int): Bitmap? {
        val bitmap: Bitmap = Bitmap.createScaledBitmap(
            sentBitmap, Math.round(
                sentBitmap.width * scale
            ),
            Math.round(
                sentBitmap.height * scale
            ), false
        )
        // The copy is mutable, which is what lets setPixels write the result at the end.
        var bitmap2 = bitmap.copy(bitmap.config, true)
        if (radius < 1) {
            return null
        }
        val w = bitmap2.width
        val h = bitmap2.height
        val pix = IntArray(w * h)
        Log.e("pix", "$w $h ${w * h}")
        bitmap2.getPixels(pix, 0, w, 0, 0, w, h)
        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        // div is the window width; radius 2 gives a window of 5 pixels.
        val div = radius + radius + 1
        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        var rsum: Int
        var gsum: Int
        var bsum: Int
        var x: Int
        var y: Int
        var i: Int
        var p: Int
        var yp: Int
        var yi: Int
        var yw: Int
        // Caches the clamped index of the pixel entering the window: per column in the first row
        // and per row in the first column. It is sized for the longer side because both passes
        // reuse it.
        val vmin = IntArray(Math.max(w, h))
        // divsum squared equals the sum of the weights radius+1-|i|. For radius 2 the weights are
        // 1,2,3,2,1, which sum to 9, and divsum is 3.
        val divsum = div + 1 shr 1
        // Turns a weighted sum into an average: dv[s] = s / divsum². It is sized so the largest
        // sum, 255·divsum², still fits; with divsum 3, dv[2295] = 255.
        val dv = IntArray(256 * (divsum * divsum))
        i = 0
        while (i < 256 * (divsum * divsum)) {
            dv[i] = i / (divsum * divsum)
            i++
        }
        yi = 0
        yw = yi
        // Ring buffer holding one RGB triple for each of the div samples in the window;
        // stackpointer marks the centre.
        val stack = Array(div) { IntArray(3) }
        var stackpointer: Int
        var stackstart: Int
        var sir: IntArray
        var rbs: Int
        var r1 = radius + 1
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int
        // Horizontal pass: reads pix and writes the blurred channels into r, g and b. rsum and the
        // other sums hold the weighted window total, the out sums hold the centre and left
        // samples, and the in sums hold the right ones.
        y = 0
        while (y < h) {
            routsum = 0
            boutsum = 0
            goutsum = routsum
            rinsum = goutsum
            ginsum = rinsum
            binsum = ginsum
            bsum = binsum
            gsum = bsum
            rsum = gsum
            i = -radius
            while (i <= radius) {
                // Indices below 0 or past wm clamp to the row's edge pixel, so borders are
                // extended rather than wrapped.
                p = pix[yi + Math.min(wm, Math.max(i, 0))]
                sir = stack[i + radius]
                sir[0] = p and 0xff0000 shr 16
                sir[1] = p and 0x00ff00 shr 8
                sir[2] = p and 0x0000ff
                rbs = r1 - Math.abs(i)
                rsum += sir[0] * rbs
                gsum += sir[1] * rbs
                bsum += sir[2] * rbs
                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                i++
            }
            stackpointer = radius
            x = 0
            while (x < w) {
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]
                // Each step lowers the left half's weights by one by subtracting the out sums and
                // drops the oldest sample. It then brings in the next right pixel and raises the
                // right half's weights by adding the in sums. Finally the new centre sample moves
                // from the in side to the out side.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                stackstart = stackpointer - radius + div
                sir = stack[stackstart % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                // vmin depends only on x, so it is filled on the first row and reused for every
                // later row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm)
                }
                p = pix[yw + vmin[x]]
                sir[0] = p and 0xff0000 shr 16
                sir[1] = p and 0x00ff00 shr 8
                sir[2] = p and 0x0000ff
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer % div]
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]
                yi++
                x++
            }
            yw += w
            y++
        }
        // Vertical pass over the r, g and b planes, writing back into pix. It uses the same sum
        // updates but steps by w through the flat arrays.
        x = 0
        while (x < w) {
            gsum = 0
            bsum = gsum
            rsum = bsum
            boutsum = rsum
            goutsum = boutsum
            routsum = goutsum
            rinsum = routsum
            ginsum = rinsum
            binsum = ginsum
            // yp starts radius rows above the top, and max(0, yp) clamps it to row 0. yp stops
            // advancing once it reaches row hm, so short images repeat their last row.
            yp = -radius * w
            i = -radius
            while (i <= radius) {
                yi = Math.max(0, yp) + x
                sir = stack[i + radius]
                sir[0] = r[yi]
                sir[1] = g[yi]
                sir[2] = b[yi]
                rbs = r1 - Math.abs(i)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                if (i < hm) {
                    yp += w
                }
                i++
            }
            yi = x
            stackpointer = radius
            y = 0
            while (y < h) {
                // Keeps the alpha byte of the original pixel and replaces only RGB.
                pix[yi] =
                    -0x1000000 and pix[yi] or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                stackstart = stackpointer - radius + div
                sir = stack[stackstart % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                if (x == 0) {
                    // Stored as a row offset (row times w), since the planes are flat arrays.
                    vmin[y] = Math.min(y + r1, hm) * w
                }
                p = x + vmin[y]
                sir[0] = r[p]
                sir[1] = g[p]
                sir[2] = b[p]
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer]
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]
                yi += w
                y++
            }
            x++
        }
        Log.e("pix", "$w $h $wh")
        bitmap2.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap2
    }

    /**
     * Runs on the UI thread, so it can be called from background work. The proceed button
     * dismisses the sheet and then runs onAction. The cancel button is shown and wired only when
     * onDismiss is non-null, and closing the sheet any other way runs neither task. When shown,
     * the sheet fits its contents and is fully expanded.
     */
    private fun mShowBottomSheet(
        activity: AppCompatActivity,
        @DrawableRes res: Int,
        title: String,
        description: String,
        actionText: String = "Close",
        onAction: UtilityLoaders.Task,
        onDismiss: UtilityLoaders.Task? = null
    ) {
        activity.runOnUiThread {
            val bottomSheetDialog = BottomSheetDialog(activity)
            val v = BottomSheetCheckinStatusBinding.inflate(activity.layoutInflater)
            v.image.setImageResource(res)
            v.proceed.text = actionText
            v.proceed.setOnClickListener {
                bottomSheetDialog.dismiss()
                onAction.perform()
            }
            if (onDismiss != null) {
                v.cancel.apply {
                    isVisible = true
                    setOnClickListener {
                        bottomSheetDialog.dismiss()
                        onDismiss.perform()
                    }
                }
            }
            v.title.text = title
            v.desciption.text = description
            bottomSheetDialog.setContentView(v.root)
            bottomSheetDialog.setOnShowListener {
                val bsDialog = it as BottomSheetDialog
                bsDialog.behavior.isFitToContents = true
                bsDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            bottomSheetDialog.show()
        }
    }

    /**
     * Uses ic_tick_circle for success and ic_x_circle otherwise, then delegates to the drawable
     * overload.
     */
    private fun mShowBottomSheet(
        activity: AppCompatActivity,
        isSuccess: Boolean,
        title: String,
        description: String,
        actionText: String = "Close",
        onAction: UtilityLoaders.Task,
        onDismiss: UtilityLoaders.Task? = null
    ) {
        mShowBottomSheet(
            activity = activity,
            res = if (isSuccess) R.drawable.ic_tick_circle else R.drawable.ic_x_circle,
            title = title,
            description = description,
            actionText = actionText,
            onAction = onAction,
            onDismiss = onDismiss,
        )
    }
}
