package app.model.text;

/**
 * 分享到QQ的内容 (ShareBuilder.withQqBody carries it to the share dialogs; no share menu reads it).
 */
public final class QqShareBody {
}
