/*
 * Callback fired from WebViewContainer's onPageFinished, and again after any reload.
 */
package cn.daltefen.ipshanghai.ui.work.widget.web;

public interface WebPageListener {

    /**
     * web 内容被加载
     */
    void onPageReady();
}
