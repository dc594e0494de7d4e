import javax.microedition.lcdui.Image;

// Helpers for Game: a character of the registry string and copies of the screen.
public class Util
{

   public static String setchar(String s, int c, int i)
   {
      return s.substring(0, i) + (char)c + s.substring(i + 1);
   }

   /**
    * A w×h copy of the back buffer Game.I from (x, y), which may lie partly off it. A size of 0
    * gives a 1×1 image, which drops the last copy.
    */
   public static Image copyscreen(int x, int y, int w, int h)
   {
      Image copy = Image.createImage(Math.max(w, 1), Math.max(h, 1));
      copy.getGraphics().drawImage(Game.I, -x, -y, 20);
      return copy;
   }
}
