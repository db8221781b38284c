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
        private layout() {
        }
    }

}
