package cn.daltefen.android.exoplayer;

public final class R {
    private R() { }

    public static final class layout {
        private layout() { }

        public static int playerLayout = 0x7f0d01bf;
        public static int controlsLayout = 0x7f0d01c0;
    }

    public static final class id {
        private id() { }

        public static int videoSurface = 0x7f0a03c1;
        public static int controlsContainer = 0x7f0a0404;
        public static int loadingIndicator = 0x7f0a0580;
    }
}
