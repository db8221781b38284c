package cn.bratetia.android.base;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static int indexFour = 4;
        public static int indexOne = 1;
        public static int indexThree = 3;
        public static int indexTwo = 2;
        public static int indexZero = 0;
        public static int[] attrIndexes = {R.attr.attrPaddingRef, R.attr.attrBackgroundRef, R.attr.attrTintRef, R.attr.attrTextRef, R.attr.attrIconRef};

        private styleable() {
        }
    }

    public static final class style {
        public static int baseStyle = 2132017603;

        private style() {
        }
    }

    public static final class Id {
        public static int idFive = 2131362334;
        public static int idFour = 2131362170;
        public static int idOne = 2131361901;
        public static int idSeven = 2131362981;
        public static int idSix = 2131362842;
        public static int idThree = 2131362059;
        public static int idTwo = 2131361958;

        private Id() {
        }
    }

    public static final class id {
        public static int debug_stack_view = 2131363207;

        private id() {
        }
    }

    public static final class layout {
        public static int dialogFragmentLayout = 2131558486;
        public static int swipebackLayout = 2131558832;

        private layout() {
        }
    }

    public static final class drawable {
        public static int drawableFive = 2131231353;
        public static int drawableFour = 2131231352;
        public static int drawableOne = 2131230910;
        public static int drawableThree = 2131231351;
        public static int drawableTwo = 2131230958;

        private drawable() {
        }
    }

    public static final class attr {
        public static int attrAlphaRef = 2130968578;
        public static int attrBackgroundRef = 2130969037;
        public static int attrIconRef = 2130969658;
        public static int attrPaddingRef = 2130969036;
        public static int attrTextRef = 2130969657;
        public static int attrTintRef = 2130969656;

        private attr() {
        }
    }
}
