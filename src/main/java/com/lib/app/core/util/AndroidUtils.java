/*
 * Stateless static helpers. Several of them resolve resources through
 * CoreApplication.getApplication(), so they work only after the application's onCreate has run.
 * Most view helpers return quietly on a null view or context. The share, browser and handler
 * helpers do not check for null.
 */
package com.lib.app.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.listener.MyCallback;

/**
 * Android helpers: string resources with arguments, dp/px, view sizes and styles, clipboard,
 * sharing and network state.
 */
public class AndroidUtils {

    /**
     * Private constructor: only the static methods are used.
     */
    private AndroidUtils() {
    }

    /**
     * String resource of the application, formatted with args; it follows the language set on the
     * application's resources.
     */
    public static String getStr(int id, Object... args) {
        // Throws a NullPointerException if called before CoreApplication.onCreate has set the
        // instance.
        return getStr(CoreApplication.getApplication(), id, args);
    }

    public static String getStr(Context context, int id, Object... args) {
        // Without args, getString(id) does no formatting, so a literal % in the resource is
        // returned as written. This also covers an explicit null array.
        if (args == null || args.length == 0) {
            return context.getResources().getString(id);
        }
        return context.getResources().getString(id, args);
    }

    /**
     * String resource with one integer argument, e.g. "%d nights".
     */
    public static String getInt(int id, int value) {
        return getInt(CoreApplication.getApplication(), id, value);
    }

    public static String getInt(Context context, int id, int value) {
        // The int is boxed as a format argument, so the resource must use %d (or %s).
        return context.getResources().getString(id, value);
    }

    /**
     * These fixed-arity helpers follow java.util.Formatter rules: extra arguments are ignored, and
     * a placeholder with no argument throws MissingFormatArgumentException.
     */
    public static String getTwoInt(Context context, int id, int first, int second) {
        return context.getResources().getString(id, first, second);
    }

    public static String getTwoStr(Context context, int id, String first, String second) {
        return context.getResources().getString(id, first, second);
    }

    public static String getThreeStr(Context context, int id, String first, String second, String third) {
        return context.getResources().getString(id, first, second, third);
    }

    /**
     * @return the trimmed text of the view, never null.
     */
    public static String getText(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        // Trimming means text of only spaces gives "".
        return textView.getText().toString().trim();
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(StrUtil.formatStr(text));
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dp at density 2.75: 27.5
        // + 0.5 = 28.0 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // Same rounding the other way, e.g. 100 px at density 3: 33.33 + 0.5 = 33.83 gives 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the text size from a dimension resource, taken as pixels so sp dimensions keep their
     * scaling.
     */
    public static void setTextSize(TextView textView, int dimenId) {
        if (textView == null) {
            return;
        }
        // getDimension already applies density, and font scale for sp, so passing the result as PX
        // avoids scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(dimenId));
    }

    /**
     * Shows the view only when isShow is true and it has text; otherwise it is GONE.
     */
    public static void setVisibilityTextView(TextView textView, boolean isShow) {
        if (textView == null) {
            return;
        }
        // Only empty text counts as no text; text made only of spaces still shows the view.
        boolean hasText = textView.getText() != null && textView.getText().length() > 0;
        textView.setVisibility(isShow && hasText ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes a text field read-only (noEditing true) or editable again: it then takes no focus, so
     * no keyboard or cursor appears.
     */
    public static void textNoEditing(TextView textView, boolean noEditing) {
        if (textView == null) {
            return;
        }
        // Both focus flags are switched so that neither touch nor keyboard navigation can focus
        // the field. Focus is cleared only when locking, and unlocking does not request focus.
        textView.setFocusable(!noEditing);
        textView.setFocusableInTouchMode(!noEditing);
        textView.setCursorVisible(!noEditing);
        if (noEditing) {
            textView.clearFocus();
        }
    }

    public static void setRadioCheck(RadioButton radioButton, boolean checked) {
        if (radioButton != null) {
            radioButton.setChecked(checked);
        }
    }

    /**
     * Height the view needs at its current width (the screen width before layout), measured even
     * when it is not laid out yet.
     */
    public static int getHeight(View view) {
        // Before layout the width is 0, so the full screen width is used, e.g. a view not yet laid
        // out on a 1080 px screen is measured at 1080 px.
        int width = view.getWidth() > 0 ? view.getWidth()
                : view.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the view report the full height its content wants at that width.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static int getStatusBarHeight(Context context) {
        // The platform dimen is looked up by name; when it is missing, the result is 0 and not an
        // exception.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Sizes a banner container to the screen width less marginDp (both sides together) and a
     * height of 2/5 of that width.
     */
    public static void initBannerWidth(Context context, View banner, int marginDp) {
        if (context == null || banner == null) {
            return;
        }
        // Example: a 1080 px screen with marginDp 30 at density 3 gives 1080 - 90 = 990 px wide
        // and 990 * 2 / 5 = 396 px high (integer division).
        int width = context.getResources().getDisplayMetrics().widthPixels - dp2px(context, marginDp);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        if (lp == null) {
            // A view not yet added to a parent has no params, so plain ViewGroup.LayoutParams are
            // created.
            lp = new ViewGroup.LayoutParams(width, width * 2 / 5);
        } else {
            lp.width = width;
            lp.height = width * 2 / 5;
        }
        banner.setLayoutParams(lp);
    }

    /**
     * Half-turn spin of the swap icon, 300 ms.
     */
    public static void startAnimRotate(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // The pivot is the view's centre (0.5 of its own size). fillAfter is not set, so the view
        // is drawn at its original angle again once the 300 ms run ends.
        RotateAnimation rotate = new RotateAnimation(0f, 180f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setInterpolator(AnimationUtils.loadInterpolator(context,
                android.R.anim.accelerate_decelerate_interpolator));
        imageView.startAnimation(rotate);
    }

    /**
     * Rounded background: radiusDp corners, solid fill and a 1 dp stroke, both colour resources.
     */
    public static void setShapeBackground(Context context, View view, int radiusDp, int solidColorId, int strokeColorId) {
        if (context == null || view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // The radius is given in dp and converted to pixels here; the stroke is always 1 dp.
        drawable.setCornerRadius(dp2px(context, radiusDp));
        drawable.setColor(ContextCompat.getColor(context, solidColorId));
        drawable.setStroke(dp2px(context, 1), ContextCompat.getColor(context, strokeColorId));
        view.setBackground(drawable);
    }

    /**
     * Outline in a colour given as text (e.g. "#FF6600"), strokeWidth pixels wide, with no fill.
     */
    public static void setShapeBackground(View view, int strokeWidth, String color) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // The corner radius is tied to the stroke, e.g. a 2 px stroke gives 4 px corners.
        drawable.setCornerRadius(strokeWidth * 2f);
        drawable.setColor(Color.TRANSPARENT);
        // Color.parseColor throws IllegalArgumentException for text it does not recognise.
        drawable.setStroke(strokeWidth, Color.parseColor(color));
        view.setBackground(drawable);
    }

    /**
     * Small outlined label, text and border in the colour resource.
     */
    public static TextView getTagView(Context context, int colorId, int strId) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 5 dp left margin spaces tags placed in a row. These are LinearLayout params, made for
        // a LinearLayout parent.
        lp.setMargins(dp2px(context, 5), 0, 0, 0);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        // setTextSize(float) takes sp, so the label follows the user's font scale.
        textView.setTextSize(10f);
        int color = ContextCompat.getColor(context, colorId);
        textView.setTextColor(color);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp2px(context, 2));
        drawable.setStroke(dp2px(context, 1), color);
        textView.setBackground(drawable);
        int padding = dp2px(context, 3);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(strId);
        return textView;
    }

    /**
     * Adds the text to the flexbox one character per view, so it wraps anywhere and views added
     * after it (stars, tags) follow the last character. type 1 is a title (17 sp, bold), type 2
     * a normal line (15 sp).
     */
    public static void setFlexboxStr(Context context, FlexboxLayout flexboxLayout, String str, int type) {
        if (context == null || flexboxLayout == null || StrUtil.isEmpty(str)) {
            return;
        }
        int color = ContextCompat.getColor(context, com.lib.app.core.R.color.black_0);
        for (int i = 0; i < str.length(); ) {
            // charCount keeps surrogate pairs together, e.g. "A😀" gives two views: i goes 0 → 1 →
            // 3, so the emoji is not split into two broken chars.
            int end = i + Character.charCount(str.codePointAt(i));
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Font padding is off so the one-character views sit tight, both within a line and
            // between wrapped lines.
            textView.setIncludeFontPadding(false);
            textView.setTextColor(color);
            textView.setTextSize(type == 1 ? 17f : 15f);
            if (type == 1) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setText(str.substring(i, end));
            flexboxLayout.addView(textView);
            i = end;
        }
    }

    /**
     * Colours every occurrence of target inside text and makes it clickable; the builder must hold
     * text. Returns the same builder.
     */
    public static SpannableStringBuilder stringBuilder(SpannableStringBuilder builder, String text, int colorId,
                                                       String target, MyCallback callback) {
        if (builder == null || StrUtil.isEmpty(text) || StrUtil.isEmpty(target)) {
            return builder;
        }
        // The colour is resolved against the application context, not the screen's own context.
        int color = ContextCompat.getColor(CoreApplication.getApplication(), colorId);
        // Positions found in text are used directly as positions in builder, so text must match
        // the builder's content from index 0. setSpan throws IndexOutOfBoundsException if a match
        // ends beyond the builder's length.
        int start = text.indexOf(target);
        while (start >= 0) {
            int end = start + target.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent press colour means a tap shows no highlight. As with any
            // ClickableSpan, the TextView needs LinkMovementMethod for taps to reach it.
            builder.setSpan(new Clickable(v -> {
                if (callback != null) {
                    callback.callback();
                }
            }, color, Color.TRANSPARENT), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so overlapping matches are skipped, e.g. target
            // "aa" in "aaa" gets one span, at 0–2.
            start = text.indexOf(target, end);
        }
        return builder;
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) CoreApplication.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The label "text" is only the clip's description; the clipboard content is the plain
            // text.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Opens the system share sheet with the text.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser's heading to the system. NEW_TASK lets a non-activity
        // context, such as the application, start it.
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens the url in the browser.
     */
    public static void shareBrowser(Context context, String url) {
        // Uri.parse does not check the url. If no app can handle it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends what with a number in arg1 (e.g. a download percentage).
     */
    public static void sendMsg(Handler handler, int what, int arg1) {
        // obtainMessage takes a pooled Message that already has this handler as its target.
        Message message = handler.obtainMessage(what);
        message.arg1 = arg1;
        handler.sendMessage(message);
    }

    /**
     * Sends what with a text in obj (e.g. a file path).
     */
    public static void sendMsg(Handler handler, int what, String obj) {
        // The string travels in obj; arg1 stays 0.
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessage(message);
    }

    /**
     * @return whether the device has a connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkValid(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Being connected means a network link is up, not that the internet or the server can be
        // reached.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
