/*
 * Binds each history entry to a shared row layout: the item's type image is loaded through a Glide
 * request built step by step, and the title, content and formatted time go into the row's text
 * views. onCreateViewHolder stores the inflated HistoryItemBinding on a CreateHistoryHolder, and
 * onBindViewHolder casts the holder back and reads views only through that binding. The image
 * request takes the context theme, then a signature from the app version and night mode, then a
 * transformation chosen from the view's scale type. The caller must set items and activity; while
 * activity is null, rows get text but no image.
 */
package app.ui.adapter

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.handlers.CreateOptionClickListener
import bindings.HistoryItemBinding
import bitmap.CenterCrop
import bitmap.CenterInside
import bitmap.DownsampleStrategy
import bitmap.FitCenter
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import keys.AppSignature
import recycler.FunctionBase
import recycler.ItemHolder
import request.BaseRequestOptions
import signature.AppVersionSignature
import signature.ResourceSignature
import signature.SignatureKey
import target.ViewTarget
import util.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class CreateHistoryAdapter : FunctionBase() {
    /**
     * Used as the Glide context; while null, the whole image block in onBindViewHolder is skipped.
     */
    var activity: ConsentActivity? = null
    /**
     * Elements are cast to CreateBean at bind time; a null list reports zero items.
     */
    var items: List<*>? = null
    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(viewHolder: ItemHolder, i: Int) {
        val createHistoryHolder = viewHolder as CreateHistoryHolder
        // A null list or element gives a null bean, which leaves title and content empty and shows
        // the current time instead of a stored one.
        val createBean = if (items != null) items!![i] as CreateBean? else null
        val consentActivity = activity
        if (consentActivity != null) {
            // The request manager is retrieved for this activity, so the load follows the
            // activity's lifecycle.
            val requestManager = Glide.get(consentActivity).requestManagerRetriever.get(consentActivity)
            val imageId = createBean?.createTypeImageId
            // The Drawable class passed here is the transcode class checked below when the target
            // is chosen.
            val builder = RequestBuilder(
                requestManager.glide, requestManager,
                Drawable::class.java, requestManager.context
            )
            val loaded = builder.loadGeneric(imageId)
            val context = builder.context
            val themed: BaseRequestOptions = loaded.theme(context.theme) as RequestBuilder
            // Signature built from the app version and the night-mode bits of the configuration
            val packageName = context.packageName
            val packageNameToKey = AppVersionSignature.PACKAGE_NAME_TO_KEY
            // Keys are cached per package name, so the package lookup below runs only while no key
            // is stored for this package.
            var versionKey = packageNameToKey[packageName] as AppSignature?
            if (versionKey == null) {
                val packageInfo: PackageInfo? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.packageName, e)
                    null
                }
                // When the package info cannot be read, a random UUID becomes the version string,
                // giving a key unique to this lookup.
                val version = if (packageInfo != null) packageInfo.versionCode.toString() else UUID.randomUUID().toString()
                val signatureKey = SignatureKey(version)
                // putIfAbsent returns the key another caller stored first, or null when this
                // call's key was stored; in the null case the new key is used, so binds share one
                // key per package.
                versionKey = packageNameToKey.putIfAbsent(packageName, signatureKey) as AppSignature?
                if (versionKey == null) {
                    versionKey = signatureKey
                }
            }
            // A dark and a light configuration give different values here, so switching modes
            // changes the signature and images cached under the other mode are not reused.
            val nightMode = context.resources.configuration.uiMode and 0x30
            val signed = themed.signature(ResourceSignature(nightMode, versionKey)) as RequestBuilder
            val view = createHistoryHolder.binding.image as ImageView
            // Throws unless on the main thread, since the view's scale type is read and the target
            // is bound to the view.
            Util.assertMainThread()
            // Without an explicit transformation, pick one that matches the view's scale type
            val options: BaseRequestOptions
            // The transformation is applied to a clone, so signed itself stays untransformed and
            // only options carry it.
            if (!BaseRequestOptions.isSet(signed.fields, 2048) && view.scaleType != null) {
                when (view.scaleType) {
                    ImageView.ScaleType.CENTER_CROP -> {
                        options = signed.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, CenterCrop())
                    }
                    ImageView.ScaleType.CENTER_INSIDE -> {
                        options = signed.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, CenterInside())
                        // The three fitting branches set this flag; the CENTER_CROP branch leaves
                        // it unset.
                        options.isScaleOnlyOrNoTransform = true
                    }
                    ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> {
                        options = signed.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, FitCenter())
                        options.isScaleOnlyOrNoTransform = true
                    }
                    // FIT_XY gets the same center-inside downsampling and transform as
                    // CENTER_INSIDE.
                    ImageView.ScaleType.FIT_XY -> {
                        options = signed.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, CenterInside())
                        options.isScaleOnlyOrNoTransform = true
                    }
                    else -> {
                        // Other scale types, such as CENTER or MATRIX, load without a
                        // transformation.
                        options = signed
                    }
                }
            } else {
                options = signed
            }
            val transcodeClass: Class<*> = signed.transcodeClass
            val target: ViewTarget
            // A Bitmap transcode class gets a target of kind 0, a Drawable subtype kind 1, and any
            // other class throws.
            if (Bitmap::class.java == transcodeClass) {
                target = ViewTarget(view, 0)
            } else {
                if (!Drawable::class.java.isAssignableFrom(transcodeClass)) {
                    throw IllegalArgumentException(
                        "Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)"
                    )
                }
                target = ViewTarget(view, 1)
            }
            // The load runs on signed while passing options, which is either a transformed clone
            // of signed or signed itself.
            signed.into(target, options)
        }
        (createHistoryHolder.binding.content as TextView).text = createBean?.createContent
        (createHistoryHolder.binding.title as TextView).text = createBean?.createTitle
        (createHistoryHolder.binding.time as TextView).text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(
            Date(
                createBean?.time ?: System.currentTimeMillis()
            )
        )
        (createHistoryHolder.binding.root as RelativeLayout).setOnClickListener(
            CreateOptionClickListener(
                createBean,
                15,
                this
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemHolder {
        // The binding is kept on the holder because onBindViewHolder reaches every view through
        // it.
        val historyCreateBinding = HistoryItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        val root = historyCreateBinding.root as RelativeLayout
        val createHistoryHolder = CreateHistoryHolder(root)
        createHistoryHolder.binding = historyCreateBinding
        return createHistoryHolder
    }
}
