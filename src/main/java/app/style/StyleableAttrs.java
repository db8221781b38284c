/*
 * Declares forty-four int lookups that each implementing class answers with an R.styleable field
 * or 0, so a caller can read any styleable group through one type without knowing which class it
 * holds.
 */
package app.style;

public interface StyleableAttrs {

    int attrLg();
    int attrLc();
    int attrS();
    int attrA();
    int attrB();
    int attrLu();
    int attrM();
    int attrLi();
    int attrQ();
    int attrR();
    int attrLm();
    int attrN();
    int attrO();
    int attrZ();
    int attrW();
    int attrK();
    int attrLk();
    int attrLr();
    int attrLh();
    int attrL();
    int attrLe();
    int attrE();
    int attrG();
    int attrF();
    int attrLb();
    int attrLx();
    int attrI();
    int attrLz();
    int attrU();
    int attrLa();
    int attrT();
    int attrLq();
    int attrD();
    int attrY();
    int attrC();
    int attrLb0();
    int attrLg0();
    int attrLo();
    int attrLi0();

    int attrLn();

    int attrLl();

    int attrLf0();

    int attrLp();

    int attrLw();

    // Default values for attributes a styleable may not declare.
    final class StyleableAttrsHelper {

        /**
         * Returns 0 for every argument; ButtonAttrs, DefaultAttrs, DialogAttrs, ListAttrs and
         * ToolbarAttrs route attrY here.
         */
        public static int attrY(StyleableAttrs styleable) {
            return 0;
        }

        /**
         * The same five classes route attrLg here.
         */
        public static int attrLg(StyleableAttrs styleable) {
            return 0;
        }
    }
}
