package app.appid.store

import actions.SelectorTask
import adloader.BannerLoader
import adrequest.AdComponent
import appcontext.ContextModule
import appholder.ApplicationHolder
import appstate.ApplicationComponent
import appstate.ComponentFactory
import callbacks.ItemHoverListener
import callbacks.ValueProvider
import camera.ImageAvailableListener
import camera.PendingResult
import camera.ResultHandle
import camera.ResultSource
import camera.TaskCompleter
import characteristics.CharacteristicsWrapper
import clock.MonotonicClockSource
import clock.WallClockSource
import dynamicrange.ProfilesWrapper
import dynamicrange.StandardOnlyRanges
import ecc.DecodeFailureException
import ecc.GaloisField
import ecc.GaloisPolynomial
import encoding.SelectorTransformer
import androidx.core.content.ContextCompat
import handlers.SelectorHandlerCallback
import imaging.ImageSource
import menu.CascadingPopup
import menu.MenuEntry
import menu.ShownMenu
import menu.TransformNode
import provider.LazyProvider
import runtime.ClockedContextFactory
import scheduling.SelectorCallback
import sessions.SessionRecord
import support.Checks
import support.KeyDigestUpdater
import support.ProxyImage
import surfaces.SurfaceReader
import tasks.SelectorRunnable
import transport.EventPriority
import transport.EventTransportFactory
import transport.PayloadEncoding
import transport.TransportEvent
import transportimpl.DefaultEventTransportFactory
import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.ImageReaderProxy
import com.google.android.gms.internal.ads.BannerLoaderFactory
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Wraps one untyped object in any, and each interface method casts that object to the type it
 * needs. The constructor used therefore decides which methods can run: calling, say, updateDigest
 * on an instance built around a CascadingPopup ends in a ClassCastException.
 */
class FirebaseAppIdStore :
    ImageSource, ItemHoverListener, KeyDigestUpdater, ValueProvider, ComponentFactory,
    ResultSource, BannerLoaderFactory, SurfaceReader {

    /**
     * Set by whichever constructor ran; it stays null only for the no-argument constructor, so
     * every cast-based method on such an instance fails.
     */
    @JvmField
    var any: Any? = null

    constructor(any: Any?) {
        this.any = any
    }

    constructor(context: Context) {
        // Mode 0 is Context.MODE_PRIVATE; the preferences object becomes the wrapped value before
        // the restore check runs.
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        any = sharedPreferences
        val file = ContextCompat.getNoBackupFilesDir(context)
        // The no-backup directory is not included in backups, so after a restore the preferences
        // can exist while this marker does not.
        val marker = File(file, "com.google.android.gms.appid-no-backup")
        // A missing marker in the no-backup dir means the preferences came from a restore
        if (!marker.exists()) {
            try {
                // createNewFile returns false if the file already exists, so the clearing below
                // runs at most once, on the call that actually creates the marker.
                if (marker.createNewFile()) {
                    // Reading and clearing lock on this instance; if the preferences are empty on
                    // first creation there is nothing to clear and they are left as they are.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG; a failure to create the marker is only logged, so the
                // preferences are kept and the check repeats on the next construction.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Picks the wrapped value by mode: 3 gives a concurrent map, 5 a PendingResult, 17 a plain
     * object plus a main-looper Handler built with this instance, and any other value an 8-byte
     * buffer that updateDigest relies on.
     */
    constructor(mode: Int) {
        when (mode) {
            3 -> any = ConcurrentHashMap<Any, Any>()
            5 -> any = PendingResult.create()
            17 -> {
                any = Any()
                Handler(Looper.getMainLooper(), SelectorHandlerCallback(4, this))
            }
            else -> any = ByteBuffer.allocate(8)
        }
    }

    constructor()

    override fun onRotationChanged(i: Int) {
        /*no op*/
    }

    override fun onSurfaceChanged(i: Int) {
        /*no op*/
    }

    /**
     * Returns null only when QYYYYS() on the wrapped reader is null; a non-null value fails the
     * state check, and the call then throws.
     */
    override fun getPendingRequest(): ProxyImage? {
        if ((any as ImageReaderProxy).QYYYYS() != null) {
            Checks.checkState("Pending request should not be null", false)
            throw NullPointerException()
        }
        return null
    }

    /**
     * Any hover action already queued on the popup's handler is dropped first, because the null
     * token removes all callbacks and messages.
     */
    override fun scheduleRequest(
        hola: TransformNode,
        mensaje: MenuEntry
    ) {
        val popup = any as CascadingPopup
        popup.hoverHandler.removeCallbacksAndMessages(null)
        val originalList = popup.shownMenus
        // Finds the shown menu whose menu is the same object as hola; if none matches, nothing is
        // rescheduled.
        val index = originalList.indexOfFirst { item ->
            hola === (item as ShownMenu).menu
        }
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        // next is the menu shown just after the hovered one, or null when the hovered menu is the
        // last in the list; for example, index 1 in a list of 2 gives null.
        val next = if (nextIndex < originalList.size)
            originalList[nextIndex] as ShownMenu
        else
            null
        // Posted with hola as the token 200 ms after the current uptime, so cancelRequest can
        // remove just this menu's pending task before it runs.
        popup
            .hoverHandler
            .postAtTime(
                SelectorTask(
                    this,
                    next,
                    mensaje,
                    hola,
                    10,
                    false
                ),
                hola,
                SystemClock.uptimeMillis() + 200L
            )
    }

    /**
     * Removes only callbacks posted with caracola as their token, matching the token that
     * scheduleRequest gives postAtTime.
     */
    override fun cancelRequest(
        caracola: TransformNode,
        mensaje: MenuEntry
    ) {
        (any as CascadingPopup).hoverHandler.removeCallbacksAndMessages(caracola)
    }

    override fun getResultHandle(): ResultHandle {
        throw NullPointerException()
    }

    /**
     * Mirrors getPendingRequest, but checks SYYY(): null gives null, and anything else fails the
     * state check and throws.
     */
    override fun getCurrentRequest(): ProxyImage? {
        if ((any as ImageReaderProxy).SYYY() != null) {
            Checks.checkState("Pending request should not be null", false)
            throw NullPointerException()
        }
        return null
    }

    override fun getSurfaceWidth(): Int {
        return (any as ImageReaderProxy).QSQQQYS()
    }

    override fun getSurfaceHeight(): Int {
        return (any as ImageReaderProxy).SSQYQYQSY()
    }

    override fun getWidth(): Int {
        return (any as ImageReaderProxy).getWidth()
    }

    // Feeds the key and the long value into the digest through the shared 8-byte buffer
    override fun updateDigest(
        keyBytes: ByteArray,
        value: Any?,
        digest: MessageDigest
    ) {
        // The value must be a Long, otherwise the cast throws before anything is fed into the
        // digest.
        val longValue = value as Long
        digest.update(keyBytes)
        // The buffer is shared by every call on this instance, so the lock keeps one call's reset
        // and write from interleaving with another's; ByteBuffer is big-endian by default, so 1L
        // adds seven zero bytes and then 0x01.
        synchronized(any as ByteBuffer) {
            (any as ByteBuffer).position(0)
            digest.update((any as ByteBuffer).putLong(longValue).array())
        }
    }

    override fun getSurface(): Surface =
        (any as ImageReaderProxy).getSurface()

    override fun getSurfaceRotation(): Int {
        return (any as ImageReaderProxy).SYNYSQNY()
    }

    override fun onResume() {
        (any as ImageReaderProxy).clearOnImageAvailableListener()
    }

    override fun close() {
        (any as ImageReaderProxy).close()
    }

    override fun addListener(
        listener: ImageAvailableListener,
        callbackExecutor: Executor
    ) {
        // The listener is wrapped before it is handed to the reader, which then invokes the
        // wrapper on callbackExecutor.
        val wrapped = SelectorRunnable(this, 15, listener)
        (any as ImageReaderProxy).setOnImageAvailableListener(wrapped, callbackExecutor)
    }

    fun logSessionEvent(sessionEvent: SessionRecord) {
        // The provider is resolved on each call, and its result must be the default transport
        // implementation for the cast below to succeed.
        val factory = (any as LazyProvider).get() as EventTransportFactory
        val encoding = PayloadEncoding("json")
        val transformer = SelectorTransformer(24, this)
        (factory as DefaultEventTransportFactory)
            .createTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT, null), SelectorCallback(2))
    }

    /**
     * Requests a "BANNER" loader from the wrapped ad component with its base config and an empty
     * Bundle, and returns the loader that its provider yields.
     */
    override fun createBannerAd(): BannerLoader {
        val component = any as AdComponent
        return component.createAdLoader(
            component.baseConfig, null, "BANNER", null, null, 0, null, Bundle(), null
        ).loaderProvider.obtain() as BannerLoader
    }

    override fun createApplicationDelegate(): Any {
        val application = (any as ApplicationHolder).application as Application
        return ApplicationComponent(application)
    }

    /**
     * Each call builds a new factory from the module's context and two fresh clock sources.
     */
    override fun get(): Any {
        val context = (any as ContextModule).context as Context
        val wallClock = WallClockSource(19)
        val monotonicClock = MonotonicClockSource(18)
        return ClockedContextFactory(context, wallClock, monotonicClock)
    }

    /**
     * Reed-Solomon decoding over the field held in [any]: corrects [received] in place
     * using [twoS] check symbols and returns the number of corrected errors.
     */
    @Throws(DecodeFailureException::class)
    fun decode(received: IntArray, twoS: Int): Int {
        // Coefficients run from highest degree to lowest, so leading zeros are trimmed before
        // evaluation: [0,0,5,3] becomes [5,3], and [0,0,0] becomes [0].
        var coefficients = received
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val newLength = length - firstNonZero
                coefficients = IntArray(newLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, newLength)
            }
        }
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        val field = any as GaloisField
        for (i in 0 until twoS) {
            // The i-th syndrome is the polynomial evaluated at the field element at exponent
            // generatorBase + i, so expTable must have at least generatorBase + twoS entries.
            val point = field.expTable[field.generatorBase + i]
            val evaluation: Int
            // A zero point yields just the constant term, which is the last array entry. A point
            // of 1 makes every power 1, so the value is the XOR of all coefficients. Any other
            // point is evaluated with Horner's rule.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                var result = coefficients[0]
                for (j in 1 until coefficients.size) {
                    result = field.multiply(point, result) xor coefficients[j]
                }
                evaluation = result
            }
            // Syndromes are stored in reverse, so S_0 ends up as the constant term of the syndrome
            // polynomial.
            syndromeCoefficients[twoS - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // When every syndrome is zero, received is left unchanged and no correction is reported.
        if (noError) {
            return 0
        }

        // Euclidean algorithm on x^twoS and the syndrome polynomial
        var remainderPrev = GaloisPolynomial(field, syndromeCoefficients)
        // x^twoS is the other starting polynomial; the pair is swapped if needed so that
        // remainderPrev has the larger degree.
        var remainder = field.buildMonomial(twoS, 1)
        if (remainder.degree() >= remainderPrev.degree()) {
            val swap = remainder
            remainder = remainderPrev
            remainderPrev = swap
        }
        val zero = field.zero
        var t = field.one
        var tPrev = zero
        // Division steps continue until the remainder's degree is below twoS/2. For twoS = 4 they
        // stop once the degree is 1 or lower, which bounds the number of correctable errors at
        // twoS/2.
        while (remainder.degree() * 2 >= twoS) {
            if (remainder.isZero()) {
                throw DecodeFailureException("r_{i-1} was zero")
            }
            val dltInverse = field.inverse(remainder.coefficient(remainder.degree()))
            var quotient = zero
            while (remainderPrev.degree() >= remainder.degree() && !remainderPrev.isZero()) {
                val degreeDiff = remainderPrev.degree() - remainder.degree()
                val scale = field.multiply(remainderPrev.coefficient(remainderPrev.degree()), dltInverse)
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale))
                remainderPrev = remainderPrev.addOrSubtract(remainder.multiplyByMonomial(degreeDiff, scale))
            }
            // t follows the Bezout coefficient of the syndrome polynomial; when the loop ends it
            // is the error locator, up to a constant factor.
            val tNext = quotient.multiply(t).addOrSubtract(tPrev)
            if (remainderPrev.degree() >= remainder.degree()) {
                throw IllegalStateException(
                    "Division algorithm failed to reduce polynomial? r: " + remainderPrev +
                        ", rLast: " + remainder
                )
            }
            val reduced = remainderPrev
            remainderPrev = remainder
            remainder = reduced
            tPrev = t
            t = tNext
        }
        // Dividing by t(0) normalizes sigma so that sigma(0) = 1; the remainder is scaled by the
        // same factor to give the evaluator omega.
        val sigmaTildeAtZero = t.coefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw DecodeFailureException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        val sigma = t.multiplyScalar(inverse)
        val omega = remainder.multiplyScalar(inverse)

        // Error locations: roots of sigma
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // A degree-1 locator is 1 + X·x, and its coefficient X is itself the error location, so no
        // search is needed.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.coefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var i = 1
            // Tries every nonzero field element as a root; each root's inverse is an error
            // location, and the search stops early once numErrors roots have been found.
            while (i < field.size && found < numErrors) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i)
                    found++
                }
                i++
            }
            if (found != numErrors) {
                throw DecodeFailureException("Error locator degree does not match number of roots")
            }
        }

        // Error magnitudes
        val count = errorLocations.size
        val errorMagnitudes = IntArray(count)
        for (i in 0 until count) {
            val xiInverse = field.inverse(errorLocations[i])
            var denominator = 1
            for (j in 0 until count) {
                if (i != j) {
                    val term = field.multiply(errorLocations[j], xiInverse)
                    denominator = field.multiply(
                        denominator,
                        if ((term and 1) == 0) term or 1 else term and 1.inv()
                    )
                }
            }
            val magnitude = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator))
            errorMagnitudes[i] = magnitude
            // With a nonzero generatorBase the Forney magnitude takes an extra factor of X_i^-1.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse)
            }
        }

        for (i in errorLocations.indices) {
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of a location counts from the low-degree end, and the index uses the
            // untrimmed length: a location of exponent 2 in a 10-symbol word gives index 7.
            val position = received.size - 1 - field.logTable[location]
            if (position < 0) {
                throw DecodeFailureException("Bad error location")
            }
            // Adding a value in this field is XOR, so XOR with the magnitude corrects the symbol
            // in place.
            received[position] = received[position] xor errorMagnitudes[i]
        }
        return errorLocations.size
    }

    companion object {
        @JvmField
        var instance: FirebaseAppIdStore? = null

        @JvmStatic
        fun createFor(completer: TaskCompleter): FirebaseAppIdStore {
            // Mode 5 wraps a PendingResult, and a runnable built from the store and the completer
            // is added to the completer's callbacks.
            val store = FirebaseAppIdStore(5)
            completer.addCallback(SelectorRunnable(store, 13, completer))
            return store
        }

        @JvmStatic
        fun prependBytes(bytes: ByteArray, list: ArrayList<in Byte>): Int {
            // Inserting at index 0 while walking from the last byte back to the first keeps the
            // original order: [1,2] prepended to [9] gives [1,2,9]. The return value is the number
            // of bytes added.
            for (i in bytes.size - 1 downTo 0) {
                list.add(0, bytes[i])
            }
            return bytes.size
        }

        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsWrapper): FirebaseAppIdStore {
            val sdk = Build.VERSION.SDK_INT
            var result: FirebaseAppIdStore? = null
            // Profiles are read only on API 33 or higher; on lower levels, or when the key has no
            // value, the standard-only default is returned.
            if (sdk >= 33) {
                val profiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (profiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    result = FirebaseAppIdStore(ProfilesWrapper(profiles))
                }
            }
            return result ?: StandardOnlyRanges.DEFAULT
        }
    }
}
