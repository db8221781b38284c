/*
 * Holds one nullable string. takeText returns it and clears it, so a stored value is handed out
 * once, while getText leaves it in place.
 */
package cn.daltefen.ipshanghai.ui.comment;

import annotations.Nullable2;

public final class PendingCommentText {
    @Nullable2
    private String text;

    @Nullable2
    public final String takeText() {
        String str = this.text;
        this.text = null;
        return str;
    }

    @Nullable2
    public final String getText() {
        return this.text;
    }

    public final void setText(@Nullable2 String str) {
        this.text = str;
    }
}
