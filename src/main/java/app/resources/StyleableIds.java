/*
 * Holds two fixed tables of int data and no logic: 295 constants attrIndex1 to attrIndex295, with
 * values from 0 to 64, and 135 arrays styleable1 to styleable135. Each non-empty array lists its
 * values in strictly ascending order. Nothing in the class reads its own fields, so the only link
 * between the two tables is numeric: an attrIndexN value can serve as a position only in an array
 * with more entries than that value. The int constants are fixed when the code is compiled. The
 * arrays are created once, when the class is first initialized.
 */
package app.resources;

/**
 * Declared final and given no constructor, so Java supplies the public default one; there is no
 * instance state and every member is static. Reading an attrIndexN field does not initialize the
 * class, because a static final int with a constant initializer is a constant variable whose value
 * is copied into the reading class. Touching any styleableN field does initialize the class, which
 * allocates all 135 arrays in one pass.
 */
public final class StyleableIds {
    /**
     * Declarations follow the text order of their names (attrIndex1, attrIndex10, attrIndex100 …
     * attrIndex109, attrIndex11), not numeric order. A name's number says nothing about its value:
     * attrIndex1 is 4 while attrIndex10 is 1. Because these are constant variables, a changed
     * value reaches other classes only when they are recompiled; a class built against the old
     * number keeps using it.
     */
    public static final int attrIndex1 = 4;
    public static final int attrIndex10 = 1;
    /**
     * Read in numeric name order, attrIndex79, 87, 93, 100, 107, 114, 121 and 127 step through 47,
     * 48, 49, 50, 51, 52, 53 and 54. Nothing in the class depends on this progression, so an edit
     * that breaks it causes no compile error.
     */
    public static final int attrIndex100 = 50;
    public static final int attrIndex101 = 3;
    public static final int attrIndex102 = 31;
    public static final int attrIndex103 = 8;
    public static final int attrIndex104 = 13;
    /**
     * The value 0 recurs under many names, for example attrIndex105, 113, 147, 152, 162 and 163.
     * Duplicates are legal, and each name is an independent constant, so changing one leaves the
     * others at 0. No value in this block is negative, so none of them can throw for being below
     * zero when used as a position.
     */
    public static final int attrIndex105 = 0;
    public static final int attrIndex106 = 7;
    public static final int attrIndex107 = 51;
    public static final int attrIndex108 = 4;
    public static final int attrIndex109 = 32;
    public static final int attrIndex11 = 7;
    public static final int attrIndex110 = 9;
    public static final int attrIndex111 = 14;
    public static final int attrIndex112 = 1;
    public static final int attrIndex113 = 0;
    public static final int attrIndex114 = 52;
    public static final int attrIndex115 = 5;
    public static final int attrIndex116 = 33;
    public static final int attrIndex117 = 10;
    public static final int attrIndex118 = 15;
    public static final int attrIndex119 = 2;
    public static final int attrIndex12 = 1;
    public static final int attrIndex120 = 1;
    public static final int attrIndex121 = 53;
    public static final int attrIndex122 = 6;
    public static final int attrIndex123 = 34;
    public static final int attrIndex124 = 11;
    public static final int attrIndex125 = 16;
    public static final int attrIndex126 = 2;
    public static final int attrIndex127 = 54;
    public static final int attrIndex128 = 7;
    public static final int attrIndex129 = 35;
    public static final int attrIndex13 = 37;
    public static final int attrIndex130 = 12;
    public static final int attrIndex131 = 19;
    public static final int attrIndex132 = 3;
    public static final int attrIndex133 = 57;
    public static final int attrIndex134 = 8;
    public static final int attrIndex135 = 36;
    public static final int attrIndex136 = 15;
    public static final int attrIndex137 = 20;
    public static final int attrIndex138 = 4;
    public static final int attrIndex139 = 58;
    public static final int attrIndex14 = 6;
    public static final int attrIndex140 = 9;
    public static final int attrIndex141 = 37;
    public static final int attrIndex142 = 16;
    public static final int attrIndex143 = 5;
    public static final int attrIndex144 = 59;
    public static final int attrIndex145 = 10;
    public static final int attrIndex146 = 39;
    public static final int attrIndex147 = 0;
    public static final int attrIndex148 = 6;
    public static final int attrIndex149 = 60;
    public static final int attrIndex15 = 18;
    public static final int attrIndex150 = 11;
    public static final int attrIndex151 = 40;
    public static final int attrIndex152 = 0;
    public static final int attrIndex153 = 1;
    public static final int attrIndex154 = 7;
    public static final int attrIndex155 = 61;
    public static final int attrIndex156 = 12;
    public static final int attrIndex157 = 41;
    public static final int attrIndex158 = 2;
    public static final int attrIndex159 = 8;
    public static final int attrIndex16 = 0;
    public static final int attrIndex160 = 62;
    public static final int attrIndex161 = 13;
    public static final int attrIndex162 = 0;
    public static final int attrIndex163 = 0;
    public static final int attrIndex164 = 9;
    public static final int attrIndex165 = 63;
    public static final int attrIndex166 = 14;
    public static final int attrIndex167 = 0;
    public static final int attrIndex168 = 1;
    public static final int attrIndex169 = 1;
    public static final int attrIndex17 = 8;
    public static final int attrIndex170 = 1;
    public static final int attrIndex171 = 10;
    /**
     * 64 is the largest value among the attrIndexN constants, so any array it indexes needs at
     * least 65 entries. styleable125 has exactly 65 entries, and position 64 is its last one. Used
     * on an array of 64 entries or fewer, this value would throw ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndex172 = 64;
    public static final int attrIndex173 = 15;
    public static final int attrIndex174 = 1;
    public static final int attrIndex175 = 2;
    public static final int attrIndex176 = 2;
    public static final int attrIndex177 = 11;
    public static final int attrIndex178 = 16;
    public static final int attrIndex179 = 2;
    public static final int attrIndex18 = 2;
    public static final int attrIndex180 = 3;
    public static final int attrIndex181 = 3;
    public static final int attrIndex182 = 12;
    public static final int attrIndex183 = 0;
    public static final int attrIndex184 = 17;
    public static final int attrIndex185 = 3;
    public static final int attrIndex186 = 4;
    public static final int attrIndex187 = 4;
    public static final int attrIndex188 = 13;
    public static final int attrIndex189 = 1;
    public static final int attrIndex19 = 38;
    public static final int attrIndex190 = 18;
    public static final int attrIndex191 = 4;
    public static final int attrIndex192 = 0;
    public static final int attrIndex193 = 6;
    public static final int attrIndex194 = 5;
    public static final int attrIndex195 = 14;
    public static final int attrIndex196 = 2;
    public static final int attrIndex197 = 19;
    public static final int attrIndex198 = 5;
    public static final int attrIndex199 = 1;
    public static final int attrIndex2 = 16;
    public static final int attrIndex20 = 7;
    public static final int attrIndex200 = 7;
    public static final int attrIndex201 = 6;
    public static final int attrIndex202 = 15;
    public static final int attrIndex203 = 20;
    public static final int attrIndex204 = 6;
    public static final int attrIndex205 = 2;
    public static final int attrIndex206 = 8;
    public static final int attrIndex207 = 7;
    public static final int attrIndex208 = 16;
    public static final int attrIndex209 = 9;
    public static final int attrIndex21 = 19;
    public static final int attrIndex210 = 8;
    public static final int attrIndex211 = 17;
    public static final int attrIndex212 = 9;
    public static final int attrIndex213 = 18;
    public static final int attrIndex214 = 0;
    public static final int attrIndex215 = 0;
    public static final int attrIndex216 = 10;
    public static final int attrIndex217 = 19;
    public static final int attrIndex218 = 0;
    public static final int attrIndex219 = 1;
    public static final int attrIndex22 = 1;
    public static final int attrIndex220 = 1;
    public static final int attrIndex221 = 11;
    public static final int attrIndex222 = 20;
    public static final int attrIndex223 = 1;
    public static final int attrIndex224 = 2;
    public static final int attrIndex225 = 0;
    public static final int attrIndex226 = 12;
    public static final int attrIndex227 = 21;
    public static final int attrIndex228 = 2;
    public static final int attrIndex229 = 0;
    public static final int attrIndex23 = 0;
    public static final int attrIndex230 = 3;
    public static final int attrIndex231 = 13;
    public static final int attrIndex232 = 22;
    public static final int attrIndex233 = 0;
    public static final int attrIndex234 = 3;
    public static final int attrIndex235 = 1;
    public static final int attrIndex236 = 4;
    public static final int attrIndex237 = 14;
    public static final int attrIndex238 = 23;
    public static final int attrIndex239 = 1;
    public static final int attrIndex24 = 9;
    public static final int attrIndex240 = 4;
    public static final int attrIndex241 = 2;
    public static final int attrIndex242 = 5;
    public static final int attrIndex243 = 15;
    public static final int attrIndex244 = 24;
    public static final int attrIndex245 = 2;
    public static final int attrIndex246 = 5;
    public static final int attrIndex247 = 6;
    public static final int attrIndex248 = 16;
    public static final int attrIndex249 = 25;
    public static final int attrIndex25 = 3;
    public static final int attrIndex250 = 6;
    public static final int attrIndex251 = 7;
    public static final int attrIndex252 = 17;
    public static final int attrIndex253 = 26;
    public static final int attrIndex254 = 7;
    public static final int attrIndex255 = 8;
    public static final int attrIndex256 = 0;
    public static final int attrIndex257 = 18;
    public static final int attrIndex258 = 27;
    public static final int attrIndex259 = 8;
    public static final int attrIndex26 = 39;
    public static final int attrIndex260 = 9;
    public static final int attrIndex261 = 19;
    public static final int attrIndex262 = 28;
    public static final int attrIndex263 = 9;
    public static final int attrIndex264 = 20;
    public static final int attrIndex265 = 29;
    public static final int attrIndex266 = 10;
    public static final int attrIndex267 = 0;
    public static final int attrIndex268 = 21;
    public static final int attrIndex269 = 30;
    public static final int attrIndex27 = 8;
    public static final int attrIndex270 = 11;
    public static final int attrIndex271 = 0;
    public static final int attrIndex272 = 1;
    public static final int attrIndex273 = 22;
    public static final int attrIndex274 = 31;
    public static final int attrIndex275 = 0;
    public static final int attrIndex276 = 12;
    public static final int attrIndex277 = 1;
    public static final int attrIndex278 = 2;
    public static final int attrIndex279 = 23;
    public static final int attrIndex28 = 20;
    public static final int attrIndex280 = 32;
    public static final int attrIndex281 = 1;
    public static final int attrIndex282 = 13;
    public static final int attrIndex283 = 2;
    public static final int attrIndex284 = 3;
    public static final int attrIndex285 = 24;
    public static final int attrIndex286 = 33;
    public static final int attrIndex287 = 2;
    public static final int attrIndex288 = 14;
    public static final int attrIndex289 = 4;
    public static final int attrIndex29 = 0;
    public static final int attrIndex290 = 25;
    public static final int attrIndex291 = 34;
    public static final int attrIndex292 = 3;
    public static final int attrIndex293 = 15;
    public static final int attrIndex294 = 5;
    public static final int attrIndex295 = 35;
    /**
     * Here the text ordering jumps from attrIndex295 back to attrIndex3, then runs attrIndex30 to
     * attrIndex39 before attrIndex4. A new constant belongs at the slot its name sorts to as text,
     * which keeps names easy to find by eye. The order has no effect on the values.
     */
    public static final int attrIndex3 = 0;
    public static final int attrIndex30 = 2;
    public static final int attrIndex31 = 1;
    public static final int attrIndex32 = 4;
    public static final int attrIndex33 = 40;
    public static final int attrIndex34 = 9;
    public static final int attrIndex35 = 21;
    public static final int attrIndex36 = 1;
    public static final int attrIndex37 = 3;
    public static final int attrIndex38 = 5;
    public static final int attrIndex39 = 41;
    public static final int attrIndex4 = 0;
    public static final int attrIndex40 = 10;
    public static final int attrIndex41 = 22;
    public static final int attrIndex42 = 4;
    public static final int attrIndex43 = 0;
    public static final int attrIndex44 = 6;
    public static final int attrIndex45 = 42;
    public static final int attrIndex46 = 11;
    public static final int attrIndex47 = 23;
    public static final int attrIndex48 = 0;
    public static final int attrIndex49 = 5;
    public static final int attrIndex5 = 6;
    public static final int attrIndex50 = 1;
    public static final int attrIndex51 = 7;
    public static final int attrIndex52 = 43;
    public static final int attrIndex53 = 24;
    public static final int attrIndex54 = 1;
    public static final int attrIndex55 = 6;
    public static final int attrIndex56 = 2;
    public static final int attrIndex57 = 0;
    public static final int attrIndex58 = 8;
    public static final int attrIndex59 = 44;
    public static final int attrIndex6 = 0;
    public static final int attrIndex60 = 25;
    public static final int attrIndex61 = 2;
    public static final int attrIndex62 = 7;
    public static final int attrIndex63 = 1;
    public static final int attrIndex64 = 9;
    public static final int attrIndex65 = 45;
    public static final int attrIndex66 = 26;
    public static final int attrIndex67 = 3;
    public static final int attrIndex68 = 8;
    public static final int attrIndex69 = 0;
    public static final int attrIndex7 = 36;
    public static final int attrIndex70 = 2;
    public static final int attrIndex71 = 10;
    public static final int attrIndex72 = 46;
    public static final int attrIndex73 = 27;
    public static final int attrIndex74 = 4;
    public static final int attrIndex75 = 9;
    public static final int attrIndex76 = 1;
    public static final int attrIndex77 = 3;
    public static final int attrIndex78 = 12;
    public static final int attrIndex79 = 47;
    public static final int attrIndex8 = 5;
    public static final int attrIndex80 = 0;
    public static final int attrIndex81 = 28;
    public static final int attrIndex82 = 5;
    public static final int attrIndex83 = 10;
    public static final int attrIndex84 = 2;
    public static final int attrIndex85 = 4;
    public static final int attrIndex86 = 14;
    public static final int attrIndex87 = 48;
    public static final int attrIndex88 = 1;
    public static final int attrIndex89 = 29;
    public static final int attrIndex9 = 17;
    public static final int attrIndex90 = 6;
    public static final int attrIndex91 = 11;
    public static final int attrIndex92 = 5;
    public static final int attrIndex93 = 49;
    public static final int attrIndex94 = 2;
    public static final int attrIndex95 = 30;
    public static final int attrIndex96 = 7;
    public static final int attrIndex97 = 12;
    public static final int attrIndex98 = 6;
    /**
     * attrIndex99 ends the index block. None of the arrays below refers to these constants, so an
     * index can be renamed or revalued without touching any array line, and the reverse also
     * holds.
     */
    public static final int attrIndex99 = 0;
    /**
     * 29 entries at positions 0 to 28. Values in these arrays fall into two bands, 16842752 to
     * 16844359 and 2130903042 to 2130904183. Because of the ascending order, any lower-band values
     * in an array come before its upper-band values. This array uses only the upper band. Its run
     * 2130903313 to 2130903318 recurs unchanged in styleable127, at positions 3 to 8 here and 5 to
     * 10 there.
     */
    public static final int[] styleable1 = {2130903107, 2130903114, 2130903115, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903388, 2130903405, 2130903406, 2130903437, 2130903541, 2130903548, 2130903554, 2130903555, 2130903559, 2130903578, 2130903599, 2130903721, 2130903821, 2130903869, 2130903876, 2130903877, 2130903976, 2130903980, 2130904106, 2130904119};
    /**
     * Four entries. The first, 16843161, is also the only entry of styleable117 and the second
     * entry of styleable9. The three declarations are independent, so changing that number here
     * leaves the other two as they are.
     */
    public static final int[] styleable10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * A single entry, so 0 is its only valid position; any attrIndexN above 0 would be out of
     * bounds here.
     */
    public static final int[] styleable100 = {2130903959};
    /**
     * Five entries, two from the lower band followed by three from the upper. 2130903670 also sits
     * in styleable35 and styleable36 but is left out of styleable63's otherwise continuous run.
     */
    public static final int[] styleable101 = {16842972, 16843551, 2130903670, 2130903811, 2130904162};
    public static final int[] styleable102 = {2130903755};
    public static final int[] styleable103 = {2130903779, 2130904154};
    public static final int[] styleable104 = {2130903838, 2130903844};
    /**
     * Twelve entries. Three lower-band values come first, so the consecutive run 2130903484 to
     * 2130903488 occupies positions 3 to 7; for example, position 5 holds 2130903486.
     */
    public static final int[] styleable105 = {16842948, 16842987, 16842993, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903630, 2130903898, 2130903941, 2130903952};
    public static final int[] styleable106 = {2130903585};
    public static final int[] styleable107 = {2130903135};
    public static final int[] styleable108 = {16842970, 16843039, 16843296, 16843364, 2130903243, 2130903303, 2130903397, 2130903536, 2130903567, 2130903627, 2130903881, 2130903882, 2130903909, 2130903910, 2130903975, 2130903984, 2130904163};
    /**
     * Ten entries covering 2130903330 to 2130903340 except 2130903335, which appears in
     * styleable71 instead. Up to position 4, an entry equals 2130903330 plus its position. From
     * position 5 on, it is that plus one: position 5 holds 2130903336.
     */
    public static final int[] styleable109 = {2130903330, 2130903331, 2130903332, 2130903333, 2130903334, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340};
    public static final int[] styleable11 = {16842964, 16843919, 16844096, 2130903437, 2130903460, 2130903700, 2130903701, 2130903966};
    /**
     * Eleven entries, starting with the run 2130903319 to 2130903325 at positions 0 to 6.
     * styleable25 holds five of these values but not 2130903321 or 2130903324, so a shared value
     * sits at different positions: 2130903322 is at 3 here and at 10 in styleable25.
     */
    public static final int[] styleable110 = {2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903918, 2130903921, 2130903968, 2130903969};
    /**
     * 22 entries, five lower-band values followed by seventeen upper-band ones. The run 2130904089
     * to 2130904093 fills positions 9 to 13.
     */
    public static final int[] styleable111 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903538, 2130903539, 2130903622, 2130903623, 2130904089, 2130904090, 2130904091, 2130904092, 2130904093, 2130904097, 2130904098, 2130904099, 2130904103, 2130904133, 2130904134, 2130904135, 2130904137};
    public static final int[] styleable112 = {2130903938, 2130903939, 2130903940};
    /**
     * Eight entries. 2130903437 at position 6 is a value that recurs in many arrays, including
     * styleable1, styleable21, styleable43 and styleable96.
     */
    public static final int[] styleable113 = {16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117, 2130903437, 2130903765};
    public static final int[] styleable114 = {16842930, 16843126, 16843131, 16843362, 2130903869};
    public static final int[] styleable115 = {16842960, 2130903310};
    public static final int[] styleable116 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, 16843161, which also opens styleable10. Both arrays allow position 0, but only
     * styleable10 allows 1 to 3.
     */
    public static final int[] styleable117 = {16843161};
    public static final int[] styleable118 = {2130903398};
    /**
     * Fourteen entries: three lower-band values, then eleven upper-band ones ending with
     * 2130904132, 2130904139 and 2130904140.
     */
    public static final int[] styleable119 = {16843044, 16843045, 16843074, 2130903930, 2130903945, 2130903985, 2130903986, 2130903988, 2130904094, 2130904095, 2130904096, 2130904132, 2130904139, 2130904140};
    public static final int[] styleable12 = {2130903960, 2130903961, 2130903963, 2130903964};
    /**
     * One entry, 2130904153. The same value ends styleable78 and styleable76, so it sits at
     * position 0 here, 1 in styleable78 and 2 in styleable76. Each of those two arrays holds
     * everything in the one before it, plus more at the front.
     */
    public static final int[] styleable120 = {2130904153};
    public static final int[] styleable121 = {16842754, 16842994, 16843087};
    /**
     * 26 entries. Positions 0 to 21 hold the unbroken run 2130903989 to 2130904010, so position p
     * holds 2130903989 plus p; position 21 holds 2130904010. After that the run breaks: 2130904012
     * is at 22, 2130904014 at 23, and 2130904016 ends the array at 25.
     */
    public static final int[] styleable122 = {2130903989, 2130903990, 2130903991, 2130903992, 2130903993, 2130903994, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904012, 2130904014, 2130904015, 2130904016};
    /**
     * Sixteen entries. Its last four values, 2130903520, 2130903529, 2130904021 and 2130904076,
     * also appear in styleable17, but there 2130903625 and 2130903703 come between them.
     */
    public static final int[] styleable123 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903520, 2130903529, 2130904021, 2130904076};
    public static final int[] styleable124 = {2130904071};
    /**
     * 65 entries at positions 0 to 64, long enough for every attrIndexN value. Five lower-band
     * values are followed by upper-band runs such as 2130903149 to 2130903159 at positions 5 to
     * 15.
     */
    public static final int[] styleable125 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903461, 2130903542, 2130903543, 2130903544, 2130903545, 2130903550, 2130903551, 2130903552, 2130903553, 2130903849, 2130903850, 2130903851, 2130903852, 2130903853, 2130903862, 2130903863, 2130903864, 2130903871, 2130903872, 2130903873, 2130903918, 2130903921, 2130903954, 2130903955, 2130903956, 2130903957, 2130903958, 2130903981, 2130903982, 2130903983};
    public static final int[] styleable126 = {16842804, 2130903449, 2130903450};
    public static final int[] styleable127 = {16842927, 16843072, 2130903167, 2130903251, 2130903252, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903721, 2130903722, 2130903766, 2130903774, 2130903818, 2130903819, 2130903869, 2130903976, 2130903978, 2130903979, 2130904106, 2130904110, 2130904111, 2130904112, 2130904113, 2130904114, 2130904115, 2130904117, 2130904118};
    public static final int[] styleable128 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116};
    /**
     * Twelve entries. Its first eleven values appear in styleable58 directly after 16843551, so
     * each is one position later there: 16843552 is at 0 here and at 1 in styleable58.
     */
    public static final int[] styleable129 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904141};
    public static final int[] styleable13 = {2130903696, 2130903697, 2130903698};
    public static final int[] styleable130 = {16842960, 2130903106, 2130903306, 2130903307, 2130903432, 2130903629, 2130903808, 2130903854, 2130903953, 2130904142, 2130904144};
    public static final int[] styleable131 = {2130903310, 2130903894, 2130903895, 2130903896, 2130903897};
    /**
     * Five entries, starting with 16842752, the lowest value held by any array in the class.
     */
    public static final int[] styleable132 = {16842752, 16842970, 2130903840, 2130903843, 2130904086};
    public static final int[] styleable133 = {16842964, 2130903116, 2130903117};
    /**
     * One entry, 16842948. The same value opens styleable35, styleable36, styleable38, styleable63
     * and styleable105.
     */
    public static final int[] styleable134 = {16842948};
    public static final int[] styleable135 = {16842960, 16842994, 16842995};
    public static final int[] styleable14 = {16843033, 2130903951, 2130904104, 2130904105};
    public static final int[] styleable15 = {16843074, 2130904100, 2130904101, 2130904102};
    public static final int[] styleable16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries. One lower-band value is followed by the run 2130903101 to 2130903105 at
     * positions 1 to 5.
     */
    public static final int[] styleable17 = {16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903418, 2130903419, 2130903420, 2130903421, 2130903423, 2130903424, 2130903425, 2130903426, 2130903441, 2130903489, 2130903520, 2130903529, 2130903625, 2130903703, 2130904021, 2130904076};
    /**
     * 127 entries. Positions 2 to 14 hold 2130903042 to 2130903054. The run then skips 2130903055,
     * which appears in styleable85, so position 15 holds 2130903056. Its last ten entries are the
     * unbroken run 2130904171 to 2130904180.
     */
    public static final int[] styleable18 = {16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903078, 2130903082, 2130903083, 2130903084, 2130903085, 2130903100, 2130903143, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903171, 2130903172, 2130903198, 2130903208, 2130903263, 2130903264, 2130903265, 2130903267, 2130903268, 2130903269, 2130903270, 2130903287, 2130903289, 2130903300, 2130903328, 2130903402, 2130903403, 2130903404, 2130903408, 2130903413, 2130903430, 2130903431, 2130903434, 2130903435, 2130903436, 2130903554, 2130903572, 2130903706, 2130903707, 2130903708, 2130903709, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903846, 2130903847, 2130903848, 2130903868, 2130903870, 2130903884, 2130903886, 2130903887, 2130903888, 2130903911, 2130903912, 2130903913, 2130903914, 2130903943, 2130903944, 2130903987, 2130904044, 2130904046, 2130904047, 2130904048, 2130904050, 2130904051, 2130904052, 2130904053, 2130904064, 2130904065, 2130904121, 2130904122, 2130904124, 2130904125, 2130904157, 2130904171, 2130904172, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177, 2130904178, 2130904179, 2130904180};
    public static final int[] styleable19 = {2130903108, 2130903118, 2130903119, 2130903121, 2130903122, 2130903123, 2130903556, 2130903557, 2130903767, 2130903827, 2130904155, 2130904156};
    /**
     * One entry, 16842931. The same value opens styleable40, styleable65 and styleable96.
     */
    public static final int[] styleable2 = {16842931};
    public static final int[] styleable20 = {16843065, 2130903546, 2130903579, 2130903778, 2130903924, 2130903926, 2130904133, 2130904136, 2130904138};
    public static final int[] styleable21 = {2130903116, 2130903437, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903549, 2130903820, 2130903839, 2130903841, 2130903842};
    public static final int[] styleable22 = {16843072, 2130903593};
    public static final int[] styleable23 = {16843039, 16843040, 16843840, 2130903116, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903136, 2130903137, 2130903138, 2130903535, 2130903724, 2130903725, 2130903726, 2130903839, 2130903841, 2130903842, 2130903845, 2130903918, 2130903921};
    public static final int[] styleable24 = {2130903086};
    /**
     * Thirteen entries; positions 8 to 12 hold the five values it shares with styleable110.
     */
    public static final int[] styleable25 = {16843071, 16843072, 2130903175, 2130903176, 2130903177, 2130903179, 2130903180, 2130903181, 2130903319, 2130903320, 2130903322, 2130903323, 2130903325};
    public static final int[] styleable26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903201, 2130903202, 2130903206, 2130903207, 2130903209, 2130903210, 2130903211, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903224, 2130903225, 2130903226, 2130903228, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903451, 2130903547, 2130903560, 2130903564, 2130903899, 2130903918, 2130903921, 2130903928, 2130904066, 2130904081};
    public static final int[] styleable27 = {2130903200, 2130903220, 2130903221, 2130903222, 2130903915, 2130903934, 2130903935};
    public static final int[] styleable28 = {2130903580, 2130903582, 2130903583};
    public static final int[] styleable29 = {2130903239, 2130903242};
    /**
     * One entry, 16843071. The same value also occurs inside larger arrays such as styleable25,
     * styleable125 and styleable128, each time at a different position.
     */
    public static final int[] styleable3 = {16843071};
    public static final int[] styleable30 = {2130903240, 2130903755, 2130903916};
    public static final int[] styleable31 = {2130903254, 2130903255, 2130903256, 2130903326, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903476, 2130903531, 2130903770, 2130903906, 2130903908, 2130903967, 2130904106, 2130904108, 2130904109, 2130904116, 2130904120};
    public static final int[] styleable32 = {2130903634, 2130903635};
    public static final int[] styleable33 = {16843173, 16843551, 16844359, 2130903087, 2130903621};
    public static final int[] styleable34 = {16843015, 2130903166, 2130903173, 2130903174};
    /**
     * Shares long stretches with styleable36, styleable38 and styleable63, such as the run
     * starting at 2130903636, but the stretches are not identical. None of the four holds
     * 2130903682, which appears in styleable40. styleable38 also skips 2130903654 and 2130903677,
     * and styleable63 skips 2130903670. The same value therefore cannot be assumed to sit at the
     * same position across these arrays.
     */
    public static final int[] styleable35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903194, 2130903308, 2130903309, 2130903417, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903537, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903694, 2130903699, 2130903811, 2130903812, 2130903854, 2130903861, 2130903866, 2130903878, 2130903879, 2130903880, 2130904141, 2130904143, 2130904145, 2130904162};
    /**
     * Besides the stretches it shares with styleable35, it adds 2130903628 and 2130903695 and a
     * different set of lower-band values, such as the run 16842965 to 16842969.
     */
    public static final int[] styleable36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903125, 2130903126, 2130903127, 2130903194, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903305, 2130903308, 2130903309, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903537, 2130903628, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903694, 2130903695, 2130903699};
    public static final int[] styleable37 = {2130903311, 2130903865};
    /**
     * Compared with styleable35 it adds 16843189, 16843190, 2130903304 and 2130903401, and it
     * drops 2130903654 and 2130903677.
     */
    public static final int[] styleable38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903194, 2130903304, 2130903308, 2130903309, 2130903401, 2130903417, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903537, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903678, 2130903679, 2130903680, 2130903681, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903694, 2130903699, 2130903811, 2130903812, 2130903854, 2130903861, 2130903866, 2130903880, 2130904143, 2130904145};
    public static final int[] styleable39 = {2130903620, 2130903965};
    /**
     * Empty, length 0. Every position is out of bounds and throws ArrayIndexOutOfBoundsException,
     * while a loop over it runs zero times. new int[0] produces the same empty array as an empty
     * brace initializer would.
     */
    public static final int[] styleable4 = new int[0];
    /**
     * Seven entries, including 2130903682, the value skipped by styleable35, styleable36,
     * styleable38 and styleable63.
     */
    public static final int[] styleable40 = {16842931, 2130903631, 2130903632, 2130903633, 2130903682, 2130903692, 2130903693};
    /**
     * Eleven entries. The run 2130903382 to 2130903387 fills positions 1 to 6; then 2130903388 is
     * skipped, so 2130903389 is at 7.
     */
    public static final int[] styleable41 = {2130903098, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903389, 2130903390, 2130903391, 2130903776};
    public static final int[] styleable42 = {2130903096, 2130903097, 2130903124, 2130903262, 2130903422, 2130903534, 2130903942, 2130904088};
    /**
     * One entry, 2130903437, a value that also appears in more than a few other arrays.
     */
    public static final int[] styleable43 = {2130903437};
    public static final int[] styleable44 = {2130903253, 2130903437, 2130903470, 2130903547, 2130903928, 2130903932};
    /**
     * Two entries. Its first value is the only entry of styleable47, so that value is at position
     * 0 in both arrays.
     */
    public static final int[] styleable45 = {2130903128, 2130903129};
    public static final int[] styleable46 = {16842766, 2130903116, 2130903117, 2130903142, 2130903437, 2130903451, 2130903482, 2130903483, 2130903547, 2130903558, 2130903769, 2130903875, 2130903899, 2130903918, 2130903921, 2130903928, 2130904152};
    public static final int[] styleable47 = {2130903128};
    public static final int[] styleable48 = {2130903610, 2130903704};
    /**
     * Seven consecutive values, so position p holds 2130903521 plus p; position 6 holds
     * 2130903527.
     */
    public static final int[] styleable49 = {2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527};
    /**
     * Six entries. Five of them also occur in styleable1; 2130903250 at position 2 is the one that
     * does not.
     */
    public static final int[] styleable5 = {2130903107, 2130903114, 2130903250, 2130903541, 2130903980, 2130904119};
    public static final int[] styleable50 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903519, 2130903528, 2130903529, 2130903530, 2130904150};
    public static final int[] styleable51 = {16843017, 16843264, 2130903532};
    /**
     * Three entries. styleable53 is this array without its middle value 16842960, so 16842961 is
     * at position 2 here and at 1 there.
     */
    public static final int[] styleable52 = {16842755, 16842960, 16842961};
    public static final int[] styleable53 = {16842755, 16842961};
    public static final int[] styleable54 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable55 = {16843173, 16844052};
    public static final int[] styleable56 = {2130903089, 2130903139, 2130903160, 2130903327, 2130903379, 2130903573, 2130903574, 2130903575, 2130903576, 2130903837, 2130903901, 2130903902, 2130903903, 2130904164};
    /**
     * Seven entries, all of which occur in the same order in styleable23 at positions 13 to 19.
     * Position p here matches p plus 13 there: 2130903839 is at 3 here and at 16 in styleable23.
     */
    public static final int[] styleable57 = {2130903724, 2130903725, 2130903726, 2130903839, 2130903841, 2130903842, 2130903845};
    public static final int[] styleable58 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903381, 2130903533, 2130903811, 2130903813, 2130904141, 2130904143, 2130904145};
    /**
     * 21 entries, matching styleable61 through position 15. The last five are 2130904166 to
     * 2130904170, while styleable61 ends with 2130904165 to 2130904169. As a result, 2130904166 is
     * at position 16 here and at 17 there.
     */
    public static final int[] styleable59 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903381, 2130903533, 2130903811, 2130903813, 2130904143, 2130904145, 2130904166, 2130904167, 2130904168, 2130904169, 2130904170};
    public static final int[] styleable6 = {2130903459, 2130903584};
    public static final int[] styleable60 = {2130903381, 2130903417, 2130903533, 2130903618, 2130903813, 2130903854, 2130903856, 2130903857, 2130903858, 2130903859, 2130903936, 2130904143};
    /**
     * 21 entries. See styleable59 for how the last five differ; only 2130904165 at position 16 is
     * unique to this array.
     */
    public static final int[] styleable61 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903381, 2130903533, 2130903811, 2130903813, 2130904143, 2130904145, 2130904165, 2130904166, 2130904167, 2130904168, 2130904169};
    public static final int[] styleable62 = {2130903533, 2130903813, 2130903814, 2130903815, 2130903829, 2130903831, 2130903832, 2130904147, 2130904148, 2130904149, 2130904159, 2130904160, 2130904161};
    /**
     * Keeps the shared stretch starting at 2130903636, except for 2130903670, so every value after
     * 2130903669 sits one position earlier than an unbroken run would put it. It ends with four
     * values used nowhere else in the class, from 2130903768 to 2130903781.
     */
    public static final int[] styleable63 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903125, 2130903126, 2130903127, 2130903194, 2130903308, 2130903309, 2130903537, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903694, 2130903699, 2130903768, 2130903772, 2130903777, 2130903781};
    public static final int[] styleable64 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903406, 2130903411, 2130903773, 2130903927};
    public static final int[] styleable65 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable66 = {2130903577, 2130903581};
    public static final int[] styleable67 = {16843436, 16843437};
    /**
     * Four consecutive values, so position p holds 2130903109 plus p.
     */
    public static final int[] styleable68 = {2130903109, 2130903110, 2130903111, 2130903112};
    /**
     * Six consecutive values, so position p holds 2130903727 plus p. styleable87 has the same
     * shape, starting at 2130903782.
     */
    public static final int[] styleable69 = {2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732};
    public static final int[] styleable7 = {16842994, 2130903168, 2130903169, 2130903710, 2130903711, 2130903817, 2130903931, 2130903933};
    public static final int[] styleable70 = {16843296};
    /**
     * 21 entries, including 2130903335, the value missing from styleable109's run. The four
     * lower-band values 16843191 to 16843194 also open styleable74.
     */
    public static final int[] styleable71 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 2130903335, 2130903437, 2130903559, 2130903561, 2130903562, 2130903563, 2130903565, 2130903566, 2130903899, 2130903918, 2130903921, 2130903968, 2130903969};
    /**
     * Three entries; the last two, 2130903915 and 2130903935, also occur in styleable27, at
     * positions 4 and 6.
     */
    public static final int[] styleable72 = {2130903199, 2130903915, 2130903935};
    /**
     * Ten entries. It ends with 2130904183, the highest value held by any array in the class.
     */
    public static final int[] styleable73 = {16843277, 2130903392, 2130903393, 2130903394, 2130903395, 2130903826, 2130903885, 2130904181, 2130904182, 2130904183};
    public static final int[] styleable74 = {16843191, 16843192, 16843193, 16843194, 2130903591, 2130903603, 2130903604, 2130903611, 2130903612, 2130903616};
    public static final int[] styleable75 = {16843237, 2130903178, 2130903201, 2130903203, 2130903204, 2130903205, 2130903206, 2130903899, 2130903918, 2130903921, 2130903962, 2130903968, 2130903969};
    /**
     * Three entries. 2130903173 also opens styleable78, and 2130904153 ends all three of
     * styleable76, styleable78 and styleable120.
     */
    public static final int[] styleable76 = {2130903173, 2130903193, 2130904153};
    public static final int[] styleable77 = {2130903407, 2130903409, 2130903410, 2130903412, 2130903626};
    public static final int[] styleable78 = {2130903173, 2130904153};
    /**
     * Two entries. This pair appears together in several larger arrays, including styleable23,
     * styleable26, styleable46, styleable71, styleable75, styleable96, styleable110 and
     * styleable125. styleable93 holds 2130903918 without 2130903921.
     */
    public static final int[] styleable79 = {2130903918, 2130903921};
    /**
     * Six entries, equal value for value to styleable116. They are two separate array creations,
     * so == between them is false while Arrays.equals is true, and editing one declaration does
     * not change the other.
     */
    public static final int[] styleable8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Three entries. It differs from styleable81 only at position 0, where this array holds
     * 16843958 and styleable81 holds 16842804.
     */
    public static final int[] styleable80 = {16843958, 16844159, 2130903703};
    public static final int[] styleable81 = {16842804, 16844159, 2130903703};
    public static final int[] styleable82 = {2130903241, 2130903619};
    public static final int[] styleable83 = {2130903820, 2130903977, 2130904107};
    public static final int[] styleable84 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries. Thirteen lower-band values come first, then ten upper-band ones, including
     * 2130903055, the value missing from styleable18's opening run.
     */
    public static final int[] styleable85 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903088, 2130903312, 2130903565, 2130903566, 2130903828, 2130903925, 2130904127};
    public static final int[] styleable86 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903874, 2130903970};
    /**
     * Six consecutive values, so position p holds 2130903782 plus p.
     */
    public static final int[] styleable87 = {2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787};
    public static final int[] styleable88 = {2130903090, 2130903091, 2130903417, 2130903810, 2130903812, 2130903854, 2130903878, 2130903879, 2130903880, 2130904143};
    public static final int[] styleable89 = {2130903830, 2130903833};
    /**
     * Two entries: 16842960 at position 0 and 16843161, shared with styleable10 and styleable117,
     * at position 1.
     */
    public static final int[] styleable9 = {16842960, 16843161};
    public static final int[] styleable90 = {2130903094, 2130903380, 2130903628, 2130903788, 2130903811, 2130903929};
    /**
     * Two entries. 2130903629 also appears in styleable130.
     */
    public static final int[] styleable91 = {2130903396, 2130903629};
    /**
     * Three consecutive values, 2130904018 to 2130904020, at positions 0 to 2.
     */
    public static final int[] styleable92 = {2130904018, 2130904019, 2130904020};
    public static final int[] styleable93 = {16843093, 16843097, 16843173, 2130903723, 2130903918};
    /**
     * Fourteen entries, all from the upper band, opening with 2130903116 and 2130903437, two
     * values that recur in many arrays.
     */
    public static final int[] styleable94 = {2130903116, 2130903437, 2130903589, 2130903590, 2130903595, 2130903596, 2130903600, 2130903601, 2130903602, 2130903614, 2130903615, 2130903616, 2130903624, 2130903774};
    public static final int[] styleable95 = {2130903540, 2130903598, 2130903775};
    /**
     * 34 entries: four lower-band values, then thirty upper-band ones. The run 2130903603 to
     * 2130903609 fills positions 16 to 22.
     */
    public static final int[] styleable96 = {16842931, 16842964, 16842973, 16843039, 2130903145, 2130903409, 2130903410, 2130903428, 2130903437, 2130903540, 2130903590, 2130903592, 2130903594, 2130903595, 2130903596, 2130903597, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903613, 2130903616, 2130903617, 2130903774, 2130903918, 2130903921, 2130903971, 2130903972, 2130903973, 2130903974, 2130904128};
    public static final int[] styleable97 = {2130903238, 2130904017};
    /**
     * Nineteen entries. The run 2130903946 to 2130903950 fills positions 11 to 15, and 2130904129
     * to 2130904131 closes the array at 16 to 18.
     */
    public static final int[] styleable98 = {2130903099, 2130903414, 2130903415, 2130903416, 2130903702, 2130903764, 2130903771, 2130903816, 2130903824, 2130903835, 2130903900, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130904129, 2130904130, 2130904131};
    /**
     * Three entries and the last declaration; like the index block, the array block ends where its
     * names sort last as text, not at the highest number.
     */
    public static final int[] styleable99 = {16843126, 16843465, 2130903836};
}
