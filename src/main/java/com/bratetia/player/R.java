package com.bratetia.player;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int a = 2130772037;
        public static int b = 2130772038;
        public static int c = 2130772039;

        private anim() {
        }
    }

    public static final class attr {

        public static int a = 2130969103;
        public static int b = 2130969345;
        public static int c = 2130969346;
        public static int d = 2130969608;
        public static int e = 2130969613;
        public static int f = 2130969625;
        public static int g = 2130969626;
        public static int h = 2130969845;
        public static int i = 2130969846;

        private attr() {
        }
    }

    public static final class color {
        public static int danmaku_text_highlight = cn.daltefen.ipshanghai.R.color.danmaku_text_highlight;
        public static int danmaku_text_normal = cn.daltefen.ipshanghai.R.color.danmaku_text_normal;
        public static int danmaku_text_shadow = cn.daltefen.ipshanghai.R.color.danmaku_text_shadow;
        public static int a = 2131099659;
        public static int b = 2131099660;
        public static int c = 2131099661;
        public static int d = 2131100464;
        public static int e = 2131100465;
        public static int f = 2131100466;
        public static int g = 2131100467;
        public static int h = 2131100468;
        public static int i = 2131100469;
        public static int j = 2131100470;
        public static int k = 2131100471;
        public static int l = 2131100472;
        public static int m = 2131100473;
        public static int n = 2131100474;
        public static int o = 2131100475;
        public static int p = 2131100476;
        public static int q = 2131100477;
        public static int r = 2131100478;
        public static int s = 2131100479;
        public static int t = 2131100480;
        public static int u = 2131100481;
        public static int v = 2131100482;
        public static int w = 2131100483;
        public static int x = 2131100484;
        public static int y = 2131100485;
        public static int z = 2131100486;
        public static int A = 2131100487;
        public static int B = 2131100488;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_shrink = cn.daltefen.ipshanghai.R.drawable.ic_shrink;
        public static int pp_audio_notification_default_cover = cn.daltefen.ipshanghai.R.drawable.pp_audio_notification_default_cover;
        public static int pp_audio_notification_next = cn.daltefen.ipshanghai.R.drawable.pp_audio_notification_next;
        public static int pp_audio_notification_next_disabled = cn.daltefen.ipshanghai.R.drawable.pp_audio_notification_next_disabled;
        public static int pp_audio_notification_pause = cn.daltefen.ipshanghai.R.drawable.pp_audio_notification_pause;
        public static int pp_audio_notification_small_icon = cn.daltefen.ipshanghai.R.drawable.pp_audio_notification_small_icon;
        public static int pp_audio_notification_start = cn.daltefen.ipshanghai.R.drawable.pp_audio_notification_start;
        public static int pp_ic_fullscreen_expand = cn.daltefen.ipshanghai.R.drawable.pp_ic_fullscreen_expand;
        public static int pp_video_card_bottom_shadow = cn.daltefen.ipshanghai.R.drawable.pp_video_card_bottom_shadow;
        public static int a = 2131230934;
        public static int b = 2131230937;
        public static int c = 2131230938;
        public static int d = 2131230939;
        public static int e = 2131231022;
        public static int f = 2131231023;
        public static int g = 2131231024;
        public static int h = 2131231025;
        public static int i = 2131231026;
        public static int j = 2131231027;
        public static int k = 2131231028;
        public static int l = 2131231029;
        public static int m = 2131231030;
        public static int n = 2131231031;
        public static int o = 2131231032;
        public static int p = 2131231033;
        public static int q = 2131231034;
        public static int r = 2131231035;
        public static int s = 2131231036;
        public static int t = 2131231037;
        public static int u = 2131231038;
        public static int v = 2131231039;
        public static int w = 2131231040;
        public static int x = 2131231041;
        public static int y = 2131231042;
        public static int z = 2131231043;
        public static int A = 2131231044;
        public static int B = 2131231045;
        public static int C = 2131231046;
        public static int D = 2131231047;
        public static int E = 2131231048;
        public static int F = 2131231049;
        public static int G = 2131231050;
        public static int H = 2131231051;
        public static int I = 2131231052;
        public static int J = 2131231053;
        public static int K = 2131231054;
        public static int L = 2131231055;
        public static int M = 2131231056;
        public static int N = 2131231057;
        public static int O = 2131231058;
        public static int P = 2131231059;
        public static int Q = 2131231060;
        public static int R = 2131231061;
        public static int S = 2131231062;
        public static int T = 2131231063;
        public static int U = 2131231064;
        public static int V = 2131231065;
        public static int W = 2131231066;
        public static int X = 2131231067;
        public static int Y = 2131231068;
        public static int Z = 2131231069;
        public static int a0 = 2131231070;
        public static int b0 = 2131231071;
        public static int c0 = 2131231072;
        public static int d0 = 2131231073;
        public static int e0 = 2131231074;
        public static int f0 = 2131231075;
        public static int g0 = 2131231076;
        public static int h0 = 2131231077;
        public static int i0 = 2131231078;
        public static int j0 = 2131231079;
        public static int k0 = 2131231080;
        public static int l0 = 2131231081;
        public static int m0 = 2131231082;
        public static int n0 = 2131231083;
        public static int o0 = 2131231084;
        public static int p0 = 2131231085;
        public static int q0 = 2131231086;
        public static int r0 = 2131231087;
        public static int s0 = 2131231088;
        public static int t0 = 2131231089;
        public static int u0 = 2131231090;
        public static int v0 = 2131231091;
        public static int w0 = 2131231092;
        public static int x0 = 2131231093;
        public static int y0 = 2131231094;
        public static int z0 = 2131231095;
        public static int A0 = 2131231096;
        public static int B0 = 2131231097;
        public static int C0 = 2131231098;
        public static int D0 = 2131231099;
        public static int E0 = 2131231100;
        public static int F0 = 2131231101;
        public static int G0 = 2131231102;
        public static int H0 = 2131231103;
        public static int I0 = 2131231104;
        public static int J0 = 2131231105;
        public static int K0 = 2131231106;
        public static int L0 = 2131231107;
        public static int M0 = 2131231108;
        public static int N0 = 2131231109;
        public static int O0 = 2131231110;
        public static int P0 = 2131231111;
        public static int Q0 = 2131231112;
        public static int R0 = 2131231113;
        public static int S0 = 2131231114;
        public static int T0 = 2131231115;
        public static int U0 = 2131231116;
        public static int V0 = 2131231117;
        public static int W0 = 2131231118;
        public static int X0 = 2131231119;
        public static int Y0 = 2131231120;
        public static int Z0 = 2131231121;
        public static int a1 = 2131231122;
        public static int b1 = 2131231123;
        public static int c1 = 2131231124;
        public static int d1 = 2131231125;
        public static int e1 = 2131231126;
        public static int f1 = 2131231127;
        public static int g1 = 2131231128;
        public static int h1 = 2131231129;
        public static int i1 = 2131231130;
        public static int j1 = 2131231131;
        public static int k1 = 2131231132;
        public static int l1 = 2131231133;
        public static int m1 = 2131231134;
        public static int n1 = 2131231135;
        public static int o1 = 2131231136;
        public static int p1 = 2131231137;
        public static int q1 = 2131231138;
        public static int r1 = 2131231139;
        public static int s1 = 2131231140;
        public static int t1 = 2131231141;
        public static int u1 = 2131231142;
        public static int v1 = 2131231143;
        public static int w1 = 2131231144;
        public static int x1 = 2131231145;
        public static int y1 = 2131231146;
        public static int z1 = 2131231147;
        public static int A1 = 2131231148;
        public static int B1 = 2131231149;
        public static int C1 = 2131231150;
        public static int D1 = 2131231151;
        public static int E1 = 2131231152;
        public static int F1 = 2131231153;
        public static int G1 = 2131231154;
        public static int H1 = 2131231155;
        public static int I1 = 2131231156;
        public static int J1 = 2131231157;
        public static int K1 = 2131231158;
        public static int L1 = 2131231159;
        public static int M1 = 2131231160;
        public static int N1 = 2131231161;
        public static int O1 = 2131231162;
        public static int P1 = 2131231163;
        public static int Q1 = 2131231164;
        public static int R1 = 2131231165;
        public static int S1 = 2131231166;
        public static int T1 = 2131231167;
        public static int U1 = 2131231168;
        public static int V1 = 2131231169;
        public static int W1 = 2131231170;
        public static int X1 = 2131231171;
        public static int Y1 = 2131231172;
        public static int Z1 = 2131231204;
        public static int a2 = 2131231205;
        public static int b2 = 2131231206;
        public static int c2 = 2131231207;
        public static int d2 = 2131231208;
        public static int e2 = 2131231209;
        public static int f2 = 2131231263;
        public static int g2 = 2131231271;
        public static int h2 = 2131231272;
        public static int i2 = 2131231273;
        public static int j2 = 2131231274;
        public static int k2 = 2131231275;
        public static int l2 = 2131231276;
        public static int m2 = 2131231277;
        public static int n2 = 2131231278;
        public static int o2 = 2131231279;
        public static int p2 = 2131231280;
        public static int q2 = 2131231281;
        public static int r2 = 2131231282;
        public static int s2 = 2131231283;
        public static int t2 = 2131231284;
        public static int u2 = 2131231285;
        public static int v2 = 2131231286;
        public static int w2 = 2131231287;
        public static int x2 = 2131231288;
        public static int y2 = 2131231289;
        public static int z2 = 2131231290;
        public static int A2 = 2131231291;
        public static int B2 = 2131231292;
        public static int C2 = 2131231293;
        public static int D2 = 2131231294;
        public static int E2 = 2131231295;
        public static int F2 = 2131231296;
        public static int G2 = 2131231297;
        public static int H2 = 2131231298;
        public static int I2 = 2131231299;
        public static int J2 = 2131231300;
        public static int K2 = 2131231301;
        public static int L2 = 2131231302;
        public static int M2 = 2131231303;
        public static int N2 = 2131231304;
        public static int O2 = 2131231305;
        public static int P2 = 2131231306;
        public static int Q2 = 2131231307;
        public static int R2 = 2131231308;
        public static int S2 = 2131231309;
        public static int T2 = 2131231310;
        public static int U2 = 2131231311;
        public static int V2 = 2131231312;
        public static int W2 = 2131231313;
        public static int X2 = 2131231314;
        public static int Y2 = 2131231315;
        public static int Z2 = 2131231316;
        public static int a3 = 2131231355;
        public static int b3 = 2131231444;
        public static int c3 = 2131231467;

        private drawable() {
        }
    }

    public static final class Id {
        public static int a = 2131362384;
        public static int b = 2131362762;
        public static int c = 2131362763;
        public static int d = 2131362764;
        public static int e = 2131362765;
        public static int f = 2131362766;
        public static int g = 2131362767;
        public static int h = 2131362768;
        public static int i = 2131362769;
        public static int j = 2131362770;
        public static int k = 2131362771;
        public static int l = 2131362772;
        public static int m = 2131362773;
        public static int n = 2131362774;
        public static int o = 2131362775;
        public static int p = 2131362776;
        public static int q = 2131362777;
        public static int r = 2131362778;
        public static int s = 2131362779;
        public static int t = 2131362780;
        public static int u = 2131362781;
        public static int v = 2131362782;
        public static int w = 2131362783;
        public static int x = 2131362784;
        public static int y = 2131362785;
        public static int z = 2131362786;
        public static int A = 2131362787;
        public static int B = 2131362788;
        public static int C = 2131362789;
        public static int D = 2131362790;
        public static int E = 2131362792;
        public static int F = 2131362793;
        public static int G = 2131362794;
        public static int H = 2131362795;
        public static int I = 2131362796;
        public static int J = 2131362797;
        public static int K = 2131362799;
        public static int L = 2131362800;
        public static int M = 2131362802;
        public static int N = 2131362803;
        public static int O = 2131362804;
        public static int P = 2131362805;
        public static int Q = 2131362806;
        public static int R = 2131362807;
        public static int S = 2131362808;
        public static int T = 2131362809;
        public static int U = 2131362810;
        public static int V = 2131362812;
        public static int W = 2131362813;
        public static int X = 2131362993;
        public static int Y = 2131362994;
        public static int Z = 2131362995;
        public static int a0 = 2131362996;
        public static int b0 = 2131362998;
        public static int c0 = 2131363003;
        public static int d0 = 2131363004;
        public static int e0 = 2131363005;
        public static int f0 = 2131363006;
        public static int g0 = 2131363007;
        public static int h0 = 2131363008;
        public static int i0 = 2131363009;

        private Id() {
        }
    }

    // the player's views and tags by their resource names; id.X is the same resource as Id.X
    public static final class id {
        public static int X = cn.daltefen.ipshanghai.R.id.X;
        public static int activity_fullscreen_flag = cn.daltefen.ipshanghai.R.id.activity_fullscreen_flag;
        public static int b = cn.daltefen.ipshanghai.R.id.b;
        public static int bottom_gradient = cn.daltefen.ipshanghai.R.id.bottom_gradient;
        public static int bottom_layout = cn.daltefen.ipshanghai.R.id.bottom_layout;
        public static int bottom_shadow = cn.daltefen.ipshanghai.R.id.bottom_shadow;
        public static int bottom_view = cn.daltefen.ipshanghai.R.id.bottom_view;
        public static int c = cn.daltefen.ipshanghai.R.id.c;
        public static int click_area = cn.daltefen.ipshanghai.R.id.click_area;
        public static int course_layout = cn.daltefen.ipshanghai.R.id.course_layout;
        public static int current_time = cn.daltefen.ipshanghai.R.id.current_time;
        public static int d = cn.daltefen.ipshanghai.R.id.d;
        public static int d0 = cn.daltefen.ipshanghai.R.id.d0;
        public static int danmaku_button = cn.daltefen.ipshanghai.R.id.danmaku_button;
        public static int danmaku_view = cn.daltefen.ipshanghai.R.id.danmaku_view;
        public static int duration_time = cn.daltefen.ipshanghai.R.id.duration_time;
        public static int error_layer = cn.daltefen.ipshanghai.R.id.error_layer;
        public static int fullscreen_back = cn.daltefen.ipshanghai.R.id.fullscreen_back;
        public static int fullscreen_id = cn.daltefen.ipshanghai.R.id.fullscreen_id;
        public static int fullscreen_view = cn.daltefen.ipshanghai.R.id.fullscreen_view;
        public static int l = cn.daltefen.ipshanghai.R.id.l;
        public static int layout_container = cn.daltefen.ipshanghai.R.id.layout_container;
        public static int live_label = cn.daltefen.ipshanghai.R.id.live_label;
        public static int loading_bar = cn.daltefen.ipshanghai.R.id.loading_bar;
        public static int m = cn.daltefen.ipshanghai.R.id.m;
        public static int n = cn.daltefen.ipshanghai.R.id.n;
        public static int next_button = cn.daltefen.ipshanghai.R.id.next_button;
        public static int next_close = cn.daltefen.ipshanghai.R.id.next_close;
        public static int next_confirm = cn.daltefen.ipshanghai.R.id.next_confirm;
        public static int next_layout = cn.daltefen.ipshanghai.R.id.next_layout;
        public static int next_skip = cn.daltefen.ipshanghai.R.id.next_skip;
        public static int next_title = cn.daltefen.ipshanghai.R.id.next_title;
        public static int normal_layout = cn.daltefen.ipshanghai.R.id.normal_layout;
        public static int o = cn.daltefen.ipshanghai.R.id.o;
        public static int origin_view = cn.daltefen.ipshanghai.R.id.origin_view;
        public static int play_button = cn.daltefen.ipshanghai.R.id.play_button;
        public static int portrait_flag = cn.daltefen.ipshanghai.R.id.portrait_flag;
        public static int pp_notification_close = cn.daltefen.ipshanghai.R.id.pp_notification_close;
        public static int pp_notification_cover = cn.daltefen.ipshanghai.R.id.pp_notification_cover;
        public static int pp_notification_next = cn.daltefen.ipshanghai.R.id.pp_notification_next;
        public static int pp_notification_root = cn.daltefen.ipshanghai.R.id.pp_notification_root;
        public static int pp_notification_start = cn.daltefen.ipshanghai.R.id.pp_notification_start;
        public static int pp_notification_title = cn.daltefen.ipshanghai.R.id.pp_notification_title;
        public static int seek_bar = cn.daltefen.ipshanghai.R.id.seek_bar;
        public static int shrink_button = cn.daltefen.ipshanghai.R.id.shrink_button;
        public static int start_button = cn.daltefen.ipshanghai.R.id.start_button;
        public static int start_button_hidden = cn.daltefen.ipshanghai.R.id.start_button_hidden;
        public static int suspend_bottom = cn.daltefen.ipshanghai.R.id.suspend_bottom;
        public static int suspend_close = cn.daltefen.ipshanghai.R.id.suspend_close;
        public static int suspend_title = cn.daltefen.ipshanghai.R.id.suspend_title;
        public static int suspend_video_view = cn.daltefen.ipshanghai.R.id.suspend_video_view;
        public static int tag_source_player = cn.daltefen.ipshanghai.R.id.tag_source_player;
        public static int tag_status_bar_visible = cn.daltefen.ipshanghai.R.id.tag_status_bar_visible;
        public static int thumb = cn.daltefen.ipshanghai.R.id.thumb;
        public static int video_container = cn.daltefen.ipshanghai.R.id.video_container;
        public static int video_size = cn.daltefen.ipshanghai.R.id.video_size;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_suspend_view = cn.daltefen.ipshanghai.R.layout.layout_suspend_view;
        public static int pp_audio_notification = cn.daltefen.ipshanghai.R.layout.pp_audio_notification;
        public static int pp_video_view = cn.daltefen.ipshanghai.R.layout.pp_video_view;
        public static int pp_video_view_ad = cn.daltefen.ipshanghai.R.layout.pp_video_view_ad;
        public static int pp_video_view_auto = cn.daltefen.ipshanghai.R.layout.pp_video_view_auto;
        public static int pp_video_view_live = cn.daltefen.ipshanghai.R.layout.pp_video_view_live;
        public static int pp_video_view_next = cn.daltefen.ipshanghai.R.layout.pp_video_view_next;
        public static int pp_video_view_next_fullscreen = cn.daltefen.ipshanghai.R.layout.pp_video_view_next_fullscreen;
        public static int a = 2131558785;
        public static int b = 2131558786;
        public static int c = 2131558787;
        public static int d = 2131558788;
        public static int e = 2131558789;
        public static int f = 2131558790;
        public static int g = 2131558791;
        public static int h = 2131558792;
        public static int i = 2131558793;
        public static int j = 2131558794;
        public static int k = 2131558795;
        public static int l = 2131558796;
        public static int m = 2131558797;
        public static int n = 2131558834;

        private layout() {
        }
    }

    public static final class string {
        public static int empty_url = cn.daltefen.ipshanghai.R.string.empty_url;
        public static int no_network = cn.daltefen.ipshanghai.R.string.no_network;
        public static int a = 2131951671;
        public static int b = 2131951710;
        public static int c = 2131951977;
        public static int d = 2131951978;
        public static int e = 2131951979;
        public static int f = 2131951980;
        public static int g = 2131951981;
        public static int h = 2131951982;
        public static int i = 2131951984;
        public static int j = 2131951985;
        public static int k = 2131951986;
        public static int l = 2131951987;
        public static int m = 2131951988;
        public static int n = 2131951989;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] PPVideoView = cn.daltefen.ipshanghai.R.styleable.PPVideoView;
        public static int PPVideoView_startButtonWidth = cn.daltefen.ipshanghai.R.styleable.PPVideoView_startButtonWidth;
        public static int PPVideoView_startButtonHeight = cn.daltefen.ipshanghai.R.styleable.PPVideoView_startButtonHeight;
        public static int[] PPVideoViewAd = cn.daltefen.ipshanghai.R.styleable.PPVideoViewAd;
        public static int PPVideoViewAd_ratio = cn.daltefen.ipshanghai.R.styleable.PPVideoViewAd_ratio;
        public static int b = 0;
        public static int c = 1;
        public static int d = 2;
        public static int e = 3;
        public static int f = 4;
        public static int h = 0;
        public static int i = 1;
        public static int j = 2;
        public static int l = 0;
        public static int[] a = {2130969345, 2130969346, 2130969608, 2130969625, 2130969626};
        public static int[] g = {2130969103, 2130969845, 2130969846};
        public static int[] k = {2130969613};

        private styleable() {
        }
    }
}
