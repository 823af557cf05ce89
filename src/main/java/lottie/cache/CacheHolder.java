/*
 * Routes many unrelated callback interfaces through one class: the kind field, fixed at
 * construction, decides which object value holds, and each method casts value to the type it
 * expects. The cache methods build sanitized or hashed file names, write downloaded streams under
 * a temporary name in a cache directory, and look up finished files by JSON, ZIP and GZIP name in
 * turn. Other kinds drive camera preview surface setup, menu panel callbacks, consent policy maps
 * with a compact string form, WebView boundary proxies, Glide fetcher factories, bridging a task
 * into a coroutine continuation, and ad request, display and auto-dismiss flows on several
 * activities. Latch kinds let any one of several completion callbacks release a waiting thread.
 */
package lottie.cache;

import compat.TaskRunnable;

import requests.RequestCallback;

import util.HistoryCreateBinding;

import dispatch.FunctionBase;
import dispatch.PreviewTransform;
import dispatch.PreviewImplementation;
import dispatch.TextureImplementation;
import dispatch.ImplementationMode;
import dispatch.PreviewListener;
import dispatch.StreamState;
import dispatch.SurfaceImplementation;
import dispatch.ObserverTask;

import content.ContentCompat;

import app.ui.handlers.PullActivityCompanion;

import cameracore.WhatsAppBinding;
import cameracore.ObserverWrapper;
import cameracore.CaptureRequestEditor;
import cameracore.CameraDescriptor;
import cameracore.ConfigOption;
import cameracore.CameraDetails;

import com.google.gson.internal.bind.JsonTreeWriter;

import camera.FailureCallback;
import camera.ClosableResource;
import camera.FrameRequest;
import camera.SurfaceCallback;

import loaders.DefaultLoader;
import loaders.UriFetcherFactory;
import loaders.WifiBinding;
import loaders.LoaderRegistry;
import loaders.LoaderFactory;
import loaders.ResourceLoader;
import loaders.AssetFetcherFactory;

import consent.ResponseCallback;
import consent.PolicyKey;
import consent.PolicyValue;
import consent.ResponseListener;

import menu.MenuCallback;
import menu.TransformNode;

import async.AsyncTransform;
import async.TaskListener;
import async.FutureUtil;

import ads.ApplyListener;
import ads.NativeAdShowListener;
import ads.AdStateListener;

import webview.FeatureSource;
import webview.WebViewSource;
import webview.StaticsSource;

import compat.ToolbarHost;
import compat.MenuItemHolder;

import app.fetch.FetchState;
import app.fetch.AdEventTracker;

import analytics.EventHub;
import app.adcache.AdCache;
import app.ui.listeners.PageFilter;
import androidx.core.content.ContextCompat;
import logging.CameraLog;
import executors.CameraExecutors;
import observable.ActivityPolicyBinding;
import futures.ResultFuture;
import androidx.arch.core.util.Function;
import boundary.ProxyFactory;
import coroutines.TaskContinuation;
import lottie.CacheContext;
import quirks.FeatureRegistry;
import quirks.DisplayQuirk;
import quirks.SurfaceQuirk;
import contexts.ContextHelper;
import capture.CaptureOptions;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.apple.qq.ui.MyGlobalContext;
import com.apple.qq.ui.activity.CreateActivity;
import com.apple.qq.ui.activity.HistoryActivity;
import com.apple.qq.ui.activity.MyResultCreateBar;
import com.apple.qq.ui.activity.MyResultScan;
import com.apple.qq.ui.activity.PullActivity;
import com.apple.qq.ui.activity.PosterAdBeanToken;
import com.apple.qq.ui.activity.ScanActivity;
import com.apple.qq.ui.bean.CacheBean;
import com.apple.qq.ui.bean.FetchBean;
import com.apple.qq.ui.bean.PosterAdBean;
import com.apple.qq.ui.bean.ShowBean;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.AssetPathFetcher;
import com.google.android.gms.internal.measurement.CreateTypeImageBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * A method called on an instance whose value holds a different type fails with ClassCastException,
 * so each kind must be created through the constructor that stores the object its methods expect.
 */
public final class CacheHolder implements MenuCallback, RequestCallback, OnCompleteListener, AsyncTransform,
        SurfaceCallback, ContentCompat, ApplyListener, NativeAdShowListener, AdStateListener,
        FailureCallback, FeatureSource, WebViewSource, StaticsSource, TaskListener,
        LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ResponseCallback {
    // Selects which of the merged callback behaviours this instance performs.
    public final int kind;
    /**
     * The object every method acts on; the (int, boolean) constructor leaves it null, while the
     * others fill it according to the kind.
     */
    public Object value;

    /**
     * Stores any object for the given kind without checking it; the caller must pass an object
     * whose type matches what that kind's methods cast value to.
     */
    public CacheHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 19 wraps the context in a new ContextHelper built with flag 0.
     */
    public CacheHolder(Context context) {
        this.kind = 19;
        ContextHelper contextHelper = new ContextHelper(context, 0);
        this.value = contextHelper;
    }

    /**
     * Kind 26 copies the given entries into a fresh EnumMap, so later puts through setConsentCode
     * or putState do not change the caller's map, and changes to the caller's map do not show up
     * here.
     */
    public CacheHolder(EnumMap<PolicyKey, PolicyValue> enumMap) {
        this.kind = 26;
        EnumMap enumMap2 = new EnumMap(PolicyKey.class);
        this.value = enumMap2;
        enumMap2.putAll(enumMap);
    }

    private void placeholderInit() {
    }

    private void placeholderReset() {
    }

    @Override
    public CameraDescriptor getDescriptor() {
        throw null;
    }

    /**
     * Kind 21 keeps a binding created around the edit text rather than the view itself.
     */
    public CacheHolder(EditText editText) {
        this.kind = 21;
        this.value = new CreateTypeImageBinding(editText);
    }

    /**
     * For kinds 16 and 17 value is whatever the global feature registry holds for that quirk
     * class; kind 18 gets a new capture request editor used by setCaptureParameter; kind 20 gets a
     * one-count latch released by signalDone, onError or onResult; kind 26 gets an empty policy
     * map; every other kind gets an empty insertion-ordered set.
     */
    public CacheHolder(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.value = (DisplayQuirk) FeatureRegistry.instance.get(DisplayQuirk.class);
                return;
            case 17:
                this.value = (SurfaceQuirk) FeatureRegistry.instance.get(SurfaceQuirk.class);
                return;
            case 18:
                this.value = CaptureRequestEditor.create();
                return;
            case 20:
                this.value = new CountDownLatch(1);
                return;
            case 26:
                this.value = new EnumMap(PolicyKey.class);
                return;
            default:
                this.value = new LinkedHashSet();
                return;
        }
    }

    /**
     * Leaves value null, so only methods that never read value, such as createAssetFetcher, can be
     * used on such an instance.
     */
    public CacheHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 8: getClass is called only to throw NullPointerException on a null argument before it
     * is stored.
     */
    public CacheHolder(ContentInfo contentInfo) {
        this.kind = 8;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    // Builds the cache file name; keys too long for a file name are replaced by their MD5 hex digest.
    public static String cacheFileName(String str, CacheFileType fileType, boolean z) {
        String str2 = fileType.extension;
        if (z) {
            str2 = ".temp".concat(str2);
        }
        // \W+ strips every character that is not a letter, digit or underscore, so "a/b c" becomes
        // "abc"; keys that differ only in stripped characters share one file name.
        String replaceAll = str.replaceAll("\\W+", "");
        // The sanitized key may use 242 minus the suffix length; with a 5-character extension and
        // the temp flag the suffix is 10 characters, which leaves 232.
        int length = 242 - str2.length();
        if (replaceAll.length() > length) {
            try {
                // An over-long key is replaced by its MD5 digest, 16 bytes formatted as 32
                // lowercase hex characters, so it fits under the limit; getBytes uses the platform
                // default charset.
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 is unavailable, the key is cut to the allowed length instead.
                replaceAll = replaceAll.substring(0, length);
            }
        }
        // The prefix is added after the length check, so it is not counted against the
        // 242-character budget.
        return StringHelper.concat("lottie_cache_", replaceAll, str2);
    }

    /**
     * Kind 18 only: the camera2 key is translated into a configuration option, which is stored in
     * the editor with the given value.
     */
    public final void setCaptureParameter(final CaptureRequest.Key key, Object obj) {
        ConfigOption option = CaptureOptions.optionFor(key);
        ((CaptureRequestEditor) this.value).insertOption(option, obj);
    }

    /**
     * Counts the kind 20 latch down; because it starts at one, the first of signalDone, onError or
     * onResult releases all waiters, and later calls have no further effect.
     */
    @Override
    public final void signalDone() {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * Kind 8 only; the clip comes straight from the wrapped ContentInfo.
     */
    @Override
    public final ClipData getClipData() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final void onAdInfoLoaded(String str) {
        // The activity parses the response string, the result is turned into a Gson tree, and the
        // tree is read back as a PosterAdBean through the token's type, so whatever object the
        // parser returns is reinterpreted in that shape.
        PullActivity pullActivity = (PullActivity) this.value;
        try {
            Log.d("PullActivity", "requestAdInfo onRequestSuccess: ".concat(str));
            Gson gson = new Gson();
            Object parsed = pullActivity.parseResponseValue(str);
            JsonElement jsonElement;
            // A null parse becomes JsonNull, which Gson reads back as a null bean, so it takes the
            // failure branch below.
            if (parsed == null) {
                jsonElement = JsonNull.INSTANCE;
            } else {
                Class type = parsed.getClass();
                JsonTreeWriter writer = new JsonTreeWriter();
                gson.toJson(parsed, type, writer);
                jsonElement = writer.get();
            }
            PosterAdBean posterAdBean = (PosterAdBean) gson.fromJson(jsonElement.toString(),
                    new PosterAdBeanToken().getType());
            // Only a getBhoktmerct value of exactly 200 counts as success; a null bean, a null
            // field or any other number goes to the retry branch.
            Integer bhoktmerct = posterAdBean != null ? posterAdBean.getBhoktmerct() : null;
            if (bhoktmerct != null && bhoktmerct.intValue() == 200) {
                // FetchState.pages is static state shared with other code; the log prints its
                // size, or null when no list was returned.
                FetchState.pages = posterAdBean.getAwrehokm();
                StringBuilder sb = new StringBuilder("requestAdInfo onRequestSuccess 2: ");
                List pages = FetchState.pages;
                Log.d("PullActivity", sb.append(pages != null ? Integer.valueOf(pages.size()) : null).toString());
                // The success flag is set before onAdsReady runs.
                pullActivity.isRequestAdInfoDone().set(true);
                pullActivity.onAdsReady();
            } else {
                // Failure path: reports through the tracker and then calls requestAdInfo on the
                // activity to start a new request.
                Object tracker = AdEventTracker.instance;
                EventHub.getInstance().getClass();
                AdEventTracker.reportFailure();
                pullActivity.requestAdInfo();
            }
        } catch (Exception e) {
            // Any exception while parsing, including a ClassCastException from the bean cast, is
            // sent to onAdFailed, which reports and requests again in the same way.
            onAdFailed(e.toString());
        }
    }

    /**
     * Writes to the temp-flagged name in the cache directory and returns that file, whose name
     * still carries the temp marker.
     */
    public final File writeStreamToCache(String str, InputStream inputStream, CacheFileType fileType) throws IOException {
        File file = new File(getCacheDirectory(), cacheFileName(str, fileType, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                // The output stream is closed in the inner finally and the input stream in the
                // outer one, so both are closed whether copying succeeds or throws, with the
                // output closed first.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    // Maps a numeric consent source code to its policy value.
    public final void setConsentCode(PolicyKey policyKey, int i) {
        // Kind 26 only. Mapping: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, 30
        // gives INITIALIZATION, and any other code leaves UNSET, so a code of 7 stores UNSET for
        // the key.
        PolicyValue policyValue = PolicyValue.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    policyValue = PolicyValue.MANIFEST;
                } else if (i != 0) {
                    if (i == 30) {
                        policyValue = PolicyValue.INITIALIZATION;
                    }
                } else {
                    policyValue = PolicyValue.API;
                }
            } else {
                policyValue = PolicyValue.API;
            }
        } else {
            policyValue = PolicyValue.TCF;
        }
        ((EnumMap) this.value).put(policyKey, policyValue);
    }

    /**
     * value must be a RecyclerView: the child at index i, if present, is reported detached and its
     * animation cleared before removal; removeViewAt still runs when no child is found at that
     * index.
     */
    public final void removeItemAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Errors release the latch exactly as success does, so a waiter cannot tell the two apart from
     * the latch alone.
     */
    @Override
    public final void onError(Exception exc) {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * Stores the value as given, unlike setConsentCode, which derives it from a numeric code; a
     * later call for the same key replaces the earlier value.
     */
    public final void putState(PolicyKey policyKey, PolicyValue policyValue) {
        ((EnumMap) this.value).put(policyKey, policyValue);
    }

    @Override
    public final void showAd() {
        // Kind 10 acts on a CreateActivity, kind 12 on a MyResultCreateBar and any other kind on a
        // ScanActivity; each branch sets its two flags to the opposite of what scheduleAutoDismiss
        // sets and then asks AdCache about the slot id.
        switch (this.kind) {
            case 10:
                CreateActivity createActivity = (CreateActivity) this.value;
                createActivity.adDismissed = false;
                createActivity.created = true;
                CacheBean.CacheAppOpenAd cacheAppOpenAd = AdCache.appOpenAdCache;
                ShowBean showBean = new ShowBean();
                showBean.setAdSlotId(1836302958432227328L);
                if (!AdCache.canShowPosterItem(showBean)) {
                    return;
                }
                Context context = MyGlobalContext.appContext;
                return;
            case 12:
                MyResultCreateBar myResultCreateBar = (MyResultCreateBar) this.value;
                myResultCreateBar.adPending = false;
                myResultCreateBar.created = true;
                CacheBean.CacheAppOpenAd cacheAppOpenAd2 = AdCache.appOpenAdCache;
                ShowBean showBean2 = new ShowBean();
                showBean2.setAdSlotId(1836297210323537920L);
                if (!AdCache.canShowPosterItem(showBean2)) {
                    return;
                }
                Context context2 = MyGlobalContext.appContext;
                return;
            default:
                ScanActivity scanActivity = (ScanActivity) this.value;
                scanActivity.isFlagSet = false;
                scanActivity.isCreated = true;
                CacheBean.CacheAppOpenAd cacheAppOpenAd3 = AdCache.appOpenAdCache;
                ShowBean showBean3 = new ShowBean();
                showBean3.setAdSlotId(1836297210323537920L);
                if (!AdCache.canShowPosterItem(showBean3)) {
                    return;
                }
                Context context3 = MyGlobalContext.appContext;
                return;
        }
    }

    @Override
    public final void onAdFailed(String str) {
        // Logs the failure, reports it through the event tracker, and asks the PullActivity held
        // in value to request ad info again.
        Log.d("PullActivity", "requestAdInfo onRequestFailed: " + str);
        Object tracker = AdEventTracker.instance;
        EventHub.getInstance().getClass();
        AdEventTracker.reportFailure();
        PullActivity.Companion companion = PullActivity.Companion;
        ((PullActivity) this.value).requestAdInfo();
    }

    /**
     * Passes every argument unchanged to the wrapped ResponseListener.
     */
    @Override
    public final void onLoadFailed(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((ResponseListener) this.value).handleResponse(str, i, iOException, bArr, map);
    }

    @Override
    public final void onResult(Object obj) {
        // Kind 20 releases the latch and ignores the result; other kinds cast the result to Void,
        // which succeeds only for null, and then discard it.
        switch (this.kind) {
            case 20:
                ((CountDownLatch) this.value).countDown();
                return;
            default:
                Void result = (Void) obj;
                return;
        }
    }

    @Override
    public final void provideSurface(final FrameRequest request) {
        // Off the main thread, the same request is posted again to the view's main executor
        // through a TaskRunnable and this call returns, so everything below runs on the main
        // thread.
        if (!HistoryCreateBinding.isMainThread()) {
            ContextCompat.getMainExecutor(((PreviewView) this.value).getContext()).execute(new TaskRunnable(this, 5, request));
            return;
        }
        CameraLog.debug("PreviewView", "Surface requested by Preview.");
        WhatsAppBinding binding = request.camera;
        ((PreviewView) this.value).cameraInfoInternal = binding.getCameraInfo();
        // Transform updates from the request are delivered on the main executor to a listener that
        // holds this instance, the camera binding and the request.
        request.setTransformListener(ContextCompat.getMainExecutor(((PreviewView) this.value).getContext()),
                new PreviewListener(this, binding, request, 1));
        PreviewView previewView = (PreviewView) this.value;
        PreviewImplementation implementation = previewView.implementation;
        ImplementationMode mode = previewView.implementationMode;
        // An existing SurfaceImplementation is kept only when PreviewView.shouldUseTextureView is
        // false for this request; otherwise a texture or surface implementation replaces it.
        if (!(implementation instanceof SurfaceImplementation) || PreviewView.shouldUseTextureView(request, mode)) {
            PreviewView previewView2 = (PreviewView) this.value;
            PreviewImplementation replacement;
            if (PreviewView.shouldUseTextureView(request, previewView2.implementationMode)) {
                PreviewView previewView3 = (PreviewView) this.value;
                PreviewTransform transform = previewView3.previewTransform;
                TextureImplementation textureImplementation = new TextureImplementation(previewView3, transform);
                replacement = textureImplementation;
                // A new texture implementation starts as not detached, with an empty reference for
                // its frame completer.
                textureImplementation.detached = false;
                textureImplementation.frameCompleter = new AtomicReference<>();
            } else {
                PreviewView previewView3 = (PreviewView) this.value;
                PreviewTransform transform = previewView3.previewTransform;
                replacement = new SurfaceImplementation(previewView3, transform);
            }
            previewView2.implementation = replacement;
        }
        CameraDetails cameraInfo = binding.getCameraInfo();
        PreviewView previewView4 = (PreviewView) this.value;
        LiveData liveData = previewView4.previewStreamStateLiveData;
        PreviewImplementation current = previewView4.implementation;
        // A fresh stream-state observer captures the camera info, the view's stream-state LiveData
        // and the implementation now in use, and takes the LiveData's current value under its own
        // lock.
        FunctionBase observer = new FunctionBase();
        observer.started = false;
        observer.cameraInfo = cameraInfo;
        observer.liveData = liveData;
        observer.implementation = current;
        synchronized (observer) {
            observer.state = (StreamState) liveData.getValue();
        }
        ((PreviewView) this.value).activeStreamStateObserver.set(observer);
        ActivityPolicyBinding stateObservable = binding.getStateObservable();
        Executor executor = ContextCompat.getMainExecutor(((PreviewView) this.value).getContext());
        // While holding the observable's map lock, any wrapper already registered for this
        // observer is deactivated, a new wrapper bound to the main executor replaces it, and the
        // swap task is handed to the direct executor before the lock is released.
        synchronized ((HashMap) stateObservable.observers) {
            ObserverWrapper previous = (ObserverWrapper) ((HashMap) stateObservable.observers).get(observer);
            if (previous != null) {
                previous.active.set(false);
            }
            ObserverWrapper wrapper = new ObserverWrapper(executor, observer);
            ((HashMap) stateObservable.observers).put(observer, wrapper);
            CameraExecutors.directExecutor().execute(new ObserverTask(stateObservable, previous, wrapper, 2));
        }
        ((PreviewView) this.value).implementation.attachSurface(request, new PreviewListener(this, observer, binding));
        ((PreviewView) this.value).getClass();
    }

    @Override
    public final void notifyTransformChanged(TransformNode node, boolean z) {
        TransformNode root = node.getRoot();
        // The work is done on the root of the node's tree; z2 records whether the callback came
        // from a sub-node.
        boolean z2 = root != node;
        if (z2) {
            node = root;
        }
        ToolbarHost toolbarHost = (ToolbarHost) this.value;
        MenuItemHolder[] menuItemHolderArr = toolbarHost.panels;
        // A null panel array counts as zero panels, so nothing is closed; null entries are skipped
        // while searching for the panel whose menu is the root.
        int length = menuItemHolderArr != null ? menuItemHolderArr.length : 0;
        MenuItemHolder menuItemHolder = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            MenuItemHolder menuItemHolder2 = menuItemHolderArr[i];
            if (menuItemHolder2 == null || menuItemHolder2.menu != node) {
                i++;
            } else {
                menuItemHolder = menuItemHolder2;
                break;
            }
        }
        if (menuItemHolder != null) {
            // For a sub-node, the panel-closed callback is sent with the root and the panel is
            // closed with true whatever z is; for the root itself, the caller's z is passed on.
            if (z2) {
                toolbarHost.callOnPanelClosed(menuItemHolder.featureId, menuItemHolder, root);
                toolbarHost.closePanel(menuItemHolder, true);
            } else {
                toolbarHost.closePanel(menuItemHolder, z);
            }
        }
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final void onStartEvent() {
        int i = this.kind;
    }

    @Override
    public final void ensureShown() {
        // Kind 11 asks a HistoryActivity to show its ad only while hasLoaded is false; any other
        // kind asks a MyResultScan to show its native ad only while isEnabled is false.
        switch (this.kind) {
            case 11:
                HistoryActivity historyActivity = (HistoryActivity) this.value;
                if (!historyActivity.hasLoaded) {
                    historyActivity.showAd();
                    break;
                }
                break;
            default:
                MyResultScan myResultScan = (MyResultScan) this.value;
                if (!myResultScan.isEnabled) {
                    myResultScan.showNativeAd();
                    break;
                }
                break;
        }
    }

    public final File getCacheDirectory() {
        CacheContext cacheContext = (CacheContext) this.value;
        cacheContext.getClass();
        // A plain file with the directory's name is deleted first so that mkdirs can create the
        // directory in its place.
        File file = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final WifiBinding createFetcher(LoaderRegistry loaderRegistry) {
        // Kind 23 builds an asset loader over the AssetManager with this instance as its factory,
        // which is where createAssetFetcher comes in; kind 24 builds a resource loader that
        // delegates to the registry's Uri-to-InputStream loader; any other kind returns a
        // DefaultLoader holding this instance.
        switch (this.kind) {
            case 23:
                return new ResourceLoader((AssetManager) this.value, 0, this);
            case 24:
                WifiBinding uriLoader = loaderRegistry.build(Uri.class, InputStream.class);
                return new ResourceLoader((Resources) this.value, uriLoader);
            default:
                return new DefaultLoader(this);
        }
    }

    public final File findCachedFile(String str) {
        // Checks the JSON, ZIP and GZIP names in that order and returns the first that exists, or
        // null. Only names built with the temp flag off are checked, so a file still under the
        // name written by writeStreamToCache is not returned.
        File file = new File(getCacheDirectory(), cacheFileName(str, CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDirectory(), cacheFileName(str, CacheFileType.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDirectory(), cacheFileName(str, CacheFileType.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final DataFetcher createAssetFetcher(AssetManager assetManager, String str) {
        // Does not read value; builds an asset path fetcher for the given path with flag 0.
        return new AssetPathFetcher(assetManager, str, 0);
    }

    @Override
    public final String[] getSupportedFeatures2() {
        // value must be the WebView provider factory for this method and for createWebView and
        // getStatics.
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override
    public final boolean onPreparePanel(TransformNode node) {
        // Only the root node notifies the window callback that the menu opened, and only when the
        // action bar is enabled, a callback exists and the host is not destroyed; the method
        // returns true in every case.
        if (node == node.getRoot()) {
            ToolbarHost toolbarHost = (ToolbarHost) this.value;
            if (toolbarHost.actionBarEnabled) {
                Window.Callback callback = toolbarHost.window.getCallback();
                if (callback != null && !toolbarHost.destroyed) {
                    callback.onMenuOpened(108, node);
                }
            }
        }
        return true;
    }

    @Override
    public final void scheduleAutoDismiss() {
        // Each branch sets its host's flags to the opposite of what showAd sets, looks up an
        // extension bean that passes a PageFilter (1 for kind 10, 5 for kind 12, 8 otherwise), and
        // posts message 9 to the host's handler after that many seconds.
        switch (this.kind) {
            case 10: {
                CreateActivity createActivity = (CreateActivity) this.value;
                createActivity.adDismissed = true;
                createActivity.created = false;
                FetchBean.FetchInfo fetchInfo = FetchState.fetchInfo;
                FetchBean.ExtensionBean extensionBean = null;
                if (fetchInfo != null) {
                    Collection extensions = fetchInfo.getAhfyrlwqwxmvo();
                    if (extensions != null) {
                        Stream stream = extensions.stream();
                        if (stream != null) {
                            Stream filtered = stream.filter(new PageFilter(1));
                            if (filtered != null) {
                                // findAny does not promise which bean is returned when several
                                // pass the filter.
                                Optional found = filtered.findAny();
                                if (found != null) {
                                    extensionBean = (FetchBean.ExtensionBean) found.orElse(null);
                                }
                            }
                        }
                    }
                }
                String key;
                int seconds;
                // The bean's getQlqzwcidusbz string is parsed as whole seconds; with no bean or no
                // value the delay is 5 seconds, that is 5000 ms. A non-numeric string makes
                // parseInt throw NumberFormatException out of this callback.
                if (extensionBean != null && (key = extensionBean.getQlqzwcidusbz()) != null) {
                    seconds = Integer.parseInt(key);
                } else {
                    seconds = 5;
                }
                // The long literal makes the product a long, so a value of 3 gives 3000 ms and
                // large counts do not overflow int.
                long delayMillis = seconds * 1000L;
                createActivity.handler.sendEmptyMessageDelayed(9, delayMillis);
                return;
            }
            case 12: {
                MyResultCreateBar myResultCreateBar = (MyResultCreateBar) this.value;
                myResultCreateBar.adPending = true;
                myResultCreateBar.created = false;
                FetchBean.FetchInfo fetchInfo = FetchState.fetchInfo;
                FetchBean.ExtensionBean extensionBean = null;
                if (fetchInfo != null) {
                    Collection extensions = fetchInfo.getAhfyrlwqwxmvo();
                    if (extensions != null) {
                        Stream stream = extensions.stream();
                        if (stream != null) {
                            Stream filtered = stream.filter(new PageFilter(5));
                            if (filtered != null) {
                                Optional found = filtered.findAny();
                                if (found != null) {
                                    extensionBean = (FetchBean.ExtensionBean) found.orElse(null);
                                }
                            }
                        }
                    }
                }
                String key;
                int seconds;
                if (extensionBean != null && (key = extensionBean.getQlqzwcidusbz()) != null) {
                    seconds = Integer.parseInt(key);
                } else {
                    seconds = 5;
                }
                // Same delay rule as kind 10, posted to the bar's uiHandler.
                long delayMillis = seconds * 1000L;
                myResultCreateBar.uiHandler.sendEmptyMessageDelayed(9, delayMillis);
                return;
            }
            default: {
                ScanActivity scanActivity = (ScanActivity) this.value;
                scanActivity.isFlagSet = true;
                scanActivity.isCreated = false;
                FetchBean.FetchInfo fetchInfo = FetchState.fetchInfo;
                FetchBean.ExtensionBean extensionBean = null;
                if (fetchInfo != null) {
                    Collection extensions = fetchInfo.getAhfyrlwqwxmvo();
                    if (extensions != null) {
                        Stream stream = extensions.stream();
                        if (stream != null) {
                            Stream filtered = stream.filter(new PageFilter(8));
                            if (filtered != null) {
                                Optional found = filtered.findAny();
                                if (found != null) {
                                    extensionBean = (FetchBean.ExtensionBean) found.orElse(null);
                                }
                            }
                        }
                    }
                }
                String key;
                int seconds;
                if (extensionBean != null && (key = extensionBean.getQlqzwcidusbz()) != null) {
                    seconds = Integer.parseInt(key);
                } else {
                    seconds = 5;
                }
                // Same delay rule again, posted to the ScanActivity's handler.
                long delayMillis = seconds * 1000L;
                scanActivity.handler.sendEmptyMessageDelayed(9, delayMillis);
                return;
            }
        }
    }

    @Override
    public final DataFetcher createUriFetcher(Uri uri) {
        // value must be a ContentResolver; builds a Glide local Uri fetcher for the given Uri with
        // flag 0.
        return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver) this.value, uri, 0);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        // Runs the function at once on the calling thread and wraps its result in an already
        // completed future; an exception from the function reaches the caller directly rather than
        // failing the future.
        return FutureUtil.immediate(((Function) this.value).apply(obj));
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw object returned by the factory is wrapped in a proxy of the boundary interface
        // through ProxyFactory.castTo; getStatics does the same for the statics object.
        return (WebViewProviderBoundaryInterface) ProxyFactory.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) ProxyFactory.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    @Override
    public final void onComplete(Task task) {
        // Passes a completed task on to a coroutine continuation: a task exception resumes it with
        // a failure result, a true YYSYQYNY result cancels it with no cause, and otherwise it
        // resumes with the task's result.
        Exception exception = task.getException();
        TaskContinuation continuation = (TaskContinuation) this.value;
        if (exception == null) {
            if (task.YYSYQYNY()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }

    /**
     * Any failure closes the held resource; the throwable itself is not examined.
     */
    @Override
    public final void onFailure(Throwable th) {
        ((ClosableResource) this.value).close();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                // Wraps the ContentInfo's own string form.
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 26:
                // Writes "1", then each PolicyKey's value code in declaration order, with UNSET
                // for missing keys; with three keys where only the second is set to API, the
                // result is "1" followed by the codes of UNSET, API and UNSET.
                StringBuilder sb = new StringBuilder("1");
                for (PolicyKey policyKey : PolicyKey.values()) {
                    PolicyValue policyValue = (PolicyValue) ((EnumMap) this.value).get(policyKey);
                    if (policyValue == null) {
                        policyValue = PolicyValue.UNSET;
                    }
                    sb.append(policyValue.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
