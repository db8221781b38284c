/*
 * Adds six int lookups beyond StyleableAttrs; only ContentAttrs implements them.
 */
package app.style;

public interface AttrSource {

    int attrJ();
    int attrLa0();
    int attrLj0();
    int attrLs();
    int attrLv();
    int attrLy();
}
