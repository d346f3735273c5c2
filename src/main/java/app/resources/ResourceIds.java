/*
 * Holds fixed integer identifiers, grouped into one nested class per kind, each named for its kind
 * (AttrIds, ColorIds, DrawableIds and so on), plus StyleableIds, which pairs an identifier array
 * with index constants. There are no methods: every member is a public static final field, so
 * other code reads the values directly, as in ResourceIds.ColorIds.a. Within each group except
 * StyleableIds, all values share the same leading hex digits while the trailing digits differ per
 * member; for example, every ColorIds value begins 0x7f06 and every DrawableIds value begins
 * 0x7f08. Each int field is a compile-time constant that Java copies into the classes that read
 * it, so a changed value reaches a caller only once that caller is recompiled.
 */
package app.resources;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and the static nested
 * classes are reached without creating any instance. Because the int fields are constant
 * expressions, they can also be used as case labels in a switch.
 */
public final class ResourceIds {

  /**
   * Eighteen values in two unbroken runs: a and b are 0x7f04034a and 0x7f04034b, then c through r
   * climb by one from 0x7f040504 to 0x7f040513. The values of a, b and f are also written as
   * literals in StyleableIds.a, not referenced through these fields, so changing one here leaves
   * the array element unchanged unless it is edited too.
   */
  public static final class AttrIds {

    public static final int a = 0x7f04034a;

    public static final int b = 0x7f04034b;

    public static final int c = 0x7f040504;

    public static final int d = 0x7f040505;

    public static final int e = 0x7f040506;

    public static final int f = 0x7f040507;

    public static final int g = 0x7f040508;

    public static final int h = 0x7f040509;

    public static final int i = 0x7f04050a;

    public static final int j = 0x7f04050b;

    public static final int k = 0x7f04050c;

    public static final int l = 0x7f04050d;

    public static final int m = 0x7f04050e;

    public static final int n = 0x7f04050f;

    public static final int o = 0x7f040510;

    public static final int p = 0x7f040511;

    public static final int q = 0x7f040512;

    public static final int r = 0x7f040513;
  }

  /**
   * Holds one value, 0x7f050005, in its own nested class so it is addressed the same way as the
   * other kinds.
   */
  public static final class BoolIds {

    public static final int a = 0x7f050005;
  }

  /**
   * Seventeen values, a through q, form one unbroken run from 0x7f060391 to 0x7f0603a1, each one
   * more than the member before it.
   */
  public static final class ColorIds {

    public static final int a = 0x7f060391;

    public static final int b = 0x7f060392;

    public static final int c = 0x7f060393;

    public static final int d = 0x7f060394;

    public static final int e = 0x7f060395;

    public static final int f = 0x7f060396;

    public static final int g = 0x7f060397;

    public static final int h = 0x7f060398;

    public static final int i = 0x7f060399;

    public static final int j = 0x7f06039a;

    public static final int k = 0x7f06039b;

    public static final int l = 0x7f06039c;

    public static final int m = 0x7f06039d;

    public static final int n = 0x7f06039e;

    public static final int o = 0x7f06039f;

    public static final int p = 0x7f0603a0;

    public static final int q = 0x7f0603a1;
  }

  /**
   * Nineteen values, a through s, run without gaps from 0x7f0702af to 0x7f0702c1.
   */
  public static final class DimenIds {

    public static final int a = 0x7f0702af;

    public static final int b = 0x7f0702b0;

    public static final int c = 0x7f0702b1;

    public static final int d = 0x7f0702b2;

    public static final int e = 0x7f0702b3;

    public static final int f = 0x7f0702b4;

    public static final int g = 0x7f0702b5;

    public static final int h = 0x7f0702b6;

    public static final int i = 0x7f0702b7;

    public static final int j = 0x7f0702b8;

    public static final int k = 0x7f0702b9;

    public static final int l = 0x7f0702ba;

    public static final int m = 0x7f0702bb;

    public static final int n = 0x7f0702bc;

    public static final int o = 0x7f0702bd;

    public static final int p = 0x7f0702be;

    public static final int q = 0x7f0702bf;

    public static final int r = 0x7f0702c0;

    public static final int s = 0x7f0702c1;
  }

  /**
   * Holds 209 values, more than the 52 single-letter names a–z and A–Z can cover, so the names
   * continue with a digit suffix: a0 to Z0, then a1 to Z1, a2 to Z2, and finally a3. Values rise
   * in declaration order but are not contiguous; for example, b is 0x7f0801a6 and c jumps to
   * 0x7f0801ce, and O is 0x7f080281 while P is 0x7f080283, so 0x7f080282 is absent. Members
   * therefore have to be read by name, since adding an offset to one id does not reliably give the
   * next.
   */
  public static final class DrawableIds {

    public static final int a = 0x7f0801a5;

    public static final int b = 0x7f0801a6;

    public static final int c = 0x7f0801ce;

    public static final int d = 0x7f0801ee;

    public static final int e = 0x7f0801ef;

    public static final int f = 0x7f080226;

    public static final int g = 0x7f080227;

    public static final int h = 0x7f080228;

    public static final int i = 0x7f080229;

    public static final int j = 0x7f08022a;

    public static final int k = 0x7f08022b;

    public static final int l = 0x7f08022c;

    public static final int m = 0x7f08022d;

    public static final int n = 0x7f08022e;

    public static final int o = 0x7f08022f;

    public static final int p = 0x7f080230;

    public static final int q = 0x7f080231;

    public static final int r = 0x7f080232;

    public static final int s = 0x7f080233;

    public static final int t = 0x7f080234;

    public static final int u = 0x7f080235;

    public static final int v = 0x7f080236;

    public static final int w = 0x7f080237;

    public static final int x = 0x7f080238;

    public static final int y = 0x7f080239;

    public static final int z = 0x7f08023a;

    public static final int A = 0x7f08023b;

    public static final int B = 0x7f08023c;

    public static final int C = 0x7f08023d;

    public static final int D = 0x7f08023e;

    public static final int E = 0x7f08023f;

    public static final int F = 0x7f080240;

    public static final int G = 0x7f080241;

    public static final int H = 0x7f080242;

    public static final int I = 0x7f080243;

    public static final int J = 0x7f080244;

    public static final int K = 0x7f080245;

    /**
     * L at 0x7f08027e starts a new run after K at 0x7f080245; from here through p2 the values step
     * by one except at the O-to-P and Q-to-R jumps.
     */
    public static final int L = 0x7f08027e;

    public static final int M = 0x7f08027f;

    public static final int N = 0x7f080280;

    public static final int O = 0x7f080281;

    public static final int P = 0x7f080283;

    public static final int Q = 0x7f080284;

    public static final int R = 0x7f08028c;

    public static final int S = 0x7f08028d;

    public static final int T = 0x7f08028e;

    public static final int U = 0x7f08028f;

    public static final int V = 0x7f080290;

    public static final int W = 0x7f080291;

    public static final int X = 0x7f080292;

    public static final int Y = 0x7f080293;

    public static final int Z = 0x7f080294;

    /**
     * a0 starts the digit-suffixed names, yet its value 0x7f080295 follows directly from Z at
     * 0x7f080294, so the change of naming scheme marks no break in the values.
     */
    public static final int a0 = 0x7f080295;

    public static final int b0 = 0x7f080296;

    public static final int c0 = 0x7f080297;

    public static final int d0 = 0x7f080298;

    public static final int e0 = 0x7f080299;

    public static final int f0 = 0x7f08029a;

    public static final int g0 = 0x7f08029b;

    public static final int h0 = 0x7f08029c;

    public static final int i0 = 0x7f08029d;

    public static final int j0 = 0x7f08029e;

    public static final int k0 = 0x7f08029f;

    public static final int l0 = 0x7f0802a0;

    public static final int m0 = 0x7f0802a1;

    public static final int n0 = 0x7f0802a2;

    public static final int o0 = 0x7f0802a3;

    public static final int p0 = 0x7f0802a4;

    public static final int q0 = 0x7f0802a5;

    public static final int r0 = 0x7f0802a6;

    public static final int s0 = 0x7f0802a7;

    public static final int t0 = 0x7f0802a8;

    public static final int u0 = 0x7f0802a9;

    public static final int v0 = 0x7f0802aa;

    public static final int w0 = 0x7f0802ab;

    public static final int x0 = 0x7f0802ac;

    public static final int y0 = 0x7f0802ad;

    public static final int z0 = 0x7f0802ae;

    public static final int A0 = 0x7f0802af;

    public static final int B0 = 0x7f0802b0;

    public static final int C0 = 0x7f0802b1;

    public static final int D0 = 0x7f0802b2;

    public static final int E0 = 0x7f0802b3;

    public static final int F0 = 0x7f0802b4;

    public static final int G0 = 0x7f0802b5;

    public static final int H0 = 0x7f0802b6;

    public static final int I0 = 0x7f0802b7;

    public static final int J0 = 0x7f0802b8;

    public static final int K0 = 0x7f0802b9;

    public static final int L0 = 0x7f0802ba;

    public static final int M0 = 0x7f0802bb;

    public static final int N0 = 0x7f0802bc;

    public static final int O0 = 0x7f0802bd;

    public static final int P0 = 0x7f0802be;

    public static final int Q0 = 0x7f0802bf;

    public static final int R0 = 0x7f0802c0;

    public static final int S0 = 0x7f0802c1;

    public static final int T0 = 0x7f0802c2;

    public static final int U0 = 0x7f0802c3;

    public static final int V0 = 0x7f0802c4;

    public static final int W0 = 0x7f0802c5;

    public static final int X0 = 0x7f0802c6;

    public static final int Y0 = 0x7f0802c7;

    public static final int Z0 = 0x7f0802c8;

    public static final int a1 = 0x7f0802c9;

    public static final int b1 = 0x7f0802ca;

    public static final int c1 = 0x7f0802cb;

    public static final int d1 = 0x7f0802cc;

    public static final int e1 = 0x7f0802cd;

    public static final int f1 = 0x7f0802ce;

    public static final int g1 = 0x7f0802cf;

    public static final int h1 = 0x7f0802d0;

    public static final int i1 = 0x7f0802d1;

    public static final int j1 = 0x7f0802d2;

    public static final int k1 = 0x7f0802d3;

    public static final int l1 = 0x7f0802d4;

    public static final int m1 = 0x7f0802d5;

    public static final int n1 = 0x7f0802d6;

    public static final int o1 = 0x7f0802d7;

    public static final int p1 = 0x7f0802d8;

    public static final int q1 = 0x7f0802d9;

    public static final int r1 = 0x7f0802da;

    public static final int s1 = 0x7f0802db;

    public static final int t1 = 0x7f0802dc;

    public static final int u1 = 0x7f0802dd;

    public static final int v1 = 0x7f0802de;

    public static final int w1 = 0x7f0802df;

    public static final int x1 = 0x7f0802e0;

    public static final int y1 = 0x7f0802e1;

    public static final int z1 = 0x7f0802e2;

    public static final int A1 = 0x7f0802e3;

    public static final int B1 = 0x7f0802e4;

    public static final int C1 = 0x7f0802e5;

    public static final int D1 = 0x7f0802e6;

    public static final int E1 = 0x7f0802e7;

    public static final int F1 = 0x7f0802e8;

    public static final int G1 = 0x7f0802e9;

    public static final int H1 = 0x7f0802ea;

    public static final int I1 = 0x7f0802eb;

    public static final int J1 = 0x7f0802ec;

    public static final int K1 = 0x7f0802ed;

    public static final int L1 = 0x7f0802ee;

    public static final int M1 = 0x7f0802ef;

    public static final int N1 = 0x7f0802f0;

    public static final int O1 = 0x7f0802f1;

    public static final int P1 = 0x7f0802f2;

    public static final int Q1 = 0x7f0802f3;

    public static final int R1 = 0x7f0802f4;

    public static final int S1 = 0x7f0802f5;

    public static final int T1 = 0x7f0802f6;

    public static final int U1 = 0x7f0802f7;

    public static final int V1 = 0x7f0802f8;

    public static final int W1 = 0x7f0802f9;

    public static final int X1 = 0x7f0802fa;

    public static final int Y1 = 0x7f0802fb;

    public static final int Z1 = 0x7f0802fc;

    public static final int a2 = 0x7f0802fd;

    public static final int b2 = 0x7f0802fe;

    public static final int c2 = 0x7f0802ff;

    public static final int d2 = 0x7f080300;

    public static final int e2 = 0x7f080301;

    public static final int f2 = 0x7f080302;

    public static final int g2 = 0x7f080303;

    public static final int h2 = 0x7f080304;

    public static final int i2 = 0x7f080305;

    public static final int j2 = 0x7f080306;

    public static final int k2 = 0x7f080307;

    public static final int l2 = 0x7f080308;

    public static final int m2 = 0x7f080309;

    public static final int n2 = 0x7f08030a;

    public static final int o2 = 0x7f08030b;

    public static final int p2 = 0x7f08030c;

    /**
     * q2 at 0x7f08037e stands alone after p2 at 0x7f08030c. r2 through y2 then form a run from
     * 0x7f080395 to 0x7f08039c, and z2 jumps again, starting the final run from 0x7f0804f7 up to
     * a3 at 0x7f080512.
     */
    public static final int q2 = 0x7f08037e;

    public static final int r2 = 0x7f080395;

    public static final int s2 = 0x7f080396;

    public static final int t2 = 0x7f080397;

    public static final int u2 = 0x7f080398;

    public static final int v2 = 0x7f080399;

    public static final int w2 = 0x7f08039a;

    public static final int x2 = 0x7f08039b;

    public static final int y2 = 0x7f08039c;

    public static final int z2 = 0x7f0804f7;

    public static final int A2 = 0x7f0804f8;

    public static final int B2 = 0x7f0804f9;

    public static final int C2 = 0x7f0804fa;

    public static final int D2 = 0x7f0804fb;

    public static final int E2 = 0x7f0804fc;

    public static final int F2 = 0x7f0804fd;

    public static final int G2 = 0x7f0804fe;

    public static final int H2 = 0x7f0804ff;

    public static final int I2 = 0x7f080500;

    public static final int J2 = 0x7f080501;

    public static final int K2 = 0x7f080502;

    public static final int L2 = 0x7f080503;

    public static final int M2 = 0x7f080504;

    public static final int N2 = 0x7f080505;

    public static final int O2 = 0x7f080506;

    public static final int P2 = 0x7f080507;

    public static final int Q2 = 0x7f080508;

    public static final int R2 = 0x7f080509;

    public static final int S2 = 0x7f08050a;

    public static final int T2 = 0x7f08050b;

    public static final int U2 = 0x7f08050c;

    public static final int V2 = 0x7f08050d;

    public static final int W2 = 0x7f08050e;

    public static final int X2 = 0x7f08050f;

    public static final int Y2 = 0x7f080510;

    public static final int Z2 = 0x7f080511;

    public static final int a3 = 0x7f080512;
  }

  /**
   * Fifty-four values: a through a0 run without gaps from 0x7f0a04bc to 0x7f0a04f0, which is 53
   * values (52 letters plus a0), and only b0 stands apart.
   */
  public static final class IdIds {

    public static final int a = 0x7f0a04bc;

    public static final int b = 0x7f0a04bd;

    public static final int c = 0x7f0a04be;

    public static final int d = 0x7f0a04bf;

    public static final int e = 0x7f0a04c0;

    public static final int f = 0x7f0a04c1;

    public static final int g = 0x7f0a04c2;

    public static final int h = 0x7f0a04c3;

    public static final int i = 0x7f0a04c4;

    public static final int j = 0x7f0a04c5;

    public static final int k = 0x7f0a04c6;

    public static final int l = 0x7f0a04c7;

    public static final int m = 0x7f0a04c8;

    public static final int n = 0x7f0a04c9;

    public static final int o = 0x7f0a04ca;

    public static final int p = 0x7f0a04cb;

    public static final int q = 0x7f0a04cc;

    public static final int r = 0x7f0a04cd;

    public static final int s = 0x7f0a04ce;

    public static final int t = 0x7f0a04cf;

    public static final int u = 0x7f0a04d0;

    public static final int v = 0x7f0a04d1;

    public static final int w = 0x7f0a04d2;

    public static final int x = 0x7f0a04d3;

    public static final int y = 0x7f0a04d4;

    public static final int z = 0x7f0a04d5;

    public static final int A = 0x7f0a04d6;

    public static final int B = 0x7f0a04d7;

    public static final int C = 0x7f0a04d8;

    public static final int D = 0x7f0a04d9;

    public static final int E = 0x7f0a04da;

    public static final int F = 0x7f0a04db;

    public static final int G = 0x7f0a04dc;

    public static final int H = 0x7f0a04dd;

    public static final int I = 0x7f0a04de;

    public static final int J = 0x7f0a04df;

    public static final int K = 0x7f0a04e0;

    public static final int L = 0x7f0a04e1;

    public static final int M = 0x7f0a04e2;

    public static final int N = 0x7f0a04e3;

    public static final int O = 0x7f0a04e4;

    public static final int P = 0x7f0a04e5;

    public static final int Q = 0x7f0a04e6;

    public static final int R = 0x7f0a04e7;

    public static final int S = 0x7f0a04e8;

    public static final int T = 0x7f0a04e9;

    public static final int U = 0x7f0a04ea;

    public static final int V = 0x7f0a04eb;

    public static final int W = 0x7f0a04ec;

    public static final int X = 0x7f0a04ed;

    public static final int Y = 0x7f0a04ee;

    public static final int Z = 0x7f0a04ef;

    public static final int a0 = 0x7f0a04f0;

    /**
     * b0 is 0x7f0a07d6, which is 0x2e6 (742) above a0's 0x7f0a04f0, so it cannot be reached by
     * counting on from the run above.
     */
    public static final int b0 = 0x7f0a07d6;
  }

  /**
   * Five values, a through e, from 0x7f0b0031 to 0x7f0b0035 without gaps.
   */
  public static final class LayoutIds {

    public static final int a = 0x7f0b0031;

    public static final int b = 0x7f0b0032;

    public static final int c = 0x7f0b0033;

    public static final int d = 0x7f0b0034;

    public static final int e = 0x7f0b0035;
  }

  /**
   * Two consecutive values, 0x7f0c000e and 0x7f0c000f.
   */
  public static final class MenuIds {

    public static final int a = 0x7f0c000e;

    public static final int b = 0x7f0c000f;
  }

  /**
   * Fifteen values, a through o, run without gaps from 0x7f0d0199 to 0x7f0d01a7.
   */
  public static final class PluralsIds {

    public static final int a = 0x7f0d0199;

    public static final int b = 0x7f0d019a;

    public static final int c = 0x7f0d019b;

    public static final int d = 0x7f0d019c;

    public static final int e = 0x7f0d019d;

    public static final int f = 0x7f0d019e;

    public static final int g = 0x7f0d019f;

    public static final int h = 0x7f0d01a0;

    public static final int i = 0x7f0d01a1;

    public static final int j = 0x7f0d01a2;

    public static final int k = 0x7f0d01a3;

    public static final int l = 0x7f0d01a4;

    public static final int m = 0x7f0d01a5;

    public static final int n = 0x7f0d01a6;

    public static final int o = 0x7f0d01a7;
  }

  /**
   * Twenty-five values, a through y, run without gaps from 0x7f13039f to 0x7f1303b7.
   */
  public static final class StringIds {

    public static final int a = 0x7f13039f;

    public static final int b = 0x7f1303a0;

    public static final int c = 0x7f1303a1;

    public static final int d = 0x7f1303a2;

    public static final int e = 0x7f1303a3;

    public static final int f = 0x7f1303a4;

    public static final int g = 0x7f1303a5;

    public static final int h = 0x7f1303a6;

    public static final int i = 0x7f1303a7;

    public static final int j = 0x7f1303a8;

    public static final int k = 0x7f1303a9;

    public static final int l = 0x7f1303aa;

    public static final int m = 0x7f1303ab;

    public static final int n = 0x7f1303ac;

    public static final int o = 0x7f1303ad;

    public static final int p = 0x7f1303ae;

    public static final int q = 0x7f1303af;

    public static final int r = 0x7f1303b0;

    public static final int s = 0x7f1303b1;

    public static final int t = 0x7f1303b2;

    public static final int u = 0x7f1303b3;

    public static final int v = 0x7f1303b4;

    public static final int w = 0x7f1303b5;

    public static final int x = 0x7f1303b6;

    public static final int y = 0x7f1303b7;
  }

  /**
   * Only in this group does declaration order not follow value order. a to i run from 0x7f140267
   * to 0x7f14026f, j and k sit higher at 0x7f140354 and 0x7f140355, l and m drop back to
   * 0x7f1402da and 0x7f1402db, and p and q rise again to 0x7f1404d2 and 0x7f1404d3. Code that
   * sorts these fields by value, or assumes that a later name holds a larger id, gets a different
   * order from the one written here.
   */
  public static final class StyleIds {

    public static final int a = 0x7f140267;

    public static final int b = 0x7f140268;

    public static final int c = 0x7f140269;

    public static final int d = 0x7f14026a;

    public static final int e = 0x7f14026b;

    public static final int f = 0x7f14026c;

    public static final int g = 0x7f14026d;

    public static final int h = 0x7f14026e;

    public static final int i = 0x7f14026f;

    public static final int j = 0x7f140354;

    public static final int k = 0x7f140355;

    public static final int l = 0x7f1402da;

    public static final int m = 0x7f1402db;

    /**
     * n holds 0x7f1402dd and the o declared after it holds 0x7f1402dc, so the pair appears in
     * descending order.
     */
    public static final int n = 0x7f1402dd;

    public static final int o = 0x7f1402dc;

    public static final int p = 0x7f1404d2;

    public static final int q = 0x7f1404d3;
  }

  /**
   * Pairs the array a with five int constants, b to f, whose values 0 to 4 are exactly the valid
   * positions in a. For example, a[d] is a[2], which holds 0x7f04034a, the same value as
   * AttrIds.a; a[e] is a[3], equal to AttrIds.b; and a[f] is a[4], equal to AttrIds.f.
   */
  public static final class StyleableIds {

    /**
     * The final keyword fixes only the reference: the elements can still be assigned at run time,
     * and unlike the int fields they are read from the array at run time instead of being copied
     * into callers. The first two elements start with 0x0101 rather than 0x7f04, so they match no
     * value declared in any group here. Entries are in ascending numeric order, and inserting or
     * removing one shifts the position that each of b through f points at.
     */
    public static final int[] a = { 0x0101013f, 0x01010140, 0x7f04034a, 0x7f04034b, 0x7f040507 };

    /**
     * b through f are plain ints with no link to the array's length, so resizing a leaves them as
     * they are. Using any of them with a shorter array, or any index of 5 or more with this one,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int b = 0x0;

    public static final int c = 0x1;

    public static final int d = 0x2;

    public static final int e = 0x3;

    public static final int f = 0x4;
  }
}
