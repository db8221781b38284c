package cn.daltefen.ipshanghai.ui.work.utils;

import android.webkit.WebView;

import cn.daltefen.ipshanghai.App;
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WebContentUtils {

    /**
     * The result is always the JSON of an empty map, "{}", which becomes the argument of the
     * page's webOnChange.
     */
    public static String buildSettingsJson(boolean isSize, boolean isFont, boolean isNet) {
        Map<String, Object> map = new HashMap<>(1);
        return new Gson().toJson(map);
    }

    /**
     * 获取当前页面缩放比例
     */
    public static float getWebScale(WebView webView) {
        return webView.getScale();
    }

    /**
     * 包一层标签
     */
    public static String wrapHtml(String strHtml) {
        // The first six %s take the asset root, so styles and scripts load from the app's assets.
        // The next three are CSS classes on the wrapper div, with the network class chosen by
        // App.isDebug. strHtml goes into the div as is, and a null becomes "null".
        return String.format("<!DOCTYPE html>\n" +
            "<html lang=\"cn\">\n" +
            "    <head>\n" +
            "        <meta charset=\"UTF-8\">\n" +
            "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "        <link rel=\"stylesheet\" href=\"%s/dist/css/fontjpt.css\">\n" +
            "        <link rel=\"stylesheet\" href=\"%s/dist/css/jptnews_detail.min.css\">\n" +
            "        <script src=\"%s/dist/js/jquery-1.8.3.min.js\"></script>\n" +
            "        <script src=\"%s/dist/js/audioplayer.min.js\"></script>\n" +
            "        <script src=\"%s/dist/js/jptnews_detail.min.js\"></script>\n" +
            "        <script src=\"%s/dist/js/lazyload.min.js\"></script>\n" +
            "   </head>\n" +
            "   <body>\n" +
            "        <div class=\"jptnew_detail %s %s %s\">%s</div>\n" +
            "   </body>\n" +
            "</html>", "file:///android_asset", "file:///android_asset", "file:///android_asset", "file:///android_asset",
            "file:///android_asset", "file:///android_asset", "modelbai", App.isDebug ? "netfourg" : "netwifi", "hasimgs", strHtml);
    }

    /**
     * This replaces the content in place, so calling it twice wraps the page twice.
     */
    public static void wrapContentBody(ContentExtraInfoBody extraInfoBody) {
        extraInfoBody.setContent(wrapHtml(extraInfoBody.getContent()));
    }
}
