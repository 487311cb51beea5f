// Stand-in for the Easemob chat demo's emoji table (demo source, in no artifact). Each public field is named like
// the expression's drawable (R.drawable.<name>) and holds the text the emoji grid inserts, a bracketed token;
// getSmiledText shows each known token as its drawable where the app has one.
package com.easemob.helpdeskdemo.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class SmileUtils {
    public static final String emoji_smile = "[微笑]";
    public static final String emoji_laugh = "[大笑]";
    public static final String emoji_wink = "[眨眼]";
    public static final String emoji_shy = "[害羞]";
    public static final String emoji_cry = "[大哭]";
    public static final String emoji_angry = "[发怒]";
    public static final String emoji_surprise = "[惊讶]";
    public static final String emoji_sad = "[难过]";
    public static final String emoji_proud = "[得意]";
    public static final String emoji_sleepy = "[困了]";
    public static final String emoji_kiss = "[亲亲]";
    public static final String emoji_heart = "[爱心]";
    public static final String emoji_like = "[点赞]";
    public static final String emoji_handshake = "[握手]";
    public static final String emoji_flower = "[鲜花]";
    public static final String emoji_ok = "[好的]";

    /** token -> drawable name, in field order. */
    private static final Map<String, String> emoticons = new LinkedHashMap<String, String>();

    static {
        for (Field field : SmileUtils.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                try {
                    emoticons.put((String) field.get(null), field.getName());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static boolean containsKey(String key) {
        return emoticons.containsKey(key);
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        String plain = text.toString();
        for (Map.Entry<String, String> entry : emoticons.entrySet()) {
            int drawable = context.getResources().getIdentifier(entry.getValue(), "drawable", context.getPackageName());
            if (drawable == 0) {
                continue;
            }
            for (int at = plain.indexOf(entry.getKey()); at >= 0; at = plain.indexOf(entry.getKey(), at + 1)) {
                spannable.setSpan(new ImageSpan(context, drawable), at, at + entry.getKey().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
