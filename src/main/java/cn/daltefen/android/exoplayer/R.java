package cn.daltefen.android.exoplayer;

public final class R {
    private R() {
    }

    public static final class ViewIds {
        public static int PLAYER_VIEW = 2131362756;
        public static int CONTROL_VIEW = 2131362823;
        public static int TITLE_VIEW = 2131363211;
        private ViewIds(){
        }
    }

    public static final class layout {
        public static int PLAYER_LAYOUT = 2131558851;
        public static int CONTROL_LAYOUT = 2131558852;
        public static int playerLayout = 0x7f0d01bf;
        public static int controlsLayout = 0x7f0d01c0;
        public static int base_video_view = 0x7f0d01c5;
        private layout() {
        }
    }

    public static final class id {
        private id() { }

        public static int videoSurface = 0x7f0a03c1;
        public static int controlsContainer = 0x7f0a0404;
        public static int loadingIndicator = 0x7f0a0580;
        public static int player_container = 0x7f0a0581;
    }

}
