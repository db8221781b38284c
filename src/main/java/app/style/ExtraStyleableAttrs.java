package app.style;

/**
 * Implemented by DefaultAttrs, ContentAttrs and ButtonAttrs. ListAttrs, DialogAttrs and
 * ToolbarAttrs supply none of these lookups.
 */
public interface ExtraStyleableAttrs {

    int attrV();
    int attrLd();
    int attrLc0();
    int attrP();
    int attrLj();
    int attrLe0();
    int attrH();

    int attrLf();

    int attrLd0();

    int attrX();

    int attrLh0();

    int attrLt();

    // Default values for attributes a styleable may not declare.
    final class ExtraAttrsHelper {

        /**
         * Ignores its argument and always returns 0.
         */
        public static int attrV(ExtraStyleableAttrs extra) {
            return 0;
        }
    }
}
