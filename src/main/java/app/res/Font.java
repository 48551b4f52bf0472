/*
 * Named int ids, one public static non-final field each, in an abstract class that cannot be
 * instantiated directly. Because the fields are non-final they are not compile-time constants, so
 * other classes read them at run time and cannot use them as switch labels.
 */
package app.res;

public abstract class Font {
   /**
    * Values run without gaps from 2131296256 here to 2131296284 at poppins_thin_italic, 29 fields
    * in declaration order, so each value is the one before it plus 1.
    */
   public static int inter_medium = 2131296256;
   public static int manrope_bold = 2131296257;
   public static int manrope_extra_bold = 2131296258;
   public static int manrope_light = 2131296259;
   public static int manrope_medium = 2131296260;
   public static int manrope_regular = 2131296261;
   public static int manrope_semi_bold = 2131296262;
   public static int manrope_thin = 2131296263;
   public static int parkinsans_bold = 2131296264;
   public static int parkinsans_extra_bold = 2131296265;
   public static int parkinsans_light = 2131296266;
   public static int parkinsans_medium = 2131296267;
   public static int parkinsans_regular = 2131296268;
   public static int parkinsans_semi_bold = 2131296269;
   public static int passion_one_black = 2131296270;
   public static int passion_one_bold = 2131296271;
   public static int passion_one_regular = 2131296272;
   public static int poppins_black = 2131296273;
   public static int poppins_bold = 2131296274;
   public static int poppins_extra_bold = 2131296275;
   public static int poppins_extra_bold_italic = 2131296276;
   public static int poppins_extra_light = 2131296277;
   public static int poppins_italic = 2131296278;
   public static int poppins_light = 2131296279;
   public static int poppins_medium = 2131296280;
   public static int poppins_medium_italic = 2131296281;
   public static int poppins_regular = 2131296282;
   public static int poppins_semi_bold = 2131296283;
   public static int poppins_thin_italic = 2131296284;
}
