/*
 * Declares what a comment list screen implements, plus a static helper that supplies a default
 * insertion position for addComment. The nested class mimics a default argument: callers pass a
 * bit mask whose second bit marks the position as omitted.
 */
package cn.daltefen.ipshanghai.ui.comment;

import cn.daltefen.ipshanghai.data.CommentBody;

import annotations.Nullable2;

import java.util.ArrayList;

/**
 * Operations a comment list screen exposes to fill, extend or empty its list and to open the
 * comment input.
 */
public interface CommentListView {
    void openCommentInput();

    void showEmptyState();

    int getCommentCount();

    void showComments(@Nullable2 ArrayList<CommentBody> arrayList, boolean z);

    void addComment(@Nullable2 CommentBody commentBody, int i);

    void appendComments(@Nullable2 ArrayList<CommentBody> arrayList, boolean z);

    public static final class CommentListViewDefaults {
        /**
         * The last argument must be null; any other value throws before addComment runs.
         */
        public static void addComment$default(CommentListView commentListView, CommentBody commentBody, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addComment");
            }
            // Bit value 2 means the position was left out, so it becomes -1. For example, a call
            // with position 5 and mask 2 ends in addComment(body, -1), while mask 0 keeps 5.
            if ((i2 & 2) != 0) {
                i = -1;
            }
            commentListView.addComment(commentBody, i);
        }
    }
}
