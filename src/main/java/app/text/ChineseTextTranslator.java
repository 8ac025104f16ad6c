/*
 * Maps Chinese display strings through JSON dictionaries bundled as raw resources, each loaded
 * once into a lazily filled static cache. translate returns its input unchanged unless the
 * cz_chart_simp flag is true, and then delegates to translateWith using the simp dictionary.
 * translateWith tries an exact lookup and then recursive splits. getHantJson exposes the other
 * dictionary under the same flag.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts text through the bundled JSON dictionaries when the resource flag enables it.
 */
public final class ChineseTextTranslator {

    /**
     * Null and empty input come back as they are, before any resource is read.
     */
    public static String translate(Context context, String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        Resources resources = context.getResources();
        if (!resources.getBoolean(R.bool.cz_chart_simp)) {
            return input;
        }
        return translateWith(SimpJsonCache.load(resources), input);
    }

    /**
     * Looks up the whole text first, then both halves of a "静应：… 动应：…" pair, then each line.
     */
    public static String translateWith(JSONObject simpText, String input) {
        // optString returns the input itself when the key is missing, so an unchanged result means
        // "no mapping" and the splitting cases are tried.
        String translated = simpText.optString(input, input);
        if (!translated.equals(input)) {
            return translated;
        }

        int separator = input.indexOf(" 动应：");
        // The prefix is three characters and the marker, with its leading space, is four. The
        // static half is therefore substring(3, separator) and the dynamic half starts at
        // separator + 4. Both halves recurse, and the result uses its own fixed prefixes.
        if (input.startsWith("静应：") && separator >= 3) {
            String staticText = translateWith(simpText, input.substring(3, separator));
            String dynamicText = translateWith(simpText, input.substring(separator + 4));
            return "靜應：" + staticText + " 動應：" + dynamicText;
        }

        if (input.contains("\n")) {
            // A limit of -1 keeps trailing empty lines, so a text ending in a newline keeps that
            // newline after rejoining.
            String[] parts = input.split("\n", -1);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    builder.append('\n');
                }
                builder.append(translateWith(simpText, parts[i]));
            }
            return builder.toString();
        }
        return input;
    }

    /**
     * On a read or parse failure it logs and returns an empty object. Lookups then fall through to
     * the input, and the empty object is cached like a real one.
     */
    public static JSONObject loadJson(Resources resources, int resId) {
        try (InputStreamReader reader = new InputStreamReader(resources.openRawResource(resId), StandardCharsets.UTF_8)) {
            StringBuilder content = new StringBuilder();
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                content.append(buffer, 0, read);
            }
            return new JSONObject(content.toString());
        } catch (IOException | JSONException e) {
            Log.e("CZSellatecText", "Unable to read built-in Hant text", e);
            return new JSONObject();
        }
    }

    /**
     * Each of the two characters is replaced by its own translate result, which is the character
     * itself when the flag is off.
     */
    public static String translateSpecialChars(Context context, String input) {
        if (input == null) return null;
        return input.replace("闰", translate(context, "闰"))
                .replace("腊", translate(context, "腊"));
    }

    /**
     * Returns null rather than a dictionary when the flag is false.
     */
    public static JSONObject getHantJson(Context context) {
        Resources resources = context.getResources();
        return resources.getBoolean(R.bool.cz_chart_simp)
                ? HantJsonCache.load(resources)
                : null;
    }

    public static final class HantJsonCache {
        public static JSONObject cache;

        /**
         * Synchronized so concurrent first calls load the raw resource only once; later calls
         * return the same object.
         */
        public static synchronized JSONObject load(Resources resources) {
            if (cache == null) {
                cache = loadJson(resources, R.raw.czqm_hant);
            }
            return cache;
        }
    }

    public static final class SimpJsonCache {
        public static JSONObject cache;

        public static synchronized JSONObject load(Resources resources) {
            if (cache == null) {
                cache = loadJson(resources, R.raw.czqm_simp);
            }
            return cache;
        }
    }

}
