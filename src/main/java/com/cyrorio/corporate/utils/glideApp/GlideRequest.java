/*
 * Subclasses Glide's RequestBuilder so that every option and load method returns GlideRequest
 * instead of the base type, and a chain keeps this type to the end. Each override only calls the
 * superclass method and casts the result. The cast holds because the builder methods return this
 * builder or a clone of it, and clone keeps the runtime class. Instances come from
 * GlideRequests.as, which the request manager uses for every typed or loaded request, and from
 * getDownloadOnlyRequest, which copies an existing builder into a File-typed one. Both
 * constructors are package-private, so only code in this package can create one directly.
 */
package com.cyrorio.corporate.utils.glideApp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * A typed {@link com.bumptech.glide.RequestBuilder} whose chained calls keep returning a
 * {@code GlideRequest}, for instance :
 * <code>
 * <ul>
 * <li>Glide.with(context)
 * <li>.asGif()
 * <li>.load(url)
 * <li>.apply(RequestOptions().apply{
 * <li>.fitCenter()... })
 * <li>.thumbnail(RequestBuilder())
 * <li>.into(imageView)
 * <li>}
 * <ul>
 * </code>
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

     /**
      * Copying constructor. It takes the target resource class and another builder whose model and
      * settings are carried over; getDownloadOnlyRequest uses it to turn any request into one that
      * yields a File.
      */
     GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

     /**
      * Fresh builder tied to a Glide instance, a request manager and a context. GlideRequests.as
      * calls it for each new request, so the manager passed here is the one that tracks the
      * resulting request.
      */
     GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Copies this builder into a File-typed request and applies the library's download-only
        // options, which cache source data on disk, lower the priority and skip the memory cache.
        // apply is overridden below, so the result stays a GlideRequest.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * @param sizeMultiplier The multiplier to apply to the
     *                       {@link com.bumptech.glide.request.target.Target}'s dimensions when loading the resource.
     * @see RequestBuilder#sizeMultiplier(float)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // The cast succeeds because the superclass returns this builder or a clone of it; the same
        // holds for every cast below. The library rejects multipliers outside 0 to 1 with
        // IllegalArgumentException.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @param useUnlimitedSourceExecutorPool if <code>true</code>, uses a pool of threads with no limit on the
     *                                       number of threads for loading sources. If <code>false</code>, uses
     *                                       the pool created by {@link GlideBuilder#setSourceExecutor(GlideExecutor)} or
     *                                       the default.
     * @see RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean useUnlimitedSourceExecutorPool) {
        return (GlideRequest<TranscodeType>)
                super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceExecutorPool);
    }

    /**
     * @see RequestBuilder#useAnimationPool(boolean)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * @see RequestBuilder#onlyRetrieveFromCache(boolean)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // With true, the request completes only from the memory or disk cache, and fails instead
        // of fetching from the source when nothing is cached.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * @see RequestBuilder#diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        // Chooses what is written to and read from disk for this request, e.g.
        // DiskCacheStrategy.NONE bypasses the disk cache entirely.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * @see RequestBuilder#priority(Priority)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * @see RequestBuilder#placeholder(android.graphics.drawable.Drawable)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(
            @Nullable Drawable drawable) {
        // Setting a drawable clears any placeholder resource id set earlier, and the int overload
        // below clears the drawable, so of the two overloads the last call wins. fallback and
        // error pair up the same way.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * @see RequestBuilder#placeholder(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(
            @DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * @see RequestBuilder#fallback(android.graphics.drawable.Drawable)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(
            @Nullable Drawable drawable) {
        // The fallback is shown when the model is null, while the error image is shown when a
        // non-null model fails to load.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    /**
     * @see RequestBuilder#fallback(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * @see RequestBuilder#error(android.graphics.drawable.Drawable)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(
            @Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    /**
     * @see RequestBuilder#error(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * @see RequestBuilder#theme(android.content.res.Resources.Theme)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(
            @Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * @see RequestBuilder#skipMemoryCache(boolean)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // true skips both reading and writing the in-memory cache; the disk cache is not affected.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * @see RequestBuilder#override(int, int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Sizes are in pixels and replace the size measured from the target. override(int) below
        // uses one value for both sides, e.g. 200 loads at 200 x 200.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * @see RequestBuilder#override(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * @see RequestBuilder#signature(Key)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it makes cached results for the
        // same model miss.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * @see RequestBuilder#set(Option, Object)
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(
            @NonNull Option<Y> option, @NonNull Y value) {
        // The type parameter Y ties the value to the option's type, so a mismatched value fails at
        // compile time.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * @see RequestBuilder#decode(Class)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Sets the class the resource is decoded into before it is transcoded to TranscodeType,
        // e.g. Bitmap.class.
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * @see RequestBuilder#encodeFormat(Bitmap.CompressFormat)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * @see RequestBuilder#encodeQuality(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * @see RequestBuilder#frame(long)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(
            @IntRange(from = 0) long value) {
        // The IntRange annotation is a lint hint only and adds no run-time check on negative
        // values.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    /**
     * @see RequestBuilder#format(DecodeFormat)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // A decode preference; RGB_565 for instance uses 2 bytes per pixel against 4 for
        // ARGB_8888, where the decoder honours it.
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * @see RequestBuilder#disallowHardwareConfig()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded Bitmaps out of the hardware config, so their pixels stay readable from
        // software.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * @see RequestBuilder#downsample(DownsampleStrategy)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(
            @NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * @see RequestBuilder#timeout(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
    }

    /**
     * @see RequestOptions#optionalCenterCrop()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional form skips resource types that have no matching transformation. centerCrop
        // below marks the transformation as required, so loading such a type fails instead; the
        // other optional and required pairs differ the same way.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * @see RequestOptions#centerCrop()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * @see RequestOptions#optionalFitCenter()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * @see RequestOptions#fitCenter()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * @see RequestOptions#optionalCenterInside()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * @see RequestOptions#centerInside()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * @see RequestOptions#optionalCircleCrop()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * @see RequestOptions#circleCrop()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * @see RequestOptions#transform(Transformation)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * @see RequestOptions#transform(Transformation[])
     */
    @Override
    @SuppressWarnings({"unchecked"})
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // The transformations are applied in the order given, each one to the output of the
        // previous one.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    /**
     * @see RequestOptions#transforms(Transformation[])
     */
    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    /**
     * @see RequestOptions#optionalTransform(Transformation)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * @see RequestOptions#optionalTransform(Class, Transformation)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Applies the transformation only to resources decoded as resourceClass, and does not make
        // it required for other types.
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * @see RequestOptions#transform(Class, Transformation)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * @see RequestOptions#dontTransform()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes the transformations set so far and stops an ImageView target from adding one
        // based on its scale type.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * @see RequestOptions#dontAnimate()
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * @param requestOptions The options to apply to this request.
     * @see RequestBuilder#apply(BaseRequestOptions)
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's own: settings present in requestOptions
        // replace existing ones, and settings it leaves unset keep their current values.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * @see RequestBuilder#transition(TransitionOptions)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Decides how the loaded resource replaces the placeholder, e.g. a cross-fade. The ? super
        // bound lets transition options written for a supertype be reused.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * @see RequestBuilder#listener(RequestListener)
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces every listener added before with this one, or removes them all when null;
        // addListener below appends instead.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    /**
     * @see RequestBuilder#addListener(RequestListener)
     */
    @Override
    public GlideRequest<TranscodeType> addListener(
            RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * @see RequestBuilder#error(com.bumptech.glide.RequestBuilder)
     */
    @Override
    public GlideRequest<TranscodeType> error(
            @Nullable com.bumptech.glide.RequestBuilder<TranscodeType> errorBuilder) {
        // The error builder starts only when this request fails, and its result goes to the same
        // target; unlike error(Drawable), it can load a different model.
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * @see RequestBuilder#thumbnail(com.bumptech.glide.RequestBuilder)
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail request runs alongside the main one, and its result is shown until the
        // main request finishes; null removes any thumbnail set before.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * @see RequestBuilder#thumbnail(com.bumptech.glide.RequestBuilder[])
     */
    @Override
    @SafeVarargs
    @NonNull
    @SuppressWarnings("unchecked")
    public final GlideRequest<TranscodeType> thumbnail(com.bumptech.glide.RequestBuilder<TranscodeType>... thumbnailRequests) {
        // Declared final because the language allows SafeVarargs only on methods that cannot be
        // overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    /**
     * @see RequestBuilder#thumbnail(float)
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Loads the same model again as a thumbnail scaled by sizeMultiplier, e.g. 0.25 gives a
        // quarter-size first image; values outside 0 to 1 are rejected.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * @see RequestBuilder#load(Object)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Sets the model. The typed overloads below let the superclass choose per-type handling,
        // such as the cache settings for in-memory models.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * @see RequestBuilder#load(Bitmap)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // For an in-memory Bitmap, the superclass turns off the disk cache for this request.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    /**
     * @see RequestBuilder#load(Drawable)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * @see RequestBuilder#load(String)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * @see RequestBuilder#load(Uri)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    /**
     * @see RequestBuilder#load(File)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * @see RequestBuilder#load(Integer)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        // For a resource id, the superclass also applies a signature derived from the app's
        // resources, so cache entries for that id are keyed to it.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * @see RequestBuilder#load(URL)
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * @see RequestBuilder#load(byte[])
     */
    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // For a byte array, the superclass disables disk caching and, unless that option was
        // already set, also skips the memory cache.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @SuppressWarnings("checkstyle:SuperCall")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Returns a copy with its own options and listeners, so changes to the copy leave this
        // builder untouched; the cast holds because cloning keeps the runtime class.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
