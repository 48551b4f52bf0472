/*
 * Four named int ids with consecutive values, 2131755008 through 2131755011, in declaration order.
 */
package app.res;

public abstract class Mipmap {
   public static int ic_launcher = 2131755008;
   public static int ic_launcher_background = 2131755009;
   public static int ic_launcher_foreground = 2131755010;
   public static int ic_launcher_round = 2131755011;
}
