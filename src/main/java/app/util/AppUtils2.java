/*
 * Collects static helpers used across the app: string and number conversions, JS and JSON
 * escaping, Base64 id encoding, view visibility toggles, back-press forwarding to fragments,
 * RxJava scheduler transformers and subscription cleanup, Gson instances with a UTC date adapter,
 * EXIF reading, image rotation to JPEG, and device and layout queries. Most helpers stand alone.
 * The image path runs from rotateImageFile through rotateAndSaveImage to rotateAndScaleBitmap and
 * saveBitmapAsJpeg. Every Gson getter builds on a builder that installs the UTC Date adapter. The
 * only shared state is the static DecimalFormat and the two cached transformers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di2.ViewInjector;
import errorreporting.ActionInvocationException;
import app.issue.model.ExifValue;
import app.scheduler.MainScheduler;
import app.io.IoScheduler;
import logging.AppLogger;

import com.evrinex.bim.docs.data.model.NodeEntity;
import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.photo.ExifExtra;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ryanharter.auto.value.gson.AutoValueGsonTypeAdapterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import rx.Subscription;

public class AppUtils2 {
    /**
     * Pattern "#.#" keeps at most one fractional digit and drops a trailing zero; formatDecimal
     * reuses this single instance on every call.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.#");

    /**
     * Built once and handed out by getIoMainTransformer for any element type; the raw type lets
     * this one instance serve every generic T through an unchecked cast.
     */
    private static final rx.Observable.Transformer ioMainTransformer =
            (rx.Observable.Transformer<Object, Object>) AppUtils2::applyIoMainSchedulers;

    /**
     * Cached the same way as ioMainTransformer, but both subscription and observation stay on the
     * IO scheduler.
     */
    private static final rx.Observable.Transformer ioTransformer =
            (rx.Observable.Transformer<Object, Object>) AppUtils2::applyIoSchedulers;

    /**
     * Returns null only if the platform lacks UTF-8. A null text throws NullPointerException.
     */
    public static byte[] getUtf8Bytes(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException exc) {
            AppLogger.Logger.error(exc, "Failed at str.getBytes(), not UTF-8 str.");
            return null;
        }
    }

    public static boolean isNumeric(String data) {
        // Allows an optional sign, optional digits before a dot, and requires trailing digits, so
        // "-.5" and "12" match; find() accepts a match anywhere in the text rather than requiring
        // the whole string to match.
        Pattern pattern = Pattern.compile("[+-]?([0-9]*[.])?[0-9]+");
        Matcher m = pattern.matcher(data);
        return m.find();
    }

    @Nullable
    public static String doubleToString(Double d) {
        return d != null ? Double.toString(d) : null;
    }

    public static boolean isTrue(@Nullable Boolean b) {
        return b != null && b;
    }

    public static boolean areStringsEqual(String str1, String str2) {
        // Null and "" count as equal to each other, so (null, "") gives true; otherwise equals
        // decides, so ("a", null) gives false.
        return isNullOrEmpty(str1) && isNullOrEmpty(str2) || str1 != null && str1.equals(str2);
    }

    public static int integerToInt(Integer i) {
        return i == null ? 0 : i;
    }

    public static String integerToString(Integer i) {
        return i != null ? i.toString() : "";
    }

    public static String normalizeQuotes(String text) {
        // Curly single quotes, backtick and acute accent all become a straight apostrophe; the two
        // arrays are paired by index, so they must stay the same length.
        char[] oldQuotes = new char[]{'’', '‘', '`', '´'};
        char[] newQuotes = new char[]{'\'', '\'', '\'', '\''};
        // The same index pairing applies here: curly and low double quotes become a plain double
        // quote.
        char[] oldDoubleQuotes = new char[]{'“', '”', '„'};
        char[] newDoubleQuotes = new char[]{'"', '"', '"'};
        for (int i = 0; i < oldQuotes.length; i++) {
            text = text.replace(oldQuotes[i], newQuotes[i]);
        }
        for (int i = 0; i < oldDoubleQuotes.length; i++) {
            text = text.replace(oldDoubleQuotes[i], newDoubleQuotes[i]);
        }

        // Escaping runs after normalizing, so the newly straightened quotes also get backslashes.
        return escapeForJs(text);
    }

    public static String escapeForJs(String text) {
        // Backslashes are doubled first, so the backslashes added by the later steps are not
        // doubled again. Each replacement is itself escaped for the regex engine: a quote becomes
        // \", an apostrophe becomes \', and a newline or carriage return gets a backslash in front
        // of the kept character. For example, a"b becomes a\"b.
        return text.replaceAll("\\\\", "\\\\\\\\")
                .replaceAll("\"", "\\\\\\\"")
                .replaceAll("'", "\\\\\\'")
                .replaceAll("\n", "\\\\\\\n")
                .replaceAll("\r", "\\\\\\\r");
    }

    /**
     * Doubles escaped backslashes; returns an empty JSON object for null or empty input.
     */
    public static String escapeJsonBackslashes(@Nullable String json) {
        if (!isNullOrEmpty(json)) {
            // This is a literal replace, not a regex: each pair of backslashes becomes four, so an
            // escaped \\ in the text ends up as \\\\.
            return json.replace("\\\\", "\\\\\\\\");
        }
        return "{}";
    }

    public static Integer parseIntegerOrZero(String input) {
        // Anything isInteger rejects yields 0: null, empty, non-digits, and values outside int
        // range such as "2147483648"; the result is boxed.
        return AppUtils2.isInteger(input) ? Integer.parseInt(input) : 0;
    }

    public static boolean isEmptyCollection(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    private static boolean isInteger(String input) {
        if (isNullOrEmpty(input)) {
            return false;
        }

        try {
            // Parses only to validate; the value is logged and discarded, and parseIntegerOrZero
            // parses the string a second time.
            int i = Integer.parseInt(input);
            AppLogger.Logger.debug("Integer parsed: %d", i);

            return true;
        } catch (NumberFormatException exc) {
            return false;
        }
    }

    /**
     * If present, notify topmost child fragment of the container.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    public static boolean notifyChildFragmentById(@NonNull Fragment parentFragment, @IdRes int id, boolean isBack) {
        // findFragmentById returns the fragment currently shown in the container with that id,
        // which notifyFragment then tests.
        Fragment f = parentFragment.getChildFragmentManager().findFragmentById(id);
        return notifyFragment(f, isBack);
    }

    /**
     * If present, notify fragment of the FragmentActivity tagged with the class name.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    public static boolean notifyActivityFragmentByClass(
            @NonNull FragmentActivity activity, @NonNull Class<?> fragmentClass, boolean isBack) {
        // The tag looked up is the fully qualified name from getName(), so only fragments added
        // with exactly that tag are found.
        return notifyFragmentByTag(activity.getSupportFragmentManager(), fragmentClass.getName(), isBack);
    }

    /**
     * If present, notify fragment with provided tag/name.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    private static boolean notifyFragmentByTag(@NonNull FragmentManager fragmentManager, @NonNull String tag, boolean isBack) {
        Fragment f = fragmentManager.findFragmentByTag(tag);
        return notifyFragment(f, isBack);
    }

    /**
     * If present, notify child fragment tagged with the class name.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    public static boolean notifyChildFragmentByClass(@NonNull Fragment parentFragment, @NonNull Class<?> fragmentClass, boolean isBack) {
        return notifyFragmentByClass(parentFragment.getChildFragmentManager(), fragmentClass, isBack);
    }

    /**
     * If present, notify fragment tagged with the class name.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    private static boolean notifyFragmentByClass(@NonNull FragmentManager fragmentManager, @NonNull Class<?> fragmentClass, boolean isBack) {
        return notifyFragmentByTag(fragmentManager,
                fragmentClass.getName(), isBack);
    }

    /**
     * Notify fragment by asking if the backpress has been consumed.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    public static boolean notifyFragment(@Nullable Fragment f, boolean isBack) {
        // Because of short-circuiting, handleBackPress runs only on fragments implementing
        // R.BackPressHandler; a null fragment fails instanceof and yields false.
        return f instanceof R.BackPressHandler && ((R.BackPressHandler) f).handleBackPress(isBack);
    }

    /**
     * If present, notify fragment of
     * {@link rfi.BackPressHandler#handleBack(boolean)}.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false}
     * if container is not fragment or does not implement this interface.
     */
    public static boolean notifyFragmentOfType(@Nullable Fragment f, boolean isBack) {
        // Same short-circuit check as notifyFragment, but against rfi.BackPressHandler and its
        // handleBack method, so a fragment implementing only one of the two interfaces is reached
        // by only one family of these helpers.
        return f instanceof rfi.BackPressHandler && ((rfi.BackPressHandler) f).handleBack(isBack);
    }

    /**
     * If present, notify topmost child fragment of the container with
     * {@link rfi.BackPressHandler}.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    public static boolean notifyChildFragmentByIdOfType(@NonNull Fragment parentFragment, @IdRes int id, boolean isBack) {
        Fragment f = parentFragment.getChildFragmentManager().findFragmentById(id);
        return notifyFragmentOfType(f, isBack);
    }

    /**
     * If present, notify child fragment tagged with the class name with
     * {@link rfi.BackPressHandler}.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    public static boolean notifyChildFragmentByClassOfType(
            @NonNull Fragment parentFragment, @NonNull Class<?> fragmentClass, boolean isBack) {
        return notifyFragmentByClassOfType(parentFragment.getChildFragmentManager(), fragmentClass, isBack);
    }

    /**
     * If present, notify fragment tagged with the class name
     * with {@link rfi.BackPressHandler}.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    private static boolean notifyFragmentByClassOfType(@NonNull FragmentManager fragmentManager,
                                                       @NonNull Class<?> fragmentClass, boolean isBack) {
        // The tag is again the class's getName(), mirroring notifyFragmentByClass.
        return notifyFragmentByTagOfType(fragmentManager, fragmentClass.getName(), isBack);
    }

    /**
     * If present, notify fragment with provided tag/name
     * with {@link rfi.BackPressHandler}.
     *
     * @return {@code true} is consumed as reported by listener interface; {@code false} if container is not fragment.
     */
    private static boolean notifyFragmentByTagOfType(@NonNull FragmentManager fragmentManager, @NonNull String tag, boolean isBack) {
        Fragment f = fragmentManager.findFragmentByTag(tag);
        return notifyFragmentOfType(f, isBack);
    }

    public static boolean isUnknownHostError(Throwable throwable) {
        // Only one level of cause is inspected, so an UnknownHostException wrapped twice is not
        // recognized.
        return throwable instanceof UnknownHostException ||
                throwable.getCause() instanceof UnknownHostException;
    }

    public static rx.Observable<ActionEntity> handleSyncError(Throwable throwable) {
        // Offline action failures are swallowed: the stream emits a single null item and
        // completes, so downstream code must accept a null ActionEntity. Every other error is
        // reported wrapped in ActionInvocationException and then re-emitted unchanged.
        if (throwable instanceof ActionException && ((ActionException) throwable).getExceptionType() == ActionException.ExceptionType.OFFLINE) {
            AppLogger.Logger.info("Action 'Offline' error, ignoring.");

            return rx.Observable.just(null);
        } else {
            AppLogger.Logger.report(new ActionInvocationException("Error occurred during sync", throwable));

            return rx.Observable.error(throwable);
        }
    }

    public static void unsubscribeAllVarargs(@Nullable Subscription... subs) {
        // A null array is skipped, and each element goes through unsubscribeQuietly, which ignores
        // null entries.
        if (subs != null) {
            for (Subscription s : subs) {
                unsubscribeQuietly(s);
            }
        }
    }

    /**
     * Unsubscribes all subscriptions if they are present in the provided collection.
     */
    public static void unsubscribeAll(@Nullable Collection<Subscription> subs) {
        if (subs != null) {
            for (Subscription s : subs) {
                unsubscribeQuietly(s);
            }
        }
    }

    /**
     * Unsubscribes if subscription is present and is not unsubscribed already.
     */
    public static void unsubscribeQuietly(@Nullable Subscription s) {
        // Checking isUnsubscribed first makes repeated calls harmless, for example calling
        // unsubscribeAll twice on the same collection.
        if (s != null && !s.isUnsubscribed()) {
            s.unsubscribe();
        }
    }

    /**
     * Sets all view visibility to {@link View#VISIBLE}.
     */
    public static void setVisible(@Nullable View... views) {
        // Both the array and individual entries may be null; null entries are skipped without
        // stopping the loop.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sets all view visibility to {@link View#INVISIBLE}.
     */
    public static void setInvisible(@Nullable View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Sets all view visibility to {@link View#GONE}.
     */
    public static void setGone(@Nullable View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    @Nullable
    public static List<String> joinAllLists(@Nullable List<List<String>> inputLists) {
        // Stays null for null input, so the result is null rather than an empty list.
        List<String> model = null;
        if (inputLists != null) {
            model = new ArrayList<>();
            for (List<String> l : inputLists) {
                // Each inner list becomes one comma-joined string, e.g. [["a","b"],["c"]] gives
                // ["a,b","c"]; a null inner list contributes a null entry.
                model.add(joinCommaSeparated(l));
            }
        }
        return model;
    }

    /**
     * Sets view visibility to {@link View#VISIBLE} if {@code isVisible} is true or
     * {@link View#GONE} if it's not.
     */
    public static void setVisibleOrGone(boolean isVisible, @Nullable View... views) {
        if (isVisible) {
            setVisible(views);
        } else {
            setGone(views);
        }
    }

    /**
     * Sets view visibility to {@link View#VISIBLE} if {@code isVisible} is true or
     * {@link View#INVISIBLE} if it's not.
     */
    public static void setVisibleOrInvisible(boolean isVisible, @Nullable View... views) {
        if (isVisible) {
            setVisible(views);
        } else {
            setInvisible(views);
        }
    }

    public static Gson getGson() {
        // A new builder and Gson are created on each call; nothing is cached.
        return createGsonBuilder().create();
    }

    public static Gson getExposedAutoValueGson() {
        // Only fields marked with Gson's @Expose annotation are read or written.
        return createAutoValueGsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static Gson getAutoValueGson() {
        return createAutoValueGsonBuilder().create();
    }

    private static com.google.gson.GsonBuilder createAutoValueGsonBuilder() {
        // Adds the AutoValue adapters and serializeNulls, so null fields are written as JSON null
        // instead of being left out as getGson does.
        return withUtcDates(new com.google.gson.GsonBuilder())
                .registerTypeAdapterFactory(new AutoValueGsonTypeAdapterFactory())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .serializeNulls();
    }

    /**
     * Creates a Gson builder with the default date format.
     */
    private static com.google.gson.GsonBuilder createGsonBuilder() {
        // Without the AutoValue factory or serializeNulls, null fields are omitted from the
        // output.
        return withUtcDates(new com.google.gson.GsonBuilder()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    private static com.google.gson.GsonBuilder withUtcDates(com.google.gson.GsonBuilder builder) {
        // Writing always uses the UTC pattern with milliseconds. Reading tries that pattern first
        // and then falls back to the broader ISO 8601 parser.
        return builder.registerTypeAdapter(java.util.Date.class, new com.google.gson.TypeAdapter<java.util.Date>() {
            @Override
            public void write(com.google.gson.stream.JsonWriter out, java.util.Date value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(utcDateFormat().format(value));
                }
            }

            @Override
            public java.util.Date read(com.google.gson.stream.JsonReader in) throws IOException {
                // A JSON null must be consumed with nextNull before returning, or the reader stays
                // positioned on that token.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                String s = in.nextString();
                try {
                    // The strict pattern is tried first; on ParseException the text, for example
                    // one without milliseconds or with a +hh:mm offset, is retried with Gson's
                    // ISO8601Utils.
                    return utcDateFormat().parse(s);
                } catch (java.text.ParseException ignored) {
                    try {
                        return com.google.gson.internal.bind.util.ISO8601Utils.parse(s, new java.text.ParsePosition(0));
                    } catch (java.text.ParseException e) {
                        // When both parsers fail, the original text goes into the
                        // JsonSyntaxException message and the parse error is kept as its cause.
                        throw new com.google.gson.JsonSyntaxException(s, e);
                    }
                }
            }
        });
    }

    private static java.text.SimpleDateFormat utcDateFormat() {
        // A new SimpleDateFormat is created per call because instances hold mutable parse state
        // and are not thread-safe. Locale.US keeps digits ASCII on any device. The quoted 'Z' is
        // only a literal, so the zone must be set to UTC to match it.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static Gson getExposedGson() {
        return createGsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static com.google.gson.JsonElement toJsonTree(Object src) {
        // Round-trips through a JSON string, so the tree matches what getAutoValueGson writes,
        // including explicit nulls from serializeNulls.
        return new JsonParser().parse(getAutoValueGson().toJson(src));
    }

    public static <T> rx.Observable.Transformer<T, T> getIoMainTransformer() {
        // The same cached instance is returned for every T; this works because the transformer
        // only changes schedulers and passes items through unchanged.
        return ioMainTransformer;
    }

    private static rx.Observable applyIoMainSchedulers(rx.Observable o) {
        // Upstream work subscribes on the IO scheduler and results are delivered on the main
        // scheduler.
        return o.subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler());
    }

    public static <T> rx.Observable.Transformer<T, T> getIoTransformer() {
        return ioTransformer;
    }

    private static rx.Observable applyIoSchedulers(rx.Observable o) {
        // Observation also stays on IO, for chains whose results do not touch views.
        return o.subscribeOn(IoScheduler.getScheduler())
                .observeOn(IoScheduler.getScheduler());
    }

    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the VIEW
        // intent for this URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void saveCreationDate(File file, ExifValue exifValue) {
        // Nothing is written when there is no creation date, so the file's existing TAG_DATETIME
        // is kept.
        if (exifValue == null || isNullOrEmpty(exifValue.getCreationDateValue())) {
            return;
        }

        try {
            // Opens the file by path, sets only TAG_DATETIME and rewrites the EXIF block in place;
            // any failure is logged, not thrown.
            final ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_DATETIME, exifValue.getCreationDateValue());
            exif.saveAttributes();
        } catch (Exception e) {
            AppLogger.Logger.error(e, "Unable to save exif data");
        }
    }

    public static ExifExtra readExifFromPath(String path) {
        // These defaults (rotation 0, empty date) are returned unchanged if reading fails before
        // the setters run.
        ExifExtra exifExtra = new ExifExtra(0, "");

        try {
            File file = new File(path);
            final ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // getAttribute returns null when the tag is absent, so the stored date can be null
            // even on success.
            String created = exif.getAttribute(ExifInterface.TAG_DATETIME);
            // For example, ORIENTATION_ROTATE_90 gives 90, while mirrored orientations fall back
            // to 0.
            int rotationDegrees = orientationToDegrees(orientation);
            exifExtra.setCreatedDate(created);
            exifExtra.setRotation(rotationDegrees);
        } catch (Exception e) {
            AppLogger.Logger.error(e, "Unable to get exif data %s", path);
        }

        return exifExtra;
    }

    public static void rotateImageFile(Context context, File file, Uri image, int rotation) {
        try {
            Bitmap bitmap;
            // On API 29 and later the image is decoded with ImageDecoder and the requested
            // rotation is reset to 0, so only older versions rotate the pixels here.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), image));
                rotation = 0;
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), image);
            }

            // Starts at full scale; rotateAndSaveImage halves the scale after memory errors.
            rotateAndSaveImage(bitmap, file, image, rotation, 1);
        } catch (IOException e) {
            AppLogger.Logger.error(e, "Unable to rotate image - can't get bitmap");
        }
    }

    public static String getDeviceName(Context context) {
        // Reads the user-visible device name from global settings, falling back to Build.MODEL
        // when it is null or empty.
        String deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
        String name = isNullOrEmpty(deviceName) ? Build.MODEL : deviceName;
        // Upper-casing with Locale.ENGLISH avoids locale-specific case rules; a manufacturer
        // "maker" and name "m1" give "MAKER M1".
        return (Build.MANUFACTURER + " " + name).toUpperCase(Locale.ENGLISH);
    }

    private static void rotateAndSaveImage(Bitmap bitmap, File output, Uri image, int rotation, float scale) {
        try {
            // The source bitmap is kept unchanged, so a retry can start again from it at a smaller
            // scale.
            Bitmap rotatedBitmap = rotateAndScaleBitmap(bitmap, rotation, scale);
            saveBitmapAsJpeg(output, rotatedBitmap);
        } catch (OutOfMemoryError er) {
            // Retries at half scale while the scale is above 0.1: 1, 0.5, 0.25, 0.125, then 0.0625
            // is the last attempt. The error is logged after each failed attempt, including ones a
            // deeper retry recovers from; if 0.0625 also fails, nothing is saved.
            if (scale > 0.1f) {
                rotateAndSaveImage(bitmap, output, image, rotation, scale / 2);
            }
            AppLogger.Logger.error(er, "Unable to rotate image - out of memory");
        }
    }

    public static void restartToLauncher(Activity activity) {
        // The launcher is started before the caller finishes, so the caller does not remain behind
        // it.
        Intent intent = LauncherActivity.newIntent(activity);
        activity.startActivity(intent);
        activity.finish();
    }

    public static boolean isPortrait(Context context) {
        // Reads the current configuration, so the answer changes after rotation; square or
        // undefined orientation reports false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static ArrayList<ResolveInfo> findCustomTabsBrowsers(Context context) {
        final PackageManager pm = context.getPackageManager();
        // The "http" scheme with an empty host matches any app that declares it can browse web
        // links.
        Intent activityIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null));

        // Get all apps that can handle VIEW intents.
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        ArrayList<ResolveInfo> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            // Packages are kept only if they also export a service for this Custom Tabs action.
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info);
            }
        }
        return packagesSupportingCustomTabs;
    }

    private static Bitmap rotateAndScaleBitmap(Bitmap bitmap, float rotation, float scale) {
        Matrix matrix = new Matrix();

        // Scale and rotation are both post-applied, so the bitmap is shrunk first and then
        // rotated; createBitmap sizes the new bitmap to the transformed bounds.
        if (scale != 1) {
            matrix.postScale(scale, scale);
        }

        matrix.postRotate(rotation);

        // filter=true smooths pixels when scaling or rotating at angles that are not right angles.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return scaledBitmap;
    }

    @Nullable
    public static String getSingleInstructionData(List<SectionItemInstructions> instructions) {
        // Returns data only when there is exactly one instruction; null, empty or several
        // instructions give null.
        return instructions != null && instructions.size() == 1 ? instructions.get(0).data() : null;
    }

    public static File saveBitmapAsJpeg(File file, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            AppLogger.Logger.error(e, "unable to write bitmap to JPG file");
            // Null is returned only when the output stream cannot be opened; callers can treat
            // null as the failure signal.
            return null;
        } finally {
            if (out != null) {
                try {
                    // Flush and close run in finally even after an error, and their own failures
                    // are only logged as warnings.
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    AppLogger.Logger.warn(e, "unable to close bitmap to JPG file");
                }
            }
        }
        return file;
    }

    public static ExifExtra readExifFromUri(Context context, Uri file) {
        ExifExtra exifExtra = new ExifExtra(0, "");

        // try-with-resources closes the content stream once EXIF is read, even on error.
        try (InputStream ins = context.getContentResolver().openInputStream(file)) {
            final ExifInterface exif = new ExifInterface(ins);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            String created = exif.getAttribute(ExifInterface.TAG_DATETIME);
            int rotationDegrees = orientationToDegrees(orientation);
            // Same mapping as readExifFromPath; the defaults from the constructor survive an
            // IOException.
            exifExtra.setRotation(rotationDegrees);
            exifExtra.setCreatedDate(created);
        } catch (IOException e) {
            AppLogger.Logger.error(e, "Error getting exif data %s", file);
        }

        return exifExtra;
    }

    public static boolean isLargeTablet(Context context) {
        // The value comes from a boolean resource, so it follows whichever resource qualifier
        // matches the current configuration.
        return context.getResources().getBoolean(app.res.BoolResources.LARGE_TABLET);
    }

    public static boolean isTabletLayout(Context context) {
        return context.getResources().getBoolean(app.res.BoolResources.TABLET_LAYOUT);
    }

    public static <T extends NodeEntity> String joinNodeNames(List<T> ancestors) {
        // Null or empty input returns null, not an empty string.
        if (ancestors != null && ancestors.size() > 0) {
            List<String> ancestorNames = new ArrayList<>();
            for (NodeEntity n : ancestors) {
                ancestorNames.add(n.getName());
            }

            // Names are joined in list order, e.g. ["Site","Floor 1"] gives "Site > Floor 1".
            return TextUtils.join(" > ", ancestorNames);
        }

        return null;
    }


    private static int orientationToDegrees(int orientation) {
        // Only the three pure rotations map to degrees; normal, undefined, flipped and transposed
        // values all give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return 0;
        }
    }

    public static boolean isNullOrEmpty(@Nullable String string) {
        return string == null || string.isEmpty();
    }

    public static String formatDecimal(String input) {
        // Float.parseFloat throws NumberFormatException on non-numeric input; "3.14" gives "3.1"
        // and "2.0" gives "2".
        return decimalFormat.format(Float.parseFloat(input));
    }

    @Nullable
    public static List<String> splitCommaSeparated(@Nullable String list) {
        // The regex swallows whitespace around each comma, so "a , b" gives ["a","b"]. Outer
        // whitespace stays, split drops trailing empty pieces, and Arrays.asList returns a
        // fixed-size list that rejects add and remove.
        return list == null ? null : Arrays.asList(list.split("\\s*,\\s*"));
    }

    @Nullable
    public static String joinCommaSeparated(@Nullable List<String> list) {
        // TextUtils.join appends each element as an Object, so a null element appears as the text
        // "null".
        return list == null ? null : TextUtils.join(",", list);
    }

    public static String generateRandomId() {
        // UUID text is 36 ASCII characters, which Base64 turns into 48 characters with no padding
        // because 36 is a multiple of 3.
        return encodeBase64Url(UUID.randomUUID().toString());
    }

    /**
     * Copies the map with every key prefixed by {@code prefix}.
     */
    public static Map<String, Object> prefixKeys(Map<String, Object> map, String prefix) {
        // A HashMap is returned, so ordering is not kept; {"id":1} with prefix "user." gives
        // {"user.id":1}.
        Map<String, Object> prefixed = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            prefixed.put(prefix + entry.getKey(), entry.getValue());
        }
        return prefixed;
    }

    @NonNull
    public static String replaceRange(CharSequence src, Spanned dest, int start, int end) {
        // dest is copied, so the Spanned itself is not modified; dest "abcd", start 1, end 3 and
        // src "X" give "aXd". StringBuffer.replace throws if start is negative, greater than the
        // length, or greater than end.
        final String pre = dest.toString();
        final StringBuffer stringBuffer = new java.lang.StringBuffer(pre);
        stringBuffer.replace(start, end, src.toString());
        return stringBuffer.toString();
    }

    public static boolean isTextEllipsized(@NonNull TextView textView) {
        Layout layout = textView.getLayout();
        // getLayout is null until the view has been laid out, so an unmeasured TextView reports
        // false.
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        // Only the last line is checked; with 3 lines, getEllipsisCount(2) above 0 means
        // characters were hidden there.
        return (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }

    public static byte[] decodeDataUri(String url) {
        if (!isBase64ImageDataUri(url)) {
            // not a base64 encoded image data uri, not supported
            return null;
        }

        // Everything after the first comma is the payload, so "data:image/png;base64,AAAA" decodes
        // "AAAA"; Base64.decode throws IllegalArgumentException on malformed input.
        String data = url.substring(url.indexOf(',') + 1);
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return bytes;
    }

    private static boolean isBase64ImageDataUri(String url) {
        // The header before the first comma must end in ";base64" and the string must start with
        // "data:image/"; a comma at index 0, or no comma at all, fails.
        int mimeDelimiterPos = url.indexOf(',');
        if (mimeDelimiterPos <= 0 || !(url.substring(0, mimeDelimiterPos).endsWith(";base64"))) {
            // not base64 encoded
            return false;
        }

        if (!url.startsWith("data:image/")) {
            // data uri does not contain image data, not supported
            return false;
        }

        return true;
    }

    public static int interpolate(int start, int end, double position, int maxPosition) {
        // position is divided as a double before scaling and the result truncates toward zero:
        // start 0, end 100, position 1, maxPosition 3 gives 33.
        return start + (int) ((end - start) * (position / maxPosition));
    }

    public static List<Integer> indexesOf(String string, String substring) {
        if (isNullOrEmpty(string) || isNullOrEmpty(substring)) {
            return null;
        }
        List<Integer> result = new ArrayList<>();
        // Searching resumes after each full match, so matches never overlap: "aaaa" with "aa"
        // gives [0, 2]. Null or empty inputs return null instead of an empty list.
        int index = string.indexOf(substring);
        while (index >= 0) {
            result.add(index);
            index = string.indexOf(substring, index + substring.length());
        }
        return result;
    }

    public static String encodeBase64Url(String url) {
        try {
            if (isNullOrEmpty(url)) {
                return null;
            }
            // NO_WRAP keeps the output on one line; only '/' is swapped for '_', while '+' and '='
            // padding stay as in standard Base64.
            final String base64Url = Base64.encodeToString(url.getBytes("UTF-8"), Base64.NO_WRAP);
            return base64Url.replace('/', '_');
        } catch (UnsupportedEncodingException exc) {
            AppLogger.Logger.error(exc, "Failed at url.getBytes(), not UTF-8 url.");
            return null;
        }
    }

    public static String decodeBase64Url(String url) {
        try {
            if (isNullOrEmpty(url)) {
                return null;
            }
            // Reverses encodeBase64Url by turning '_' back into '/'; malformed Base64 raises
            // IllegalArgumentException, which is logged and yields null.
            String base64Url = url.replace('_', '/');
            return new String(Base64.decode(base64Url, Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException exc) {
            AppLogger.Logger.error(exc, "Failed at url.getBytes(), not UTF-8 url.");
            return null;
        } catch (IllegalArgumentException exc) {
            AppLogger.Logger.error(exc, "Failed to convert %s", url);
            return null;
        }
    }

    public static <T extends Selectable> Comparator<T> comparatorByDisplayTitle(Resources res) {
        // The comparator resolves both display titles through res on every comparison.
        return (o1, o2) -> compareByDisplayTitle(res, o1, o2);
    }

    private static int compareByDisplayTitle(Resources res, Selectable o1, Selectable o2) {
        final String name1 = o1.getDisplayTitle(res);
        final String name2 = o2.getDisplayTitle(res);
        // String.compareTo compares UTF-16 code units, so uppercase letters sort before lowercase
        // ones, and a null title throws.
        return name1.compareTo(name2);
    }

    public static boolean isPlayStoreInstalled(Context context) {
        try {
            // Presence is tested by looking up the Play Store package name; NameNotFoundException
            // means it is absent.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static double roundHalf(double value) {
        // Values below 0.5 are returned unchanged; others drop to the nearest lower x.5: 2.7 gives
        // 2.5, 3.2 gives 2.5, and 3.5 stays 3.5.
        if (value < .5) {
            return value;
        } else {
            return ((int) (value - .5)) + .5;
        }
    }

    public static String capitalize(String s) {
        if (s == null) return null;
        final int len = s.length();
        // A one-character string goes through String.toUpperCase with the English locale. Longer
        // strings change only the first char via Character.toUpperCase, and the same instance is
        // returned when that char is already uppercase.
        switch (len) {
            case 1:
                return s.toUpperCase(Locale.ENGLISH);
            default:
                char first = s.charAt(0);
                char newChar = Character.toUpperCase(first);
                return first != newChar ? newChar + s.substring(1) : s;
        }
    }

    public static ViewInjector getActivityComponent(Context context) {
        // Unwraps at most one ContextWrapper layer and then casts to R.BaseActivity, so a context
        // wrapped more deeply throws ClassCastException.
        if (!(context instanceof R.BaseActivity)) context = ((ContextWrapper) context).getBaseContext();
        return ((R.BaseActivity) context).getComponent();
    }

    public static String joinWithSeparator(String separator, Iterable<?> iterable) {
        StringBuilder builder = new StringBuilder();
        String joinPrefix = "";
        // The separator goes before every value except the first, so ", " over [1,2,3] gives "1,
        // 2, 3"; an empty iterable gives "", and a null element throws on toString.
        for (Object value: iterable) {
            builder.append(joinPrefix);
            builder.append(value.toString());
            joinPrefix = separator;
        }

        return builder.toString();
    }

    public static String joinWithEllipsis(
            Iterable<? extends CharSequence> iterable,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix) {
        // A limit of -1 tells joinToString to include every element, so the truncation marker is
        // not added.
        return joinTruncated(iterable, separator, prefix, postfix, -1, "...", null);
    }

    public static <T extends CharSequence> String joinTruncated(
            Iterable<? extends T> iterable,
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            int limit,
            CharSequence truncated,
            Function1<T, T> transform) {
        // Delegates to Kotlin's joinToString. A null transform appends elements as they are, and a
        // non-negative limit joins only that many before appending the truncated marker.
        return kotlin.collections.CollectionsKt.joinToString(
                iterable, separator, prefix,
                postfix, limit, truncated, transform);
    }
}
