/*
 * Static helpers for Android views: keyboard handling, touch-area growth, popup menus, snackbars,
 * integer input filters, list dividers, text spans, slide and fade visibility changes, assignee
 * labels and dp/px conversion. Public entry points hand work to private helpers. Click handling
 * for popups and snackbar actions runs inside paired TraceSection begin/end calls. The snackbar
 * variants all funnel into makeSnackbar, and the divider variants into setupDividerDecoration.
 * Several helpers defer work with View.post, a global-layout listener or a Handler, so their
 * effect comes after the call returns.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.assignee.AssigneeListManager;
import logging.Logger;
import app.res.AnimResources;
import app.res.DimenResources;
import app.res.DrawableResources;
import app.res.ResourceIds2;
import app.res.ids.IdIds;
import tracing.TraceSection;

/**
 * Has no fields; every method is static.
 */
public final class ViewHelpers {

    /**
     * Clears focus from a focused EditText and uses its window token; otherwise falls back to the
     * decor view's token. A null activity does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View view = activity.getCurrentFocus();
            IBinder windowToken = null;
            if (view != null && view instanceof EditText) {
                view.clearFocus();
                windowToken = view.getWindowToken();
            }

            if (windowToken == null) {
                windowToken = activity.getWindow().getDecorView().getWindowToken();
            }

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        }

    }

    /**
     * getActivity can return null for a detached fragment, and hideKeyboard ignores null.
     */
    public static void hideFragmentKeyboard(Fragment fragment) {
        if (fragment != null) {
            hideKeyboard(fragment.getActivity());
        }
    }

    /**
     * Deferred with post so the hit rect is read after the parent has laid the view out. The
     * parent must be a View. A parent holds one TouchDelegate, so expanding a second child of the
     * same parent replaces the first.
     */
    public static void expandTouchArea(@NonNull final View view, final float touchSize) {
        final View parent = (View) view.getParent();

        parent.post(() -> applyTouchDelegate(view, touchSize, parent));
    }

    public static void clearToolbarTitle(Toolbar toolbar) {
        toolbar.setTitle(" ");
    }

    /**
     * endSection sits in finally, so the trace section is closed even if inflating the menu
     * throws.
     */
    private static void showPopupMenu(View anchor, @MenuRes int menu, PopupMenu.OnMenuItemClickListener listener, final View clickedView) {
        TraceSection.beginSection(clickedView);
        try {
            inflatePopupMenu(anchor, menu, listener, clickedView);
        } finally {
            TraceSection.endSection();
        }
    }

    /**
     * Runs the default snackbar action inside a trace section keyed on the clicked view, closed in
     * finally.
     */
    private static void snackbarActionClick(Snackbar snackbar, View view) {
        TraceSection.beginSection(view);
        try {
            dismissSnackbar(snackbar, view);
        } finally {
            TraceSection.endSection();
        }
    }

    /**
     * Builds a new PopupMenu anchored to anchor on every call, inflates the menu resource into it
     * and shows it at once.
     */
    private static void inflatePopupMenu(View anchor, @MenuRes int menu, PopupMenu.OnMenuItemClickListener listener, View clickedView) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        Menu mMenu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(menu, mMenu);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    /**
     * Fakes a tap by sending a DOWN and an UP at (0, 0) with the same timestamp. When asked, it
     * then moves the cursor past the last character.
     */
    private static void tapEditText(EditText editText, boolean selectionToEnd) {
        long now = SystemClock.uptimeMillis();
        editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));

        if (selectionToEnd) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Hit rect is in parent coordinates, as TouchDelegate expects. The float is truncated by the
     * int compound assignment: rect (10,20,30,40) with touchSize 8.5 becomes (2,12,38,48).
     */
    private static void applyTouchDelegate(@NonNull View view, float touchSize, View parent) {
        Rect rect = new Rect();
        view.getHitRect(rect);

        rect.top -= touchSize;
        rect.left -= touchSize;
        rect.bottom += touchSize;
        rect.right += touchSize;

        parent.setTouchDelegate(new TouchDelegate(rect, view));
    }

    /**
     * InputFilter contract: null accepts the edit and "" rejects it. An empty source, as in a
     * deletion, is always accepted. The text built by AppUtils2.replaceRange is parsed, so
     * non-digits or values beyond int range are rejected. With maxValue 100, a result of "123" is
     * rejected and "99" accepted.
     */
    private static CharSequence integerInputFilter(int maxValue, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        String newString = AppUtils2.replaceRange(source, dest, dstart, dend);
        int valueInInteger;

        try {
            valueInInteger = Integer.parseInt(newString);
        } catch (NumberFormatException ex) {
            Logger.e("Error parsing string to int");
            return "";
        }

        if (valueInInteger > maxValue) {
            return "";
        }

        return null;
    }

    private static void dismissSnackbar(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    /**
     * Divides by densityDpi/160 from the system resources: at 320 dpi the factor is 2, so 100 px
     * becomes 50 dp.
     */
    public static float pxToDp(float px) {
        return (px / (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Disables change animations of the recycler view's item animator.
     */
    public static void disableChangeAnimations(@Nullable RecyclerView recyclerView) {
        // Null-safe. Only a SimpleItemAnimator exposes this switch; any other animator is left
        // unchanged.
        if (recyclerView != null) {
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }
    }

    public static void setInputFilter(@NonNull TextView textView, InputFilter inputFilter) {
        // Replaces every filter the view already had, such as a length limit, with this single
        // one.
        textView.setFilters(new InputFilter[]{inputFilter});
    }

    public static void setIntegerFilter(@NonNull TextView textView, int maxValue) {
        setInputFilter(textView, (source, start, end, dest, dstart, dend) ->
                integerInputFilter(maxValue, source, start, end, dest, dstart, dend));
    }

    /**
     * Disabling removes all filters, not only the integer one.
     */
    public static void setIntegerFilterEnabled(@NonNull TextView textView, boolean isEnabled, int maxValue) {
        if (isEnabled) setIntegerFilter(textView, maxValue);
        else textView.setFilters(new InputFilter[0]);
    }

    public static void tintDrawable(@NonNull Drawable drawable, int color) {
        // mutate first, so other users of the same drawable resource are not tinted. SRC_IN keeps
        // the drawable's alpha shape and replaces its color.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    // Works only for image views with one resource set to "src" attribute
    public static void tintImageView(@NonNull ImageView imageView, int color) {
        tintDrawable(imageView.getDrawable(), color);
    }

    public static void applyCollapsingTypeface(Context context, CollapsingToolbarLayout toolbarLayout) {
        Typeface typeface = FontManager.loadDefaultTypeface(context);
        toolbarLayout.setCollapsedTitleTypeface(typeface);
        toolbarLayout.setExpandedTitleTypeface(typeface);
    }

    public static void setSquareSizeRes(@Nullable final View view, @DimenRes int valueRes) {
        if (view != null) {
            // Converted to whole pixels, and the same value is used for width and height.
            int value = view.getResources().getDimensionPixelSize(valueRes);
            setViewSize(view, value, value);
        }
    }

    public static void setViewSize(@Nullable final View view, int width, int height) {
        if (view != null) {
            // The view must already have layout params. They are changed and set back so the view
            // requests a new layout.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    public static Snackbar showSnackbar(@NonNull View view, @StringRes int message) {
        // Long duration with the default action text, which dismisses the snackbar.
        return showSnackbarWithLength(view, message, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showSnackbarWithLength(@NonNull View view, @StringRes int message, int duration) {
        // A null listener makes makeSnackbar use its dismiss action.
        return makeSnackbar(view, message, duration, true, ResourceIds2.snackbarDefaultAction, null);
    }

    public static Snackbar showSnackbarNoAction(@NonNull View view, @StringRes int message, int duration) {
        // actionText 0 is never read, because showAction is false.
        return makeSnackbar(view, message, duration, false, 0, null);
    }

    public static Snackbar showSnackbarAction(@NonNull View view, @StringRes int message, int duration, boolean showAction, @StringRes int actionText) {
        return makeSnackbar(view, message, duration, showAction, actionText, null);
    }

    public static Snackbar makeSnackbar(@NonNull View view, @StringRes int message, int duration, boolean showAction, @StringRes int actionText,
                                        View.OnClickListener onAction) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        // The message is capped at two lines only when the text view is found by this id.
        TextView snackbarTextView = (TextView) snackbar.getView().findViewById(IdIds.snackbarText);

        if (snackbarTextView != null) {
            snackbarTextView.setMaxLines(2);
        }
        if (showAction) {
            // Without a supplied listener, the action dismisses the snackbar through the traced
            // click path.
            snackbar.setAction(actionText, onAction != null ? onAction : v -> snackbarActionClick(snackbar, v));
        }

        // Already showing when returned, so callers only keep the reference, for example to
        // dismiss it.
        snackbar.show();
        return snackbar;
    }

    public static void transitionViews(Context context, @NonNull View viewIn, View... viewsOut) {
        // Other views slide out first. viewIn slides in only when it is not already VISIBLE, so
        // repeated calls don't replay the animation.
        ViewHelpers.hideViews(context, viewsOut);

        if (viewIn.getVisibility() != View.VISIBLE) {
            Animation enterAnimation = AnimationUtils.loadAnimation(context, AnimResources.slideIn);
            viewIn.startAnimation(enterAnimation);
            AppUtils2.setVisible(viewIn);
        }
    }

    /**
     * Only visible views are animated and set GONE; hidden ones are left untouched.
     */
    public static void hideViews(Context context, View... views) {
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                Animation slideOut = AnimationUtils.loadAnimation(context, AnimResources.slideOut);
                view.startAnimation(slideOut);
                AppUtils2.setGone(view);
            }
        }
    }

    public static void setBackgroundColorRes(View view, @ColorRes int colorRes) {
        // The background must be a GradientDrawable, such as a shape drawable; any other
        // background throws ClassCastException on the cast.
        GradientDrawable bg = (GradientDrawable) view.getBackground();
        bg.setColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void addDividerDecoration(@NonNull RecyclerView recyclerView) {
        addDividerDecorationWithOffset(recyclerView, 0, true);
    }

    public static void addDividerDecorationWithOffset(@NonNull RecyclerView recyclerView,
                                                      @DimenRes int lastItemOffsetRes,
                                                      boolean excludeLastItem) {
        // Parameter order differs here: excludeLastItem comes before the offset resource.
        setupDividerDecoration(recyclerView, excludeLastItem, lastItemOffsetRes, DrawableResources.divider);
    }

    /**
     * Sets a new vertical LinearLayoutManager on the recycler, replacing any earlier one. The
     * decoration takes its orientation from that manager.
     */
    public static void setupDividerDecoration(@NonNull RecyclerView recyclerView, final boolean excludeLastItem, @DimenRes int lastItemOffsetRes,
                                              @DrawableRes final int dividerDrawableRes) {
        final Context context = recyclerView.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, dividerDrawableRes);
        DividerItemDecoration decoration = new DividerItemDecoration(context, manager.getOrientation()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // With 10 items, only position 9 counts as last.
                boolean isLastItem = position == parent.getAdapter().getItemCount() - 1;
                // When excludeLastItem is true, lastItemOffsetRes is not read.
                if (excludeLastItem) {
                    if (isLastItem) {
                        outRect.setEmpty();
                        return;
                    }
                } else if (isLastItem && lastItemOffsetRes != 0) {
                    outRect.bottom = context.getResources().getDimensionPixelSize(lastItemOffsetRes);
                }

                super.getItemOffsets(outRect, view, parent, state);
            }
        };
        decoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(manager);
    }

    public static void appendColoredText(TextView textView, CharSequence text, int color) {
        // The span covers the whole appended piece. EXCLUSIVE_EXCLUSIVE keeps text appended later
        // from taking its color.
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(ss);
    }

    /**
     * Each index from AppUtils2.indexesOf is taken as a match start, and bold runs for
     * searchText.length() characters. The search runs over a lower-cased copy of the input, so
     * searchText is expected in lower case. The passed builder is changed in place and returned.
     */
    public static SpannableStringBuilder boldMatches(SpannableStringBuilder input, String searchText) {
        List<Integer> matches;
        String inputString = input.toString().toLowerCase();
        matches = AppUtils2.indexesOf(inputString, searchText);

        if (!AppUtils2.isEmptyCollection(matches)) {
            for (Integer match : matches) {
                input.setSpan(new StyleSpan(Typeface.BOLD), match, match + searchText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return input;
    }

    public static void adjustPaddingOnLayout(final TextView descriptionView,
                                             final View viewToPad,
                                             final View viewToHide,
                                             final View viewToToggle) {
        // Uses the default bold-labels padding resource.
        adjustPaddingOnLayoutWithRes(descriptionView, viewToPad, viewToHide, viewToToggle,
                DimenResources.boldLabelsPadding);
    }

    /**
     * After the next layout, shows viewToToggle only if the text is ellipsized, hides viewToHide and sets the
     * bottom padding of viewToPad (none if the text is ellipsized).
     */
    public static void adjustPaddingOnLayoutWithRes(final TextView descriptionView,
                                                    final View viewToPad,
                                                    final View viewToHide,
                                                    final View viewToToggle,
                                                    int boldLabelsPadding) {
        // Runs once, after the next layout, when the TextView can report whether its text was
        // ellipsized.
        final ViewTreeObserver treeObserver = descriptionView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Context context = descriptionView.getContext();

                boolean isEllipsized = AppUtils2.isTextEllipsized(descriptionView);

                viewToToggle.setVisibility(isEllipsized ? View.VISIBLE : View.GONE);
                viewToHide.setVisibility(View.GONE);

                // Dimension resource converted with truncation. An ellipsized description gets
                // zero bottom padding.
                int padding = isEllipsized
                        ? 0
                        : (int) context.getResources().getDimension(boldLabelsPadding);

                viewToPad.setPadding(viewToPad.getPaddingLeft(), viewToPad.getPaddingTop(), viewToPad.getPaddingRight(), padding);
                // The observer is fetched again rather than reusing treeObserver, since one
                // obtained earlier can stop being alive. Removing the listener keeps the
                // adjustment to a single run.
                descriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public static void clearFocus(@Nullable Activity activity) {
        // Does nothing when there is no activity or no focused view.
        if (activity != null && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    public static void setMenuOnClick(View v, @MenuRes int menuRes, PopupMenu.OnMenuItemClickListener listener) {
        // The popup is anchored to v itself, and any click listener set on v before is replaced.
        v.setOnClickListener(view -> showPopupMenu(v, menuRes, listener, view));
    }

    public static void releaseRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Detaching the adapter and layout manager lets the recycler drop its views and its
            // references to them.
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(null);
        }
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 1.5, 3 dp becomes 4.5 and rounds to 5 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void showView(Context context, @NonNull View viewToShow) {
        if (viewToShow.getVisibility() != View.VISIBLE) {
            // Fades in only views that are not already VISIBLE.
            viewToShow.startAnimation(AnimationUtils.loadAnimation(context, AnimResources.fadeIn));
            AppUtils2.setVisible(viewToShow);
        }
    }

    public static void fadeOutViews(Context context, View... viewsToHide) {
        for (View view1 : viewsToHide) {
            if (view1.getVisibility() == View.VISIBLE) {
                // Only visible views fade out and become GONE.
                view1.startAnimation(AnimationUtils.loadAnimation(context, AnimResources.fadeOut));
                AppUtils2.setGone(view1);
            }
        }
    }

    public static void focusEditTextDelayed(EditText editText, boolean selectionToEnd) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a Looper
        // thread such as the main thread. The tap runs 200 ms later.
        new Handler().postDelayed(() -> tapEditText(editText, selectionToEnd), 200L);
    }

    public static void toggleKeyboard(Activity activity) {
        if (activity != null) {
            // Hides the keyboard through the decor view's window token, then calls
            // toggleSoftInput.
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // hide keyboard
            inputManager.hideSoftInputFromWindow(activity
                    .getWindow().getDecorView().getWindowToken(), 0);

            // toggle keyboard
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @NonNull
    public static String assigneeDisplayName(Resources resources,
                                             @Nullable AssigneeEntity assignee,
                                             boolean hasPermission,
                                             @StringRes int unassignedResId,
                                             @NonNull String assigneeName) {
        // Without permission the result is always "". With permission, a found assignee wins; an
        // empty name gives the unassigned string; otherwise the suffix is added only if it is
        // missing, so passing a result back in doesn't add it twice.
        if (hasPermission) {
            if (assignee != null) {
                return assignee.nameRaw();
            } else if (assigneeName.isEmpty()) {
                return resources.getString(unassignedResId);
            } else if (!assigneeName.contains(resources.getString(ResourceIds2.assigneeNameSuffix))) {
                return assigneeName + resources.getString(ResourceIds2.assigneeNameSuffix);
            } else {
                return assigneeName;
            }
        } else {
            return "";
        }
    }

    @Nullable
    public static String assigneeDisplayNameFor(Resources resources,
                                                AssigneeListManager assigneeRepository,
                                                boolean hasPermission,
                                                String assigneeId,
                                                @StringRes int unassignedResId,
                                                @NonNull String assigneeName) {
        // findById may give no entity, and the name-based rules then decide.
        AssigneeEntity assignee = assigneeRepository.findById(assigneeId);
        return ViewHelpers.assigneeDisplayName(resources, assignee, hasPermission, unassignedResId, assigneeName);
    }

    /**
     * Scans from the last child back: for children [VISIBLE, GONE, VISIBLE, INVISIBLE] it returns
     * 2. It returns -1 for null, for no children or when none is visible.
     */
    public static int lastVisibleChildIndex(@Nullable ViewGroup viewGroup) {
        if (viewGroup == null || viewGroup.getChildCount() == 0) {
            return -1;
        }
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    public static int dipToPixels(Context context, float dipValue) {
        // Uses the context's display metrics and truncates: at density 2.5, 3 dp becomes 7.5 and
        // then 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    public static int getScreenHeight() {
        // Read from the system Resources, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}
