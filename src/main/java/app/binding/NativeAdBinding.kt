/*
 * View binding for the native ad layout. Inflate creates a NativeAdView from layout_native_ad, and
 * the constructor looks up its child views once. Callers then read those views from the fields
 * instead of repeating findViewById calls.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.breeze.code.cool.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinding(val nativeAdView: NativeAdView) {
    /**
     * Each lookup runs during construction and is assigned to a non-null field. A layout that
     * lacks one of these ids therefore throws here rather than later.
     */
    val mediaContainer: FrameLayout = nativeAdView.findViewById(R.id.media_container)
    val mediaView: MediaView = nativeAdView.findViewById(R.id.media_view)
    val llMediaTextContainer: LinearLayout = nativeAdView.findViewById(R.id.ll_media_text_container)
    val adAppIcon: ImageView = nativeAdView.findViewById(R.id.ad_app_icon)
    val adHeadline: TextView = nativeAdView.findViewById(R.id.ad_headline)
    val adBody: TextView = nativeAdView.findViewById(R.id.ad_body)
    val adCallToAction: Button = nativeAdView.findViewById(R.id.ad_call_to_action)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            NativeAdBinding(inflater.inflate(R.layout.layout_native_ad, null, false) as NativeAdView)
    }
}
