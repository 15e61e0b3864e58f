/*
 * Holds Android resource identifiers as int constants, grouped by resource kind into nested
 * classes for strings, integers, view ids, drawables, dimensions, colors, booleans and attributes.
 * No methods are declared, so there is no state, call order or setup; callers simply read the
 * fields. Each field is a public static final int with a literal initializer, which makes it a
 * compile-time constant that javac copies into every class that references it, so a changed value
 * takes effect only once those callers are recompiled. The value ranges of the groups do not
 * overlap, so a value alone shows which group it belongs to.
 */
package cn.com.quademex;

import android.support.annotation.StringRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * Outer holder that only namespaces the nested groups; it declares no fields of its own, and final
 * stops it from being subclassed. Field names repeat their values, so if a value is changed,
 * rename the field too, or the name will point to a number the field no longer holds.
 */
public final class ResourceIds {
    /**
     * String resource ids, whose values here lie between 2131296256 and 2131296486. They are
     * listed out of numeric order, so find an entry by searching for its value rather than by its
     * position. Because each field is a constant expression, it can be used as a case label in a
     * switch over an id.
     */
    public static final class StringIds {
        @StringRes
        public static final int RES_2131296270 = 2131296270;
        @StringRes
        public static final int RES_2131296271 = 2131296271;
        @StringRes
        public static final int RES_2131296272 = 2131296272;
        @StringRes
        public static final int RES_2131296273 = 2131296273;
        @StringRes
        public static final int RES_2131296274 = 2131296274;
        @StringRes
        public static final int RES_2131296386 = 2131296386;
        @StringRes
        public static final int RES_2131296431 = 2131296431;
        @StringRes
        public static final int RES_2131296432 = 2131296432;
        @StringRes
        public static final int RES_2131296433 = 2131296433;
        @StringRes
        public static final int RES_2131296434 = 2131296434;
        @StringRes
        public static final int RES_2131296387 = 2131296387;
        @StringRes
        public static final int RES_2131296388 = 2131296388;
        @StringRes
        public static final int RES_2131296389 = 2131296389;
        @StringRes
        public static final int RES_2131296390 = 2131296390;
        @StringRes
        public static final int RES_2131296391 = 2131296391;
        @StringRes
        public static final int RES_2131296392 = 2131296392;
        @StringRes
        public static final int RES_2131296435 = 2131296435;
        @StringRes
        public static final int RES_2131296393 = 2131296393;
        @StringRes
        public static final int RES_2131296394 = 2131296394;
        @StringRes
        public static final int RES_2131296395 = 2131296395;
        @StringRes
        public static final int RES_2131296396 = 2131296396;
        @StringRes
        public static final int RES_2131296436 = 2131296436;
        @StringRes
        public static final int RES_2131296437 = 2131296437;
        @StringRes
        public static final int RES_2131296438 = 2131296438;
        @StringRes
        public static final int RES_2131296439 = 2131296439;
        @StringRes
        public static final int RES_2131296440 = 2131296440;
        @StringRes
        public static final int RES_2131296256 = 2131296256;
        @StringRes
        public static final int RES_2131296282 = 2131296282;
        @StringRes
        public static final int RES_2131296283 = 2131296283;
        @StringRes
        public static final int RES_2131296284 = 2131296284;
        @StringRes
        public static final int RES_2131296285 = 2131296285;
        @StringRes
        public static final int RES_2131296286 = 2131296286;
        @StringRes
        public static final int RES_2131296287 = 2131296287;
        @StringRes
        public static final int RES_2131296288 = 2131296288;
        @StringRes
        public static final int RES_2131296289 = 2131296289;
        @StringRes
        public static final int RES_2131296290 = 2131296290;
        @StringRes
        public static final int RES_2131296291 = 2131296291;
        @StringRes
        public static final int RES_2131296292 = 2131296292;
        @StringRes
        public static final int RES_2131296293 = 2131296293;
        @StringRes
        public static final int RES_2131296294 = 2131296294;
        @StringRes
        public static final int RES_2131296295 = 2131296295;
        @StringRes
        public static final int RES_2131296296 = 2131296296;
        @StringRes
        public static final int RES_2131296297 = 2131296297;
        @StringRes
        public static final int RES_2131296298 = 2131296298;
        @StringRes
        public static final int RES_2131296299 = 2131296299;
        @StringRes
        public static final int RES_2131296300 = 2131296300;
        @StringRes
        public static final int RES_2131296301 = 2131296301;
        @StringRes
        public static final int RES_2131296302 = 2131296302;
        @StringRes
        public static final int RES_2131296303 = 2131296303;
        @StringRes
        public static final int RES_2131296304 = 2131296304;
        @StringRes
        public static final int RES_2131296305 = 2131296305;
        @StringRes
        public static final int RES_2131296306 = 2131296306;
        @StringRes
        public static final int RES_2131296307 = 2131296307;
        @StringRes
        public static final int RES_2131296397 = 2131296397;
        @StringRes
        public static final int RES_2131296398 = 2131296398;
        @StringRes
        public static final int RES_2131296399 = 2131296399;
        @StringRes
        public static final int RES_2131296400 = 2131296400;
        @StringRes
        public static final int RES_2131296401 = 2131296401;
        @StringRes
        public static final int RES_2131296402 = 2131296402;
        @StringRes
        public static final int RES_2131296403 = 2131296403;
        @StringRes
        public static final int RES_2131296404 = 2131296404;
        @StringRes
        public static final int RES_2131296405 = 2131296405;
        @StringRes
        public static final int RES_2131296406 = 2131296406;
        @StringRes
        public static final int RES_2131296407 = 2131296407;
        @StringRes
        public static final int RES_2131296408 = 2131296408;
        @StringRes
        public static final int RES_2131296409 = 2131296409;
        @StringRes
        public static final int RES_2131296410 = 2131296410;
        @StringRes
        public static final int RES_2131296411 = 2131296411;
        @StringRes
        public static final int RES_2131296412 = 2131296412;
        @StringRes
        public static final int RES_2131296413 = 2131296413;
        @StringRes
        public static final int RES_2131296414 = 2131296414;
        @StringRes
        public static final int RES_2131296275 = 2131296275;
        @StringRes
        public static final int RES_2131296415 = 2131296415;
        @StringRes
        public static final int RES_2131296416 = 2131296416;
        @StringRes
        public static final int RES_2131296277 = 2131296277;
        @StringRes
        public static final int RES_2131296278 = 2131296278;
        @StringRes
        public static final int RES_2131296279 = 2131296279;
        @StringRes
        public static final int RES_2131296280 = 2131296280;
        @StringRes
        public static final int RES_2131296281 = 2131296281;
        @StringRes
        public static final int RES_2131296257 = 2131296257;
        @StringRes
        public static final int RES_2131296334 = 2131296334;
        @StringRes
        public static final int RES_2131296335 = 2131296335;
        @StringRes
        public static final int RES_2131296336 = 2131296336;
        @StringRes
        public static final int RES_2131296337 = 2131296337;
        @StringRes
        public static final int RES_2131296338 = 2131296338;
        @StringRes
        public static final int RES_2131296339 = 2131296339;
        @StringRes
        public static final int RES_2131296340 = 2131296340;
        @StringRes
        public static final int RES_2131296341 = 2131296341;
        @StringRes
        public static final int RES_2131296342 = 2131296342;
        @StringRes
        public static final int RES_2131296343 = 2131296343;
        @StringRes
        public static final int RES_2131296344 = 2131296344;
        @StringRes
        public static final int RES_2131296345 = 2131296345;
        @StringRes
        public static final int RES_2131296346 = 2131296346;
        @StringRes
        public static final int RES_2131296347 = 2131296347;
        @StringRes
        public static final int RES_2131296348 = 2131296348;
        @StringRes
        public static final int RES_2131296349 = 2131296349;
        @StringRes
        public static final int RES_2131296350 = 2131296350;
        @StringRes
        public static final int RES_2131296351 = 2131296351;
        @StringRes
        public static final int RES_2131296352 = 2131296352;
        @StringRes
        public static final int RES_2131296353 = 2131296353;
        @StringRes
        public static final int RES_2131296354 = 2131296354;
        @StringRes
        public static final int RES_2131296355 = 2131296355;
        @StringRes
        public static final int RES_2131296356 = 2131296356;
        @StringRes
        public static final int RES_2131296357 = 2131296357;
        @StringRes
        public static final int RES_2131296358 = 2131296358;
        @StringRes
        public static final int RES_2131296359 = 2131296359;
        @StringRes
        public static final int RES_2131296308 = 2131296308;
        @StringRes
        public static final int RES_2131296309 = 2131296309;
        @StringRes
        public static final int RES_2131296310 = 2131296310;
        @StringRes
        public static final int RES_2131296311 = 2131296311;
        @StringRes
        public static final int RES_2131296312 = 2131296312;
        @StringRes
        public static final int RES_2131296313 = 2131296313;
        @StringRes
        public static final int RES_2131296314 = 2131296314;
        @StringRes
        public static final int RES_2131296315 = 2131296315;
        @StringRes
        public static final int RES_2131296316 = 2131296316;
        @StringRes
        public static final int RES_2131296317 = 2131296317;
        @StringRes
        public static final int RES_2131296318 = 2131296318;
        @StringRes
        public static final int RES_2131296319 = 2131296319;
        @StringRes
        public static final int RES_2131296320 = 2131296320;
        @StringRes
        public static final int RES_2131296321 = 2131296321;
        @StringRes
        public static final int RES_2131296322 = 2131296322;
        @StringRes
        public static final int RES_2131296323 = 2131296323;
        @StringRes
        public static final int RES_2131296324 = 2131296324;
        @StringRes
        public static final int RES_2131296325 = 2131296325;
        @StringRes
        public static final int RES_2131296326 = 2131296326;
        @StringRes
        public static final int RES_2131296327 = 2131296327;
        @StringRes
        public static final int RES_2131296328 = 2131296328;
        @StringRes
        public static final int RES_2131296329 = 2131296329;
        @StringRes
        public static final int RES_2131296330 = 2131296330;
        @StringRes
        public static final int RES_2131296331 = 2131296331;
        @StringRes
        public static final int RES_2131296332 = 2131296332;
        @StringRes
        public static final int RES_2131296333 = 2131296333;
        @StringRes
        public static final int RES_2131296258 = 2131296258;
        @StringRes
        public static final int RES_2131296276 = 2131296276;
        @StringRes
        public static final int RES_2131296417 = 2131296417;
        @StringRes
        public static final int RES_2131296441 = 2131296441;
        @StringRes
        public static final int RES_2131296442 = 2131296442;
        @StringRes
        public static final int RES_2131296443 = 2131296443;
        @StringRes
        public static final int RES_2131296444 = 2131296444;
        @StringRes
        public static final int RES_2131296445 = 2131296445;
        @StringRes
        public static final int RES_2131296446 = 2131296446;
        @StringRes
        public static final int RES_2131296447 = 2131296447;
        @StringRes
        public static final int RES_2131296448 = 2131296448;
        @StringRes
        public static final int RES_2131296449 = 2131296449;
        @StringRes
        public static final int RES_2131296450 = 2131296450;
        @StringRes
        public static final int RES_2131296451 = 2131296451;
        @StringRes
        public static final int RES_2131296452 = 2131296452;
        @StringRes
        public static final int RES_2131296453 = 2131296453;
        @StringRes
        public static final int RES_2131296454 = 2131296454;
        @StringRes
        public static final int RES_2131296455 = 2131296455;
        @StringRes
        public static final int RES_2131296456 = 2131296456;
        @StringRes
        public static final int RES_2131296457 = 2131296457;
        @StringRes
        public static final int RES_2131296458 = 2131296458;
        @StringRes
        public static final int RES_2131296459 = 2131296459;
        @StringRes
        public static final int RES_2131296460 = 2131296460;
        @StringRes
        public static final int RES_2131296461 = 2131296461;
        @StringRes
        public static final int RES_2131296462 = 2131296462;
        @StringRes
        public static final int RES_2131296463 = 2131296463;
        @StringRes
        public static final int RES_2131296464 = 2131296464;
        @StringRes
        public static final int RES_2131296360 = 2131296360;
        @StringRes
        public static final int RES_2131296361 = 2131296361;
        @StringRes
        public static final int RES_2131296362 = 2131296362;
        @StringRes
        public static final int RES_2131296363 = 2131296363;
        @StringRes
        public static final int RES_2131296364 = 2131296364;
        @StringRes
        public static final int RES_2131296365 = 2131296365;
        @StringRes
        public static final int RES_2131296366 = 2131296366;
        @StringRes
        public static final int RES_2131296367 = 2131296367;
        @StringRes
        public static final int RES_2131296368 = 2131296368;
        @StringRes
        public static final int RES_2131296369 = 2131296369;
        @StringRes
        public static final int RES_2131296370 = 2131296370;
        @StringRes
        public static final int RES_2131296371 = 2131296371;
        @StringRes
        public static final int RES_2131296372 = 2131296372;
        @StringRes
        public static final int RES_2131296373 = 2131296373;
        @StringRes
        public static final int RES_2131296374 = 2131296374;
        @StringRes
        public static final int RES_2131296375 = 2131296375;
        @StringRes
        public static final int RES_2131296376 = 2131296376;
        @StringRes
        public static final int RES_2131296377 = 2131296377;
        @StringRes
        public static final int RES_2131296378 = 2131296378;
        @StringRes
        public static final int RES_2131296379 = 2131296379;
        @StringRes
        public static final int RES_2131296380 = 2131296380;
        @StringRes
        public static final int RES_2131296381 = 2131296381;
        @StringRes
        public static final int RES_2131296382 = 2131296382;
        @StringRes
        public static final int RES_2131296383 = 2131296383;
        @StringRes
        public static final int RES_2131296384 = 2131296384;
        @StringRes
        public static final int RES_2131296385 = 2131296385;
        @StringRes
        public static final int RES_2131296259 = 2131296259;
        @StringRes
        public static final int RES_2131296465 = 2131296465;
        @StringRes
        public static final int RES_2131296466 = 2131296466;
        @StringRes
        public static final int RES_2131296467 = 2131296467;
        @StringRes
        public static final int RES_2131296468 = 2131296468;
        @StringRes
        public static final int RES_2131296469 = 2131296469;
        @StringRes
        public static final int RES_2131296470 = 2131296470;
        @StringRes
        public static final int RES_2131296471 = 2131296471;
        @StringRes
        public static final int RES_2131296472 = 2131296472;
        @StringRes
        public static final int RES_2131296473 = 2131296473;
        @StringRes
        public static final int RES_2131296474 = 2131296474;
        @StringRes
        public static final int RES_2131296475 = 2131296475;
        @StringRes
        public static final int RES_2131296476 = 2131296476;
        @StringRes
        public static final int RES_2131296477 = 2131296477;
        @StringRes
        public static final int RES_2131296478 = 2131296478;
        @StringRes
        public static final int RES_2131296479 = 2131296479;
        @StringRes
        public static final int RES_2131296480 = 2131296480;
        @StringRes
        public static final int RES_2131296481 = 2131296481;
        @StringRes
        public static final int RES_2131296482 = 2131296482;
        @StringRes
        public static final int RES_2131296483 = 2131296483;
        @StringRes
        public static final int RES_2131296484 = 2131296484;
        @StringRes
        public static final int RES_2131296485 = 2131296485;
        @StringRes
        public static final int RES_2131296486 = 2131296486;
        @StringRes
        public static final int RES_2131296418 = 2131296418;
        @StringRes
        public static final int RES_2131296260 = 2131296260;
        @StringRes
        public static final int RES_2131296261 = 2131296261;
        @StringRes
        public static final int RES_2131296262 = 2131296262;
        @StringRes
        public static final int RES_2131296263 = 2131296263;
        @StringRes
        public static final int RES_2131296264 = 2131296264;
        @StringRes
        public static final int RES_2131296265 = 2131296265;
        @StringRes
        public static final int RES_2131296419 = 2131296419;
        @StringRes
        public static final int RES_2131296420 = 2131296420;
        @StringRes
        public static final int RES_2131296421 = 2131296421;
        @StringRes
        public static final int RES_2131296422 = 2131296422;
        @StringRes
        public static final int RES_2131296423 = 2131296423;
        @StringRes
        public static final int RES_2131296424 = 2131296424;
        @StringRes
        public static final int RES_2131296425 = 2131296425;
        @StringRes
        public static final int RES_2131296426 = 2131296426;
        @StringRes
        public static final int RES_2131296427 = 2131296427;
        @StringRes
        public static final int RES_2131296428 = 2131296428;
        @StringRes
        public static final int RES_2131296429 = 2131296429;
        @StringRes
        public static final int RES_2131296430 = 2131296430;
        @StringRes
        public static final int RES_2131296266 = 2131296266;
        @StringRes
        public static final int RES_2131296267 = 2131296267;
        @StringRes
        public static final int RES_2131296268 = 2131296268;
        @StringRes
        public static final int RES_2131296269 = 2131296269;
    }

    public static final class IntegerIds {
        @IntegerRes
        public static final int RES_2131492865 = 2131492865;
        @IntegerRes
        public static final int RES_2131492866 = 2131492866;
        @IntegerRes
        public static final int RES_2131492867 = 2131492867;
        @IntegerRes
        public static final int RES_2131492868 = 2131492868;
        @IntegerRes
        public static final int RES_2131492869 = 2131492869;
        @IntegerRes
        public static final int RES_2131492870 = 2131492870;
        @IntegerRes
        public static final int RES_2131492864 = 2131492864;
        @IntegerRes
        public static final int RES_2131492871 = 2131492871;
        @IntegerRes
        public static final int RES_2131492872 = 2131492872;
        @IntegerRes
        public static final int RES_2131492873 = 2131492873;
    }

    public static final class Ids {
        @IdRes
        public static final int RES_2131623996 = 2131623996;
        @IdRes
        public static final int RES_2131623940 = 2131623940;
        @IdRes
        public static final int RES_2131623941 = 2131623941;
        @IdRes
        public static final int RES_2131623942 = 2131623942;
        @IdRes
        public static final int RES_2131623943 = 2131623943;
        @IdRes
        public static final int RES_2131623944 = 2131623944;
        @IdRes
        public static final int RES_2131624014 = 2131624014;
        @IdRes
        public static final int RES_2131624021 = 2131624021;
        @IdRes
        public static final int RES_2131624138 = 2131624138;
        @IdRes
        public static final int RES_2131624145 = 2131624145;
        @IdRes
        public static final int RES_2131623997 = 2131623997;
        @IdRes
        public static final int RES_2131624191 = 2131624191;
        @IdRes
        public static final int RES_2131624193 = 2131624193;
        @IdRes
        public static final int RES_2131624360 = 2131624360;
        @IdRes
        public static final int RES_2131624213 = 2131624213;
        @IdRes
        public static final int RES_2131624359 = 2131624359;
        @IdRes
        public static final int RES_2131624214 = 2131624214;
        @IdRes
        public static final int RES_2131624440 = 2131624440;
        @IdRes
        public static final int RES_2131624040 = 2131624040;
        @IdRes
        public static final int RES_2131624105 = 2131624105;
        @IdRes
        public static final int RES_2131624219 = 2131624219;
        @IdRes
        public static final int RES_2131623988 = 2131623988;
        @IdRes
        public static final int RES_2131623989 = 2131623989;
        @IdRes
        public static final int RES_2131623998 = 2131623998;
        @IdRes
        public static final int RES_2131623990 = 2131623990;
        @IdRes
        public static final int RES_2131623999 = 2131623999;
        @IdRes
        public static final int RES_2131624218 = 2131624218;
        @IdRes
        public static final int RES_2131623969 = 2131623969;
        @IdRes
        public static final int RES_2131624361 = 2131624361;
        @IdRes
        public static final int RES_2131624067 = 2131624067;
        @IdRes
        public static final int RES_2131624089 = 2131624089;
        @IdRes
        public static final int RES_2131624000 = 2131624000;
        @IdRes
        public static final int RES_2131624236 = 2131624236;
        @IdRes
        public static final int RES_2131623976 = 2131623976;
        @IdRes
        public static final int RES_2131623977 = 2131623977;
        @IdRes
        public static final int RES_2131623978 = 2131623978;
        @IdRes
        public static final int RES_2131624034 = 2131624034;
        @IdRes
        public static final int RES_2131624055 = 2131624055;
        @IdRes
        public static final int RES_2131624158 = 2131624158;
        @IdRes
        public static final int RES_2131623946 = 2131623946;
        @IdRes
        public static final int RES_2131624174 = 2131624174;
        @IdRes
        public static final int RES_2131624010 = 2131624010;
        @IdRes
        public static final int RES_2131624011 = 2131624011;
        @IdRes
        public static final int RES_2131624001 = 2131624001;
        @IdRes
        public static final int RES_2131623991 = 2131623991;
        @IdRes
        public static final int RES_2131623992 = 2131623992;
        @IdRes
        public static final int RES_2131623993 = 2131623993;
        @IdRes
        public static final int RES_2131623994 = 2131623994;
        @IdRes
        public static final int RES_2131624022 = 2131624022;
        @IdRes
        public static final int RES_2131624122 = 2131624122;
        @IdRes
        public static final int RES_2131624137 = 2131624137;
        @IdRes
        public static final int RES_2131624211 = 2131624211;
        @IdRes
        public static final int RES_2131623947 = 2131623947;
        @IdRes
        public static final int RES_2131624056 = 2131624056;
        @IdRes
        public static final int RES_2131624226 = 2131624226;
        @IdRes
        public static final int RES_2131623964 = 2131623964;
        @IdRes
        public static final int RES_2131623945 = 2131623945;
        @IdRes
        public static final int RES_2131624008 = 2131624008;
        @IdRes
        public static final int RES_2131624009 = 2131624009;
        @IdRes
        public static final int RES_2131624141 = 2131624141;
        @IdRes
        public static final int RES_2131624017 = 2131624017;
        @IdRes
        public static final int RES_2131624087 = 2131624087;
        @IdRes
        public static final int RES_2131624043 = 2131624043;
        @IdRes
        public static final int RES_2131624210 = 2131624210;
        @IdRes
        public static final int RES_2131624135 = 2131624135;
        @IdRes
        public static final int RES_2131624134 = 2131624134;
        @IdRes
        public static final int RES_2131624050 = 2131624050;
        @IdRes
        public static final int RES_2131624049 = 2131624049;
        @IdRes
        public static final int RES_2131624109 = 2131624109;
        @IdRes
        public static final int RES_2131624063 = 2131624063;
        @IdRes
        public static final int RES_2131624036 = 2131624036;
        @IdRes
        public static final int RES_2131624113 = 2131624113;
        @IdRes
        public static final int RES_2131624120 = 2131624120;
        @IdRes
        public static final int RES_2131624119 = 2131624119;
        @IdRes
        public static final int RES_2131624118 = 2131624118;
        @IdRes
        public static final int RES_2131624117 = 2131624117;
        @IdRes
        public static final int RES_2131624251 = 2131624251;
        @IdRes
        public static final int RES_2131624130 = 2131624130;
        @IdRes
        public static final int RES_2131624126 = 2131624126;
        @IdRes
        public static final int RES_2131624065 = 2131624065;
        @IdRes
        public static final int RES_2131624127 = 2131624127;
        @IdRes
        public static final int RES_2131624166 = 2131624166;
        @IdRes
        public static final int RES_2131624252 = 2131624252;
        @IdRes
        public static final int RES_2131624147 = 2131624147;
        @IdRes
        public static final int RES_2131624146 = 2131624146;
        @IdRes
        public static final int RES_2131624101 = 2131624101;
        @IdRes
        public static final int RES_2131623950 = 2131623950;
        @IdRes
        public static final int RES_2131624227 = 2131624227;
        @IdRes
        public static final int RES_2131624183 = 2131624183;
        @IdRes
        public static final int RES_2131624254 = 2131624254;
        @IdRes
        public static final int RES_2131624255 = 2131624255;
        @IdRes
        public static final int RES_2131624253 = 2131624253;
        @IdRes
        public static final int RES_2131624208 = 2131624208;
        @IdRes
        public static final int RES_2131624204 = 2131624204;
        @IdRes
        public static final int RES_2131624206 = 2131624206;
        @IdRes
        public static final int RES_2131624207 = 2131624207;
        @IdRes
        public static final int RES_2131624203 = 2131624203;
        @IdRes
        public static final int RES_2131624197 = 2131624197;
        @IdRes
        public static final int RES_2131624200 = 2131624200;
        @IdRes
        public static final int RES_2131624199 = 2131624199;
        @IdRes
        public static final int RES_2131624198 = 2131624198;
        @IdRes
        public static final int RES_2131624205 = 2131624205;
        @IdRes
        public static final int RES_2131624201 = 2131624201;
        @IdRes
        public static final int RES_2131624202 = 2131624202;
        @IdRes
        public static final int RES_2131624196 = 2131624196;
        @IdRes
        public static final int RES_2131623951 = 2131623951;
        @IdRes
        public static final int RES_2131623948 = 2131623948;
        @IdRes
        public static final int RES_2131624167 = 2131624167;
        @IdRes
        public static final int RES_2131623949 = 2131623949;
        @IdRes
        public static final int RES_2131623970 = 2131623970;
        @IdRes
        public static final int RES_2131624184 = 2131624184;
        @IdRes
        public static final int RES_2131624187 = 2131624187;
        @IdRes
        public static final int RES_2131624185 = 2131624185;
        @IdRes
        public static final int RES_2131624186 = 2131624186;
        @IdRes
        public static final int RES_2131624188 = 2131624188;
        @IdRes
        public static final int RES_2131624028 = 2131624028;
        @IdRes
        public static final int RES_2131624242 = 2131624242;
        @IdRes
        public static final int RES_2131624038 = 2131624038;
        @IdRes
        public static final int RES_2131624231 = 2131624231;
        @IdRes
        public static final int RES_2131624091 = 2131624091;
        @IdRes
        public static final int RES_2131624097 = 2131624097;
        @IdRes
        public static final int RES_2131624095 = 2131624095;
        @IdRes
        public static final int RES_2131624096 = 2131624096;
        @IdRes
        public static final int RES_2131624090 = 2131624090;
        @IdRes
        public static final int RES_2131624189 = 2131624189;
        @IdRes
        public static final int RES_2131624190 = 2131624190;
        @IdRes
        public static final int RES_2131624094 = 2131624094;
        @IdRes
        public static final int RES_2131624093 = 2131624093;
        @IdRes
        public static final int RES_2131624437 = 2131624437;
        @IdRes
        public static final int RES_2131624018 = 2131624018;
        @IdRes
        public static final int RES_2131624035 = 2131624035;
        @IdRes
        public static final int RES_2131624195 = 2131624195;
        @IdRes
        public static final int RES_2131623936 = 2131623936;
        @IdRes
        public static final int RES_2131624244 = 2131624244;
        @IdRes
        public static final int RES_2131624168 = 2131624168;
        @IdRes
        public static final int RES_2131624159 = 2131624159;
        @IdRes
        public static final int RES_2131624170 = 2131624170;
        @IdRes
        public static final int RES_2131624088 = 2131624088;
        @IdRes
        public static final int RES_2131624436 = 2131624436;
        @IdRes
        public static final int RES_2131624140 = 2131624140;
        @IdRes
        public static final int RES_2131624169 = 2131624169;
        @IdRes
        public static final int RES_2131624160 = 2131624160;
        @IdRes
        public static final int RES_2131624080 = 2131624080;
        @IdRes
        public static final int RES_2131624462 = 2131624462;
        @IdRes
        public static final int RES_2131623995 = 2131623995;
        @IdRes
        public static final int RES_2131624221 = 2131624221;
        @IdRes
        public static final int RES_2131624246 = 2131624246;
        @IdRes
        public static final int RES_2131624015 = 2131624015;
        @IdRes
        public static final int RES_2131624243 = 2131624243;
        @IdRes
        public static final int RES_2131624013 = 2131624013;
        @IdRes
        public static final int RES_2131624108 = 2131624108;
        @IdRes
        public static final int RES_2131623982 = 2131623982;
        @IdRes
        public static final int RES_2131624116 = 2131624116;
        @IdRes
        public static final int RES_2131624019 = 2131624019;
        @IdRes
        public static final int RES_2131623971 = 2131623971;
        @IdRes
        public static final int RES_2131623967 = 2131623967;
        @IdRes
        public static final int RES_2131624301 = 2131624301;
        @IdRes
        public static final int RES_2131624229 = 2131624229;
        @IdRes
        public static final int RES_2131624224 = 2131624224;
        @IdRes
        public static final int RES_2131624149 = 2131624149;
        @IdRes
        public static final int RES_2131624182 = 2131624182;
        @IdRes
        public static final int RES_2131624164 = 2131624164;
        @IdRes
        public static final int RES_2131624177 = 2131624177;
        @IdRes
        public static final int RES_2131624152 = 2131624152;
        @IdRes
        public static final int RES_2131624156 = 2131624156;
        @IdRes
        public static final int RES_2131624176 = 2131624176;
        @IdRes
        public static final int RES_2131624172 = 2131624172;
        @IdRes
        public static final int RES_2131624180 = 2131624180;
        @IdRes
        public static final int RES_2131624175 = 2131624175;
        @IdRes
        public static final int RES_2131624151 = 2131624151;
        @IdRes
        public static final int RES_2131624153 = 2131624153;
        @IdRes
        public static final int RES_2131624155 = 2131624155;
        @IdRes
        public static final int RES_2131624154 = 2131624154;
        @IdRes
        public static final int RES_2131624181 = 2131624181;
        @IdRes
        public static final int RES_2131624250 = 2131624250;
        @IdRes
        public static final int RES_2131624111 = 2131624111;
        @IdRes
        public static final int RES_2131624098 = 2131624098;
        @IdRes
        public static final int RES_2131624099 = 2131624099;
        @IdRes
        public static final int RES_2131624002 = 2131624002;
        @IdRes
        public static final int RES_2131624086 = 2131624086;
        @IdRes
        public static final int RES_2131624232 = 2131624232;
        @IdRes
        public static final int RES_2131624234 = 2131624234;
        @IdRes
        public static final int RES_2131623966 = 2131623966;
        @IdRes
        public static final int RES_2131624102 = 2131624102;
        @IdRes
        public static final int RES_2131624037 = 2131624037;
        @IdRes
        public static final int RES_2131624064 = 2131624064;
        @IdRes
        public static final int RES_2131624003 = 2131624003;
        @IdRes
        public static final int RES_2131624228 = 2131624228;
        @IdRes
        public static final int RES_2131624225 = 2131624225;
        @IdRes
        public static final int RES_2131624349 = 2131624349;
        @IdRes
        public static final int RES_2131623965 = 2131623965;
        @IdRes
        public static final int RES_2131624291 = 2131624291;
        @IdRes
        public static final int RES_2131624163 = 2131624163;
        @IdRes
        public static final int RES_2131623983 = 2131623983;
        @IdRes
        public static final int RES_2131623979 = 2131623979;
        @IdRes
        public static final int RES_2131624048 = 2131624048;
        @IdRes
        public static final int RES_2131624044 = 2131624044;
        @IdRes
        public static final int RES_2131624045 = 2131624045;
        @IdRes
        public static final int RES_2131624023 = 2131624023;
        @IdRes
        public static final int RES_2131624069 = 2131624069;
        @IdRes
        public static final int RES_2131624068 = 2131624068;
        @IdRes
        public static final int RES_2131624070 = 2131624070;
        @IdRes
        public static final int RES_2131624075 = 2131624075;
        @IdRes
        public static final int RES_2131624071 = 2131624071;
        @IdRes
        public static final int RES_2131624077 = 2131624077;
        @IdRes
        public static final int RES_2131624072 = 2131624072;
        @IdRes
        public static final int RES_2131624073 = 2131624073;
        @IdRes
        public static final int RES_2131624074 = 2131624074;
        @IdRes
        public static final int RES_2131624078 = 2131624078;
        @IdRes
        public static final int RES_2131624079 = 2131624079;
        @IdRes
        public static final int RES_2131624106 = 2131624106;
        @IdRes
        public static final int RES_2131624412 = 2131624412;
        @IdRes
        public static final int RES_2131624223 = 2131624223;
        @IdRes
        public static final int RES_2131623952 = 2131623952;
        @IdRes
        public static final int RES_2131623953 = 2131623953;
        @IdRes
        public static final int RES_2131624024 = 2131624024;
        @IdRes
        public static final int RES_2131624238 = 2131624238;
        @IdRes
        public static final int RES_2131624239 = 2131624239;
        @IdRes
        public static final int RES_2131624240 = 2131624240;
        @IdRes
        public static final int RES_2131624237 = 2131624237;
        @IdRes
        public static final int RES_2131624209 = 2131624209;
        @IdRes
        public static final int RES_2131624006 = 2131624006;
        @IdRes
        public static final int RES_2131624247 = 2131624247;
        @IdRes
        public static final int RES_2131624042 = 2131624042;
        @IdRes
        public static final int RES_2131624143 = 2131624143;
        @IdRes
        public static final int RES_2131624125 = 2131624125;
        @IdRes
        public static final int RES_2131624124 = 2131624124;
        @IdRes
        public static final int RES_2131624007 = 2131624007;
        @IdRes
        public static final int RES_2131624357 = 2131624357;
        @IdRes
        public static final int RES_2131624103 = 2131624103;
        @IdRes
        public static final int RES_2131624458 = 2131624458;
        @IdRes
        public static final int RES_2131623954 = 2131623954;
        @IdRes
        public static final int RES_2131623955 = 2131623955;
        @IdRes
        public static final int RES_2131624058 = 2131624058;
        @IdRes
        public static final int RES_2131624341 = 2131624341;
        @IdRes
        public static final int RES_2131624460 = 2131624460;
        @IdRes
        public static final int RES_2131624139 = 2131624139;
        @IdRes
        public static final int RES_2131624249 = 2131624249;
        @IdRes
        public static final int RES_2131624060 = 2131624060;
        @IdRes
        public static final int RES_2131624318 = 2131624318;
        @IdRes
        public static final int RES_2131624445 = 2131624445;
        @IdRes
        public static final int RES_2131624371 = 2131624371;
        @IdRes
        public static final int RES_2131624389 = 2131624389;
        @IdRes
        public static final int RES_2131624447 = 2131624447;
        @IdRes
        public static final int RES_2131624377 = 2131624377;
        @IdRes
        public static final int RES_2131624368 = 2131624368;
        @IdRes
        public static final int RES_2131624353 = 2131624353;
        @IdRes
        public static final int RES_2131624446 = 2131624446;
        @IdRes
        public static final int RES_2131624378 = 2131624378;
        @IdRes
        public static final int RES_2131624347 = 2131624347;
        @IdRes
        public static final int RES_2131624348 = 2131624348;
        @IdRes
        public static final int RES_2131624351 = 2131624351;
        @IdRes
        public static final int RES_2131624316 = 2131624316;
        @IdRes
        public static final int RES_2131624285 = 2131624285;
        @IdRes
        public static final int RES_2131624414 = 2131624414;
        @IdRes
        public static final int RES_2131624419 = 2131624419;
        @IdRes
        public static final int RES_2131624418 = 2131624418;
        @IdRes
        public static final int RES_2131624444 = 2131624444;
        @IdRes
        public static final int RES_2131624399 = 2131624399;
        @IdRes
        public static final int RES_2131624398 = 2131624398;
        @IdRes
        public static final int RES_2131624322 = 2131624322;
        @IdRes
        public static final int RES_2131624373 = 2131624373;
        @IdRes
        public static final int RES_2131624264 = 2131624264;
        @IdRes
        public static final int RES_2131624266 = 2131624266;
        @IdRes
        public static final int RES_2131624263 = 2131624263;
        @IdRes
        public static final int RES_2131624057 = 2131624057;
        @IdRes
        public static final int RES_2131623972 = 2131623972;
        @IdRes
        public static final int RES_2131623973 = 2131623973;
        @IdRes
        public static final int RES_2131623974 = 2131623974;
        @IdRes
        public static final int RES_2131624110 = 2131624110;
        @IdRes
        public static final int RES_2131624142 = 2131624142;
        @IdRes
        public static final int RES_2131624115 = 2131624115;
        @IdRes
        public static final int RES_2131624114 = 2131624114;
        @IdRes
        public static final int RES_2131623980 = 2131623980;
        @IdRes
        public static final int RES_2131624413 = 2131624413;
        @IdRes
        public static final int RES_2131624287 = 2131624287;
        @IdRes
        public static final int RES_2131624288 = 2131624288;
        @IdRes
        public static final int RES_2131624290 = 2131624290;
        @IdRes
        public static final int RES_2131624289 = 2131624289;
        @IdRes
        public static final int RES_2131624336 = 2131624336;
        @IdRes
        public static final int RES_2131624340 = 2131624340;
        @IdRes
        public static final int RES_2131624286 = 2131624286;
        @IdRes
        public static final int RES_2131624335 = 2131624335;
        @IdRes
        public static final int RES_2131624432 = 2131624432;
        @IdRes
        public static final int RES_2131624354 = 2131624354;
        @IdRes
        public static final int RES_2131624276 = 2131624276;
        @IdRes
        public static final int RES_2131624376 = 2131624376;
        @IdRes
        public static final int RES_2131624375 = 2131624375;
        @IdRes
        public static final int RES_2131624369 = 2131624369;
        @IdRes
        public static final int RES_2131624370 = 2131624370;
        @IdRes
        public static final int RES_2131624319 = 2131624319;
        @IdRes
        public static final int RES_2131623937 = 2131623937;
        @IdRes
        public static final int RES_2131624384 = 2131624384;
        @IdRes
        public static final int RES_2131624385 = 2131624385;
        @IdRes
        public static final int RES_2131624305 = 2131624305;
        @IdRes
        public static final int RES_2131624268 = 2131624268;
        @IdRes
        public static final int RES_2131624273 = 2131624273;
        @IdRes
        public static final int RES_2131624270 = 2131624270;
        @IdRes
        public static final int RES_2131624355 = 2131624355;
        @IdRes
        public static final int RES_2131624423 = 2131624423;
        @IdRes
        public static final int RES_2131624427 = 2131624427;
        @IdRes
        public static final int RES_2131624433 = 2131624433;
        @IdRes
        public static final int RES_2131624434 = 2131624434;
        @IdRes
        public static final int RES_2131624325 = 2131624325;
        @IdRes
        public static final int RES_2131624261 = 2131624261;
        @IdRes
        public static final int RES_2131624310 = 2131624310;
        @IdRes
        public static final int RES_2131624443 = 2131624443;
        @IdRes
        public static final int RES_2131624415 = 2131624415;
        @IdRes
        public static final int RES_2131624274 = 2131624274;
        @IdRes
        public static final int RES_2131624271 = 2131624271;
        @IdRes
        public static final int RES_2131624306 = 2131624306;
        @IdRes
        public static final int RES_2131624367 = 2131624367;
        @IdRes
        public static final int RES_2131624323 = 2131624323;
        @IdRes
        public static final int RES_2131624256 = 2131624256;
        @IdRes
        public static final int RES_2131624380 = 2131624380;
        @IdRes
        public static final int RES_2131624424 = 2131624424;
        @IdRes
        public static final int RES_2131624309 = 2131624309;
        @IdRes
        public static final int RES_2131624277 = 2131624277;
        @IdRes
        public static final int RES_2131624267 = 2131624267;
        @IdRes
        public static final int RES_2131624374 = 2131624374;
        @IdRes
        public static final int RES_2131624394 = 2131624394;
        @IdRes
        public static final int RES_2131624404 = 2131624404;
        @IdRes
        public static final int RES_2131624405 = 2131624405;
        @IdRes
        public static final int RES_2131624407 = 2131624407;
        @IdRes
        public static final int RES_2131624408 = 2131624408;
        @IdRes
        public static final int RES_2131624410 = 2131624410;
        @IdRes
        public static final int RES_2131624411 = 2131624411;
        @IdRes
        public static final int RES_2131624390 = 2131624390;
        @IdRes
        public static final int RES_2131624403 = 2131624403;
        @IdRes
        public static final int RES_2131624406 = 2131624406;
        @IdRes
        public static final int RES_2131624409 = 2131624409;
        @IdRes
        public static final int RES_2131624365 = 2131624365;
        @IdRes
        public static final int RES_2131624328 = 2131624328;
        @IdRes
        public static final int RES_2131624269 = 2131624269;
        @IdRes
        public static final int RES_2131624313 = 2131624313;
        @IdRes
        public static final int RES_2131624314 = 2131624314;
        @IdRes
        public static final int RES_2131624311 = 2131624311;
        @IdRes
        public static final int RES_2131624315 = 2131624315;
        @IdRes
        public static final int RES_2131624312 = 2131624312;
        @IdRes
        public static final int RES_2131624366 = 2131624366;
        @IdRes
        public static final int RES_2131624275 = 2131624275;
        @IdRes
        public static final int RES_2131624401 = 2131624401;
        @IdRes
        public static final int RES_2131624388 = 2131624388;
        @IdRes
        public static final int RES_2131624298 = 2131624298;
        @IdRes
        public static final int RES_2131624031 = 2131624031;
        @IdRes
        public static final int RES_2131624321 = 2131624321;
        @IdRes
        public static final int RES_2131624400 = 2131624400;
        @IdRes
        public static final int RES_2131624317 = 2131624317;
        @IdRes
        public static final int RES_2131624346 = 2131624346;
        @IdRes
        public static final int RES_2131624293 = 2131624293;
        @IdRes
        public static final int RES_2131624300 = 2131624300;
        @IdRes
        public static final int RES_2131624296 = 2131624296;
        @IdRes
        public static final int RES_2131624395 = 2131624395;
        @IdRes
        public static final int RES_2131624331 = 2131624331;
        @IdRes
        public static final int RES_2131624303 = 2131624303;
        @IdRes
        public static final int RES_2131624342 = 2131624342;
        @IdRes
        public static final int RES_2131624431 = 2131624431;
        @IdRes
        public static final int RES_2131624284 = 2131624284;
        @IdRes
        public static final int RES_2131624324 = 2131624324;
        @IdRes
        public static final int RES_2131624448 = 2131624448;
        @IdRes
        public static final int RES_2131624450 = 2131624450;
        @IdRes
        public static final int RES_2131624449 = 2131624449;
        @IdRes
        public static final int RES_2131624397 = 2131624397;
        @IdRes
        public static final int RES_2131624396 = 2131624396;
        @IdRes
        public static final int RES_2131624272 = 2131624272;
        @IdRes
        public static final int RES_2131624337 = 2131624337;
        @IdRes
        public static final int RES_2131624339 = 2131624339;
        @IdRes
        public static final int RES_2131624258 = 2131624258;
        @IdRes
        public static final int RES_2131624387 = 2131624387;
        @IdRes
        public static final int RES_2131624402 = 2131624402;
        @IdRes
        public static final int RES_2131624416 = 2131624416;
        @IdRes
        public static final int RES_2131624362 = 2131624362;
        @IdRes
        public static final int RES_2131624292 = 2131624292;
        @IdRes
        public static final int RES_2131624422 = 2131624422;
        @IdRes
        public static final int RES_2131624278 = 2131624278;
        @IdRes
        public static final int RES_2131624438 = 2131624438;
        @IdRes
        public static final int RES_2131624295 = 2131624295;
        @IdRes
        public static final int RES_2131624297 = 2131624297;
        @IdRes
        public static final int RES_2131624338 = 2131624338;
        @IdRes
        public static final int RES_2131624308 = 2131624308;
        @IdRes
        public static final int RES_2131624307 = 2131624307;
        @IdRes
        public static final int RES_2131624334 = 2131624334;
        @IdRes
        public static final int RES_2131624327 = 2131624327;
        @IdRes
        public static final int RES_2131624304 = 2131624304;
        @IdRes
        public static final int RES_2131624393 = 2131624393;
        @IdRes
        public static final int RES_2131624442 = 2131624442;
        @IdRes
        public static final int RES_2131624441 = 2131624441;
        @IdRes
        public static final int RES_2131624379 = 2131624379;
        @IdRes
        public static final int RES_2131624326 = 2131624326;
        @IdRes
        public static final int RES_2131624330 = 2131624330;
        @IdRes
        public static final int RES_2131624332 = 2131624332;
        @IdRes
        public static final int RES_2131624333 = 2131624333;
        @IdRes
        public static final int RES_2131624329 = 2131624329;
        @IdRes
        public static final int RES_2131624352 = 2131624352;
        @IdRes
        public static final int RES_2131624439 = 2131624439;
        @IdRes
        public static final int RES_2131624259 = 2131624259;
        @IdRes
        public static final int RES_2131624265 = 2131624265;
        @IdRes
        public static final int RES_2131624030 = 2131624030;
        @IdRes
        public static final int RES_2131624281 = 2131624281;
        @IdRes
        public static final int RES_2131624280 = 2131624280;
        @IdRes
        public static final int RES_2131624282 = 2131624282;
        @IdRes
        public static final int RES_2131624279 = 2131624279;
        @IdRes
        public static final int RES_2131624302 = 2131624302;
        @IdRes
        public static final int RES_2131624041 = 2131624041;
        @IdRes
        public static final int RES_2131623956 = 2131623956;
        @IdRes
        public static final int RES_2131623984 = 2131623984;
        @IdRes
        public static final int RES_2131623985 = 2131623985;
        @IdRes
        public static final int RES_2131623986 = 2131623986;
        @IdRes
        public static final int RES_2131624004 = 2131624004;
        @IdRes
        public static final int RES_2131624220 = 2131624220;
        @IdRes
        public static final int RES_2131624081 = 2131624081;
        @IdRes
        public static final int RES_2131624059 = 2131624059;
        @IdRes
        public static final int RES_2131624076 = 2131624076;
        @IdRes
        public static final int RES_2131624092 = 2131624092;
        @IdRes
        public static final int RES_2131624131 = 2131624131;
        @IdRes
        public static final int RES_2131623968 = 2131623968;
        @IdRes
        public static final int RES_2131624235 = 2131624235;
        @IdRes
        public static final int RES_2131624233 = 2131624233;
        @IdRes
        public static final int RES_2131624025 = 2131624025;
        @IdRes
        public static final int RES_2131624047 = 2131624047;
        @IdRes
        public static final int RES_2131624046 = 2131624046;
        @IdRes
        public static final int RES_2131624194 = 2131624194;
        @IdRes
        public static final int RES_2131624026 = 2131624026;
        @IdRes
        public static final int RES_2131624027 = 2131624027;
        @IdRes
        public static final int RES_2131624420 = 2131624420;
        @IdRes
        public static final int RES_2131624356 = 2131624356;
        @IdRes
        public static final int RES_2131624435 = 2131624435;
        @IdRes
        public static final int RES_2131624430 = 2131624430;
        @IdRes
        public static final int RES_2131624345 = 2131624345;
        @IdRes
        public static final int RES_2131624391 = 2131624391;
        @IdRes
        public static final int RES_2131624392 = 2131624392;
        @IdRes
        public static final int RES_2131624417 = 2131624417;
        @IdRes
        public static final int RES_2131624344 = 2131624344;
        @IdRes
        public static final int RES_2131624383 = 2131624383;
        @IdRes
        public static final int RES_2131624262 = 2131624262;
        @IdRes
        public static final int RES_2131624421 = 2131624421;
        @IdRes
        public static final int RES_2131624381 = 2131624381;
        @IdRes
        public static final int RES_2131624425 = 2131624425;
        @IdRes
        public static final int RES_2131624320 = 2131624320;
        @IdRes
        public static final int RES_2131624426 = 2131624426;
        @IdRes
        public static final int RES_2131624429 = 2131624429;
        @IdRes
        public static final int RES_2131624343 = 2131624343;
        @IdRes
        public static final int RES_2131624428 = 2131624428;
        @IdRes
        public static final int RES_2131624386 = 2131624386;
        @IdRes
        public static final int RES_2131624382 = 2131624382;
        @IdRes
        public static final int RES_2131624372 = 2131624372;
        @IdRes
        public static final int RES_2131624257 = 2131624257;
        @IdRes
        public static final int RES_2131624299 = 2131624299;
        @IdRes
        public static final int RES_2131624294 = 2131624294;
        @IdRes
        public static final int RES_2131624283 = 2131624283;
        @IdRes
        public static final int RES_2131624215 = 2131624215;
        @IdRes
        public static final int RES_2131624178 = 2131624178;
        @IdRes
        public static final int RES_2131624161 = 2131624161;
        @IdRes
        public static final int RES_2131624144 = 2131624144;
        @IdRes
        public static final int RES_2131624212 = 2131624212;
        @IdRes
        public static final int RES_2131624123 = 2131624123;
        @IdRes
        public static final int RES_2131624179 = 2131624179;
        @IdRes
        public static final int RES_2131624358 = 2131624358;
        @IdRes
        public static final int RES_2131624171 = 2131624171;
        @IdRes
        public static final int RES_2131624128 = 2131624128;
        @IdRes
        public static final int RES_2131624150 = 2131624150;
        @IdRes
        public static final int RES_2131624136 = 2131624136;
        @IdRes
        public static final int RES_2131624453 = 2131624453;
        @IdRes
        public static final int RES_2131624454 = 2131624454;
        @IdRes
        public static final int RES_2131624455 = 2131624455;
        @IdRes
        public static final int RES_2131624456 = 2131624456;
        @IdRes
        public static final int RES_2131624451 = 2131624451;
        @IdRes
        public static final int RES_2131624452 = 2131624452;
        @IdRes
        public static final int RES_2131623962 = 2131623962;
        @IdRes
        public static final int RES_2131624245 = 2131624245;
        @IdRes
        public static final int RES_2131623975 = 2131623975;
        @IdRes
        public static final int RES_2131624029 = 2131624029;
        @IdRes
        public static final int RES_2131624350 = 2131624350;
        @IdRes
        public static final int RES_2131624364 = 2131624364;
        @IdRes
        public static final int RES_2131624363 = 2131624363;
        @IdRes
        public static final int RES_2131624459 = 2131624459;
        @IdRes
        public static final int RES_2131624104 = 2131624104;
        @IdRes
        public static final int RES_2131624121 = 2131624121;
        @IdRes
        public static final int RES_2131624165 = 2131624165;
        @IdRes
        public static final int RES_2131623957 = 2131623957;
        @IdRes
        public static final int RES_2131623958 = 2131623958;
        @IdRes
        public static final int RES_2131624133 = 2131624133;
        @IdRes
        public static final int RES_2131624241 = 2131624241;
        @IdRes
        public static final int RES_2131624039 = 2131624039;
        @IdRes
        public static final int RES_2131624054 = 2131624054;
        @IdRes
        public static final int RES_2131623959 = 2131623959;
        @IdRes
        public static final int RES_2131624082 = 2131624082;
        @IdRes
        public static final int RES_2131624083 = 2131624083;
        @IdRes
        public static final int RES_2131624084 = 2131624084;
        @IdRes
        public static final int RES_2131624085 = 2131624085;
        @IdRes
        public static final int RES_2131624052 = 2131624052;
        @IdRes
        public static final int RES_2131624148 = 2131624148;
        @IdRes
        public static final int RES_2131624005 = 2131624005;
        @IdRes
        public static final int RES_2131624051 = 2131624051;
        @IdRes
        public static final int RES_2131624260 = 2131624260;
        @IdRes
        public static final int RES_2131624112 = 2131624112;
        @IdRes
        public static final int RES_2131623960 = 2131623960;
        @IdRes
        public static final int RES_2131623961 = 2131623961;
        @IdRes
        public static final int RES_2131624192 = 2131624192;
        @IdRes
        public static final int RES_2131624100 = 2131624100;
        @IdRes
        public static final int RES_2131624173 = 2131624173;
        @IdRes
        public static final int RES_2131624129 = 2131624129;
        @IdRes
        public static final int RES_2131624157 = 2131624157;
        @IdRes
        public static final int RES_2131624066 = 2131624066;
        @IdRes
        public static final int RES_2131623963 = 2131623963;
        @IdRes
        public static final int RES_2131624461 = 2131624461;
        @IdRes
        public static final int RES_2131624162 = 2131624162;
        @IdRes
        public static final int RES_2131624457 = 2131624457;
        @IdRes
        public static final int RES_2131624020 = 2131624020;
        @IdRes
        public static final int RES_2131623987 = 2131623987;
        @IdRes
        public static final int RES_2131624107 = 2131624107;
        @IdRes
        public static final int RES_2131624222 = 2131624222;
        @IdRes
        public static final int RES_2131624216 = 2131624216;
        @IdRes
        public static final int RES_2131623938 = 2131623938;
        @IdRes
        public static final int RES_2131623939 = 2131623939;
        @IdRes
        public static final int RES_2131624062 = 2131624062;
        @IdRes
        public static final int RES_2131624061 = 2131624061;
        @IdRes
        public static final int RES_2131624032 = 2131624032;
        @IdRes
        public static final int RES_2131624217 = 2131624217;
        @IdRes
        public static final int RES_2131624230 = 2131624230;
        @IdRes
        public static final int RES_2131624033 = 2131624033;
        @IdRes
        public static final int RES_2131623981 = 2131623981;
        @IdRes
        public static final int RES_2131624053 = 2131624053;
        @IdRes
        public static final int RES_2131624012 = 2131624012;
        @IdRes
        public static final int RES_2131624016 = 2131624016;
        @IdRes
        public static final int RES_2131624132 = 2131624132;
        @IdRes
        public static final int RES_2131624248 = 2131624248;
    }

    public static final class DrawableIds {
        @DrawableRes
        public static final int RES_2130837530 = 2130837530;
        @DrawableRes
        public static final int RES_2130837531 = 2130837531;
        @DrawableRes
        public static final int RES_2130837532 = 2130837532;
        @DrawableRes
        public static final int RES_2130837533 = 2130837533;
        @DrawableRes
        public static final int RES_2130837534 = 2130837534;
        @DrawableRes
        public static final int RES_2130837535 = 2130837535;
        @DrawableRes
        public static final int RES_2130837536 = 2130837536;
        @DrawableRes
        public static final int RES_2130837537 = 2130837537;
        @DrawableRes
        public static final int RES_2130837538 = 2130837538;
        @DrawableRes
        public static final int RES_2130837539 = 2130837539;
        @DrawableRes
        public static final int RES_2130837540 = 2130837540;
        @DrawableRes
        public static final int RES_2130837541 = 2130837541;
        @DrawableRes
        public static final int RES_2130837542 = 2130837542;
        @DrawableRes
        public static final int RES_2130837543 = 2130837543;
        @DrawableRes
        public static final int RES_2130837544 = 2130837544;
        @DrawableRes
        public static final int RES_2130837545 = 2130837545;
        @DrawableRes
        public static final int RES_2130837546 = 2130837546;
        @DrawableRes
        public static final int RES_2130837547 = 2130837547;
        @DrawableRes
        public static final int RES_2130837548 = 2130837548;
        @DrawableRes
        public static final int RES_2130837549 = 2130837549;
        @DrawableRes
        public static final int RES_2130837550 = 2130837550;
        @DrawableRes
        public static final int RES_2130837551 = 2130837551;
        @DrawableRes
        public static final int RES_2130837552 = 2130837552;
        @DrawableRes
        public static final int RES_2130837553 = 2130837553;
        @DrawableRes
        public static final int RES_2130837554 = 2130837554;
        @DrawableRes
        public static final int RES_2130837555 = 2130837555;
        @DrawableRes
        public static final int RES_2130837504 = 2130837504;
        @DrawableRes
        public static final int RES_2130837582 = 2130837582;
        @DrawableRes
        public static final int RES_2130837583 = 2130837583;
        @DrawableRes
        public static final int RES_2130837584 = 2130837584;
        @DrawableRes
        public static final int RES_2130837585 = 2130837585;
        @DrawableRes
        public static final int RES_2130837586 = 2130837586;
        @DrawableRes
        public static final int RES_2130837587 = 2130837587;
        @DrawableRes
        public static final int RES_2130837588 = 2130837588;
        @DrawableRes
        public static final int RES_2130837589 = 2130837589;
        @DrawableRes
        public static final int RES_2130837590 = 2130837590;
        @DrawableRes
        public static final int RES_2130837591 = 2130837591;
        @DrawableRes
        public static final int RES_2130838055 = 2130838055;
        @DrawableRes
        public static final int RES_2130838056 = 2130838056;
        @DrawableRes
        public static final int RES_2130838057 = 2130838057;
        @DrawableRes
        public static final int RES_2130837592 = 2130837592;
        @DrawableRes
        public static final int RES_2130838058 = 2130838058;
        @DrawableRes
        public static final int RES_2130838059 = 2130838059;
        @DrawableRes
        public static final int RES_2130838060 = 2130838060;
        @DrawableRes
        public static final int RES_2130837593 = 2130837593;
        @DrawableRes
        public static final int RES_2130837594 = 2130837594;
        @DrawableRes
        public static final int RES_2130837595 = 2130837595;
        @DrawableRes
        public static final int RES_2130837596 = 2130837596;
        @DrawableRes
        public static final int RES_2130837597 = 2130837597;
        @DrawableRes
        public static final int RES_2130837598 = 2130837598;
        @DrawableRes
        public static final int RES_2130837599 = 2130837599;
        @DrawableRes
        public static final int RES_2130837600 = 2130837600;
        @DrawableRes
        public static final int RES_2130837601 = 2130837601;
        @DrawableRes
        public static final int RES_2130837556 = 2130837556;
        @DrawableRes
        public static final int RES_2130837557 = 2130837557;
        @DrawableRes
        public static final int RES_2130837558 = 2130837558;
        @DrawableRes
        public static final int RES_2130837559 = 2130837559;
        @DrawableRes
        public static final int RES_2130837560 = 2130837560;
        @DrawableRes
        public static final int RES_2130837561 = 2130837561;
        @DrawableRes
        public static final int RES_2130837562 = 2130837562;
        @DrawableRes
        public static final int RES_2130837563 = 2130837563;
        @DrawableRes
        public static final int RES_2130837564 = 2130837564;
        @DrawableRes
        public static final int RES_2130837565 = 2130837565;
        @DrawableRes
        public static final int RES_2130837566 = 2130837566;
        @DrawableRes
        public static final int RES_2130837567 = 2130837567;
        @DrawableRes
        public static final int RES_2130837568 = 2130837568;
        @DrawableRes
        public static final int RES_2130837569 = 2130837569;
        @DrawableRes
        public static final int RES_2130837570 = 2130837570;
        @DrawableRes
        public static final int RES_2130837571 = 2130837571;
        @DrawableRes
        public static final int RES_2130837572 = 2130837572;
        @DrawableRes
        public static final int RES_2130837573 = 2130837573;
        @DrawableRes
        public static final int RES_2130837574 = 2130837574;
        @DrawableRes
        public static final int RES_2130837575 = 2130837575;
        @DrawableRes
        public static final int RES_2130837576 = 2130837576;
        @DrawableRes
        public static final int RES_2130837577 = 2130837577;
        @DrawableRes
        public static final int RES_2130837578 = 2130837578;
        @DrawableRes
        public static final int RES_2130837579 = 2130837579;
        @DrawableRes
        public static final int RES_2130837580 = 2130837580;
        @DrawableRes
        public static final int RES_2130837581 = 2130837581;
        @DrawableRes
        public static final int RES_2130837505 = 2130837505;
        @DrawableRes
        public static final int RES_2130837628 = 2130837628;
        @DrawableRes
        public static final int RES_2130837629 = 2130837629;
        @DrawableRes
        public static final int RES_2130837630 = 2130837630;
        @DrawableRes
        public static final int RES_2130837631 = 2130837631;
        @DrawableRes
        public static final int RES_2130837632 = 2130837632;
        @DrawableRes
        public static final int RES_2130837633 = 2130837633;
        @DrawableRes
        public static final int RES_2130837634 = 2130837634;
        @DrawableRes
        public static final int RES_2130837635 = 2130837635;
        @DrawableRes
        public static final int RES_2130837636 = 2130837636;
        @DrawableRes
        public static final int RES_2130837637 = 2130837637;
        @DrawableRes
        public static final int RES_2130837638 = 2130837638;
        @DrawableRes
        public static final int RES_2130837639 = 2130837639;
        @DrawableRes
        public static final int RES_2130837640 = 2130837640;
        @DrawableRes
        public static final int RES_2130837641 = 2130837641;
        @DrawableRes
        public static final int RES_2130837642 = 2130837642;
        @DrawableRes
        public static final int RES_2130837643 = 2130837643;
        @DrawableRes
        public static final int RES_2130837644 = 2130837644;
        @DrawableRes
        public static final int RES_2130837645 = 2130837645;
        @DrawableRes
        public static final int RES_2130837646 = 2130837646;
        @DrawableRes
        public static final int RES_2130837647 = 2130837647;
        @DrawableRes
        public static final int RES_2130837648 = 2130837648;
        @DrawableRes
        public static final int RES_2130837649 = 2130837649;
        @DrawableRes
        public static final int RES_2130837650 = 2130837650;
        @DrawableRes
        public static final int RES_2130837651 = 2130837651;
        @DrawableRes
        public static final int RES_2130837652 = 2130837652;
        @DrawableRes
        public static final int RES_2130837653 = 2130837653;
        @DrawableRes
        public static final int RES_2130837602 = 2130837602;
        @DrawableRes
        public static final int RES_2130837603 = 2130837603;
        @DrawableRes
        public static final int RES_2130837604 = 2130837604;
        @DrawableRes
        public static final int RES_2130837605 = 2130837605;
        @DrawableRes
        public static final int RES_2130837606 = 2130837606;
        @DrawableRes
        public static final int RES_2130837607 = 2130837607;
        @DrawableRes
        public static final int RES_2130837608 = 2130837608;
        @DrawableRes
        public static final int RES_2130837609 = 2130837609;
        @DrawableRes
        public static final int RES_2130837610 = 2130837610;
        @DrawableRes
        public static final int RES_2130837611 = 2130837611;
        @DrawableRes
        public static final int RES_2130837612 = 2130837612;
        @DrawableRes
        public static final int RES_2130837613 = 2130837613;
        @DrawableRes
        public static final int RES_2130837614 = 2130837614;
        @DrawableRes
        public static final int RES_2130837615 = 2130837615;
        @DrawableRes
        public static final int RES_2130837616 = 2130837616;
        @DrawableRes
        public static final int RES_2130837617 = 2130837617;
        @DrawableRes
        public static final int RES_2130837618 = 2130837618;
        @DrawableRes
        public static final int RES_2130837619 = 2130837619;
        @DrawableRes
        public static final int RES_2130837620 = 2130837620;
        @DrawableRes
        public static final int RES_2130837621 = 2130837621;
        @DrawableRes
        public static final int RES_2130837622 = 2130837622;
        @DrawableRes
        public static final int RES_2130837623 = 2130837623;
        @DrawableRes
        public static final int RES_2130837624 = 2130837624;
        @DrawableRes
        public static final int RES_2130837625 = 2130837625;
        @DrawableRes
        public static final int RES_2130837626 = 2130837626;
        @DrawableRes
        public static final int RES_2130837627 = 2130837627;
        @DrawableRes
        public static final int RES_2130837506 = 2130837506;
        @DrawableRes
        public static final int RES_2130837680 = 2130837680;
        @DrawableRes
        public static final int RES_2130837681 = 2130837681;
        @DrawableRes
        public static final int RES_2130837682 = 2130837682;
        @DrawableRes
        public static final int RES_2130837683 = 2130837683;
        @DrawableRes
        public static final int RES_2130837684 = 2130837684;
        @DrawableRes
        public static final int RES_2130837685 = 2130837685;
        @DrawableRes
        public static final int RES_2130837686 = 2130837686;
        @DrawableRes
        public static final int RES_2130837687 = 2130837687;
        @DrawableRes
        public static final int RES_2130837688 = 2130837688;
        @DrawableRes
        public static final int RES_2130837689 = 2130837689;
        @DrawableRes
        public static final int RES_2130837690 = 2130837690;
        @DrawableRes
        public static final int RES_2130837691 = 2130837691;
        @DrawableRes
        public static final int RES_2130837692 = 2130837692;
        @DrawableRes
        public static final int RES_2130837693 = 2130837693;
        @DrawableRes
        public static final int RES_2130837694 = 2130837694;
        @DrawableRes
        public static final int RES_2130837695 = 2130837695;
        @DrawableRes
        public static final int RES_2130837696 = 2130837696;
        @DrawableRes
        public static final int RES_2130837697 = 2130837697;
        @DrawableRes
        public static final int RES_2130837698 = 2130837698;
        @DrawableRes
        public static final int RES_2130837699 = 2130837699;
        @DrawableRes
        public static final int RES_2130837700 = 2130837700;
        @DrawableRes
        public static final int RES_2130837701 = 2130837701;
        @DrawableRes
        public static final int RES_2130837702 = 2130837702;
        @DrawableRes
        public static final int RES_2130837703 = 2130837703;
        @DrawableRes
        public static final int RES_2130837704 = 2130837704;
        @DrawableRes
        public static final int RES_2130837705 = 2130837705;
        @DrawableRes
        public static final int RES_2130837654 = 2130837654;
        @DrawableRes
        public static final int RES_2130837655 = 2130837655;
        @DrawableRes
        public static final int RES_2130837656 = 2130837656;
        @DrawableRes
        public static final int RES_2130837657 = 2130837657;
        @DrawableRes
        public static final int RES_2130837658 = 2130837658;
        @DrawableRes
        public static final int RES_2130837659 = 2130837659;
        @DrawableRes
        public static final int RES_2130837660 = 2130837660;
        @DrawableRes
        public static final int RES_2130837661 = 2130837661;
        @DrawableRes
        public static final int RES_2130837662 = 2130837662;
        @DrawableRes
        public static final int RES_2130837663 = 2130837663;
        @DrawableRes
        public static final int RES_2130837664 = 2130837664;
        @DrawableRes
        public static final int RES_2130837665 = 2130837665;
        @DrawableRes
        public static final int RES_2130837666 = 2130837666;
        @DrawableRes
        public static final int RES_2130837667 = 2130837667;
        @DrawableRes
        public static final int RES_2130837668 = 2130837668;
        @DrawableRes
        public static final int RES_2130837669 = 2130837669;
        @DrawableRes
        public static final int RES_2130837670 = 2130837670;
        @DrawableRes
        public static final int RES_2130837671 = 2130837671;
        @DrawableRes
        public static final int RES_2130837672 = 2130837672;
        @DrawableRes
        public static final int RES_2130837673 = 2130837673;
        @DrawableRes
        public static final int RES_2130837674 = 2130837674;
        @DrawableRes
        public static final int RES_2130837675 = 2130837675;
        @DrawableRes
        public static final int RES_2130837676 = 2130837676;
        @DrawableRes
        public static final int RES_2130837677 = 2130837677;
        @DrawableRes
        public static final int RES_2130837678 = 2130837678;
        @DrawableRes
        public static final int RES_2130837679 = 2130837679;
        @DrawableRes
        public static final int RES_2130837507 = 2130837507;
        @DrawableRes
        public static final int RES_2130837732 = 2130837732;
        @DrawableRes
        public static final int RES_2130837733 = 2130837733;
        @DrawableRes
        public static final int RES_2130837734 = 2130837734;
        @DrawableRes
        public static final int RES_2130837735 = 2130837735;
        @DrawableRes
        public static final int RES_2130837736 = 2130837736;
        @DrawableRes
        public static final int RES_2130837737 = 2130837737;
        @DrawableRes
        public static final int RES_2130837738 = 2130837738;
        @DrawableRes
        public static final int RES_2130837739 = 2130837739;
        @DrawableRes
        public static final int RES_2130837740 = 2130837740;
        @DrawableRes
        public static final int RES_2130837741 = 2130837741;
        @DrawableRes
        public static final int RES_2130837742 = 2130837742;
        @DrawableRes
        public static final int RES_2130837743 = 2130837743;
        @DrawableRes
        public static final int RES_2130837744 = 2130837744;
        @DrawableRes
        public static final int RES_2130837745 = 2130837745;
        @DrawableRes
        public static final int RES_2130837746 = 2130837746;
        @DrawableRes
        public static final int RES_2130837747 = 2130837747;
        @DrawableRes
        public static final int RES_2130837748 = 2130837748;
        @DrawableRes
        public static final int RES_2130837749 = 2130837749;
        @DrawableRes
        public static final int RES_2130837750 = 2130837750;
        @DrawableRes
        public static final int RES_2130837751 = 2130837751;
        @DrawableRes
        public static final int RES_2130837752 = 2130837752;
        @DrawableRes
        public static final int RES_2130837753 = 2130837753;
        @DrawableRes
        public static final int RES_2130837754 = 2130837754;
        @DrawableRes
        public static final int RES_2130837755 = 2130837755;
        @DrawableRes
        public static final int RES_2130837756 = 2130837756;
        @DrawableRes
        public static final int RES_2130837757 = 2130837757;
        @DrawableRes
        public static final int RES_2130837706 = 2130837706;
        @DrawableRes
        public static final int RES_2130837707 = 2130837707;
        @DrawableRes
        public static final int RES_2130837708 = 2130837708;
        @DrawableRes
        public static final int RES_2130837709 = 2130837709;
        @DrawableRes
        public static final int RES_2130837710 = 2130837710;
        @DrawableRes
        public static final int RES_2130837711 = 2130837711;
        @DrawableRes
        public static final int RES_2130837712 = 2130837712;
        @DrawableRes
        public static final int RES_2130837713 = 2130837713;
        @DrawableRes
        public static final int RES_2130837714 = 2130837714;
        @DrawableRes
        public static final int RES_2130837715 = 2130837715;
        @DrawableRes
        public static final int RES_2130837716 = 2130837716;
        @DrawableRes
        public static final int RES_2130837717 = 2130837717;
        @DrawableRes
        public static final int RES_2130837718 = 2130837718;
        @DrawableRes
        public static final int RES_2130837719 = 2130837719;
        @DrawableRes
        public static final int RES_2130837720 = 2130837720;
        @DrawableRes
        public static final int RES_2130837721 = 2130837721;
        @DrawableRes
        public static final int RES_2130837722 = 2130837722;
        @DrawableRes
        public static final int RES_2130837723 = 2130837723;
        @DrawableRes
        public static final int RES_2130837724 = 2130837724;
        @DrawableRes
        public static final int RES_2130837725 = 2130837725;
        @DrawableRes
        public static final int RES_2130837726 = 2130837726;
        @DrawableRes
        public static final int RES_2130837727 = 2130837727;
        @DrawableRes
        public static final int RES_2130837728 = 2130837728;
        @DrawableRes
        public static final int RES_2130837729 = 2130837729;
        @DrawableRes
        public static final int RES_2130837730 = 2130837730;
        @DrawableRes
        public static final int RES_2130837731 = 2130837731;
        @DrawableRes
        public static final int RES_2130837508 = 2130837508;
        @DrawableRes
        public static final int RES_2130837782 = 2130837782;
        @DrawableRes
        public static final int RES_2130837783 = 2130837783;
        @DrawableRes
        public static final int RES_2130837784 = 2130837784;
        @DrawableRes
        public static final int RES_2130837785 = 2130837785;
        @DrawableRes
        public static final int RES_2130837786 = 2130837786;
        @DrawableRes
        public static final int RES_2130837787 = 2130837787;
        @DrawableRes
        public static final int RES_2130837788 = 2130837788;
        @DrawableRes
        public static final int RES_2130837789 = 2130837789;
        @DrawableRes
        public static final int RES_2130837790 = 2130837790;
        @DrawableRes
        public static final int RES_2130837791 = 2130837791;
        @DrawableRes
        public static final int RES_2130837792 = 2130837792;
        @DrawableRes
        public static final int RES_2130837793 = 2130837793;
        @DrawableRes
        public static final int RES_2130837794 = 2130837794;
        @DrawableRes
        public static final int RES_2130837795 = 2130837795;
        @DrawableRes
        public static final int RES_2130837796 = 2130837796;
        @DrawableRes
        public static final int RES_2130837797 = 2130837797;
        @DrawableRes
        public static final int RES_2130837798 = 2130837798;
        @DrawableRes
        public static final int RES_2130837799 = 2130837799;
        @DrawableRes
        public static final int RES_2130837800 = 2130837800;
        @DrawableRes
        public static final int RES_2130837801 = 2130837801;
        @DrawableRes
        public static final int RES_2130837802 = 2130837802;
        @DrawableRes
        public static final int RES_2130837803 = 2130837803;
        @DrawableRes
        public static final int RES_2130837804 = 2130837804;
        @DrawableRes
        public static final int RES_2130837805 = 2130837805;
        @DrawableRes
        public static final int RES_2130837806 = 2130837806;
        @DrawableRes
        public static final int RES_2130837807 = 2130837807;
        @DrawableRes
        public static final int RES_2130837758 = 2130837758;
        @DrawableRes
        public static final int RES_2130837759 = 2130837759;
        @DrawableRes
        public static final int RES_2130838047 = 2130838047;
        @DrawableRes
        public static final int RES_2130838048 = 2130838048;
        @DrawableRes
        public static final int RES_2130837760 = 2130837760;
        @DrawableRes
        public static final int RES_2130837761 = 2130837761;
        @DrawableRes
        public static final int RES_2130837762 = 2130837762;
        @DrawableRes
        public static final int RES_2130837763 = 2130837763;
        @DrawableRes
        public static final int RES_2130837764 = 2130837764;
        @DrawableRes
        public static final int RES_2130837765 = 2130837765;
        @DrawableRes
        public static final int RES_2130837766 = 2130837766;
        @DrawableRes
        public static final int RES_2130837767 = 2130837767;
        @DrawableRes
        public static final int RES_2130837768 = 2130837768;
        @DrawableRes
        public static final int RES_2130837769 = 2130837769;
        @DrawableRes
        public static final int RES_2130837770 = 2130837770;
        @DrawableRes
        public static final int RES_2130837771 = 2130837771;
        @DrawableRes
        public static final int RES_2130837772 = 2130837772;
        @DrawableRes
        public static final int RES_2130837773 = 2130837773;
        @DrawableRes
        public static final int RES_2130837774 = 2130837774;
        @DrawableRes
        public static final int RES_2130837775 = 2130837775;
        @DrawableRes
        public static final int RES_2130837776 = 2130837776;
        @DrawableRes
        public static final int RES_2130837777 = 2130837777;
        @DrawableRes
        public static final int RES_2130837778 = 2130837778;
        @DrawableRes
        public static final int RES_2130837779 = 2130837779;
        @DrawableRes
        public static final int RES_2130837780 = 2130837780;
        @DrawableRes
        public static final int RES_2130837781 = 2130837781;
        @DrawableRes
        public static final int RES_2130837509 = 2130837509;
        @DrawableRes
        public static final int RES_2130837830 = 2130837830;
        @DrawableRes
        public static final int RES_2130837831 = 2130837831;
        @DrawableRes
        public static final int RES_2130837832 = 2130837832;
        @DrawableRes
        public static final int RES_2130837833 = 2130837833;
        @DrawableRes
        public static final int RES_2130837834 = 2130837834;
        @DrawableRes
        public static final int RES_2130838053 = 2130838053;
        @DrawableRes
        public static final int RES_2130838054 = 2130838054;
        @DrawableRes
        public static final int RES_2130837835 = 2130837835;
        @DrawableRes
        public static final int RES_2130837836 = 2130837836;
        @DrawableRes
        public static final int RES_2130837837 = 2130837837;
        @DrawableRes
        public static final int RES_2130837838 = 2130837838;
        @DrawableRes
        public static final int RES_2130837839 = 2130837839;
        @DrawableRes
        public static final int RES_2130837840 = 2130837840;
        @DrawableRes
        public static final int RES_2130837841 = 2130837841;
        @DrawableRes
        public static final int RES_2130837842 = 2130837842;
        @DrawableRes
        public static final int RES_2130837843 = 2130837843;
        @DrawableRes
        public static final int RES_2130837844 = 2130837844;
        @DrawableRes
        public static final int RES_2130837845 = 2130837845;
        @DrawableRes
        public static final int RES_2130837846 = 2130837846;
        @DrawableRes
        public static final int RES_2130837847 = 2130837847;
        @DrawableRes
        public static final int RES_2130837848 = 2130837848;
        @DrawableRes
        public static final int RES_2130837849 = 2130837849;
        @DrawableRes
        public static final int RES_2130837850 = 2130837850;
        @DrawableRes
        public static final int RES_2130837851 = 2130837851;
        @DrawableRes
        public static final int RES_2130837852 = 2130837852;
        @DrawableRes
        public static final int RES_2130837853 = 2130837853;
        @DrawableRes
        public static final int RES_2130837808 = 2130837808;
        @DrawableRes
        public static final int RES_2130837809 = 2130837809;
        @DrawableRes
        public static final int RES_2130838049 = 2130838049;
        @DrawableRes
        public static final int RES_2130838050 = 2130838050;
        @DrawableRes
        public static final int RES_2130837810 = 2130837810;
        @DrawableRes
        public static final int RES_2130837811 = 2130837811;
        @DrawableRes
        public static final int RES_2130837812 = 2130837812;
        @DrawableRes
        public static final int RES_2130838051 = 2130838051;
        @DrawableRes
        public static final int RES_2130838052 = 2130838052;
        @DrawableRes
        public static final int RES_2130837813 = 2130837813;
        @DrawableRes
        public static final int RES_2130837814 = 2130837814;
        @DrawableRes
        public static final int RES_2130837815 = 2130837815;
        @DrawableRes
        public static final int RES_2130837816 = 2130837816;
        @DrawableRes
        public static final int RES_2130837817 = 2130837817;
        @DrawableRes
        public static final int RES_2130837818 = 2130837818;
        @DrawableRes
        public static final int RES_2130837819 = 2130837819;
        @DrawableRes
        public static final int RES_2130837820 = 2130837820;
        @DrawableRes
        public static final int RES_2130837821 = 2130837821;
        @DrawableRes
        public static final int RES_2130837822 = 2130837822;
        @DrawableRes
        public static final int RES_2130837823 = 2130837823;
        @DrawableRes
        public static final int RES_2130837824 = 2130837824;
        @DrawableRes
        public static final int RES_2130837825 = 2130837825;
        @DrawableRes
        public static final int RES_2130837826 = 2130837826;
        @DrawableRes
        public static final int RES_2130837827 = 2130837827;
        @DrawableRes
        public static final int RES_2130837828 = 2130837828;
        @DrawableRes
        public static final int RES_2130837829 = 2130837829;
        @DrawableRes
        public static final int RES_2130837510 = 2130837510;
        @DrawableRes
        public static final int RES_2130837880 = 2130837880;
        @DrawableRes
        public static final int RES_2130837881 = 2130837881;
        @DrawableRes
        public static final int RES_2130837882 = 2130837882;
        @DrawableRes
        public static final int RES_2130837883 = 2130837883;
        @DrawableRes
        public static final int RES_2130837884 = 2130837884;
        @DrawableRes
        public static final int RES_2130837885 = 2130837885;
        @DrawableRes
        public static final int RES_2130837886 = 2130837886;
        @DrawableRes
        public static final int RES_2130837887 = 2130837887;
        @DrawableRes
        public static final int RES_2130837888 = 2130837888;
        @DrawableRes
        public static final int RES_2130837889 = 2130837889;
        @DrawableRes
        public static final int RES_2130837890 = 2130837890;
        @DrawableRes
        public static final int RES_2130837891 = 2130837891;
        @DrawableRes
        public static final int RES_2130837892 = 2130837892;
        @DrawableRes
        public static final int RES_2130837893 = 2130837893;
        @DrawableRes
        public static final int RES_2130837894 = 2130837894;
        @DrawableRes
        public static final int RES_2130837895 = 2130837895;
        @DrawableRes
        public static final int RES_2130837896 = 2130837896;
        @DrawableRes
        public static final int RES_2130837897 = 2130837897;
        @DrawableRes
        public static final int RES_2130837898 = 2130837898;
        @DrawableRes
        public static final int RES_2130837899 = 2130837899;
        @DrawableRes
        public static final int RES_2130837900 = 2130837900;
        @DrawableRes
        public static final int RES_2130837901 = 2130837901;
        @DrawableRes
        public static final int RES_2130837902 = 2130837902;
        @DrawableRes
        public static final int RES_2130837903 = 2130837903;
        @DrawableRes
        public static final int RES_2130837904 = 2130837904;
        @DrawableRes
        public static final int RES_2130837905 = 2130837905;
        @DrawableRes
        public static final int RES_2130837854 = 2130837854;
        @DrawableRes
        public static final int RES_2130837855 = 2130837855;
        @DrawableRes
        public static final int RES_2130837856 = 2130837856;
        @DrawableRes
        public static final int RES_2130837857 = 2130837857;
        @DrawableRes
        public static final int RES_2130837858 = 2130837858;
        @DrawableRes
        public static final int RES_2130837859 = 2130837859;
        @DrawableRes
        public static final int RES_2130837860 = 2130837860;
        @DrawableRes
        public static final int RES_2130837861 = 2130837861;
        @DrawableRes
        public static final int RES_2130837862 = 2130837862;
        @DrawableRes
        public static final int RES_2130837863 = 2130837863;
        @DrawableRes
        public static final int RES_2130837864 = 2130837864;
        @DrawableRes
        public static final int RES_2130837865 = 2130837865;
        @DrawableRes
        public static final int RES_2130837866 = 2130837866;
        @DrawableRes
        public static final int RES_2130837867 = 2130837867;
        @DrawableRes
        public static final int RES_2130837868 = 2130837868;
        @DrawableRes
        public static final int RES_2130837869 = 2130837869;
        @DrawableRes
        public static final int RES_2130837870 = 2130837870;
        @DrawableRes
        public static final int RES_2130837871 = 2130837871;
        @DrawableRes
        public static final int RES_2130837872 = 2130837872;
        @DrawableRes
        public static final int RES_2130837873 = 2130837873;
        @DrawableRes
        public static final int RES_2130837874 = 2130837874;
        @DrawableRes
        public static final int RES_2130837875 = 2130837875;
        @DrawableRes
        public static final int RES_2130837876 = 2130837876;
        @DrawableRes
        public static final int RES_2130837877 = 2130837877;
        @DrawableRes
        public static final int RES_2130837878 = 2130837878;
        @DrawableRes
        public static final int RES_2130837879 = 2130837879;
        @DrawableRes
        public static final int RES_2130837511 = 2130837511;
        @DrawableRes
        public static final int RES_2130837932 = 2130837932;
        @DrawableRes
        public static final int RES_2130837933 = 2130837933;
        @DrawableRes
        public static final int RES_2130837934 = 2130837934;
        @DrawableRes
        public static final int RES_2130837935 = 2130837935;
        @DrawableRes
        public static final int RES_2130837936 = 2130837936;
        @DrawableRes
        public static final int RES_2130837937 = 2130837937;
        @DrawableRes
        public static final int RES_2130837938 = 2130837938;
        @DrawableRes
        public static final int RES_2130837939 = 2130837939;
        @DrawableRes
        public static final int RES_2130837940 = 2130837940;
        @DrawableRes
        public static final int RES_2130837941 = 2130837941;
        @DrawableRes
        public static final int RES_2130837942 = 2130837942;
        @DrawableRes
        public static final int RES_2130837943 = 2130837943;
        @DrawableRes
        public static final int RES_2130837944 = 2130837944;
        @DrawableRes
        public static final int RES_2130837945 = 2130837945;
        @DrawableRes
        public static final int RES_2130837946 = 2130837946;
        @DrawableRes
        public static final int RES_2130837947 = 2130837947;
        @DrawableRes
        public static final int RES_2130837948 = 2130837948;
        @DrawableRes
        public static final int RES_2130837949 = 2130837949;
        @DrawableRes
        public static final int RES_2130837950 = 2130837950;
        @DrawableRes
        public static final int RES_2130837951 = 2130837951;
        @DrawableRes
        public static final int RES_2130837952 = 2130837952;
        @DrawableRes
        public static final int RES_2130837953 = 2130837953;
        @DrawableRes
        public static final int RES_2130837954 = 2130837954;
        @DrawableRes
        public static final int RES_2130837955 = 2130837955;
        @DrawableRes
        public static final int RES_2130837956 = 2130837956;
        @DrawableRes
        public static final int RES_2130837957 = 2130837957;
        @DrawableRes
        public static final int RES_2130837906 = 2130837906;
        @DrawableRes
        public static final int RES_2130837907 = 2130837907;
        @DrawableRes
        public static final int RES_2130837908 = 2130837908;
        @DrawableRes
        public static final int RES_2130837909 = 2130837909;
        @DrawableRes
        public static final int RES_2130837910 = 2130837910;
        @DrawableRes
        public static final int RES_2130837911 = 2130837911;
        @DrawableRes
        public static final int RES_2130837912 = 2130837912;
        @DrawableRes
        public static final int RES_2130837913 = 2130837913;
        @DrawableRes
        public static final int RES_2130837914 = 2130837914;
        @DrawableRes
        public static final int RES_2130837915 = 2130837915;
        @DrawableRes
        public static final int RES_2130837916 = 2130837916;
        @DrawableRes
        public static final int RES_2130837917 = 2130837917;
        @DrawableRes
        public static final int RES_2130837918 = 2130837918;
        @DrawableRes
        public static final int RES_2130837919 = 2130837919;
        @DrawableRes
        public static final int RES_2130837920 = 2130837920;
        @DrawableRes
        public static final int RES_2130837921 = 2130837921;
        @DrawableRes
        public static final int RES_2130837922 = 2130837922;
        @DrawableRes
        public static final int RES_2130837923 = 2130837923;
        @DrawableRes
        public static final int RES_2130837924 = 2130837924;
        @DrawableRes
        public static final int RES_2130837925 = 2130837925;
        @DrawableRes
        public static final int RES_2130837926 = 2130837926;
        @DrawableRes
        public static final int RES_2130837927 = 2130837927;
        @DrawableRes
        public static final int RES_2130837928 = 2130837928;
        @DrawableRes
        public static final int RES_2130837929 = 2130837929;
        @DrawableRes
        public static final int RES_2130837930 = 2130837930;
        @DrawableRes
        public static final int RES_2130837931 = 2130837931;
        @DrawableRes
        public static final int RES_2130837512 = 2130837512;
        @DrawableRes
        public static final int RES_2130837984 = 2130837984;
        @DrawableRes
        public static final int RES_2130837985 = 2130837985;
        @DrawableRes
        public static final int RES_2130837986 = 2130837986;
        @DrawableRes
        public static final int RES_2130837987 = 2130837987;
        @DrawableRes
        public static final int RES_2130837988 = 2130837988;
        @DrawableRes
        public static final int RES_2130837989 = 2130837989;
        @DrawableRes
        public static final int RES_2130837990 = 2130837990;
        @DrawableRes
        public static final int RES_2130837991 = 2130837991;
        @DrawableRes
        public static final int RES_2130837992 = 2130837992;
        @DrawableRes
        public static final int RES_2130837993 = 2130837993;
        @DrawableRes
        public static final int RES_2130837994 = 2130837994;
        @DrawableRes
        public static final int RES_2130837995 = 2130837995;
        @DrawableRes
        public static final int RES_2130837996 = 2130837996;
        @DrawableRes
        public static final int RES_2130837997 = 2130837997;
        @DrawableRes
        public static final int RES_2130837998 = 2130837998;
        @DrawableRes
        public static final int RES_2130837999 = 2130837999;
        @DrawableRes
        public static final int RES_2130838000 = 2130838000;
        @DrawableRes
        public static final int RES_2130838001 = 2130838001;
        @DrawableRes
        public static final int RES_2130838002 = 2130838002;
        @DrawableRes
        public static final int RES_2130838003 = 2130838003;
        @DrawableRes
        public static final int RES_2130838004 = 2130838004;
        @DrawableRes
        public static final int RES_2130838005 = 2130838005;
        @DrawableRes
        public static final int RES_2130838006 = 2130838006;
        @DrawableRes
        public static final int RES_2130838007 = 2130838007;
        @DrawableRes
        public static final int RES_2130838008 = 2130838008;
        @DrawableRes
        public static final int RES_2130838009 = 2130838009;
        @DrawableRes
        public static final int RES_2130837958 = 2130837958;
        @DrawableRes
        public static final int RES_2130837959 = 2130837959;
        @DrawableRes
        public static final int RES_2130837960 = 2130837960;
        @DrawableRes
        public static final int RES_2130837961 = 2130837961;
        @DrawableRes
        public static final int RES_2130837962 = 2130837962;
        @DrawableRes
        public static final int RES_2130837963 = 2130837963;
        @DrawableRes
        public static final int RES_2130837964 = 2130837964;
        @DrawableRes
        public static final int RES_2130837965 = 2130837965;
        @DrawableRes
        public static final int RES_2130837966 = 2130837966;
        @DrawableRes
        public static final int RES_2130837967 = 2130837967;
        @DrawableRes
        public static final int RES_2130837968 = 2130837968;
        @DrawableRes
        public static final int RES_2130837969 = 2130837969;
        @DrawableRes
        public static final int RES_2130837970 = 2130837970;
        @DrawableRes
        public static final int RES_2130837971 = 2130837971;
        @DrawableRes
        public static final int RES_2130837972 = 2130837972;
        @DrawableRes
        public static final int RES_2130837973 = 2130837973;
        @DrawableRes
        public static final int RES_2130837974 = 2130837974;
        @DrawableRes
        public static final int RES_2130837975 = 2130837975;
        @DrawableRes
        public static final int RES_2130837976 = 2130837976;
        @DrawableRes
        public static final int RES_2130837977 = 2130837977;
        @DrawableRes
        public static final int RES_2130837978 = 2130837978;
        @DrawableRes
        public static final int RES_2130837979 = 2130837979;
        @DrawableRes
        public static final int RES_2130837980 = 2130837980;
        @DrawableRes
        public static final int RES_2130837981 = 2130837981;
        @DrawableRes
        public static final int RES_2130837982 = 2130837982;
        @DrawableRes
        public static final int RES_2130837983 = 2130837983;
        @DrawableRes
        public static final int RES_2130837513 = 2130837513;
        @DrawableRes
        public static final int RES_2130838036 = 2130838036;
        @DrawableRes
        public static final int RES_2130838037 = 2130838037;
        @DrawableRes
        public static final int RES_2130838038 = 2130838038;
        @DrawableRes
        public static final int RES_2130838039 = 2130838039;
        @DrawableRes
        public static final int RES_2130838040 = 2130838040;
        @DrawableRes
        public static final int RES_2130838041 = 2130838041;
        @DrawableRes
        public static final int RES_2130838042 = 2130838042;
        @DrawableRes
        public static final int RES_2130838043 = 2130838043;
        @DrawableRes
        public static final int RES_2130838044 = 2130838044;
        @DrawableRes
        public static final int RES_2130838045 = 2130838045;
        @DrawableRes
        public static final int RES_2130838046 = 2130838046;
        @DrawableRes
        public static final int RES_2130838010 = 2130838010;
        @DrawableRes
        public static final int RES_2130838011 = 2130838011;
        @DrawableRes
        public static final int RES_2130838012 = 2130838012;
        @DrawableRes
        public static final int RES_2130838013 = 2130838013;
        @DrawableRes
        public static final int RES_2130838014 = 2130838014;
        @DrawableRes
        public static final int RES_2130838015 = 2130838015;
        @DrawableRes
        public static final int RES_2130838016 = 2130838016;
        @DrawableRes
        public static final int RES_2130838017 = 2130838017;
        @DrawableRes
        public static final int RES_2130838018 = 2130838018;
        @DrawableRes
        public static final int RES_2130838019 = 2130838019;
        @DrawableRes
        public static final int RES_2130838020 = 2130838020;
        @DrawableRes
        public static final int RES_2130838021 = 2130838021;
        @DrawableRes
        public static final int RES_2130838022 = 2130838022;
        @DrawableRes
        public static final int RES_2130838023 = 2130838023;
        @DrawableRes
        public static final int RES_2130838024 = 2130838024;
        @DrawableRes
        public static final int RES_2130838025 = 2130838025;
        @DrawableRes
        public static final int RES_2130838026 = 2130838026;
        @DrawableRes
        public static final int RES_2130838027 = 2130838027;
        @DrawableRes
        public static final int RES_2130838028 = 2130838028;
        @DrawableRes
        public static final int RES_2130838029 = 2130838029;
        @DrawableRes
        public static final int RES_2130838030 = 2130838030;
        @DrawableRes
        public static final int RES_2130838031 = 2130838031;
        @DrawableRes
        public static final int RES_2130838032 = 2130838032;
        @DrawableRes
        public static final int RES_2130838033 = 2130838033;
        @DrawableRes
        public static final int RES_2130838034 = 2130838034;
        @DrawableRes
        public static final int RES_2130838035 = 2130838035;
        @DrawableRes
        public static final int RES_2130837514 = 2130837514;
        @DrawableRes
        public static final int RES_2130837515 = 2130837515;
        @DrawableRes
        public static final int RES_2130837516 = 2130837516;
        @DrawableRes
        public static final int RES_2130837517 = 2130837517;
        @DrawableRes
        public static final int RES_2130837518 = 2130837518;
        @DrawableRes
        public static final int RES_2130837519 = 2130837519;
        @DrawableRes
        public static final int RES_2130837520 = 2130837520;
        @DrawableRes
        public static final int RES_2130837521 = 2130837521;
        @DrawableRes
        public static final int RES_2130837522 = 2130837522;
        @DrawableRes
        public static final int RES_2130837523 = 2130837523;
        @DrawableRes
        public static final int RES_2130837524 = 2130837524;
        @DrawableRes
        public static final int RES_2130837525 = 2130837525;
        @DrawableRes
        public static final int RES_2130837526 = 2130837526;
        @DrawableRes
        public static final int RES_2130837527 = 2130837527;
        @DrawableRes
        public static final int RES_2130837528 = 2130837528;
        @DrawableRes
        public static final int RES_2130837529 = 2130837529;
    }

    public static final class DimenIds {
        @DimenRes
        public static final int RES_2131230830 = 2131230830;
        @DimenRes
        public static final int RES_2131230786 = 2131230786;
        @DimenRes
        public static final int RES_2131230787 = 2131230787;
        @DimenRes
        public static final int RES_2131230788 = 2131230788;
        @DimenRes
        public static final int RES_2131230789 = 2131230789;
        @DimenRes
        public static final int RES_2131230831 = 2131230831;
        @DimenRes
        public static final int RES_2131230832 = 2131230832;
        @DimenRes
        public static final int RES_2131230790 = 2131230790;
        @DimenRes
        public static final int RES_2131230791 = 2131230791;
        @DimenRes
        public static final int RES_2131230833 = 2131230833;
        @DimenRes
        public static final int RES_2131230834 = 2131230834;
        @DimenRes
        public static final int RES_2131230835 = 2131230835;
        @DimenRes
        public static final int RES_2131230836 = 2131230836;
        @DimenRes
        public static final int RES_2131230837 = 2131230837;
        @DimenRes
        public static final int RES_2131230838 = 2131230838;
        @DimenRes
        public static final int RES_2131230839 = 2131230839;
        @DimenRes
        public static final int RES_2131230840 = 2131230840;
        @DimenRes
        public static final int RES_2131230841 = 2131230841;
        @DimenRes
        public static final int RES_2131230842 = 2131230842;
        @DimenRes
        public static final int RES_2131230843 = 2131230843;
        @DimenRes
        public static final int RES_2131230844 = 2131230844;
        @DimenRes
        public static final int RES_2131230845 = 2131230845;
        @DimenRes
        public static final int RES_2131230846 = 2131230846;
        @DimenRes
        public static final int RES_2131230847 = 2131230847;
        @DimenRes
        public static final int RES_2131230848 = 2131230848;
        @DimenRes
        public static final int RES_2131230849 = 2131230849;
        @DimenRes
        public static final int RES_2131230792 = 2131230792;
        @DimenRes
        public static final int RES_2131230721 = 2131230721;
        @DimenRes
        public static final int RES_2131230871 = 2131230871;
        @DimenRes
        public static final int RES_2131230872 = 2131230872;
        @DimenRes
        public static final int RES_2131230873 = 2131230873;
        @DimenRes
        public static final int RES_2131230874 = 2131230874;
        @DimenRes
        public static final int RES_2131230875 = 2131230875;
        @DimenRes
        public static final int RES_2131230876 = 2131230876;
        @DimenRes
        public static final int RES_2131230877 = 2131230877;
        @DimenRes
        public static final int RES_2131230878 = 2131230878;
        @DimenRes
        public static final int RES_2131230879 = 2131230879;
        @DimenRes
        public static final int RES_2131230880 = 2131230880;
        @DimenRes
        public static final int RES_2131230881 = 2131230881;
        @DimenRes
        public static final int RES_2131230882 = 2131230882;
        @DimenRes
        public static final int RES_2131230883 = 2131230883;
        @DimenRes
        public static final int RES_2131230884 = 2131230884;
        @DimenRes
        public static final int RES_2131230885 = 2131230885;
        @DimenRes
        public static final int RES_2131230886 = 2131230886;
        @DimenRes
        public static final int RES_2131230887 = 2131230887;
        @DimenRes
        public static final int RES_2131230888 = 2131230888;
        @DimenRes
        public static final int RES_2131230889 = 2131230889;
        @DimenRes
        public static final int RES_2131230890 = 2131230890;
        @DimenRes
        public static final int RES_2131230891 = 2131230891;
        @DimenRes
        public static final int RES_2131230892 = 2131230892;
        @DimenRes
        public static final int RES_2131230796 = 2131230796;
        @DimenRes
        public static final int RES_2131230893 = 2131230893;
        @DimenRes
        public static final int RES_2131230894 = 2131230894;
        @DimenRes
        public static final int RES_2131230850 = 2131230850;
        @DimenRes
        public static final int RES_2131230851 = 2131230851;
        @DimenRes
        public static final int RES_2131230852 = 2131230852;
        @DimenRes
        public static final int RES_2131230805 = 2131230805;
        @DimenRes
        public static final int RES_2131230853 = 2131230853;
        @DimenRes
        public static final int RES_2131230854 = 2131230854;
        @DimenRes
        public static final int RES_2131230855 = 2131230855;
        @DimenRes
        public static final int RES_2131230856 = 2131230856;
        @DimenRes
        public static final int RES_2131230857 = 2131230857;
        @DimenRes
        public static final int RES_2131230858 = 2131230858;
        @DimenRes
        public static final int RES_2131230859 = 2131230859;
        @DimenRes
        public static final int RES_2131230860 = 2131230860;
        @DimenRes
        public static final int RES_2131230861 = 2131230861;
        @DimenRes
        public static final int RES_2131230862 = 2131230862;
        @DimenRes
        public static final int RES_2131230863 = 2131230863;
        @DimenRes
        public static final int RES_2131230864 = 2131230864;
        @DimenRes
        public static final int RES_2131230865 = 2131230865;
        @DimenRes
        public static final int RES_2131230866 = 2131230866;
        @DimenRes
        public static final int RES_2131230867 = 2131230867;
        @DimenRes
        public static final int RES_2131230782 = 2131230782;
        @DimenRes
        public static final int RES_2131230868 = 2131230868;
        @DimenRes
        public static final int RES_2131230783 = 2131230783;
        @DimenRes
        public static final int RES_2131230810 = 2131230810;
        @DimenRes
        public static final int RES_2131230869 = 2131230869;
        @DimenRes
        public static final int RES_2131230720 = 2131230720;
        @DimenRes
        public static final int RES_2131230870 = 2131230870;
        @DimenRes
        public static final int RES_2131230793 = 2131230793;
        @DimenRes
        public static final int RES_2131230912 = 2131230912;
        @DimenRes
        public static final int RES_2131230913 = 2131230913;
        @DimenRes
        public static final int RES_2131230914 = 2131230914;
        @DimenRes
        public static final int RES_2131230915 = 2131230915;
        @DimenRes
        public static final int RES_2131230916 = 2131230916;
        @DimenRes
        public static final int RES_2131230917 = 2131230917;
        @DimenRes
        public static final int RES_2131230726 = 2131230726;
        @DimenRes
        public static final int RES_2131230918 = 2131230918;
        @DimenRes
        public static final int RES_2131230919 = 2131230919;
        @DimenRes
        public static final int RES_2131230920 = 2131230920;
        @DimenRes
        public static final int RES_2131230921 = 2131230921;
        @DimenRes
        public static final int RES_2131230723 = 2131230723;
        @DimenRes
        public static final int RES_2131230724 = 2131230724;
        @DimenRes
        public static final int RES_2131230922 = 2131230922;
        @DimenRes
        public static final int RES_2131230923 = 2131230923;
        @DimenRes
        public static final int RES_2131230924 = 2131230924;
        @DimenRes
        public static final int RES_2131230807 = 2131230807;
        @DimenRes
        public static final int RES_2131230925 = 2131230925;
        @DimenRes
        public static final int RES_2131230926 = 2131230926;
        @DimenRes
        public static final int RES_2131230808 = 2131230808;
        @DimenRes
        public static final int RES_2131230809 = 2131230809;
        @DimenRes
        public static final int RES_2131230927 = 2131230927;
        @DimenRes
        public static final int RES_2131230804 = 2131230804;
        @DimenRes
        public static final int RES_2131230928 = 2131230928;
        @DimenRes
        public static final int RES_2131230929 = 2131230929;
        @DimenRes
        public static final int RES_2131230930 = 2131230930;
        @DimenRes
        public static final int RES_2131230797 = 2131230797;
        @DimenRes
        public static final int RES_2131230798 = 2131230798;
        @DimenRes
        public static final int RES_2131230895 = 2131230895;
        @DimenRes
        public static final int RES_2131230799 = 2131230799;
        @DimenRes
        public static final int RES_2131230800 = 2131230800;
        @DimenRes
        public static final int RES_2131230801 = 2131230801;
        @DimenRes
        public static final int RES_2131230896 = 2131230896;
        @DimenRes
        public static final int RES_2131230897 = 2131230897;
        @DimenRes
        public static final int RES_2131230802 = 2131230802;
        @DimenRes
        public static final int RES_2131230898 = 2131230898;
        @DimenRes
        public static final int RES_2131230899 = 2131230899;
        @DimenRes
        public static final int RES_2131230803 = 2131230803;
        @DimenRes
        public static final int RES_2131230900 = 2131230900;
        @DimenRes
        public static final int RES_2131230901 = 2131230901;
        @DimenRes
        public static final int RES_2131230902 = 2131230902;
        @DimenRes
        public static final int RES_2131230903 = 2131230903;
        @DimenRes
        public static final int RES_2131230904 = 2131230904;
        @DimenRes
        public static final int RES_2131230905 = 2131230905;
        @DimenRes
        public static final int RES_2131230906 = 2131230906;
        @DimenRes
        public static final int RES_2131230907 = 2131230907;
        @DimenRes
        public static final int RES_2131230908 = 2131230908;
        @DimenRes
        public static final int RES_2131230909 = 2131230909;
        @DimenRes
        public static final int RES_2131230910 = 2131230910;
        @DimenRes
        public static final int RES_2131230784 = 2131230784;
        @DimenRes
        public static final int RES_2131230722 = 2131230722;
        @DimenRes
        public static final int RES_2131230911 = 2131230911;
        @DimenRes
        public static final int RES_2131230780 = 2131230780;
        @DimenRes
        public static final int RES_2131230742 = 2131230742;
        @DimenRes
        public static final int RES_2131230743 = 2131230743;
        @DimenRes
        public static final int RES_2131230744 = 2131230744;
        @DimenRes
        public static final int RES_2131230745 = 2131230745;
        @DimenRes
        public static final int RES_2131230746 = 2131230746;
        @DimenRes
        public static final int RES_2131230747 = 2131230747;
        @DimenRes
        public static final int RES_2131230748 = 2131230748;
        @DimenRes
        public static final int RES_2131230749 = 2131230749;
        @DimenRes
        public static final int RES_2131230750 = 2131230750;
        @DimenRes
        public static final int RES_2131230751 = 2131230751;
        @DimenRes
        public static final int RES_2131230752 = 2131230752;
        @DimenRes
        public static final int RES_2131230753 = 2131230753;
        @DimenRes
        public static final int RES_2131230754 = 2131230754;
        @DimenRes
        public static final int RES_2131230755 = 2131230755;
        @DimenRes
        public static final int RES_2131230756 = 2131230756;
        @DimenRes
        public static final int RES_2131230757 = 2131230757;
        @DimenRes
        public static final int RES_2131230758 = 2131230758;
        @DimenRes
        public static final int RES_2131230759 = 2131230759;
        @DimenRes
        public static final int RES_2131230760 = 2131230760;
        @DimenRes
        public static final int RES_2131230761 = 2131230761;
        @DimenRes
        public static final int RES_2131230762 = 2131230762;
        @DimenRes
        public static final int RES_2131230763 = 2131230763;
        @DimenRes
        public static final int RES_2131230764 = 2131230764;
        @DimenRes
        public static final int RES_2131230765 = 2131230765;
        @DimenRes
        public static final int RES_2131230766 = 2131230766;
        @DimenRes
        public static final int RES_2131230767 = 2131230767;
        @DimenRes
        public static final int RES_2131230931 = 2131230931;
        @DimenRes
        public static final int RES_2131230932 = 2131230932;
        @DimenRes
        public static final int RES_2131230933 = 2131230933;
        @DimenRes
        public static final int RES_2131230934 = 2131230934;
        @DimenRes
        public static final int RES_2131230935 = 2131230935;
        @DimenRes
        public static final int RES_2131230936 = 2131230936;
        @DimenRes
        public static final int RES_2131230937 = 2131230937;
        @DimenRes
        public static final int RES_2131230938 = 2131230938;
        @DimenRes
        public static final int RES_2131230725 = 2131230725;
        @DimenRes
        public static final int RES_2131230939 = 2131230939;
        @DimenRes
        public static final int RES_2131230940 = 2131230940;
        @DimenRes
        public static final int RES_2131230727 = 2131230727;
        @DimenRes
        public static final int RES_2131230728 = 2131230728;
        @DimenRes
        public static final int RES_2131230941 = 2131230941;
        @DimenRes
        public static final int RES_2131230730 = 2131230730;
        @DimenRes
        public static final int RES_2131230731 = 2131230731;
        @DimenRes
        public static final int RES_2131230732 = 2131230732;
        @DimenRes
        public static final int RES_2131230733 = 2131230733;
        @DimenRes
        public static final int RES_2131230734 = 2131230734;
        @DimenRes
        public static final int RES_2131230735 = 2131230735;
        @DimenRes
        public static final int RES_2131230736 = 2131230736;
        @DimenRes
        public static final int RES_2131230737 = 2131230737;
        @DimenRes
        public static final int RES_2131230738 = 2131230738;
        @DimenRes
        public static final int RES_2131230739 = 2131230739;
        @DimenRes
        public static final int RES_2131230740 = 2131230740;
        @DimenRes
        public static final int RES_2131230741 = 2131230741;
        @DimenRes
        public static final int RES_2131230794 = 2131230794;
        @DimenRes
        public static final int RES_2131230779 = 2131230779;
        @DimenRes
        public static final int RES_2131230956 = 2131230956;
        @DimenRes
        public static final int RES_2131230957 = 2131230957;
        @DimenRes
        public static final int RES_2131230958 = 2131230958;
        @DimenRes
        public static final int RES_2131230959 = 2131230959;
        @DimenRes
        public static final int RES_2131230960 = 2131230960;
        @DimenRes
        public static final int RES_2131230961 = 2131230961;
        @DimenRes
        public static final int RES_2131230962 = 2131230962;
        @DimenRes
        public static final int RES_2131230806 = 2131230806;
        @DimenRes
        public static final int RES_2131230963 = 2131230963;
        @DimenRes
        public static final int RES_2131230964 = 2131230964;
        @DimenRes
        public static final int RES_2131230965 = 2131230965;
        @DimenRes
        public static final int RES_2131230966 = 2131230966;
        @DimenRes
        public static final int RES_2131230967 = 2131230967;
        @DimenRes
        public static final int RES_2131230968 = 2131230968;
        @DimenRes
        public static final int RES_2131230969 = 2131230969;
        @DimenRes
        public static final int RES_2131230970 = 2131230970;
        @DimenRes
        public static final int RES_2131230971 = 2131230971;
        @DimenRes
        public static final int RES_2131230972 = 2131230972;
        @DimenRes
        public static final int RES_2131230973 = 2131230973;
        @DimenRes
        public static final int RES_2131230768 = 2131230768;
        @DimenRes
        public static final int RES_2131230769 = 2131230769;
        @DimenRes
        public static final int RES_2131230770 = 2131230770;
        @DimenRes
        public static final int RES_2131230771 = 2131230771;
        @DimenRes
        public static final int RES_2131230772 = 2131230772;
        @DimenRes
        public static final int RES_2131230773 = 2131230773;
        @DimenRes
        public static final int RES_2131230774 = 2131230774;
        @DimenRes
        public static final int RES_2131230775 = 2131230775;
        @DimenRes
        public static final int RES_2131230776 = 2131230776;
        @DimenRes
        public static final int RES_2131230811 = 2131230811;
        @DimenRes
        public static final int RES_2131230942 = 2131230942;
        @DimenRes
        public static final int RES_2131230943 = 2131230943;
        @DimenRes
        public static final int RES_2131230777 = 2131230777;
        @DimenRes
        public static final int RES_2131230944 = 2131230944;
        @DimenRes
        public static final int RES_2131230945 = 2131230945;
        @DimenRes
        public static final int RES_2131230946 = 2131230946;
        @DimenRes
        public static final int RES_2131230947 = 2131230947;
        @DimenRes
        public static final int RES_2131230948 = 2131230948;
        @DimenRes
        public static final int RES_2131230949 = 2131230949;
        @DimenRes
        public static final int RES_2131230950 = 2131230950;
        @DimenRes
        public static final int RES_2131230778 = 2131230778;
        @DimenRes
        public static final int RES_2131230951 = 2131230951;
        @DimenRes
        public static final int RES_2131230952 = 2131230952;
        @DimenRes
        public static final int RES_2131230953 = 2131230953;
        @DimenRes
        public static final int RES_2131230954 = 2131230954;
        @DimenRes
        public static final int RES_2131230955 = 2131230955;
        @DimenRes
        public static final int RES_2131230795 = 2131230795;
        @DimenRes
        public static final int RES_2131230812 = 2131230812;
        @DimenRes
        public static final int RES_2131230813 = 2131230813;
        @DimenRes
        public static final int RES_2131230814 = 2131230814;
        @DimenRes
        public static final int RES_2131230815 = 2131230815;
        @DimenRes
        public static final int RES_2131230781 = 2131230781;
        @DimenRes
        public static final int RES_2131230816 = 2131230816;
        @DimenRes
        public static final int RES_2131230817 = 2131230817;
        @DimenRes
        public static final int RES_2131230818 = 2131230818;
        @DimenRes
        public static final int RES_2131230819 = 2131230819;
        @DimenRes
        public static final int RES_2131230820 = 2131230820;
        @DimenRes
        public static final int RES_2131230821 = 2131230821;
        @DimenRes
        public static final int RES_2131230822 = 2131230822;
        @DimenRes
        public static final int RES_2131230729 = 2131230729;
        @DimenRes
        public static final int RES_2131230823 = 2131230823;
        @DimenRes
        public static final int RES_2131230824 = 2131230824;
        @DimenRes
        public static final int RES_2131230825 = 2131230825;
        @DimenRes
        public static final int RES_2131230826 = 2131230826;
        @DimenRes
        public static final int RES_2131230827 = 2131230827;
        @DimenRes
        public static final int RES_2131230785 = 2131230785;
        @DimenRes
        public static final int RES_2131230828 = 2131230828;
        @DimenRes
        public static final int RES_2131230829 = 2131230829;
    }

    public static final class ColorIds {
        @ColorRes
        public static final int RES_2131558406 = 2131558406;
        @ColorRes
        public static final int RES_2131558407 = 2131558407;
        @ColorRes
        public static final int RES_2131558408 = 2131558408;
        @ColorRes
        public static final int RES_2131558409 = 2131558409;
        @ColorRes
        public static final int RES_2131558410 = 2131558410;
        @ColorRes
        public static final int RES_2131558411 = 2131558411;
        @ColorRes
        public static final int RES_2131558412 = 2131558412;
        @ColorRes
        public static final int RES_2131558413 = 2131558413;
        @ColorRes
        public static final int RES_2131558414 = 2131558414;
        @ColorRes
        public static final int RES_2131558415 = 2131558415;
        @ColorRes
        public static final int RES_2131558416 = 2131558416;
        @ColorRes
        public static final int RES_2131558417 = 2131558417;
        @ColorRes
        public static final int RES_2131558418 = 2131558418;
        @ColorRes
        public static final int RES_2131558419 = 2131558419;
        @ColorRes
        public static final int RES_2131558420 = 2131558420;
        @ColorRes
        public static final int RES_2131558421 = 2131558421;
        @ColorRes
        public static final int RES_2131558619 = 2131558619;
        @ColorRes
        public static final int RES_2131558422 = 2131558422;
        @ColorRes
        public static final int RES_2131558423 = 2131558423;
        @ColorRes
        public static final int RES_2131558424 = 2131558424;
        @ColorRes
        public static final int RES_2131558425 = 2131558425;
        @ColorRes
        public static final int RES_2131558426 = 2131558426;
        @ColorRes
        public static final int RES_2131558427 = 2131558427;
        @ColorRes
        public static final int RES_2131558428 = 2131558428;
        @ColorRes
        public static final int RES_2131558620 = 2131558620;
        @ColorRes
        public static final int RES_2131558429 = 2131558429;
        @ColorRes
        public static final int RES_2131558598 = 2131558598;
        @ColorRes
        public static final int RES_2131558455 = 2131558455;
        @ColorRes
        public static final int RES_2131558456 = 2131558456;
        @ColorRes
        public static final int RES_2131558457 = 2131558457;
        @ColorRes
        public static final int RES_2131558458 = 2131558458;
        @ColorRes
        public static final int RES_2131558459 = 2131558459;
        @ColorRes
        public static final int RES_2131558460 = 2131558460;
        @ColorRes
        public static final int RES_2131558461 = 2131558461;
        @ColorRes
        public static final int RES_2131558462 = 2131558462;
        @ColorRes
        public static final int RES_2131558463 = 2131558463;
        @ColorRes
        public static final int RES_2131558464 = 2131558464;
        @ColorRes
        public static final int RES_2131558465 = 2131558465;
        @ColorRes
        public static final int RES_2131558466 = 2131558466;
        @ColorRes
        public static final int RES_2131558467 = 2131558467;
        @ColorRes
        public static final int RES_2131558468 = 2131558468;
        @ColorRes
        public static final int RES_2131558469 = 2131558469;
        @ColorRes
        public static final int RES_2131558470 = 2131558470;
        @ColorRes
        public static final int RES_2131558471 = 2131558471;
        @ColorRes
        public static final int RES_2131558472 = 2131558472;
        @ColorRes
        public static final int RES_2131558473 = 2131558473;
        @ColorRes
        public static final int RES_2131558400 = 2131558400;
        @ColorRes
        public static final int RES_2131558474 = 2131558474;
        @ColorRes
        public static final int RES_2131558475 = 2131558475;
        @ColorRes
        public static final int RES_2131558476 = 2131558476;
        @ColorRes
        public static final int RES_2131558477 = 2131558477;
        @ColorRes
        public static final int RES_2131558478 = 2131558478;
        @ColorRes
        public static final int RES_2131558479 = 2131558479;
        @ColorRes
        public static final int RES_2131558430 = 2131558430;
        @ColorRes
        public static final int RES_2131558431 = 2131558431;
        @ColorRes
        public static final int RES_2131558432 = 2131558432;
        @ColorRes
        public static final int RES_2131558433 = 2131558433;
        @ColorRes
        public static final int RES_2131558434 = 2131558434;
        @ColorRes
        public static final int RES_2131558435 = 2131558435;
        @ColorRes
        public static final int RES_2131558436 = 2131558436;
        @ColorRes
        public static final int RES_2131558437 = 2131558437;
        @ColorRes
        public static final int RES_2131558438 = 2131558438;
        @ColorRes
        public static final int RES_2131558621 = 2131558621;
        @ColorRes
        public static final int RES_2131558439 = 2131558439;
        @ColorRes
        public static final int RES_2131558440 = 2131558440;
        @ColorRes
        public static final int RES_2131558441 = 2131558441;
        @ColorRes
        public static final int RES_2131558442 = 2131558442;
        @ColorRes
        public static final int RES_2131558443 = 2131558443;
        @ColorRes
        public static final int RES_2131558444 = 2131558444;
        @ColorRes
        public static final int RES_2131558445 = 2131558445;
        @ColorRes
        public static final int RES_2131558446 = 2131558446;
        @ColorRes
        public static final int RES_2131558447 = 2131558447;
        @ColorRes
        public static final int RES_2131558448 = 2131558448;
        @ColorRes
        public static final int RES_2131558449 = 2131558449;
        @ColorRes
        public static final int RES_2131558450 = 2131558450;
        @ColorRes
        public static final int RES_2131558451 = 2131558451;
        @ColorRes
        public static final int RES_2131558452 = 2131558452;
        @ColorRes
        public static final int RES_2131558453 = 2131558453;
        @ColorRes
        public static final int RES_2131558454 = 2131558454;
        @ColorRes
        public static final int RES_2131558599 = 2131558599;
        @ColorRes
        public static final int RES_2131558505 = 2131558505;
        @ColorRes
        public static final int RES_2131558506 = 2131558506;
        @ColorRes
        public static final int RES_2131558507 = 2131558507;
        @ColorRes
        public static final int RES_2131558508 = 2131558508;
        @ColorRes
        public static final int RES_2131558509 = 2131558509;
        @ColorRes
        public static final int RES_2131558510 = 2131558510;
        @ColorRes
        public static final int RES_2131558511 = 2131558511;
        @ColorRes
        public static final int RES_2131558512 = 2131558512;
        @ColorRes
        public static final int RES_2131558513 = 2131558513;
        @ColorRes
        public static final int RES_2131558514 = 2131558514;
        @ColorRes
        public static final int RES_2131558515 = 2131558515;
        @ColorRes
        public static final int RES_2131558516 = 2131558516;
        @ColorRes
        public static final int RES_2131558517 = 2131558517;
        @ColorRes
        public static final int RES_2131558518 = 2131558518;
        @ColorRes
        public static final int RES_2131558519 = 2131558519;
        @ColorRes
        public static final int RES_2131558520 = 2131558520;
        @ColorRes
        public static final int RES_2131558521 = 2131558521;
        @ColorRes
        public static final int RES_2131558522 = 2131558522;
        @ColorRes
        public static final int RES_2131558523 = 2131558523;
        @ColorRes
        public static final int RES_2131558524 = 2131558524;
        @ColorRes
        public static final int RES_2131558525 = 2131558525;
        @ColorRes
        public static final int RES_2131558526 = 2131558526;
        @ColorRes
        public static final int RES_2131558527 = 2131558527;
        @ColorRes
        public static final int RES_2131558528 = 2131558528;
        @ColorRes
        public static final int RES_2131558529 = 2131558529;
        @ColorRes
        public static final int RES_2131558530 = 2131558530;
        @ColorRes
        public static final int RES_2131558480 = 2131558480;
        @ColorRes
        public static final int RES_2131558481 = 2131558481;
        @ColorRes
        public static final int RES_2131558482 = 2131558482;
        @ColorRes
        public static final int RES_2131558483 = 2131558483;
        @ColorRes
        public static final int RES_2131558484 = 2131558484;
        @ColorRes
        public static final int RES_2131558485 = 2131558485;
        @ColorRes
        public static final int RES_2131558486 = 2131558486;
        @ColorRes
        public static final int RES_2131558487 = 2131558487;
        @ColorRes
        public static final int RES_2131558488 = 2131558488;
        @ColorRes
        public static final int RES_2131558489 = 2131558489;
        @ColorRes
        public static final int RES_2131558490 = 2131558490;
        @ColorRes
        public static final int RES_2131558491 = 2131558491;
        @ColorRes
        public static final int RES_2131558492 = 2131558492;
        @ColorRes
        public static final int RES_2131558493 = 2131558493;
        @ColorRes
        public static final int RES_2131558494 = 2131558494;
        @ColorRes
        public static final int RES_2131558495 = 2131558495;
        @ColorRes
        public static final int RES_2131558496 = 2131558496;
        @ColorRes
        public static final int RES_2131558497 = 2131558497;
        @ColorRes
        public static final int RES_2131558498 = 2131558498;
        @ColorRes
        public static final int RES_2131558499 = 2131558499;
        @ColorRes
        public static final int RES_2131558500 = 2131558500;
        @ColorRes
        public static final int RES_2131558622 = 2131558622;
        @ColorRes
        public static final int RES_2131558501 = 2131558501;
        @ColorRes
        public static final int RES_2131558502 = 2131558502;
        @ColorRes
        public static final int RES_2131558503 = 2131558503;
        @ColorRes
        public static final int RES_2131558504 = 2131558504;
        @ColorRes
        public static final int RES_2131558600 = 2131558600;
        @ColorRes
        public static final int RES_2131558557 = 2131558557;
        @ColorRes
        public static final int RES_2131558558 = 2131558558;
        @ColorRes
        public static final int RES_2131558559 = 2131558559;
        @ColorRes
        public static final int RES_2131558560 = 2131558560;
        @ColorRes
        public static final int RES_2131558561 = 2131558561;
        @ColorRes
        public static final int RES_2131558562 = 2131558562;
        @ColorRes
        public static final int RES_2131558563 = 2131558563;
        @ColorRes
        public static final int RES_2131558564 = 2131558564;
        @ColorRes
        public static final int RES_2131558565 = 2131558565;
        @ColorRes
        public static final int RES_2131558566 = 2131558566;
        @ColorRes
        public static final int RES_2131558567 = 2131558567;
        @ColorRes
        public static final int RES_2131558568 = 2131558568;
        @ColorRes
        public static final int RES_2131558569 = 2131558569;
        @ColorRes
        public static final int RES_2131558570 = 2131558570;
        @ColorRes
        public static final int RES_2131558571 = 2131558571;
        @ColorRes
        public static final int RES_2131558572 = 2131558572;
        @ColorRes
        public static final int RES_2131558623 = 2131558623;
        @ColorRes
        public static final int RES_2131558624 = 2131558624;
        @ColorRes
        public static final int RES_2131558573 = 2131558573;
        @ColorRes
        public static final int RES_2131558574 = 2131558574;
        @ColorRes
        public static final int RES_2131558575 = 2131558575;
        @ColorRes
        public static final int RES_2131558576 = 2131558576;
        @ColorRes
        public static final int RES_2131558577 = 2131558577;
        @ColorRes
        public static final int RES_2131558578 = 2131558578;
        @ColorRes
        public static final int RES_2131558579 = 2131558579;
        @ColorRes
        public static final int RES_2131558580 = 2131558580;
        @ColorRes
        public static final int RES_2131558531 = 2131558531;
        @ColorRes
        public static final int RES_2131558532 = 2131558532;
        @ColorRes
        public static final int RES_2131558533 = 2131558533;
        @ColorRes
        public static final int RES_2131558534 = 2131558534;
        @ColorRes
        public static final int RES_2131558535 = 2131558535;
        @ColorRes
        public static final int RES_2131558536 = 2131558536;
        @ColorRes
        public static final int RES_2131558537 = 2131558537;
        @ColorRes
        public static final int RES_2131558538 = 2131558538;
        @ColorRes
        public static final int RES_2131558539 = 2131558539;
        @ColorRes
        public static final int RES_2131558540 = 2131558540;
        @ColorRes
        public static final int RES_2131558541 = 2131558541;
        @ColorRes
        public static final int RES_2131558542 = 2131558542;
        @ColorRes
        public static final int RES_2131558543 = 2131558543;
        @ColorRes
        public static final int RES_2131558544 = 2131558544;
        @ColorRes
        public static final int RES_2131558545 = 2131558545;
        @ColorRes
        public static final int RES_2131558546 = 2131558546;
        @ColorRes
        public static final int RES_2131558547 = 2131558547;
        @ColorRes
        public static final int RES_2131558548 = 2131558548;
        @ColorRes
        public static final int RES_2131558549 = 2131558549;
        @ColorRes
        public static final int RES_2131558550 = 2131558550;
        @ColorRes
        public static final int RES_2131558551 = 2131558551;
        @ColorRes
        public static final int RES_2131558552 = 2131558552;
        @ColorRes
        public static final int RES_2131558553 = 2131558553;
        @ColorRes
        public static final int RES_2131558554 = 2131558554;
        @ColorRes
        public static final int RES_2131558555 = 2131558555;
        @ColorRes
        public static final int RES_2131558556 = 2131558556;
        @ColorRes
        public static final int RES_2131558601 = 2131558601;
        @ColorRes
        public static final int RES_2131558581 = 2131558581;
        @ColorRes
        public static final int RES_2131558582 = 2131558582;
        @ColorRes
        public static final int RES_2131558583 = 2131558583;
        @ColorRes
        public static final int RES_2131558584 = 2131558584;
        @ColorRes
        public static final int RES_2131558585 = 2131558585;
        @ColorRes
        public static final int RES_2131558586 = 2131558586;
        @ColorRes
        public static final int RES_2131558587 = 2131558587;
        @ColorRes
        public static final int RES_2131558588 = 2131558588;
        @ColorRes
        public static final int RES_2131558589 = 2131558589;
        @ColorRes
        public static final int RES_2131558590 = 2131558590;
        @ColorRes
        public static final int RES_2131558591 = 2131558591;
        @ColorRes
        public static final int RES_2131558592 = 2131558592;
        @ColorRes
        public static final int RES_2131558593 = 2131558593;
        @ColorRes
        public static final int RES_2131558594 = 2131558594;
        @ColorRes
        public static final int RES_2131558595 = 2131558595;
        @ColorRes
        public static final int RES_2131558596 = 2131558596;
        @ColorRes
        public static final int RES_2131558597 = 2131558597;
        @ColorRes
        public static final int RES_2131558602 = 2131558602;
        @ColorRes
        public static final int RES_2131558603 = 2131558603;
        @ColorRes
        public static final int RES_2131558604 = 2131558604;
        @ColorRes
        public static final int RES_2131558401 = 2131558401;
        @ColorRes
        public static final int RES_2131558605 = 2131558605;
        @ColorRes
        public static final int RES_2131558606 = 2131558606;
        @ColorRes
        public static final int RES_2131558607 = 2131558607;
        @ColorRes
        public static final int RES_2131558608 = 2131558608;
        @ColorRes
        public static final int RES_2131558609 = 2131558609;
        @ColorRes
        public static final int RES_2131558402 = 2131558402;
        @ColorRes
        public static final int RES_2131558403 = 2131558403;
        @ColorRes
        public static final int RES_2131558404 = 2131558404;
        @ColorRes
        public static final int RES_2131558610 = 2131558610;
        @ColorRes
        public static final int RES_2131558611 = 2131558611;
        @ColorRes
        public static final int RES_2131558612 = 2131558612;
        @ColorRes
        public static final int RES_2131558613 = 2131558613;
        @ColorRes
        public static final int RES_2131558614 = 2131558614;
        @ColorRes
        public static final int RES_2131558615 = 2131558615;
        @ColorRes
        public static final int RES_2131558616 = 2131558616;
        @ColorRes
        public static final int RES_2131558617 = 2131558617;
        @ColorRes
        public static final int RES_2131558618 = 2131558618;
        @ColorRes
        public static final int RES_2131558405 = 2131558405;
    }

    /**
     * Boolean resource ids, whose values lie between 2131427328 and 2131427333. BoolRes is named
     * in full on each field because the import list does not include it; adding an import would
     * allow the short form without changing anything else.
     */
    public static final class BoolIds {
        @android.support.annotation.BoolRes
        public static final int RES_2131427328 = 2131427328;
        @android.support.annotation.BoolRes
        public static final int RES_2131427329 = 2131427329;
        @android.support.annotation.BoolRes
        public static final int RES_2131427330 = 2131427330;
        @android.support.annotation.BoolRes
        public static final int RES_2131427331 = 2131427331;
        @android.support.annotation.BoolRes
        public static final int RES_2131427332 = 2131427332;
        @android.support.annotation.BoolRes
        public static final int RES_2131427333 = 2131427333;
    }

    /**
     * Attribute resource ids, whose values here lie between 2130771968 and 2130772373 and are
     * listed out of numeric order. As with the boolean group, AttrRes is written fully qualified
     * because it is not imported. Each value is still an int literal below Integer.MAX_VALUE
     * (2147483647), so it compiles as an int constant without a cast.
     */
    public static final class AttrIds {
        @android.support.annotation.AttrRes
        public static final int RES_2130772064 = 2130772064;
        @android.support.annotation.AttrRes
        public static final int RES_2130772061 = 2130772061;
        @android.support.annotation.AttrRes
        public static final int RES_2130772072 = 2130772072;
        @android.support.annotation.AttrRes
        public static final int RES_2130772049 = 2130772049;
        @android.support.annotation.AttrRes
        public static final int RES_2130772050 = 2130772050;
        @android.support.annotation.AttrRes
        public static final int RES_2130772226 = 2130772226;
        @android.support.annotation.AttrRes
        public static final int RES_2130772005 = 2130772005;
        @android.support.annotation.AttrRes
        public static final int RES_2130772013 = 2130772013;
        @android.support.annotation.AttrRes
        public static final int RES_2130772017 = 2130772017;
        @android.support.annotation.AttrRes
        public static final int RES_2130772016 = 2130772016;
        @android.support.annotation.AttrRes
        public static final int RES_2130772225 = 2130772225;
        @android.support.annotation.AttrRes
        public static final int RES_2130772092 = 2130772092;
        @android.support.annotation.AttrRes
        public static final int RES_2130772128 = 2130772128;
        @android.support.annotation.AttrRes
        public static final int RES_2130772129 = 2130772129;
        @android.support.annotation.AttrRes
        public static final int RES_2130772127 = 2130772127;
        @android.support.annotation.AttrRes
        public static final int RES_2130772130 = 2130772130;
        @android.support.annotation.AttrRes
        public static final int RES_2130772168 = 2130772168;
        @android.support.annotation.AttrRes
        public static final int RES_2130772373 = 2130772373;
        @android.support.annotation.AttrRes
        public static final int RES_2130772186 = 2130772186;
        @android.support.annotation.AttrRes
        public static final int RES_2130772204 = 2130772204;
        @android.support.annotation.AttrRes
        public static final int RES_2130772205 = 2130772205;
        @android.support.annotation.AttrRes
        public static final int RES_2130772135 = 2130772135;
        @android.support.annotation.AttrRes
        public static final int RES_2130772312 = 2130772312;
        @android.support.annotation.AttrRes
        public static final int RES_2130771986 = 2130771986;
        @android.support.annotation.AttrRes
        public static final int RES_2130771988 = 2130771988;
        @android.support.annotation.AttrRes
        public static final int RES_2130771987 = 2130771987;
        @android.support.annotation.AttrRes
        public static final int RES_2130772057 = 2130772057;
        @android.support.annotation.AttrRes
        public static final int RES_2130772006 = 2130772006;
        @android.support.annotation.AttrRes
        public static final int RES_2130772015 = 2130772015;
        @android.support.annotation.AttrRes
        public static final int RES_2130772011 = 2130772011;
        @android.support.annotation.AttrRes
        public static final int RES_2130772138 = 2130772138;
        @android.support.annotation.AttrRes
        public static final int RES_2130772139 = 2130772139;
        @android.support.annotation.AttrRes
        public static final int RES_2130771969 = 2130771969;
        @android.support.annotation.AttrRes
        public static final int RES_2130771970 = 2130771970;
        @android.support.annotation.AttrRes
        public static final int RES_2130771968 = 2130771968;
        @android.support.annotation.AttrRes
        public static final int RES_2130771971 = 2130771971;
        @android.support.annotation.AttrRes
        public static final int RES_2130772254 = 2130772254;
        @android.support.annotation.AttrRes
        public static final int RES_2130772004 = 2130772004;
        @android.support.annotation.AttrRes
        public static final int RES_2130772340 = 2130772340;
        @android.support.annotation.AttrRes
        public static final int RES_2130772339 = 2130772339;
        @android.support.annotation.AttrRes
        public static final int RES_2130772181 = 2130772181;
        @android.support.annotation.AttrRes
        public static final int RES_2130772175 = 2130772175;
        @android.support.annotation.AttrRes
        public static final int RES_2130772200 = 2130772200;
        @android.support.annotation.AttrRes
        public static final int RES_2130772119 = 2130772119;
        @android.support.annotation.AttrRes
        public static final int RES_2130772126 = 2130772126;
        @android.support.annotation.AttrRes
        public static final int RES_2130772123 = 2130772123;
        @android.support.annotation.AttrRes
        public static final int RES_2130772121 = 2130772121;
        @android.support.annotation.AttrRes
        public static final int RES_2130772122 = 2130772122;
        @android.support.annotation.AttrRes
        public static final int RES_2130772120 = 2130772120;
        @android.support.annotation.AttrRes
        public static final int RES_2130772117 = 2130772117;
        @android.support.annotation.AttrRes
        public static final int RES_2130772118 = 2130772118;
        @android.support.annotation.AttrRes
        public static final int RES_2130772124 = 2130772124;
        @android.support.annotation.AttrRes
        public static final int RES_2130772259 = 2130772259;
        @android.support.annotation.AttrRes
        public static final int RES_2130772349 = 2130772349;
        @android.support.annotation.AttrRes
        public static final int RES_2130772350 = 2130772350;
        @android.support.annotation.AttrRes
        public static final int RES_2130772163 = 2130772163;
        @android.support.annotation.AttrRes
        public static final int RES_2130772162 = 2130772162;
        @android.support.annotation.AttrRes
        public static final int RES_2130772206 = 2130772206;
        @android.support.annotation.AttrRes
        public static final int RES_2130772213 = 2130772213;
        @android.support.annotation.AttrRes
        public static final int RES_2130772166 = 2130772166;
        @android.support.annotation.AttrRes
        public static final int RES_2130772249 = 2130772249;
        @android.support.annotation.AttrRes
        public static final int RES_2130772165 = 2130772165;
        @android.support.annotation.AttrRes
        public static final int RES_2130772167 = 2130772167;
        @android.support.annotation.AttrRes
        public static final int RES_2130771972 = 2130771972;
        @android.support.annotation.AttrRes
        public static final int RES_2130772211 = 2130772211;
        @android.support.annotation.AttrRes
        public static final int RES_2130772089 = 2130772089;
        @android.support.annotation.AttrRes
        public static final int RES_2130772197 = 2130772197;
        @android.support.annotation.AttrRes
        public static final int RES_2130772198 = 2130772198;
        @android.support.annotation.AttrRes
        public static final int RES_2130772086 = 2130772086;
        @android.support.annotation.AttrRes
        public static final int RES_2130772133 = 2130772133;
        @android.support.annotation.AttrRes
        public static final int RES_2130772134 = 2130772134;
        @android.support.annotation.AttrRes
        public static final int RES_2130772132 = 2130772132;
        @android.support.annotation.AttrRes
        public static final int RES_2130772085 = 2130772085;
        @android.support.annotation.AttrRes
        public static final int RES_2130772338 = 2130772338;
        @android.support.annotation.AttrRes
        public static final int RES_2130772020 = 2130772020;
        @android.support.annotation.AttrRes
        public static final int RES_2130772136 = 2130772136;
        @android.support.annotation.AttrRes
        public static final int RES_2130772137 = 2130772137;
        @android.support.annotation.AttrRes
        public static final int RES_2130772187 = 2130772187;
        @android.support.annotation.AttrRes
        public static final int RES_2130772188 = 2130772188;
        @android.support.annotation.AttrRes
        public static final int RES_2130772058 = 2130772058;
        @android.support.annotation.AttrRes
        public static final int RES_2130772109 = 2130772109;
        @android.support.annotation.AttrRes
        public static final int RES_2130772081 = 2130772081;
        @android.support.annotation.AttrRes
        public static final int RES_2130772264 = 2130772264;
        @android.support.annotation.AttrRes
        public static final int RES_2130772098 = 2130772098;
        @android.support.annotation.AttrRes
        public static final int RES_2130772097 = 2130772097;
        @android.support.annotation.AttrRes
        public static final int RES_2130772140 = 2130772140;
        @android.support.annotation.AttrRes
        public static final int RES_2130772002 = 2130772002;
        @android.support.annotation.AttrRes
        public static final int RES_2130772317 = 2130772317;
        @android.support.annotation.AttrRes
        public static final int RES_2130772318 = 2130772318;
        @android.support.annotation.AttrRes
        public static final int RES_2130772019 = 2130772019;
        @android.support.annotation.AttrRes
        public static final int RES_2130772026 = 2130772026;
        @android.support.annotation.AttrRes
        public static final int RES_2130772182 = 2130772182;
        @android.support.annotation.AttrRes
        public static final int RES_2130772169 = 2130772169;
        @android.support.annotation.AttrRes
        public static final int RES_2130772173 = 2130772173;
        @android.support.annotation.AttrRes
        public static final int RES_2130772172 = 2130772172;
        @android.support.annotation.AttrRes
        public static final int RES_2130772170 = 2130772170;
        @android.support.annotation.AttrRes
        public static final int RES_2130772171 = 2130772171;
        @android.support.annotation.AttrRes
        public static final int RES_2130772174 = 2130772174;
        @android.support.annotation.AttrRes
        public static final int RES_2130772216 = 2130772216;
        @android.support.annotation.AttrRes
        public static final int RES_2130772215 = 2130772215;
        @android.support.annotation.AttrRes
        public static final int RES_2130772217 = 2130772217;
        @android.support.annotation.AttrRes
        public static final int RES_2130772209 = 2130772209;
        @android.support.annotation.AttrRes
        public static final int RES_2130772218 = 2130772218;
        @android.support.annotation.AttrRes
        public static final int RES_2130772314 = 2130772314;
        @android.support.annotation.AttrRes
        public static final int RES_2130772214 = 2130772214;
        @android.support.annotation.AttrRes
        public static final int RES_2130772203 = 2130772203;
        @android.support.annotation.AttrRes
        public static final int RES_2130771997 = 2130771997;
        @android.support.annotation.AttrRes
        public static final int RES_2130772001 = 2130772001;
        @android.support.annotation.AttrRes
        public static final int RES_2130771998 = 2130771998;
        @android.support.annotation.AttrRes
        public static final int RES_2130771999 = 2130771999;
        @android.support.annotation.AttrRes
        public static final int RES_2130771996 = 2130771996;
        @android.support.annotation.AttrRes
        public static final int RES_2130772000 = 2130772000;
        @android.support.annotation.AttrRes
        public static final int RES_2130772176 = 2130772176;
        @android.support.annotation.AttrRes
        public static final int RES_2130772125 = 2130772125;
        @android.support.annotation.AttrRes
        public static final int RES_2130772319 = 2130772319;
        @android.support.annotation.AttrRes
        public static final int RES_2130772320 = 2130772320;
        @android.support.annotation.AttrRes
        public static final int RES_2130772322 = 2130772322;
        @android.support.annotation.AttrRes
        public static final int RES_2130772321 = 2130772321;
        @android.support.annotation.AttrRes
        public static final int RES_2130771989 = 2130771989;
        @android.support.annotation.AttrRes
        public static final int RES_2130772253 = 2130772253;
        @android.support.annotation.AttrRes
        public static final int RES_2130772265 = 2130772265;
        @android.support.annotation.AttrRes
        public static final int RES_2130772150 = 2130772150;
        @android.support.annotation.AttrRes
        public static final int RES_2130772078 = 2130772078;
        @android.support.annotation.AttrRes
        public static final int RES_2130772077 = 2130772077;
        @android.support.annotation.AttrRes
        public static final int RES_2130771979 = 2130771979;
        @android.support.annotation.AttrRes
        public static final int RES_2130771985 = 2130771985;
        @android.support.annotation.AttrRes
        public static final int RES_2130772091 = 2130772091;
        @android.support.annotation.AttrRes
        public static final int RES_2130772222 = 2130772222;
        @android.support.annotation.AttrRes
        public static final int RES_2130772090 = 2130772090;
        @android.support.annotation.AttrRes
        public static final int RES_2130772219 = 2130772219;
        @android.support.annotation.AttrRes
        public static final int RES_2130772202 = 2130772202;
        @android.support.annotation.AttrRes
        public static final int RES_2130771973 = 2130771973;
        @android.support.annotation.AttrRes
        public static final int RES_2130772051 = 2130772051;
        @android.support.annotation.AttrRes
        public static final int RES_2130772157 = 2130772157;
        @android.support.annotation.AttrRes
        public static final int RES_2130772018 = 2130772018;
        @android.support.annotation.AttrRes
        public static final int RES_2130772248 = 2130772248;
        @android.support.annotation.AttrRes
        public static final int RES_2130771975 = 2130771975;
        @android.support.annotation.AttrRes
        public static final int RES_2130772152 = 2130772152;
        @android.support.annotation.AttrRes
        public static final int RES_2130772232 = 2130772232;
        @android.support.annotation.AttrRes
        public static final int RES_2130772230 = 2130772230;
        @android.support.annotation.AttrRes
        public static final int RES_2130771994 = 2130771994;
        @android.support.annotation.AttrRes
        public static final int RES_2130772233 = 2130772233;
        @android.support.annotation.AttrRes
        public static final int RES_2130772231 = 2130772231;
        @android.support.annotation.AttrRes
        public static final int RES_2130772189 = 2130772189;
        @android.support.annotation.AttrRes
        public static final int RES_2130772250 = 2130772250;
        @android.support.annotation.AttrRes
        public static final int RES_2130772244 = 2130772244;
        @android.support.annotation.AttrRes
        public static final int RES_2130772192 = 2130772192;
        @android.support.annotation.AttrRes
        public static final int RES_2130772194 = 2130772194;
        @android.support.annotation.AttrRes
        public static final int RES_2130772191 = 2130772191;
        @android.support.annotation.AttrRes
        public static final int RES_2130772184 = 2130772184;
        @android.support.annotation.AttrRes
        public static final int RES_2130772185 = 2130772185;
        @android.support.annotation.AttrRes
        public static final int RES_2130772196 = 2130772196;
        @android.support.annotation.AttrRes
        public static final int RES_2130772195 = 2130772195;
        @android.support.annotation.AttrRes
        public static final int RES_2130772193 = 2130772193;
        @android.support.annotation.AttrRes
        public static final int RES_2130772029 = 2130772029;
        @android.support.annotation.AttrRes
        public static final int RES_2130772030 = 2130772030;
        @android.support.annotation.AttrRes
        public static final int RES_2130772116 = 2130772116;
        @android.support.annotation.AttrRes
        public static final int RES_2130772079 = 2130772079;
        @android.support.annotation.AttrRes
        public static final int RES_2130772024 = 2130772024;
        @android.support.annotation.AttrRes
        public static final int RES_2130772255 = 2130772255;
        @android.support.annotation.AttrRes
        public static final int RES_2130772354 = 2130772354;
        @android.support.annotation.AttrRes
        public static final int RES_2130772353 = 2130772353;
        @android.support.annotation.AttrRes
        public static final int RES_2130772355 = 2130772355;
        @android.support.annotation.AttrRes
        public static final int RES_2130772356 = 2130772356;
        @android.support.annotation.AttrRes
        public static final int RES_2130772357 = 2130772357;
        @android.support.annotation.AttrRes
        public static final int RES_2130772358 = 2130772358;
        @android.support.annotation.AttrRes
        public static final int RES_2130772351 = 2130772351;
        @android.support.annotation.AttrRes
        public static final int RES_2130772352 = 2130772352;
        @android.support.annotation.AttrRes
        public static final int RES_2130772234 = 2130772234;
        @android.support.annotation.AttrRes
        public static final int RES_2130771974 = 2130771974;
        @android.support.annotation.AttrRes
        public static final int RES_2130771995 = 2130771995;
        @android.support.annotation.AttrRes
        public static final int RES_2130772323 = 2130772323;
        @android.support.annotation.AttrRes
        public static final int RES_2130772316 = 2130772316;
        @android.support.annotation.AttrRes
        public static final int RES_2130772315 = 2130772315;
        @android.support.annotation.AttrRes
        public static final int RES_2130772083 = 2130772083;
        @android.support.annotation.AttrRes
        public static final int RES_2130771990 = 2130771990;
        @android.support.annotation.AttrRes
        public static final int RES_2130771983 = 2130771983;
        @android.support.annotation.AttrRes
        public static final int RES_2130772251 = 2130772251;
        @android.support.annotation.AttrRes
        public static final int RES_2130772099 = 2130772099;
        @android.support.annotation.AttrRes
        public static final int RES_2130772164 = 2130772164;
        @android.support.annotation.AttrRes
        public static final int RES_2130771992 = 2130771992;
        @android.support.annotation.AttrRes
        public static final int RES_2130772160 = 2130772160;
        @android.support.annotation.AttrRes
        public static final int RES_2130772161 = 2130772161;
        @android.support.annotation.AttrRes
        public static final int RES_2130772158 = 2130772158;
        @android.support.annotation.AttrRes
        public static final int RES_2130772159 = 2130772159;
        @android.support.annotation.AttrRes
        public static final int RES_2130772056 = 2130772056;
        @android.support.annotation.AttrRes
        public static final int RES_2130772367 = 2130772367;
        @android.support.annotation.AttrRes
        public static final int RES_2130772009 = 2130772009;
        @android.support.annotation.AttrRes
        public static final int RES_2130772008 = 2130772008;
        @android.support.annotation.AttrRes
        public static final int RES_2130772010 = 2130772010;
        @android.support.annotation.AttrRes
        public static final int RES_2130772014 = 2130772014;
        @android.support.annotation.AttrRes
        public static final int RES_2130772012 = 2130772012;
        @android.support.annotation.AttrRes
        public static final int RES_2130772007 = 2130772007;
        @android.support.annotation.AttrRes
        public static final int RES_2130772235 = 2130772235;
        @android.support.annotation.AttrRes
        public static final int RES_2130772242 = 2130772242;
        @android.support.annotation.AttrRes
        public static final int RES_2130772347 = 2130772347;
        @android.support.annotation.AttrRes
        public static final int RES_2130772346 = 2130772346;
        @android.support.annotation.AttrRes
        public static final int RES_2130772243 = 2130772243;
        @android.support.annotation.AttrRes
        public static final int RES_2130772113 = 2130772113;
        @android.support.annotation.AttrRes
        public static final int RES_2130772115 = 2130772115;
        @android.support.annotation.AttrRes
        public static final int RES_2130772114 = 2130772114;
        @android.support.annotation.AttrRes
        public static final int RES_2130772326 = 2130772326;
        @android.support.annotation.AttrRes
        public static final int RES_2130772325 = 2130772325;
        @android.support.annotation.AttrRes
        public static final int RES_2130772324 = 2130772324;
        @android.support.annotation.AttrRes
        public static final int RES_2130772327 = 2130772327;
        @android.support.annotation.AttrRes
        public static final int RES_2130772328 = 2130772328;
        @android.support.annotation.AttrRes
        public static final int RES_2130772263 = 2130772263;
        @android.support.annotation.AttrRes
        public static final int RES_2130772095 = 2130772095;
        @android.support.annotation.AttrRes
        public static final int RES_2130772003 = 2130772003;
        @android.support.annotation.AttrRes
        public static final int RES_2130772096 = 2130772096;
        @android.support.annotation.AttrRes
        public static final int RES_2130772227 = 2130772227;
        @android.support.annotation.AttrRes
        public static final int RES_2130772210 = 2130772210;
        @android.support.annotation.AttrRes
        public static final int RES_2130772021 = 2130772021;
        @android.support.annotation.AttrRes
        public static final int RES_2130772148 = 2130772148;
        @android.support.annotation.AttrRes
        public static final int RES_2130772110 = 2130772110;
        @android.support.annotation.AttrRes
        public static final int RES_2130772104 = 2130772104;
        @android.support.annotation.AttrRes
        public static final int RES_2130772106 = 2130772106;
        @android.support.annotation.AttrRes
        public static final int RES_2130772105 = 2130772105;
        @android.support.annotation.AttrRes
        public static final int RES_2130772107 = 2130772107;
        @android.support.annotation.AttrRes
        public static final int RES_2130772108 = 2130772108;
        @android.support.annotation.AttrRes
        public static final int RES_2130771984 = 2130771984;
        @android.support.annotation.AttrRes
        public static final int RES_2130772343 = 2130772343;
        @android.support.annotation.AttrRes
        public static final int RES_2130772266 = 2130772266;
        @android.support.annotation.AttrRes
        public static final int RES_2130772337 = 2130772337;
        @android.support.annotation.AttrRes
        public static final int RES_2130772149 = 2130772149;
        @android.support.annotation.AttrRes
        public static final int RES_2130772313 = 2130772313;
        @android.support.annotation.AttrRes
        public static final int RES_2130772220 = 2130772220;
        @android.support.annotation.AttrRes
        public static final int RES_2130772229 = 2130772229;
        @android.support.annotation.AttrRes
        public static final int RES_2130772022 = 2130772022;
        @android.support.annotation.AttrRes
        public static final int RES_2130772342 = 2130772342;
        @android.support.annotation.AttrRes
        public static final int RES_2130772341 = 2130772341;
        @android.support.annotation.AttrRes
        public static final int RES_2130771978 = 2130771978;
        @android.support.annotation.AttrRes
        public static final int RES_2130772366 = 2130772366;
        @android.support.annotation.AttrRes
        public static final int RES_2130772368 = 2130772368;
        @android.support.annotation.AttrRes
        public static final int RES_2130772370 = 2130772370;
        @android.support.annotation.AttrRes
        public static final int RES_2130772372 = 2130772372;
        @android.support.annotation.AttrRes
        public static final int RES_2130772369 = 2130772369;
        @android.support.annotation.AttrRes
        public static final int RES_2130772371 = 2130772371;
        @android.support.annotation.AttrRes
        public static final int RES_2130772053 = 2130772053;
        @android.support.annotation.AttrRes
        public static final int RES_2130772277 = 2130772277;
        @android.support.annotation.AttrRes
        public static final int RES_2130772276 = 2130772276;
        @android.support.annotation.AttrRes
        public static final int RES_2130772180 = 2130772180;
        @android.support.annotation.AttrRes
        public static final int RES_2130772179 = 2130772179;
        @android.support.annotation.AttrRes
        public static final int RES_2130772151 = 2130772151;
        @android.support.annotation.AttrRes
        public static final int RES_2130772257 = 2130772257;
        @android.support.annotation.AttrRes
        public static final int RES_2130772256 = 2130772256;
        @android.support.annotation.AttrRes
        public static final int RES_2130772103 = 2130772103;
        @android.support.annotation.AttrRes
        public static final int RES_2130772145 = 2130772145;
        @android.support.annotation.AttrRes
        public static final int RES_2130772362 = 2130772362;
        @android.support.annotation.AttrRes
        public static final int RES_2130772361 = 2130772361;
        @android.support.annotation.AttrRes
        public static final int RES_2130772359 = 2130772359;
        @android.support.annotation.AttrRes
        public static final int RES_2130772360 = 2130772360;
        @android.support.annotation.AttrRes
        public static final int RES_2130772087 = 2130772087;
        @android.support.annotation.AttrRes
        public static final int RES_2130772088 = 2130772088;
        @android.support.annotation.AttrRes
        public static final int RES_2130772223 = 2130772223;
        @android.support.annotation.AttrRes
        public static final int RES_2130772221 = 2130772221;
        @android.support.annotation.AttrRes
        public static final int RES_2130772295 = 2130772295;
        @android.support.annotation.AttrRes
        public static final int RES_2130772025 = 2130772025;
        @android.support.annotation.AttrRes
        public static final int RES_2130772023 = 2130772023;
        @android.support.annotation.AttrRes
        public static final int RES_2130772245 = 2130772245;
        @android.support.annotation.AttrRes
        public static final int RES_2130772201 = 2130772201;
        @android.support.annotation.AttrRes
        public static final int RES_2130772082 = 2130772082;
        @android.support.annotation.AttrRes
        public static final int RES_2130772146 = 2130772146;
        @android.support.annotation.AttrRes
        public static final int RES_2130772294 = 2130772294;
        @android.support.annotation.AttrRes
        public static final int RES_2130772031 = 2130772031;
        @android.support.annotation.AttrRes
        public static final int RES_2130771993 = 2130771993;
        @android.support.annotation.AttrRes
        public static final int RES_2130771991 = 2130771991;
        @android.support.annotation.AttrRes
        public static final int RES_2130772261 = 2130772261;
        @android.support.annotation.AttrRes
        public static final int RES_2130772252 = 2130772252;
        @android.support.annotation.AttrRes
        public static final int RES_2130772141 = 2130772141;
        @android.support.annotation.AttrRes
        public static final int RES_2130772142 = 2130772142;
        @android.support.annotation.AttrRes
        public static final int RES_2130772143 = 2130772143;
        @android.support.annotation.AttrRes
        public static final int RES_2130772144 = 2130772144;
        @android.support.annotation.AttrRes
        public static final int RES_2130772246 = 2130772246;
        @android.support.annotation.AttrRes
        public static final int RES_2130772208 = 2130772208;
        @android.support.annotation.AttrRes
        public static final int RES_2130772283 = 2130772283;
        @android.support.annotation.AttrRes
        public static final int RES_2130772272 = 2130772272;
        @android.support.annotation.AttrRes
        public static final int RES_2130772281 = 2130772281;
        @android.support.annotation.AttrRes
        public static final int RES_2130772278 = 2130772278;
        @android.support.annotation.AttrRes
        public static final int RES_2130772271 = 2130772271;
        @android.support.annotation.AttrRes
        public static final int RES_2130772273 = 2130772273;
        @android.support.annotation.AttrRes
        public static final int RES_2130772274 = 2130772274;
        @android.support.annotation.AttrRes
        public static final int RES_2130772280 = 2130772280;
        @android.support.annotation.AttrRes
        public static final int RES_2130772284 = 2130772284;
        @android.support.annotation.AttrRes
        public static final int RES_2130772269 = 2130772269;
        @android.support.annotation.AttrRes
        public static final int RES_2130772279 = 2130772279;
        @android.support.annotation.AttrRes
        public static final int RES_2130772268 = 2130772268;
        @android.support.annotation.AttrRes
        public static final int RES_2130772267 = 2130772267;
        @android.support.annotation.AttrRes
        public static final int RES_2130772282 = 2130772282;
        @android.support.annotation.AttrRes
        public static final int RES_2130772270 = 2130772270;
        @android.support.annotation.AttrRes
        public static final int RES_2130772275 = 2130772275;
        @android.support.annotation.AttrRes
        public static final int RES_2130772052 = 2130772052;
        @android.support.annotation.AttrRes
        public static final int RES_2130772297 = 2130772297;
        @android.support.annotation.AttrRes
        public static final int RES_2130772303 = 2130772303;
        @android.support.annotation.AttrRes
        public static final int RES_2130772302 = 2130772302;
        @android.support.annotation.AttrRes
        public static final int RES_2130772300 = 2130772300;
        @android.support.annotation.AttrRes
        public static final int RES_2130772311 = 2130772311;
        @android.support.annotation.AttrRes
        public static final int RES_2130772310 = 2130772310;
        @android.support.annotation.AttrRes
        public static final int RES_2130772309 = 2130772309;
        @android.support.annotation.AttrRes
        public static final int RES_2130772307 = 2130772307;
        @android.support.annotation.AttrRes
        public static final int RES_2130772308 = 2130772308;
        @android.support.annotation.AttrRes
        public static final int RES_2130772306 = 2130772306;
        @android.support.annotation.AttrRes
        public static final int RES_2130772304 = 2130772304;
        @android.support.annotation.AttrRes
        public static final int RES_2130772305 = 2130772305;
        @android.support.annotation.AttrRes
        public static final int RES_2130772035 = 2130772035;
        @android.support.annotation.AttrRes
        public static final int RES_2130772074 = 2130772074;
        @android.support.annotation.AttrRes
        public static final int RES_2130772111 = 2130772111;
        @android.support.annotation.AttrRes
        public static final int RES_2130772112 = 2130772112;
        @android.support.annotation.AttrRes
        public static final int RES_2130772076 = 2130772076;
        @android.support.annotation.AttrRes
        public static final int RES_2130772101 = 2130772101;
        @android.support.annotation.AttrRes
        public static final int RES_2130772100 = 2130772100;
        @android.support.annotation.AttrRes
        public static final int RES_2130772075 = 2130772075;
        @android.support.annotation.AttrRes
        public static final int RES_2130772131 = 2130772131;
        @android.support.annotation.AttrRes
        public static final int RES_2130772199 = 2130772199;
        @android.support.annotation.AttrRes
        public static final int RES_2130772102 = 2130772102;
        @android.support.annotation.AttrRes
        public static final int RES_2130772348 = 2130772348;
        @android.support.annotation.AttrRes
        public static final int RES_2130772207 = 2130772207;
        @android.support.annotation.AttrRes
        public static final int RES_2130772363 = 2130772363;
        @android.support.annotation.AttrRes
        public static final int RES_2130772247 = 2130772247;
        @android.support.annotation.AttrRes
        public static final int RES_2130772239 = 2130772239;
        @android.support.annotation.AttrRes
        public static final int RES_2130772237 = 2130772237;
        @android.support.annotation.AttrRes
        public static final int RES_2130772240 = 2130772240;
        @android.support.annotation.AttrRes
        public static final int RES_2130772241 = 2130772241;
        @android.support.annotation.AttrRes
        public static final int RES_2130772238 = 2130772238;
        @android.support.annotation.AttrRes
        public static final int RES_2130772236 = 2130772236;
        @android.support.annotation.AttrRes
        public static final int RES_2130772027 = 2130772027;
        @android.support.annotation.AttrRes
        public static final int RES_2130772028 = 2130772028;
        @android.support.annotation.AttrRes
        public static final int RES_2130772190 = 2130772190;
        @android.support.annotation.AttrRes
        public static final int RES_2130772177 = 2130772177;
        @android.support.annotation.AttrRes
        public static final int RES_2130772228 = 2130772228;
        @android.support.annotation.AttrRes
        public static final int RES_2130772262 = 2130772262;
        @android.support.annotation.AttrRes
        public static final int RES_2130771980 = 2130771980;
        @android.support.annotation.AttrRes
        public static final int RES_2130772330 = 2130772330;
        @android.support.annotation.AttrRes
        public static final int RES_2130772345 = 2130772345;
        @android.support.annotation.AttrRes
        public static final int RES_2130771982 = 2130771982;
        @android.support.annotation.AttrRes
        public static final int RES_2130772260 = 2130772260;
        @android.support.annotation.AttrRes
        public static final int RES_2130772292 = 2130772292;
        @android.support.annotation.AttrRes
        public static final int RES_2130772293 = 2130772293;
        @android.support.annotation.AttrRes
        public static final int RES_2130772147 = 2130772147;
        @android.support.annotation.AttrRes
        public static final int RES_2130772291 = 2130772291;
        @android.support.annotation.AttrRes
        public static final int RES_2130772299 = 2130772299;
        @android.support.annotation.AttrRes
        public static final int RES_2130772298 = 2130772298;
        @android.support.annotation.AttrRes
        public static final int RES_2130772301 = 2130772301;
        @android.support.annotation.AttrRes
        public static final int RES_2130772296 = 2130772296;
        @android.support.annotation.AttrRes
        public static final int RES_2130772047 = 2130772047;
        @android.support.annotation.AttrRes
        public static final int RES_2130772287 = 2130772287;
        @android.support.annotation.AttrRes
        public static final int RES_2130772288 = 2130772288;
        @android.support.annotation.AttrRes
        public static final int RES_2130772289 = 2130772289;
        @android.support.annotation.AttrRes
        public static final int RES_2130771977 = 2130771977;
        @android.support.annotation.AttrRes
        public static final int RES_2130772212 = 2130772212;
        @android.support.annotation.AttrRes
        public static final int RES_2130772258 = 2130772258;
        @android.support.annotation.AttrRes
        public static final int RES_2130772036 = 2130772036;
        @android.support.annotation.AttrRes
        public static final int RES_2130772038 = 2130772038;
        @android.support.annotation.AttrRes
        public static final int RES_2130772039 = 2130772039;
        @android.support.annotation.AttrRes
        public static final int RES_2130772043 = 2130772043;
        @android.support.annotation.AttrRes
        public static final int RES_2130772041 = 2130772041;
        @android.support.annotation.AttrRes
        public static final int RES_2130772040 = 2130772040;
        @android.support.annotation.AttrRes
        public static final int RES_2130772042 = 2130772042;
        @android.support.annotation.AttrRes
        public static final int RES_2130772044 = 2130772044;
        @android.support.annotation.AttrRes
        public static final int RES_2130772045 = 2130772045;
        @android.support.annotation.AttrRes
        public static final int RES_2130772037 = 2130772037;
        @android.support.annotation.AttrRes
        public static final int RES_2130772290 = 2130772290;
        @android.support.annotation.AttrRes
        public static final int RES_2130772285 = 2130772285;
        @android.support.annotation.AttrRes
        public static final int RES_2130772286 = 2130772286;
        @android.support.annotation.AttrRes
        public static final int RES_2130772365 = 2130772365;
        @android.support.annotation.AttrRes
        public static final int RES_2130772364 = 2130772364;
        @android.support.annotation.AttrRes
        public static final int RES_2130772032 = 2130772032;
        @android.support.annotation.AttrRes
        public static final int RES_2130772033 = 2130772033;
        @android.support.annotation.AttrRes
        public static final int RES_2130772034 = 2130772034;
        @android.support.annotation.AttrRes
        public static final int RES_2130771976 = 2130771976;
        @android.support.annotation.AttrRes
        public static final int RES_2130772183 = 2130772183;
        @android.support.annotation.AttrRes
        public static final int RES_2130772331 = 2130772331;
        @android.support.annotation.AttrRes
        public static final int RES_2130772335 = 2130772335;
        @android.support.annotation.AttrRes
        public static final int RES_2130772333 = 2130772333;
        @android.support.annotation.AttrRes
        public static final int RES_2130772332 = 2130772332;
        @android.support.annotation.AttrRes
        public static final int RES_2130772334 = 2130772334;
        @android.support.annotation.AttrRes
        public static final int RES_2130772336 = 2130772336;
        @android.support.annotation.AttrRes
        public static final int RES_2130772329 = 2130772329;
        @android.support.annotation.AttrRes
        public static final int RES_2130772344 = 2130772344;
        @android.support.annotation.AttrRes
        public static final int RES_2130771981 = 2130771981;
        @android.support.annotation.AttrRes
        public static final int RES_2130772153 = 2130772153;
        @android.support.annotation.AttrRes
        public static final int RES_2130772156 = 2130772156;
        @android.support.annotation.AttrRes
        public static final int RES_2130772154 = 2130772154;
        @android.support.annotation.AttrRes
        public static final int RES_2130772155 = 2130772155;
        @android.support.annotation.AttrRes
        public static final int RES_2130772178 = 2130772178;
        @android.support.annotation.AttrRes
        public static final int RES_2130772094 = 2130772094;
        @android.support.annotation.AttrRes
        public static final int RES_2130772093 = 2130772093;
        @android.support.annotation.AttrRes
        public static final int RES_2130772046 = 2130772046;
        @android.support.annotation.AttrRes
        public static final int RES_2130772048 = 2130772048;
        @android.support.annotation.AttrRes
        public static final int RES_2130772054 = 2130772054;
        @android.support.annotation.AttrRes
        public static final int RES_2130772055 = 2130772055;
        @android.support.annotation.AttrRes
        public static final int RES_2130772084 = 2130772084;
        @android.support.annotation.AttrRes
        public static final int RES_2130772080 = 2130772080;
        @android.support.annotation.AttrRes
        public static final int RES_2130772224 = 2130772224;
        @android.support.annotation.AttrRes
        public static final int RES_2130772059 = 2130772059;
        @android.support.annotation.AttrRes
        public static final int RES_2130772060 = 2130772060;
        @android.support.annotation.AttrRes
        public static final int RES_2130772063 = 2130772063;
        @android.support.annotation.AttrRes
        public static final int RES_2130772062 = 2130772062;
        @android.support.annotation.AttrRes
        public static final int RES_2130772065 = 2130772065;
        @android.support.annotation.AttrRes
        public static final int RES_2130772067 = 2130772067;
        @android.support.annotation.AttrRes
        public static final int RES_2130772066 = 2130772066;
        @android.support.annotation.AttrRes
        public static final int RES_2130772071 = 2130772071;
        @android.support.annotation.AttrRes
        public static final int RES_2130772068 = 2130772068;
        @android.support.annotation.AttrRes
        public static final int RES_2130772073 = 2130772073;
        @android.support.annotation.AttrRes
        public static final int RES_2130772069 = 2130772069;
        @android.support.annotation.AttrRes
        public static final int RES_2130772070 = 2130772070;
    }
}
