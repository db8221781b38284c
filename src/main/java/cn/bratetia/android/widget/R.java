package cn.bratetia.android.widget;

public final class R
{
    private R()
    {
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static int a = 0x7f0800d5; //2131230933
    }

    public static final class layout
    {
        private layout()
        {
        }

        public static int a = 0x7f0d005a; //2131558490
        public static int b = 0x7f0d005b; //2131558491
        public static int c = 0x7f0d005d; //2131558493
        public static int d = 0x7f0d005e; //2131558494
        public static int e = 0x7f0d01c4; //2131558852
        public static int f = 0x7f0d01c8; //2131558856
        public static int holder_load_more = 0x7f0d01c6; //2131558854
    }

    public static final class id
    {
        private id()
        {
        }

        public static int state_layout = 0x7f0a0582; //2131363202
        public static int loading_view = 0x7f0a0583; //2131363203
        public static int load_complete_view = 0x7f0a0584; //2131363204
        public static int load_end_view = 0x7f0a0585; //2131363205
        public static int load_fail_view = 0x7f0a0586; //2131363206
    }

    public static final class string
    {
        private string()
        {
        }

        public static int a = 0x7f1300ac; //2131951788
        public static int b = 0x7f13010b; //2131951883
        public static int c = 0x7f13018c; //2131952012
        public static int d = 0x7f1302b7; //2131952311
        public static int e = 0x7f1302bc; //2131952316
        public static int f = 0x7f1302be; //2131952318
        public static int g = 0x7f1302d2; //2131952338
        public static int h = 0x7f1302d3; //2131952339
        public static int i = 0x7f1302d4; //2131952340
        public static int j = 0x7f1302d5; //2131952341
        public static int k = 0x7f1302d6; //2131952342
    }

    public static final class array
    {
        private array()
        {
        }

        public static int a = 0x7f030002; //2130903042
        public static int b = 0x7f030003; //2130903043
        public static int c = 0x7f030005; //2130903045
        public static int d = 0x7f030021; //2130903073
        public static int e = 0x7f030022; //2130903074
        public static int f = 0x7f030023; //2130903075
        public static int g = 0x7f030024; //2130903076
        public static int h = 0x7f030028; //2130903080
        public static int i = 0x7f030029; //2130903081
    }

    public static final class attr
    {
        private attr()
        {
        }

        public static int A = 0x7f040189; //2130968969
        public static int A0 = 0x7f040459; //2130969689
        public static int A1 = 0x7f04060b; //2130970123
        public static int B = 0x7f04018a; //2130968970
        public static int B0 = 0x7f04045a; //2130969690
        public static int B1 = 0x7f04060c; //2130970124
        public static int C = 0x7f04018b; //2130968971
        public static int C0 = 0x7f04045b; //2130969691
        public static int C1 = 0x7f04060d; //2130970125
        public static int D = 0x7f04018c; //2130968972
        public static int D0 = 0x7f04045c; //2130969692
        public static int D1 = 0x7f04060e; //2130970126
        public static int E = 0x7f04019e; //2130968990
        public static int E0 = 0x7f04045d; //2130969693
        public static int E1 = 0x7f04060f; //2130970127
        public static int F = 0x7f0401a4; //2130968996
        public static int F0 = 0x7f04045e; //2130969694
        public static int F1 = 0x7f040610; //2130970128
        public static int G = 0x7f040236; //2130969142
        public static int G0 = 0x7f04045f; //2130969695
        public static int G1 = 0x7f040611; //2130970129
        public static int H = 0x7f040247; //2130969159
        public static int H0 = 0x7f040460; //2130969696
        public static int H1 = 0x7f040612; //2130970130
        public static int I = 0x7f040333; //2130969395
        public static int I0 = 0x7f040461; //2130969697
        public static int I1 = 0x7f040613; //2130970131
        public static int J = 0x7f040374; //2130969460
        public static int J0 = 0x7f040462; //2130969698
        public static int J1 = 0x7f040614; //2130970132
        public static int K = 0x7f040375; //2130969461
        public static int K0 = 0x7f040463; //2130969699
        public static int K1 = 0x7f040629; //2130970153
        public static int L = 0x7f040376; //2130969462
        public static int L0 = 0x7f040464; //2130969700
        public static int L1 = 0x7f04062a; //2130970154
        public static int M = 0x7f040377; //2130969463
        public static int M0 = 0x7f040465; //2130969701
        public static int M1 = 0x7f04062c; //2130970156
        public static int N = 0x7f040382; //2130969474
        public static int N0 = 0x7f040466; //2130969702
        public static int N1 = 0x7f04062d; //2130970157
        public static int O = 0x7f040383; //2130969475
        public static int O0 = 0x7f040467; //2130969703
        public static int O1 = 0x7f04062e; //2130970158
        public static int P = 0x7f040384; //2130969476
        public static int P0 = 0x7f040468; //2130969704
        public static int P1 = 0x7f04062f; //2130970159
        public static int Q = 0x7f040385; //2130969477
        public static int Q0 = 0x7f040469; //2130969705
        public static int Q1 = 0x7f040630; //2130970160
        public static int R = 0x7f04038c; //2130969484
        public static int R0 = 0x7f04046a; //2130969706
        public static int R1 = 0x7f040635; //2130970165
        public static int S = 0x7f04038e; //2130969486
        public static int S0 = 0x7f04046b; //2130969707
        public static int S1 = 0x7f040636; //2130970166
        public static int T = 0x7f04038f; //2130969487
        public static int T0 = 0x7f04046c; //2130969708
        public static int T1 = 0x7f040637; //2130970167
        public static int U = 0x7f0403c8; //2130969544
        public static int U0 = 0x7f04046d; //2130969709
        public static int U1 = 0x7f04063a; //2130970170
        public static int V = 0x7f0403d3; //2130969555
        public static int V0 = 0x7f04046e; //2130969710
        public static int V1 = 0x7f04063b; //2130970171
        public static int W = 0x7f0403d4; //2130969556
        public static int W0 = 0x7f04046f; //2130969711
        public static int W1 = 0x7f04063d; //2130970173
        public static int X = 0x7f040421; //2130969633
        public static int X0 = 0x7f040470; //2130969712
        public static int X1 = 0x7f04063e; //2130970174
        public static int Y = 0x7f040422; //2130969634
        public static int Y0 = 0x7f040471; //2130969713
        public static int Y1 = 0x7f04063f; //2130970175
        public static int Z = 0x7f040423; //2130969635
        public static int Z0 = 0x7f040472; //2130969714
        public static int a = 0x7f04006c; //2130968684
        public static int a0 = 0x7f040424; //2130969636
        public static int a1 = 0x7f040473; //2130969715
        public static int b = 0x7f04006d; //2130968685
        public static int b0 = 0x7f040425; //2130969637
        public static int b1 = 0x7f040474; //2130969716
        public static int c = 0x7f04006e; //2130968686
        public static int c0 = 0x7f04042e; //2130969646
        public static int c1 = 0x7f040475; //2130969717
        public static int d = 0x7f04006f; //2130968687
        public static int d0 = 0x7f040431; //2130969649
        public static int d1 = 0x7f040476; //2130969718
        public static int e = 0x7f040070; //2130968688
        public static int e0 = 0x7f040432; //2130969650
        public static int e1 = 0x7f040477; //2130969719
        public static int f = 0x7f040071; //2130968689
        public static int f0 = 0x7f040433; //2130969651
        public static int f1 = 0x7f040478; //2130969720
        public static int g = 0x7f040072; //2130968690
        public static int g0 = 0x7f040434; //2130969652
        public static int g1 = 0x7f040479; //2130969721
        public static int h = 0x7f040073; //2130968691
        public static int h0 = 0x7f04043b; //2130969659
        public static int h1 = 0x7f04047a; //2130969722
        public static int i = 0x7f040074; //2130968692
        public static int i0 = 0x7f040447; //2130969671
        public static int i1 = 0x7f04047b; //2130969723
        public static int j = 0x7f040075; //2130968693
        public static int j0 = 0x7f040448; //2130969672
        public static int j1 = 0x7f04047c; //2130969724
        public static int k = 0x7f040076; //2130968694
        public static int k0 = 0x7f040449; //2130969673
        public static int k1 = 0x7f04047d; //2130969725
        public static int l = 0x7f040077; //2130968695
        public static int l0 = 0x7f04044a; //2130969674
        public static int l1 = 0x7f04047e; //2130969726
        public static int m = 0x7f040078; //2130968696
        public static int m0 = 0x7f04044b; //2130969675
        public static int m1 = 0x7f04047f; //2130969727
        public static int n = 0x7f040079; //2130968697
        public static int n0 = 0x7f04044c; //2130969676
        public static int n1 = 0x7f040480; //2130969728
        public static int o = 0x7f04007a; //2130968698
        public static int o0 = 0x7f04044d; //2130969677
        public static int o1 = 0x7f040481; //2130969729
        public static int p = 0x7f04007b; //2130968699
        public static int p0 = 0x7f04044e; //2130969678
        public static int p1 = 0x7f040482; //2130969730
        public static int q = 0x7f04007c; //2130968700
        public static int q0 = 0x7f04044f; //2130969679
        public static int q1 = 0x7f040483; //2130969731
        public static int r = 0x7f04007d; //2130968701
        public static int r0 = 0x7f040450; //2130969680
        public static int r1 = 0x7f0405fc; //2130970108
        public static int s = 0x7f04007e; //2130968702
        public static int s0 = 0x7f040451; //2130969681
        public static int s1 = 0x7f0405fd; //2130970109
        public static int t = 0x7f04007f; //2130968703
        public static int t0 = 0x7f040452; //2130969682
        public static int t1 = 0x7f0405fe; //2130970110
        public static int u = 0x7f040080; //2130968704
        public static int u0 = 0x7f040453; //2130969683
        public static int u1 = 0x7f0405ff; //2130970111
        public static int v = 0x7f040081; //2130968705
        public static int v0 = 0x7f040454; //2130969684
        public static int v1 = 0x7f040600; //2130970112
        public static int w = 0x7f0400b9; //2130968761
        public static int w0 = 0x7f040455; //2130969685
        public static int w1 = 0x7f040601; //2130970113
        public static int x = 0x7f0400ba; //2130968762
        public static int x0 = 0x7f040456; //2130969686
        public static int x1 = 0x7f040602; //2130970114
        public static int y = 0x7f0400bc; //2130968764
        public static int y0 = 0x7f040457; //2130969687
        public static int y1 = 0x7f040603; //2130970115
        public static int z = 0x7f0400bf; //2130968767
        public static int z0 = 0x7f040458; //2130969688
        public static int z1 = 0x7f040604; //2130970116
    }

    public static final class styleable
    {

        public static int A = 2;
        public static int A0 = 49;
        public static int A1 = 29;
        public static int A2 = 27;
        public static int A3 = 16;
        public static int A4 = 25;
        public static int A5 = 23;
        public static int A6 = 32;
        public static int A7 = 41;
        public static int A8 = 50;
        public static int A9 = 39;
        public static int Aa = 5;
        public static int Ab = 14;
        public static int Ac = 12;
        public static int B = 3;
        public static int B0 = 50;
        public static int B1 = 30;
        public static int B2 = 28;
        public static int B3 = 17;
        public static int B4 = 26;
        public static int B5 = 24;
        public static int B6 = 33;
        public static int B8 = 51;
        public static int B9 = 40;
        public static int Ba = 6;
        public static int Bb = 15;
        public static int Bc = 13;
        public static int C0 = 51;
        public static int C1 = 31;
        public static int C2 = 29;
        public static int C3 = 18;
        public static int C4 = 27;
        public static int C5 = 25;
        public static int C6 = 34;
        public static int C7 = 0;
        public static int C8 = 52;
        public static int C9 = 41;
        public static int Ca = 7;
        public static int Cb = 16;
        public static int Cc = 14;
        public static int D = 0;
        public static int D0 = 52;
        public static int D1 = 32;
        public static int D2 = 30;
        public static int D3 = 19;
        public static int D4 = 28;
        public static int D5 = 26;
        public static int D6 = 35;
        public static int D7 = 1;
        public static int D8 = 53;
        public static int Da = 8;
        public static int Db = 17;
        public static int Dc = 15;
        public static int E = 1;
        public static int E0 = 53;
        public static int E1 = 33;
        public static int E2 = 31;
        public static int E3 = 20;
        public static int E4 = 29;
        public static int E5 = 27;
        public static int E6 = 36;
        public static int E7 = 2;
        public static int E8 = 54;
        public static int E9 = 0;
        public static int Ea = 9;
        public static int Eb = 18;
        public static int Ec = 16;
        public static int F = 2;
        public static int F0 = 54;
        public static int F1 = 34;
        public static int F2 = 32;
        public static int F3 = 21;
        public static int F4 = 30;
        public static int F5 = 28;
        public static int F6 = 37;
        public static int F7 = 3;
        public static int F8 = 55;
        public static int F9 = 1;
        public static int Fa = 10;
        public static int Fb = 19;
        public static int Fc = 17;
        public static int G = 3;
        public static int G0 = 55;
        public static int G1 = 35;
        public static int G2 = 33;
        public static int G3 = 22;
        public static int G4 = 31;
        public static int G5 = 29;
        public static int G6 = 38;
        public static int G7 = 4;
        public static int G8 = 56;
        public static int G9 = 2;
        public static int Ga = 11;
        public static int Gb = 20;
        public static int Gc = 18;
        public static int H = 4;
        public static int H0 = 56;
        public static int H1 = 36;
        public static int H2 = 34;
        public static int H3 = 23;
        public static int H4 = 32;
        public static int H5 = 30;
        public static int H6 = 39;
        public static int H7 = 5;
        public static int H8 = 57;
        public static int H9 = 3;
        public static int Ha = 12;
        public static int Hb = 21;
        public static int Hc = 19;
        public static int I = 5;
        public static int I0 = 57;
        public static int I1 = 37;
        public static int I2 = 35;
        public static int I3 = 24;
        public static int I4 = 33;
        public static int I5 = 31;
        public static int I6 = 40;
        public static int I7 = 6;
        public static int I8 = 58;
        public static int I9 = 4;
        public static int Ia = 13;
        public static int Ib = 22;
        public static int Ic = 20;
        public static int J = 6;
        public static int J0 = 58;
        public static int J1 = 38;
        public static int J2 = 36;
        public static int J3 = 25;
        public static int J4 = 34;
        public static int J5 = 32;
        public static int J6 = 41;
        public static int J7 = 7;
        public static int J8 = 59;
        public static int J9 = 5;
        public static int Ja = 14;
        public static int Jb = 23;
        public static int Jc = 21;
        public static int K = 7;
        public static int K0 = 59;
        public static int K1 = 39;
        public static int K2 = 37;
        public static int K3 = 26;
        public static int K4 = 35;
        public static int K5 = 33;
        public static int K7 = 8;
        public static int K8 = 60;
        public static int K9 = 6;
        public static int Ka = 15;
        public static int Kb = 24;
        public static int Kc = 22;
        public static int L = 8;
        public static int L0 = 60;
        public static int L1 = 40;
        public static int L2 = 38;
        public static int L3 = 27;
        public static int L4 = 36;
        public static int L5 = 34;
        public static int L6 = 0;
        public static int L7 = 9;
        public static int L8 = 61;
        public static int L9 = 7;
        public static int La = 16;
        public static int Lb = 25;
        public static int Lc = 23;
        public static int M = 9;
        public static int M0 = 61;
        public static int M1 = 41;
        public static int M2 = 39;
        public static int M3 = 28;
        public static int M4 = 37;
        public static int M5 = 35;
        public static int M6 = 1;
        public static int M7 = 10;
        public static int M9 = 8;
        public static int Ma = 17;
        public static int Mb = 26;
        public static int Mc = 24;
        public static int N = 10;
        public static int N0 = 62;
        public static int N1 = 42;
        public static int N2 = 40;
        public static int N3 = 29;
        public static int N4 = 38;
        public static int N5 = 36;
        public static int N6 = 2;
        public static int N7 = 11;
        public static int N8 = 0;
        public static int N9 = 9;
        public static int Na = 18;
        public static int Nb = 27;
        public static int Nc = 25;
        public static int O = 11;
        public static int O0 = 63;
        public static int O1 = 43;
        public static int O2 = 41;
        public static int O3 = 30;
        public static int O4 = 39;
        public static int O5 = 37;
        public static int O6 = 3;
        public static int O7 = 12;
        public static int O8 = 1;
        public static int O9 = 10;
        public static int Oa = 19;
        public static int Ob = 28;
        public static int Oc = 26;
        public static int P = 12;
        public static int P0 = 64;
        public static int P1 = 44;
        public static int P2 = 42;
        public static int P3 = 31;
        public static int P4 = 40;
        public static int P5 = 38;
        public static int P6 = 4;
        public static int P7 = 13;
        public static int P8 = 2;
        public static int P9 = 11;
        public static int Pa = 20;
        public static int Pb = 29;
        public static int Pc = 27;
        public static int Q = 13;
        public static int Q0 = 65;
        public static int Q1 = 45;
        public static int Q2 = 43;
        public static int Q3 = 32;
        public static int Q4 = 41;
        public static int Q5 = 39;
        public static int Q6 = 5;
        public static int Q7 = 14;
        public static int Q8 = 3;
        public static int Q9 = 12;
        public static int Qa = 21;
        public static int Qb = 30;
        public static int Qc = 28;
        public static int R = 14;
        public static int R0 = 66;
        public static int R1 = 46;
        public static int R2 = 44;
        public static int R3 = 33;
        public static int R4 = 42;
        public static int R5 = 40;
        public static int R6 = 6;
        public static int R7 = 15;
        public static int R8 = 4;
        public static int R9 = 13;
        public static int Ra = 22;
        public static int Rb = 31;
        public static int Rc = 29;
        public static int S = 15;
        public static int S0 = 67;
        public static int S1 = 47;
        public static int S2 = 45;
        public static int S3 = 34;
        public static int S4 = 43;
        public static int S5 = 41;
        public static int S6 = 7;
        public static int S7 = 16;
        public static int S8 = 5;
        public static int S9 = 14;
        public static int Sa = 23;
        public static int Sb = 32;
        public static int Sc = 30;
        public static int T = 16;
        public static int T1 = 48;
        public static int T2 = 46;
        public static int T3 = 35;
        public static int T4 = 44;
        public static int T6 = 8;
        public static int T7 = 17;
        public static int T8 = 6;
        public static int T9 = 15;
        public static int Ta = 24;
        public static int Tb = 33;
        public static int Tc = 31;
        public static int U = 17;
        public static int U0 = 0;
        public static int U1 = 49;
        public static int U2 = 47;
        public static int U3 = 36;
        public static int U4 = 45;
        public static int U5 = 0;
        public static int U6 = 9;
        public static int U7 = 18;
        public static int U8 = 7;
        public static int U9 = 16;
        public static int Ua = 25;
        public static int Ub = 34;
        public static int Uc = 32;
        public static int V = 18;
        public static int V0 = 1;
        public static int V1 = 50;
        public static int V2 = 48;
        public static int V3 = 37;
        public static int V4 = 46;
        public static int V5 = 1;
        public static int V6 = 10;
        public static int V7 = 19;
        public static int V8 = 8;
        public static int V9 = 17;
        public static int Va = 26;
        public static int Vb = 35;
        public static int Vc = 33;
        public static int W = 19;
        public static int W1 = 51;
        public static int W2 = 49;
        public static int W3 = 38;
        public static int W4 = 47;
        public static int W5 = 2;
        public static int W6 = 11;
        public static int W7 = 20;
        public static int W8 = 9;
        public static int W9 = 18;
        public static int Wa = 27;
        public static int Wb = 36;
        public static int Wc = 34;
        public static int X = 20;
        public static int X0 = 0;
        public static int X1 = 52;
        public static int X2 = 50;
        public static int X3 = 39;
        public static int X4 = 48;
        public static int X5 = 3;
        public static int X6 = 12;
        public static int X7 = 21;
        public static int X8 = 10;
        public static int X9 = 19;
        public static int Xa = 28;
        public static int Xb = 37;
        public static int Xc = 35;
        public static int Y = 21;
        public static int Y0 = 1;
        public static int Y2 = 51;
        public static int Y3 = 40;
        public static int Y4 = 49;
        public static int Y5 = 4;
        public static int Y6 = 13;
        public static int Y7 = 22;
        public static int Y8 = 11;
        public static int Y9 = 20;
        public static int Ya = 29;
        public static int Yb = 38;
        public static int Yc = 36;
        public static int Z = 22;
        public static int Z0 = 2;
        public static int Z1 = 0;
        public static int Z2 = 52;
        public static int Z3 = 41;
        public static int Z4 = 50;
        public static int Z5 = 5;
        public static int Z6 = 14;
        public static int Z7 = 23;
        public static int Z8 = 12;
        public static int Z9 = 21;
        public static int Za = 30;
        public static int Zb = 39;
        public static int Zc = 37;
        public static int a0 = 23;
        public static int a1 = 3;
        public static int a2 = 1;
        public static int a3 = 53;
        public static int a5 = 51;
        public static int a6 = 6;
        public static int a7 = 15;
        public static int a8 = 24;
        public static int a9 = 13;
        public static int aa = 22;
        public static int ab = 31;
        public static int ac = 40;
        public static int ad = 38;
        public static int b = 0;
        public static int b0 = 24;
        public static int b1 = 4;
        public static int b2 = 2;
        public static int b3 = 54;
        public static int b4 = 0;
        public static int b5 = 52;
        public static int b6 = 7;
        public static int b7 = 16;
        public static int b8 = 25;
        public static int b9 = 14;
        public static int ba = 23;
        public static int bb = 32;
        public static int bc = 41;
        public static int bd = 39;
        public static int c = 1;
        public static int c0 = 25;
        public static int c1 = 5;
        public static int c2 = 3;
        public static int c3 = 55;
        public static int c4 = 1;
        public static int c6 = 8;
        public static int c7 = 17;
        public static int c8 = 26;
        public static int c9 = 15;
        public static int ca = 24;
        public static int cb = 33;
        public static int cc = 42;
        public static int cd = 40;
        public static int d = 2;
        public static int d0 = 26;
        public static int d1 = 6;
        public static int d2 = 4;
        public static int d3 = 56;
        public static int d4 = 2;
        public static int d5 = 0;
        public static int d6 = 9;
        public static int d7 = 18;
        public static int d8 = 27;
        public static int d9 = 16;
        public static int da = 25;
        public static int db = 34;
        public static int dc = 43;
        public static int dd = 41;
        public static int e = 3;
        public static int e0 = 27;
        public static int e1 = 7;
        public static int e2 = 5;
        public static int e3 = 57;
        public static int e4 = 3;
        public static int e5 = 1;
        public static int e6 = 10;
        public static int e7 = 19;
        public static int e8 = 28;
        public static int e9 = 17;
        public static int ea = 26;
        public static int eb = 35;
        public static int ec = 44;
        public static int f = 4;
        public static int f0 = 28;
        public static int f1 = 8;
        public static int f2 = 6;
        public static int f3 = 58;
        public static int f4 = 4;
        public static int f5 = 2;
        public static int f6 = 11;
        public static int f7 = 20;
        public static int f8 = 29;
        public static int f9 = 18;
        public static int fa = 27;
        public static int fb = 36;
        public static int fc = 45;
        public static int fd = 0;
        public static int g = 5;
        public static int g0 = 29;
        public static int g1 = 9;
        public static int g2 = 7;
        public static int g3 = 59;
        public static int g4 = 5;
        public static int g5 = 3;
        public static int g6 = 12;
        public static int g7 = 21;
        public static int g8 = 30;
        public static int g9 = 19;
        public static int ga = 28;
        public static int gb = 37;
        public static int gc = 46;
        public static int gd = 1;
        public static int h = 6;
        public static int h0 = 30;
        public static int h1 = 10;
        public static int h2 = 8;
        public static int h3 = 60;
        public static int h4 = 6;
        public static int h5 = 4;
        public static int h6 = 13;
        public static int h7 = 22;
        public static int h8 = 31;
        public static int h9 = 20;
        public static int ha = 29;
        public static int hb = 38;
        public static int hc = 47;
        public static int hd = 2;
        public static int i = 7;
        public static int i0 = 31;
        public static int i1 = 11;
        public static int i2 = 9;
        public static int i3 = 61;
        public static int i4 = 7;
        public static int i5 = 5;
        public static int i6 = 14;
        public static int i7 = 23;
        public static int i8 = 32;
        public static int i9 = 21;
        public static int ia = 30;
        public static int ib = 39;
        public static int ic = 48;
        public static int id = 3;
        public static int j = 8;
        public static int j0 = 32;
        public static int j1 = 12;
        public static int j2 = 10;
        public static int j4 = 8;
        public static int j5 = 6;
        public static int j6 = 15;
        public static int j7 = 24;
        public static int j8 = 33;
        public static int j9 = 22;
        public static int ja = 31;
        public static int jb = 40;
        public static int jc = 49;
        public static int jd = 4;
        public static int k = 9;
        public static int k0 = 33;
        public static int k1 = 13;
        public static int k2 = 11;
        public static int k3 = 0;
        public static int k4 = 9;
        public static int k5 = 7;
        public static int k6 = 16;
        public static int k7 = 25;
        public static int k8 = 34;
        public static int k9 = 23;
        public static int ka = 32;
        public static int kb = 41;
        public static int kc = 50;
        public static int kd = 5;
        public static int l = 10;
        public static int l0 = 34;
        public static int l1 = 14;
        public static int l2 = 12;
        public static int l3 = 1;
        public static int l4 = 10;
        public static int l5 = 8;
        public static int l6 = 17;
        public static int l7 = 26;
        public static int l8 = 35;
        public static int l9 = 24;
        public static int la = 33;
        public static int lc = 51;
        public static int ld = 6;
        public static int m = 11;
        public static int m0 = 35;
        public static int m1 = 15;
        public static int m2 = 13;
        public static int m3 = 2;
        public static int m4 = 11;
        public static int m5 = 9;
        public static int m6 = 18;
        public static int m7 = 27;
        public static int m8 = 36;
        public static int m9 = 25;
        public static int ma = 34;
        public static int mb = 0;
        public static int mc = 52;
        public static int md = 7;
        public static int n = 12;
        public static int n0 = 36;
        public static int n1 = 16;
        public static int n2 = 14;
        public static int n3 = 3;
        public static int n4 = 12;
        public static int n5 = 10;
        public static int n6 = 19;
        public static int n7 = 28;
        public static int n8 = 37;
        public static int n9 = 26;
        public static int na = 35;
        public static int nb = 1;
        public static int nd = 8;
        public static int o = 13;
        public static int o0 = 37;
        public static int o1 = 17;
        public static int o2 = 15;
        public static int o3 = 4;
        public static int o4 = 13;
        public static int o5 = 11;
        public static int o6 = 20;
        public static int o7 = 29;
        public static int o8 = 38;
        public static int o9 = 27;
        public static int oa = 36;
        public static int ob = 2;
        public static int oc = 0;
        public static int p = 14;
        public static int p0 = 38;
        public static int p1 = 18;
        public static int p2 = 16;
        public static int p3 = 5;
        public static int p4 = 14;
        public static int p5 = 12;
        public static int p6 = 21;
        public static int p7 = 30;
        public static int p8 = 39;
        public static int p9 = 28;
        public static int pa = 37;
        public static int pb = 3;
        public static int pc = 1;
        public static int q = 15;
        public static int q0 = 39;
        public static int q1 = 19;
        public static int q2 = 17;
        public static int q3 = 6;
        public static int q4 = 15;
        public static int q5 = 13;
        public static int q6 = 22;
        public static int q7 = 31;
        public static int q8 = 40;
        public static int q9 = 29;
        public static int qa = 38;
        public static int qb = 4;
        public static int qc = 2;
        public static int r = 16;
        public static int r0 = 40;
        public static int r1 = 20;
        public static int r2 = 18;
        public static int r3 = 7;
        public static int r4 = 16;
        public static int r5 = 14;
        public static int r6 = 23;
        public static int r7 = 32;
        public static int r8 = 41;
        public static int r9 = 30;
        public static int ra = 39;
        public static int rb = 5;
        public static int rc = 3;
        public static int s = 17;
        public static int s0 = 41;
        public static int s1 = 21;
        public static int s2 = 19;
        public static int s3 = 8;
        public static int s4 = 17;
        public static int s5 = 15;
        public static int s6 = 24;
        public static int s7 = 33;
        public static int s8 = 42;
        public static int s9 = 31;
        public static int sa = 40;
        public static int sb = 6;
        public static int sc = 4;
        public static int t = 18;
        public static int t0 = 42;
        public static int t1 = 22;
        public static int t2 = 20;
        public static int t3 = 9;
        public static int t4 = 18;
        public static int t5 = 16;
        public static int t6 = 25;
        public static int t7 = 34;
        public static int t8 = 43;
        public static int t9 = 32;
        public static int ta = 41;
        public static int tb = 7;
        public static int tc = 5;
        public static int u = 19;
        public static int u0 = 43;
        public static int u1 = 23;
        public static int u2 = 21;
        public static int u3 = 10;
        public static int u4 = 19;
        public static int u5 = 17;
        public static int u6 = 26;
        public static int u7 = 35;
        public static int u8 = 44;
        public static int u9 = 33;
        public static int ub = 8;
        public static int uc = 6;
        public static int v = 20;
        public static int v0 = 44;
        public static int v1 = 24;
        public static int v2 = 22;
        public static int v3 = 11;
        public static int v4 = 20;
        public static int v5 = 18;
        public static int v6 = 27;
        public static int v7 = 36;
        public static int v8 = 45;
        public static int v9 = 34;
        public static int va = 0;
        public static int vb = 9;
        public static int vc = 7;
        public static int w = 21;
        public static int w0 = 45;
        public static int w1 = 25;
        public static int w2 = 23;
        public static int w3 = 12;
        public static int w4 = 21;
        public static int w5 = 19;
        public static int w6 = 28;
        public static int w7 = 37;
        public static int w8 = 46;
        public static int w9 = 35;
        public static int wa = 1;
        public static int wb = 10;
        public static int wc = 8;
        public static int x0 = 46;
        public static int x1 = 26;
        public static int x2 = 24;
        public static int x3 = 13;
        public static int x4 = 22;
        public static int x5 = 20;
        public static int x6 = 29;
        public static int x7 = 38;
        public static int x8 = 47;
        public static int x9 = 36;
        public static int xa = 2;
        public static int xb = 11;
        public static int xc = 9;
        public static int y = 0;
        public static int y0 = 47;
        public static int y1 = 27;
        public static int y2 = 25;
        public static int y3 = 14;
        public static int y4 = 23;
        public static int y5 = 21;
        public static int y6 = 30;
        public static int y7 = 39;
        public static int y8 = 48;
        public static int y9 = 37;
        public static int ya = 3;
        public static int yb = 12;
        public static int yc = 10;
        public static int z = 1;
        public static int z0 = 48;
        public static int z1 = 28;
        public static int z2 = 26;
        public static int z3 = 15;
        public static int z4 = 24;
        public static int z5 = 22;
        public static int z6 = 31;
        public static int z7 = 40;
        public static int z8 = 49;
        public static int z9 = 38;
        public static int za = 4;
        public static int zb = 13;
        public static int zc = 11;
        public static int[] resourceIdsA;
        public static int[] resourceIdsX;
        public static int[] resourceIdsC;
        public static int[] resourceIdsT0;
        public static int[] resourceIdsW0;
        public static int[] resourceIdsY1;
        public static int[] resourceIdsJ3;
        public static int[] resourceIdsA4;
        public static int[] resourceIdsC5;
        public static int[] resourceIdsT5;
        public static int[] resourceIdsK6;
        public static int[] resourceIdsB7;
        public static int[] resourceIdsM8;
        public static int[] resourceIdsD9;
        public static int[] resourceIdsUa;
        public static int[] resourceIdsLb;
        public static int[] resourceIdsNc;
        public static int[] resourceIdsEd;

        static
        {
            resourceIdsA = (new int[] {
                0x7f04006c, 0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074, 0x7f040075, 
                0x7f040076, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f04007f, 
                0x7f040080, 0x7f040081
            });
            resourceIdsX = (new int[] {
                0x7f0400b9, 0x7f0400bf, 0x7f0401a4, 0x7f040247
            });
            resourceIdsC = (new int[] {
                0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04018c, 0x7f04019e, 
                0x7f040333, 0x7f040372, 0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377, 0x7f040382, 0x7f040383, 0x7f040384, 0x7f040385, 
                0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f0403d3, 0x7f0403d4, 0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424, 
                0x7f040425, 0x7f04042e, 0x7f040432, 0x7f040433, 0x7f040434, 0x7f04060b, 0x7f04060c, 0x7f04060d, 0x7f04060e, 0x7f04060f, 
                0x7f040610, 0x7f040611, 0x7f040612, 0x7f040613, 0x7f040614, 0x7f040629, 0x7f04062a, 0x7f04062b, 0x7f04062c, 0x7f04062d, 
                0x7f04062e, 0x7f04062f, 0x7f040630, 0x7f040631, 0x7f040632, 0x7f040633, 0x7f040634, 0x7f040635, 0x7f040636, 0x7f040637, 
                0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f04063e, 0x7f04063f
            });
            resourceIdsT0 = (new int[] {
                0x7f0403c8, 0x7f040431
            });
            resourceIdsW0 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f040472, 0x7f040474, 0x7f040475, 0x7f040476, 
                0x7f040477, 0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 
                0x7f040481, 0x7f040482, 0x7f040483
            });
            resourceIdsY1 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f04044a, 0x7f04044b, 0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f04044f, 
                0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 
                0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463, 
                0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f040469, 0x7f04046a, 0x7f04046b, 0x7f04046c, 0x7f04046d, 
                0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f040472, 0x7f040473, 0x7f040474, 0x7f040475, 0x7f040476, 0x7f040477, 
                0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsJ3 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsA4 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f040472, 0x7f040474, 0x7f040475, 0x7f040476, 
                0x7f040477, 0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 
                0x7f040481, 0x7f040482, 0x7f040483
            });
            resourceIdsC5 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsT5 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsK6 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsB7 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f04044a, 0x7f04044b, 0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f04044f, 
                0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 
                0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463, 
                0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f040469, 0x7f04046a, 0x7f04046b, 0x7f04046c, 0x7f04046d, 
                0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f040472, 0x7f040473, 0x7f040474, 0x7f040475, 0x7f040476, 0x7f040477, 
                0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsM8 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsD9 = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsUa = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsLb = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f040472, 0x7f040474, 0x7f040475, 0x7f040476, 
                0x7f040477, 0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 
                0x7f040481, 0x7f040482, 0x7f040483
            });
            resourceIdsNc = (new int[] {
                0x7f04043b, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 
                0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 
                0x7f040460, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f04046a, 0x7f04046b, 
                0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 
                0x7f040482, 0x7f040483
            });
            resourceIdsEd = (new int[] {
                0x7f0405fc, 0x7f0405fd, 0x7f0405fe, 0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602, 0x7f040603, 0x7f040604
            });
        }

        private styleable()
        {
        }
    }

    public static final class LoadStateIds
    {
        private LoadStateIds()
        {
        }

        public static int a = 0x7f0a0007; //2131361799
        public static int b = 0x7f0a000c; //2131361804
        public static int c = 0x7f0a0010; //2131361808
        public static int d = 0x7f0a009a; //2131361946
        public static int e = 0x7f0a009b; //2131361947
        public static int f = 0x7f0a00a5; //2131361957
        public static int g = 0x7f0a00bb; //2131361979
        public static int h = 0x7f0a00bc; //2131361980
        public static int i = 0x7f0a00c6; //2131361990
        public static int j = 0x7f0a0110; //2131362064
        public static int k = 0x7f0a0124; //2131362084
        public static int l = 0x7f0a0145; //2131362117
        public static int m = 0x7f0a0178; //2131362168
        public static int n = 0x7f0a019e; //2131362206
        public static int o = 0x7f0a021e; //2131362334
        public static int p = 0x7f0a0223; //2131362339
        public static int q = 0x7f0a0226; //2131362342
        public static int r = 0x7f0a0245; //2131362373
        public static int s = 0x7f0a0248; //2131362376
        public static int t = 0x7f0a0249; //2131362377
        public static int u = 0x7f0a024a; //2131362378
        public static int v = 0x7f0a024b; //2131362379
        public static int w = 0x7f0a024c; //2131362380
        public static int x = 0x7f0a024d; //2131362381
        public static int y = 0x7f0a0350; //2131362640
        public static int z = 0x7f0a0351; //2131362641
        public static int A = 0x7f0a0352; //2131362642
        public static int B = 0x7f0a0353; //2131362643
        public static int C = 0x7f0a038d; //2131362701
        public static int D = 0x7f0a038e; //2131362702
        public static int E = 0x7f0a03a5; //2131362725
        public static int F = 0x7f0a0407; //2131362823
        public static int G = 0x7f0a0409; //2131362825
        public static int H = 0x7f0a040e; //2131362830
        public static int I = 0x7f0a041a; //2131362842
        public static int J = 0x7f0a041f; //2131362847
        public static int K = 0x7f0a042e; //2131362862
        public static int L = 0x7f0a0449; //2131362889
        public static int M = 0x7f0a0459; //2131362905
        public static int N = 0x7f0a045b; //2131362907
        public static int O = 0x7f0a04a2; //2131362978
        public static int P = 0x7f0a04a4; //2131362980
        public static int Q = 0x7f0a0538; //2131363128
        public static int R = 0x7f0a0578; //2131363192
        public static int S = 0x7f0a0594; //2131363220
        public static int T = 0x7f0a0595; //2131363221
        public static int U = 0x7f0a059d; //2131363229
    }

}
