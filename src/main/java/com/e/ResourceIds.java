/*
 * Gives each resource a fixed int, grouped into nested holder classes with no methods and no state
 * besides the constants. Callers read a field and pass the number to Android lookup APIs, which
 * find the entry in the app's compiled resource table, so every value has to agree with that
 * table. Each value follows Android's package, type and entry layout: the top byte 0x7f marks the
 * app's own package, the second byte is the resource type, and the low 16 bits are the entry.
 * Within a nested class every value has the same type byte, and no two classes use the same one,
 * so values from different classes never collide. Because each field is a static final int set
 * from a literal, javac copies the number into every class that reads it, so editing a value here
 * also means recompiling those readers.
 */
package com.e;

// Android resource identifiers used by this package.
public final class ResourceIds {

	/**
	 * Every value here has type byte 0x04; attr_a, for example, splits 0x7f04001b into package
	 * 0x7f, type 0x04 and entry 0x001b. The twelve fields form two consecutive runs: attr_a
	 * through attr_f are entries 0x001b to 0x0020, and attr_g through attr_l are 0x0031 to 0x0036.
	 * Stepping from one id to the next by adding one therefore works only inside a run.
	 */
	public static final class AttrIds {
		public static final int attr_a = 0x7f04001b;

		public static final int attr_b = 0x7f04001c;

		public static final int attr_c = 0x7f04001d;

		public static final int attr_d = 0x7f04001e;

		public static final int attr_e = 0x7f04001f;

		public static final int attr_f = 0x7f040020;

		/**
		 * attr_g starts the second run; no field in this class uses entries 0x0021 through 0x0030,
		 * so attr_f plus one does not reach it.
		 */
		public static final int attr_g = 0x7f040031;

		public static final int attr_h = 0x7f040032;

		public static final int attr_i = 0x7f040033;

		public static final int attr_j = 0x7f040034;

		public static final int attr_k = 0x7f040035;

		public static final int attr_l = 0x7f040036;
	}

	/**
	 * All thirteen values use type byte 0x08 and together cover entries 0x003c through 0x0048 once
	 * each, but name order does not follow the numbers: id_a is 0x003d while id_b is 0x003c.
	 * Sorting these fields by name gives a different order than sorting by value.
	 */
	public static final class IdIds {
		public static final int id_a = 0x7f08003d;

		/**
		 * id_b holds the lowest entry in this class, one below id_a.
		 */
		public static final int id_b = 0x7f08003c;

		public static final int id_c = 0x7f080040;

		/**
		 * id_d and id_e hold the two highest entries, 0x0047 and 0x0048.
		 */
		public static final int id_d = 0x7f080047;

		public static final int id_e = 0x7f080048;

		public static final int id_f = 0x7f08003f;

		public static final int id_g = 0x7f08003e;

		public static final int id_h = 0x7f080043;

		public static final int id_i = 0x7f080044;

		public static final int id_j = 0x7f080041;

		public static final int id_k = 0x7f080042;

		public static final int id_l = 0x7f080046;

		public static final int id_m = 0x7f080045;
	}

	/**
	 * Type byte 0x09, and here name order matches value order: bool_a, bool_b and bool_c are
	 * entries 0x0049, 0x004a and 0x004b.
	 */
	public static final class BoolIds {
		public static final int bool_a = 0x7f090049;

		public static final int bool_b = 0x7f09004a;

		public static final int bool_c = 0x7f09004b;
	}

	/**
	 * Type byte 0x02. Fields are listed by name with capitals before lower case, but the values
	 * run in another order. drawable_a through drawable_h take entries 0x0238 to 0x023f. After
	 * that, these blocks follow one another without a break from 0x0289 to 0x0312, 138 entries in
	 * all: drawable_i through drawable_z, drawable_A through drawable_Z, drawable_aa through
	 * drawable_az, drawable_aA through drawable_aZ, drawable_ba through drawable_bz, and
	 * drawable_bA through drawable_bP.
	 */
	public static final class DrawableIds {
		/**
		 * drawable_A is 0x029b, one past drawable_z at 0x029a, so in value order the single
		 * capitals come after the single lower-case letters.
		 */
		public static final int drawable_A = 0x7f02029b;

		public static final int drawable_B = 0x7f02029c;

		public static final int drawable_C = 0x7f02029d;

		public static final int drawable_D = 0x7f02029e;

		public static final int drawable_E = 0x7f02029f;

		public static final int drawable_F = 0x7f0202a0;

		public static final int drawable_G = 0x7f0202a1;

		public static final int drawable_H = 0x7f0202a2;

		public static final int drawable_I = 0x7f0202a3;

		public static final int drawable_J = 0x7f0202a4;

		public static final int drawable_K = 0x7f0202a5;

		public static final int drawable_L = 0x7f0202a6;

		public static final int drawable_M = 0x7f0202a7;

		public static final int drawable_N = 0x7f0202a8;

		public static final int drawable_O = 0x7f0202a9;

		public static final int drawable_P = 0x7f0202aa;

		public static final int drawable_Q = 0x7f0202ab;

		public static final int drawable_R = 0x7f0202ac;

		public static final int drawable_S = 0x7f0202ad;

		public static final int drawable_T = 0x7f0202ae;

		public static final int drawable_U = 0x7f0202af;

		public static final int drawable_V = 0x7f0202b0;

		public static final int drawable_W = 0x7f0202b1;

		public static final int drawable_X = 0x7f0202b2;

		public static final int drawable_Y = 0x7f0202b3;

		/**
		 * drawable_Z at 0x02b4 is followed in value order by drawable_aa at 0x02b5.
		 */
		public static final int drawable_Z = 0x7f0202b4;

		/**
		 * drawable_a opens the run of eight that sits below all other drawable values; no field
		 * here uses entries 0x0240 through 0x0288.
		 */
		public static final int drawable_a = 0x7f020238;

		/**
		 * drawable_aA at 0x02cf comes straight after drawable_az at 0x02ce, so each lower-case
		 * pair block comes before its capital pair block in value order.
		 */
		public static final int drawable_aA = 0x7f0202cf;

		public static final int drawable_aB = 0x7f0202d0;

		public static final int drawable_aC = 0x7f0202d1;

		public static final int drawable_aD = 0x7f0202d2;

		public static final int drawable_aE = 0x7f0202d3;

		public static final int drawable_aF = 0x7f0202d4;

		public static final int drawable_aG = 0x7f0202d5;

		public static final int drawable_aH = 0x7f0202d6;

		public static final int drawable_aI = 0x7f0202d7;

		public static final int drawable_aJ = 0x7f0202d8;

		public static final int drawable_aK = 0x7f0202d9;

		public static final int drawable_aL = 0x7f0202da;

		public static final int drawable_aM = 0x7f0202db;

		public static final int drawable_aN = 0x7f0202dc;

		public static final int drawable_aO = 0x7f0202dd;

		public static final int drawable_aP = 0x7f0202de;

		public static final int drawable_aQ = 0x7f0202df;

		public static final int drawable_aR = 0x7f0202e0;

		public static final int drawable_aS = 0x7f0202e1;

		public static final int drawable_aT = 0x7f0202e2;

		public static final int drawable_aU = 0x7f0202e3;

		public static final int drawable_aV = 0x7f0202e4;

		public static final int drawable_aW = 0x7f0202e5;

		public static final int drawable_aX = 0x7f0202e6;

		public static final int drawable_aY = 0x7f0202e7;

		public static final int drawable_aZ = 0x7f0202e8;

		public static final int drawable_aa = 0x7f0202b5;

		public static final int drawable_ab = 0x7f0202b6;

		public static final int drawable_ac = 0x7f0202b7;

		public static final int drawable_ad = 0x7f0202b8;

		public static final int drawable_ae = 0x7f0202b9;

		public static final int drawable_af = 0x7f0202ba;

		public static final int drawable_ag = 0x7f0202bb;

		public static final int drawable_ah = 0x7f0202bc;

		public static final int drawable_ai = 0x7f0202bd;

		public static final int drawable_aj = 0x7f0202be;

		public static final int drawable_ak = 0x7f0202bf;

		public static final int drawable_al = 0x7f0202c0;

		public static final int drawable_am = 0x7f0202c1;

		public static final int drawable_an = 0x7f0202c2;

		public static final int drawable_ao = 0x7f0202c3;

		public static final int drawable_ap = 0x7f0202c4;

		public static final int drawable_aq = 0x7f0202c5;

		public static final int drawable_ar = 0x7f0202c6;

		public static final int drawable_as = 0x7f0202c7;

		public static final int drawable_at = 0x7f0202c8;

		public static final int drawable_au = 0x7f0202c9;

		public static final int drawable_av = 0x7f0202ca;

		public static final int drawable_aw = 0x7f0202cb;

		public static final int drawable_ax = 0x7f0202cc;

		public static final int drawable_ay = 0x7f0202cd;

		/**
		 * drawable_az, 0x02ce, is the last of the lower-case pairs that start with a.
		 */
		public static final int drawable_az = 0x7f0202ce;

		public static final int drawable_b = 0x7f020239;

		/**
		 * drawable_bA at 0x0303 follows drawable_bz at 0x0302; this last block stops at
		 * drawable_bP, 0x0312, the highest drawable value.
		 */
		public static final int drawable_bA = 0x7f020303;

		public static final int drawable_bB = 0x7f020304;

		public static final int drawable_bC = 0x7f020305;

		public static final int drawable_bD = 0x7f020306;

		public static final int drawable_bE = 0x7f020307;

		public static final int drawable_bF = 0x7f020308;

		public static final int drawable_bG = 0x7f020309;

		public static final int drawable_bH = 0x7f02030a;

		public static final int drawable_bI = 0x7f02030b;

		public static final int drawable_bJ = 0x7f02030c;

		public static final int drawable_bK = 0x7f02030d;

		public static final int drawable_bL = 0x7f02030e;

		public static final int drawable_bM = 0x7f02030f;

		public static final int drawable_bN = 0x7f020310;

		public static final int drawable_bO = 0x7f020311;

		public static final int drawable_bP = 0x7f020312;

		/**
		 * drawable_ba at 0x02e9 carries on directly from drawable_aZ at 0x02e8.
		 */
		public static final int drawable_ba = 0x7f0202e9;

		public static final int drawable_bb = 0x7f0202ea;

		public static final int drawable_bc = 0x7f0202eb;

		public static final int drawable_bd = 0x7f0202ec;

		public static final int drawable_be = 0x7f0202ed;

		public static final int drawable_bf = 0x7f0202ee;

		public static final int drawable_bg = 0x7f0202ef;

		public static final int drawable_bh = 0x7f0202f0;

		public static final int drawable_bi = 0x7f0202f1;

		public static final int drawable_bj = 0x7f0202f2;

		public static final int drawable_bk = 0x7f0202f3;

		public static final int drawable_bl = 0x7f0202f4;

		public static final int drawable_bm = 0x7f0202f5;

		public static final int drawable_bn = 0x7f0202f6;

		public static final int drawable_bo = 0x7f0202f7;

		public static final int drawable_bp = 0x7f0202f8;

		public static final int drawable_bq = 0x7f0202f9;

		public static final int drawable_br = 0x7f0202fa;

		public static final int drawable_bs = 0x7f0202fb;

		public static final int drawable_bt = 0x7f0202fc;

		public static final int drawable_bu = 0x7f0202fd;

		public static final int drawable_bv = 0x7f0202fe;

		public static final int drawable_bw = 0x7f0202ff;

		public static final int drawable_bx = 0x7f020300;

		public static final int drawable_by = 0x7f020301;

		public static final int drawable_bz = 0x7f020302;

		public static final int drawable_c = 0x7f02023a;

		public static final int drawable_d = 0x7f02023b;

		public static final int drawable_e = 0x7f02023c;

		public static final int drawable_f = 0x7f02023d;

		public static final int drawable_g = 0x7f02023e;

		public static final int drawable_h = 0x7f02023f;

		/**
		 * drawable_i jumps from drawable_h's 0x023f to 0x0289, where the long unbroken run begins.
		 */
		public static final int drawable_i = 0x7f020289;

		public static final int drawable_j = 0x7f02028a;

		public static final int drawable_k = 0x7f02028b;

		public static final int drawable_l = 0x7f02028c;

		public static final int drawable_m = 0x7f02028d;

		public static final int drawable_n = 0x7f02028e;

		public static final int drawable_o = 0x7f02028f;

		public static final int drawable_p = 0x7f020290;

		public static final int drawable_q = 0x7f020291;

		public static final int drawable_r = 0x7f020292;

		public static final int drawable_s = 0x7f020293;

		public static final int drawable_t = 0x7f020294;

		public static final int drawable_u = 0x7f020295;

		public static final int drawable_v = 0x7f020296;

		public static final int drawable_w = 0x7f020297;

		public static final int drawable_x = 0x7f020298;

		public static final int drawable_y = 0x7f020299;

		public static final int drawable_z = 0x7f02029a;
	}


	/**
	 * Type byte 0x0c. These values are spread out and do not follow name order, even between
	 * neighbours: layout_A is 0x032a and layout_C is 0x032f. Five fields hold low values:
	 * layout_y, layout_o, layout_p, layout_q and layout_g. Every other entry lies between 0x02ff
	 * and 0x0399, so a range check over this class has to allow for those five.
	 */
	public static final class LayoutIds {
		public static final int layout_A = 0x7f0c032a;

		public static final int layout_B = 0x7f0c032b;

		public static final int layout_C = 0x7f0c032f;

		public static final int layout_D = 0x7f0c0337;

		public static final int layout_E = 0x7f0c0338;

		public static final int layout_F = 0x7f0c0332;

		public static final int layout_G = 0x7f0c0333;

		public static final int layout_H = 0x7f0c0335;

		public static final int layout_I = 0x7f0c0336;

		public static final int layout_J = 0x7f0c0340;

		public static final int layout_K = 0x7f0c0342;

		public static final int layout_L = 0x7f0c0341;

		public static final int layout_M = 0x7f0c031f;

		public static final int layout_N = 0x7f0c0349;

		public static final int layout_O = 0x7f0c0347;

		public static final int layout_P = 0x7f0c0348;

		public static final int layout_Q = 0x7f0c0343;

		public static final int layout_R = 0x7f0c0346;

		public static final int layout_S = 0x7f0c0345;

		public static final int layout_T = 0x7f0c0344;

		public static final int layout_U = 0x7f0c034c;

		public static final int layout_V = 0x7f0c0329;

		public static final int layout_W = 0x7f0c034a;

		public static final int layout_X = 0x7f0c034e;

		public static final int layout_Y = 0x7f0c0350;

		public static final int layout_Z = 0x7f0c034d;

		public static final int layout_a = 0x7f0c0305;

		public static final int layout_aA = 0x7f0c033a;

		public static final int layout_aB = 0x7f0c031c;

		public static final int layout_aC = 0x7f0c031e;

		public static final int layout_aD = 0x7f0c031d;

		public static final int layout_aE = 0x7f0c031b;

		public static final int layout_aF = 0x7f0c038b;

		public static final int layout_aG = 0x7f0c036c;

		public static final int layout_aH = 0x7f0c036d;

		public static final int layout_aI = 0x7f0c0392;

		/**
		 * layout_aJ at 0x0391 is one below layout_aI at 0x0392, another spot where adjacent names
		 * hold values in reverse order.
		 */
		public static final int layout_aJ = 0x7f0c0391;

		public static final int layout_aK = 0x7f0c038f;

		public static final int layout_aL = 0x7f0c0390;

		public static final int layout_aM = 0x7f0c0351;

		public static final int layout_aN = 0x7f0c0352;

		public static final int layout_aO = 0x7f0c0397;

		public static final int layout_aP = 0x7f0c0357;

		public static final int layout_aQ = 0x7f0c0326;

		public static final int layout_aR = 0x7f0c0327;

		public static final int layout_aS = 0x7f0c0369;

		public static final int layout_aT = 0x7f0c036f;

		public static final int layout_aU = 0x7f0c0370;

		public static final int layout_aV = 0x7f0c036a;

		public static final int layout_aW = 0x7f0c036b;

		public static final int layout_aX = 0x7f0c0368;

		public static final int layout_aY = 0x7f0c0371;

		public static final int layout_aZ = 0x7f0c0372;

		public static final int layout_aa = 0x7f0c034b;

		public static final int layout_ab = 0x7f0c034f;

		public static final int layout_ac = 0x7f0c035a;

		public static final int layout_ad = 0x7f0c035b;

		public static final int layout_ae = 0x7f0c0354;

		public static final int layout_af = 0x7f0c0359;

		public static final int layout_ag = 0x7f0c0355;

		/**
		 * layout_ah holds 0x0399, the highest layout entry in this class.
		 */
		public static final int layout_ah = 0x7f0c0399;

		public static final int layout_ai = 0x7f0c035f;

		public static final int layout_aj = 0x7f0c035e;

		public static final int layout_ak = 0x7f0c0364;

		public static final int layout_al = 0x7f0c0365;

		public static final int layout_am = 0x7f0c0376;

		public static final int layout_an = 0x7f0c0362;

		public static final int layout_ao = 0x7f0c0321;

		public static final int layout_ap = 0x7f0c0323;

		public static final int layout_aq = 0x7f0c0322;

		public static final int layout_ar = 0x7f0c0328;

		public static final int layout_as = 0x7f0c038d;

		public static final int layout_at = 0x7f0c0396;

		public static final int layout_au = 0x7f0c0353;

		public static final int layout_av = 0x7f0c032c;

		public static final int layout_aw = 0x7f0c0330;

		public static final int layout_ax = 0x7f0c032d;

		public static final int layout_ay = 0x7f0c032e;

		public static final int layout_az = 0x7f0c0358;

		public static final int layout_b = 0x7f0c035c;

		public static final int layout_bA = 0x7f0c0320;

		public static final int layout_bB = 0x7f0c033f;

		public static final int layout_bC = 0x7f0c0324;

		public static final int layout_bD = 0x7f0c0384;

		public static final int layout_bE = 0x7f0c0385;

		public static final int layout_bF = 0x7f0c0386;

		public static final int layout_bG = 0x7f0c0389;

		public static final int layout_bH = 0x7f0c038a;

		public static final int layout_bI = 0x7f0c0387;

		public static final int layout_bJ = 0x7f0c0388;

		public static final int layout_bK = 0x7f0c038e;

		public static final int layout_bL = 0x7f0c0363;

		public static final int layout_bM = 0x7f0c0398;

		public static final int layout_bN = 0x7f0c038c;

		public static final int layout_bO = 0x7f0c0334;

		public static final int layout_bP = 0x7f0c035d;

		public static final int layout_bQ = 0x7f0c0366;

		public static final int layout_ba = 0x7f0c037e;

		public static final int layout_bb = 0x7f0c036e;

		public static final int layout_bc = 0x7f0c033e;

		public static final int layout_bd = 0x7f0c0361;

		public static final int layout_be = 0x7f0c0360;

		public static final int layout_bf = 0x7f0c0393;

		public static final int layout_bg = 0x7f0c0378;

		public static final int layout_bh = 0x7f0c0375;

		public static final int layout_bi = 0x7f0c0331;

		public static final int layout_bj = 0x7f0c0395;

		public static final int layout_bk = 0x7f0c037c;

		public static final int layout_bl = 0x7f0c0325;

		public static final int layout_bm = 0x7f0c0377;

		public static final int layout_bn = 0x7f0c0379;

		public static final int layout_bo = 0x7f0c037b;

		public static final int layout_bp = 0x7f0c037a;

		public static final int layout_bq = 0x7f0c0373;

		public static final int layout_br = 0x7f0c0374;

		public static final int layout_bs = 0x7f0c0394;

		public static final int layout_bt = 0x7f0c037d;

		public static final int layout_bu = 0x7f0c0380;

		public static final int layout_bv = 0x7f0c0381;

		public static final int layout_bw = 0x7f0c0382;

		public static final int layout_bx = 0x7f0c0383;

		public static final int layout_by = 0x7f0c031a;

		public static final int layout_bz = 0x7f0c0356;

		public static final int layout_c = 0x7f0c0304;

		public static final int layout_d = 0x7f0c030c;

		public static final int layout_e = 0x7f0c0303;

		public static final int layout_f = 0x7f0c0302;

		/**
		 * layout_g, 0x02d5, is one of the low values; it lies between layout_q and the main group.
		 */
		public static final int layout_g = 0x7f0c02d5;

		public static final int layout_h = 0x7f0c033c;

		public static final int layout_i = 0x7f0c0306;

		public static final int layout_j = 0x7f0c0307;

		public static final int layout_k = 0x7f0c0308;

		public static final int layout_l = 0x7f0c0309;

		public static final int layout_m = 0x7f0c030a;

		public static final int layout_n = 0x7f0c0367;

		/**
		 * layout_o, layout_p and layout_q hold the consecutive entries 0x02bf to 0x02c1, well
		 * below the main group.
		 */
		public static final int layout_o = 0x7f0c02bf;

		public static final int layout_p = 0x7f0c02c0;

		public static final int layout_q = 0x7f0c02c1;

		public static final int layout_r = 0x7f0c037f;

		/**
		 * layout_s, 0x02ff, is the lowest value of the main group; layout_t and layout_z follow it
		 * at 0x0300 and 0x0301.
		 */
		public static final int layout_s = 0x7f0c02ff;

		public static final int layout_t = 0x7f0c0300;

		public static final int layout_u = 0x7f0c033b;

		public static final int layout_v = 0x7f0c0339;

		public static final int layout_w = 0x7f0c030b;

		public static final int layout_x = 0x7f0c033d;

		/**
		 * layout_y is 0x0076, far below every other layout entry, so it falls outside any range
		 * taken from the rest of this class.
		 */
		public static final int layout_y = 0x7f0c0076;

		public static final int layout_z = 0x7f0c0301;
	}

	/**
	 * Type byte 0x03. style_a and style_b take entries 0x00ae and 0x00af, and no field here uses
	 * 0x00b0 to 0x00b5. style_c through style_z then run unbroken from 0x00b6 to 0x00cd, and
	 * style_A through style_J carry on from 0x00ce to 0x00d7.
	 */
	public static final class StyleIds {
		/**
		 * style_A comes after style_z in value order, even though the capitals are listed first.
		 */
		public static final int style_A = 0x7f0300ce;

		public static final int style_B = 0x7f0300cf;

		public static final int style_C = 0x7f0300d0;

		public static final int style_D = 0x7f0300d1;

		public static final int style_E = 0x7f0300d2;

		public static final int style_F = 0x7f0300d3;

		public static final int style_G = 0x7f0300d4;

		public static final int style_H = 0x7f0300d5;

		public static final int style_I = 0x7f0300d6;

		public static final int style_J = 0x7f0300d7;

		public static final int style_a = 0x7f0300ae;

		public static final int style_b = 0x7f0300af;

		/**
		 * style_c is six entries past style_b, so it is not style_b plus one.
		 */
		public static final int style_c = 0x7f0300b6;

		public static final int style_d = 0x7f0300b7;

		public static final int style_e = 0x7f0300b8;

		public static final int style_f = 0x7f0300b9;

		public static final int style_g = 0x7f0300ba;

		public static final int style_h = 0x7f0300bb;

		public static final int style_i = 0x7f0300bc;

		public static final int style_j = 0x7f0300bd;

		public static final int style_k = 0x7f0300be;

		public static final int style_l = 0x7f0300bf;

		public static final int style_m = 0x7f0300c0;

		public static final int style_n = 0x7f0300c1;

		public static final int style_o = 0x7f0300c2;

		public static final int style_p = 0x7f0300c3;

		public static final int style_q = 0x7f0300c4;

		public static final int style_r = 0x7f0300c5;

		public static final int style_s = 0x7f0300c6;

		public static final int style_t = 0x7f0300c7;

		public static final int style_u = 0x7f0300c8;

		public static final int style_v = 0x7f0300c9;

		public static final int style_w = 0x7f0300ca;

		public static final int style_x = 0x7f0300cb;

		public static final int style_y = 0x7f0300cc;

		/**
		 * style_z, 0x00cd, ends the lower-case run; style_A takes the next entry.
		 */
		public static final int style_z = 0x7f0300cd;
	}

	/**
	 * Holds a single field; its type byte 0x05 appears in no other class here, and its entry is
	 * 0x0001.
	 */
	public static final class ColorIds {
		/**
		 * The top byte 0x7f is below 0x80, so this value and every other one here is a positive
		 * int. Signed comparison and sorting therefore keep the same order as the hexadecimal
		 * digits.
		 */
		public static final int color_a = 0x7f050001;
	}

	/**
	 * Type byte 0x06, with 117 fields. string_R, string_T and string_S take entries 0x007f, 0x0080
	 * and 0x0081. The other 114 fields fill 0x0085 through 0x00f6 once each, in an order that
	 * follows neither the names nor their lengths. Neighbouring fields such as string_A at 0x009e
	 * and string_B at 0x00a0 are therefore not consecutive.
	 */
	public static final class StringIds {
		public static final int string_A = 0x7f06009e;

		public static final int string_B = 0x7f0600a0;

		public static final int string_C = 0x7f06009d;

		public static final int string_D = 0x7f0600a3;

		public static final int string_E = 0x7f0600a2;

		public static final int string_F = 0x7f0600a4;

		public static final int string_G = 0x7f0600a1;

		public static final int string_H = 0x7f0600aa;

		public static final int string_I = 0x7f0600a9;

		public static final int string_J = 0x7f0600ab;

		public static final int string_K = 0x7f0600a8;

		public static final int string_L = 0x7f0600ae;

		public static final int string_M = 0x7f0600ad;

		public static final int string_N = 0x7f0600ac;

		public static final int string_O = 0x7f0600b1;

		public static final int string_P = 0x7f0600b0;

		public static final int string_Q = 0x7f0600af;

		/**
		 * string_R is the lowest string entry; no field uses entries 0x0082 to 0x0084, which lie
		 * between this group of three and the main block.
		 */
		public static final int string_R = 0x7f06007f;

		/**
		 * string_S is 0x0081, while string_T, listed after it, is 0x0080.
		 */
		public static final int string_S = 0x7f060081;

		public static final int string_T = 0x7f060080;

		public static final int string_U = 0x7f0600b2;

		public static final int string_V = 0x7f0600ed;

		public static final int string_W = 0x7f0600ec;

		public static final int string_X = 0x7f0600ee;

		public static final int string_Y = 0x7f0600eb;

		public static final int string_Z = 0x7f0600e3;

		public static final int string_a = 0x7f060094;

		public static final int string_aA = 0x7f0600a5;

		public static final int string_aB = 0x7f0600d9;

		public static final int string_aC = 0x7f0600c8;

		public static final int string_aD = 0x7f0600dc;

		public static final int string_aE = 0x7f0600dd;

		public static final int string_aF = 0x7f0600de;

		public static final int string_aG = 0x7f0600db;

		public static final int string_aH = 0x7f0600da;

		public static final int string_aI = 0x7f0600cc;

		public static final int string_aJ = 0x7f0600cf;

		public static final int string_aK = 0x7f0600cd;

		public static final int string_aL = 0x7f0600ce;

		public static final int string_aM = 0x7f0600c7;

		public static final int string_aN = 0x7f0600c6;

		public static final int string_aO = 0x7f0600cb;

		public static final int string_aP = 0x7f0600d0;

		public static final int string_aQ = 0x7f0600d8;

		public static final int string_aR = 0x7f0600d5;

		public static final int string_aS = 0x7f0600d6;

		public static final int string_aT = 0x7f0600d7;

		public static final int string_aU = 0x7f0600e4;

		public static final int string_aV = 0x7f0600d1;

		public static final int string_aW = 0x7f0600d2;

		public static final int string_aX = 0x7f0600d3;

		public static final int string_aY = 0x7f0600d4;

		public static final int string_aZ = 0x7f0600e1;

		public static final int string_aa = 0x7f0600b6;

		public static final int string_ab = 0x7f0600e6;

		public static final int string_ac = 0x7f0600b4;

		public static final int string_ad = 0x7f0600b5;

		public static final int string_ae = 0x7f0600e5;

		public static final int string_af = 0x7f0600b8;

		public static final int string_ag = 0x7f0600e8;

		public static final int string_ah = 0x7f0600a7;

		public static final int string_ai = 0x7f0600c3;

		public static final int string_aj = 0x7f0600c2;

		public static final int string_ak = 0x7f0600be;

		public static final int string_al = 0x7f0600bd;

		public static final int string_am = 0x7f0600bc;

		public static final int string_an = 0x7f0600b7;

		public static final int string_ao = 0x7f0600b3;

		public static final int string_ap = 0x7f0600b9;

		public static final int string_aq = 0x7f0600e7;

		public static final int string_ar = 0x7f0600e9;

		public static final int string_as = 0x7f0600c1;

		public static final int string_at = 0x7f0600e2;

		public static final int string_au = 0x7f0600c5;

		public static final int string_av = 0x7f0600c4;

		public static final int string_aw = 0x7f0600c9;

		public static final int string_ax = 0x7f0600df;

		public static final int string_ay = 0x7f0600ca;

		public static final int string_az = 0x7f0600a6;

		/**
		 * string_b, at 0x0085, starts the main block of 114.
		 */
		public static final int string_b = 0x7f060085;

		public static final int string_ba = 0x7f0600e0;

		public static final int string_bb = 0x7f0600ba;

		public static final int string_bc = 0x7f0600bb;

		public static final int string_bd = 0x7f0600bf;

		public static final int string_be = 0x7f0600c0;

		public static final int string_bf = 0x7f0600f1;

		public static final int string_bg = 0x7f0600f0;

		public static final int string_bh = 0x7f0600f2;

		public static final int string_bi = 0x7f0600ef;

		public static final int string_bj = 0x7f0600f5;

		public static final int string_bk = 0x7f0600f4;

		/**
		 * string_bl, 0x00f6, is the highest string entry; the fields string_bf through string_bm
		 * fill 0x00ef to 0x00f6 in shuffled order.
		 */
		public static final int string_bl = 0x7f0600f6;

		public static final int string_bm = 0x7f0600f3;

		public static final int string_c = 0x7f060097;

		public static final int string_d = 0x7f060096;

		/**
		 * string_e, at 0x00ea, sits among the two-letter and capital fields rather than next to
		 * string_d at 0x0096.
		 */
		public static final int string_e = 0x7f0600ea;

		public static final int string_f = 0x7f06008b;

		public static final int string_g = 0x7f060087;

		public static final int string_h = 0x7f06008a;

		public static final int string_i = 0x7f060086;

		public static final int string_j = 0x7f060088;

		public static final int string_k = 0x7f060089;

		public static final int string_l = 0x7f06008c;

		public static final int string_m = 0x7f060095;

		public static final int string_n = 0x7f060093;

		public static final int string_o = 0x7f060091;

		public static final int string_p = 0x7f060090;

		public static final int string_q = 0x7f060092;

		public static final int string_r = 0x7f06009a;

		public static final int string_s = 0x7f06009c;

		public static final int string_t = 0x7f06009b;

		public static final int string_u = 0x7f060099;

		public static final int string_v = 0x7f060098;

		public static final int string_w = 0x7f06008d;

		public static final int string_x = 0x7f06008e;

		public static final int string_y = 0x7f06008f;

		public static final int string_z = 0x7f06009f;
	}

	/**
	 * Type byte 0x07. The nineteen fields cover entries 0x00a7 through 0x00b9 once each, out of
	 * name order: dimen_g is the lowest at 0x00a7 and dimen_o the highest at 0x00b9.
	 */
	public static final class DimenIds {
		public static final int dimen_a = 0x7f0700ab;

		public static final int dimen_b = 0x7f0700ac;

		public static final int dimen_c = 0x7f0700b6;

		public static final int dimen_d = 0x7f0700b5;

		public static final int dimen_e = 0x7f0700a8;

		public static final int dimen_f = 0x7f0700aa;

		/**
		 * dimen_g, 0x00a7, is the smallest dimen value.
		 */
		public static final int dimen_g = 0x7f0700a7;

		public static final int dimen_h = 0x7f0700a9;

		public static final int dimen_i = 0x7f0700ae;

		public static final int dimen_j = 0x7f0700af;

		public static final int dimen_k = 0x7f0700ad;

		public static final int dimen_l = 0x7f0700b3;

		public static final int dimen_m = 0x7f0700b2;

		public static final int dimen_n = 0x7f0700b7;

		/**
		 * dimen_o holds the largest value, 0x00b9, one above dimen_p at 0x00b8.
		 */
		public static final int dimen_o = 0x7f0700b9;

		public static final int dimen_p = 0x7f0700b8;

		public static final int dimen_q = 0x7f0700b1;

		public static final int dimen_r = 0x7f0700b0;

		public static final int dimen_s = 0x7f0700b4;
	}
}
