/*
 * Holds one hot-zone click that the page sends as JSON through JsHandlerH5.newsClicked. That
 * method fills it with GsonUtils.fromJson, scales the four pos_ values to view pixels and posts it
 * on EventBus. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package cn.daltefen.ipshanghai.ui.work.widget.web;

import androidx.annotation.Keep;

@Keep
public class NewsClickedBean {

    String domain;

    //点击序号
    int index;
    int isUpdate;

    int mediaType;

    //位置信息
    int pos_h;
    int pos_w;
    int pos_x;
    int pos_y;

    public String getDomain() {
        return domain;
    }

    public int getIndex() {
        return index;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getPos_h() {
        return pos_h;
    }

    public int getPos_w() {
        return pos_w;
    }

    public int getPos_x() {
        return pos_x;
    }

    public int getPos_y() {
        return pos_y;
    }

    /**
     * getType and setType read and write mediaType, so the accessor names differ from the field
     * name.
     */
    public int getType() {
        return mediaType;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setPos_h(int pos_h) {
        this.pos_h = pos_h;
    }

    public void setPos_w(int pos_w) {
        this.pos_w = pos_w;
    }

    public void setPos_x(int pos_x) {
        this.pos_x = pos_x;
    }

    public void setPos_y(int pos_y) {
        this.pos_y = pos_y;
    }

    public void setType(int type) {
        this.mediaType = type;
    }
}
